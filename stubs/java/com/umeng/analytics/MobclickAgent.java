// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics). Nothing is sent
// anywhere: it measures how long each screen stays in front and logs it when logging is on.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

/**
 * Session timing of the app's screens.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> resumedAt = new HashMap<>();

    private MobclickAgent() {
    }

    /**
     * A screen came to the front.
     */
    public static synchronized void onResume(Context context) {
        resumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
    }

    /**
     * A screen left the front; its time in front is logged when logging is on.
     */
    public static synchronized void onPause(Context context) {
        Long start = resumedAt.remove(context.getClass().getName());
        if (start != null && UMConfigure.isDebugLog()) {
            Log.d(TAG, context.getClass().getSimpleName() + " shown for " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
