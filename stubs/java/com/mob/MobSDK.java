// Stand-in for MobSDK's MobSDK (com.mob), the start-up of ShareSDK. Nothing is sent anywhere: it
// records the privacy-policy answer and the context.
package com.mob;

import android.content.Context;

/**
 * Start-up of the share stand-in.
 */
public class MobSDK {
    private static Boolean policyGranted;
    private static Context context;

    private MobSDK() {
    }

    /**
     * Records whether the user agreed to the privacy policy.
     */
    public static synchronized void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /**
     * Records the application context.
     */
    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
