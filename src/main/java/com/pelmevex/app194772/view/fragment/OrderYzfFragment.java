/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView, fetched through an order
 * presenter that calls back into response with a request code. The first load and each pull-down
 * ask for page 1 and replace the list with a freshly built adapter. Stopping a scroll at the end
 * asks for the next page, which is appended. pageNum, isLoading and the adapter's footer state are
 * shared between the scroll listener and response: isLoading blocks further page requests until a
 * reply arrives or the last page is reached, and a failed page load rolls pageNum back.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvOrderAdapter;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.OrderEntity;
import com.pelmevex.app194772.presenter.impl.OrderWzfFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IOrderWzfFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IOrderWzfFView;

import java.util.ArrayList;
import java.util.List;

public  class OrderYzfFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,IOrderWzfFView{
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    private Context context;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;
    private View parent;
    RvOrderAdapter adapter; // 刷新列表适配器
    LinearLayoutManager layoutManager; //列表中心
    /**
     * True while a next-page request is pending or once the last page has arrived; the scroll
     * listener sends no request while it is set.
     */
    boolean isLoading;//上拉刷新状态
    /**
     * Updated on every scroll from the layout manager and compared with the adapter's item count
     * when scrolling stops.
     */
    int lastVisibleItem;//能观察到最后的item位置
    /**
     * Holds the current rows; a full load swaps in the response's list, and a next page is
     * appended to it.
     */
    private List<OrderEntity.OrderListBean> list = new ArrayList<>();
    private int pageSize = 10;
    /**
     * 1-based page number; a page load raises it by one and a failed page load lowers it again.
     */
    private int pageNum = 1;
    /**
     * Passed unchanged with every request.
     */
    private String type = "0";
    private IOrderWzfFPresenter mIOrderWzfFPresenter;
    public OrderYzfFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        context = getContext();
        // getData calls this presenter, so it must exist before fetchData's delayed task runs.
        mIOrderWzfFPresenter = new OrderWzfFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        ll_all.setBackgroundColor(getResources().getColor(R.color.appBgColor));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner stays on until a response of code 1, 2 or 102 turns it off.
        swipeRefreshLayout.setRefreshing(true);
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // The first request is sent 200 ms later on the UI thread through the view's message
        // queue.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }
    private void getData(){
        mIOrderWzfFPresenter.selectOrderList(pageSize, pageNum, type);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activity_order;
    }

    public static OrderYzfFragment newInstance() {

        return new OrderYzfFragment();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {

        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public <T> void response(T data, int requestType) {
        switch (requestType) {
            case 2: // 加载下一页
                if (swipeRefreshLayout != null) {//加载完成不显示刷新标志
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<OrderEntity.OrderListBean> list = ((OrderEntity) data).getOrderList();
                this.list.addAll(list);
                // A short page ends paging. With pageSize 10, a reply of 7 rows sets the footer to
                // state 2 and keeps isLoading true; a reply of 10 rows sets state 0 and allows
                // another request.
                if (list.size() < pageSize) {
                    //最后一页了， 显示已加载全部
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    //可继续上拉加载
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // Replaces the whole list and builds a new adapter. On an empty result, the no-data
            // view is shown and the list, with the previous adapter still attached, is hidden.
            case 1: // 首次加载或下拉刷新
                if (swipeRefreshLayout != null) {//加载完成不显示刷新标志
                    swipeRefreshLayout.setRefreshing(false);
                }
                this.list = ((OrderEntity) data).getOrderList();
                if (this.list.size() <= 0) {
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(this.list);
                }
                break;
            // A failed request: a String message shown as a toast. The spinner stops, and a failed
            // load-more gives its page back so that the next scroll to the end asks again.
            case 102:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (pageNum > 1) {
                    pageNum--;
                    adapter.changeState(0);
                    isLoading = false;
                }
                ToastUtils.showShort(context, (String) data);
                break;
        }
    }

    /**
     * Builds a new adapter over the given list and sets its footer state and isLoading by the same
     * page-size rule as a next-page reply. It then attaches the adapter with a new layout manager;
     * the item click handlers do nothing.
     */
    private void initViewDataBind(List<OrderEntity.OrderListBean> list) {
        adapter = new RvOrderAdapter(context, list);
        if (list.size() < pageSize) {
            //最后一页了， 显示已加载全部
            adapter.changeState(2);
            isLoading = true;
        } else {
            //可继续上拉加载
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
            type_item_recyclerview.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(new RvOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    /**
     * 监听事件
     */
    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops with the adapter's last position in view, e.g.
                // lastVisibleItem 9 with 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) { //处于上拉刷新时不再执行
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // Set at once so that further idle events before the reply send no second
                        // request.
                        isLoading = true;
                        // 显示正在加载
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum is raised only when the delayed request is sent, so a 102
                            // reply can undo it.
                            pageNum = pageNum + 1;
                            mIOrderWzfFPresenter.loadDataList(pageSize, pageNum, type);
                        }, 300);

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 记录最后可见条目位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        //设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-down always restarts from page 1, and its reply (code 1) replaces the whole
                // list.
                pageNum = 1;
                mIOrderWzfFPresenter.selectOrderList(pageSize, pageNum, type);
            }
        });
    }


    @Override
    public <T> T request(int requestType) {
        // Returns nothing for any request code.
        return null;
    }
}
