// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk). Nothing is sent
// anywhere: it records the app key and channel the app starts with.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Start-up configuration shared by the analytics and push stand-ins.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static boolean initialized;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    /**
     * Turns the stand-ins' debug logging on or off.
     */
    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }

    /**
     * Records the app key and channel; the device type and push secret are not needed here.
     */
    public static synchronized void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        appKey = appkey;
        channel = channelName;
        initialized = true;
        if (logEnabled) {
            Log.d(TAG, "init appkey=" + appkey + " channel=" + channelName + " deviceType=" + deviceType);
        }
    }

    /**
     * True once init() has run.
     */
    public static synchronized boolean isInit() {
        return initialized;
    }
}
