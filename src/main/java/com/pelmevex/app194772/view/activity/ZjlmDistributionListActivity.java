/*
 * Lists the same organizations as the map screen in a ListView. initEvent creates the presenter,
 * disables the pull-to-refresh gesture, requests the organizations, and sets up the return button
 * and the title. The presenter calls response with type 1 and a ZjlmMapEntity, or with type 102
 * and an error string shown as a toast. initDataViewBind reverses the organization list in place,
 * shows it through DistributionListAdapter, and opens BranchActivity with the id and name of a
 * tapped row.
 */
package com.pelmevex.app194772.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.DistributionListAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.presenter.impl.ZjlmDistributionListAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionListAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.inter.IZjlmDistributionListAView;

import java.util.Collections;

public class ZjlmDistributionListActivity extends BaseActivity implements View.OnClickListener, IZjlmDistributionListAView {

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.lv_fragment_zjlm_distribution)
    ListView lv_fragment_zjlm_distribution;

    DistributionListAdapter distributionListAdapter;

    ZjlmMapEntity zjlmMapEntity;

    private IZjlmDistributionListAPresenter mIZjlmDistributionListAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_zjlm_distribution_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_app_return:
                this.finish();
                break;

        }
    }

    @Override
    protected void initEvent() {
        // The presenter has to exist before selectOrganizations is called two lines below.
        mIZjlmDistributionListAPresenter = new ZjlmDistributionListAPresenterImpl(this);
        swipeRefreshLayout.setEnabled(false);
        mIZjlmDistributionListAPresenter.selectOrganizations();
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("示例组织分布");
    }

    @Override
    public <T> void response(T response, int requestType) {
        switch (requestType) {
            case 1:
                // The null check guards against the view field being unset.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                zjlmMapEntity = (ZjlmMapEntity) response;
                initDataViewBind(zjlmMapEntity);
                break;
            case 102:
                String error = (String) response;
                ToastUtils.showShort(this,error);
                break;

        }
    }

    @Override
    public <T> T request(int requestType) {
        return null;
    }

    private void initDataViewBind(final ZjlmMapEntity zjlmMapEntity) {
        // Reverses the entity's own list in place, and both the adapter and the click handler read
        // that same list, so row positions match. For example, [A, B, C] becomes [C, B, A], and
        // tapping row 0 opens C.
        Collections.reverse(zjlmMapEntity.getOrgList());
        distributionListAdapter = new DistributionListAdapter(this,zjlmMapEntity.getOrgList());
        lv_fragment_zjlm_distribution.setAdapter(distributionListAdapter);
        lv_fragment_zjlm_distribution.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ZjlmDistributionListActivity.this, BranchActivity.class);
                // The position indexes the reversed list held by the final parameter, not the
                // field, which a later response could replace.
                intent.putExtra("id", zjlmMapEntity.getOrgList().get(position).getId());
                intent.putExtra("title",zjlmMapEntity.getOrgList().get(position).getOrganization_name());
                startActivity(intent);
            }
        });

    }
}
