/*
 * Finds the views of a GroupBuyAHouseActivity by id and stores them in its fields, then clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any root it is given. Each lookup goes through
 * Utils.findRequiredViewAsType, which casts the view to the field's widget type. The binding must
 * be made after the activity has set its layout, because a missing id fails at once. unbind nulls
 * the same fields that the constructor filled.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class GroupBuyAHouseActivity_ViewBinding implements Unbinder {
  private GroupBuyAHouseActivity target;

  public GroupBuyAHouseActivity_ViewBinding(GroupBuyAHouseActivity target) {
    // The decor view is the root of the whole window, so an id placed anywhere in the activity's
    // content can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuyAHouseActivity_ViewBinding(GroupBuyAHouseActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error thrown when the id is absent under source or
    // the view is of another type.
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.et_activity_g_b_a_h_xmmc = Utils.findRequiredViewAsType(source, R.id.et_activity_g_b_a_h_xmmc, "field 'et_activity_g_b_a_h_xmmc'", EditText.class);
    target.et_activity_g_b_a_h_lh = Utils.findRequiredViewAsType(source, R.id.et_activity_g_b_a_h_lh, "field 'et_activity_g_b_a_h_lh'", EditText.class);
    target.et_activity_g_b_a_h_dyfh = Utils.findRequiredViewAsType(source, R.id.et_activity_g_b_a_h_dyfh, "field 'et_activity_g_b_a_h_dyfh'", EditText.class);
    target.et_activity_g_b_a_h_gfrxm = Utils.findRequiredViewAsType(source, R.id.et_activity_g_b_a_h_gfrxm, "field 'et_activity_g_b_a_h_gfrxm'", EditText.class);
    target.et_activity_g_b_a_h_gfrdh = Utils.findRequiredViewAsType(source, R.id.et_activity_g_b_a_h_gfrdh, "field 'et_activity_g_b_a_h_gfrdh'", EditText.class);
    target.et_activity_g_b_a_h_xmxsryxm = Utils.findRequiredViewAsType(source, R.id.et_activity_g_b_a_h_xmxsryxm, "field 'et_activity_g_b_a_h_xmxsryxm'", EditText.class);
    target.et_activity_g_b_a_h_xmxsrydh = Utils.findRequiredViewAsType(source, R.id.et_activity_g_b_a_h_xmxsrydh, "field 'et_activity_g_b_a_h_xmxsrydh'", EditText.class);
    target.btn_activity_g_b_a_h_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_g_b_a_h_commit, "field 'btn_activity_g_b_a_h_commit'", Button.class);
  }

  @Override
  public void unbind() {
    GroupBuyAHouseActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a repeated teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are nulled, so no later call can reach the
    // activity through it.
    this.target = null;

    target.rl_app_return = null;
    target.tv_activity_title = null;
    target.et_activity_g_b_a_h_xmmc = null;
    target.et_activity_g_b_a_h_lh = null;
    target.et_activity_g_b_a_h_dyfh = null;
    target.et_activity_g_b_a_h_gfrxm = null;
    target.et_activity_g_b_a_h_gfrdh = null;
    target.et_activity_g_b_a_h_xmxsryxm = null;
    target.et_activity_g_b_a_h_xmxsrydh = null;
    target.btn_activity_g_b_a_h_commit = null;
  }
}
