// Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map). No map tiles are drawn; the
// map keeps its status and overlays, tells its listeners about status changes and marker taps,
// and its MapView shows each marker as a clickable image.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller of one MapView: status (centre and zoom), overlays and listeners.
 */
public class BaiduMap {
    /**
     * Told when the map's status changes: once at the start, on each step, once at the end.
     */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /**
     * Told when a marker is tapped; returns true when it handled the tap.
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Told once, when the map has been laid out and is ready to show.
     */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** The SDK's starting view: central Beijing at zoom 12. */
    private static final MapStatus DEFAULT_STATUS = new MapStatus(new LatLng(39.914935, 116.403119), 12f);

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = DEFAULT_STATUS;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /**
     * Adds an overlay and shows it at once.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.refreshMarkers();
        return overlay;
    }

    /**
     * The markers now on the map, in the order they were added (a stand-in addition, so that a
     * test can find them).
     */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /**
     * Taps the marker as a touch on its image does (a stand-in addition, for tests): hands it to
     * the marker-click listener and returns what that listener returned.
     */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener.onMarkerClick(marker);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * Pixel conversions for the current status and view size.
     */
    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Moves the map at once; the status listener hears start, change and finish.
     */
    public void setMapStatus(MapStatusUpdate update) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
        status = update.applyTo(status);
        view.refreshMarkers();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /**
     * Moves the map as an animation does: the move happens after the current main-thread work,
     * so listeners set right after this call still hear it.
     */
    public void animateMapStatus(final MapStatusUpdate update) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setMapStatus(update);
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * The callback is called when the map finishes loading; a map that has already loaded (the
     * app may set it after a server reply) does not call it.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.refreshMarkers();
    }

    /**
     * The view has a size for the first time: the map counts as loaded.
     */
    void onViewReady() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        }
    }
}
