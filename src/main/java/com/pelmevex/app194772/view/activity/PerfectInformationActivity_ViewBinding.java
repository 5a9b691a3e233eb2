/*
 * Binds the twelve annotated views of PerfectInformationActivity by id with ButterKnife's Utils.
 * Utils casts each view to its field's type and fails when an id is missing from the layout.
 * unbind nulls the same twelve fields; the target reference is cleared first, so a second call
 * throws IllegalStateException.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // The one-argument form looks views up from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target, View source) {
    this.target = target;

    target.tv_activity_right_text = Utils.findRequiredViewAsType(source, R.id.tv_activity_right_text, "field 'tv_activity_right_text'", TextView.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.iv_app_title_left_return = Utils.findRequiredViewAsType(source, R.id.iv_app_title_left_return, "field 'iv_app_title_left_return'", ImageView.class);
    // The avatar is bound as RoundImageView, so the view declared under this id in the layout must
    // be of that class for the cast to succeed.
    target.riv_perfect_information_photo = Utils.findRequiredViewAsType(source, R.id.riv_perfect_information_photo, "field 'riv_perfect_information_photo'", RoundImageView.class);
    target.ll_activity_perfect_information_sex = Utils.findRequiredViewAsType(source, R.id.ll_activity_perfect_information_sex, "field 'll_activity_perfect_information_sex'", LinearLayout.class);
    target.ll_activity_perfect_information_sr = Utils.findRequiredViewAsType(source, R.id.ll_activity_perfect_information_sr, "field 'll_activity_perfect_information_sr'", LinearLayout.class);
    target.btn_activity_perfect_information_commit = Utils.findRequiredViewAsType(source, R.id.btn_activity_perfect_information_commit, "field 'btn_activity_perfect_information_commit'", Button.class);
    target.et_activity_perfect_information_name = Utils.findRequiredViewAsType(source, R.id.et_activity_perfect_information_name, "field 'et_activity_perfect_information_name'", EditText.class);
    target.et_activity_perfect_information_gs = Utils.findRequiredViewAsType(source, R.id.et_activity_perfect_information_gs, "field 'et_activity_perfect_information_gs'", EditText.class);
    target.et_activity_join_the_alliance_zw = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_zw, "field 'et_activity_join_the_alliance_zw'", EditText.class);
    target.tv_activity_perfect_information_sex = Utils.findRequiredViewAsType(source, R.id.tv_activity_perfect_information_sex, "field 'tv_activity_perfect_information_sex'", TextView.class);
    target.tv_activity_perfect_information_sr = Utils.findRequiredViewAsType(source, R.id.tv_activity_perfect_information_sr, "field 'tv_activity_perfect_information_sr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // Throwing here makes a repeated unbind fail loudly instead of nulling fields on a target that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any click handler or callback on the activity that still runs
    // would read null views.
    target.tv_activity_right_text = null;
    target.tv_activity_title = null;
    target.iv_app_title_left_return = null;
    target.riv_perfect_information_photo = null;
    target.ll_activity_perfect_information_sex = null;
    target.ll_activity_perfect_information_sr = null;
    target.btn_activity_perfect_information_commit = null;
    target.et_activity_perfect_information_name = null;
    target.et_activity_perfect_information_gs = null;
    target.et_activity_join_the_alliance_zw = null;
    target.tv_activity_perfect_information_sex = null;
    target.tv_activity_perfect_information_sr = null;
  }
}
