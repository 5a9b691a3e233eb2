// Stand-in for the Baidu map SDK's UiSettings (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

/**
 * Which touch gestures the map follows. The stand-in map is flat (no tilt), so the overlooking
 * (tilt) switch changes nothing.
 */
public final class UiSettings {
    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
