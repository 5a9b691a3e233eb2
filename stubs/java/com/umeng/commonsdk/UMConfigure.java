// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk). Nothing is sent
// anywhere, so the start-up settings are not kept.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Start-up configuration shared by the analytics and push SDKs.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
    }
}
