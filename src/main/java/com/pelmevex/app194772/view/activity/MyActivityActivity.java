/*
 * Shows the user's activity audit records as a paged list, with pull-to-refresh and load-more at
 * the end of the list. initEvent creates the presenter and asks for page 1 after 200 ms. The
 * presenter's results come back through response: tag 1 for a first page, tag 2 for a further page
 * and tag 102 for a failure. The scroll listener, the refresh listener and response share pageNum,
 * isLoading, list and adapter. Between them, these fields decide which page is asked for next and
 * whether another may be asked for.
 */
package com.pelmevex.app194772.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMyActivityAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MyActivityEntity;
import com.pelmevex.app194772.presenter.impl.MyAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMyAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IMyAView;

import java.util.ArrayList;
import java.util.List;

public class MyActivityActivity  extends BaseActivity implements View.OnClickListener,IMyAView{

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;

    private IMyAPresenter mIMyAPresenter;
    /**
     * True while a load-more is pending, or once a page shorter than pageSize shows there is
     * nothing more. While it is true, reaching the end of the list starts no request.
     */
    boolean isLoading;
    /**
     * Refreshed from the layout manager on every scroll. It is compared with the adapter's item
     * count when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Created in initViewDataBind, so it exists only after a first page with rows has arrived.
     */
    LinearLayoutManager layoutManager;
    private RvMyActivityAdapter adapter;
    /**
     * Replaced wholesale by each tag 1 response and appended to by each tag 2 response.
     */
    private List<MyActivityEntity.ActivityAuditLisBean> list=new ArrayList<>();
    private int pageSize=10;
    /**
     * One-based page index sent with each request. It is reset to 1 on refresh, raised before each
     * load-more and lowered again if that load-more fails.
     */
    private int pageNum=1;

    @Override
    protected int getLayout() {
        // Uses the same layout as MyCollectionActivity.
        return R.layout.activity_my_join_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the scroll and refresh listeners right after super.onCreate. The bound
        // RecyclerView and SwipeRefreshLayout are used here, so they must already be set by then.
        initSwipeRefreshLayout();
    }

    @Override
    public <T> T request(int tag) {
        // Answers null for every tag.
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_app_return) {
            finish();
        }
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("我的活动");
        mIMyAPresenter=new MyAPresenterImpl(this);
        getData();
    }

    private void getData() {
        // Shows the spinner at once, then posts the page-1 request 200 ms later through the
        // refresh layout.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMyAPresenter.selectActivityAuditList(pageSize,pageNum);
            }
        },200);
    }

    @Override
    public <T> void response(T data, int tag) {
        // Each tag names one kind of result: 1 is a first page, 2 is a load-more page and 102 is a
        // failure whose data is the message text.
        switch (tag) {
            case 1:
                //刷新完成
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                MyActivityEntity mActivityEntity= (MyActivityEntity) data;
                List<MyActivityEntity.ActivityAuditLisBean> activityAuditLis=mActivityEntity.getActivityAuditLis();
                // Takes the page's list object itself, so a refresh starts the list over rather
                // than adding to it.
                list=activityAuditLis;
                // An empty first page shows the no-data view, hides the list with any earlier rows
                // and builds no adapter.
                if (list.size()<=0){
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                }else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            case 2:
                //刷新完成
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                MyActivityEntity mActivityEntity1= (MyActivityEntity) data;
                List<MyActivityEntity.ActivityAuditLisBean> activityAuditLis1=mActivityEntity1.getActivityAuditLis();
                // A page shorter than pageSize is treated as the last one. For example, 7 rows
                // against a pageSize of 10 set the footer to state 2 and keep isLoading true, so
                // further scrolling asks for nothing. A full page of 10 sets state 0 and reopens
                // loading.
                list.addAll(activityAuditLis1);
                if (activityAuditLis1.size()<pageSize){
                    adapter.changeState(2);
                    isLoading=true;
                }else {
                    adapter.changeState(0);
                    isLoading=false;
                }
                break;
            case 102:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (pageNum > 1) {
                    pageNum-=1;
                    isLoading=false;
                    adapter.changeState(0);
                }
                // Every failure shows its message, whether or not a page was given back.
                ToastUtils.showShort(this, (String) data);
                break;
        }
    }

    private void initViewDataBind(List<MyActivityEntity.ActivityAuditLisBean> list) {

        // Builds a new adapter on every non-empty first page, so state from an earlier adapter is
        // not carried over.
        adapter = new RvMyActivityAdapter(this, list);
        // Example: a first page of 10 rows leaves loading open for page 2, while 6 rows mark the
        // list as complete straight away.
        if (list.size() < pageSize) {
            //没有数据了
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager=new LinearLayoutManager(this);
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            // Lets rows respond to swipe gestures through SwipeItemLayout's touch listener.
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            type_item_recyclerview.setAdapter(adapter);
        }

        adapter.setOnItemClickListener(new RvMyActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only shows a toast, and a long press does nothing.
                ToastUtils.showShort(MyActivityActivity.this,"点击整体模块");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initSwipeRefreshLayout() {

        //RecyclerView滚动事件
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires only when scrolling has stopped and the last visible position is the
                // adapter's last item. For example, with 11 items and position 10 visible, 10 + 1
                // == 11 triggers it. isLoading is set before the delayed request, so further idle
                // events in the next 300 ms start no second request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    Log.e("demo_dev","onScrollStateChanged: 进来了");
                    //如果拉到最后并且不是正在加载
                    isLoading = true;

                    //上拉加载更多
                    adapter.changeState(1);
                    // Runs on the looper of the thread that created this Handler. pageNum is only
                    // raised when the delayed task runs, just before the request goes out.
                    new Handler().postDelayed(() -> {
                        //加载更多数据的请求
                        pageNum+=1;
                        mIMyAPresenter.loadDataList(pageSize,pageNum);
                    },300);

                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition gives an adapter position, which is compared with
                // the item count on the next idle state.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        //刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                pageNum=1;
                mIMyAPresenter.selectActivityAuditList(pageSize,pageNum);
            }
        });
    }
}
