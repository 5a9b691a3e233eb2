/*
 * Binds MyOrderActivity's pager, title, return area, tab areas and underline views from a view
 * tree, and nulls them on unbind. The binder holds the activity as target until unbind clears it.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.viewpager.ViewPagerSlide;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_fragment_activity_hdbm = Utils.findRequiredViewAsType(source, R.id.rl_fragment_activity_hdbm, "field 'rl_fragment_activity_hdbm'", RelativeLayout.class);
    target.rl_fragment_activity_jchg = Utils.findRequiredViewAsType(source, R.id.rl_fragment_activity_jchg, "field 'rl_fragment_activity_jchg'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
    // The underline fields are plain View, so they are looked up with findRequiredView and need no
    // type cast.
    target.v_fragmetn_activity_hdbm = Utils.findRequiredView(source, R.id.v_fragmetn_activity_hdbm, "field 'v_fragmetn_activity_hdbm'");
    target.v_fragmetn_activity_jchg = Utils.findRequiredView(source, R.id.v_fragmetn_activity_jchg, "field 'v_fragmetn_activity_jchg'");
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_fragment_activity_hdbm = null;
    target.rl_fragment_activity_jchg = null;
    target.viewPager = null;
    target.v_fragmetn_activity_hdbm = null;
    target.v_fragmetn_activity_jchg = null;
  }
}
