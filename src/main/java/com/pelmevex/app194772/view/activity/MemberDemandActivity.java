/*
 * Shows a menu of four entries, each opening a release or group-buy screen. Two entries share
 * ReleaseXmAndZjActivity and tell it which form to show through a "type" extra of "zxm" or "zzj".
 * The return area simply finishes the activity.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;

public class MemberDemandActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    /**
     * Reused by every click; each case replaces it with a fresh Intent before starting.
     */
    Intent intent;
    @BindView(R.id.ll_activity_release_member_demand_zxm)
    LinearLayout ll_activity_release_member_demand_zxm;
    @BindView(R.id.ll_activity_release_member_demand_zzj)
    LinearLayout ll_activity_release_member_demand_zzj;
    @BindView(R.id.ll_activity_release_member_demand_zgz)
    LinearLayout ll_activity_release_member_demand_zgz;
    @BindView(R.id.ll_activity_release_member_demand_tgmf)
    LinearLayout ll_activity_release_member_demand_tgmf;


    @Override
    protected int getLayout() {
        return R.layout.activity_release_member_demand;
    }

    /**
     * Sets the title, then makes this activity the click listener for the return area and the four
     * menu entries that onClick dispatches on.
     */
    @Override
    protected void initEvent() {
        tv_activity_title.setText("用户需求");
        rl_app_return.setOnClickListener(this);
        ll_activity_release_member_demand_zxm.setOnClickListener(this);
        ll_activity_release_member_demand_zzj.setOnClickListener(this);
        ll_activity_release_member_demand_zgz.setOnClickListener(this);
        ll_activity_release_member_demand_tgmf.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.ll_activity_release_member_demand_zxm:
                // The "zxm" and "zzj" values are the only thing that separates these two entries,
                // which open the same screen.
                intent = new Intent(MemberDemandActivity.this, ReleaseXmAndZjActivity.class);
                intent.putExtra("type", "zxm");
                startActivity(intent);
                break;
            case R.id.ll_activity_release_member_demand_zzj:
                intent = new Intent(MemberDemandActivity.this, ReleaseXmAndZjActivity.class);
                intent.putExtra("type", "zzj");
                startActivity(intent);
                break;
            case R.id.ll_activity_release_member_demand_zgz:
                // These last two entries start their screens with no extras.
                intent = new Intent(MemberDemandActivity.this, ReleaseGzActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_activity_release_member_demand_tgmf:
                intent = new Intent(MemberDemandActivity.this, GroupBuyAHouseActivity.class);
                startActivity(intent);
                break;
        }
    }
}
