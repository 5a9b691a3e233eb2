/*
 * ButterKnife view binding for MyDemandShzFragment. It fills the refresh layout, the recycler view
 * and the two LinearLayouts from the inflated root by id, and unbind nulls them again. A binding
 * instance can be cleared only once.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class MyDemandShzFragment_ViewBinding implements Unbinder {
  private MyDemandShzFragment target;

  public MyDemandShzFragment_ViewBinding(MyDemandShzFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyDemandShzFragment target = this.target;
    // Clearing twice is rejected, so the fields are only nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_all = null;
    target.ll_app_no_data = null;
  }
}
