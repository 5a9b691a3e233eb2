/*
 * Assigns AppPayResult's five view fields from views looked up by id under a root view, and sets
 * them back to null in unbind. Each lookup throws when the id is missing or the view is of another
 * type. Because target is cleared before the fields, a second unbind call throws instead of
 * running again.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class AppPayResult_ViewBinding implements Unbinder {
  private AppPayResult target;

  @UiThread
  public AppPayResult_ViewBinding(AppPayResult target) {
    // The decor view is the window's top view, so ids inside the activity's content layout are
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppPayResult_ViewBinding(AppPayResult target, View source) {
    this.target = target;

    target.iv_pay_img = Utils.findRequiredViewAsType(source, R.id.iv_pay_img, "field 'iv_pay_img'", ImageView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_pay_msg = Utils.findRequiredViewAsType(source, R.id.tv_pay_msg, "field 'tv_pay_msg'", TextView.class);
    target.btn_pay_return = Utils.findRequiredViewAsType(source, R.id.btn_pay_return, "field 'btn_pay_return'", Button.class);
    target.btn_pay_next = Utils.findRequiredViewAsType(source, R.id.btn_pay_next, "field 'btn_pay_next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppPayResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pay_img = null;
    target.tv_activity_title = null;
    target.tv_pay_msg = null;
    target.btn_pay_return = null;
    target.btn_pay_next = null;
  }
}
