/*
 * Binds MemberEquityActivity's title text, back button and apply button to its fields by resource
 * id, and nulls them on unbind. Each lookup throws if the view is missing or has a different type.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class MemberEquityActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, which is how a repeat call is detected.
   */
  private MemberEquityActivity target;

  @UiThread
  public MemberEquityActivity_ViewBinding(MemberEquityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberEquityActivity_ViewBinding(MemberEquityActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    // The view must be a Button here, or the typed lookup throws.
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEquityActivity target = this.target;
    // Clearing the reference before nulling the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_join_the_alliance_commit = null;
  }
}
