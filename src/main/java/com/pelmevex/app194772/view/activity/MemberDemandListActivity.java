/*
 * Shows member demand entries in a RecyclerView, loading them page by page with pull-to-refresh
 * and scroll-triggered load-more. initEvent builds the presenter and calls getData, which requests
 * page 1 after 200 ms. The presenter replies through response: code 1 is a first page, code 2 is a
 * following page, and code 102 is an error message. The scroll listener and response share
 * pageNum, isLoading and list, and isLoading stops repeated load-more until a page arrives or
 * fails. The scroll listener reads adapter and layoutManager, which exist only after a non-empty
 * first page has been bound.
 */
package com.pelmevex.app194772.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMemberDemandAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MemberDemandEntity;
import com.pelmevex.app194772.presenter.impl.MemberDemandListAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberDemandListAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IMemberDemandListAView;

import java.util.ArrayList;
import java.util.List;

public class MemberDemandListActivity extends BaseActivity implements View.OnClickListener, IMemberDemandListAView {


    /**
     * Created in initEvent. The delayed request and both listeners depend on it being set by the
     * time they run.
     */
    private IMemberDemandListAPresenter mIMemberDemandListAPresenter;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeRefreshLayout();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_my_join_in;
    }

    private RvMemberDemandAdapter adapter;
    private List<MemberDemandEntity.DemandInfoListBean> list = new ArrayList<>();
    /**
     * Also the end-of-data threshold: a page with fewer than 10 rows is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * The page most recently requested. Load-more raises it before its request, a failed load-more
     * lowers it again, and refresh resets it to 1.
     */
    private int pageNum = 1;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("用户需求");
        mIMemberDemandListAPresenter = new MemberDemandListAPresenterImpl(this);

        getData();

    }

    private void getData() {
        // The spinner appears at once and the request runs 200 ms later. Every handled response
        // code turns the spinner off again.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMemberDemandListAPresenter.selectDemandInfoList(pageSize, pageNum);
            }
        }, 200);
    }

    @Override
    public <T> void response(T object, int code) {
        switch (code) {
            case 1:
                //请求正确的回调方法
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // list now refers to the returned page, and later load-more pages are appended to
                // it. An empty page shows the no-data view and builds no adapter, so any earlier
                // adapter stays attached.
                list = ((MemberDemandEntity) object).getDemandInfoList();
                if (list.size() <= 0) {
                    ll_app_no_data.setVisibility(View.VISIBLE);
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    initViewDataBind(list);
                }
                break;
            case 2:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<MemberDemandEntity.DemandInfoListBean> moreDataList = ((MemberDemandEntity) object).getDemandInfoList();
                list.addAll(moreDataList);
                // 判断数据加载完毕
                if (moreDataList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                // 请求错误的回调方法
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed load-more gives its page number back and lets load-more run again.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.changeState(0);
                    isLoading = false;
                }
                ToastUtils.showShort(this, (String) object);
                break;

            default:
                break;
        }
    }

    /**
     * Runs on every non-empty first-page response, including refreshes. Each time it builds a new
     * adapter and layout manager, and the end-of-data check resets isLoading for the new list.
     */
    private void initViewDataBind(List<MemberDemandEntity.DemandInfoListBean> list) {
        adapter = new RvMemberDemandAdapter(this, list);
        // 判断数据加载完毕
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        // The views can already be unbound when a late response arrives. In that case the adapter
        // is built but not attached.
        if (type_item_recyclerview != null) { // 刚好解绑
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            type_item_recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public <T> T request(int code) {
        return null;
    }

    /**
     * Called once from onCreate, so both listeners are registered before any data loads.
     */
    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 最后一个可见的item是列表最后一项
                    if (lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (!isLoading) {
                            Log.e("LoadMore", "onScrollStateChanged: 进来了");
                            // isLoading is set before the 300 ms delay, so more idle events during
                            // the wait cannot queue a second request.
                            isLoading = true;
                            adapter.changeState(1);
                            new Handler().postDelayed(() -> {
                                // pageNum goes up only when the delayed request actually runs.
                                pageNum++;
                                mIMemberDemandListAPresenter.loadDataList(pageSize, pageNum);
                            }, 300);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取最后一个可见view的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重新加载第一页
                pageNum = 1;
                // This is the same first-page call that getData makes. isLoading is not reset here
                // but only when the first-page response rebuilds the adapter.
                mIMemberDemandListAPresenter.selectDemandInfoList(pageSize, pageNum);
            }
        });
    }

    /**
     * Created in initViewDataBind and null until the first non-empty page is bound.
     */
    LinearLayoutManager layoutManager;
    int lastVisibleItem;// 最新出现的itemView的索引（position）
    boolean isLoading = false;     // 是否正在加载中...
}
