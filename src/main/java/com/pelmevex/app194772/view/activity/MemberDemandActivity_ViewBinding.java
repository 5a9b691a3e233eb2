/*
 * Finds six views of a MemberDemandActivity by resource id, stores them in the activity's fields,
 * and sets those fields back to null on unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument constructor searches any root view it is
 * given. Each lookup throws if the id is missing or the view has a different type, so the layout
 * must contain all six views.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;

public class MemberDemandActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity. It is set to null by the first unbind, which marks
   * this binding as used up.
   */
  private MemberDemandActivity target;

  @UiThread
  public MemberDemandActivity_ViewBinding(MemberDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDemandActivity_ViewBinding(MemberDemandActivity target, View source) {
    this.target = target;

    // The lookups run top to bottom and stop at the first failure, so any fields after a missing
    // view stay unset.
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.ll_activity_release_member_demand_zxm = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_member_demand_zxm, "field 'll_activity_release_member_demand_zxm'", LinearLayout.class);
    target.ll_activity_release_member_demand_zzj = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_member_demand_zzj, "field 'll_activity_release_member_demand_zzj'", LinearLayout.class);
    target.ll_activity_release_member_demand_zgz = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_member_demand_zgz, "field 'll_activity_release_member_demand_zgz'", LinearLayout.class);
    target.ll_activity_release_member_demand_tgmf = Utils.findRequiredViewAsType(source, R.id.ll_activity_release_member_demand_tgmf, "field 'll_activity_release_member_demand_tgmf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDemandActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_app_return = null;
    target.tv_activity_title = null;
    target.ll_activity_release_member_demand_zxm = null;
    target.ll_activity_release_member_demand_zzj = null;
    target.ll_activity_release_member_demand_zgz = null;
    target.ll_activity_release_member_demand_tgmf = null;
  }
}
