// Stand-in for the appupdate library's LogUtil (com.azhon.appupdate.utils).
package com.azhon.appupdate.utils;

import android.util.Log;

/**
 * The library's log, written only while the configuration enables it.
 */
public final class LogUtil {
    private static boolean enabled = true;

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void e(String tag, Object msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
