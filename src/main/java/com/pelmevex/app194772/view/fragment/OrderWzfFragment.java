/*
 * Shows one list of orders page by page, with pull-to-refresh, load-more on scroll and row taps
 * that open a payment screen. fetchData posts getData to the presenter, and results come back
 * through response: id 1 for a first page, 2 for a further page and 102 for a failure. A first
 * page builds a new adapter and layout manager in initViewDataBind. Later pages are appended to
 * the shared list and set the adapter's footer state. isLoading and pageNum allow one load-more at
 * a time, and a failed load-more rolls pageNum back.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMyCollectionAdapter;
import com.pelmevex.app194772.adapter.RvOrderAdapter;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.OrderEntity;
import com.pelmevex.app194772.presenter.impl.OrderWzfFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IOrderWzfFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.activity.GoPayActivity;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IOrderWzfFView;

import java.util.ArrayList;
import java.util.List;

public class OrderWzfFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IOrderWzfFView {

    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Taken from getContext in initEvent and used for the adapter, the layout manager, the swipe
     * touch listener, intents and toasts.
     */
    private Context context;
    private View parent;
    private IOrderWzfFPresenter mIOrderWzfFPresenter;

    RvOrderAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Replaced by each first page and grown by addAll for later ones. It is the same object that
     * is given to the adapter and read on taps.
     */
    private List<OrderEntity.OrderListBean> list = new ArrayList<>();
    /**
     * pageNum is 1 for the first page, rises just before each load-more request and falls back by
     * one if that request fails.
     */
    private int pageSize = 10, pageNum = 1;
    private String type = "1";
    /**
     * True while a load-more is pending or after a short page. The scroll listener starts a load
     * only when it is false.
     */
    boolean isLoading;
    int lastVisibleItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        context = getContext();
        mIOrderWzfFPresenter = new OrderWzfFPresenterImpl(this);
    }

    @Override
    protected void initView() {

        ll_all.setBackgroundColor(this.getResources().getColor(R.color.appBgColor));
        //设置SwipeRefreshLayout的进度条颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner shows from the start, and every handled response id stops it.
        swipeRefreshLayout.setRefreshing(true);
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }
    //刷新数据
    private void getData() {
        // Sends the current pageNum, which is 1 before any load-more. The pull listener below
        // resets pageNum to 1 itself before asking.
        mIOrderWzfFPresenter.selectOrderList(pageSize, pageNum, type);
    }

    public static OrderWzfFragment newInstance() {
        return new OrderWzfFragment();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        getData();
    }

    @Override
    public void onClick(View v) {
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
    public <T> T request(int id) {
        return null;
    }

    @Override
    public <T> void response(T data, int id) {
        switch (id) {
            case 1:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Id 1 delivers an OrderEntity object directly rather than a JSON string.
                list = ((OrderEntity) data).getOrderList();
                // An empty first page shows the no-data view and hides the list, leaving its
                // adapter with the old orders untouched.
                if (list.size() <= 0) {
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            case 2:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<OrderEntity.OrderListBean> orderListBeans = ((OrderEntity) data).getOrderList();
                list.addAll(orderListBeans);
                // Fewer rows than pageSize means nothing is left. For example, 3 rows with
                // pageSize 10 set state 2 and keep isLoading true, so scrolling asks for no more
                // until a refresh.
                if (orderListBeans.size() < pageSize) {
                    //已加载全部
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    //恢复上拉状态
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // A failed request: the spinner stops, and a failed load-more gives its page back so
            // that the next scroll to the end asks again.
            case 102:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // pageNum above 1 means a load-more failed. For example, a failed page 2 sets
                // pageNum back to 1 and the footer back to state 0, so the next scroll to the end
                // asks for page 2 again.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.changeState(0);
                    isLoading = false;
                }
                ToastUtils.showShort(context, "" + (String) data);
                break;
        }
    }

    /**
     * Called for each non-empty first page. It builds a new adapter and layout manager, which the
     * scroll listener then reads through the fields.
     */
    private void initViewDataBind(List<OrderEntity.OrderListBean> list) {
        //填充数据
        adapter = new RvOrderAdapter(context, list);
        // The same short-page rule as for later pages applies: 7 orders with pageSize 10 mark the
        // list complete at once.
        if (list.size() < pageSize) {
            //已加载全部
            adapter.changeState(2);
            isLoading = true;
        } else {
            //恢复上拉状态
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if (type_item_recyclerview != null) {
            //设置布局样式
            type_item_recyclerview.setLayoutManager(layoutManager);
            // Lets rows react to sideways swipes through SwipeItemLayout's touch listener.
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
            //设置适配器
            type_item_recyclerview.setAdapter(adapter);
        }

        adapter.setOnItemChrldListner(new RvMyCollectionAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int position) {
                // A tap passes the order number and picks the type and xxPay extras from the order
                // type. "0" gets one pair of values, and any other value gets the other pair.
                Intent intent = new Intent(context, GoPayActivity.class);
                intent.putExtra("orderNo", list.get(position).getOrder_no());
                if(list.get(position).getOrderType().equals("0")){
                    intent.putExtra("type", "jrlmAndsqls");
                    intent.putExtra("xxPay", "yes");
                }else {
                    intent.putExtra("type", "hdbm");
                    intent.putExtra("xxPay", "no");
                }


                startActivity(intent);
            }
        });

    }

    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starts a load when scrolling stops with the adapter's last position visible, for
                // example position 10 of 11 items, and no load is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem) + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("listloader", "onScrollStateChanged: 进来了");
                        // Set before the 300 ms delay, so idle events during the wait do not queue
                        // a second request.
                        isLoading = true;
                        //切换为加载中状态
                        adapter.changeState(1);
                        //具体数据的获取放在handler做延时操作
                        new Handler().postDelayed(() -> {
                            // pageNum rises only when the delayed task runs, just before the
                            // request for that page.
                            pageNum = pageNum + 1;
                            //继续加载数据
                            mIOrderWzfFPresenter.loadDataList(pageSize, pageNum, type);
                        }, 300);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新 重新加载数据 获得新的列表数据
                pageNum = 1;
                mIOrderWzfFPresenter.selectOrderList(pageSize, pageNum, type);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activity_order;
    }
}
