/*
 * Assigns AllianceNoticeActivity's five view fields from views looked up by id under a root view,
 * and sets them back to null in unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so the activity's content must already be set when it runs. Each lookup
 * throws if the id is missing or the view has another type, and unbind may run only once per
 * binding.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class AllianceNoticeActivity_ViewBinding implements Unbinder {
  private AllianceNoticeActivity target;

  @UiThread
  public AllianceNoticeActivity_ViewBinding(AllianceNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllianceNoticeActivity_ViewBinding(AllianceNoticeActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The field name and the layout id differ here: swipeRefreshLayout is bound from
    // type_item_swipfreshlayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the exception above instead
    // of nulling the fields again.
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_app_no_data = null;
  }
}
