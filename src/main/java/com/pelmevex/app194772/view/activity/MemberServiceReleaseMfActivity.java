/*
 * Shows a form for a purchase request, checks it field by field and hands the values to an
 * IMemberServiceReleaseMfAPresenter. initEvent wires the return and submit clicks, creates the
 * presenter and attaches a live length counter to the description box. A submit click runs
 * commitData, which stops at the first empty or badly formed field with a toast, or else opens a
 * loading dialog and calls saveDemandInfo. The presenter reports back through response, which
 * closes that dialog and either shows a confirmation that finishes the activity or toasts the
 * returned message.
 */
package com.pelmevex.app194772.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.presenter.impl.MemberServiceReleaseMfAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberServiceReleaseMfAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.util.Tool;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.inter.IMemberServiceReleaseMfAView;

/**
 * 发布买房信息
 * 
 */
public class MemberServiceReleaseMfActivity extends BaseActivity implements View.OnClickListener , IMemberServiceReleaseMfAView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.et_include_description)
    EditText et_include_description;
    @BindView(R.id.tv_include_description_num)
    TextView tv_include_description_num;
    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;
    @BindView(R.id.et_m_s_r_mf_xmmc)
    EditText et_m_s_r_mf_xmmc;
    @BindView(R.id.et_m_s_r_mf_lh)
    EditText et_m_s_r_mf_lh;
    @BindView(R.id.et_m_s_r_mf_dyfh)
    EditText et_m_s_r_mf_dyfh;
    @BindView(R.id.et_m_s_r_mf_name)
    EditText et_m_s_r_mf_name;
    @BindView(R.id.et_m_s_r_mf_name_xs)
    EditText et_m_s_r_mf_name_xs;
    @BindView(R.id.et_m_s_r_mf_phone_xs)
    EditText et_m_s_r_mf_phone_xs;
    @BindView(R.id.et_m_s_r_mf_name_phone)
    EditText et_m_s_r_mf_name_phone;

    /**
     * Set only when every check in commitData passes and stays null until then, which is why
     * response tests it before closing it.
     */
    Dialog mDialog;
    /**
     * Created in initEvent, so commitData must not run before initEvent; the results of its calls
     * come back through response.
     */
    private IMemberServiceReleaseMfAPresenter mIMemberServiceReleaseMfAPresenter;
    /**
     * Fixed at "8" for this screen and always sent as the first argument of saveDemandInfo.
     */
    String demandType = "8";

    @Override
    protected int getLayout() {
        return R.layout.activity_m_s_release_mf;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("发布买房信息");
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        mIMemberServiceReleaseMfAPresenter = new MemberServiceReleaseMfAPresenterImpl(this);
        et_include_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds the counter from the current length, e.g. 37 characters show "37/100"; an
                // emptied box shows "0/100".
                if (s.length() > 0){
                    tv_include_description_num.setText(s.length()+"/100");
                }else{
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
        switch (v.getId()){
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.btn_join_the_alliance_commit:
                commitData();
                break;
        }
    }

    private void commitData() {
        // The checks run in screen order and stop at the first failure, so one tap gives at most
        // one toast. Every field is required, and each of the two phone fields must also pass
        // Tool.isPhoneNum, tested right after it is known to be non-empty.
        if (et_m_s_r_mf_xmmc.getText().length() < 1){
            Toast.makeText(this,"请输入意向购买项目名称" ,Toast.LENGTH_SHORT).show();
        }else if (et_m_s_r_mf_lh.getText().length() < 1){
            Toast.makeText(this,"请输入意向项目楼号" ,Toast.LENGTH_SHORT).show();
        }else if (et_m_s_r_mf_dyfh.getText().length() < 1){
            Toast.makeText(this,"请输入相应单元房号" ,Toast.LENGTH_SHORT).show();
        }else if (et_m_s_r_mf_name.getText().length() < 1){
            Toast.makeText(this,"请输入您的姓名" ,Toast.LENGTH_SHORT).show();
        }else if (et_m_s_r_mf_name_phone.getText().length() < 1){
            Toast.makeText(this,"请输入您的联系方式" ,Toast.LENGTH_SHORT).show();
        }else if (! Tool.isPhoneNum(et_m_s_r_mf_name_phone.getText().toString())){
            Toast.makeText(this,"请输入正确的联系方式" ,Toast.LENGTH_SHORT).show();
        }else if (et_m_s_r_mf_name_xs.getText().length() < 1){
            Toast.makeText(this,"请输入项目销售人员姓名" ,Toast.LENGTH_SHORT).show();
        }else if (et_m_s_r_mf_phone_xs.getText().length() < 1){
            Toast.makeText(this,"请输入项目销售人员电话" ,Toast.LENGTH_SHORT).show();
        }else if (! Tool.isPhoneNum(et_m_s_r_mf_phone_xs.getText().toString())){
            Toast.makeText(this,"请输入正确的项目销售人员电话" ,Toast.LENGTH_SHORT).show();
        }
        else if (et_include_description.getText().length() < 1){
            Toast.makeText(this,"请输入需求简述" ,Toast.LENGTH_SHORT).show();
        }else{
            // The loading dialog is kept in mDialog so that response can close it when the save
            // ends.
            mDialog = DialogUtil.createLoadingDialog(this, "提交中...");
            // Argument order follows the presenter's parameters, not the form: the sales name and
            // phone come before et_m_s_r_mf_dyfh, et_m_s_r_mf_xmmc and et_m_s_r_mf_lh, and the
            // user's own name and phone come last, so reordering here would pass values in the
            // wrong positions.
            mIMemberServiceReleaseMfAPresenter.saveDemandInfo(demandType,et_m_s_r_mf_name_xs.getText().toString(),
                    et_m_s_r_mf_phone_xs.getText().toString(),et_m_s_r_mf_dyfh.getText().toString(),
                    et_m_s_r_mf_xmmc.getText().toString(),et_m_s_r_mf_lh.getText().toString(),
                    et_include_description.getText().toString(),et_m_s_r_mf_name.getText().toString(),
                    et_m_s_r_mf_name_phone.getText().toString());
        }
    }

    @Override
    public <T> void response(T t, int what) {
        // Code 1 means the save succeeded. Codes 102 (refused or failed) and 1022 (timed out)
        // carry a message in t, which must be a String or the cast throws ClassCastException; the
        // loading dialog is closed so the form can be corrected and sent again. Any other code is
        // ignored.
        switch (what){
            case 1:
                // Guards against a response arriving when no submit has opened a dialog.
                if (mDialog != null){
                    DialogUtil.closeDialog(mDialog);
                }
                showCommitYes();
                break;
            case 1022:
            case 102:
                if (mDialog != null){
                    DialogUtil.closeDialog(mDialog);
                }
                ToastUtils.showShort(this,(String)t);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null: this screen supplies nothing to the presenter on request.
     */
    @Override
    public <T> T request(int what) {
        return null;
    }

    /** 提交成功提示，确认后关闭页面 */
    private void showCommitYes(){
        // Builds the success box from dialog_member_service_commit_yes, where the
        // tv_dialog_vip_xf_name text view serves as the only button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = View.inflate(mContext, R.layout.dialog_member_service_commit_yes, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        TextView tv_dialog = (TextView)view.findViewById(R.id.tv_dialog_vip_xf_name);
        tv_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MemberServiceReleaseMfActivity.this.finish();
            }
        });
        // Not cancelable, so back presses and outside taps do nothing; the activity ends only
        // through the click handler above, which dismisses the dialog first.
        dialog.setCancelable(false);
        dialog.show();
    }
}
