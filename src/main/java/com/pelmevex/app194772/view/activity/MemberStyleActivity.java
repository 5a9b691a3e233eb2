/*
 * Shows a two-column staggered grid of member entries, loaded page by page through the presenter,
 * with pull-to-refresh and loading of more rows on scroll. initEvent asks for page 1, and the
 * presenter answers through response: state 1 rebuilds the adapter from a fresh page and state 2
 * appends a further page. The fields lastVisibleItem, isLoading, pageNum and the listBeans list
 * tie the scroll listener, the refresh listener and response together. Tapping an item opens
 * WebViewActivity with that entry's page.
 */
package com.pelmevex.app194772.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMemberStyleAdapter;
import com.pelmevex.app194772.adapter.RvMyCollectionAdapter;
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MemberStyleEntity;
import com.pelmevex.app194772.presenter.impl.MemberStyleAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberStyleAPresenter;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.inter.IMemberStyleAView;

import java.util.ArrayList;
import java.util.List;

public class MemberStyleActivity extends BaseActivity implements View.OnClickListener , IMemberStyleAView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;

    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;


    /**
     * Reused for every item tap; each tap overwrites the same extras before starting the activity.
     */
    private Intent intentWeb;
    /**
     * Rows asked for per request; a page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * Page index starting at 1; a refresh resets it to 1 and each load-more raises it by one just
     * before the request.
     */
    private int pageNum = 1;
    private IMemberStyleAPresenter mIMemberStyleAPresenter;


    private RvMemberStyleAdapter adapter ;
    /**
     * A first page replaces this list and later pages are appended to it; the adapter and the
     * click listener work on this same list object.
     */
    private List<MemberStyleEntity.ListBean> listBeans = new ArrayList<>();

    Dialog mDialog;

    // 布局
    int lastVisibleItem;
    /**
     * Replaced with each first page; the scroll listener reads this field, so it uses the manager
     * currently attached.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * True while a load-more is pending or once a short page showed there is no more; the scroll
     * listener starts a load-more only when it is false.
     */
    boolean isLoading;

    @Override
    protected int getLayout() {
        return R.layout.activity_member_style;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("用户风采");

        rl_app_return.setOnClickListener(this);
        mIMemberStyleAPresenter = new MemberStyleAPresenterImpl(this);
        intentWeb = new Intent(this, WebViewActivity.class);

        mDialog = DialogUtil.createLoadingDialog(this,"加载中...");

        // Page 1 goes out once the presenter exists, and its answer arrives in response with state
        // 1.
        mIMemberStyleAPresenter.findFengCaiList(pageSize,pageNum);

        refreshListtener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_return:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public <T> void response(T t,  int state) {
        switch (state){
            case 1:
                // The presenter hands over raw JSON text here, with the rows under the "list" key.
                JSONObject jsonResult = JSONObject.parseObject((String) t);
                listBeans = JSONArray.parseArray(jsonResult.getString("list"),MemberStyleEntity.ListBean.class);
                Log.e("pufragment","------list-size:"+listBeans.size());
                // An empty first page closes the spinner and the loading dialog here, because
                // initDataViewBind, which otherwise does this, is not reached.
                if(listBeans.size()<=0){
                    if(swipeRefreshLayout!=null){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                    if(mDialog!=null){
                        DialogUtil.closeDialog(mDialog);
                    }
                }else{
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initDataViewBind(listBeans);
                }
                break;
            // For a later page, the rows go onto the end of the shared list and only the new range
            // is announced. With pageSize 10 and a 4-row page on top of 10 rows, the insert starts
            // at 14 - 4 = 10 with count 4. Since 4 < 10, state 2 is set and isLoading stays true,
            // so no further load-more starts.
            case 2:
                JSONObject jsonResult1 = JSONObject.parseObject((String) t);
                List<MemberStyleEntity.ListBean> listBeans1 = JSONArray.parseArray(jsonResult1.getString("list"), MemberStyleEntity.ListBean.class);
                listBeans.addAll(listBeans1);
                adapter.notifyItemRangeInserted(listBeans.size() - listBeans1.size(), listBeans1.size());
                if (listBeans1.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
        }
    }

    /**
     * Builds a new adapter and grid for a first page and sets the footer state from the page size.
     * It then attaches the scroll listener, closes the dialog and spinner, and wires item taps to
     * the web view.
     */
    private void initDataViewBind(List<MemberStyleEntity.ListBean> listBeans) {
        adapter = new RvMemberStyleAdapter(mContext,listBeans);
        Log.e("adapterSize","-------------listBeansSize:"+listBeans.size());
        // A first page shorter than pageSize means there is nothing more to load, so isLoading is
        // left true to keep the scroll listener from asking.
        if (listBeans.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());

        // 布局
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns; GAP_HANDLING_NONE keeps the manager from moving items between spans on its
        // own, and the scroll listener calls invalidateSpanAssignments on each scroll state change
        // instead.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        initSwipeRefreshLayout();

        if (type_item_recyclerview != null) {
            //设置RecyclerView管理器
            type_item_recyclerview.setLayoutManager(staggeredGridLayoutManager);
            //设置Adapter
            type_item_recyclerview.setAdapter(adapter);
        }
        if(mDialog!=null){
            DialogUtil.closeDialog(mDialog);
        }
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }


        // The listener reads the list passed in, which is the object later pages are appended to,
        // so taps on appended rows resolve too. The URL is the share base with the entry id and
        // "&move=android" added to it.
        adapter.setOnItemChrldListner(new RvMyCollectionAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                intentWeb.putExtra("baseUrl", Constants.H5_MEMBER_STYLE_SHARE+listBeans.get(position).getId()+"&move=android");
                intentWeb.putExtra("title", "用户风采" );
                intentWeb.putExtra("showShare","yes");
                intentWeb.putExtra("noSc","yes");
                intentWeb.putExtra("intentType","memberStyle");
                intentWeb.putExtra("memberName",listBeans.get(position).getFocusName()+"-"+listBeans.get(position).getPost());
                intentWeb.putExtra("memberImg",listBeans.get(position).getImg());
                startActivity(intentWeb);
            }
        });
    }

    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                staggeredGridLayoutManager.invalidateSpanAssignments();
                Log.e("adapterSize","-------------lastVisibleItem+1:"+(lastVisibleItem+1));
                Log.e("adapterSize","---------newState:"+newState+";lastVisibleItem+1:"+(lastVisibleItem+1)+";adapter.getItemCount:"+adapter.getItemCount()+";isLoading:"+isLoading);
                // Fires when scrolling stops with the adapter's last position visible and no load
                // pending; with 11 items, lastVisibleItem must be 10. isLoading is set first so
                // that repeated idle events do not queue a second request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    isLoading = true;
                    adapter.changeState(1);
                    // pageNum is raised inside the 100 ms delay, just before the request, and the
                    // answer comes back to response as state 2.
                    new Handler().postDelayed(() -> {
                        pageNum++;
                        mIMemberStyleAPresenter.loadFindFengCaiList(pageSize,pageNum);
                    }, 100);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This gives one last position per span, two here. lastVisibleItem keeps the
                // largest position seen, so it only grows until a refresh sets it back to 0.
                int[] pos = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                Log.e("adapterSize","-------------positions:"+pos.length);
                Log.e("adapterSizess","-------------lastVisibleItem:"+lastVisibleItem);
                for(int po :pos){
                    Log.e("adapterSizess","-------------pos:"+po);
                    if(po>lastVisibleItem) lastVisibleItem = po;
                }
            }
        });
    }

    private void refreshListtener() {
        // A refresh asks for page 1 again, and response state 1 rebuilds the adapter.
        // lastVisibleItem goes back to 0 because onScrolled only ever raises it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mDialog = DialogUtil.createLoadingDialog(MemberStyleActivity.this,"加载中...");
                pageNum=1;
                mIMemberStyleAPresenter.findFengCaiList(pageSize,pageNum);
                lastVisibleItem=0;
            }
        });
    }

    @Override
    public <T> T request(int cmd) {
        return null;
    }
}
