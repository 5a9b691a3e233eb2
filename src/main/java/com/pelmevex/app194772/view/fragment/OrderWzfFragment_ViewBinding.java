/*
 * Fills OrderWzfFragment's four view fields from a root view and clears them again on unbind. The
 * constructor looks up each view by id, requires that it exists and casts it to the field's type.
 * unbind drops the target and nulls each field, and a second call throws IllegalStateException
 * because the target is already gone.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class OrderWzfFragment_ViewBinding implements Unbinder {
    private OrderWzfFragment target;

    public OrderWzfFragment_ViewBinding(OrderWzfFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is set to null.
        OrderWzfFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.type_item_recyclerview = null;
        target.ll_all = null;
        target.ll_app_no_data = null;
    }
}
