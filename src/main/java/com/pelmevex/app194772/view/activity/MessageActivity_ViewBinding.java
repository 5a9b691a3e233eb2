/*
 * Binds nine views from a view tree to the matching fields of MessageActivity by resource id, and
 * clears those fields again on unbind. The constructor does all the lookups at once, and unbind
 * reverses them, in the same field order.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root for every lookup. The activity's content must
    // already be in the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up one id under source and casts the result to the
    // given class. The quoted text names the field in the error raised when the view is absent.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    // The field name differs from its id here: swipeRefreshLayout is bound to
    // type_item_swipfreshlayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.type_item_swipfreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_activity_message_bottom = Utils.findRequiredViewAsType(source, R.id.ll_activity_message_bottom, "field 'll_activity_message_bottom'", LinearLayout.class);
    target.type_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'type_item_recyclerview'", RecyclerView.class);
    target.btn_activity_message_c = Utils.findRequiredViewAsType(source, R.id.btn_activity_message_c, "field 'btn_activity_message_c'", Button.class);
    target.btn_activity_message_del = Utils.findRequiredViewAsType(source, R.id.btn_activity_message_del, "field 'btn_activity_message_del'", Button.class);
    target.ll_app_no_data = Utils.findRequiredViewAsType(source, R.id.ll_app_no_data, "field 'll_app_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // Unbinding is one-shot: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binder's own reference before nulling the activity's fields. Afterwards the binder
    // no longer reaches the activity.
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.swipeRefreshLayout = null;
    target.ll_activity_message_bottom = null;
    target.type_item_recyclerview = null;
    target.btn_activity_message_c = null;
    target.btn_activity_message_del = null;
    target.ll_app_no_data = null;
  }
}
