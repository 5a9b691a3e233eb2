package com.pelmevex.app194772.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * A group of items that lie close together at the map's current zoom and share one marker.
 */
public interface Cluster<T extends ClusterItem> {
    /**
     * Where the group's marker stands: the mean position of its items.
     */
    LatLng getPosition();

    /**
     * The items in the group, in the order they were added to the manager.
     */
    Collection<T> getItems();

    /**
     * How many items the group holds.
     */
    int getSize();
}
