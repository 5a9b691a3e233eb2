// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi). There is no map engine on
// this machine; the stand-in only keeps the application context the map classes work in.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Global set-up of the map stand-in: remembers the application context handed over at start.
 */
public class SDKInitializer {
    private static Context sContext;

    private SDKInitializer() {
    }

    /**
     * Records the application context. Later calls replace it.
     */
    public static synchronized void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context given to {@link #initialize}, or null before that. A MapView made before
     * initialize() calls it itself with its own context.
     */
    public static synchronized Context getContext() {
        return sContext;
    }
}
