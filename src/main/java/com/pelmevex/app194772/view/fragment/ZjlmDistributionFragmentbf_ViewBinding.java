/*
 * Finds the fragment's three bound views by id in the inflated layout and assigns them to its
 * fields, failing when a view is absent or of the wrong type. unbind nulls those fields and is
 * allowed only once.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;
import com.baidu.mapapi.map.MapView;

public class ZjlmDistributionFragmentbf_ViewBinding implements Unbinder {
  private ZjlmDistributionFragmentbf target;

  public ZjlmDistributionFragmentbf_ViewBinding(ZjlmDistributionFragmentbf target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'", MapView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    ZjlmDistributionFragmentbf target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.swipeRefreshLayout = null;
    target.scrollview = null;
  }
}
