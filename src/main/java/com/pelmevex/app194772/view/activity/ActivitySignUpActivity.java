/*
 * Runs a sign-up form for an event. initEvent wires the back and submit clicks, makes the
 * presenter and asks it for the member's profile, which comes back through response with code 1
 * and fills in name, company, position and phone. The event id comes from the intent's "id" extra
 * at each onStart, and onNewIntent swaps in the new intent for that read. On submit the three
 * required fields are checked, then the presenter creates an order from them, the fixed order
 * source, the id and the remarks. Code 2 carries the created order, whose status picks the next
 * screen; code 102 carries an error text for a toast.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.ActivityOrderEntity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.SignUpAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.ISignUpAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.inter.ISignUpAView;

public class ActivitySignUpActivity extends BaseActivity implements View.OnClickListener, ISignUpAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.et_activity_join_the_alliance_name)
    EditText et_activity_join_the_alliance_name;
    @BindView(R.id.et_activity_join_the_alliance_szgs)
    EditText et_activity_join_the_alliance_szgs;
    @BindView(R.id.et_activity_join_the_alliance_zw)
    EditText et_activity_join_the_alliance_zw;
    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;
    @BindView(R.id.tv_activity_join_the_alliance_phone)
    TextView tv_activity_join_the_alliance_phone;
    @BindView(R.id.et_activity_sign_up_remarks)
    EditText et_activity_sign_up_remarks;

    /**
     * Profile from the code-1 response; used only to fill the form.
     */
    UserEntity.MemberInfoBean memberInfoBean;
    ActivityOrderEntity activityOrderEntity;
    /**
     * Sent unchanged with every order; nothing here changes it.
     */
    String orderSource = "1";
    private ISignUpAPresenter mISignUpAPresenter;
    /**
     * Event id from the intent extras; stays null when the intent has no "id" key, and is sent
     * that way.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_join_the_alliance_commit:
                // Checks run in form order and stop at the first empty field with a prompt toast;
                // text made only of spaces counts as filled.
                if (TextUtils.isEmpty(et_activity_join_the_alliance_name.getText().toString())) {
                    ToastUtils.showShort(ActivitySignUpActivity.this, "请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_activity_join_the_alliance_szgs.getText().toString())) {
                    ToastUtils.showShort(ActivitySignUpActivity.this, "请输入所在公司");
                    return;
                }
                if (TextUtils.isEmpty(et_activity_join_the_alliance_zw.getText().toString())) {
                    ToastUtils.showShort(ActivitySignUpActivity.this, "请输入职位");
                    return;
                }
                Log.e("huodongId","----------SignUp---点击报名------活动id:"+id);
                // Remarks are not checked and may be an empty string.
                mISignUpAPresenter.createActivityOrder(et_activity_join_the_alliance_name.getText().toString(), et_activity_join_the_alliance_szgs.getText().toString(), et_activity_join_the_alliance_zw.getText().toString(), orderSource,id,et_activity_sign_up_remarks.getText().toString());
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_activity_sign_up;
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        tv_activity_title.setText("活动报名");
        // The presenter gets this view so it can call response back; the profile request goes out
        // right away.
        mISignUpAPresenter = new SignUpAPresenterImpl(this);
        mISignUpAPresenter.getMemberInfo();
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                // The cast expects code 1 to carry a MemberInfoBean.
                memberInfoBean = (UserEntity.MemberInfoBean) data;
                initViewDataBind(memberInfoBean);
                break;
            case 2:
                activityOrderEntity = (ActivityOrderEntity) data;
                // Status "0" opens payment for the order number with type "hdbm", "1" opens the
                // order list, "2" confirms success, opens the event list and closes this form; any
                // other status leaves the screen as it is.
                if (activityOrderEntity.getActivityOrder().getOrderStatus().equals("0")) {
                    Intent intent = new Intent(this, GoPayActivity.class);
                    intent.putExtra("xxPay", "no");
                    intent.putExtra("orderNo", activityOrderEntity.getActivityOrder().getOrderNo());
                    intent.putExtra("type", "hdbm");
                    startActivity(intent);
                    // Unlike status "2", this branch keeps the form open and passes it to
                    // BaseApplication.addActivity.
                    BaseApplication.addActivity(this);
                } else if (activityOrderEntity.getActivityOrder().getOrderStatus().equals("1")) {
                    startActivity(new Intent(this, MyOrderActivity.class));
                } else if (activityOrderEntity.getActivityOrder().getOrderStatus().equals("2")) {
                    ToastUtils.showShort(this, "报名成功");
                    startActivity(new Intent(this, MyActivityActivity.class));
                    finish();
                }
                break;
            case 102:
                // Code 102 carries the error text as a String.
                String message = (String) data;
                ToastUtils.showShort(this, message);
                break;
            default:
                break;
        }
    }

    private void initViewDataBind(UserEntity.MemberInfoBean memberInfoBean) {
        // All four views are overwritten with the profile values, including anything typed before
        // the response arrived.
        et_activity_join_the_alliance_name.setText(memberInfoBean.getName());
        et_activity_join_the_alliance_szgs.setText(memberInfoBean.getCompany());
        et_activity_join_the_alliance_zw.setText(memberInfoBean.getPosition());
        tv_activity_join_the_alliance_phone.setText(memberInfoBean.getPhone());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle bundle = getIntent().getExtras();
        // Without extras or without an "id" key, id keeps its previous value.
        if (null != bundle) {
            if (bundle.containsKey("id")) {
                id = bundle.getString("id");
                Log.e("huodongId","----------SignUp---initEvent------活动id:"+id);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the next onStart reads.
        this.setIntent(intent);

    }
}
