/*
 * Shows a pull-to-refresh list of organizations fetched through a presenter that reports back to
 * response with a request code. The first load and each pull-down ask for the whole list at once,
 * with no paging. Each reply empties the shared list field and refills it in reverse order, and a
 * new adapter is then built over it. Code 102 carries an error message shown as a toast.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvZjlmListAdapter;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.presenter.impl.ZjlmDistributionRpFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionRpFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IZjlmDistributionRpFView;

import java.util.ArrayList;
import java.util.List;

public class ZjlmDistrFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IZjlmDistributionRpFView {

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;
    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.iv_app_title_left_return)
    ImageView iv_app_title_left_return;
    @BindView(R.id.ll_app_no_data)
    LinearLayout ll_app_no_data;
    private Context context;
    private View parent;
    RvZjlmListAdapter adapter; // 刷新列表适配器
    LinearLayoutManager layoutManager; //列表中心
    boolean isLoading;//上拉刷新状态
    int lastVisibleItem;//能观察到最后的item位置
    List<ZjlmMapEntity.OrgListBean> listBeans =new ArrayList<>();
    /**
     * Reused across loads: each code-1 reply clears and refills this same list, which is then
     * handed to the new adapter.
     */
    private List<ZjlmMapEntity.OrgListBean> list = new ArrayList<>();
    private IZjlmDistributionRpFPresenter mIZjlmDistributionRpFPresenter;
    public ZjlmDistrFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which Android runs before the fragment's view is made, so the
        // presenter is ready when fetchData calls it.
        mIZjlmDistributionRpFPresenter =new ZjlmDistributionRpFPresenterImpl(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        // Set here, so the toast and the adapter can use it only after initView has run.
        context=getContext();
        tv_activity_title.setText("中经汇分布");
        // INVISIBLE hides the back arrow but keeps its space in the title bar.
        iv_app_title_left_return.setVisibility(View.INVISIBLE);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setRefreshing(true);
        initSwipeRefreshLayout();
    }

    @Override
    protected void fetchData() {
        getData();
    }

    private void getData() {
        // The spinner is switched on here as well, so it shows on every fetchData and not only the
        // first. The request follows 200 ms later on the UI thread.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIZjlmDistributionRpFPresenter.selectOrganizations();
            }
        }, 200);
    }


    public static ZjlmDistrFragment newInstance() {
        return new ZjlmDistrFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_alliance_notice;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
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
    public <T> void response(T data, int requestType) {
        switch (requestType) {
            case 1:
                if (swipeRefreshLayout != null) {//加载完成不显示刷新标志
                    swipeRefreshLayout.setRefreshing(false);
                }
                ZjlmMapEntity zjlmMapEntity = (ZjlmMapEntity) data;
                // 每次加载都是完整列表，先清空旧数据
                list.clear();
                // 倒序加入列表
                for(int i=zjlmMapEntity.getOrgList().size()-1;i>=0;i--){
                    list.add(zjlmMapEntity.getOrgList().get(i));
                }
                // When empty, no new adapter is built: the no-data view shows and the list, whose
                // adapter was not told that its list was emptied above, is hidden.
                if (list.size() <= 0) {
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initViewDataBind(list);
                }

                break;
            // A String error message for a toast; the spinner stops. This is the last case, so the
            // missing break has no effect.
            case 102:
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            ToastUtils.showShort(context, (String) data);
        }
    }



    /**
     * Built afresh on each non-empty load. The whole list comes in one reply, so the footer state
     * is set once to the fixed value 100 and is not chosen by page size.
     */
    private void initViewDataBind(List<ZjlmMapEntity.OrgListBean> list)  {
        adapter = new RvZjlmListAdapter(context, list);
        adapter.changeState(100);
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(context);
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
            type_item_recyclerview.setAdapter(adapter);
        }


    }
    /**
     * 监听事件
     */
    private void initSwipeRefreshLayout() {
        type_item_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-down asks at once, without getData's delay, and its reply replaces the list
                // like the first load.
                mIZjlmDistributionRpFPresenter.selectOrganizations();
            }
        });
    }

    @Override
    public <T> T request(int requestType) {
        // Returns nothing for any request code.
        return null;
    }

}
