/*
 * Connects MyJoinInActivity's five annotated view fields to views in a layout, looked up by id
 * under a root view, and nulls them again in unbind. With no root given, the activity's decor view
 * is searched. A binder can be unbound only once.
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

public class MyJoinInActivity_ViewBinding implements Unbinder {
  private MyJoinInActivity target;

  @UiThread
  public MyJoinInActivity_ViewBinding(MyJoinInActivity target) {
    // Delegates with the decor view, so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJoinInActivity_ViewBinding(MyJoinInActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when an id is missing or has the
    // wrong view class.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoinInActivity target = this.target;
    // The reference is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    // Once this is null, the null checks in MyJoinInActivity.response are what keep a late
    // presenter callback from failing on the spinner.
    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
    target.ll_app_no_data = null;
  }
}
