/*
 * Shows the user's collected items as a paged list, with pull-to-refresh and load-more at the end.
 * Each row can be opened in WebViewActivity or have its collection cancelled. The presenter
 * answers through response: tags 1 and 2 carry JSON text holding a collectList array, tag 3
 * confirms a cancel and tag 102 reports a failure. pageNum, isLoading, loadingMore, list and
 * adapter are shared by the scroll listener, the refresh listener and response. Together they
 * choose the next page and decide whether a failure gives a page back.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMyCollectionAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MyCollectionEntity;
import com.pelmevex.app194772.presenter.impl.MyCollectionAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMyCollectionAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IMyCollectionAView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements View.OnClickListener,IMyCollectionAView{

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

    private IMyCollectionAPresenter mIMyCollectionAPresenter;
    /**
     * Blocks the end-of-list trigger while a load-more is pending, or after a short page has shown
     * there is nothing more to fetch.
     */
    boolean isLoading;
    /**
     * True from a load-more request until its page or its failure arrives; it tells a failed
     * load-more from a failed cancel, which also answers 102.
     */
    boolean loadingMore;
    /**
     * Updated on every scroll and compared with the adapter's item count once scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Only exists after the first non-empty page has built the adapter.
     */
    LinearLayoutManager layoutManager;
    private RvMyCollectionAdapter adapter;
    /**
     * Replaced by each tag 1 result and extended by each tag 2 result.
     */
    private List<MyCollectionEntity.CollectListBean> list=new ArrayList<>();
    private int pageSize=10;
    /**
     * One-based page number: reset by refresh, raised by load-more, and lowered only when a
     * load-more fails.
     */
    private int pageNum=1;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_join_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the listeners as soon as the base onCreate has run. The bound list and refresh
        // views are dereferenced here, so they must be set by then.
        initSwipeRefreshLayout();
    }

    @Override
    public <T> T request(int tag) {
        // Returns null whatever the tag.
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
        tv_activity_title.setText("我的收藏");
        mIMyCollectionAPresenter=new MyCollectionAPresenterImpl(this);
        getData();
    }

    private void getData() {
        // Shows the spinner first, then sends the page-1 request 200 ms later.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMyCollectionAPresenter.selectCollectList(pageSize,pageNum);
            }
        },200);
    }

    @Override
    public <T> void response(T data, int tag) {
        switch (tag) {
            case 1:
                //刷新完成
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

                // Parses the text reply with fastjson and reads its collectList field as an array
                // of CollectListBean. The result replaces list, so a refresh starts over.
                JSONObject jsonObject1=JSONObject.parseObject((String)data);
                String collectList=jsonObject1.getString("collectList");
                list = JSONArray.parseArray(collectList, MyCollectionEntity.CollectListBean.class);
                // An empty first page shows the no-data view, hides the list with any earlier rows
                // and skips building the adapter.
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
                // The pending load-more has been answered, so a later failure can no longer be
                // taken for it.
                loadingMore=false;
                JSONObject jsonObject2=JSONObject.parseObject((String)data);
                String collectList1=jsonObject2.getString("collectList");
                List<MyCollectionEntity.CollectListBean>  mListBeans= JSONArray.parseArray(collectList1, MyCollectionEntity.CollectListBean.class);
                list.addAll(mListBeans);
                // A short page ends loading. For example, 4 rows against a pageSize of 10 set
                // state 2 and keep isLoading true. A full page of 10 sets state 0 and lets the
                // next scroll ask for more.
                if (mListBeans.size()<pageSize){
                    adapter.changeState(2);
                    isLoading=true;
                }else {
                    adapter.changeState(0);
                    isLoading=false;
                }
                break;
            case 3:
                // Only confirms the cancel; neither list nor the adapter is changed here.
                ToastUtils.showShort(this,"取消收藏成功");
                break;
            case 102:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (loadingMore) {
                    loadingMore=false;
                    pageNum-=1;
                    isLoading=false;
                    adapter.changeState(0);
                }
                // The failure text is shown in every case, including a failed cancel.
                ToastUtils.showShort(this, (String) data);
                break;
        }
    }

    private void initViewDataBind(List<MyCollectionEntity.CollectListBean> list) {

        // A new adapter is made for every non-empty first page, with this exact list object.
        adapter = new RvMyCollectionAdapter(this, list);
        // Example: 10 rows allow loading page 2, while 3 rows mark the list as complete at once.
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
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            type_item_recyclerview.setAdapter(adapter);
        }

        adapter.setOnItemChrldListner(new RvMyCollectionAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                Intent intent=new Intent(MyCollectionActivity.this,WebViewActivity.class);
                // list here is the method parameter, the list this adapter was built on, and
                // position indexes into it. collect_type picks the page: "0" uses XWGG_URL, "1"
                // uses HDBM_URL and "2" uses JCHG_URL. Any other type adds no baseUrl extra.
                // Example: type "1" with id 42 gives HDBM_URL + "?id=42&move=android".
                if (list.get(position).getCollect_type().equals("0")){
                    //资讯公告URL
                    intent.putExtra("baseUrl", Constants.XWGG_URL + "?id=" +list.get(position).getCollect_id()+"&move=android");
                }else if (list.get(position).getCollect_type().equals("1")){
                    //活动报名URL
                    intent.putExtra("baseUrl", Constants.HDBM_URL + "?id=" +list.get(position).getCollect_id()+"&move=android");
                }else if (list.get(position).getCollect_type().equals("2")){
                    intent.putExtra("baseUrl", Constants.JCHG_URL + "?id=" +list.get(position).getCollect_id()+"&move=android");
                }
                // The title, type and id go along as extras, together with showShare set to "yes".
                intent.putExtra("title",list.get(position).getTitle());
                intent.putExtra("urlType",list.get(position).getCollect_type());
                intent.putExtra("Id",list.get(position).getCollect_id());
                intent.putExtra("showShare","yes");
                startActivity(intent);
            }
        });

        adapter.setOnItemChrldDelListner(new RvMyCollectionAdapter.OnItemChrldDelListner() {
            @Override
            public void onCall(View view, int position) {
                // Sends the row's id and type. The answer arrives as tag 3, or as tag 102 with
                // loadingMore false, so no page is given back.
                mIMyCollectionAPresenter.cancelCollect(list.get(position).getCollect_id(),list.get(position).getCollect_type());
            }
        });
    }

    private void initSwipeRefreshLayout() {

        //RecyclerView滚动事件
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Triggers only when scrolling is idle, the last item is visible and nothing is
                // loading. For example, 11 items with position 10 visible meet 10 + 1 == 11.
                // isLoading is set before the delay, so repeated idle events start no second
                // request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    Log.e("demo_dev","onScrollStateChanged: 进来了");
                    //如果拉到最后并且不是正在加载
                    isLoading = true;

                    //上拉加载更多
                    adapter.changeState(1);
                    // The Handler posts to the looper of the thread that created it. After 300 ms
                    // the page is raised and the request sent.
                    new Handler().postDelayed(() -> {
                        //加载更多数据的请求
                        pageNum+=1;
                        // Set together with the request, so a 102 that follows can be matched to
                        // this load-more.
                        loadingMore=true;
                        mIMyCollectionAPresenter.loadDataList(pageSize,pageNum);
                    },300);

                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the last visible adapter position for the idle check above.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        //刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                pageNum=1;
                // Clears any pending load-more, so a failed refresh does not lower pageNum below
                // 1.
                loadingMore=false;
                mIMyCollectionAPresenter.selectCollectList(pageSize,pageNum);
            }
        });
    }
}
