/*
 * Holds a group's items in the order they were added and works out its position on each call as
 * the plain mean of their latitudes and longitudes.
 */
package com.pelmevex.app194772.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cluster whose items are fixed once clustering is done.
 */
class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final List<T> items = new ArrayList<>();

    void add(T item) {
        items.add(item);
    }

    @Override
    public LatLng getPosition() {
        double lat = 0;
        double lng = 0;
        for (T item : items) {
            lat += item.getPosition().latitude;
            lng += item.getPosition().longitude;
        }
        // With no items both divisions give NaN; computeClusters never builds an empty group.
        return new LatLng(lat / items.size(), lng / items.size());
    }

    @Override
    public Collection<T> getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
