// Stand-in for the Umeng push SDK's UmengMessageHandler (com.umeng.message). No push message
// reaches this machine, so nothing calls it; the app overrides it for custom messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Handles arriving push messages.
 */
public class UmengMessageHandler {
    /**
     * A custom (not notification) message arrived. The default does nothing with it.
     */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
