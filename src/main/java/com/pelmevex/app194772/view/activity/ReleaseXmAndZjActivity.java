/*
 * Collects a project-seeking or funding-seeking request: contact name, phone, company, position
 * and a short description. initEvent reads the intent's "type" extra, where "zxm" sets the title
 * and type "0" and "zzj" sets type "2". It then wires the clicks, creates the presenter and asks
 * it for member info. The presenter replies through response(tag), where tag 1 prefills four
 * fields, tag 2 shows the message and closes, and tag 102 shows a failure. Submitting passes the
 * chosen type plus five field values to the presenter.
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
import com.pelmevex.app194772.presenter.impl.ReleaseXmAndZjAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IReleaseXmAndZjAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.inter.IReleaseXmAndZjAView;

public class ReleaseXmAndZjActivity extends BaseActivity implements View.OnClickListener,IReleaseXmAndZjAView {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.et_activity_join_the_alliance_name)
    EditText et_activity_join_the_alliance_name;
    @BindView(R.id.et_activity_join_the_alliance_phone)
    EditText et_activity_join_the_alliance_phone;
    @BindView(R.id.et_activity_join_the_alliance_szgs)
    EditText et_activity_join_the_alliance_szgs;
    @BindView(R.id.et_activity_join_the_alliance_zw)
    EditText et_activity_join_the_alliance_zw;
    @BindView(R.id.et_activity_join_the_alliance_ms)
    EditText et_activity_join_the_alliance_ms;
    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;

    /**
     * 参数
     */
    private String type;

    /**
     * Presenter
     */
    private IReleaseXmAndZjAPresenter mIReleaseXmAndZjAPresenter;

    /**
     * Activity初始化创建
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return://返回
                finish();
                break;
            case R.id.btn_join_the_alliance_commit://提交信息
                // Checks run in order and stop at the first failure with one toast. Only the phone
                // gets a format check; company, position and description need only be non-empty,
                // and whitespace-only text counts as non-empty.
                if (TextUtils.isEmpty(et_activity_join_the_alliance_name.getText())) {
                    ToastUtils.showShort(this, "请输入联系人姓名");
                } else if (TextUtils.isEmpty(et_activity_join_the_alliance_phone.getText())) {
                    ToastUtils.showShort(this, "请输入联系人电话");
                } else if (!Tool.isPhoneNum(et_activity_join_the_alliance_phone.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的联系人电话");
                } else if (TextUtils.isEmpty(et_activity_join_the_alliance_szgs.getText())) {
                    ToastUtils.showShort(this, "请输入所在公司");
                } else if (TextUtils.isEmpty(et_activity_join_the_alliance_zw.getText())) {
                    ToastUtils.showShort(this, "请输入职位");
                } else if (TextUtils.isEmpty(et_activity_join_the_alliance_ms.getText())) {
                    ToastUtils.showShort(this, "请输入需求简述");
                } else {
                    // Argument order is type, name, phone, company, position, description, taken
                    // as raw untrimmed text.
                    mIReleaseXmAndZjAPresenter.commitInfo(type,
                            et_activity_join_the_alliance_name.getText().toString(),
                            et_activity_join_the_alliance_phone.getText().toString(),
                            et_activity_join_the_alliance_szgs.getText().toString(),
                            et_activity_join_the_alliance_zw.getText().toString(),
                            et_activity_join_the_alliance_ms.getText().toString());
                }
                break;
        }
    }

    /**
     * xml初始化
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_release_member_demand_xm_and_zj;
    }

    /**
     * 数据 处理 初始化
     */
    @Override
    protected void initEvent() {
        // The starting intent must carry a "type" extra, because getStringExtra returns null when
        // it is missing and equals is then called on null. For an unknown value such as "abc",
        // neither branch runs, so the title keeps its layout text and type stays null.
        if(getIntent().getStringExtra("type").equals("zxm")){
            tv_activity_title.setText("找项目");
            type = "0";
        }else if(getIntent().getStringExtra("type").equals("zzj")){
            tv_activity_title.setText("找资金");
            type = "2";
        }
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);

        // Created after the type is chosen and before member info is requested, so a later submit
        // has both ready.
        mIReleaseXmAndZjAPresenter = new ReleaseXmAndZjAPresenterImpl(this);
        mIReleaseXmAndZjAPresenter.getMemberInfo();
    }

    @Override
    public <T> T request(int tag) {
        return null;
    }

    @Override
    public <T> void response(T response, int tag) {
        switch (tag) {
            case 1://个人信息card
                // Assumes tag 1 always carries a MemberInfoBean.
                UserEntity.MemberInfoBean memberInfoBnea = (UserEntity.MemberInfoBean) response;
                initDataViewBind(memberInfoBnea);
                break;
            case 2://发送成功
                String message = (String) response;
                ToastUtils.showShort(ReleaseXmAndZjActivity.this, message);
                // Closes only on success; after tag 102 the form stays open with its entered data.
                finish();
                break;
            case 102://发个人信息是失败
                String message2 = (String) response;
                ToastUtils.showShort(ReleaseXmAndZjActivity.this, message2);
                break;
        }
    }

    private void initDataViewBind(UserEntity.MemberInfoBean memberInfo) {
        // Prefills name, phone, company and position, replacing earlier input; the description
        // field is left untouched.
        et_activity_join_the_alliance_name.setText(memberInfo.getName());
        et_activity_join_the_alliance_phone.setText(memberInfo.getPhone());
        et_activity_join_the_alliance_szgs.setText(memberInfo.getCompany());
        et_activity_join_the_alliance_zw.setText(memberInfo.getPosition());
    }
}
