/*
 * Binds twelve view fields of MemberServiceReleaseOrderAllActivity to views found by id under a
 * root view, and releases them again. All lookups happen at once in the constructor. unbind clears
 * the same fields and can run only once per binding: a second call finds the target already
 * cleared and throws.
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

public class MemberServiceReleaseOrderAllActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as released.
   */
  private MemberServiceReleaseOrderAllActivity target;

  public MemberServiceReleaseOrderAllActivity_ViewBinding(
      MemberServiceReleaseOrderAllActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MemberServiceReleaseOrderAllActivity_ViewBinding(MemberServiceReleaseOrderAllActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing view or a wrong
    // type makes it throw, and the quoted description names the field that failed.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.et_include_description = Utils.findRequiredViewAsType(source, R.id.et_include_description, "field 'et_include_description'", EditText.class);
    target.tv_include_description_num = Utils.findRequiredViewAsType(source, R.id.tv_include_description_num, "field 'tv_include_description_num'", TextView.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    target.et_m_s_r_order_type_name = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_name, "field 'et_m_s_r_order_type_name'", EditText.class);
    target.et_m_s_r_order_type_phone = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_phone, "field 'et_m_s_r_order_type_phone'", EditText.class);
    target.et_m_s_r_order_type_gs = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_gs, "field 'et_m_s_r_order_type_gs'", EditText.class);
    target.et_m_s_r_order_type_zw = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_zw, "field 'et_m_s_r_order_type_zw'", EditText.class);
    target.tv_m_s_r_order_type_gs_key = Utils.findRequiredViewAsType(source, R.id.tv_m_s_r_order_type_gs_key, "field 'tv_m_s_r_order_type_gs_key'", TextView.class);
    target.tv_m_s_r_order_type_zw_key = Utils.findRequiredViewAsType(source, R.id.tv_m_s_r_order_type_zw_key, "field 'tv_m_s_r_order_type_zw_key'", TextView.class);
    target.ll_m_s_r_order_all_hide = Utils.findRequiredViewAsType(source, R.id.ll_m_s_r_order_all_hide, "field 'll_m_s_r_order_all_hide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberServiceReleaseOrderAllActivity target = this.target;
    // Guards against a double unbind, because the target reference is the only record of whether
    // the bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the activity.
    this.target = null;

    // Resetting each field means the activity no longer keeps the released views reachable through
    // these fields.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_include_description = null;
    target.tv_include_description_num = null;
    target.btn_join_the_alliance_commit = null;
    target.et_m_s_r_order_type_name = null;
    target.et_m_s_r_order_type_phone = null;
    target.et_m_s_r_order_type_gs = null;
    target.et_m_s_r_order_type_zw = null;
    target.tv_m_s_r_order_type_gs_key = null;
    target.tv_m_s_r_order_type_zw_key = null;
    target.ll_m_s_r_order_all_hide = null;
  }
}
