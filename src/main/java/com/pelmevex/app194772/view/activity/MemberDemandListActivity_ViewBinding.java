/*
 * Binds the five views that MemberDemandListActivity uses, namely the title, back button, refresh
 * layout, list and empty-state view, to its fields by resource id, and clears them on unbind. Each
 * lookup throws if its view is missing or has a different type.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class MemberDemandListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind call fails.
   */
  private MemberDemandListActivity target;

  @UiThread
  public MemberDemandListActivity_ViewBinding(MemberDemandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDemandListActivity_ViewBinding(MemberDemandListActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The id type_item_swipfreshlayout is stored in the field swipeRefreshLayout. The quoted field
    // text appears only in the error thrown on a failed lookup.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDemandListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_app_no_data = null;
  }
}
