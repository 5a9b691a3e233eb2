/*
 * Binds the fifteen annotated views of DemandInfoActivity. The constructor looks up each id in the
 * source view and assigns it to the matching activity field. unbind nulls the same fields and may
 * be called only once. The activity's fields are usable only between construction and unbind.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;
import com.stx.xhb.xbanner.XBanner2;

public class DemandInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private DemandInfoActivity target;

  public DemandInfoActivity_ViewBinding(DemandInfoActivity target) {
    // Searches the activity window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DemandInfoActivity_ViewBinding(DemandInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class. The quoted field name
    // is used in that error message.
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
    target.rl_app_return = Utils.findRequiredViewAsType(source, R.id.rl_app_return, "field 'rl_app_return'", RelativeLayout.class);
    target.rl_activity_demand_info_lbt_all = Utils.findRequiredViewAsType(source, R.id.rl_activity_demand_info_lbt_all, "field 'rl_activity_demand_info_lbt_all'", RelativeLayout.class);
    target.rl_activity_demand_info_jy_all = Utils.findRequiredViewAsType(source, R.id.rl_activity_demand_info_jy_all, "field 'rl_activity_demand_info_jy_all'", RelativeLayout.class);
    target.xbn_demand_info = Utils.findRequiredViewAsType(source, R.id.xbn_demand_info, "field 'xbn_demand_info'", XBanner2.class);
    target.tv_demand_info_lbt_num = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_lbt_num, "field 'tv_demand_info_lbt_num'", TextView.class);
    target.tv_demand_info_title = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_title, "field 'tv_demand_info_title'", TextView.class);
    target.tv_demand_info_msg_1 = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_msg_1, "field 'tv_demand_info_msg_1'", TextView.class);
    target.tv_demand_info_msg_2 = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_msg_2, "field 'tv_demand_info_msg_2'", TextView.class);
    target.tv_demand_info_msg_3 = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_msg_3, "field 'tv_demand_info_msg_3'", TextView.class);
    target.tv_demand_info_msg_4 = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_msg_4, "field 'tv_demand_info_msg_4'", TextView.class);
    target.tv_demand_info_de_key = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_de_key, "field 'tv_demand_info_de_key'", TextView.class);
    target.tv_demand_info_de_value = Utils.findRequiredViewAsType(source, R.id.tv_demand_info_de_value, "field 'tv_demand_info_de_value'", TextView.class);
    target.criv_demand_infoimg = Utils.findRequiredViewAsType(source, R.id.criv_demand_infoimg, "field 'criv_demand_infoimg'", CustomRoundAngleImageView.class);
    target.rl_app_title_right = Utils.findRequiredViewAsType(source, R.id.rl_app_title_right, "field 'rl_app_title_right'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DemandInfoActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable while its fields are cleared below.
    this.target = null;

    // After this, any activity code that touches these fields sees null, so views must not be used
    // once unbind has run.
    target.tv_activity_title = null;
    target.rl_app_return = null;
    target.rl_activity_demand_info_lbt_all = null;
    target.rl_activity_demand_info_jy_all = null;
    target.xbn_demand_info = null;
    target.tv_demand_info_lbt_num = null;
    target.tv_demand_info_title = null;
    target.tv_demand_info_msg_1 = null;
    target.tv_demand_info_msg_2 = null;
    target.tv_demand_info_msg_3 = null;
    target.tv_demand_info_msg_4 = null;
    target.tv_demand_info_de_key = null;
    target.tv_demand_info_de_value = null;
    target.criv_demand_infoimg = null;
    target.rl_app_title_right = null;
  }
}
