package org.garlebex.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void hmacAndIpv4Forms() throws Exception {
        // printf 'The quick brown fox' | openssl dgst -sha1 -hmac key
        String expected = "22f9e077a3cebd09248154f85d9a56c79941fd96";
        assertEquals(expected, HmacSHA1Encryption.HmacSHA1Encrypt("The quick brown fox", "key"));
        assertEquals(expected, HmacSHA1Encryption.hmacSHA1Encrypt("The quick brown fox".getBytes(), "key"));
        assertEquals("192.168.0.1", DeviceUtils.intToIp(0x0100A8C0));
        Method isIPv4Address = DeviceUtils.class.getDeclaredMethod("isIPv4Address", String.class);
        isIPv4Address.setAccessible(true);
        for (String address : new String[]{"10.0.255.9", "256.1.1.1", "1.2.3", "a.b.c.d", null}) {
            assertEquals(address, "10.0.255.9".equals(address), isIPv4Address.invoke(null, address));
        }
    }

    @Test
    public void imeiOnlyWithThePermission() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("imei-7");
        assertEquals("", DeviceUtils.getImei(app));
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        assertEquals("imei-7", DeviceUtils.getImei(app));
    }

    @Test
    public void ipAndMacFromWifi() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{10, 1, 2, 3}));
        shadowOf(info).setMacAddress("02:00:00:aa:bb:cc");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        assertEquals("10.1.2.3", DeviceUtils.getIpAddr(app));
        assertEquals("02:00:00:aa:bb:cc", DeviceUtils.getMacAddr(app));
    }
}
