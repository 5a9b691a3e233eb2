/*
 * Shows a paged list of invited friends, with pull-to-refresh and loading of more rows when the
 * list is scrolled to its bottom. initEvent creates the presenter and asks it for page 1, then
 * attaches the scroll and refresh listeners. The presenter answers through response: code 1 for a
 * first or refreshed page, 2 for a further page, and 102 for a failure carrying a message.
 * pageNum, isLoading and the adapter's state are shared by the scroll listener and response.
 * isLoading blocks new requests while one is pending and stays true once a short page marks the
 * end.
 */
package com.pelmevex.app194772.view.activity;

import android.app.Dialog;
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
import com.pelmevex.app194772.adapter.RvInviteFriendAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.InviteFriendEntity;
import com.pelmevex.app194772.presenter.impl.InviteFriendsAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IInviteFriendsAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IInviteFriendsAView;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener, IInviteFriendsAView {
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
    private IInviteFriendsAPresenter mIInviteFriendsAPresenter;
    /**
     * Replaced as a whole by a code 1 page and extended by each code 2 page.
     */
    private List<InviteFriendEntity.DataBean> list = new ArrayList<>();
    /**
     * A page holding fewer rows than this is taken as the last one.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Refreshed from the layout manager on every scroll step and read when scrolling stops, to
     * tell whether the bottom row is showing.
     */
    int lastVisibleItem;
    LinearLayoutManager layoutManager;
    /**
     * True while a load-more is pending or after the last page has arrived, and in both cases the
     * scroll listener sends no request.
     */
    boolean isLoading;
    Dialog mDialog;
    RvInviteFriendAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initEvent() {
        tv_activity_title.setText("邀请列表");
        rl_app_return.setOnClickListener(this);
        // The presenter must exist before the first request below and before any listener can
        // fire.
        mIInviteFriendsAPresenter = new InviteFriendsAPresenterImpl(this);
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        mIInviteFriendsAPresenter.getRecommendList(pageSize, pageNum);
        //初始化SwipeRefreshLayout
        initSwipeRefreshLayout();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                finish();
                break;
        }
    }

    @Override
    public <T> T request(int requestCode) {
        return null;
    }

    @Override
    public <T> void response(T data, int responseCode) {
        switch (responseCode) {
            case 1: //首次请求并刷新
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // For codes 1 and 2, data is cast to InviteFriendEntity. A refresh drops every row
                // loaded before it.
                list = ((InviteFriendEntity) data).getData();
                // The loading dialog is closed here because initViewDataBind, which closes it
                // otherwise, is skipped for an empty page.
                if (list.size() <= 0) {
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }
                break;
            case 2: //更多加载
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                List<InviteFriendEntity.DataBean> clist = ((InviteFriendEntity) data).getData();
                list.addAll(clist);
                // With pageSize 10, a page of 4 rows sets state 2 and leaves isLoading true, which
                // stops further requests. A full page of 10 sets state 0 and allows the next one.
                if (clist.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            // For this code, data is the error message as a String.
            case 102:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (pageNum > 1) {
                    pageNum--;
                    isLoading = false;
                    adapter.changeState(0);
                }
                ToastUtils.showShort(this, (String) data);
                break;
        }

    }
    //初始化数据
    private void initViewDataBind(List<InviteFriendEntity.DataBean> list) {
        // changeState gets 2 when the first page is short and 0 otherwise, the same values that
        // code 2 uses. The scroll listener sets 1 when a load starts.
        adapter = new RvInviteFriendAdapter(this, list);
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
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            type_item_recyclerview.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
    }
    //下拉刷新数据
    private void initSwipeRefreshLayout() {
        //监听RecycleView到达底部
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load starts only when scrolling has stopped, the last visible position is the
                // adapter's final item, and no load is pending. For example, with 11 items,
                // stopping with position 10 visible gives 10 + 1 == 11.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    Log.e("loadmore", "onScrollStateChanged: 进来了");
                    // isLoading is set before the delayed post, so idle events during the 300 ms
                    // wait cannot queue a second page.
                    isLoading = true;
                    adapter.changeState(1);
                    new Handler().postDelayed(() -> {
                        // pageNum rises only when the request is actually sent, and case 102
                        // lowers it again if that request fails.
                        pageNum++;
                        mIInviteFriendsAPresenter.loadRecommendList(pageSize, pageNum);
                    }, 300);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Kept current on every scroll step, so the idle check sees the final position.
                super.onScrolled(recyclerView, dx, dy);
                /**
                 * 获取当前显示最后一个Item的位置
                 */
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        //下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again at page 1 makes the answer arrive as code 1, which replaces the
                // list and builds a new adapter that resets isLoading.
                pageNum = 1;
                /**
                 * 再次获取网络数据进行刷新
                 */
                mIInviteFriendsAPresenter.getRecommendList(pageSize, pageNum);
            }
        });
    }
}
