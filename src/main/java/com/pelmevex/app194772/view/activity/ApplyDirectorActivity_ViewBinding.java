/*
 * Looks up the views of ApplyDirectorActivity's layout by resource id and stores each one in a
 * field of the activity, then clears those fields again on unbind. The constructor does every
 * lookup at once against one root view. unbind may run only once, because a second call finds the
 * target already null and throws.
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

public class ApplyDirectorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ApplyDirectorActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public ApplyDirectorActivity_ViewBinding(ApplyDirectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is not found under source or the view is
   * not of the requested class, and the quoted field name goes into that message. The fields are
   * assigned directly, so they cannot be private in the activity.
   */
  public ApplyDirectorActivity_ViewBinding(ApplyDirectorActivity target, View source) {
    this.target = target;

    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.et_activity_join_the_alliance_name = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_name, "field 'et_activity_join_the_alliance_name'", EditText.class);
    target.et_activity_join_the_alliance_szgs = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_szgs, "field 'et_activity_join_the_alliance_szgs'", EditText.class);
    target.et_activity_join_the_alliance_zw = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_zw, "field 'et_activity_join_the_alliance_zw'", EditText.class);
    target.tv_activity_join_the_alliance_phone = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_phone, "field 'tv_activity_join_the_alliance_phone'", TextView.class);
    target.tv_activity_join_the_alliance_fzjg = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_fzjg, "field 'tv_activity_join_the_alliance_fzjg'", TextView.class);
    target.tv_activity_join_the_alliance_lx = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_lx, "field 'tv_activity_join_the_alliance_lx'", TextView.class);
    target.tv_activity_join_the_alliance_lb = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_lb, "field 'tv_activity_join_the_alliance_lb'", TextView.class);
    target.tv_activity_join_the_alliance_sqjb = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_sqjb, "field 'tv_activity_join_the_alliance_sqjb'", TextView.class);
    target.tv_activity_join_the_alliance_hf = Utils.findRequiredViewAsType(source, R.id.tv_activity_join_the_alliance_hf, "field 'tv_activity_join_the_alliance_hf'", TextView.class);
    target.ll_activity_join_the_alliance_fzjg = Utils.findRequiredViewAsType(source, R.id.ll_activity_join_the_alliance_fzjg, "field 'll_activity_join_the_alliance_fzjg'", LinearLayout.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    // activityPopup is bound as a plain View, so no type is checked beyond the id being present.
    target.activityPopup = Utils.findRequiredView(source, R.id.activity_popup, "field 'activityPopup'");
  }

  @Override
  public void unbind() {
    // The target reference is nulled before any field is cleared, so a second unbind throws
    // instead of running again. Clearing the fields drops the activity's references to the views
    // once the screen is torn down.
    ApplyDirectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.tv_activity_right_text = null;
    target.et_activity_join_the_alliance_name = null;
    target.et_activity_join_the_alliance_szgs = null;
    target.et_activity_join_the_alliance_zw = null;
    target.tv_activity_join_the_alliance_phone = null;
    target.tv_activity_join_the_alliance_fzjg = null;
    target.tv_activity_join_the_alliance_lx = null;
    target.tv_activity_join_the_alliance_lb = null;
    target.tv_activity_join_the_alliance_sqjb = null;
    target.tv_activity_join_the_alliance_hf = null;
    target.ll_activity_join_the_alliance_fzjg = null;
    target.btn_join_the_alliance_commit = null;
    target.activityPopup = null;
  }
}
