/*
 * Shows the committee list of one branch, whose id and title come from the intent. initEvent wires
 * the return button, sets the title, asks the presenter for the list and starts the refresh
 * spinner. The presenter later calls response, which fills the list and then shows either the
 * no-data view or the RecyclerView. Response types other than 1 and 102 are ignored.
 */
package com.pelmevex.app194772.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvBranchAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.BranchEntity;
import com.pelmevex.app194772.presenter.impl.BranchAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IBranchAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.liftdel.SwipeItemLayout;
import com.pelmevex.app194772.view.inter.IBranchAView;

import java.util.ArrayList;
import java.util.List;

public class BranchActivity extends BaseActivity implements View.OnClickListener, IBranchAView {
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

    BranchEntity branchEntity;
    /**
     * Collects the committees from type-1 responses. Items are appended and never replaced, so a
     * second response adds its rows to the first.
     */
    List<BranchEntity.CommitteeListBean> list = new ArrayList<>();
    RvBranchAdapter adapter;
    LinearLayoutManager layoutManager;

    private IBranchAPresenter mIBranchAPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_branch;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_app_return) {
            this.finish();
        }
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText(getIntent().getStringExtra("title"));
        // The presenter gets this activity as its view and reports results back through response.
        mIBranchAPresenter = new BranchAPresenterImpl(this);
        mIBranchAPresenter.selectCommitteeList(getIntent().getStringExtra("id"));
        initView();
    }
    private void initView() {
        // Pull-to-refresh is disabled. The layout only shows a spinner until a type-1 or type-102
        // response arrives.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public <T> void response(T t, int type) {

        // Type 1 carries the committees, 102 a failure message; either stops the spinner.
        if (type == 1) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            branchEntity  = (BranchEntity)t;
            list.addAll(branchEntity.getCommitteeList());
            // An empty committee list shows the no-data view and leaves the RecyclerView with no
            // adapter.
            if (list.size() <= 0) {
                ll_app_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_app_no_data.setVisibility(View.GONE);
                initViewDataBind(list);
            }
        } else if (type == 102) {
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showShort(this, (String) t);
        }
    }

    private void initViewDataBind(List<BranchEntity.CommitteeListBean> list) {
        // A new adapter and layout manager are built on each call. The adapter gets this same list
        // instance, so later changes to the list show up in it.
        adapter = new RvBranchAdapter(this, list);
        adapter.changeState(20);
        adapter.notifyItemRemoved(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        // This field is null once the binding has been cleared, and the check skips setup in that
        // case.
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
            type_item_recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public <T> T request(int type) {
        return null;
    }
}
