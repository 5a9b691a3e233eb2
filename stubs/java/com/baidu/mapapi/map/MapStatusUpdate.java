// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

/**
 * A change of map status, made by MapStatusUpdateFactory and applied by BaiduMap.
 */
public final class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /**
     * The status the map has after this update is applied to {@code current}.
     */
    MapStatus applyTo(MapStatus current) {
        return current.mergedWith(status);
    }
}
