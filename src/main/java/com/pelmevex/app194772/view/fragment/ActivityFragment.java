/*
 * Hosts two child fragments in a pager whose swiping is turned off, and switches between them from
 * two header layouts. initView sends clicks on both headers to onClick. fetchData builds the two
 * pages and shows page 0. onClick selects the page for the tapped header and recolors the two
 * underline views: the chosen tab's underline turns white and the other's takes the theme color.
 * onRefresh and onActivityResult add nothing beyond the superclass.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.SectionsPagerAdapter2;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.view.diy.viewpager.ViewPagerSlide;

public class ActivityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private View parent;
    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;


    private Context context;
    /**
     * The pages are in header order: index 0 belongs to the hdbm header and index 1 to the jchg
     * header. onClick's setCurrentItem indices depend on this order.
     */
    private Fragment[] fragments;

    @BindView(R.id.rl_fragment_activity_hdbm)
    RelativeLayout rl_fragment_activity_hdbm;
    @BindView(R.id.rl_fragment_activity_jchg)
    RelativeLayout rl_fragment_activity_jchg;
    @BindView(R.id.v_fragmetn_activity_hdbm)
    View v_fragmetn_activity_hdbm;
    @BindView(R.id.v_fragmetn_activity_jchg)
    View v_fragmetn_activity_jchg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        context = this.getContext();
    }

    @Override
    protected void initView() {
        rl_fragment_activity_hdbm.setOnClickListener(this);
        rl_fragment_activity_jchg.setOnClickListener(this);
    }

    @Override
    protected void fetchData() {
        // Stores the host activity in the inherited mActivity field before the pages are created.
        mActivity = getActivity();
        fragments = new Fragment[2];
        fragments[0] = new ActivityHdbmFragment();
        fragments[1] = new ActivityJchgFragment();
        // Uses the child fragment manager, so the page fragments belong to this fragment and not
        // to the host activity.
        viewPager.setAdapter(new SectionsPagerAdapter2(getChildFragmentManager(), fragments));
        //禁止ViewPager滑动
        viewPager.setNoScroll(true);
        //左右两边各预加载2个页面
        viewPager.setOffscreenPageLimit(2);

        // Only onClick sets the underline colors, so before the first tap they show whatever the
        // layout gives them.
        viewPager.setCurrentItem(0);
    }


    public static ActivityFragment newInstance() {
        return new ActivityFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        // Each branch sets both underline colors, not just the chosen one. Switching back and
        // forth then always leaves exactly one white underline.
        switch (v.getId()) {
            case R.id.rl_fragment_activity_hdbm:
                viewPager.setCurrentItem(0);
                v_fragmetn_activity_hdbm.setBackgroundColor(getResources().getColor(R.color.white));
                v_fragmetn_activity_jchg.setBackgroundColor(getResources().getColor(R.color.app_theme));
                break;
            case R.id.rl_fragment_activity_jchg:
                viewPager.setCurrentItem(1);
                v_fragmetn_activity_jchg.setBackgroundColor(getResources().getColor(R.color.white));
                v_fragmetn_activity_hdbm.setBackgroundColor(getResources().getColor(R.color.app_theme));
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("fragmentbug","-----------------onDestroy");
    }
}
