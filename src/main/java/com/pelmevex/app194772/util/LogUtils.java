package com.pelmevex.app194772.util;

import android.util.Log;

/**
 * Logcat output that can be switched off as a whole through ENABLED.
 */
public class LogUtils {

    /**
     * When false nothing is logged.
     */
    public static boolean ENABLED = true;

    public static void d(String tag, String msg) {
        if (ENABLED) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (ENABLED) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
