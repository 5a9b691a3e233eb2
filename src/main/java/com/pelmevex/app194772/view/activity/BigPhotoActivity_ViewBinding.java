/*
 * Binds BigPhotoActivity's pager, page counter and return button from its layout by id, and clears
 * them again on unbind, which throws if it is called a second time.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  private BigPhotoActivity target;

  public BigPhotoActivity_ViewBinding(BigPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigPhotoActivity_ViewBinding(BigPhotoActivity target, View source) {
    this.target = target;

    target.vp_activity_big_photo = Utils.findRequiredViewAsType(source, R.id.vp_activity_big_photo, "field 'vp_activity_big_photo'", ViewPager.class);
    target.tv_activity_big_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_big_photo_num, "field 'tv_activity_big_photo_num'", TextView.class);
    // The field rl_app_title_return is bound to the view whose id is rl_app_return. Every lookup
    // throws IllegalStateException when its id is missing or the view has another type.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_title_return'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BigPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_activity_big_photo = null;
    target.tv_activity_big_photo_num = null;
    target.rl_app_title_return = null;
  }
}
