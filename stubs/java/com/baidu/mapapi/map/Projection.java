// Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts positions to pixels on the map view for the map's current status, using a
 * Mercator projection whose scale is one metre per pixel at zoom 18 (halving with each level).
 */
public final class Projection {
    /** Earth's circumference in metres: the world's width in pixels at zoom 18. */
    private static final double WORLD_SIZE_AT_ZOOM_18 = 40075016.686;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    /**
     * Pixel on the map view where the position lies (it may be outside the view).
     */
    public Point toScreenLocation(LatLng position) {
        double size = worldSize(status.zoom);
        double x = worldX(position.longitude, size) - worldX(status.target.longitude, size);
        double y = worldY(position.latitude, size) - worldY(status.target.latitude, size);
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + y));
    }

    private static double worldSize(float zoom) {
        return WORLD_SIZE_AT_ZOOM_18 * Math.pow(2, zoom - 18);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size;
    }
}
