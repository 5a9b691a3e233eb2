/*
 * Shows a paged list of demand entries for one demand type, chosen by the "type" extra of the
 * starting intent, with pull-to-refresh and load-more on scroll. initEvent maps that extra to a
 * type code and a title, then asks the presenter for page one. Answers come back through response,
 * which builds the list for a first page, appends entries on a load-more, and on flag 102 stops
 * the loading UI and shows the message. The fields isLoading, pageNum and lastVisibleItem are
 * shared by the scroll listener and response, and they decide when the next page is requested.
 * Tapping an entry opens DemandInfoActivity with that entry's id and type.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.adapter.RvMemberServiceOrderTypeAdapter;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.model.entity.MemberServiceListEntity;
import com.pelmevex.app194772.presenter.impl.MemberServiceOrderTypeAllListAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IMemberServiceOrderTypeAllListAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.dialog.DialogUtil;
import com.pelmevex.app194772.view.inter.IMemberServiceOrderTypeAllListAView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员服务列表Activity
 */
public class MemberServiceOrderTypeAllListActivity extends BaseActivity implements View.OnClickListener, IMemberServiceOrderTypeAllListAView {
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
     * Created in initEvent before getData, which calls it at once; every page request for this
     * screen goes through it.
     */
    private IMemberServiceOrderTypeAllListAPresenter mIMemberServiceOrderTypeAllListAPresenter;
    /**
     * Built once and reused for every item tap; each tap overwrites its "id" and "type" extras
     * before DemandInfoActivity is started.
     */
    private Intent  intentDemandInfoActivity;
    RvMemberServiceOrderTypeAdapter adapter;//定以适配器
    LinearLayoutManager layoutManager;
    /**
     * Adapter position of the last visible row, refreshed on every scroll; the end of the list
     * counts as reached when this plus one equals the adapter's item count.
     */
    int lastVisibleItem;
    /**
     * True while a load-more is pending, or after a page came back shorter than pageSize; while it
     * is true, reaching the end of the list asks for nothing.
     */
    boolean isLoading;
    /**
     * pageNum is the page last asked for: getData resets it to 1, each load-more raises it by one,
     * and a failed load-more lowers it again.
     */
    private int pageSize = 10, pageNum = 1;
    /**
     * Loading dialog from the latest getData call; it is closed on a first-page answer or on flag
     * 102.
     */
    Dialog mDialog;
    private List<MemberServiceListEntity.DemandInfoListBean> listBeans = new ArrayList<>();

    /**
     * Stays empty when the intent carries no "type" extra or an unlisted one, and that empty
     * string is then sent as the demand type.
     */
    String demandType="";

    /**
     * Returns null for every code, so this view hands nothing back when the presenter asks.
     */
    @Override
    public <T> T request(int code) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_app_return:
                //退出
                MemberServiceOrderTypeAllListActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initEvent() {
        mIMemberServiceOrderTypeAllListAPresenter = new MemberServiceOrderTypeAllListAPresenterImpl(this);
        intentDemandInfoActivity = new Intent(this, DemandInfoActivity.class);
        // Each known extra picks one type code and one title; for example, "zp" gives code "3" and
        // the title 招聘信息, and code "4" is not among them. Any other value leaves demandType empty
        // and the title as the layout sets it.
        if (getIntent().getStringExtra("type") != null) {
            switch (getIntent().getStringExtra("type")) {
                case "zbcg":
                    //招标采购
                    demandType = "0";
                    tv_activity_title.setText("招标采购");
                    break;
                case "qz":
                    //求职信息
                    demandType = "1";
                    tv_activity_title.setText("求职信息");
                    break;
                case "rzgx":
                    //融资供需
                    demandType = "2";
                    tv_activity_title.setText("融资需求");
                    break;
                case "zp":
                    //招聘信息
                    demandType = "3";
                    tv_activity_title.setText("招聘信息");
                    break;
                case "tdgx":
                    //土地供需
                    demandType = "5";
                    tv_activity_title.setText("土地供需");
                    break;
                case "ywtx":
                    //业务推销
                    demandType = "6";
                    tv_activity_title.setText("业务推销");
                    break;
                case "cptx":
                    //产品推销
                    demandType = "7";
                    tv_activity_title.setText("产品推销");
                    break;
                case "mf":
                    //买房需求
                    demandType = "8";
                    tv_activity_title.setText("买房需求");
                    break;
                case "xmhz":
                    //项目合作
                    demandType = "9";
                    tv_activity_title.setText("项目合作");
                    break;
                default:
                    break;
            }

        }
        // The type mapping must finish before getData, because getData sends demandType with the
        // first request.
        rl_app_return.setOnClickListener(this);
        getData();
        refreshListtener();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_m_s_list;
    }

