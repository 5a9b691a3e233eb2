/*
 * Butter Knife binding for the project and funding form. Its two constructors resolve the
 * activity's eight view fields by id under a root view, which defaults to the window's decor view.
 * unbind nulls those same fields and the stored target, and it may be called only once per binding
 * instance.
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

public class ReleaseXmAndZjActivity_ViewBinding implements Unbinder {
  private ReleaseXmAndZjActivity target;

  public ReleaseXmAndZjActivity_ViewBinding(ReleaseXmAndZjActivity target) {
    // The decor view is the root for every lookup, so the content view must be inflated before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseXmAndZjActivity_ViewBinding(ReleaseXmAndZjActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is not under source or the view has another class. The quoted
    // name appears only in that error, which helps trace a layout that has lost an id.
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.et_activity_join_the_alliance_name = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_name, "field 'et_activity_join_the_alliance_name'", EditText.class);
    target.et_activity_join_the_alliance_phone = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_phone, "field 'et_activity_join_the_alliance_phone'", EditText.class);
    target.et_activity_join_the_alliance_szgs = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_szgs, "field 'et_activity_join_the_alliance_szgs'", EditText.class);
    target.et_activity_join_the_alliance_zw = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_zw, "field 'et_activity_join_the_alliance_zw'", EditText.class);
    // The description field is bound here even though the activity never prefills it; it is read
    // only when the form is submitted.
    target.et_activity_join_the_alliance_ms = Utils.findRequiredViewAsType(source, R.id.et_activity_join_the_alliance_ms, "field 'et_activity_join_the_alliance_ms'", EditText.class);
    target.btn_join_the_alliance_commit = Utils.findRequiredViewAsType(source, R.id.btn_join_the_alliance_commit, "field 'btn_join_the_alliance_commit'", Button.class);
  }

  @Override
  public void unbind() {
    ReleaseXmAndZjActivity target = this.target;
    // Guards against a double unbind; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means activity code running after unbind sees null views instead
    // of stale ones.
    target.rl_app_return = null;
    target.tv_activity_title = null;
    target.et_activity_join_the_alliance_name = null;
    target.et_activity_join_the_alliance_phone = null;
    target.et_activity_join_the_alliance_szgs = null;
    target.et_activity_join_the_alliance_zw = null;
    target.et_activity_join_the_alliance_ms = null;
    target.btn_join_the_alliance_commit = null;
  }
}
