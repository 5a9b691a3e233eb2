/*
 * Binds MyMemberActivity's annotated view fields by looking up each id in a view tree and
 * assigning the typed result. unbind() nulls them all again. The binder holds the activity as
 * target until unbind clears it.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;

public class MyMemberActivity_ViewBinding implements Unbinder {
  private MyMemberActivity target;

  /**
   * Binds against the activity window's decor view, so every id must be present in the inflated
   * layout.
   */
  public MyMemberActivity_ViewBinding(MyMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMemberActivity_ViewBinding(MyMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the field in the message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.iv_m_n_img_s = Utils.findRequiredViewAsType(source, R.id.iv_m_n_img_s, "field 'iv_m_n_img_s'", ImageView.class);
    target.iv_m_n_img_b = Utils.findRequiredViewAsType(source, R.id.iv_m_n_img_b, "field 'iv_m_n_img_b'", ImageView.class);
    target.tv_m_n_msg = Utils.findRequiredViewAsType(source, R.id.tv_m_n_msg, "field 'tv_m_n_msg'", TextView.class);
    target.btn_m_n_xf = Utils.findRequiredViewAsType(source, R.id.btn_m_n_xf, "field 'btn_m_n_xf'", Button.class);
    target.riv_user_photo = Utils.findRequiredViewAsType(source, R.id.riv_user_photo, "field 'riv_user_photo'", RoundImageView.class);
    target.tv_m_n_name = Utils.findRequiredViewAsType(source, R.id.tv_m_n_name, "field 'tv_m_n_name'", TextView.class);
    target.tv_m_n_jlb = Utils.findRequiredViewAsType(source, R.id.tv_m_n_jlb, "field 'tv_m_n_jlb'", TextView.class);
    target.tv_m_n_end_time = Utils.findRequiredViewAsType(source, R.id.tv_m_n_end_time, "field 'tv_m_n_end_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMemberActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_title = null;
    target.tv_activity_right_text = null;
    target.rl_app_return = null;
    target.iv_m_n_img_s = null;
    target.iv_m_n_img_b = null;
    target.tv_m_n_msg = null;
    target.btn_m_n_xf = null;
    target.riv_user_photo = null;
    target.tv_m_n_name = null;
    target.tv_m_n_jlb = null;
    target.tv_m_n_end_time = null;
  }
}
