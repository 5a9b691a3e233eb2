/*
 * Binds the views of a MeFragment layout to the fragment's fields and later releases them,
 * following ButterKnife's Unbinder contract. The constructor looks up twenty views under the given
 * root by id and stores each one in a matching field of the target. unbind clears those same
 * fields and drops the held target. The two methods must stay in step: every field assigned in the
 * constructor is nulled in unbind, and unbind may run only once per binding.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null so that a second unbind can be
   * detected and this binding no longer references the fragment.
   */
  private MeFragment target;

  /**
   * source must be the inflated root that contains every id below. findRequiredViewAsType throws
   * if an id is absent or the view cannot be cast to the requested class, and it uses the
   * description string to name the field in the error.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.scv_fragment_home = Utils.findRequiredViewAsType(source, R.id.scv_fragment_home, "field 'scv_fragment_home'", MyScrollView.class);
    target.tv_fragmetn_dqbb = Utils.findRequiredViewAsType(source, R.id.tv_fragmetn_dqbb, "field 'tv_fragmetn_dqbb'", TextView.class);
    target.tv_user_zw = Utils.findRequiredViewAsType(source, R.id.tv_user_zw, "field 'tv_user_zw'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.riv_user_photo = Utils.findRequiredViewAsType(source, R.id.riv_user_photo, "field 'riv_user_photo'", RoundImageView.class);
    target.iv_fragment_me_vip_img = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_vip_img, "field 'iv_fragment_me_vip_img'", ImageView.class);
    // Despite its prefix, this field is bound as a TextView, so the view with this id in the
    // layout must be a TextView or binding fails.
    target.iv_fragment_me_vip_msg = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_vip_msg, "field 'iv_fragment_me_vip_msg'", TextView.class);
    target.ll_fragment_me_wddd = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wddd, "field 'll_fragment_me_wddd'", LinearLayout.class);
    target.ll_fragment_me_wdjm = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdjm, "field 'll_fragment_me_wdjm'", LinearLayout.class);
    target.ll_fragment_me_wdhd = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdhd, "field 'll_fragment_me_wdhd'", LinearLayout.class);
    target.ll_fragment_me_hyxq = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_hyxq, "field 'll_fragment_me_hyxq'", LinearLayout.class);
    target.ll_fragment_me_wdsc = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdsc, "field 'll_fragment_me_wdsc'", LinearLayout.class);
    target.ll_fragment_me_gyyp = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_gyyp, "field 'll_fragment_me_gyyp'", LinearLayout.class);
    target.ll_fragment_me_dqbb = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_dqbb, "field 'll_fragment_me_dqbb'", LinearLayout.class);
    target.rl_fragment_msg = Utils.findRequiredViewAsType(source, R.id.rl_fragment_msg, "field 'rl_fragment_msg'", RelativeLayout.class);
    target.tv_msg_wd = Utils.findRequiredViewAsType(source, R.id.tv_msg_wd, "field 'tv_msg_wd'", TextView.class);
    target.iv_fragment_me_sqls = Utils.findRequiredViewAsType(source, R.id.iv_fragment_me_sqls, "field 'iv_fragment_me_sqls'", ImageView.class);
    target.ll_fragment_me_wdxq = Utils.findRequiredViewAsType(source, R.id.ll_fragment_me_wdxq, "field 'll_fragment_me_wdxq'", LinearLayout.class);
    target.tv_user_info_ws = Utils.findRequiredViewAsType(source, R.id.tv_user_info_ws, "field 'tv_user_info_ws'", TextView.class);
    target.tv_fragment_wdhy_msg = Utils.findRequiredViewAsType(source, R.id.tv_fragment_wdhy_msg, "field 'tv_fragment_wdhy_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a repeated call: the first unbind nulls this.target, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be collected while the fragment
    // object lives on. Any code that touches these fields after unbind sees null.
    target.scv_fragment_home = null;
    target.tv_fragmetn_dqbb = null;
    target.tv_user_zw = null;
    target.tv_user_name = null;
    target.riv_user_photo = null;
    target.iv_fragment_me_vip_img = null;
    target.iv_fragment_me_vip_msg = null;
    target.ll_fragment_me_wddd = null;
    target.ll_fragment_me_wdjm = null;
    target.ll_fragment_me_wdhd = null;
    target.ll_fragment_me_hyxq = null;
    target.ll_fragment_me_wdsc = null;
    target.ll_fragment_me_gyyp = null;
    target.ll_fragment_me_dqbb = null;
    target.rl_fragment_msg = null;
    target.tv_msg_wd = null;
    target.iv_fragment_me_sqls = null;
    target.ll_fragment_me_wdxq = null;
    target.tv_user_info_ws = null;
    target.tv_fragment_wdhy_msg = null;
  }
}
