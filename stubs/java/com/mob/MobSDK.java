// Stand-in for MobSDK's MobSDK (com.mob), the start-up of ShareSDK. The share stand-in sends
// nothing anywhere, so there is nothing to start or to agree to.
package com.mob;

import android.content.Context;

/**
 * Start-up of the share SDK.
 */
public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static void init(Context ctx) {
    }
}
