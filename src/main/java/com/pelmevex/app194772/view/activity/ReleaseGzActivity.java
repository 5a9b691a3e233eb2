/*
 * Collects a job-seeking contact entry (name, phone and email), prefills name and phone from the
 * member info that its presenter loads, and submits the checked values with the fixed type "1".
 * initEvent wires the two click listeners, sets the title, creates the presenter and asks it for
 * member info. The presenter reports back through response(tag): tag 1 prefills the form, tag 2
 * shows the server message and closes the screen, and tag 102 shows a failure message. onClick
 * depends on initEvent having created the presenter before submit is pressed.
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
import com.pelmevex.app194772.presenter.impl.ReleaseGzAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IReleaseGzAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.inter.IReleaseGzAView;

public class ReleaseGzActivity extends BaseActivity implements View.OnClickListener,IReleaseGzAView {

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
    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;

    /**
     * 参数
     */
    String type = "1";

    /**
     * Presenter
     */
    private IReleaseGzAPresenter mIReleaseGzAPresenter;

    /**
     * data
     */
    private UserEntity.MemberInfoBean memberInfoBnea;  //个人信息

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
            case R.id.btn_join_the_alliance_commit://提交供职信息
                // Checks run top to bottom and stop at the first failure, showing one toast and
                // submitting nothing; with an empty name and a bad phone, only the name message
                // appears. TextUtils.isEmpty is true for null or zero length, so a value of only
                // spaces passes.
                if (TextUtils.isEmpty(et_activity_join_the_alliance_name.getText())) {
                    ToastUtils.showShort(this, "请输入联系人姓名");
                } else if (TextUtils.isEmpty(et_activity_join_the_alliance_phone.getText())) {
                    ToastUtils.showShort(this, "请输入联系人电话");
                } else if (!Tool.isPhoneNum(et_activity_join_the_alliance_phone.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的联系人电话");
                } else if (TextUtils.isEmpty(et_activity_join_the_alliance_szgs.getText())) {
                    ToastUtils.showShort(this, "请输入发邮件的电子邮箱");
                } else if (!Tool.isEmail(et_activity_join_the_alliance_szgs.getText().toString())) {
                    ToastUtils.showShort(this, "请输入正确的发邮件的电子邮箱");
                } else {
                    // Field text is passed untrimmed in the order type, name, phone, email.
                    mIReleaseGzAPresenter.commitInfo(type, et_activity_join_the_alliance_name.getText().toString(),
                            et_activity_join_the_alliance_phone.getText().toString(),
                            et_activity_join_the_alliance_szgs.getText().toString());
                }
                break;
        }
    }

    /**
     * xml初始化
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_release_member_demand_gz;
    }

    /**
     * 数据 处理 初始化
     */
    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        // The title is fixed here, unlike the project and funding screen, which picks its title
        // from an intent extra.
        tv_activity_title.setText("找工作");

        // The presenter gets this view so it can call response; it must exist before onClick can
        // submit.
        mIReleaseGzAPresenter = new ReleaseGzAPresenterImpl(this);
        mIReleaseGzAPresenter.getMemberInfo();
    }

    @Override
    public <T> T request(int tag) {
        return null;
    }

    @Override
    public <T> void response(T response, int tag) {
        // Tags not listed here are ignored without any feedback.
        switch (tag) {
            case 1://个人信息card

                // The cast assumes tag 1 always carries a MemberInfoBean, and prefilling
                // overwrites anything the user has already typed.
                initDataViewBind((UserEntity.MemberInfoBean) response);

                break;
            case 2://发送供职成功
                String message = (String) response;
                ToastUtils.showShort(ReleaseGzActivity.this, message);
                // Closing only on success keeps the form open after a tag 102 failure, so the user
                // can retry.
                finish();
                break;
            case 102://发个人信息是失败
                String message2 = (String) response;
                ToastUtils.showShort(ReleaseGzActivity.this, message2);
                break;
        }
    }

    private void initDataViewBind(UserEntity.MemberInfoBean memberInfoInfo) {

        // Only name and phone are prefilled; the email field keeps whatever the user entered.
        et_activity_join_the_alliance_name.setText(memberInfoInfo.getName());
        et_activity_join_the_alliance_phone.setText(memberInfoInfo.getPhone());

    }
}
