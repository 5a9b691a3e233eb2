/*
 * Binds MainActivity's thirteen annotated views from a root view and later clears them. Each id is
 * looked up with findRequiredViewAsType, which fails at bind time if the view is missing or of the
 * wrong type. unbind nulls every bound field and can be called only once per binding.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.viewpager.ViewPagerSlide;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, lookups start from the window's decor view, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The field name in each description string appears in the error if the lookup fails.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
        target.rl_activity_main_home = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_home, "field 'rl_activity_main_home'", RelativeLayout.class);
        target.tv_activity_main_home = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_home, "field 'tv_activity_main_home'", TextView.class);
        target.iv_activity_main_home = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_home, "field 'iv_activity_main_home'", ImageView.class);
        target.rl_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_yw, "field 'rl_activity_main_yw'", RelativeLayout.class);
        target.tv_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_yw, "field 'tv_activity_main_yw'", TextView.class);
        target.iv_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_yw, "field 'iv_activity_main_yw'", ImageView.class);
        target.rl_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_ky, "field 'rl_activity_main_ky'", RelativeLayout.class);
        target.tv_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_ky, "field 'tv_activity_main_ky'", TextView.class);
        target.iv_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_ky, "field 'iv_activity_main_ky'", ImageView.class);
        target.rl_activity_main_me = Utils.findRequiredViewAsType(source, R.id.rl_activity_main_me, "field 'rl_activity_main_me'", RelativeLayout.class);
        target.tv_activity_main_me = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_me, "field 'tv_activity_main_me'", TextView.class);
        target.iv_activity_main_me = Utils.findRequiredViewAsType(source, R.id.iv_activity_main_me, "field 'iv_activity_main_me'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so the binding drops its reference to the activity even
        // though it then nulls each field.
        this.target = null;

        target.viewPager = null;
        target.rl_activity_main_home = null;
        target.tv_activity_main_home = null;
        target.iv_activity_main_home = null;
        target.rl_activity_main_yw = null;
        target.tv_activity_main_yw = null;
        target.iv_activity_main_yw = null;
        target.rl_activity_main_ky = null;
        target.tv_activity_main_ky = null;
        target.iv_activity_main_ky = null;
        target.rl_activity_main_me = null;
        target.tv_activity_main_me = null;
        target.iv_activity_main_me = null;
    }
}
