package com.pelmevex.app194772.util;

import android.util.Log;

/**
 * Logcat output of the app's debug and error messages.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
