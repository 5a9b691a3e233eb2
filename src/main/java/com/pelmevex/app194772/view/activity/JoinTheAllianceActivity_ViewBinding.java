/*
 * Binds the join form's views into JoinTheAllianceActivity's fields and clears them again on
 * unbind. Construction looks up every view by resource id and fills the target's fields: text
 * fields, selector rows and their labels, the commit button, and a popup anchor. unbind() nulls
 * the same fields and can run only once.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class JoinTheAllianceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private JoinTheAllianceActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or each lookup
   * below fails.
   */
  public JoinTheAllianceActivity_ViewBinding(JoinTheAllianceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, if the
   * id is missing from source or the view is not of the given class. Any one missing view
   * therefore stops the whole binding.
   */
  public JoinTheAllianceActivity_ViewBinding(JoinTheAllianceActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.et_activity_join_the_alliance_name = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_name, "field 'et_activity_join_the_alliance_name'", EditText.class);
    target.et_activity_join_the_alliance_szgs = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_szgs, "field 'et_activity_join_the_alliance_szgs'", EditText.class);
    target.et_activity_join_the_alliance_zw = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_zw, "field 'et_activity_join_the_alliance_zw'", EditText.class);
    // Looked up without a class check, so activityPopup stays a plain View.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
    target.ll_activity_join_the_alliance_fzjg = Utils.findRequiredViewAsType(source, R.id.ll_activity_join_the_alliance_fzjg, "field 'll_activity_join_the_alliance_fzjg'", LinearLayout.class);
    target.tv_activity_join_the_alliance_fzjg = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_fzjg, "field 'tv_activity_join_the_alliance_fzjg'", TextView.class);
    target.tv_activity_join_the_alliance_lx = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_lx, "field 'tv_activity_join_the_alliance_lx'", TextView.class);
    target.tv_activity_join_the_alliance_lb = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_lb, "field 'tv_activity_join_the_alliance_lb'", TextView.class);
    target.ll_activity_join_the_alliance_lx = Utils.findRequiredViewAsType(source, R.id.ll_activity_join_the_alliance_lx, "field 'll_activity_join_the_alliance_lx'", LinearLayout.class);
    target.ll_activity_join_the_alliance_lb = Utils.findRequiredViewAsType(source, R.id.ll_activity_join_the_alliance_lb, "field 'll_activity_join_the_alliance_lb'", LinearLayout.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    target.tv_activity_release_brand_ll_hf = Utils.findRequiredViewAsType(source, R.id.tv_activity_release_brand_ll_hf, "field 'tv_activity_release_brand_ll_hf'", TextView.class);
    target.tv_activity_join_the_alliance_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_phone, "field 'tv_activity_join_the_alliance_phone'", TextView.class);
  }

  /**
   * Releases the activity's view references so they no longer hold the view tree after the
   * activity is done.
   */
  @Override
  public void unbind() {
    JoinTheAllianceActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it holds nothing even if
    // a later line fails.
    this.target = null;

    // After these assignments the activity must not touch any of these fields until it is bound
    // again.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.et_activity_join_the_alliance_name = null;
    target.et_activity_join_the_alliance_szgs = null;
    target.et_activity_join_the_alliance_zw = null;
    target.activityPopup = null;
    target.ll_activity_join_the_alliance_fzjg = null;
    target.tv_activity_join_the_alliance_fzjg = null;
    target.tv_activity_join_the_alliance_lx = null;
    target.tv_activity_join_the_alliance_lb = null;
    target.ll_activity_join_the_alliance_lx = null;
    target.ll_activity_join_the_alliance_lb = null;
    target.btn_join_the_alliance_commit = null;
    target.tv_activity_release_brand_ll_hf = null;
    target.tv_activity_join_the_alliance_phone = null;
  }
}
