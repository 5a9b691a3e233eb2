// Stand-in for the Umeng common SDK's DeviceConfig (com.umeng.commonsdk.statistics.common):
// reads the device identifiers from Android itself.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device identifiers used to register a test device.
 */
public class DeviceConfig {
    /**
     * The device's ANDROID_ID, or an empty string when it cannot be read.
     */
    public static String getDeviceIdForGeneral(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The Wi-Fi (wlan0) hardware address as "aa:bb:cc:dd:ee:ff", or an empty string when the
     * device has none or does not tell it.
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] address = nif.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    mac.append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            // No readable interface list: no address.
        }
        return "";
    }
}
