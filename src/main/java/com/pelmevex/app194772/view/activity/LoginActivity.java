/*
 * Handles phone-number login by SMS code. onClick validates the phone and code fields and then
 * calls ILoginAPresenter to request a code or to log in, and it gates login on the agreement
 * checkbox. Results come back through response(data, code), where the int code picks the handling.
 * On success it replaces the saved user token, rebuilds RetrofitHelper and closes the screen,
 * opening PerfectInformationActivity first when the returned login flag is "false". The loading
 * dialog and the countdown are shared between onClick, response and onDestroy.
 */
package com.pelmevex.app194772.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.model.entity.UserTokenInfoEntity;
import com.pelmevex.app194772.presenter.impl.LoginAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.ILoginAPresenter;
import com.pelmevex.app194772.util.RichTextUtil;
import com.pelmevex.app194772.util.StatusBarUtil;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.diy.timer.MyCountDownTimer;
import com.pelmevex.app194772.view.inter.ILoginAView;

public class LoginActivity extends BaseActivity implements View.OnClickListener , ILoginAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.btn_activity_login_login)
    Button btn_activity_login_login;
    @BindView(R.id.tv_login_yzm)
    TextView tv_login_yzm;
    @BindView(R.id.et_activity_login_phone)
    EditText et_activity_login_phone;
    @BindView(R.id.et_activity_login_code)
    EditText et_activity_login_code;
    @BindView(R.id.tv_login_text)
    TextView tv_login_text;
    @BindView(R.id.iv_login_sel)
    ImageView iv_login_sel;
    @BindView(R.id.ll_activity_login_fw_all)
    LinearLayout ll_activity_login_fw_all;

    /**
     * Sent unchanged as the third argument of every login call.
     */
    private  String source ="1";
    private  ILoginAPresenter mILoginAPresenter;
    /**
     * Starts false, so the user must tap the agreement row once before login proceeds.
     */
    private boolean isLogin = false;//是否同意条约

    private UserEntity userEntity;

    private Intent intentZx;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with this activity as its view, so results arrive through response().
        mILoginAPresenter = new LoginAPresenterImpl(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void initEvent() {
        tv_login_yzm.setOnClickListener(this);
        tv_activity_title.setText("登录");
        rl_app_return.setOnClickListener(this);
        btn_activity_login_login.setOnClickListener(this);
        ll_activity_login_fw_all.setOnClickListener(this);
        // Built here and reused by ysClickListener2, so the agreement link depends on initEvent
        // having run.
        intentZx =  new Intent(LoginActivity.this, WebViewActivity.class);
        tv_login_text.setMovementMethod(LinkMovementMethod.getInstance());
        // Only the bracketed phrase is coloured and given the click handler; the rest of the
        // sentence is plain text.
        tv_login_text.setText(RichTextUtil.getColorString("我已阅读并同意《软件许可及服务协议》",
                "《软件许可及服务协议》", getResources().getColor(R.color.app_theme),ysClickListener2));
    }
    //服务条约
    private View.OnClickListener ysClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each tap writes these extras onto the same intent again, replacing the old values.
            intentZx.putExtra("baseUrl", Constants.H5_FIRST_FW);
            intentZx.putExtra("title", "软件许可及服务协议");
            intentZx.putExtra("isShare", false);
            startActivity(intentZx);
        }
    };
    /**
     * This screen supplies no data through request(), so it always returns null.
     */
    @Override
    public <T> T request(int i) {
        return null;
    }

    @Override
    public <T> void response(T data, int code) {
        switch (code) {
            // Codes 1 and 102 only show the message text; they do not close a loading dialog.
            case 1:
                ToastUtils.showShort(this, (String) data);
                break;
            // Closes the loading dialog that the login click opened, then shows the message.
            case 3:
                mDialog.dismiss();
                ToastUtils.showShort(this, (String) data);
                break;
            case 2:
                // Success. Any previously saved user is deleted first, so only the new token and
                // phone remain stored.
                userEntity = (UserEntity) data;
                    mDialog.dismiss();
                    // 保存登录状态
                    if (Tool.getUser(LoginActivity.this) != null) {
                        Tool.deleteUser(LoginActivity.this);
                    }
                UserTokenInfoEntity userTokenInfoEntity;
                // The stored record keeps only the access token and the member's phone number.
                userTokenInfoEntity = new UserTokenInfoEntity(userEntity.getAccesstoken(),
                        userEntity.getMemberInfo().getPhone());
                Tool.saveUser(this, userTokenInfoEntity);
                ToastUtils.showShort(this, "登录成功");
                    // The helper is cleared and re-created only after the new user has been saved.
                    RetrofitHelper.clearRetrofitHelper();
                RetrofitHelper.getInstance();
                // The flag is compared as the string "false". The screen finishes on both
                // branches, so backing out of PerfectInformationActivity does not return here.
                if(userEntity.getLoginFlag().equals("false")){
                    startActivity(new Intent(this,PerfectInformationActivity.class));
                }
                finish();
                break;
            case 102:
                ToastUtils.showShort(this, (String) data);
                break;

        }
    }

    /**
     * Created only by the login click; response codes 2 and 3 dismiss it.
     */
    Dialog mDialog;
    /**
     * Holds the most recent countdown so that onDestroy can cancel it.
     */
    MyCountDownTimer countDownTimer;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_login_yzm:
                // Checks run in order (empty, then format), so only the first problem is reported.
                if (TextUtils.isEmpty(et_activity_login_phone.getText())){
                    ToastUtils.showShort(this,"请输入手机号码");
                }else if(!Tool.isPhoneNum(et_activity_login_phone.getText().toString())){
                    ToastUtils.showShort(this,"请输入正确手机号");
                }else{
                    // Runs 60 × 1000 = 60000 ms with 1000 ms ticks on the code button. It starts
                    // before the request, so the button counts down even if the request fails.
                    countDownTimer = new MyCountDownTimer(60*1000,1000,tv_login_yzm);
                    countDownTimer.start();
                    mILoginAPresenter.getSmsCode(et_activity_login_phone.getText().toString());
                }
                break;

            case R.id.btn_activity_login_login:
                if (TextUtils.isEmpty(et_activity_login_phone.getText())){
                    ToastUtils.showShort(this,"请输入手机号码");
                }else if(!Tool.isPhoneNum(et_activity_login_phone.getText().toString())){
                    ToastUtils.showShort(this,"请输入正确的手机号码");
                }else if(TextUtils.isEmpty(et_activity_login_code.getText())){
                    ToastUtils.showShort(this,"请输入验证码");
                } else{
                    // Input is valid, but nothing is sent until the agreement box is ticked.
                    if(isLogin){
                        mDialog = DialogUtil.createLoadingDialog(this, "登录中...");
                        // The presenter call runs 1000 ms later on this thread's looper. Phone and
                        // code are read when the runnable runs, so an edit made within that second
                        // is what gets sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mILoginAPresenter.login(et_activity_login_phone.getText().toString(),et_activity_login_code.getText().toString(),source);
                            }
                        }, 1000);
                        
                    }else{
                        Toast.makeText(mContext,"请勾选《软件许可及服务协议》",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_activity_login_fw_all:
                if(isLogin){
                    // Flips the flag and the icon together, so the icon always shows the current
                    // state.
                    iv_login_sel.setImageResource(R.drawable.iv_sex_unsel);
                    isLogin = false;
                }else{
                    iv_login_sel.setImageResource(R.drawable.iv_fw_sel);
                    isLogin = true;
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The countdown holds this screen's views, so it ends with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
