/*
 * Connects MemberServiceOrderTypeAllListActivity's view fields to the views in its layout, and
 * clears them again on unbind. Each lookup by id must find a view of the stated type in source;
 * otherwise Butter Knife's findRequiredViewAsType throws, naming the field in its message. The
 * one-argument constructor searches the activity's window decor view.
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

public class MemberServiceOrderTypeAllListActivity_ViewBinding implements Unbinder {
    private MemberServiceOrderTypeAllListActivity target;

    public MemberServiceOrderTypeAllListActivity_ViewBinding(MemberServiceOrderTypeAllListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberServiceOrderTypeAllListActivity_ViewBinding(MemberServiceOrderTypeAllListActivity target, View source) {
        this.target = target;

        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
        target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MemberServiceOrderTypeAllListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared first, a second unbind call fails with the exception above
        // instead of nulling the fields again.
        this.target = null;

        // Nulls every bound field; the activity's own null checks on swipeRefreshLayout and
        // type_item_recyclerview skip those views once this has run.
        target.tv_activity_title = null;
        target.rl_app_return = null;
        target.swipeRefreshLayout = null;
        target.type_item_recyclerview = null;
        target.ll_app_no_data = null;
    }
}
