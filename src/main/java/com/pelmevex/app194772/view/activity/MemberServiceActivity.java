/*
 * Shows two fragments in a ViewPagerSlide, with two top text views acting as tabs. Tapping the
 * hdbm tab selects page 0 and tapping the jchg tab selects page 1. Each tap sets the page and
 * swaps text color and background between the two tabs. Tab styling is changed only in onClick.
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
import com.pelmevex.app194772.view.fragment.MemberServiceBzFragment;
import com.pelmevex.app194772.view.fragment.MemberServiceQzFragment;

public class MemberServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;

    @BindView(R.id.tv_fragment_top_hdbm)
    TextView tv_fragment_top_hdbm;
    @BindView(R.id.tv_fragment_top_jchg)
    TextView tv_fragment_top_jchg;
    /**
     * Index 0 and index 1 match the page numbers that the two tab clicks select.
     */
    private Fragment[] fragments;


    @Override
    protected int getLayout() {
        return R.layout.activity_member_service;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("用户服务");
        rl_app_return.setOnClickListener(this);
        tv_fragment_top_hdbm.setOnClickListener(this);
        tv_fragment_top_jchg.setOnClickListener(this);
        initView();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.tv_fragment_top_hdbm:
                // Selects page 0, gives this tab white text and the selected background, and
                // clears the other tab. The jchg case mirrors this for page 1.
                viewPager.setCurrentItem(0);
                tv_fragment_top_hdbm.setTextColor(getResources().getColor(R.color.white));
                tv_fragment_top_jchg.setTextColor(getResources().getColor(R.color.font_black));
                tv_fragment_top_hdbm.setBackground(getDrawable(R.drawable.shape_member_service_tab_sel_bg));
                tv_fragment_top_jchg.setBackground(null);
                break;
            case R.id.tv_fragment_top_jchg:
                viewPager.setCurrentItem(1);
                tv_fragment_top_jchg.setTextColor(getResources().getColor(R.color.white));
                tv_fragment_top_hdbm.setTextColor(getResources().getColor(R.color.font_black));
                tv_fragment_top_jchg.setBackground(getDrawable(R.drawable.shape_member_service_tab_sel_bg));
                tv_fragment_top_hdbm.setBackground(null);
                break;
            default:
                break;
        }
    }

    private void initView() {
        // This order decides which fragment each tab shows: MemberServiceBzFragment at 0 for hdbm,
        // and MemberServiceQzFragment at 1 for jchg.
        fragments = new Fragment[2];
        fragments[0] = MemberServiceBzFragment.newInstance();
        fragments[1] = MemberServiceQzFragment.newInstance();
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // Starts on page 0, the same page the hdbm tab selects.
        viewPager.setCurrentItem(0);

    }
}
