/*
 * Static accessors forward a Context, Activity or value to Vmp.call1 under fixed indices. Most
 * cast the result to String, and the IPv4 check casts it to boolean. getOaid, getlocalIpByIpv6 and
 * the private local-address helper pass an empty argument array.
 */
package org.garlebex.util;

import android.app.Activity;
import android.content.Context;

import org.garlebex.vmp.Vmp;

public class DeviceUtils {

    private static String TAG = "DeviceUtils";

    /** The OAID last received from the OAID SDK. */
    private static String oaid = "";

    public static String getImei(Context context) {
        return (String) Vmp.call1(388, new Object[]{context});
    }

    public static String getOaid() {
        return (String) Vmp.call1(392, new Object[]{});
    }

    public static String getAndroidId(Activity activity) {
        return (String) Vmp.call1(387, new Object[]{activity});
    }

    public static String getMacAddr(Context context) {
        return (String) Vmp.call1(391, new Object[]{context});
    }

    public static String getIpAddr(Context context) {
        return (String) Vmp.call1(389, new Object[]{context});
    }

    public static String getUaInfo(Context context) {
        return (String) Vmp.call1(393, new Object[]{context});
    }

    private static boolean isIPv4Address(String input) {
        // The (boolean) cast unboxes a Boolean, so a null result throws NullPointerException.
        return (boolean) Vmp.call1(396, new Object[]{input});
    }

    public static String intToIp(int i) {
        // The int is autoboxed to Integer so it can go into the Object array.
        return (String) Vmp.call1(395, new Object[]{i});
    }

    private static String getLocalIpAddress() {
        return (String) Vmp.call1(390, new Object[]{});
    }

    public static String getlocalIpByIpv6() {
        return (String) Vmp.call1(394, new Object[]{});
    }
}
