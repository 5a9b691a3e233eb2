/*
 * Binds ZjlmDistrFragment's six ButterKnife view fields, among them the title text, back arrow and
 * no-data view, to views looked up by id under the given root, and clears them on unbind.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class ZjlmDistrFragment_ViewBinding implements Unbinder {
  private ZjlmDistrFragment target;

  public ZjlmDistrFragment_ViewBinding(ZjlmDistrFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the string names the
    // field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.iv_app_title_left_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_left_return, "field 'iv_app_title_left_return'", ImageView.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets the target to null.
    ZjlmDistrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code touching them must run before unbind
    // or check for null, as response does for the spinner.
    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.rl_app_return = null;
    target.tv_activity_title = null;
    target.iv_app_title_left_return = null;
    target.ll_app_no_data = null;
  }
}
