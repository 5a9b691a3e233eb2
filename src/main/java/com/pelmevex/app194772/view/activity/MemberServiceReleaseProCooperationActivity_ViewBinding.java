/*
 * Binds the eleven annotated view fields of MemberServiceReleaseProCooperationActivity, including
 * its photo grid, to views found by id under a root view, and clears them again on unbind. All
 * lookups happen in the constructor. unbind can run only once, because it nulls the target first
 * and a repeated call throws.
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
import com.pelmevex.app194772.view.diy.gridview.MyGridView;

public class MemberServiceReleaseProCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is what the double-unbind check reads.
   */
  private MemberServiceReleaseProCooperationActivity target;

  public MemberServiceReleaseProCooperationActivity_ViewBinding(
      MemberServiceReleaseProCooperationActivity target) {
    // Takes the window decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberServiceReleaseProCooperationActivity_ViewBinding(
      MemberServiceReleaseProCooperationActivity target, View source) {
    this.target = target;

    // Looks up the grid by id and casts it to MyGridView. A missing or differently typed view
    // makes the lookup throw with the quoted field name, so the layout and the field type must
    // agree.
    target.mgv_list_sp = Utils.findRequiredViewAsType(source, R.id.mgv_list_sp, "field 'mgv_list_sp'", MyGridView.class);
    target.tv_include_description_title = Utils.findRequiredViewAsType(source, R.id.tv_include_description_title, "field 'tv_include_description_title'", TextView.class);
    target.et_include_description = Utils.findRequiredViewAsType(source, R.id.et_include_description, "field 'et_include_description'", EditText.class);
    target.tv_include_description_num = Utils.findRequiredViewAsType(source, R.id.tv_include_description_num, "field 'tv_include_description_num'", TextView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    target.et_m_s_r_order_type_gs = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_gs, "field 'et_m_s_r_order_type_gs'", EditText.class);
    target.et_m_s_r_order_type_name = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_name, "field 'et_m_s_r_order_type_name'", EditText.class);
    target.et_m_s_r_order_type_phone = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_phone, "field 'et_m_s_r_order_type_phone'", EditText.class);
    target.et_m_s_r_order_type_zw = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_zw, "field 'et_m_s_r_order_type_zw'", EditText.class);
  }

  @Override
  public void unbind() {
    MemberServiceReleaseProCooperationActivity target = this.target;
    // A second unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eleven fields bound above, so the activity keeps no references to the
    // released views.
    target.mgv_list_sp = null;
    target.tv_include_description_title = null;
    target.et_include_description = null;
    target.tv_include_description_num = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_join_the_alliance_commit = null;
    target.et_m_s_r_order_type_gs = null;
    target.et_m_s_r_order_type_name = null;
    target.et_m_s_r_order_type_phone = null;
    target.et_m_s_r_order_type_zw = null;
  }
}
