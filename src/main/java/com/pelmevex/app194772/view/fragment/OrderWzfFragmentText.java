/*
 * Hosts a map view inside a pull-to-refresh layout and loads organization data for it from a
 * presenter. initView registers the fragment as the refresh listener and posts getData after 200
 * ms. A pull calls onRefresh, which runs the same getData. The presenter answers through response:
 * id 1 carries a ZjlmMapEntity, which is kept in zjlmMapEntity, and id 102 carries a message shown
 * as a toast. The map view's lifecycle calls are forwarded from onResume, onPause and
 * onDestroyView.
 */
package com.pelmevex.app194772.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.presenter.impl.OrderWzfTextFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IOrderWzfTextFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.inter.IOrderWzfTextFView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;

public class OrderWzfFragmentText extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, IOrderWzfTextFView {

    @BindView(R.id.mv_map)
    MapView mMapView;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    private View parent;
    private IOrderWzfTextFPresenter mIOrderWzfTextFPresenter;
    ZjlmMapEntity zjlmMapEntity;
    BaiduMap mBaiduMap;
    MapStatus ms;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created in onCreate, so it exists before initView posts the first
        // getData.
        mIOrderWzfTextFPresenter = new OrderWzfTextFPresenterImpl(this);
    }

    @Override
    protected void initEvent() {
        context = getContext();
    }

    @Override
    protected void initView() {
        //设置SwipeRefreshLayout的进度条颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // This screen does not show the spinner during the initial load. A pull reloads through
        // onRefresh, and the response stops the spinner.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load starts here, 200 ms later on the layout's message queue. fetchData below
        // is left empty.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新
                getData();
            }
        }, 200);
    }

    @Override
    protected void fetchData() {

    }


    //刷新数据
    private void getData() {
        // Takes no arguments, so a pull and the first load make the same request.
        mIOrderWzfTextFPresenter.selectOrganizations();
    }

    // The map view follows the fragment: it draws only while resumed and is released with the
    // fragment's view.
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the superclass's own view teardown runs.
        mMapView.onDestroy();
        super.onDestroyView();
    }

    public static OrderWzfFragmentText newInstance() {
        return new OrderWzfFragmentText();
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
    public <T> T request(int id) {
        return null;
    }

    @Override
    public <T> void response(T data, int id) {
        switch (id) {
            case 1:
                // Both handled ids stop any spinner that a pull started.
                swipeRefreshLayout.setRefreshing(false);
                zjlmMapEntity =((ZjlmMapEntity) data);
                break;
            case 102:
                swipeRefreshLayout.setRefreshing(false);
                // The failure payload is a String message.
                ToastUtils.showShort(context, (String) data);
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_zjlm_distribution;
    }
}
