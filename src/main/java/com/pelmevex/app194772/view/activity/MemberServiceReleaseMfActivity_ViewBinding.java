/*
 * Connects the views of MemberServiceReleaseMfActivity to its @BindView fields and releases them
 * again, under ButterKnife's Unbinder contract. Construction looks up each id in the given view
 * tree and stores the view in the matching field of the target. unbind clears the same fields and
 * drops the stored target, so it can succeed only once.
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

public class MemberServiceReleaseMfActivity_ViewBinding implements Unbinder {
  private MemberServiceReleaseMfActivity target;

  /**
   * Uses the activity's decor view as the root, so the lookup covers the whole window content,
   * which must already be set before binding.
   */
  public MemberServiceReleaseMfActivity_ViewBinding(MemberServiceReleaseMfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberServiceReleaseMfActivity_ViewBinding(MemberServiceReleaseMfActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view is not
    // of the stated class; the quoted text names the field in that message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.et_include_description = Utils.findRequiredViewAsType(source, R.id.et_include_description, "field 'et_include_description'", EditText.class);
    target.tv_include_description_num = Utils.findRequiredViewAsType(source, R.id.tv_include_description_num, "field 'tv_include_description_num'", TextView.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
    target.et_m_s_r_mf_xmmc = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_mf_xmmc, "field 'et_m_s_r_mf_xmmc'", EditText.class);
    target.et_m_s_r_mf_lh = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_mf_lh, "field 'et_m_s_r_mf_lh'", EditText.class);
    target.et_m_s_r_mf_dyfh = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_mf_dyfh, "field 'et_m_s_r_mf_dyfh'", EditText.class);
    target.et_m_s_r_mf_name = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_mf_name, "field 'et_m_s_r_mf_name'", EditText.class);
    target.et_m_s_r_mf_name_xs = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_mf_name_xs, "field 'et_m_s_r_mf_name_xs'", EditText.class);
    target.et_m_s_r_mf_phone_xs = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_mf_phone_xs, "field 'et_m_s_r_mf_phone_xs'", EditText.class);
    target.et_m_s_r_mf_name_phone = Utils.findRequiredViewAsType(source, R.id.et_m_s_r_mf_name_phone, "field 'et_m_s_r_mf_name_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    MemberServiceReleaseMfActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a new @BindView field needs a line in both
    // places.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.et_include_description = null;
    target.tv_include_description_num = null;
    target.btn_join_the_alliance_commit = null;
    target.et_m_s_r_mf_xmmc = null;
    target.et_m_s_r_mf_lh = null;
    target.et_m_s_r_mf_dyfh = null;
    target.et_m_s_r_mf_name = null;
    target.et_m_s_r_mf_name_xs = null;
    target.et_m_s_r_mf_phone_xs = null;
    target.et_m_s_r_mf_name_phone = null;
  }
}
