/*
 * Shows a paged list of activity entries with pull-to-refresh and load-more on scroll, and opens
 * each entry in a web view. Requests go out through the presenter, and response handles results by
 * type code. Code 1 replaces the data with a first page and builds a new adapter. Code 2 appends a
 * further page. Code 102 carries a message to toast. The adapter's footer state and the isLoading
 * flag are set together, so a load-more is only requested while the last page came back full.
 * pageNum is shared by the refresh and load-more paths.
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
import com.pelmevex.app194772.adapter.RvActivityHdbmFragmentAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.GgAndZxEntity;
import com.pelmevex.app194772.presenter.impl.ActivityHdbmFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IActivityHdbmFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IActivityHdbmFView;
import com.pelmevex.app194772.view.inter.IActivityJchgFView;

import java.util.ArrayList;
import java.util.List;

public class ActivityHdbmFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IActivityJchgFView, IActivityHdbmFView {
    private View parent;
    private Context context;
    private List<GgAndZxEntity.ActivityListBean> list = new ArrayList<>();
    private int pageSize = 10;//每页加载个数
    private int pageNum = 1;//当前页
    /**
     * This type string is passed unchanged to every presenter request.
     */
    private String type = "1";

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;//下拉刷新
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;

    private IActivityHdbmFPresenter mIActivityHdbmFPresenter;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;

    RvActivityHdbmFragmentAdapter adapter;
    /**
     * Adapter position of the last visible row, updated on every scroll. It is compared with the
     * item count to detect the end of the list.
     */
    int lastVisibleItem;
    /**
     * True while a load-more is pending or once a short page has shown there is nothing more.
     * While true, the scroll listener sends no request.
     */
    boolean isLoading;
    LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        context = this.getContext();
        mIActivityHdbmFPresenter = new ActivityHdbmFPresenterImpl(this);
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // 显示刷新动画
        swipeRefreshLayout.setRefreshing(true);
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        // The first request runs 200 ms later, posted through the refresh layout.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    private void getData() {
        mIActivityHdbmFPresenter.selectActivityList(pageSize, pageNum, type);
    }

    public static ActivityHdbmFragment newInstance() {
        return new ActivityHdbmFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activity_hdbm;
    }

    @Override
    public <T> T request(int type) {
        return null;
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
    public <T> void response(T t, int type) {
        switch (type) {
            case 1:
                if (list != null) {
                    list.clear();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The field now points to the new page's list object. initViewDataBind passes that
                // same object to the new adapter, so later code-2 appends go into the list that
                // adapter was given.
                list = ((GgAndZxEntity) t).getActivityList();
                // An empty first page shows the no-data view and hides the list, whose adapter was
                // not told that its list was emptied above.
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
                List<GgAndZxEntity.ActivityListBean> activityListBeans = ((GgAndZxEntity) t).getActivityList();
                // Appends to the list given to the current adapter in initViewDataBind.
                list.addAll(activityListBeans);
                // With pageSize 10, a page of 4 entries is the last one: the footer goes to state
                // 2 and isLoading stays true. A full page of 10 resets the footer to 0 and allows
                // the next load.
                if (activityListBeans.size() < pageSize) {
                    //没有更多
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                ToastUtils.showShort(context, (String) t);
                break;

        }
    }

    /**
     * Builds a new adapter around the first page each time and attaches it with a new layout
     * manager. The scroll listener reads both through fields, so it always uses the newest pair.
     */
    private void initViewDataBind(List<GgAndZxEntity.ActivityListBean> activityListBeans) {
        adapter = new RvActivityHdbmFragmentAdapter(context, activityListBeans);
        //如果当前数据小于pageSize，隐藏上拉加载更多 。
        if (activityListBeans.size() < pageSize) {
            //no more data
            adapter.changeState(2);
            // A short first page leaves isLoading true, so the scroll listener never asks for page
            // 2.
            isLoading = true;
        } else {
            // A first page of exactly 10 entries takes this branch. If no page 2 exists, the
            // load-more returns 0 entries and case 2 then switches to state 2.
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
        adapter.setOnItemClickListener(new RvActivityHdbmFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // position indexes the list this adapter was built with. The URL is HDBM_URL with
                // the entry's id and move=android as query parameters.
                intent.putExtra("baseUrl", Constants.HDBM_URL + "?id=" + activityListBeans.get(position).getId() + "&move=android");
                Log.e("ActivityHdbmFragment", "-------------baseUrl:" + Constants.HDBM_URL + "?id=" + activityListBeans.get(position).getId() + "&move=android");
                intent.putExtra("title", activityListBeans.get(position).getTitle());
                intent.putExtra("showShare", "yes");
                intent.putExtra("urlType", "1");
                intent.putExtra("Id", activityListBeans.get(position).getId());
                intent.putExtra("isVip", "vip");
                intent.putExtra("img", activityListBeans.get(position).getImg_path());
                context.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the adapter's last item visible. For
                // example, with an item count of 11, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // The flag is set before the delayed request, so idle events during the
                        // 300 ms wait cannot queue duplicate loads. Response code 2 clears it
                        // again only after a full page.
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            // pageNum advances only when the delayed request actually runs:
                            // starting from 1, the first load-more asks for page 2.
                            pageNum = pageNum + 1;
                            mIActivityHdbmFPresenter.loadDataList(pageSize, pageNum, type);
                        }, 300);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps lastVisibleItem current for the idle check above.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // The layout calls this anonymous listener, not the fragment's own onRefresh. It resets
        // pageNum to 1 and requests the first page, and the code-1 reply then rebuilds the
        // adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pageNum = 1;
                mIActivityHdbmFPresenter.selectActivityList(pageSize, pageNum, type);
            }
        });
    }
}
