// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A point marker on the map. The stand-in MapView shows it as a clickable image whose content
 * description is the text of its icon.
 */
public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /**
     * The text of the marker's icon, e.g. an organisation name or a cluster count.
     */
    public String getTitle() {
        return icon.getLabel();
    }

    @Override
    public String toString() {
        return "Marker{" + getTitle() + " @ " + position + "}";
    }
}
