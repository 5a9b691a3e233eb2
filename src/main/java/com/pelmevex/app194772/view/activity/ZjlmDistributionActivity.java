/*
 * Shows organizations as clustered markers on a Baidu map. onCreate creates the presenter and asks
 * it for the organization list. The presenter answers through response: request type 1 carries a
 * ZjlmMapEntity and type 102 an error string. On success, initDataViewBind gets the map, moves the
 * camera, creates the ClusterManager, adds one MyItem per organization and wires map and marker
 * events to it. The map and the cluster manager only exist after that first successful response,
 * so addMarkers cannot be called before it. Tapping a single marker opens BranchActivity with that
 * organization's id and name.
 */
package com.pelmevex.app194772.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.base.BaseActivity;
import com.pelmevex.app194772.clusterutil.clustering.Cluster;
import com.pelmevex.app194772.clusterutil.clustering.ClusterItem;
import com.pelmevex.app194772.clusterutil.clustering.ClusterManager;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.presenter.impl.ZjlmDistributionAPresenterImpl;
import com.pelmevex.app194772.presenter.inter.IZjlmDistributionAPresenter;
import com.pelmevex.app194772.util.ToastUtils;
import com.pelmevex.app194772.view.diy.scrollview.MyScrollView;
import com.pelmevex.app194772.view.inter.IZjlmDistributionAView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class ZjlmDistributionActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, IZjlmDistributionAView {
    @BindView(R.id.mv_map)
    MapView mMapView;

    /**
     * Assigned only in initDataViewBind.
     */
    BaiduMap mBaiduMap;
    Activity activity;
    private Context context;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.scrollview)
    MyScrollView scrollview;

    @BindView(R.id.rl_app_return)
    RelativeLayout rl_app_return;

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @BindView(R.id.iv_app_title_left_return)
    ImageView iv_app_title_left_return;


    /**
     * The most recently built camera status; initDataViewBind and onMapLoaded both assign and
     * apply it.
     */
    MapStatus ms;

    ZjlmMapEntity zjlmMapEntity;



    double lng;
    double lat;


    private IZjlmDistributionAPresenter mIZjlmDistributionAPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_zjlm_distribution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reports back to this activity through response.
        mIZjlmDistributionAPresenter = new ZjlmDistributionAPresenterImpl(this);
        mIZjlmDistributionAPresenter.selectOrganizations();//获取列表数据
        // Turns off the pull gesture; response still clears any refresh indicator.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The return area is the only view registered with this listener.
            case R.id.rl_app_return:
                this.finish();
                break;

        }
    }

    @Override
    protected void initEvent() {
        rl_app_return.setOnClickListener(this);
        tv_activity_title.setText("示例组织分布");
    }

    /**
     * Adapts one organization to the clustering API: a fixed position plus the name used as the
     * marker label and the id passed on when the marker is tapped.
     */
    class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private String name;

        private String id;

        public MyItem(LatLng latLng, String str, String id) {
            mPosition = latLng;
            name = str;
            this.id = id;
        }

        public LatLng getmPosition() {
            return mPosition;
        }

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

        /**
         * This constructor leaves name and id unset, so the marker label is set from a null name.
         */
        public MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Each call inflates a fresh label layout, puts the name in its text view, and turns
            // that view into a bitmap icon with fromView.
            LayoutInflater inflater = LayoutInflater.from(ZjlmDistributionActivity.this);
            View view = inflater.inflate(R.layout.popup_map_seek_house, null);
            TextView tv_tag = view.findViewById(R.id.tv_popup_map_seek_text);
            tv_tag.setText(name);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
            return icon;
        }

    }

    private ClusterManager<MyItem> mClusterManager;

    /**
     * Replaces every item in the cluster manager with one marker per organization, so
     * mClusterManager must already be created. Latitude and longitude arrive as strings and go
     * through Double.valueOf; for example, lat "34.65" and lng "105.11" become LatLng(34.65,
     * 105.11), latitude first. A string that does not parse throws NumberFormatException.
     */
    public void addMarkers(List<ZjlmMapEntity.OrgListBean> orgList) {
        LatLng latLng;
        List<MyItem> data = new ArrayList<>();
        mClusterManager.clearItems();
        data.clear();
        for (int i = 0; i < orgList.size(); i++) {
            latLng = new LatLng(Double.valueOf(orgList.get(i).getLat()), Double.valueOf(orgList.get(i).getLng()));
            data.add(new MyItem(latLng, orgList.get(i).getOrganization_name(), orgList.get(i).getId()));
        }
        mClusterManager.addItems(data);
    }



    @Override
    public void onMapLoaded() {
        // Builds a status that sets only zoom level 5 and animates the map to it once the map has
        // finished loading.
        ms = new MapStatus.Builder().zoom(5).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public <T> void response(T response, int requestType) {
        switch (requestType) {
            // Type 1 is a successful list load; 102 carries an error message shown as a toast. Any
            // other type is ignored.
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

    private void initDataViewBind(ZjlmMapEntity zjlmMapEntity) {
        // Fixed center coordinates at zoom 4, applied only when at least one organization came
        // back.
        if (zjlmMapEntity.getOrgList().size() != 0){
            LatLng cenpt = new LatLng(Double.valueOf("34.651416"), Double.valueOf("105.111203"));
            ms = new MapStatus.Builder().target(cenpt).zoom(4).build();
        }
        mBaiduMap = mMapView.getMap();
        // The load callback is registered here, after the data has arrived, rather than when the
        // activity is created.
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        mClusterManager = new ClusterManager<MyItem>(ZjlmDistributionActivity.this, mBaiduMap);
        addMarkers(zjlmMapEntity.getOrgList());
        // The map forwards status changes and marker clicks to the cluster manager, which passes
        // taps on to the listeners set below.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {

                // A tap on a cluster triggers no action here.
                return false;
            }
        });

        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {

                // The id and the display name are both taken from the tapped item and passed as
                // extras.
                Intent intent = new Intent(ZjlmDistributionActivity.this, BranchActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title",item.getName());
                startActivity(intent);
                return false;
            }
        });
        // Turns off the map's overlooking (tilt) gesture.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // The listener on the map's first child asks the view three levels above it not to
        // intercept touches, so drags reach the map instead of an enclosing container. Returning
        // false still lets the map handle the event.
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //处理事件冲突
                v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }
}
