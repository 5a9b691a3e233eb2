/*
 * Serves one publishing form for several kinds of requests, chosen by the "type" intent extra, and
 * sends the entries through an IMemberServiceReleaseOrderAllAPresenter. initEvent maps that extra
 * to demandType and the title, relabels or hides fields for two kinds, then wires the clicks and
 * the description counter. commitData validates the fields that apply to the chosen kind and calls
 * commitDataInfo, which opens a loading dialog and picks one of two saveDemandInfo overloads.
 * Results come back through response, which closes the dialog and either confirms and finishes or
 * toasts the returned message.
 */
package com.pelmevex.app194772.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.presenter.impl.MemberServiceReleaseOrderAllAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberServiceReleaseOrderAllAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.inter.IMemberServiceReleaseOrderAllAView;

/**
 * 发布订单信息
 * 
 */
public class MemberServiceReleaseOrderAllActivity extends BaseActivity implements
    View.OnClickListener, IMemberServiceReleaseOrderAllAView {

  @BindView(R.id.tv_activity_title)
  TextView tv_activity_title;
  @BindView(R.id.rl_app_return)
  RelativeLayout rl_app_return;
  @BindView(R.id.et_include_description)
  EditText et_include_description;
  @BindView(R.id.tv_include_description_num)
  TextView tv_include_description_num;
  @BindView(R.id.et_m_s_r_order_type_gs)
  EditText et_m_s_r_order_type_gs;
  @BindView(R.id.et_m_s_r_order_type_zw)
  EditText et_m_s_r_order_type_zw;
  @BindView(R.id.et_m_s_r_order_type_name)
  EditText et_m_s_r_order_type_name;
  @BindView(R.id.et_m_s_r_order_type_phone)
  EditText et_m_s_r_order_type_phone;
  @BindView(R.id.btn_join_the_alliance_commit)
  Button btn_join_the_alliance_commit;
  /**
   * Label beside et_m_s_r_order_type_gs, retitled for the "wyzp" and "wyqz" kinds.
   */
  @BindView(R.id.tv_m_s_r_order_type_gs_key)
  TextView tv_m_s_r_order_type_gs_key;
  @BindView(R.id.tv_m_s_r_order_type_zw_key)
  TextView tv_m_s_r_order_type_zw_key;
  /**
   * Hidden only for the "wyqz" kind.
   */
  @BindView(R.id.ll_m_s_r_order_all_hide)
  LinearLayout ll_m_s_r_order_all_hide;

  /**
   * Set only in commitDataInfo, so it stays null until a submit passes validation.
   */
  Dialog mDialog;
  private IMemberServiceReleaseOrderAllAPresenter mIMemberServiceReleaseOrderAllAPresenter;
  /**
   * Stays empty when the extra is absent or unknown; such a launch takes the general branch in
   * commitData and sends "" as the type.
   */
  String demandType = "";

  @Override
  protected int getLayout() {
    return R.layout.activity_m_s_release_order_all;
  }

  @Override
  protected void initEvent() {


    btn_join_the_alliance_commit.setOnClickListener(this);
    rl_app_return.setOnClickListener(this);
    mIMemberServiceReleaseOrderAllAPresenter =
        new MemberServiceReleaseOrderAllAPresenterImpl(this);
    // The null check comes first because a switch on a null String throws NullPointerException.
    if (getIntent().getStringExtra("type") != null) {
      String stringExtra = getIntent().getStringExtra("type");
      // Each known value sets demandType and the title, e.g. "rzgx" gives "2"; any other value
      // keeps the labels and hints from the layout.
      switch (stringExtra) {
        case "zbcg": //发布招标采购
          demandType = "0";
          tv_activity_title.setText("发布招标采购信息");
          break;
        case "tdgx": //土地供讯
          demandType = "5";
          tv_activity_title.setText("发布土地推荐信息");
          break;
        case "rzgx": //融资供讯
          demandType = "2";
          tv_activity_title.setText("发布融资供需信息");
          break;
        case "wyzp": //人才招聘
          demandType = "3";
          tv_activity_title.setText("发布招聘信息");
          tv_m_s_r_order_type_gs_key.setText("公司名称");
          tv_m_s_r_order_type_zw_key.setText("招聘岗位");
          et_m_s_r_order_type_gs.setHint("请输入招聘公司名称");
          et_m_s_r_order_type_zw.setHint("请输入招聘岗位");
          break;
        // The company field is reused for an email address here, and the hidden group drops out of
        // the form.
        case "wyqz": //求职员工
          demandType = "1";
          tv_activity_title.setText("发布求职信息");
          ll_m_s_r_order_all_hide.setVisibility(View.GONE);
          tv_m_s_r_order_type_gs_key.setText("电子邮箱");
          et_m_s_r_order_type_gs.setHint("请输入电子邮箱");
          break;
        case "cptx": //产品推销
          demandType = "7";
          tv_activity_title.setText("发布产品推销信息");
          break;
        case "ywtx": //业务推销
          demandType = "6";
          tv_activity_title.setText("发布业务推销信息");
          break;
        default:
          break;
      }
    }

    et_include_description.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          tv_include_description_num.setText(s.length() + "/100");
        } else {
          tv_include_description_num.setText("0/100");
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_app_return:
        finish();
        break;
      case R.id.btn_join_the_alliance_commit:
        //提交数据
        commitData();
        break;
    }
  }

  /**
   * 提交数据
   */
  private void commitData() {
    // Contact name and phone are checked for every kind first; then demandType picks the rest. "3"
    // needs company and position, "1" needs an email in et_m_s_r_order_type_gs that passes
    // Tool.isEmail, and any other value needs company and position with contact wording. Each path
    // also requires the description, and only the first failing check shows a toast.
    if (et_m_s_r_order_type_name.getText().length() < 1) {
      Toast.makeText(this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
    } else if (et_m_s_r_order_type_phone.getText().length() < 1) {
      Toast.makeText(this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
    } else if (!Tool.isPhoneNum(et_m_s_r_order_type_phone.getText().toString())) {
      Toast.makeText(this, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
    } else if (demandType.equals("3")) {
      if (et_m_s_r_order_type_gs.getText().length() < 1) {
        Toast.makeText(this, "请输入招聘公司名称", Toast.LENGTH_SHORT).show();
      } else if (et_m_s_r_order_type_zw.getText().length() < 1) {
        Toast.makeText(this, "请输入招聘岗位", Toast.LENGTH_SHORT).show();
      } else if (et_include_description.getText().length() < 1) {
        Toast.makeText(this, "请输入需求简述", Toast.LENGTH_SHORT).show();
      } else {
        commitDataInfo();
      }
    } else if (demandType.equals("1")) {
      if (et_m_s_r_order_type_gs.getText().length() < 1) {
        Toast.makeText(this, "请输入电子邮箱", Toast.LENGTH_SHORT).show();
      } else if (!Tool.isEmail(et_m_s_r_order_type_gs.getText().toString().trim())) {
        Toast.makeText(this, "请输入正确的电子邮箱", Toast.LENGTH_SHORT).show();
      } else if (et_include_description.getText().length() < 1) {
        Toast.makeText(this, "请输入需求简述", Toast.LENGTH_SHORT).show();
      } else {
        commitDataInfo();
      }
    } else {
      if (et_m_s_r_order_type_gs.getText().length() < 1) {
        Toast.makeText(this, "请输入联系人所在公司", Toast.LENGTH_SHORT).show();
      } else if (et_m_s_r_order_type_zw.getText().length() < 1) {
        Toast.makeText(this, "请输入联系人公司职位", Toast.LENGTH_SHORT).show();
      } else if (et_include_description.getText().length() < 1) {
        Toast.makeText(this, "请输入需求简述", Toast.LENGTH_SHORT).show();
      } else {
        commitDataInfo();
      }
    }
  }

  private void commitDataInfo() {
    mDialog = DialogUtil.createLoadingDialog(this, "提交中...");
    // Kind "1" uses the five-argument overload without the position field, matching its shortened
    // form; every other kind sends the position as well.
    if (demandType.equals("1")) {
      mIMemberServiceReleaseOrderAllAPresenter.saveDemandInfo(demandType,
          et_m_s_r_order_type_name.getText().toString(),
          et_m_s_r_order_type_phone.getText().toString(),
          et_m_s_r_order_type_gs.getText().toString(),
          et_include_description.getText().toString());
    } else {
      mIMemberServiceReleaseOrderAllAPresenter.saveDemandInfo(demandType,
          et_m_s_r_order_type_name.getText().toString(),
          et_m_s_r_order_type_phone.getText().toString(),
          et_m_s_r_order_type_gs.getText().toString(),
          et_m_s_r_order_type_zw.getText().toString(),
          et_include_description.getText().toString());
    }
  }

  @Override
  public <T> void response(T t, int what) {
    // Code 1 closes the loading dialog and shows the confirmation. Codes 102 (refused or failed)
    // and 1022 (timed out) close it and show t, which must be a String.
    switch (what) {
      case 1:
        // Guards against a response arriving before any submit has opened a dialog.
        if (mDialog != null) {
          DialogUtil.closeDialog(mDialog);
        }
        showCommitYes();
        break;
      case 1022:
      case 102:
        if (mDialog != null) {
          DialogUtil.closeDialog(mDialog);
        }
        // t must be a String here or the cast throws ClassCastException.
        ToastUtils.showShort(this, (String) t);
        break;
      default:
        break;
    }
  }

  @Override
  public <T> T request(int what) {
    // Returns null: this screen supplies nothing to the presenter on request.
    return null;
  }

  /**
   * 提交成功提示，确认后关闭页面
   */
  private void showCommitYes() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
    View view = View.inflate(mContext, R.layout.dialog_member_service_commit_yes, null);
    builder.setView(view);
    final AlertDialog dialog = builder.create();
    TextView tv_dialog = (TextView) view.findViewById(R.id.tv_dialog_vip_xf_name);
    tv_dialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        MemberServiceReleaseOrderAllActivity.this.finish();
      }
    });
    // Not cancelable, so only the text-view click above closes the box, and that click also
    // finishes the activity.
    dialog.setCancelable(false);
    dialog.show();
  }
}
