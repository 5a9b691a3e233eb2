/*
 * Binds OrderYzfFragment's four ButterKnife view fields to views looked up by id under the given
 * root, and clears them again on unbind.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class OrderYzfFragment_ViewBinding implements Unbinder {
  private OrderYzfFragment target;

  public OrderYzfFragment_ViewBinding(OrderYzfFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type; the
    // string names the field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call clears the target.
    OrderYzfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_all = null;
    target.ll_app_no_data = null;
  }
}
