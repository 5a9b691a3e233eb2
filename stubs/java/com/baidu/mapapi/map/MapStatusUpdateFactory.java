// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

/**
 * Makes MapStatusUpdate objects.
 */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    /**
     * An update to the given status; null for a null status (the map then ignores it).
     */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return status == null ? null : new MapStatusUpdate(status);
    }
}
