/*
 * Connects the views declared in ZjlmDistributionActivity's layout to its fields, and releases
 * them again. The constructor looks up each required view by id inside the source view and assigns
 * it to the matching target field. unbind sets all six fields back to null and drops the target,
 * so a second unbind throws.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;
import com.baidu.mapapi.map.MapView;

public class ZjlmDistributionActivity_ViewBinding implements Unbinder {
    private ZjlmDistributionActivity target;

    public ZjlmDistributionActivity_ViewBinding(ZjlmDistributionActivity target) {
        // The window's decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZjlmDistributionActivity_ViewBinding(ZjlmDistributionActivity target,
                                                View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted name identifies the field in that error.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
        target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
        target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
        target.iv_app_title_left_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_left_return, "field 'iv_app_title_left_return'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZjlmDistributionActivity target = this.target;
        // A second call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder stops referring to the activity before its fields are reset.
        this.target = null;

        target.mMapView = null;
        target.swipeRefreshLayout = null;
        target.scrollview = null;
        target.rl_app_return = null;
        target.tv_activity_title = null;
        target.iv_app_title_left_return = null;
    }
}
