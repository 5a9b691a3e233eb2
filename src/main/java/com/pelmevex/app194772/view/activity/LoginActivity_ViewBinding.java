/*
 * Binds the login screen's views into LoginActivity's fields: title, back area, code button, phone
 * and code inputs, login button, agreement text, checkbox icon and agreement row. unbind() clears
 * them again.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the window's decor view, so the activity's content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if its id is absent from source or
   * the view has a different class. All nine lookups must succeed.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_login_yzm = Utils.findRequiredViewAsType(source, R.id.tv_login_yzm, "field 'tv_login_yzm'", TextView.class);
    target.et_activity_login_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'et_activity_login_phone'", EditText.class);
    target.et_activity_login_code = Utils.findRequiredViewAsType(source, R.id.et_activity_login_code, "field 'et_activity_login_code'", EditText.class);
    target.btn_activity_login_login = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login, "field 'btn_activity_login_login'", Button.class);
    target.tv_login_text = Utils.findRequiredViewAsType(source, R.id.tv_login_text, "field 'tv_login_text'", TextView.class);
    target.iv_login_sel = Utils.findRequiredViewAsType(source, R.id.iv_login_sel, "field 'iv_login_sel'", ImageView.class);
    target.ll_activity_login_fw_all = Utils.findRequiredViewAsType(source, R.id.ll_activity_login_fw_all, "field 'll_activity_login_fw_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed; the second call finds target null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field so the activity no longer holds its views; they must not be used after
    // this.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_login_yzm = null;
    target.et_activity_login_phone = null;
    target.et_activity_login_code = null;
    target.btn_activity_login_login = null;
    target.tv_login_text = null;
    target.iv_login_sel = null;
    target.ll_activity_login_fw_all = null;
  }
}
