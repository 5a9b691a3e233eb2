/*
 * Shows a paged, pull-to-refresh list of information items, announcements or news chosen by the
 * "type" extra, each opening in a web view. initEvent sets the title and type code, makes the
 * presenter and, after starting the spinner, asks for page pageNum of pageSize rows. A code-1
 * response replaces list and builds a fresh adapter, code 2 appends a page, and code 102 toasts an
 * error. The scroll listener loads the next page when scrolling stops on the last row, while
 * isLoading both blocks overlapping loads and, after a short page, marks the end of the data.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvLmzxAndXwzxAdapter;
import com.pelmevex.app194772.adapter.RvMyCollectionAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.HomeAllDataEntity;
import com.pelmevex.app194772.presenter.impl.AllianceNoticeAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IAllianceNoticeAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.inter.IAllianceNoticeAView;

import java.util.ArrayList;
import java.util.List;

public class AllianceNoticeActivity extends BaseActivity implements View.OnClickListener, IAllianceNoticeAView {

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


    /**
     * Rebuilt on each non-empty code-1 response; null until the first one.
     */
    private RvLmzxAndXwzxAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Rows of the current list; reassigned on code 1 and grown by addAll on code 2.
     */
    private List<HomeAllDataEntity.DataBean.InformationListBean> list = new ArrayList<>();

    /**
     * Rows asked for per page; a page with fewer rows is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * 1-based page number; raised just before each load-more request and lowered again if that
     * request fails.
     */
    private int pageNum = 1;

    private IAllianceNoticeAPresenter mIAllianceNoticeAPresenter;

    LinearLayoutManager layoutManager;
    /**
     * True while a load-more is under way and also after the last page, so the scroll listener
     * asks for nothing more.
     */
    boolean isLoading;
    /**
     * Last adapter position on screen, refreshed on every scroll.
     */
    int lastVisibleItem;
    /**
     * Type code sent with each request: "1" for "lmgg" and by default, "0" for "xwzx".
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scroll and refresh listeners go on once, so an empty first page can be refreshed.
        initSwipeRefreshLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alliance_notice;
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int requestCode) {
        switch (requestCode) {
            case 1:
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                JSONObject jsonObject = JSONObject.parseObject((String) data);
                // The rows are read from the "informationList" field of the JSON text in data.
                list = JSONArray.parseArray(jsonObject.getString("informationList"), HomeAllDataEntity.DataBean.InformationListBean.class);
                // On an empty first page, the no-data view is shown and the list, with any rows of
                // an existing adapter, is hidden.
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
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                JSONObject jsonObject2s = JSONObject.parseObject((String) data);
                List<HomeAllDataEntity.DataBean.InformationListBean> list2 = JSONArray.parseArray(jsonObject2s.getString("informationList"), HomeAllDataEntity.DataBean.InformationListBean.class);
                // The page is added to the list object the item click listener indexes into, so
                // clicks on appended rows find their data.
                list.addAll(list2);
                // With pageSize 10, a page of 7 rows sets state 2 and locks loading; exactly 10
                // rows keep state 0, so one more scroll may ask for a page that comes back empty.
                if (list2 .size()< pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (pageNum > 1) {
                    pageNum--;
                    isLoading = false;
                    adapter.changeState(0);
                }
                String msg = (String) data;
                ToastUtils.showShort(this, msg);
                break;
        }
    }

    private void initViewDataBind(List<HomeAllDataEntity.DataBean.InformationListBean> list) {
        adapter = new RvLmzxAndXwzxAdapter(this, list);

        // Same rule as for later pages: a first page under pageSize rows is also the last.
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());

        // A new layout manager goes with each new adapter; onScrolled reads positions from it.
        layoutManager = new LinearLayoutManager(this);
        if (null != type_item_recyclerview) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.setAdapter(adapter);
        }

        // The listener reads rows by position from the list passed in here.
        adapter.setOnItemChrldListner(new RvMyCollectionAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View v, int position) {
                Intent intent;
                intent = new Intent(AllianceNoticeActivity.this, WebViewActivity.class);
                // The detail URL is Constants.XWGG_URL with the item's id and move=android as
                // query parameters; title, id, image and a share flag go along as extras.
                intent.putExtra("baseUrl", Constants.XWGG_URL + "?id=" + list.get(position).getId() + "&move=android");
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("urlType", "0");
                intent.putExtra("Id", list.get(position).getId());

                intent.putExtra("showShare", "yes");
                intent.putExtra("img", list.get(position).getImg_path());

                startActivity(intent);
            }
        });
    }

    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle and at the end: with 11 adapter items, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // 在RecyclerView滑动停下来的状态，且滑动到最后一个item，开始更多数据的加载
                    if (!isLoading) {
                        Log.e("duanlian", "onScrollStateChanged: 进来了");
                        // isLoading is set before the delayed request so further idle events
                        // cannot start a second load.
                        isLoading = true;
                        adapter.changeState(1);
                        // pageNum is raised inside the delayed task, just before the request, so
                        // the decrement on failure undoes exactly this step.
                        new Handler().postDelayed(() -> {
                            //其中pageNum为页码
                            pageNum++;
                            mIAllianceNoticeAPresenter.loadDataList(pageSize, pageNum, type);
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
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isLoading is not reset here; it is set again when a non-empty first page builds
                // its adapter.
                pageNum = 1;
                mIAllianceNoticeAPresenter.getAllianceNoticeData(pageSize, pageNum, type);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        // A missing or unknown type keeps type "1", and no title is set here.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            if (getIntent().getStringExtra("type").equals("lmgg")) {
                tv_activity_title.setText("公告");
                type = "1";
            } else if (getIntent().getStringExtra("type").equals("xwzx")) {
                tv_activity_title.setText("新闻资讯");
                type = "0";
            }
        }
        mIAllianceNoticeAPresenter = new AllianceNoticeAPresenterImpl(this);
        getData();
    }

    private void getData() {
        // The spinner shows at once; every response branch turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        // The first request goes out 200 ms later, posted on the refresh view's queue.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIAllianceNoticeAPresenter.getAllianceNoticeData(pageSize, pageNum, type);
            }
        }, 200);
    }
}
