// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics). Nothing is
// collected or sent anywhere.
package com.umeng.analytics;

import android.content.Context;

/**
 * Session timing of the app's screens.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
