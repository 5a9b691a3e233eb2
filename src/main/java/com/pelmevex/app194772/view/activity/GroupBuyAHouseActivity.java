/*
 * A form for a group house-purchase request. At creation the presenter fetches the member's
 * profile, and the reply (code 2) prefills the buyer name and phone. On commit, the fields are
 * checked in a fixed order and the first failure shows a toast and stops. Only a fully valid form
 * is sent through buyHouse, whose success (code 1) shows a message and closes the screen. Code 102
 * shows the presenter's error text.
 */
package com.pelmevex.app194772.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.GroupBuyAHouseAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IGroupBuyAHouseAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.inter.IGroupBuyAHouseAView;

/**
 * 功能：团购买房
 */
public class GroupBuyAHouseActivity extends BaseActivity implements View.OnClickListener, IGroupBuyAHouseAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.et_activity_g_b_a_h_xmmc)
    EditText et_activity_g_b_a_h_xmmc;
    @BindView(R.id.et_activity_g_b_a_h_lh)
    EditText et_activity_g_b_a_h_lh;
    @BindView(R.id.et_activity_g_b_a_h_dyfh)
    EditText et_activity_g_b_a_h_dyfh;
    @BindView(R.id.et_activity_g_b_a_h_gfrxm)
    EditText et_activity_g_b_a_h_gfrxm;
    @BindView(R.id.et_activity_g_b_a_h_gfrdh)
    EditText et_activity_g_b_a_h_gfrdh;
    @BindView(R.id.et_activity_g_b_a_h_xmxsryxm)
    EditText et_activity_g_b_a_h_xmxsryxm;
    @BindView(R.id.et_activity_g_b_a_h_xmxsrydh)
    EditText et_activity_g_b_a_h_xmxsrydh;
    @BindView(R.id.btn_activity_g_b_a_h_commit)
    Button btn_activity_g_b_a_h_commit;

    private IGroupBuyAHouseAPresenter mIGroupBuyAHouseAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_buy_a_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The member-info request starts as soon as the activity is created, before the user can
        // type, so its reply normally fills still-empty fields.
        mIGroupBuyAHouseAPresenter = new GroupBuyAHouseAPresenterImpl(this);
        //获取会员个人信息
        mIGroupBuyAHouseAPresenter.getMemberInfo();
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        btn_activity_g_b_a_h_commit.setOnClickListener(this);

        tv_activity_title.setText("团购买房");

    }

    @Override
    public <T> T request(int whichRequest) {
        return null;
    }

    @Override
    public <T> void response(T response, int whichRequest) {
        switch (whichRequest) {
            case 102:
                //请求失败
                ToastUtils.showShort(this, (String) response);
                break;
            case 2:
                //会员信息
                if (!TextUtils.isEmpty(((UserEntity.MemberInfoBean) response).getName()))
                    et_activity_g_b_a_h_gfrxm.setText(((UserEntity.MemberInfoBean) response).getName());
                if (!TextUtils.isEmpty(((UserEntity.MemberInfoBean) response).getPhone()))
                    et_activity_g_b_a_h_gfrdh.setText(((UserEntity.MemberInfoBean) response).getPhone());
                break;
            case 1:
                //提交成功
                ToastUtils.showShort(this, "信息提交成功");
                // Closing on success prevents the same form from being sent again.
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_activity_g_b_a_h_commit:
                // Order of checks: project name, building number, unit and room, buyer name, buyer
                // phone present, then buyer phone format. Only the first failing check is
                // reported.
                if (TextUtils.isEmpty(et_activity_g_b_a_h_xmmc.getText())) {
                    ToastUtils.showShort(this, "请输入意向购买项目名称");
                } else if (TextUtils.isEmpty(et_activity_g_b_a_h_lh.getText())) {
                    ToastUtils.showShort(this, "请输入项目意向楼号");
                } else if (TextUtils.isEmpty(et_activity_g_b_a_h_dyfh.getText())) {
                    ToastUtils.showShort(this, "请输入相应单元房号");
                } else if (TextUtils.isEmpty(et_activity_g_b_a_h_gfrxm.getText())) {
                    ToastUtils.showShort(this, "请输入购房人姓名");
                } else if (TextUtils.isEmpty(et_activity_g_b_a_h_gfrdh.getText())) {
                    ToastUtils.showShort(this, "请输入购房人电话");
                } else if (!Tool.isPhoneNum(et_activity_g_b_a_h_gfrdh.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的购房人电话");
                } else if (!TextUtils.isEmpty(et_activity_g_b_a_h_xmxsrydh.getText())) {
                    if (!Tool.isPhoneNum(et_activity_g_b_a_h_xmxsrydh.getText().toString())) {
                        ToastUtils.showShort(this, "请输入正确的销售人员电话");
                    } else {
                        //提交
                        mIGroupBuyAHouseAPresenter.buyHouse(
                                et_activity_g_b_a_h_xmmc.getText().toString(),
                                et_activity_g_b_a_h_lh.getText().toString(),
                                et_activity_g_b_a_h_dyfh.getText().toString(),
                                et_activity_g_b_a_h_gfrxm.getText().toString(),
                                et_activity_g_b_a_h_gfrdh.getText().toString(),
                                et_activity_g_b_a_h_xmxsryxm.getText().toString(),
                                et_activity_g_b_a_h_xmxsrydh.getText().toString()
                        );
                    }
                } else {
                    //提交
                    mIGroupBuyAHouseAPresenter.buyHouse(
                            et_activity_g_b_a_h_xmmc.getText().toString(),
                            et_activity_g_b_a_h_lh.getText().toString(),
                            et_activity_g_b_a_h_dyfh.getText().toString(),
                            et_activity_g_b_a_h_gfrxm.getText().toString(),
                            et_activity_g_b_a_h_gfrdh.getText().toString(),
                            et_activity_g_b_a_h_xmxsryxm.getText().toString(),
                            et_activity_g_b_a_h_xmxsrydh.getText().toString()
                    );
                }
                break;
        }
    }
}
