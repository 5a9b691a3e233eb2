// Stand-in for the Umeng push SDK's PushAgent (com.umeng.message). There is no push service on
// this machine: the handlers are kept but never called, and register() reports failure.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;

/**
 * The app's push client.
 */
public class PushAgent {
    private static PushAgent instance;

    private int notificationPlaySound;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /**
     * Asks for a device token. With no push service here the callback's onFailure is called on
     * the main thread, after the current work.
     */
    public void register(final IUmengRegisterCallback callback) {
        if (callback == null) {
            return;
        }
        final String code = UMConfigure.isInit() ? "-2" : "-1";
        final String desc = UMConfigure.isInit() ? "no push service on this device" : "UMConfigure.init has not been called";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, desc);
            }
        });
    }
}
