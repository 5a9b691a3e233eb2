/*
 * Shows three fragment pages in a ViewPagerSlide behind three tab rows, and highlights the
 * indicator view under the chosen tab. initEvent wires the back row and the tabs to onClick, then
 * builds the pager. onClick maps each tab to a pager index and repaints all three indicators so
 * that exactly one carries the app_theme color. The indexes used in onClick must match the order
 * of the fragments array: ytg is 0, shz is 1, wtg is 2.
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
import com.pelmevex.app194772.view.fragment.MyDemandShzFragment;
import com.pelmevex.app194772.view.fragment.MyDemandWtgFragment;
import com.pelmevex.app194772.view.fragment.MyDemandYtgFragment;

public class MyDemandListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.rl_my_demand_ytg)
    RelativeLayout rl_my_demand_ytg;
    @BindView(R.id.v_my_demand_ytg)
    View v_my_demand_ytg;
    @BindView(R.id.rl_my_demand_shz)
    RelativeLayout rl_my_demand_shz;
    @BindView(R.id.v_my_demand_shz)
    View v_my_demand_shz;
    @BindView(R.id.rl_my_demand_wtg)
    RelativeLayout rl_my_demand_wtg;
    @BindView(R.id.v_my_demand_wtg)
    View v_my_demand_wtg;
    /**
     * Pages handed to the pager adapter, filled once in initView; a page's position in this array
     * is the index passed to setCurrentItem.
     */
    private Fragment[] fragments;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_demand;
    }

    @Override
    public void onClick(View v) {
        // Each tab case repaints all three indicators, not just the new one, so whichever was
        // highlighted before goes back to white.
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            case R.id.rl_my_demand_ytg:
                // Index 0 is the MyDemandYtgFragment page placed first in initView; changing the
                // array order without changing these indexes would open the wrong page.
                viewPager.setCurrentItem(0);
                v_my_demand_ytg.setBackgroundColor(getResources().getColor(R.color.app_theme));
                v_my_demand_shz.setBackgroundColor(getResources().getColor(R.color.white));
                v_my_demand_wtg.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_my_demand_shz:
                viewPager.setCurrentItem(1);
                v_my_demand_shz.setBackgroundColor(getResources().getColor(R.color.app_theme));
                v_my_demand_ytg.setBackgroundColor(getResources().getColor(R.color.white));
                v_my_demand_wtg.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_my_demand_wtg:
                viewPager.setCurrentItem(2);
                v_my_demand_wtg.setBackgroundColor(getResources().getColor(R.color.app_theme));
                v_my_demand_shz.setBackgroundColor(getResources().getColor(R.color.white));
                v_my_demand_ytg.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("我的需求");
        // All four clickable rows share this activity as their listener and are told apart by view
        // id in onClick.
        rl_app_return.setOnClickListener(this);
        rl_my_demand_ytg.setOnClickListener(this);
        rl_my_demand_shz.setOnClickListener(this);
        rl_my_demand_wtg.setOnClickListener(this);
        // The pager is built here and nowhere else, so it exists only once initEvent has run.
        initView();
    }

    private void initView() {
        //切换页面
        fragments = new Fragment[3];
        fragments[0] = MyDemandYtgFragment.newInstance();
        fragments[1] = MyDemandShzFragment.newInstance();
        fragments[2] = MyDemandWtgFragment.newInstance();
        // The adapter is given the activity's fragment manager together with the array built
        // above.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(sectionsPagerAdapter);
        // Starts on page 0, matching the ytg tab; indicator colors are not touched here, so they
        // stay as the layout sets them until a tab is clicked.
        viewPager.setCurrentItem(0);
    }
}
