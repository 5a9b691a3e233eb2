/*
 * Shows a one-line text editor whose title and hint depend on the 'type' extra ('name', 'gsmc' or
 * 'zw'), prefills it from the 'userName' extra, and on confirm hands the typed text back to the
 * caller. initEvent wires the views and fills them in; onClick either closes the screen or builds
 * the result. The caller tells the three fields apart by the result code: 1 for 'name', 2 for
 * 'gsmc', 3 for 'zw'.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;

/**
 * desc   : 个人信息->编辑资料
 */

public class UserInfoEditTextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by the matching binding class; they are null before binding and
     * after unbind.
     */
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;
    @BindView(R.id.et_activity_user_info_text)
    EditText et_activity_user_info_text;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    protected void initEvent() {
        //返回事件
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        //默认右边文字
        tv_activity_right_text.setText("确定");

        // The caller must always pass a 'type' extra, since equals is called on it directly. A
        // type other than these three leaves the title and hint as the layout defines them.
        if (getIntent().getStringExtra("type").equals("name")) {
            tv_activity_title.setText("真实姓名");
            // Both branches set the same hint; only a non-empty 'userName' is copied in as
            // starting text.
            if (TextUtils.isEmpty(getIntent().getStringExtra("userName"))) {
                et_activity_user_info_text.setHint("请输入真实姓名");
            } else {
                et_activity_user_info_text.setHint("请输入真实姓名");
                et_activity_user_info_text.setText(getIntent().getStringExtra("userName"));
            }
        } else if (getIntent().getStringExtra("type").equals("gsmc")) {
            tv_activity_title.setText("公司名称");
            if (TextUtils.isEmpty(getIntent().getStringExtra("userName"))) {
                et_activity_user_info_text.setHint("请输入公司名称");
            } else {
                et_activity_user_info_text.setHint("请输入公司名称");
                et_activity_user_info_text.setText(getIntent().getStringExtra("userName"));
            }
        } else if (getIntent().getStringExtra("type").equals("zw")) {
            tv_activity_title.setText("职位");
            if (TextUtils.isEmpty(getIntent().getStringExtra("userName"))) {
                et_activity_user_info_text.setHint("请输入职位");
            } else {
                et_activity_user_info_text.setHint("请输入职位");
                et_activity_user_info_text.setText(getIntent().getStringExtra("userName"));
            }
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            //返回按钮
            case R.id.rl_app_return:
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            //确定：返回输入内容
            case R.id.tv_activity_right_text:
                Intent intent = new Intent();
                // The text goes back under the same 'userName' key used for input, even when it is
                // empty.
                intent.putExtra("userName",et_activity_user_info_text.getText().toString());
                // With an unrecognised type no result is set, so the caller still sees
                // RESULT_CANCELED and does not receive this intent.
                if (getIntent().getStringExtra("type").equals("name")) {
                     setResult(1,intent);
                } else if (getIntent().getStringExtra("type").equals("gsmc")) {
                     setResult(2,intent);
                } else if (getIntent().getStringExtra("type").equals("zw")) {
                     setResult(3,intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

}
