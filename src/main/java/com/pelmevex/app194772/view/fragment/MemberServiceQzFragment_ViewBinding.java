/*
 * ButterKnife view binding for MemberServiceQzFragment. The constructor looks up each view by its
 * id in the inflated root and assigns it straight into the fragment's package-visible fields.
 * unbind later nulls those same fields and drops the reference to the fragment. A binding instance
 * can be cleared only once.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class MemberServiceQzFragment_ViewBinding implements Unbinder {
  private MemberServiceQzFragment target;

  public MemberServiceQzFragment_ViewBinding(MemberServiceQzFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RelativeLayout. The quoted field name is used in that error text.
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
    // The three TextView lookups use the same required rule as the ten RelativeLayout rows above.
    target.tv_activity_main_home = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_home, "field 'tv_activity_main_home'", TextView.class);
    target.tv_activity_main_yw = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_yw, "field 'tv_activity_main_yw'", TextView.class);
    target.tv_activity_main_ky = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_ky, "field 'tv_activity_main_ky'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberServiceQzFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields on a fragment that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partially finished unbind blocks a later
    // call.
    this.target = null;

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
