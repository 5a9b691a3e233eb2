/*
 * Binds MemberServiceActivity's title, back button, pager and two tab text views to its fields by
 * resource id, and sets them to null on unbind. The one-argument constructor searches the
 * activity's decor view, and the two-argument constructor searches a given root.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.viewpager.ViewPagerSlide;

public class MemberServiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so unbind works only once per binding.
   */
  private MemberServiceActivity target;

  @UiThread
  public MemberServiceActivity_ViewBinding(MemberServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberServiceActivity_ViewBinding(MemberServiceActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The view with id view_pager must be a ViewPagerSlide, or this lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
    target.tv_fragment_top_hdbm = Utils.findRequiredViewAsType(source, R.id.tv_fragment_top_hdbm, "field 'tv_fragment_top_hdbm'", TextView.class);
    target.tv_fragment_top_jchg = Utils.findRequiredViewAsType(source, R.id.tv_fragment_top_jchg, "field 'tv_fragment_top_jchg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberServiceActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.viewPager = null;
    target.tv_fragment_top_hdbm = null;
    target.tv_fragment_top_jchg = null;
  }
}
