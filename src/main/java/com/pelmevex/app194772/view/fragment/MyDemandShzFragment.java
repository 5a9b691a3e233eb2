/*
 * Shows a pull-to-refresh, paged list of the user's demand entries requested with status "0" from
 * an IMyDemandYtgFPresenter, which answers through response with a flag. The first page is
 * requested 200 ms after fetchData and again on every pull, replacing list and rebuilding the
 * adapter. Scrolling to the end while isLoading is false requests the next page, which is appended
 * to list. pageNum, isLoading, list and adapter are shared by the scroll listener, the delayed
 * load runnable and response. Tapping a row opens DemandInfoActivity with that row's id and type.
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

public class MyDemandShzFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IOrderWzfFView, IMyDemandYtgFView {

    /**
     * One Intent is built in initEvent and reused for every tap. Each tap writes the same three
     * keys, so the previous tap's extras are replaced rather than added to.
     */
    private Intent intentDemandInfoActivity;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;

    /**
     * Both stay null until a non-empty first page reaches initViewDataBind. Each such refresh then
     * replaces them with new instances.
     */
    RvMyDemandAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * 列表数据
     */
    private List<MyDemandListEntity.DemandInfoListBean> list = new ArrayList<>();
    /**
     * 初始化数据页码大小
     */
    private int pageSize = 10;
    /**
     * 初始化数据页码
     */
    private int pageNum = 1;

    /**
     * 是否正在加载或已无更多数据
     */
    boolean isLoading;
    /**
     * 最后可见的item索引
     */
    int lastVisibleItem;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;

    @Override
    protected void initEvent() {
        // getData and the load-more runnable call this presenter with no null check, so it must be
        // set before either runs.
        mIMyDemandYtgFPresenter = new MyDemandYtgFPresenterImpl(this);
        intentDemandInfoActivity = new Intent(getActivity(), DemandInfoActivity.class);
    }

    @Override
    protected void initView() {
        ll_all.setBackgroundColor(getResources().getColor(R.color.appBgColor));
        //进入界面设置颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //第一次进入界面后转菊花
        swipeRefreshLayout.setRefreshing(true);
        // Registers the scroll-to-end loader and the pull listener. The scroll listener reads
        // adapter and layoutManager, which are only set by initViewDataBind.
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // Posting through the view runs getData on the UI thread 200 ms later. The spinner started
        // in initView keeps turning until response stops it.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    private IMyDemandYtgFPresenter mIMyDemandYtgFPresenter;
    /**
     * This status string is sent with every first-page and later-page request; MyDemandWtgFragment
     * sends "2" in the same place.
     */
    private String status = "0";

    /**
     * Resets paging so the next load-more asks for page 2. The literal 1 passed here matches the
     * reset pageNum.
     */
    private void getData() {
        pageNum = 1;
        mIMyDemandYtgFPresenter.selectDemandInfoList(pageSize, 1, status);
    }

    public static MyDemandShzFragment newInstance() {
        return new MyDemandShzFragment();
    }

    @Override
    public void onClick(View view) {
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
    public <T> void response(T data, int flag) {
        switch (flag) {
            // Flag 1 answers a first-page request. The list is replaced, and an empty result shows
            // the no-data view and hides the list, whose adapter still holds the old rows.
            case 1:
                if (this.swipeRefreshLayout != null) {
                    this.swipeRefreshLayout.setRefreshing(false);
                }
                list = JSONObject.parseObject(((String) data), MyDemandListEntity.class).getDemandInfoList();
                if (list.size() <= 0) {
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            // Flag 2 appends a further page. A page shorter than pageSize ends paging: for
            // example, 7 rows against 10 sets adapter state 2 and leaves isLoading true, so the
            // scroll listener stops asking until a refresh. A full page of 10 clears isLoading for
            // the next scroll.
            case 2:
                if (this.swipeRefreshLayout != null) {
                    this.swipeRefreshLayout.setRefreshing(false);
                }
                JSONObject jsonObject = JSONObject.parseObject(((String) data));
                String demandInfoList = jsonObject.getString("demandInfoList");
                // Only the demandInfoList array is read and parsed straight into beans, while flag
                // 1 maps the whole entity.
                List<MyDemandListEntity.DemandInfoListBean> infoList = JSONArray.parseArray(demandInfoList, MyDemandListEntity.DemandInfoListBean.class);
                // Rows are appended to the list object that initViewDataBind received, and the tap
                // listener indexes that list by position.
                list.addAll(infoList);
                if (infoList.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // A failed request (busy, login expired, timeout): the spinner stops, and a failed
            // load-more gives its page back so that the next scroll to the end asks again.
            case 102:
            case 202:
            case 1022:
                if (this.swipeRefreshLayout != null) {
                    this.swipeRefreshLayout.setRefreshing(false);
                }
                // pageNum exceeds 1 only after the load-more runnable has run. For example, if
                // page 3 fails, pageNum drops to 2, so the retry asks for 3 again. After a
                // first-page failure pageNum is still 1, so the adapter is left untouched.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.changeState(0);
                    isLoading = false;
                }
                // The failure payload is cast to String and used as the toast text; appending ""
                // turns a null payload into the text "null".
                ToastUtils.showShort(getActivity(), ((String) data) + "");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh adapter and layout manager for a first page and wires up row taps. The same
     * rule as flag 2 decides whether more pages exist: 4 rows against pageSize 10 sets state 2
     * with isLoading true, while 10 or more sets state 0 with isLoading false.
     */
    private void initViewDataBind(List<MyDemandListEntity.DemandInfoListBean> list) {

        adapter = new RvMyDemandAdapter(getActivity(), list);
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(getActivity());
        // The binding's unbind sets this field to null, so this check skips attaching once that
        // has happened.
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.setAdapter(adapter);
        }
        adapter.setOnItemChrldListner(new RvMyCollectionAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                // The adapter position is used directly as an index into the list captured by this
                // listener.
                intentDemandInfoActivity.putExtra("id", list.get(position).getId());//$ 是订单详情页Id
                intentDemandInfoActivity.putExtra("type", list.get(position).getDemand_type());
                // Every tap from this list sends the fixed shareFlag "n".
                intentDemandInfoActivity.putExtra("shareFlag", "n");
                startActivity(intentDemandInfoActivity);
            }
        });
    }

    private void initSwipeRefreshLayout() {
        //初始化recycle一上拉加载更多

        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once scrolling stops with the last item visible; with an item count of 11,
                // lastVisibleItem must be 10. isLoading is set before the delay, so further idle
                // events during the 300 ms wait cannot queue a second request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    Log.e("duanlian", "onScrollStateChanged: 进来了");
                    isLoading = true;
                    adapter.changeState(1);
                    //延迟300ms后加载下一页
                    new Handler().postDelayed(() -> {
                        // pageNum is incremented only when the delayed request actually runs, just
                        // before it is sent with pageSize 10.
                        pageNum++;
                        mIMyDemandYtgFPresenter.loadDataList(pageSize, pageNum, status);
                    }, 300);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refreshed on every scroll, so the idle check compares the latest last-visible
                // index against the adapter's count.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Pull-to-refresh goes through this anonymous listener, which calls getData like the
        // fragment's own onRefresh and so restarts at page 1.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    protected int getLayout() {
        // This layout must contain the four ids that MyDemandShzFragment_ViewBinding looks up,
        // because those required lookups throw otherwise.
        return R.layout.fragment_activity_order;
    }

    @Override
    public <T> T request(int flag) {
        return null;
    }
}
