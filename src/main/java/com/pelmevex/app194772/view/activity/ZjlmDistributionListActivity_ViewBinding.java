/*
 * Connects the four views declared in ZjlmDistributionListActivity's layout to its fields, and
 * releases them again. The constructor finds each required view by id in the source view and
 * assigns it to the target. unbind sets those fields back to null and forgets the target.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class ZjlmDistributionListActivity_ViewBinding implements Unbinder {
    private ZjlmDistributionListActivity target;

    public ZjlmDistributionListActivity_ViewBinding(ZjlmDistributionListActivity target) {
        // Searches from the window's decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ZjlmDistributionListActivity_ViewBinding(ZjlmDistributionListActivity target, View source) {
        this.target = target;

        // This lookup throws if the id is missing or the view is of another type, naming the field
        // in the message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.lv_fragment_zjlm_distribution = Utils.findRequiredViewAsType(source, R.id.lv_fragment_zjlm_distribution, "field 'lv_fragment_zjlm_distribution'", ListView.class);
    }

    @Override
    public void unbind() {
        ZjlmDistributionListActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rl_app_return = null;
        target.tv_activity_title = null;
        target.lv_fragment_zjlm_distribution = null;
    }
}
