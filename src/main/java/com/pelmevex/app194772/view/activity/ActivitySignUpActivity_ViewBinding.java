/*
 * Binds the sign-up activity's eight view fields to views found by id and clears them again. The
 * constructor looks each id up under the source view, checks its type and stores it in the
 * matching field; unbind nulls the same fields and drops its reference to the activity, so it can
 * run only once.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class ActivitySignUpActivity_ViewBinding implements Unbinder {
  private ActivitySignUpActivity target;

  @UiThread
  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target) {
    // With no explicit source, the activity window's decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignUpActivity_ViewBinding(ActivitySignUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.et_activity_join_the_alliance_name = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_name, "field 'et_activity_join_the_alliance_name'", EditText.class);
    target.et_activity_join_the_alliance_szgs = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_szgs, "field 'et_activity_join_the_alliance_szgs'", EditText.class);
    target.et_activity_join_the_alliance_zw = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_zw, "field 'et_activity_join_the_alliance_zw'", EditText.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    target.tv_activity_join_the_alliance_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_phone, "field 'tv_activity_join_the_alliance_phone'", TextView.class);
    target.et_activity_sign_up_remarks = Utils.findRequiredViewAsType(source, R.id.et_activity_sign_up_remarks, "field 'et_activity_sign_up_remarks'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySignUpActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_activity_join_the_alliance_name = null;
    target.et_activity_join_the_alliance_szgs = null;
    target.et_activity_join_the_alliance_zw = null;
    target.btn_join_the_alliance_commit = null;
    target.tv_activity_join_the_alliance_phone = null;
    target.et_activity_sign_up_remarks = null;
  }
}
