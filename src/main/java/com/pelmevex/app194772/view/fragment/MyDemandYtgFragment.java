/*
 * Shows one list of demand entries page by page, with pull-to-refresh, load-more on scroll and row
 * taps that open a detail screen. fetchData posts getData, which asks the presenter for page 1.
 * The presenter answers through response: id 1 for a first page, 2 for a further page, and 102,
 * 202 or 1022 for a failure. A first page builds a new adapter and layout manager in
 * initViewDataBind, while later pages are appended to the shared list and set the adapter's footer
 * state. The scroll listener, isLoading and pageNum together allow one load-more at a time.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMyCollectionAdapter;
import com.pelmevex.app194772.adapter.RvMyDemandAdapter;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.MyDemandListEntity;
import com.pelmevex.app194772.presenter.impl.MyDemandYtgFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMyDemandYtgFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.activity.DemandInfoActivity;
import com.pelmevex.app194772.view.inter.IMyDemandYtgFView;
import com.pelmevex.app194772.view.inter.IOrderWzfFView;

import java.util.ArrayList;
import java.util.List;

public class MyDemandYtgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IOrderWzfFView, IMyDemandYtgFView {

    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Created in initEvent. getData and the scroll listener both call it, so it must exist before
     * fetchData's delayed post runs.
     */
    private IMyDemandYtgFPresenter mIMyDemandYtgFPresenter;

    RvMyDemandAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Replaced by the first page's list in response id 1, then grown by addAll for each further
     * page. The same object is handed to the adapter and read by the click listener.
     */
    private List<MyDemandListEntity.DemandInfoListBean> list = new ArrayList<>();
    /**
     * pageNum is 1 after a refresh, rises just before each load-more request and falls back by one
     * when that request fails.
     */
    private int pageSize = 10, pageNum = 1;
    private String status = "1";
    /**
     * True while a load-more is pending, or once a short page shows nothing more is left. The
     * scroll listener starts a load only when it is false.
     */
    boolean isLoading;
    /**
     * Refreshed from the layout manager on every scroll and compared with the adapter's item count
     * when scrolling stops.
     */
    int lastVisibleItem;
    /**
     * Built once in initEvent and reused for every tap. Each tap puts the same two keys, so it
     * overwrites the previous tap's extras.
     */
    private Intent intentDemandInfoActivity;

    @Override
    protected void initEvent() {
        mIMyDemandYtgFPresenter = new MyDemandYtgFPresenterImpl(this);
        intentDemandInfoActivity = new Intent(getActivity(), DemandInfoActivity.class);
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
        // Resetting here means a refresh followed by a load-more asks for page 2 again, not the
        // page after the last one loaded.
        pageNum = 1;
        mIMyDemandYtgFPresenter.selectDemandInfoList(pageSize, 1, status);
    }

    public static MyDemandYtgFragment newInstance() {
        return new MyDemandYtgFragment();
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
                // Id 1 delivers the body as a JSON string, which is parsed into the whole entity.
                MyDemandListEntity demandListEntity = JSONObject.parseObject((String) data, MyDemandListEntity.class);
                list = demandListEntity.getDemandInfoList();
                // An empty page shows the no-data view and hides the list, whose adapter is not
                // rebuilt and still holds the old rows.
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
                // Id 2 also delivers a JSON string, but only its demandInfoList array is parsed
                // into beans.
                JSONObject object = JSONObject.parseObject((String) data);
                String demandInfoList = object.getString("demandInfoList");
                List<MyDemandListEntity.DemandInfoListBean> infoList = JSONArray.parseArray(demandInfoList, MyDemandListEntity.DemandInfoListBean.class);
                list.addAll(infoList);
                // A page shorter than pageSize means nothing is left. For example, 4 rows with
                // pageSize 10 set the footer to state 2 and keep isLoading true, so scrolling asks
                // for no more until a refresh.
                if (infoList.size() < pageSize) {
                    //已加载全部
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    //恢复上拉状态
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // A failed request (busy, login expired, timeout): the spinner stops, and a failed
            // load-more gives its page back so that the next scroll to the end asks again.
            case 102:
            case 202:
            case 1022:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // pageNum above 1 means a load-more was in flight. For example, a failed request
                // for page 3 sets pageNum back to 2, so the next scroll asks for page 3 again. A
                // failed first page leaves pageNum and the footer alone.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.changeState(0);
                    isLoading = false;
                }
                ToastUtils.showShort(getActivity(), "" + (String) data);
                break;
        }
    }

    /**
     * Each non-empty first page builds a new adapter and layout manager. The scroll listener reads
     * both through the fields, so it follows the new ones.
     */
    private void initViewDataBind(List<MyDemandListEntity.DemandInfoListBean> list) {
        //填充数据
        adapter = new RvMyDemandAdapter(getActivity(), list);
        // The same rule as for later pages applies: 7 rows with pageSize 10 mark the list complete
        // at once.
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
        layoutManager = new LinearLayoutManager(getActivity());
        if (type_item_recyclerview != null) {
            //设置布局样式
            type_item_recyclerview.setLayoutManager(layoutManager);
            //设置适配器
            type_item_recyclerview.setAdapter(adapter);
        }
        // The listener indexes the list passed in, which is the same object as the list field, so
        // rows appended by later pages open with their own id and demand type.
        adapter.setOnItemChrldListner(new RvMyCollectionAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int position) {
                intentDemandInfoActivity.putExtra("id", list.get(position).getId());
                intentDemandInfoActivity.putExtra("type", list.get(position).getDemand_type());
                startActivity(intentDemandInfoActivity);

            }
        });


    }

    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the adapter's last position visible, for example
                // position 10 when the adapter reports 11 items.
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
                            // pageNum rises only when the delayed task runs. Response id 2 or a
                            // failure id then settles isLoading.
                            pageNum = pageNum + 1;
                            //继续加载数据
                            mIMyDemandYtgFPresenter.loadDataList(pageSize, pageNum, status);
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
                getData();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activity_order;
    }
}
