/*
 * Fills BranchActivity's title, return button, refresh layout, list and no-data view from its
 * layout by id, and clears them again on unbind. The constructor does every lookup once, against
 * the decor view or a given root. Each lookup throws IllegalStateException if its id is missing or
 * the view has a different type.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class BranchActivity_ViewBinding implements Unbinder {
  private BranchActivity target;

  public BranchActivity_ViewBinding(BranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BranchActivity_ViewBinding(BranchActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BranchActivity target = this.target;
    // A second unbind finds target null and throws. After unbind the activity's view fields are
    // null, and BranchActivity's null checks on swipeRefreshLayout and type_item_recyclerview test
    // for that state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_app_no_data = null;
  }
}
