/*
 * Shows organizations as clustered, labelled markers on a map and opens a detail screen on a tap.
 * onCreate builds the presenter, initView shows a spinner, and fetchData calls the presenter after
 * 200 ms. The presenter replies through response: action 1 carries the entity, stopping the
 * spinner and running initDataViewBind to get the map, create the cluster manager, add markers and
 * attach listeners, while action 102 carries a message shown as a toast. The map view's lifecycle
 * calls mirror the fragment's resume, pause and view destruction.
 */
package com.pelmevex.app194772.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseFragment;
import com.pelmevex.app194772.clusterutil.clustering.ClusterItem;
import com.pelmevex.app194772.clusterutil.clustering.ClusterManager;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.presenter.impl.ZjlmDistributionFPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionFPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.activity.BranchActivity;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;
import com.pelmevex.app194772.view.inter.IZjlmDistributionFView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ZjlmDistributionFragmentbf extends BaseFragment implements BaiduMap.OnMapLoadedCallback, IZjlmDistributionFView {
    private IZjlmDistributionFPresenter mIZjlmDistributionFPresenter;
    /**
     * Assigned in getLayout from the hosting activity, then used for toasts, clustering, marker
     * inflation and starting BranchActivity.
     */
    private Context context;
    double lng;
    double lat;
    Activity activity;
    @BindView(R.id.mv_map)
    MapView mMapView;
    ZjlmMapEntity zjlmMapEntity;
    BaiduMap mBaiduMap;
    /**
     * Camera state shared by initDataViewBind, which may give it a fixed target, and onMapLoaded,
     * which replaces it with a zoom-only status.
     */
    MapStatus ms;
    /**
     * Rebuilt on every successful response; addMarkers uses it, so it may only run after
     * initDataViewBind has created it.
     */
    private ClusterManager<MyItem> mClusterManager;

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIZjlmDistributionFPresenter = new ZjlmDistributionFPresenterImpl(this);
    }

    @Override
    protected int getLayout() {
        context = getActivity();
        return R.layout.fragment_zjlm_distribution;
    }

    @Override
    protected void initView() {
        // With pull-to-refresh disabled, the spinner only indicates loading until response stops
        // it.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void fetchData() {

        //延时加载
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    private void getData() {
        mIZjlmDistributionFPresenter.selectOrganizations();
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
        mMapView.onDestroy();
        super.onDestroyView();
    }



    /**
     * 添加覆盖物
     *
     * @param agencyInfo 数据
     */
    public void addMarkers(List<ZjlmMapEntity.OrgListBean> agencyInfo) {
        List<MyItem> items = new ArrayList<>();
        // Existing items are cleared first, so each call replaces the markers instead of piling
        // onto an earlier response.
        mClusterManager.clearItems();
        items.clear();
        for (int i = 0; i < agencyInfo.size(); i++) {
            // Coordinates come as strings; Double.valueOf throws on null or non-numeric text. For
            // example, lat "34.65" with lng "105.11" yields LatLng(34.65, 105.11).
            LatLng latLng = new LatLng(Double.valueOf(agencyInfo.get(i).getLat()),
                    Double.valueOf(agencyInfo.get(i).getLng()));
            items.add(new MyItem(latLng, agencyInfo.get(i).getOrganization_name(), agencyInfo.get(i).getId()));
        }
        mClusterManager.addItems(items);
    }

    @Override
    public void onMapLoaded() {
        // Without a target, this status keeps the current center and only animates to zoom 5 after
        // the map loads.
        ms = new MapStatus.Builder().zoom(5).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public <T> void response(T data, int action) {
        // Any other action code is ignored.
        switch (action){
            case 1:
                // The check guards against a response that arrives after the bindings were
                // cleared.
                if (swipeRefreshLayout!=null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                zjlmMapEntity = (ZjlmMapEntity) data;

                initDataViewBind(zjlmMapEntity);

                break;
            case 102:
                ToastUtils.showShort(context,(String)data);
                break;
        }
    }

    private void initDataViewBind(ZjlmMapEntity zjlmMapEntity) {
        // The camera gets fixed coordinates at zoom 5 only when the list is non-empty; an empty
        // list leaves ms as it was.
        if (zjlmMapEntity.getOrgList().size()!=0){
            ms = new MapStatus.Builder().target(new LatLng(Double.valueOf("34.651416"), Double.valueOf("105.111203"))).zoom(5).build();
        }
        mBaiduMap = mMapView.getMap();
        // Registered before the first animation, so onMapLoaded later overrides the zoom set here.
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        mClusterManager = new ClusterManager<MyItem>(context, mBaiduMap);
        addMarkers(zjlmMapEntity.getOrgList());

        // 点击事件处理
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(cluster -> {
            return false;
        });

        // Tapping one marker starts BranchActivity with the item's id under "id" and its name
        // under "title".
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                //点击某个点后处理
                Intent intent = new Intent(context, BranchActivity.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("title",item.getName());

                context.startActivity(intent);

                return false;
            }
        });
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);//取消地图俯仰角手势
        // The map's first child asks the view three levels up, and its parents, not to intercept
        // the gesture, so drags pan the map instead of scrolling a container; returning false
        // still passes the event to the map.
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public <T> T request(int action) {
        // Nothing is supplied back to the presenter: every action returns null.
        return null;
    }

    /**
     * An inner class, because getBitmapDescriptor inflates its layout with the fragment's context.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;

        public LatLng getmPosition() {
            return mPosition;
        }

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public MyItem(LatLng position) {
            mPosition = position;
        }

        public MyItem(LatLng latLng, String name, String id) {
            mPosition = latLng;
            this.name = name;
            this.id = id;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Each call inflates a fresh popup layout, labels it with the item's name and converts
            // it to a bitmap used as the marker icon.
            View inflate = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.popup_map_seek_house, null);
            TextView textView = inflate.findViewById(R.id.tv_popup_map_seek_text);
            textView.setText(name);
            return BitmapDescriptorFactory.fromView(inflate);
        }
    }


}
