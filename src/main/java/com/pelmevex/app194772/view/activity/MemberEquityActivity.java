/*
 * Shows the user benefits page and, depending on the isShow intent extra, a button to apply. The
 * button asks the presenter for the user's status. The reply arrives through response, where code
 * 1 routes on audit status and then on level to a toast, a join dialog or the apply screen, and
 * code 102 shows an error message.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.UserEntity;
import com.pelmevex.app194772.presenter.impl.MemberEquityAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberEquityAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.dialog.AppDialog;
import com.pelmevex.app194772.view.inter.IMemberEquityAView;

public class MemberEquityActivity extends BaseActivity implements View.OnClickListener, IMemberEquityAView {

    private IMemberEquityAPresenter mIMemberEquityAPresenter;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.btn_join_the_alliance_commit)
    Button btn_join_the_alliance_commit;
    Intent intent;
    /**
     * initEvent calls equals on this value directly, so the activity must be started with an
     * isShow extra.
     */
    private String isShow;
    /**
     * Read from the intent only when the button is shown.
     */
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMemberEquityAPresenter = new MemberEquityAPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_member_equity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join_the_alliance_commit:
                // The click only starts the status request. What happens next is decided in
                // response code 1.
                mIMemberEquityAPresenter.getUesrStatus();
                break;
            case R.id.rl_app_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("用户权益");
        rl_app_return.setOnClickListener(this);
        btn_join_the_alliance_commit.setOnClickListener(this);
        isShow = getIntent().getStringExtra("isShow");
        // Any value other than hidden shows the button.
        if (isShow.equals("hidden")) {
            btn_join_the_alliance_commit.setVisibility(View.GONE);
        } else {
            btn_join_the_alliance_commit.setVisibility(View.VISIBLE);
            level = getIntent().getStringExtra("level");
        }
    }

    @Override
    public <T> void response(T object, int code) {
        switch (code) {
            case 1:
                // Code 1's object must be a MemberInfoBean. Levels outside 0 to 3 fall through
                // every branch and show nothing.
                UserEntity.MemberInfoBean memberInfo = (UserEntity.MemberInfoBean) object;
                // An audit status of 0 only shows the pending-review toast and skips all level
                // checks. Any other status goes on to the level checks.
                if (memberInfo.getAuditStatus().equals("0")) {
                    ToastUtils.showShort(this, "您的申请正在审核中，请等待审核");
                } else {
                    // 0 普通用户，1 可申请常务理事，2 企业级用户，3 常务理事
                    if (memberInfo.getLevel().equals("0")) {
                        final AppDialog dialog = new AppDialog(this, "您还不是星河会用户，请先加入星河会用户再申请常务理事", "", "暂不加入", "加入星河会");
                        // Turning off both back-press and outside-tap cancelling means one of the
                        // two dialog buttons must close it.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setOnItemChrldListner(new AppDialog.OnItemChrldListner() {
                            @Override
                            public void onCall() {
                                dialog.dismiss();
                            }
                        });
                        // The first listener only closes the dialog. This second listener closes
                        // it and also opens JoinTheAllianceActivity.
                        dialog.setOnItemChrldPhoneListner(new AppDialog.OnItemChrldPhoneListner() {
                            @Override
                            public void onCall() {
                                dialog.dismiss();
                                intent = new Intent(MemberEquityActivity.this, JoinTheAllianceActivity.class);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (memberInfo.getLevel().equals("1")) {
                        intent = new Intent(MemberEquityActivity.this, ApplyDirectorActivity.class);
                        // Passes type sq as the extra that ApplyDirectorActivity receives.
                        intent.putExtra("type", "sq");
                        startActivity(intent);
                    } else if (memberInfo.getLevel().equals("2")) {
                        ToastUtils.showShort(this, "您已经是企业级用户，即享受常务理事的权益");
                    } else if (memberInfo.getLevel().equals("3")) {
                        ToastUtils.showShort(this, "您已经是常务理事，无需再次申请！");
                    }
                }

                break;
            case 102:
                // Code 102 carries a String message, which is cast and shown directly.
                ToastUtils.showShort(this, (String) object);
                break;

            default:
                break;
        }
    }

    /**
     * The view supplies no values to the presenter, so every code gets null.
     */
    @Override
    public <T> T request(int code) {
        return null;
    }
}
