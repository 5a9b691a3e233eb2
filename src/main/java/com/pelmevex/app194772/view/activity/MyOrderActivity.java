/*
 * Two-tab order screen. A ViewPagerSlide holds an unpaid-orders fragment and a paid-orders
 * fragment. Two header areas switch the page. Each switch colours its own underline view with the
 * theme colour and the other one white. initEvent sets the title and listeners, then builds the
 * pager.
 */
package com.pelmevex.app194772.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.SectionsPagerAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.view.diy.viewpager.ViewPagerSlide;
import com.pelmevex.app194772.view.fragment.OrderWzfFragment;
import com.pelmevex.app194772.view.fragment.OrderYzfFragment;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;//标题
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.rl_fragment_activity_hdbm)
    RelativeLayout rl_fragment_activity_hdbm;
    @BindView(R.id.rl_fragment_activity_jchg)
    RelativeLayout rl_fragment_activity_jchg;

    @BindView(R.id.v_fragmetn_activity_hdbm)
    View v_fragmetn_activity_hdbm;
    @BindView(R.id.v_fragmetn_activity_jchg)
    View v_fragmetn_activity_jchg;

    private Fragment[] fragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.rl_fragment_activity_hdbm:
                // The hdbm tab maps to page 0, the unpaid fragment set in initView.
                viewPager.setCurrentItem(0);
                v_fragmetn_activity_jchg.setBackgroundColor(getResources().getColor(R.color.white));
                v_fragmetn_activity_hdbm.setBackgroundColor(getResources().getColor(R.color.app_theme));
                break;
            case R.id.rl_fragment_activity_jchg:
                // The jchg tab maps to page 1, the paid fragment.
                viewPager.setCurrentItem(1);
                v_fragmetn_activity_hdbm.setBackgroundColor(getResources().getColor(R.color.white));
                v_fragmetn_activity_jchg.setBackgroundColor(getResources().getColor(R.color.app_theme));
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("我的订单");

        rl_app_return.setOnClickListener(this);
        rl_fragment_activity_hdbm.setOnClickListener(this);
        rl_fragment_activity_jchg.setOnClickListener(this);
        // Builds the pager after the listeners are attached.
        initView();
    }

    private void initView() {
        // Array order fixes page index: 0 unpaid, 1 paid. It must match the tab mapping in
        // onClick.
        fragments = new Fragment[2];
        fragments[0] = OrderWzfFragment.newInstance();//未支付
        fragments[1] = OrderYzfFragment.newInstance();//已支付

        SectionsPagerAdapter PagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(PagerAdapter);
        // Starts on the unpaid page. The underline colours are not set here, so the initial
        // colours come from the layout.
        viewPager.setCurrentItem(0);
    }

}
