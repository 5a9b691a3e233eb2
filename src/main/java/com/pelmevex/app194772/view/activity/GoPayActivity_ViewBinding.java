/*
 * Attaches GoPayActivity's ten annotated view fields to the views with the matching ids, and
 * clears them again on unbind. Construction must happen after the activity's layout is set,
 * because every lookup is required.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class GoPayActivity_ViewBinding implements Unbinder {
  private GoPayActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  public GoPayActivity_ViewBinding(GoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoPayActivity_ViewBinding(GoPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only labels that error.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_go_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_go_pay_money, "field 'tv_go_pay_money'", TextView.class);
    target.rl_activity_go_pay_order_wx = Utils.findRequiredViewAsType(source, R.id.rl_activity_go_pay_order_wx, "field 'rl_activity_go_pay_order_wx'", RelativeLayout.class);
    target.rl_activity_go_pay_order_zfb = Utils.findRequiredViewAsType(source, R.id.rl_activity_go_pay_order_zfb, "field 'rl_activity_go_pay_order_zfb'", RelativeLayout.class);
    target.rl_activity_go_pay_order_xx = Utils.findRequiredViewAsType(source, R.id.rl_activity_go_pay_order_xx, "field 'rl_activity_go_pay_order_xx'", RelativeLayout.class);
    target.btn_activity_go_pay_now_pay = Utils.findRequiredViewAsType(source, R.id.btn_activity_go_pay_now_pay, "field 'btn_activity_go_pay_now_pay'", Button.class);
    target.iv_activity_go_pay_order_icon_issel_wx = Utils.findRequiredViewAsType(source, R.id.iv_activity_go_pay_order_icon_issel_wx, "field 'iv_activity_go_pay_order_icon_issel_wx'", ImageView.class);
    target.iv_activity_go_pay_order_icon_issel_zfb = Utils.findRequiredViewAsType(source, R.id.iv_activity_go_pay_order_icon_issel_zfb, "field 'iv_activity_go_pay_order_icon_issel_zfb'", ImageView.class);
    target.iv_activity_go_pay_order_icon_issel_xx = Utils.findRequiredViewAsType(source, R.id.iv_activity_go_pay_order_icon_issel_xx, "field 'iv_activity_go_pay_order_icon_issel_xx'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoPayActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_go_pay_money = null;
    target.rl_activity_go_pay_order_wx = null;
    target.rl_activity_go_pay_order_zfb = null;
    target.rl_activity_go_pay_order_xx = null;
    target.btn_activity_go_pay_now_pay = null;
    target.iv_activity_go_pay_order_icon_issel_wx = null;
    target.iv_activity_go_pay_order_icon_issel_zfb = null;
    target.iv_activity_go_pay_order_icon_issel_xx = null;
  }
}
