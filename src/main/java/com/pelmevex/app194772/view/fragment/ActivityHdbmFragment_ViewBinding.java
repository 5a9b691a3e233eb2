/*
 * Binds ActivityHdbmFragment's refresh layout, list and no-data view by id under the given root,
 * and nulls them on unbind. Building the binding fails at once if any view is missing or has the
 * wrong type, so a broken layout cannot reach the fragment's lifecycle methods.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class ActivityHdbmFragment_ViewBinding implements Unbinder {
    private ActivityHdbmFragment target;

    public ActivityHdbmFragment_ViewBinding(ActivityHdbmFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
        target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityHdbmFragment target = this.target;
        // target is nulled before the fields, so a second unbind throws instead of repeating the
        // clear on a fragment that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.type_item_recyclerview = null;
        target.ll_app_no_data = null;
    }
}
