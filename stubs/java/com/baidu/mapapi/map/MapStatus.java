// Stand-in for the Baidu map SDK's MapStatus and MapStatus.Builder (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * What the map shows: the centre point and the zoom level (3 to 21). A status built without a
 * target or zoom leaves that part of the map unchanged when it is applied.
 */
public final class MapStatus {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    /** Centre of the map; null in a status built without a target. */
    public final LatLng target;
    /** Zoom level; NaN in a status built without a zoom. */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Float.isNaN(zoom) ? zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /**
     * This status with the parts that the given one sets replaced.
     */
    MapStatus mergedWith(MapStatus update) {
        return new MapStatus(update.target != null ? update.target : target,
                Float.isNaN(update.zoom) ? zoom : update.zoom);
    }

    /**
     * Builds a MapStatus part by part.
     */
    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
