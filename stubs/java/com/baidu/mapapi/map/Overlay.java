// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

/**
 * Something drawn on the map, kept by the BaiduMap it was added to until it is removed.
 */
public abstract class Overlay {
    BaiduMap map;

    /**
     * Takes this overlay off its map.
     */
    public void remove() {
        map.removeOverlay(this);
    }
}
