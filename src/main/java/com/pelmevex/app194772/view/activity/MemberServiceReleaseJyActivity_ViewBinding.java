/*
 * Connects MemberServiceReleaseJyActivity to its layout by looking up each of its fourteen
 * annotated views by id and storing them in the matching fields. Utils.findRequiredViewAsType
 * fails if a view is missing or of the wrong type, and the field name is passed along for that
 * error message. unbind() sets the same fields back to null and drops the activity reference.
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
import com.pelmevex.app194772.view.diy.gridview.MyGridView;

public class MemberServiceReleaseJyActivity_ViewBinding implements Unbinder {
  private MemberServiceReleaseJyActivity target;

  public MemberServiceReleaseJyActivity_ViewBinding(MemberServiceReleaseJyActivity target) {
    // Without an explicit root, lookups are done in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberServiceReleaseJyActivity_ViewBinding(MemberServiceReleaseJyActivity target,
      View source) {
    this.target = target;

    target.mgv_list_sp = Utils.findRequiredViewAsType(source, R.id.mgv_list_sp, "field 'mgv_list_sp'", MyGridView.class);
    target.tv_include_description_title = Utils.findRequiredViewAsType(source, R.id.tv_include_description_title, "field 'tv_include_description_title'", TextView.class);
    target.et_include_description = Utils.findRequiredViewAsType(source, R.id.et_include_description, "field 'et_include_description'", EditText.class);
    target.tv_include_description_num = Utils.findRequiredViewAsType(source, R.id.tv_include_description_num, "field 'tv_include_description_num'", TextView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    target.et_m_s_r_order_type_name = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_name, "field 'et_m_s_r_order_type_name'", EditText.class);
    target.et_m_s_r_order_type_phone = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_phone, "field 'et_m_s_r_order_type_phone'", EditText.class);
    target.et_m_s_r_order_type_zw = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_order_type_zw, "field 'et_m_s_r_order_type_zw'", EditText.class);
    target.ll_sex_m = Utils.findRequiredViewAsType(source, R.id.ll_sex_m, "field 'll_sex_m'", LinearLayout.class);
    target.ll_sex_w = Utils.findRequiredViewAsType(source, R.id.ll_sex_w, "field 'll_sex_w'", LinearLayout.class);
    target.iv_sex_m = Utils.findRequiredViewAsType(source, R.id.iv_sex_m, "field 'iv_sex_m'", ImageView.class);
    target.iv_sex_w = Utils.findRequiredViewAsType(source, R.id.iv_sex_w, "field 'iv_sex_w'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberServiceReleaseJyActivity target = this.target;
    // A second unbind() on the same binding throws, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgv_list_sp = null;
    target.tv_include_description_title = null;
    target.et_include_description = null;
    target.tv_include_description_num = null;
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.btn_join_the_alliance_commit = null;
    target.et_m_s_r_order_type_name = null;
    target.et_m_s_r_order_type_phone = null;
    target.et_m_s_r_order_type_zw = null;
    target.ll_sex_m = null;
    target.ll_sex_w = null;
    target.iv_sex_m = null;
    target.iv_sex_w = null;
  }
}
