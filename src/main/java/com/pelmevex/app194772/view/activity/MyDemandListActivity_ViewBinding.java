/*
 * Connects MyDemandListActivity's annotated view fields to views in a layout, and clears them
 * again. The constructor looks each id up under a root view and assigns the result to the matching
 * field, using the activity's decor view when no root is given. unbind sets the same fields back
 * to null, and a binder can be unbound only once.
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

public class MyDemandListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private MyDemandListActivity target;

  @UiThread
  public MyDemandListActivity_ViewBinding(MyDemandListActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDemandListActivity_ViewBinding(MyDemandListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view is not of the requested class.
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_my_demand_ytg = Utils.findRequiredViewAsType(source, R.id.rl_my_demand_ytg, "field 'rl_my_demand_ytg'", RelativeLayout.class);
    // The indicator bars are plain View fields, so only the id has to exist, with no type check.
    target.v_my_demand_ytg = Utils.findRequiredView(source, R.id.v_my_demand_ytg, "field 'v_my_demand_ytg'");
    target.rl_my_demand_shz = Utils.findRequiredViewAsType(source, R.id.rl_my_demand_shz, "field 'rl_my_demand_shz'", RelativeLayout.class);
    target.v_my_demand_shz = Utils.findRequiredView(source, R.id.v_my_demand_shz, "field 'v_my_demand_shz'");
    target.rl_my_demand_wtg = Utils.findRequiredViewAsType(source, R.id.rl_my_demand_wtg, "field 'rl_my_demand_wtg'", RelativeLayout.class);
    target.v_my_demand_wtg = Utils.findRequiredView(source, R.id.v_my_demand_wtg, "field 'v_my_demand_wtg'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDemandListActivity target = this.target;
    // The reference is cleared right after this check, so a repeat call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set; the activity must not use these views after this
    // point.
    target.rl_app_return = null;
    target.tv_activity_title = null;
    target.rl_my_demand_ytg = null;
    target.v_my_demand_ytg = null;
    target.rl_my_demand_shz = null;
    target.v_my_demand_shz = null;
    target.rl_my_demand_wtg = null;
    target.v_my_demand_wtg = null;
    target.viewPager = null;
  }
}
