// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare). Instead of ShareSDK's own
// platform grid it sends Android's share chooser (ACTION_SEND, text/plain), through which the
// user picks any app, WeChat included.
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * One share. show() hands the customize callback the "Wechat" platform (the first target
 * ShareSDK offers, and the one whose content the app fills in), then sends title as subject and
 * text plus link as text to Android's chooser. Android tells nothing of what the user did in the
 * chosen app, so onComplete and onCancel are never called; onError is called when no app can
 * take the share.
 */
public class OnekeyShare {
    /** The platform the chooser stands for. */
    private static final String PLATFORM_NAME = "Wechat";

    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    /**
     * Asks for web authorisation instead of the client app's (SSO). The chooser never
     * authorises, so there is nothing to change.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Fills the content through the customize callback and opens Android's share chooser.
     */
    public void show(Context context) {
        Platform platform = new Platform(PLATFORM_NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        // Without a customize callback, show throws a NullPointerException here; in ShareSDK's
        // OnekeyShare the callback is optional and content can come from its own setters.
        customizeCallback.onShare(platform, params);
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(params.getText())) {
            text.append(params.getText());
        }
        if (!TextUtils.isEmpty(params.getUrl())) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(params.getUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(params.getTitle())) {
            send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            context.startActivity(Intent.createChooser(send, params.getTitle()));
        } catch (ActivityNotFoundException e) {
            callback.onError(platform, Platform.ACTION_SHARE, e);
        }
    }
}