    @Override
    public <T> void response(T o, int flag) {
        // Flag 1 answers a first-page load and flag 2 a load-more; both need a JSON string with a
        // "demandInfoList" array. Flag 102 carries a plain message shown as a toast, after the
        // dialog and spinner stop. Other flags are ignored.
        switch (flag) {
            case 1:
                //获取数据成功
                List<MemberServiceListEntity.DemandInfoListBean> data = JSONArray.parseArray(JSONObject.parseObject((String) o).getString("demandInfoList"), MemberServiceListEntity.DemandInfoListBean.class);
                listBeans=data;
                Log.e("pufragment", "------list-size:" + listBeans.size());
                // An empty page hides the list and shows the empty view; no adapter is built, so
                // the spinner and dialog are stopped here instead of in initDataViewBind.
                if (listBeans.size() <= 0) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    ll_app_no_data.setVisibility(View.VISIBLE);
                    type_item_recyclerview.setVisibility(View.GONE);
                    if (mDialog != null) {
                        DialogUtil.closeDialog(mDialog);
                    }
                } else {
                    ll_app_no_data.setVisibility(View.GONE);
                    type_item_recyclerview.setVisibility(View.VISIBLE);
                    initDataViewBind(data);
                }
                break;
            case 2:
                //上拉加载数据成功
                List<MemberServiceListEntity.DemandInfoListBean> loadmore = JSONArray.parseArray(JSONObject.parseObject((String) o).getString("demandInfoList"), MemberServiceListEntity.DemandInfoListBean.class);
                // Appends the new page and reports only the added range: with 10 rows held and 4
                // new ones, the list grows to 14 and rows 10 to 13 are inserted.
                listBeans.addAll(loadmore);
                adapter.notifyItemRangeInserted(listBeans.size() - loadmore.size(), loadmore.size());
                // A short page ends paging: with pageSize 10, a page of 4 sets state 2 and keeps
                // isLoading true, while a full page of 10 sets state 0 and reopens loading.
                if (loadmore.size() < pageSize) {
                    adapter.changeState(2);
                    isLoading = true;
                } else {
                    adapter.changeState(0);
                    isLoading = false;
                }
                break;
            case 102:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                // A failed load-more gives its page back, so the next scroll asks for it again.
                if (pageNum > 1) {
                    // For example, if the scroll asked for page 3 and it failed, pageNum drops
                    // back to 2 and isLoading clears, so the next idle scroll at the end asks for
                    // page 3 again; a failed first page leaves pageNum at 1.
                    pageNum--;
                    isLoading = false;
                    adapter.changeState(0);
                }
                //提示返回的信息
                ToastUtils.showShort(this, (String) o);
                break;
            default:
                break;
        }
    }

    /**
     * Runs for each non-empty first page, refreshes included; it builds a new adapter on the given
     * list and applies the same end-of-data rule as a load-more, where fewer than pageSize entries
     * means no further pages.
     */
    private void initDataViewBind(List<MemberServiceListEntity.DemandInfoListBean> listBeans) {
        adapter = new RvMemberServiceOrderTypeAdapter(mContext, listBeans);
        Log.e("adapterSize", "-------------listBeansSize:" + listBeans.size());
        if (listBeans.size() < pageSize) {
            adapter.changeState(2);
            isLoading = true;
        } else {
            adapter.changeState(0);
            isLoading = false;
        }
        adapter.notifyItemChanged(adapter.getItemCount());
        layoutManager = new LinearLayoutManager(this);
        initSwipeRefreshLayout();
        if (type_item_recyclerview != null) {
            type_item_recyclerview.setLayoutManager(layoutManager);
            type_item_recyclerview.setAdapter(adapter);
        }
        if (mDialog != null) {
            DialogUtil.closeDialog(mDialog);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Taps look up the entry by position in the list handed in here; load-more pages are
        // appended to this same list object, so entries from later pages are found too.
        adapter.setOnItemClickListener(new RvMemberServiceOrderTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                intentDemandInfoActivity.putExtra("id",listBeans.get(position).getId());
                intentDemandInfoActivity.putExtra("type",listBeans.get(position).getDemandType());
                startActivity(intentDemandInfoActivity);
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
                Log.e("adapterSize", "-------------lastVisibleItem+1:" + (lastVisibleItem + 1));
                Log.e("adapterSize", "---------newState:" + newState + ";lastVisibleItem+1:" + (lastVisibleItem + 1) + ";adapter.getItemCount:" + adapter.getItemCount() + ";isLoading:" + isLoading);
                // Fires once scrolling stops with the last row in view; the adapter switches to
                // state 1 at once, but pageNum rises only inside the task posted 100 ms later,
                // just before the request is sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (!isLoading) {
                        isLoading = true;
                        adapter.changeState(1);
                        new Handler().postDelayed(() -> {
                            pageNum++;
                            mIMemberServiceOrderTypeAllListAPresenter.loadFindDemandInfoPage(pageSize, pageNum, demandType);
                        }, 100);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored on every scroll because onScrollStateChanged needs the last visible
                // position at the moment scrolling settles.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * A pull to refresh reruns getData with the same demandType, starting again from page one with
     * a new loading dialog.
     */
    private void refreshListtener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Resetting to page one first means a refresh after several load-mores rebuilds the list from
     * its start.
     */
    private void getData() {
        pageNum = 1;
        mDialog = DialogUtil.createLoadingDialog(this, "加载中...");
        mIMemberServiceOrderTypeAllListAPresenter.findDemandInfoPage(pageSize, pageNum, demandType);
    }
}
