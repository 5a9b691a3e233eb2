package com.pelmevex.app194772.util;

import android.content.Context;

/**
 * Small values kept in the app's "config" SharedPreferences file.
 */
public class SpUtil {

    private static final String FILE_NAME = "config";

    /**
     * Stores a string under the key, replacing an earlier value.
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
