// Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

/**
 * Describes an overlay to add to a BaiduMap.
 */
public abstract class OverlayOptions {
    /**
     * Makes the overlay this options object describes.
     */
    abstract Overlay createOverlay();
}
