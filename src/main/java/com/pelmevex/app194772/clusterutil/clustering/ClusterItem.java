package com.pelmevex.app194772.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * One point that ClusterManager places on the map: its position and the icon it shows when it
 * stands alone.
 */
public interface ClusterItem {
    /**
     * Where the item lies.
     */
    LatLng getPosition();

    /**
     * The marker icon for this item when it is not grouped with others.
     */
    BitmapDescriptor getBitmapDescriptor();
}
