/*
 * Lets a user renew their membership: it loads the user's member record, shows it beside the
 * yearly fee, and on submit asks for an order and moves on to payment. initEvent creates the
 * presenter and requests the member info with flag. The presenter reports back through response,
 * whose code picks the step. Code 1 fills the views and stores feeId, code 2 carries the new order
 * number to GoPayActivity, and code 102 carries an error message to show. Submit creates an order
 * only once feeId is non-empty, so it does nothing until the member info has arrived.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.base.BaseApplication;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.entity.XiaLaEntity;
import com.pelmevex.app194772.presenter.impl.VipRenewAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IVipRenewAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.inter.IApplyDirectorAView;
import com.pelmevex.app194772.view.inter.IVipRenewAView;

import java.util.List;

/**
 * desc   : 用户续费
 */

public class VipRenewActivity extends BaseActivity implements View.OnClickListener, IApplyDirectorAView, IVipRenewAView {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.ll_activity_join_the_alliance_fzjg)
    LinearLayout ll_activity_join_the_alliance_fzjg;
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
    @BindView(R.id.tv_activity_join_the_alliance_fzjg)
    TextView tv_activity_join_the_alliance_fzjg;
    @BindView(R.id.tv_activity_join_the_alliance_lx)
    TextView tv_activity_join_the_alliance_lx;
    @BindView(R.id.tv_activity_join_the_alliance_lb)
    TextView tv_activity_join_the_alliance_lb;
    @BindView(R.id.tv_activity_join_the_alliance_sqjb)
    TextView tv_activity_join_the_alliance_sqjb;
    @BindView(R.id.tv_activity_join_the_alliance_hf)
    TextView tv_activity_join_the_alliance_hf;

    List<XiaLaEntity.OrganizationListBean.AreaListBean> dataBeanList;

    private IVipRenewAPresenter mIVipRenewAPresenter;
    /**
     * flag and orderSource are passed unchanged to the presenter, both for the info request and
     * for the order.
     */
    String flag = "2";
    String orderSource = "1";
    /**
     * Starts empty and is filled from the member info's order service id; while it is empty, the
     * submit button has no effect.
     */
    String feeId = "";

    UserEntity.MemberInfoBean memberInfoBean;

    @Override
    public <T> T request(int requestCallBack) {
        // This method always returns null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_renew;
    }

    @Override
    protected void initEvent() {
        // The right-hand fee-standard link gets its text and listener but is hidden with GONE, so
        // its click case cannot fire while it stays hidden.
        tv_activity_right_text.setText("会费标准");
        tv_activity_right_text.setVisibility(View.GONE);
        tv_activity_title.setText("用户续费");
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        ll_activity_join_the_alliance_fzjg.setOnClickListener(this);
        //提交按钮
        btn_join_the_alliance_commit.setOnClickListener(this);
        // The presenter must exist before getUserMemberInfo is called; its answer arrives later
        // through response.
        mIVipRenewAPresenter = new VipRenewAPresenterImpl(this);
        mIVipRenewAPresenter.getUserMemberInfo(flag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_activity_join_the_alliance_fzjg:
                break;
            case R.id.btn_join_the_alliance_commit:
                // TextUtils.isEmpty treats null as empty too, so a member record without an order
                // service id also leaves submit inert.
                if (!TextUtils.isEmpty(feeId)) {
                    mIVipRenewAPresenter.createOrder(orderSource, flag, feeId);
                }
                break;
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_activity_right_text:
                Intent intent = new Intent(VipRenewActivity.this, WebViewActivity.class);
                // WebViewActivity receives the URL, a title and 'no' for showShare.
                intent.putExtra("baseUrl", Constants.HFBZ_URL);
                intent.putExtra("title", "会费标准");
                intent.putExtra("showShare", "no");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public <T> void response(T result, int requestCallBack) {
        // result is cast to the type each code carries. The presenter must send a MemberInfoBean
        // for 1 and a String for 2 and 102, or a ClassCastException follows.
        switch (requestCallBack) {
            case 1:
                memberInfoBean = (UserEntity.MemberInfoBean) result;
                initDataViewBind(memberInfoBean);
                break;
            case 2:
                String orderNo = (String) result;
                Intent intent = new Intent(VipRenewActivity.this, GoPayActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("xxPay", "yes");
                intent.putExtra("type", "jrlmAndsqls");
                startActivity(intent);
                // The activity is not finished here; it is registered through
                // BaseApplication.addActivity and stays below the payment screen.
                BaseApplication.addActivity(VipRenewActivity.this);
                break;
            case 102:
                String error = (String) result;
                ToastUtils.showShort(VipRenewActivity.this, error);
                break;
            default:
                break;
        }
    }

    private void initDataViewBind(UserEntity.MemberInfoBean memberInfoBean) {
        // Name, company and position go into editable fields, but submit sends only orderSource,
        // flag and feeId, so text typed into them does not reach the order.
        et_activity_join_the_alliance_name.setText(memberInfoBean.getName());
        et_activity_join_the_alliance_szgs.setText(memberInfoBean.getCompany());
        et_activity_join_the_alliance_zw.setText(memberInfoBean.getPosition());
        tv_activity_join_the_alliance_phone.setText(memberInfoBean.getPhone());
        tv_activity_join_the_alliance_fzjg.setText(memberInfoBean.getCommitteeText());
        tv_activity_join_the_alliance_lx.setText(memberInfoBean.getTypeText());
        tv_activity_join_the_alliance_lb.setText(memberInfoBean.getCategoryText());
        // Levels '1', '2' and '3' map to fixed labels; any other level leaves the view's previous
        // text.
        if (memberInfoBean.getLevel().equals("1")) {
            tv_activity_join_the_alliance_sqjb.setText("普通用户");
        } else if (memberInfoBean.getLevel().equals("2")) {
            tv_activity_join_the_alliance_sqjb.setText("企业用户");
        } else if (memberInfoBean.getLevel().equals("3")) {
            tv_activity_join_the_alliance_sqjb.setText("常务理事");
        }
        // The fee is appended exactly as returned, so a fee of 300 shows as '300元/年'.
        tv_activity_join_the_alliance_hf.setText(memberInfoBean.getFee() + "元/年");
        // Storing the id here is what enables the submit button.
        feeId = memberInfoBean.getOrderServiceId();
    }

}
