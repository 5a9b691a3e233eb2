/*
 * Binds four views of NewsAndInformationActivity by id: the title text, the return layout, the
 * swipe refresh layout and the list. ButterKnife's Utils finds each view and casts it to its
 * field's type, and unbind clears the same four fields. Each binding can be unbound once; a second
 * unbind throws.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class NewsAndInformationActivity_ViewBinding implements Unbinder {
  private NewsAndInformationActivity target;

  @UiThread
  public NewsAndInformationActivity_ViewBinding(NewsAndInformationActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // view must already be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsAndInformationActivity_ViewBinding(NewsAndInformationActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAndInformationActivity target = this.target;
    // The target reference is cleared before the fields, so this check catches any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.swipeRefreshLayout = null;
    target.type_item_recyclerview = null;
  }
}
