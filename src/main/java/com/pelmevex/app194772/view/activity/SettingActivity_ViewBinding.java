/*
 * Butter Knife binding for the settings screen. The constructor resolves seven views by id and
 * assigns them to the activity's fields, and unbind nulls all seven and then rejects any further
 * call.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Field names here differ from their ids: rl_app_title_return binds R.id.rl_app_return and
    // tv_app_title_title binds R.id.tv_activity_title. The quoted name is the field name, used
    // only in the error thrown when a view is missing or has the wrong type.
    target.rl_app_title_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_title_return'", RelativeLayout.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_app_title_title'", TextView.class);
    target.tv_fragment_me_version = Utils.findRequiredViewAsType(source, R.id.tv_fragment_me_version, "field 'tv_fragment_me_version'", TextView.class);
    target.btn_fragment_me_exit_user = Utils.findRequiredViewAsType(source, R.id.btn_fragment_me_exit_user, "field 'btn_fragment_me_exit_user'", Button.class);
    target.rl_activity_setting_ys = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_ys, "field 'rl_activity_setting_ys'", RelativeLayout.class);
    target.rl_activity_setting_fw = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_fw, "field 'rl_activity_setting_fw'", RelativeLayout.class);
    target.rl_activity_setting_zhzx = Utils.findRequiredViewAsType(source, R.id.rl_activity_setting_zhzx, "field 'rl_activity_setting_zhzx'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first; the local copy is then used to null each view field.
    this.target = null;

    target.rl_app_title_return = null;
    target.tv_app_title_title = null;
    target.tv_fragment_me_version = null;
    target.btn_fragment_me_exit_user = null;
    target.rl_activity_setting_ys = null;
    target.rl_activity_setting_fw = null;
    target.rl_activity_setting_zhzx = null;
  }
}
