/*
 * Connects ActivityJchgFragment's three annotated view fields to views found by id in the inflated
 * layout, and disconnects them again later. The constructor assigns each field from source, and
 * unbind sets them back to null; unbind can be called only once.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class ActivityJchgFragment_ViewBinding implements Unbinder {
  private ActivityJchgFragment target;

  public ActivityJchgFragment_ViewBinding(ActivityJchgFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw with the quoted field name in the
    // message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityJchgFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_app_no_data = null;
  }
}
