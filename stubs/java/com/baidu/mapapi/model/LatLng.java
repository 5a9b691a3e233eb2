// Stand-in for the Baidu map SDK's LatLng (com.baidu.mapapi.model): a plain coordinate pair.
package com.baidu.mapapi.model;

/**
 * A geographic position, latitude first, in degrees.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
