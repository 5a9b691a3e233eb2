/*
 * Assigns HomeFragment's twelve view fields from the inflated home layout and clears them on
 * unbind. The constructor looks up each id in source and stores the view, typed as the field
 * declares, directly in the fragment. unbind drops its reference to the fragment first and then
 * nulls every field, so the fragment must not touch these views afterwards. A second unbind
 * throws.
 */
package com.pelmevex.app194772.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.view.diy.home.VpSwipeRefreshLayout;
import com.pelmevex.app194772.view.diy.listView.MYListView;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Custom view classes are checked as well: each lookup must find a view of the requested type
    // or a subtype, or the binding fails with an exception naming the field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.scv_fragment_home = Utils.findRequiredViewAsType(source, R.id.scv_fragment_home, "field 'scv_fragment_home'", MyScrollView.class);
    target.xbanner_banner = Utils.findRequiredViewAsType(source, R.id.xbanner_banner, "field 'xbanner_banner'", XBanner.class);
    target.mlv_ggandzx = Utils.findRequiredViewAsType(source, R.id.mlv_ggandzx, "field 'mlv_ggandzx'", MYListView.class);
    // The eight header LinearLayouts are bound one by one, so adding a header means adding both an
    // assignment here and a null reset in unbind.
    target.ll_head_rv_av_jrlm = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_jrlm, "field 'll_head_rv_av_jrlm'", LinearLayout.class);
    target.ll_head_rv_av_lmgg = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_lmgg, "field 'll_head_rv_av_lmgg'", LinearLayout.class);
    target.ll_head_rv_av_hdbm = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_hdbm, "field 'll_head_rv_av_hdbm'", LinearLayout.class);
    target.ll_head_rv_av_tgmf = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_tgmf, "field 'll_head_rv_av_tgmf'", LinearLayout.class);
    target.ll_head_rv_av_xwzx = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_xwzx, "field 'll_head_rv_av_xwzx'", LinearLayout.class);
    target.ll_head_rv_av_hyqy = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_hyqy, "field 'll_head_rv_av_hyqy'", LinearLayout.class);
    target.ll_head_rv_av_hyxq = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_hyxq, "field 'll_head_rv_av_hyxq'", LinearLayout.class);
    target.ll_head_rv_av_fzjg = Utils.findRequiredViewAsType(source, R.id.ll_head_rv_av_fzjg, "field 'll_head_rv_av_fzjg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields are reset, a repeated call throws at the check
    // above instead of resetting the fields twice.
    this.target = null;

    // Nulling every field releases the views, so the fragment holds no view references once its
    // view is gone; any field left out here would keep its old view.
    target.mSwipeRefreshLayout = null;
    target.scv_fragment_home = null;
    target.xbanner_banner = null;
    target.mlv_ggandzx = null;
    target.ll_head_rv_av_jrlm = null;
    target.ll_head_rv_av_lmgg = null;
    target.ll_head_rv_av_hdbm = null;
    target.ll_head_rv_av_tgmf = null;
    target.ll_head_rv_av_xwzx = null;
    target.ll_head_rv_av_hyqy = null;
    target.ll_head_rv_av_hyxq = null;
    target.ll_head_rv_av_fzjg = null;
  }
}
