/*
 * Offers ten publish buttons that check for a user, ask a presenter through isUserVip, and only
 * then open the matching publish screen. onClick stores a type code in the type field and calls
 * isUserLogin. When Tool.getUser returns null, the login screen opens; otherwise request(1) calls
 * the presenter. response with id 1 parses the returned JSON into a MemberInfoBean, and
 * jumpActivityAndPassValue then shows a toast or dialog, or dispatches on the stored type. The
 * type field is the state shared between the click and the later reply.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.MemberServiceQzFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberServiceQzFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.activity.JoinTheAllianceActivity;
import com.pelmevex.app194772.view.activity.LoginActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseJyActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseMfActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseOrderAllActivity;
import com.pelmevex.app194772.view.activity.MemberServiceReleaseProCooperationActivity;
import com.pelmevex.app194772.view.diy.dialog.AppDialog;
import com.pelmevex.app194772.view.inter.IMemberServiceQzFView;

public class MemberServiceQzFragment extends BaseFragment implements View.OnClickListener, IMemberServiceQzFView {
    @BindView(R.id.btn_m_s_1)
    RelativeLayout btn_m_s_1;
    @BindView(R.id.btn_m_s_2)
    RelativeLayout btn_m_s_2;
    @BindView(R.id.btn_m_s_3)
    RelativeLayout btn_m_s_3;
    @BindView(R.id.btn_m_s_4)
    RelativeLayout btn_m_s_4;
    @BindView(R.id.btn_m_s_5)
    RelativeLayout btn_m_s_5;
    @BindView(R.id.btn_m_s_6)
    RelativeLayout btn_m_s_6;
    @BindView(R.id.btn_m_s_7)
    RelativeLayout btn_m_s_7;
    @BindView(R.id.btn_m_s_8)
    RelativeLayout btn_m_s_8;
    @BindView(R.id.btn_m_s_9)
    RelativeLayout btn_m_s_9;
    @BindView(R.id.btn_m_s_10)
    RelativeLayout btn_m_s_10;
    @BindView(R.id.tv_activity_main_home)
    TextView tv_activity_main_home;
    @BindView(R.id.tv_activity_main_ky)
    TextView tv_activity_main_ky;
    @BindView(R.id.tv_activity_main_yw)
    TextView tv_activity_main_yw;

    /**
     * Built in initEvent with this fragment as its view; response is the method written to receive
     * its result for id 1.
     */
    private IMemberServiceQzFPresenter mIMemberServiceQzFPresenter;

    Intent intentReleaseXm;
    private String type;
    Intent intentReleaseOrderAll;
    Intent intentLogin;
    Intent intentReleaseJy;
    Intent intentReleaseMf;
    /**
     * Holds the intent for JoinTheAllianceActivity, which is created fresh each time the dialog's
     * second callback runs.
     */
    private Intent intent;

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_service_bz_qz;
    }

    @Override
    protected void initEvent() {
        // The presenter and all intents are created here. The click paths use them without null
        // checks, so this must run before any button can be tapped.
        mIMemberServiceQzFPresenter = new MemberServiceQzFPresenterImpl(this);

        intentLogin = new Intent(getActivity(), LoginActivity.class);
        intentReleaseMf = new Intent(getActivity(), MemberServiceReleaseMfActivity.class);
        intentReleaseJy = new Intent(getActivity(), MemberServiceReleaseJyActivity.class);
        intentReleaseXm = new Intent(getActivity(), MemberServiceReleaseProCooperationActivity.class);
        intentReleaseOrderAll = new Intent(getActivity(), MemberServiceReleaseOrderAllActivity.class);
    }

    @Override
    protected void initView() {
        btn_m_s_1.setOnClickListener(this);
        tv_activity_main_home.setText("我要求职");
        btn_m_s_2.setOnClickListener(this);
        tv_activity_main_yw.setText("我要招聘");
        btn_m_s_3.setOnClickListener(this);
        tv_activity_main_ky.setText("我要买房");
        btn_m_s_4.setOnClickListener(this);
        btn_m_s_5.setOnClickListener(this);
        btn_m_s_6.setOnClickListener(this);
        btn_m_s_7.setOnClickListener(this);
        btn_m_s_8.setOnClickListener(this);
        btn_m_s_9.setOnClickListener(this);
        btn_m_s_10.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {

    }

    public static MemberServiceQzFragment newInstance() {
        return new MemberServiceQzFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_m_s_1:
                // Each case records its code first, because the response path reads type to choose
                // the screen. The screen opened is the one for whatever value type holds when the
                // response is handled.
                type = "wyqz";
                isUserLogin();
                break;
            case R.id.btn_m_s_2:
                type = "wyzp";
                isUserLogin();
                break;
            case R.id.btn_m_s_3:
                type = "wymf";
                isUserLogin();
                break;
            case R.id.btn_m_s_4:
                type = "dsjy";
                isUserLogin();
                break;
            case R.id.btn_m_s_5:
                type = "xmhz";
                isUserLogin();
                break;
            case R.id.btn_m_s_6:
                type = "zbcg";
                isUserLogin();
                break;
            case R.id.btn_m_s_7:
                type = "tdgx";
                isUserLogin();
                break;
            case R.id.btn_m_s_8:
                type = "cptx";
                isUserLogin();
                break;
            case R.id.btn_m_s_9:
                type = "ywtx";
                isUserLogin();
                break;
            case R.id.btn_m_s_10:
                type = "rzgx";
                isUserLogin();
                break;
            default:
                break;
        }
    }

    public void isUserLogin() {
        // A non-null result from Tool.getUser is the only check here; the level and audit values
        // are not known until the presenter responds.
        if (Tool.getUser(getActivity()) != null) {
            request(1);
        } else {
            startActivity(intentLogin);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public <T> T request(int id) {
        switch (id) {
            case 1:
                mIMemberServiceQzFPresenter.isUserVip();
                break;
        }
        return null;
    }

    @Override
    public <T> void response(T t, int id) {
        switch (id) {
            case 1:
                // t is cast to String, so the payload must be a JSON string whose memberInfo key
                // holds the member object. For example,
                // {"memberInfo":{"level":"0","auditStatus":"0"}} leads to the review toast below.
                String userJson = JSONObject.parseObject((String) t).getString("memberInfo");
                UserEntity.MemberInfoBean bean = JSON.parseObject(userJson, UserEntity.MemberInfoBean.class);
                jumpActivityAndPassValue(bean);
                break;
        }
    }

    private void jumpActivityAndPassValue(UserEntity.MemberInfoBean bean) {
        // Level "0" routes to the audit check. There, audit status "0" shows a short toast, and
        // any other status shows a dialog whose second callback opens JoinTheAllianceActivity. Any
        // level other than "0" dispatches on type.
        if (bean.getLevel().equals("0")) {
            if (bean.getAuditStatus().equals("0")) {
                ToastUtils.showShort(getActivity(), "当前正在审核中，请等待...");
            } else {
                AppDialog dialog = new AppDialog(getActivity(), "您还不是中经汇用户，请先申请加入中经汇", "", "我知道了", "申请加入中经汇");
                // Both flags keep back presses and outside taps from closing the dialog, so it
                // closes only through its two listener callbacks.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnItemChrldListner(new AppDialog.OnItemChrldListner() {
                    @Override
                    public void onCall() {
                        dialog.dismiss();
                    }
                });
                // This callback dismisses the dialog before opening the join screen; the other
                // callback only dismisses it.
                dialog.setOnItemChrldPhoneListner(new AppDialog.OnItemChrldPhoneListner() {
                    @Override
                    public void onCall() {
                        dialog.dismiss();
                        intent = new Intent(getActivity(), JoinTheAllianceActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        } else {
            // Seven codes share one publish activity and receive the code as a "type" extra, which
            // replaces any value an earlier tap left on the reused intent. The other three codes
            // each open their own activity without extras, and an unknown code does nothing.
            switch (type) {
                case "wymf":
                    startActivity(intentReleaseMf);
                    break;
                case "wyqz":
                case "wyzp":
                case "zbcg":
                case "tdgx":
                case "cptx":
                case "ywtx":
                case "rzgx":
                    intentReleaseOrderAll.putExtra("type", type);
                    startActivity(intentReleaseOrderAll);
                    break;
                case "dsjy":
                    startActivity(intentReleaseJy);
                    break;
                case "xmhz":
                    startActivity(intentReleaseXm);
                    break;
                default:
                    break;
            }
        }
    }
}
