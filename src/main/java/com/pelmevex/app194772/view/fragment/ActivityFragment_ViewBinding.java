/*
 * Binds ActivityFragment's five annotated fields to views found by id under the given root, and
 * nulls them again on unbind. The findRequired calls throw if a view is missing or has the wrong
 * type, so a bad layout fails when the binding is built and not at first use.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.viewpager.ViewPagerSlide;

public class ActivityFragment_ViewBinding implements Unbinder {
    private ActivityFragment target;

    public ActivityFragment_ViewBinding(ActivityFragment target, View source) {
        this.target = target;

        target.rl_fragment_activity_hdbm = Utils.findRequiredViewAsType(source, R.id.rl_fragment_activity_hdbm, "field 'rl_fragment_activity_hdbm'", RelativeLayout.class);
        target.rl_fragment_activity_jchg = Utils.findRequiredViewAsType(source, R.id.rl_fragment_activity_jchg, "field 'rl_fragment_activity_jchg'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
        target.v_fragmetn_activity_hdbm = Utils.findRequiredView(source, R.id.v_fragmetn_activity_hdbm, "field 'v_fragmetn_activity_hdbm'");
        target.v_fragmetn_activity_jchg = Utils.findRequiredView(source, R.id.v_fragmetn_activity_jchg, "field 'v_fragmetn_activity_jchg'");
    }

    @Override
    public void unbind() {
        ActivityFragment target = this.target;
        // target is cleared before the fields are, which makes the binding single-use: a second
        // unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_fragment_activity_hdbm = null;
        target.rl_fragment_activity_jchg = null;
        target.viewPager = null;
        target.v_fragmetn_activity_hdbm = null;
        target.v_fragmetn_activity_jchg = null;
    }
}
