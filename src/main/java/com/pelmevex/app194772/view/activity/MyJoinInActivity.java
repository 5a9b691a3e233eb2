/*
 * Lists member join records in a RecyclerView with pull-to-refresh and paged loading at the
 * bottom. initEvent creates the presenter and asks for page 1 after a short delay. The presenter
 * answers through response: code 1 replaces the list and builds a new adapter, and code 2 appends
 * a further page to the same list. The scroll listener tracks the last visible position; when
 * scrolling stops on the final item and no load is in flight, it bumps pageNum and requests the
 * next page. isLoading also works as a "no more pages" flag, staying true after a page shorter
 * than pageSize.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMyJoinInAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MyJoinInEntity;
import com.pelmevex.app194772.presenter.impl.MyJoinInAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMyJoinInAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IMyJoinInAView;

import java.util.List;

public class MyJoinInActivity extends BaseActivity implements View.OnClickListener, IMyJoinInAView {
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;
    private IMyJoinInAPresenter mIMyJoinInAPresenter;
    private RvMyJoinInAdapter adapter;
    /**
     * Page length sent to the presenter; a returned page smaller than this is taken as the last
     * one.
     */
    private int pageSize = 10;
    /**
     * 1-based page index, reset to 1 on refresh and incremented just before each load-more
     * request.
     */
    private int pageNum = 1;
    /**
     * Refreshed on every scroll from layoutManager, then compared with the adapter's item count
     * once scrolling settles.
     */
    int lastVisibleItem;
    /**
     * While true, the scroll listener sends no request; it is set when a request starts and when a
     * short page arrives.
     */
    boolean isLoading;
    LinearLayoutManager layoutManager;
    /**
     * Backing list passed to the adapter; code 2 responses append to it in place.
     */
    List<MyJoinInEntity.MemberJoinListBean> list;
    MyJoinInEntity myJoinInEntity;

    @Override
    public <T> T request(int methodNum) {
        // Returns null for every methodNum.
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_join_in;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and dereferences the bound RecyclerView, so it relies on the
        // views being bound by then.
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("会费详情");
        mIMyJoinInAPresenter = new MyJoinInAPresenterImpl(this);
        getData();
    }

    private void getData() {
        // Shows the spinner first; the request goes out 200 ms later, and response clears the
        // spinner for codes 1 and 2.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMyJoinInAPresenter.selectMemberJoinList(pageSize, pageNum);
            }
        }, 200);
    }

    @Override
    public <T> void response(T data, int methodNum) {
        switch (methodNum) {
            case 102:
                // Code 102 carries a String message, shown as a short toast; the spinner is left
                // as it is in this case.
                ToastUtils.showShort(this, (String) data);
                break;
            case 1:
                // Clears the spinner started by getData or by a pull.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A first load or refresh replaces list; an empty result only shows the no-data
                // view and builds no adapter.
                myJoinInEntity = (MyJoinInEntity) data;
                list = myJoinInEntity.getMemberJoinList();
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
                // This local shadows the field, so the field keeps the entity from the last code 1
                // response.
                MyJoinInEntity myJoinInEntity = (MyJoinInEntity) data;
                List<MyJoinInEntity.MemberJoinListBean> memberJoinList = myJoinInEntity.getMemberJoinList();
                list.addAll(memberJoinList);
                // Example: with pageSize 10, a page of 7 sets state 2 and leaves isLoading true,
                // so scrolling asks for nothing more; a page of 10 sets state 0 and re-enables
                // loading.
                if (memberJoinList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
        }
    }

    private void initViewDataBind(List<MyJoinInEntity.MemberJoinListBean> list) {
        adapter = new RvMyJoinInAdapter(this, list);
        // Applies the same short-page rule to the first page, so a first result of fewer than 10
        // items disables load-more from the start.
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        // A new layout manager is created on each non-empty code 1 response; the scroll listener
        // reads the field, so it always uses the current one.
        layoutManager = new LinearLayoutManager(this);
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            // Adds another swipe-item touch listener each time this method runs.
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            type_item_recyclerview.setAdapter(adapter);
        }
    }

    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem + 1 equals the item count exactly when the final adapter
                // position, including any extra row the adapter counts, is on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("jdoe", "onScrollStateChanged: 进来了");
                        // isLoading is set before the delayed request, so further idle events
                        // during the 300 ms gap cannot queue duplicate pages.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum advances inside the delayed block, right before the request
                            // that uses it.
                            pageNum++;
                            mIMyJoinInAPresenter.loadDataList(pageSize, pageNum);
                        }, 300);
                    }
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 and calls the presenter directly, without getData's 200
                // ms delay; its code 1 response rebuilds the adapter.
                pageNum = 1;
                mIMyJoinInAPresenter.selectMemberJoinList(pageSize, pageNum);
            }
        });
    }
}
