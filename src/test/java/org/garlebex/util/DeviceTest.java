package org.garlebex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void hmacSha1AsLowercaseHex() throws Exception {
        // printf 'The quick brown fox' | openssl dgst -sha1 -hmac key
        String expected = "22f9e077a3cebd09248154f85d9a56c79941fd96";
        assertEquals(expected, HmacSHA1Encryption.HmacSHA1Encrypt("The quick brown fox", "key"));
        assertEquals(expected, HmacSHA1Encryption.hmacSHA1Encrypt(
                "The quick brown fox".getBytes(StandardCharsets.UTF_8), "key"));
    }

    @Test
    public void ipv4Forms() throws Exception {
        assertEquals("192.168.0.1", DeviceUtils.intToIp(0x0100A8C0));
        assertEquals("255.255.255.255", DeviceUtils.intToIp(-1));
        Method isIPv4Address = DeviceUtils.class.getDeclaredMethod("isIPv4Address", String.class);
        isIPv4Address.setAccessible(true);
        assertTrue((boolean) isIPv4Address.invoke(null, "10.0.255.9"));
        for (String bad : new String[]{"256.1.1.1", "1.2.3", "a.b.c.d", "::1", null}) {
            assertFalse(bad, (boolean) isIPv4Address.invoke(null, bad));
        }
    }

    @Test
    public void imeiOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("490154203237518");
        assertEquals("", DeviceUtils.getImei(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("490154203237518", DeviceUtils.getImei(app));
    }

    @Test
    public void ipAndMacFromWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Method local = DeviceUtils.class.getDeclaredMethod("getLocalIpAddress");
        local.setAccessible(true);
        assertEquals(local.invoke(null), DeviceUtils.getIpAddr(app));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{10, 1, 2, 3}));
        shadowOf(info).setMacAddress("02:00:00:aa:bb:cc");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("10.1.2.3", DeviceUtils.getIpAddr(app));
        assertEquals("02:00:00:aa:bb:cc", DeviceUtils.getMacAddr(app));
    }
}
