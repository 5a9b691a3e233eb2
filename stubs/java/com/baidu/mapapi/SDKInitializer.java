// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi). There is no map engine on
// this machine, so there is nothing to start.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Global set-up of the map SDK.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
