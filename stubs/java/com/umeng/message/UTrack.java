// Stand-in for the Umeng push SDK's UTrack (com.umeng.message). Nothing is sent anywhere: a
// tracked click is logged when logging is on.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.entity.UMessage;

/**
 * Reports what the user did with a push message.
 */
public class UTrack {
    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    /**
     * Notes that the message was opened.
     */
    public void trackMsgClick(UMessage msg) {
        if (UMConfigure.isDebugLog()) {
            Log.d("UTrack", "message clicked: " + (msg == null ? null : msg.extra));
        }
    }
}
