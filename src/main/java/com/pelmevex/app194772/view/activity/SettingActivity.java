/*
 * Settings screen that shows the app version, opens the privacy and service agreements in
 * WebViewActivity, and offers two actions that log the current user out locally. initEvent sets
 * the title, registers one click listener for all five controls, builds a reusable web-view intent
 * and shows the exit button only while Tool.getUser returns a user. Logout and account-cancel both
 * delete the stored user, reset RetrofitHelper, send the "activity.update.main.select" broadcast
 * and close the screen. They differ only in their toast text and order.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_title_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_app_title_title;
    @BindView(R.id.tv_fragment_me_version)
    TextView tv_fragment_me_version;
    @BindView(R.id.btn_fragment_me_exit_user)
    Button btn_fragment_me_exit_user;
    @BindView(R.id.rl_activity_setting_ys)
    RelativeLayout rl_activity_setting_ys;
    @BindView(R.id.rl_activity_setting_fw)
    RelativeLayout rl_activity_setting_fw;
    @BindView(R.id.rl_activity_setting_zhzx)
    RelativeLayout rl_activity_setting_zhzx;

    /**
     * One intent, created in initEvent, serves both agreement rows. Each click puts baseUrl, title
     * and isShare again, so the values from the previous row are overwritten.
     */
    Intent intentZx;

    /**
     * xml初始化
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvent() {
        tv_app_title_title.setText("设置");
        rl_app_title_return.setOnClickListener(this);
        btn_fragment_me_exit_user.setOnClickListener(this);
        rl_activity_setting_ys.setOnClickListener(this);
        rl_activity_setting_fw.setOnClickListener(this);
        rl_activity_setting_zhzx.setOnClickListener(this);

        intentZx = new Intent(this, WebViewActivity.class);
        // The version name is prefixed with "v", so a version name of 1.2 displays as "v1.2".
        tv_fragment_me_version.setText("v" + Tool.getLocalVersionName(this));

        // INVISIBLE keeps the button's space in the layout while hiding it. The check runs only
        // here, so the button does not change if login state changes while the screen is open.
        if (Tool.getUser(mContext) != null) {
            btn_fragment_me_exit_user.setVisibility(View.VISIBLE);
        } else {
            btn_fragment_me_exit_user.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return://返回
                finish();
                break;
            case R.id.btn_fragment_me_exit_user://退出用户登陆
                // Rechecks the stored user at click time rather than trusting the button's
                // visibility.
                if (Tool.getUser(this)!= null) {
                    Toast.makeText(mContext, "退出成功~", Toast.LENGTH_SHORT).show();
                    btn_fragment_me_exit_user.setVisibility(View.INVISIBLE);
                    Tool.deleteUser(this);
                    // The RetrofitHelper reset follows the user deletion, and the broadcast comes
                    // after both, so receivers of the broadcast find the user already removed.
                    RetrofitHelper.clearRetrofitHelper();
                    Intent intent = new Intent();
                    intent.setAction("activity.update.main.select");
                    sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtils.showShort(this,"暂时没有要退出的用户");
                }
                break;
            case R.id.rl_activity_setting_ys://隐私协议
                // Sets the privacy agreement URL and title, and isShare false, on the shared
                // intent.
                intentZx.putExtra("baseUrl", Constants.H5_FIRST_YS);
                intentZx.putExtra("title", "隐私协议");
                intentZx.putExtra("isShare", false);
                startActivity(intentZx);
                break;
            case R.id.rl_activity_setting_fw://软件许可及服务协议
                intentZx.putExtra("baseUrl", Constants.H5_FIRST_FW);
                intentZx.putExtra("title", "软件许可及服务协议");
                intentZx.putExtra("isShare", false);
                startActivity(intentZx);
                break;
            case R.id.rl_activity_setting_zhzx://注销用户登录
                // Runs the same local steps as logout, but shows its toast after the broadcast
                // rather than before.
                if (Tool.getUser(this)!= null) {
                    btn_fragment_me_exit_user.setVisibility(View.INVISIBLE);
                    Tool.deleteUser(this);
                    RetrofitHelper.clearRetrofitHelper();
                    Intent intent = new Intent();
                    intent.setAction("activity.update.main.select");
                    sendBroadcast(intent);
                    ToastUtils.showShort(this, "您的账号已注销！");
                    finish();
                } else {
                    ToastUtils.showShort(this,"暂时没有要退出的用户");
                }
                break;
            default:
                break;

        }
    }
}
