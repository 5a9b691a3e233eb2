/*
 * Runs the message screen. initEvent wires the header and bottom buttons, creates the presenter
 * and asks for page 1, while onCreate attaches the scroll and refresh listeners after
 * super.onCreate. Answers come back through response: each first page rebuilds the adapter and
 * layout manager, and later pages are appended to the list the adapter holds. The fields pageNum,
 * isLoading, loadingMore and lastVisibleItem are shared by the scroll listener, the refresh
 * listener and response. Rows picked for deletion are read from the static map list of
 * RvMessageAdapter, and their values are joined into one comma-separated string for the delete
 * request.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMessageAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MessageEntity;
import com.pelmevex.app194772.presenter.impl.MessageAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMessageAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IMessageAView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Message list with pull-to-refresh, paging, swipeable rows and an edit mode for deleting selected
 * messages. In response, state 1 is page 1, state 2 is the next page, state 3 follows a delete and
 * reloads page 1, and state 102 stops the spinner, gives a failed load-more's page back and shows
 * the text as a toast.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener , IMessageAView{
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_activity_right_text)
    TextView tv_activity_right_text;

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;

    @BindView(R.id.ll_activity_message_bottom)
    LinearLayout ll_activity_message_bottom;

    @BindView(R.id.btn_activity_message_c)
    Button btn_activity_message_c;
    @BindView(R.id.btn_activity_message_del)
    Button btn_activity_message_del;

    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;
    private IMessageAPresenter mIMessageAPresenter;

    private Intent webIntent;

    private RvMessageAdapter adapter;

    /**
     * A first page replaces this list, and a later page is appended to the same object the adapter
     * was built with.
     */
    private List<MessageEntity.SelectPushListBean> list = new ArrayList<>();

    /**
     * A page shorter than this is treated as the last one.
     */
    private int pageSize = 10;
    private int pageNum =1;

    /**
     * Created anew with each first page; the scroll listener reads this field, so it measures the
     * list currently shown.
     */
    LinearLayoutManager layoutManager;
    /**
     * Position of the last visible row, updated on every scroll event.
     */
    int lastVisibleItem;
    /**
     * True while a load-more waits or after a short page; the scroll listener starts a load-more
     * only when it is false.
     */
    boolean isLoading;
    /**
     * True from a load-more request until its page or its failure arrives; it tells a failed
     * load-more from a failed delete or status update, which also answer 102.
     */
    boolean loadingMore;

    /**
     * Comma-separated values of the selected messages, rebuilt from empty on every delete tap.
     */
    String ids="";

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached here after super.onCreate, so the listeners sit on the RecyclerView and stay in
        // place across each adapter rebuild.
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_app_return:
                if(adapter!=null){
                    adapter.setEdit(false);
                    // The selection lives in a static list on RvMessageAdapter. It is cleared here on
                    // back and whenever a first page is shown.
                    RvMessageAdapter.getMapList().clear();
                }
                finish();
                break;
            case R.id.tv_activity_right_text:
                if(adapter!=null){
                    // Edit mode shows the bottom delete bar and blanks the header text; the cancel
                    // button reverses both.
                    adapter.setEdit(true);
                    tv_activity_right_text.setText("");
                    ll_activity_message_bottom.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_activity_message_c:
                if(adapter!=null){
                    adapter.setEdit(false);
                    tv_activity_right_text.setText("编辑");
                    ll_activity_message_bottom.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_activity_message_del:
                // Each selected map adds each of its values followed by a comma, and the last
                // comma is then cut. Values 5 and 9 give "5,9," and then "5,9". With nothing
                // selected, ids stays empty and no request is sent.
                ids="";
                if(RvMessageAdapter.getMapList().size()>0){
                    for(Map<Integer,Object> map:RvMessageAdapter.getMapList()){
                        for(Map.Entry<Integer,Object> entry:map.entrySet()){
                            Log.e("rvmessageadapter","key:"+entry.getKey()+"------value:"+entry.getValue());
                            ids = ids+entry.getValue()+",";
                        }
                    }
                }
                Log.e("rvmessageadapter","--------------------->拼接未处理ids:"+ids);
                if(ids.length()>0){
                    ids = ids.substring(0,ids.length()-1);
                    Log.e("rvmessageadapter","--------------------->拼接处理ids:"+ids);
                    mIMessageAPresenter.delMessage(ids);
                }
                break;
        }

    }
    @Override
    protected void initEvent() {
        tv_activity_title.setText("消息");
        tv_activity_right_text.setText("编辑");
        rl_app_return.setOnClickListener(this);
        tv_activity_right_text.setOnClickListener(this);
        btn_activity_message_c.setOnClickListener(this);
        btn_activity_message_del.setOnClickListener(this);

        mIMessageAPresenter = new MessageAPresenterImpl(this);

        getData();

        webIntent = new Intent(this,WebViewActivity.class);
    }

    /**
     * Shows the refresh spinner at once and sends the page-1 request 200 ms later through the
     * layout's own message queue; the answer comes back as state 1.
     */
    private void getData() {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIMessageAPresenter.selectPushList(pageSize,pageNum);
            }
        },200);

    }
    @Override
    public <T> T request(int cmd) {
        return null;
    }
    @Override
    public <T> void response(T t, int state) {
        switch (state){
            case 1:
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The new list object replaces the old one and becomes the adapter's list in
                // initViewDataBind.
                list = ((MessageEntity)t).getSelectPushList();
                // An empty page shows the no-data view and hides the list, so no earlier rows stay
                // on screen.
                if(list.size()<=0){
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                }else{
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            case 2:
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                loadingMore = false;
                // The page is appended to the list the adapter was built with. With pageSize 10, a
                // 7-row page sets state 2 and leaves isLoading true, so scrolling asks for nothing
                // more. A 10-row page sets state 0 and allows the next load.
                List<MessageEntity.SelectPushListBean> selList= ((MessageEntity)t).getSelectPushList();
                list.addAll(selList);
                if(selList.size()<pageSize){
                    adapter.changeState(2);
                    isLoading = true;
                }else{
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 3:
                //刷新页面
                pageNum = 1;
                // Cleared so that a failure of this reload is not taken as a failed load-more and
                // does not lower pageNum.
                loadingMore = false;
                mIMessageAPresenter.selectPushList(pageSize,pageNum);
                break;
            case 102:
                if(swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if(loadingMore){
                    loadingMore = false;
                    // A load-more for page 3 raised pageNum to 3; a failure sets it back to 2, so
                    // the next trigger asks for page 3 again.
                    pageNum--;
                    isLoading = false;
                    adapter.changeState(0);
                }
                ToastUtils.showShort(MessageActivity.this,(String) t);
                break;
        }
    }

    private void initViewDataBind(List<MessageEntity.SelectPushListBean> list) {
        // Each first page gets a fresh adapter; the click listener below reads the list passed in,
        // the same object later pages are appended to.
        adapter = new RvMessageAdapter(this, list);
        // A reloaded page shows every row unselected, so no selection of the old rows is kept.
        RvMessageAdapter.getMapList().clear();
        // A first page shorter than pageSize leaves isLoading true, so no load-more follows.
        if (list.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemRemoved(adapter.getItemCount());

        layoutManager = new LinearLayoutManager(this);
        if (type_item_recyclerview != null) {
            //设置RecyclerView管理器
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            //设置Adapter
            type_item_recyclerview.setAdapter(adapter);
        }
        adapter.setOnItemChrldListner(new RvMessageAdapter.OnItemChrldListner() {
            @Override
            public void onCall(View view, int position) {
                // Every tap sends a status update for the row, but the web view opens only when
                // the row has a non-empty type and Android URL. If that update fails, the 102
                // answer only shows a toast, since loadingMore is false unless a load-more is
                // pending.
                mIMessageAPresenter.updatePushStatus(list.get(position).getUpdateId());
                if(list.get(position).getType().equals("")||TextUtils.isEmpty(list.get(position).getBase_url_android())){

                }else{
                    webIntent.putExtra("baseUrl", list.get(position).getBase_url_android());
                    webIntent.putExtra("urlType", list.get(position).getType());
                    Log.e("messageActivity","------------------------->"+list.get(position).getType());
                    webIntent.putExtra("title", list.get(position).getTitle());
                    webIntent.putExtra("showShare","yes");
                    startActivity(webIntent);
                }
            }
        });
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starts a load-more when scrolling stops with the adapter's last position visible
                // and none pending; with 11 items, lastVisibleItem must be 10. isLoading is set at
                // once, so further idle events do nothing until the page or its failure arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    Log.e("duanlian", "onScrollStateChanged: 进来了");
                    isLoading = true;
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum rises together with loadingMore inside the 300 ms delay, right
                        // before the request; response state 2 or 102 ends the load.
                        pageNum++;
                        loadingMore = true;
                        mIMessageAPresenter.loadDataList(pageSize,pageNum);
                    }, 300);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll so the idle check compares against the latest
                // position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1 and clears loadingMore, so a load-more failure
                // arriving later does not lower pageNum.
                pageNum = 1;
                loadingMore = false;
                mIMessageAPresenter.selectPushList(pageSize,pageNum);
            }
        });
    }
}
