/*
 * Shows a paged list of activity entries fetched through a presenter, with pull-to-refresh and
 * load-more on scroll. initEvent must run before fetchData, which schedules getData 200 ms later,
 * and getData calls the presenter that initEvent creates. initView needs the bound views and wires
 * up the scroll and refresh listeners. Results come back through response: what 1 replaces the
 * list and rebuilds the adapter, 2 appends a page, and 102 shows a text message. pageNum,
 * isLoading and the adapter are shared by the scroll listener and response, and isLoading keeps
 * the listener from starting a load-more while one is pending.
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
import com.pelmevex.app194772.adapter.RvActivityJchgFragmentAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.GgAndZxEntity;
import com.pelmevex.app194772.presenter.impl.ActivityJchgFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IActivityJchgFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.activity.WebViewActivity;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IActivityJchgFView;

import java.util.ArrayList;
import java.util.List;

public class ActivityJchgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IActivityJchgFView {

    private Context context;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    private List<GgAndZxEntity.ActivityListBean> list = new ArrayList<>();
    /**
     * Rows asked for per request; a page shorter than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * Page index starting at 1; each refresh resets it to 1 and each load-more raises it by one
     * before sending.
     */
    private int pageNum = 1;
    RvActivityJchgFragmentAdapter adapter;
    /**
     * True while a load-more is pending or after a short page; either way the scroll listener will
     * not ask for more.
     */
    boolean isLoading;
    /**
     * Last adapter position on screen, updated on every scroll and compared with the item count
     * when scrolling stops.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    /**
     * Passed unchanged as the third argument of every presenter request.
     */
    private String type = "2";

    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;

    private IActivityJchgFPresenter mIActivityJchgFPresenter;
    private View parent;

    @Override
    protected void initView() {
        // The indicator is shown before the first request so the initial load looks like a
        // refresh; response cases 1 and 2 turn it off.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setRefreshing(true);
        initSwipeRefreshLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        this.context = getContext();
        mIActivityJchgFPresenter = new ActivityJchgFPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_activity_jchg;
    }
    @Override
    protected void fetchData() {
        // Posting through the refresh layout runs getData on the main thread after 200 ms.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    private void getData() {
        mIActivityJchgFPresenter.selectActivityList(pageSize, pageNum, type);
    }

    public static ActivityJchgFragment newInstance() {
        return new ActivityJchgFragment();
    }

    @Override
    public void onRefresh() {
        // Resets paging so that the next load-more after this refresh asks for page 2.
        pageNum = 1;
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
    public <T> T request(int what) {
        return null;
    }

    @Override
    public <T> void response(T response, int what) {
        switch (what) {
            case 1://刷新
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // This empties the list the current adapter was built with, without telling it.
                if (list != null) {
                    list.clear();
                }
                // The field now points at the new page's list, which initViewDataBind hands to the
                // new adapter, so case 2 appends into the same list object the adapter was given.
                list = ((GgAndZxEntity) response).getActivityList();
                // The adapter is rebuilt only for a non-empty page; an empty one shows the no-data
                // view and hides the list with its stale rows.
                if (list.size() <= 0) {
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            case 2://加载
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The local list shadows the field, and this.list is the accumulated one. A page
                // shorter than pageSize, for example 4 rows with pageSize 10, marks the end: state
                // 2 and isLoading true stop further load-more, while a full page of 10 sets state
                // 0 and reopens it.
                List<GgAndZxEntity.ActivityListBean> list =
                        ((GgAndZxEntity) response).getActivityList();
                this.list.addAll(list);
                if (list.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                //提示
                ToastUtils.showShort(context, (String) response);
                break;
        }

    }

    /**
     * Builds a new adapter and layout manager for each non-empty first page and sets them on the
     * RecyclerView. The end-of-list check matches response case 2, so a first page with fewer than
     * pageSize rows never triggers load-more.
     */
    private void initViewDataBind(List<GgAndZxEntity.ActivityListBean> list) {
        adapter = new RvActivityJchgFragmentAdapter(context, list);
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        //绑定控件
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.addOnItemTouchListener(
                    new SwipeItemLayout.OnSwipeItemTouchListener(context));
            type_item_recyclerview.setAdapter(adapter);
        }
        //点击循环数据作出操作
        adapter.setOnItemClickListener(new RvActivityJchgFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opens the tapped entry in WebViewActivity with a URL of Constants.JCHG_URL, the
                // entry id and move=android, so id 42 gives JCHG_URL + "?id=42&move=android".
                // postion indexes the list this adapter was built with.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("baseUrl",
                        Constants.JCHG_URL + "?id=" + list.get(postion).getId() + "&move=android");
                intent.putExtra("title",list.get(postion).getTitle());
                intent.putExtra("showShare", "yes");
                intent.putExtra("urlType", "2");
                intent.putExtra("Id", list.get(postion).getId());
                intent.putExtra("img", list.get(postion).getImg_path());
                context.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more starts only when scrolling has stopped, the last adapter position is
                // on screen (for example lastVisibleItem 9 with an item count of 10), and no load
                // is pending or finished.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    Log.e("LoadMore", "onScrollStateChanged: 进来了");
                    // isLoading is set right away, before the 300 ms delay, so another idle event
                    // in that window cannot queue a second request; state 1 marks the pending load
                    // on the adapter.
                    isLoading = true;
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum grows inside the delayed task, so it changes only when the
                        // request is actually sent.
                        pageNum++;
                        mIActivityJchgFPresenter.loadDataList(pageSize, pageNum, type);
                    }, 300);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reads from the layout manager assigned in initViewDataBind, which belongs to the
                // current adapter.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        // Does the same as onRefresh: goes back to page 1 and sends a new selectActivityList
        // request, whose reply replaces the list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
             mIActivityJchgFPresenter.selectActivityList(pageSize, pageNum, type);
        });
    }
}
