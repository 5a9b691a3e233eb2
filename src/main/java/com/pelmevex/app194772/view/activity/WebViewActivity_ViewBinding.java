/*
 * Connects the views declared in WebViewActivity's layout to that activity's fields, then releases
 * them again. The constructor finds each view by its resource id inside the source view, checks
 * its type and assigns it to the matching field of the target. unbind sets every one of those
 * fields back to null and forgets the target. Binding must happen after the activity's layout has
 * been inflated, because every lookup is required to succeed.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.progress.HProgressBarLoading;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it stays set until unbind, and null means the bindings
     * are already cleared.
     */
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the root of the activity's window as the search root, so this constructor only
        // works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // quoted field name appears in that error message.
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
        target.iv_app_title_right = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right, "field 'iv_app_title_right'", ImageView.class);
        target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
        target.wv_activity_webview = Utils.findRequiredViewAsType(source, R.id.wv_activity_webview, "field 'wv_activity_webview'", WebView.class);
        // The field name differs from its id here: mTopProgress is bound from top_progress.
        target.mTopProgress = Utils.findRequiredViewAsType(source, R.id.top_progress, "field 'mTopProgress'", HProgressBarLoading.class);
        target.ll_bottom_all = Utils.findRequiredViewAsType(source, R.id.ll_bottom_all, "field 'll_bottom_all'", LinearLayout.class);
        target.rl_sc_all = Utils.findRequiredViewAsType(source, R.id.rl_sc_all, "field 'rl_sc_all'", RelativeLayout.class);
        target.iv_web_sc = Utils.findRequiredViewAsType(source, R.id.iv_web_sc, "field 'iv_web_sc'", ImageView.class);
        target.tv_web_sc = Utils.findRequiredViewAsType(source, R.id.tv_web_sc, "field 'tv_web_sc'", TextView.class);
        target.btn_bm = Utils.findRequiredViewAsType(source, R.id.btn_bm, "field 'btn_bm'", Button.class);
        target.mTvCenterBadnet = Utils.findRequiredViewAsType(source, R.id.tv_center_badnet, "field 'mTvCenterBadnet'", TextView.class);
        target.iv_app_title_right_sc = Utils.findRequiredViewAsType(source, R.id.iv_app_title_right_sc, "field 'iv_app_title_right_sc'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are reset, so the binder no longer holds a
        // reference to the activity.
        this.target = null;

        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.tv_activity_right_text = null;
        target.iv_app_title_right = null;
        target.rl_app_title_right = null;
        target.wv_activity_webview = null;
        target.mTopProgress = null;
        target.ll_bottom_all = null;
        target.rl_sc_all = null;
        target.iv_web_sc = null;
        target.tv_web_sc = null;
        target.btn_bm = null;
        target.mTvCenterBadnet = null;
        target.iv_app_title_right_sc = null;
    }
}
