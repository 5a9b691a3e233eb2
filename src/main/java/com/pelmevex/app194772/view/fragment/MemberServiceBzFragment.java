/*
 * Shows ten buttons that each open a list screen, passing a type code when that screen is shared.
 * initEvent prepares two reusable intents, and initView relabels three of the buttons and
 * registers this fragment as the click listener for all ten. onClick picks an intent from the
 * clicked view's id. Nine buttons share one list activity and are told apart by a "type" extra,
 * while the fourth opens a separate activity with no extra. No data is fetched here.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.view.activity.MemberServiceJyListActivity;
import com.pelmevex.app194772.view.activity.MemberServiceOrderTypeAllListActivity;

public class MemberServiceBzFragment extends BaseFragment implements View.OnClickListener {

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
    @BindView(R.id.tv_activity_main_yw)
    TextView tv_activity_main_yw;
    @BindView(R.id.tv_activity_main_ky)
    TextView tv_activity_main_ky;
    /**
     * Shared by nine buttons. Because the same Intent object is reused, each putExtra replaces the
     * previous "type" value before the activity is started.
     */
    private Intent intentOrderTypeAll;
    /**
     * Used only by the fourth button, and started without extras.
     */
    private Intent intentOrderTypeJy;
    private String type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        // This is the same layout that MemberServiceQzFragment uses, so the texts set in initView
        // are what make the first three buttons differ between the two fragments.
        return R.layout.fragment_member_service_bz_qz;
    }

    @Override
    protected void initEvent() {
        // Both intents must exist before any click, because onClick starts them without a null
        // check.
        intentOrderTypeAll = new Intent(getActivity(), MemberServiceOrderTypeAllListActivity.class);
        intentOrderTypeJy = new Intent(getActivity(), MemberServiceJyListActivity.class);
    }

    @Override
    protected void initView() {
        btn_m_s_1.setOnClickListener(this);
        tv_activity_main_home.setText("求职");
        btn_m_s_2.setOnClickListener(this);
        tv_activity_main_yw.setText("招聘");
        btn_m_s_3.setOnClickListener(this);
        tv_activity_main_ky.setText("买房");
        btn_m_s_4.setOnClickListener(this);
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

    /**
     * Creates the fragment without arguments; all setup happens in the overridden lifecycle hooks.
     */
    public static MemberServiceBzFragment newInstance() {
        return new MemberServiceBzFragment();
    }

    @Override
    public void onClick(View v) {
        // Ids other than the ten buttons fall to default and do nothing. For example, tapping
        // btn_m_s_3 sets type to "mf" on the shared intent and opens the shared list activity.
        switch (v.getId()){
            case R.id.btn_m_s_1:
                intentOrderTypeAll.putExtra("type","qz");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_2:
                intentOrderTypeAll.putExtra("type","zp");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_3:
                intentOrderTypeAll.putExtra("type","mf");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_4:
                startActivity(intentOrderTypeJy);
                break;
            case R.id.btn_m_s_5:
                intentOrderTypeAll.putExtra("type","xmhz");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_6:
                intentOrderTypeAll.putExtra("type","zbcg");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_7:
                intentOrderTypeAll.putExtra("type","tdgx");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_8:
                intentOrderTypeAll.putExtra("type","cptx");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_9:
                intentOrderTypeAll.putExtra("type","ywtx");
                startActivity(intentOrderTypeAll);
                break;
            case R.id.btn_m_s_10:
                intentOrderTypeAll.putExtra("type","rzgx");
                startActivity(intentOrderTypeAll);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
