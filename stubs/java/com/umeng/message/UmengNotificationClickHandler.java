// Stand-in for the Umeng push SDK's UmengNotificationClickHandler (com.umeng.message). No push
// message reaches this machine, so nothing calls it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Handles taps on push notifications.
 */
public class UmengNotificationClickHandler {
    /**
     * A notification with a custom action was tapped. The default does nothing.
     */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
