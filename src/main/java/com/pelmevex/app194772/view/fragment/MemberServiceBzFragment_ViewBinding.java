/*
 * Connects the ten buttons and three labels of MemberServiceBzFragment's layout to its fields, and
 * releases them again through ButterKnife's Unbinder. The constructor assigns each field from the
 * root view by id, and unbind nulls the same thirteen fields once, throwing if it is called again.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class MemberServiceBzFragment_ViewBinding implements Unbinder {
  private MemberServiceBzFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class.
   * The layout must therefore contain all thirteen ids, each as a RelativeLayout or TextView as
   * requested.
   */
  public MemberServiceBzFragment_ViewBinding(MemberServiceBzFragment target, View source) {
    this.target = target;

    target.btn_m_s_1 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_1, "field 'btn_m_s_1'", RelativeLayout.class);
    target.btn_m_s_2 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_2, "field 'btn_m_s_2'", RelativeLayout.class);
    target.btn_m_s_3 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_3, "field 'btn_m_s_3'", RelativeLayout.class);
    target.btn_m_s_4 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_4, "field 'btn_m_s_4'", RelativeLayout.class);
    target.btn_m_s_5 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_5, "field 'btn_m_s_5'", RelativeLayout.class);
    target.btn_m_s_6 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_6, "field 'btn_m_s_6'", RelativeLayout.class);
    target.btn_m_s_7 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_7, "field 'btn_m_s_7'", RelativeLayout.class);
    target.btn_m_s_8 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_8, "field 'btn_m_s_8'", RelativeLayout.class);
    target.btn_m_s_9 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_9, "field 'btn_m_s_9'", RelativeLayout.class);
    target.btn_m_s_10 = Utils.findRequiredViewAsType(source, R.id.btn_m_s_10, "field 'btn_m_s_10'", RelativeLayout.class);
    target.tv_activity_main_home = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_home, "field 'tv_activity_main_home'", TextView.class);
    target.tv_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_yw, "field 'tv_activity_main_yw'", TextView.class);
    target.tv_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_ky, "field 'tv_activity_main_ky'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberServiceBzFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's button and label fields are null, so code such as initView
    // that uses them would fail.
    target.btn_m_s_1 = null;
    target.btn_m_s_2 = null;
    target.btn_m_s_3 = null;
    target.btn_m_s_4 = null;
    target.btn_m_s_5 = null;
    target.btn_m_s_6 = null;
    target.btn_m_s_7 = null;
    target.btn_m_s_8 = null;
    target.btn_m_s_9 = null;
    target.btn_m_s_10 = null;
    target.tv_activity_main_home = null;
    target.tv_activity_main_yw = null;
    target.tv_activity_main_ky = null;
  }
}
