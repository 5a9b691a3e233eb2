/*
 * Form screen that loads a member's details, lets the user pick a branch, and submits an order for
 * payment. initEvent maps the "type" extra to flag ("xf" gives "2", otherwise "1") and asks the
 * presenter for member info; for "sq" it also asks for the branch list. The presenter answers
 * through response, keyed by request id: 1 fills the form and sets feeId and lmjgAndfzStr, 2
 * builds the branch popup, 3 opens payment, and 102 shows a message. Submitting sends feeId,
 * lmjgAndfzStr, flag and orderSource to createOrder.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.FzjgAdapter;
import com.pelmevex.app194772.adapter.FzjgAdapter2;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.entity.XiaLaEntity;
import com.pelmevex.app194772.presenter.impl.ApplyDirectorAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IApplyDirectorAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.popup.CommonPopupWindow;
import com.pelmevex.app194772.view.inter.IApplyDirectorAView;

import java.util.ArrayList;
import java.util.List;

public class ApplyDirectorActivity extends BaseActivity
    implements View.OnClickListener, IApplyDirectorAView {

  @BindView(R.id.rl_app_return)
  RelativeLayout rl_app_return;
  @BindView(R.id.tv_activity_title)
  TextView tv_activity_title;
  @BindView(R.id.tv_activity_right_text)
  TextView tv_activity_right_text;
  @BindView(R.id.et_activity_join_the_alliance_name)
  EditText et_activity_join_the_alliance_name;
  @BindView(R.id.et_activity_join_the_alliance_szgs)
  EditText et_activity_join_the_alliance_szgs;
  @BindView(R.id.et_activity_join_the_alliance_zw)
  EditText et_activity_join_the_alliance_zw;
  @BindView(R.id.tv_activity_join_the_alliance_fzjg)
  TextView tv_activity_join_the_alliance_fzjg;
  @BindView(R.id.tv_activity_join_the_alliance_lx)
  TextView tv_activity_join_the_alliance_lx;
  @BindView(R.id.tv_activity_join_the_alliance_lb)
  TextView tv_activity_join_the_alliance_lb;
  @BindView(R.id.tv_activity_join_the_alliance_hf)
  TextView tv_activity_join_the_alliance_hf;

  @BindView(R.id.btn_join_the_alliance_commit)
  Button btn_join_the_alliance_commit; // 提交按钮
  @BindView(R.id.activity_popup)
  View activityPopup;

  @BindView(R.id.ll_activity_join_the_alliance_fzjg)
  LinearLayout ll_activity_join_the_alliance_fzjg; // 分支机构选择

  @BindView(R.id.tv_activity_join_the_alliance_phone)
  TextView tv_activity_join_the_alliance_phone; // 手机号码

  /**
   * The two lists, their adapters and the popup are created in initPopupWindowFzjg; win_fzjg is
   * assigned only when the popup is opened.
   */
  ListView lv_double_list_1;
  ListView lv_double_list_2;
  FzjgAdapter fzjgAdapter;
  FzjgAdapter2 fzjgAdapter2;
  CommonPopupWindow window_fzjg;
  PopupWindow win_fzjg;

  private IApplyDirectorAPresenter mIApplyDirectorAPresenter;

  /**
   * Format is "organization id,branch id", for example "5,12". It is empty when the member has no
   * branch and none was picked, and it is passed unchanged to createOrder.
   */
  private String lmjgAndfzStr = ""; // 联盟机构和分支机构 id集合

  /**
   * Set from getOrderServiceId when member info arrives (request 1); stays "" if submit is tapped
   * before that.
   */
  private String feeId = ""; // 会费标准id
  private String flag = "1"; // 1=申请，2=续费
  String type = "";
  UserEntity.MemberInfoBean memberInfoBean;
  /**
   * No shown code changes this, so createOrder always receives "1" as orderSource.
   */
  String orderSource = "1";
  @BindView(R.id.tv_activity_join_the_alliance_sqjb)
  TextView tv_activity_join_the_alliance_sqjb;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_apply_director;
  }

  @Override
  protected void initEvent() {

    tv_activity_right_text.setText("会费标准");
    tv_activity_right_text.setVisibility(View.GONE);
    tv_activity_title.setText("申请理事");
    rl_app_return.setOnClickListener(this); //设置返回

    tv_activity_right_text.setOnClickListener(this); //会费标准
    btn_join_the_alliance_commit.setOnClickListener(this); // 提交按钮

    // The intent must carry "type", because type.equals is called on it just below. Values other
    // than "xf" and "sq" keep flag at "1" and never load the branch list.
    type = getIntent().getStringExtra("type");
    ll_activity_join_the_alliance_fzjg.setOnClickListener(this);

    mIApplyDirectorAPresenter = new ApplyDirectorAPresenterImpl(ApplyDirectorActivity.this);
    if (type.equals("xf")) {
      flag = "2";
    } else if (type.equals("sq")) {
      // Only "sq" requests the branch list, which returns as request 2 and is the only path that
      // builds the branch popup.
      mIApplyDirectorAPresenter.selectType();
      flag = "1";
    }
    // The member info for this flag returns as request 1 and fills the form.
    mIApplyDirectorAPresenter.getUserMemberInfo(flag);
  }

  @Override
  public <T> T request(int id) {
    return null;
  }

  @Override
  public <T> void response(T data, int requestId) {
    switch (requestId) {
      case 1:
        memberInfoBean = (UserEntity.MemberInfoBean) data;
        initDataViewBind(memberInfoBean);
        break;
      case 2:
        XiaLaEntity bean = (XiaLaEntity) data;
        initPopupWindowFzjg(bean);
        break;
      case 3:

        String orderNo = (String) data;
        Intent intent = new Intent(this, GoPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", "jrlmAndsqls");
        intent.putExtra("xxPay", "yes");
        startActivity(intent);
        // Registers this screen with BaseApplication after starting payment. The "jrlmAndsqls"
        // type is the value AppPayResult checks to label its next button and open
        // MyJoinInActivity.
        BaseApplication.addActivity(this);
        break;
      case 102:
        String errorMsg = (String) data;
        ToastUtils.showShort(ApplyDirectorActivity.this, errorMsg);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_app_return:
        finish();
        break;
      case R.id.tv_activity_right_text:
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("baseUrl", Constants.HFBZ_URL);
        intent.putExtra("title", "会费标准");
        intent.putExtra("showShare", "no");
        startActivity(intent);
        break;
      case R.id.btn_join_the_alliance_commit: // 提交按钮的点击
        // No local check runs before the order is created; an order number comes back as request 3
        // and a message as 102.
        mIApplyDirectorAPresenter.createOrder(feeId, lmjgAndfzStr, flag, orderSource);

        break;
      case R.id.ll_activity_join_the_alliance_fzjg: // 分支机构选择
        if(type.equals("xf")){//如果是续费就不能添加
          return;
        }
        // window_fzjg exists only after the branch list arrives (request 2), and that list is
        // requested only for "sq". Until it arrives the tap does nothing.
        if (type.equals("sq") && window_fzjg != null) {
          openPopupWindowLxrTzqy1();
        }
        break;
    }
  }

  List<XiaLaEntity.OrganizationListBean.AreaListBean> dataBeanList;

  //  分支机构和联盟机构的选择弹框
  private void initPopupWindowFzjg(final XiaLaEntity bean) {
    // The popup is full width and half the screen height, for example 960 pixels on a
    // 1920-pixel-tall display.
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    int height = dm.heightPixels;

    window_fzjg =
        new CommonPopupWindow(ApplyDirectorActivity.this, R.layout.popup_double_list, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.5)) {
          @Override
          protected void initView() {
            View view = getContentView();
            lv_double_list_1 = (ListView) view.findViewById(R.id.lv_double_list_1);
            lv_double_list_2 = (ListView) view.findViewById(R.id.lv_double_list_2);

            // The left list shows every organization, and the right list starts with the first
            // organization's areas, so the list must hold at least one organization.
            fzjgAdapter = new FzjgAdapter((ArrayList) bean.getOrganizationList(), ApplyDirectorActivity.this);
            lv_double_list_1.setAdapter(fzjgAdapter);

            fzjgAdapter2 = new FzjgAdapter2((ArrayList) bean.getOrganizationList().get(0).getAreaList(), ApplyDirectorActivity.this);
            lv_double_list_2.setAdapter(fzjgAdapter2);
          }

          @Override
          protected void initEvent() {

            // 设置右侧listview的监听
            lv_double_list_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_activity_join_the_alliance_fzjg.setText(bean.getOrganizationList().get(0).getAreaList().get(position).getCommittee_name());
                fzjgAdapter.setCheckItem(0);
                fzjgAdapter2.setCheckItem(position);

                // For example, an area with organization_id 5 and id 12 gives "5,12".
                lmjgAndfzStr =
                    bean.getOrganizationList().get(0).getAreaList().get(position).getOrganization_id()
                        + ","
                        + bean.getOrganizationList().get(0).getAreaList().get(position).getId();
                // win_fzjg is assigned in openPopupWindowLxrTzqy1 before the popup is shown, so it
                // is set whenever a row can be tapped.
                win_fzjg.dismiss();
              }
            });

            // 设置左侧listview的监听
            lv_double_list_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fzjgAdapter.setCheckItem(position);
                // A new right-hand adapter replaces the old one, so fzjgAdapter2 and the checked
                // row now refer to the tapped organization's areas.
                fzjgAdapter2 = new FzjgAdapter2((ArrayList) bean.getOrganizationList().get(position).getAreaList(), ApplyDirectorActivity.this);
                lv_double_list_2.setAdapter(fzjgAdapter2);

                // dataBeanList keeps the tapped organization's areas, so the listener below
                // resolves positions against the list now on screen.
                dataBeanList = bean.getOrganizationList().get(position).getAreaList();
                lv_double_list_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    fzjgAdapter2.setCheckItem(position);
                    tv_activity_join_the_alliance_fzjg.setText(dataBeanList.get(position).getCommittee_name());
                    lmjgAndfzStr = dataBeanList.get(position).getOrganization_id() + "," + dataBeanList.get(position).getId();
                    win_fzjg.dismiss();
                  }
                });
              }
            });
          }

          @Override
          protected void initWindow() {
            super.initWindow();
            // Undoes the dimming that openPopupWindowLxrTzqy1 applies, however the popup is
            // closed, whether by a row tap or outside it.
            getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
              @Override
              public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                WindowManager.LayoutParams lp = ApplyDirectorActivity.this.getWindow().getAttributes();
                lp.alpha = 1.0f;
                ApplyDirectorActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ApplyDirectorActivity.this.getWindow().setAttributes(lp);
              }
            });
          }
        };
  }

  private void openPopupWindowLxrTzqy1() {
    Tool.hideKeyboard2(this, ll_activity_join_the_alliance_fzjg);
    // win_fzjg must be assigned here, before the popup is shown, because the row listeners dismiss
    // through it.
    win_fzjg = window_fzjg.getPopupWindow();
    win_fzjg.setAnimationStyle(R.style.animTranslate);
    window_fzjg.showAtLocation(activityPopup, Gravity.BOTTOM, 0, 0);

    // 设置popupWindow显示的时候，外部地区变暗
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // The window is dimmed to 0.3 alpha while the popup is open; the dismiss listener restores it
    // to 1.0.
    lp.alpha = 0.3f;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }

  private void initDataViewBind(UserEntity.MemberInfoBean bean) {

    et_activity_join_the_alliance_name.setText(bean.getName());
    et_activity_join_the_alliance_szgs.setText(bean.getCompany());
    et_activity_join_the_alliance_zw.setText(bean.getPosition());
    tv_activity_join_the_alliance_phone.setText(bean.getPhone());
    tv_activity_join_the_alliance_fzjg.setText(bean.getCommitteeText());
    tv_activity_join_the_alliance_lx.setText(bean.getTypeText());
    tv_activity_join_the_alliance_lb.setText(bean.getCategoryText());
    // The fee is shown with a per-year suffix, for example 500 becomes "500元/年".
    tv_activity_join_the_alliance_hf.setText(bean.getFee() + "元/年");

    // Both ids are needed to preselect a branch. If either is missing, the prompt text is shown
    // and lmjgAndfzStr is cleared, so a branch has to be picked from the popup, which exists only
    // for "sq".
    if (!TextUtils.isEmpty(bean.getOrganizationId()) && !TextUtils.isEmpty(bean.getCommitteeId())) {
      lmjgAndfzStr = bean.getOrganizationId() + "," + bean.getCommitteeId();
    } else {
      tv_activity_join_the_alliance_fzjg.setText("请选择分支机构");
      lmjgAndfzStr = "";
    }
    feeId = bean.getOrderServiceId();
  }
}
