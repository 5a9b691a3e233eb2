/*
 * Places one marker per group of nearby items on the map and remembers which group each marker
 * stands for. addItems and clearItems only change the stored list; the work happens in cluster(),
 * which onMapStatusChangeFinish runs whenever the zoom differs from the zoom of the last run.
 * cluster() projects every item to screen pixels, groups them greedily in computeClusters, removes
 * the old markers and adds new ones, taking group icons from the cache that countIcon fills.
 * onMarkerClick reads the same marker-to-group map to route a tap, and that map, previousStatus
 * and the icon cache all persist between runs.
 */
package com.pelmevex.app194772.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Projection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups items that lie close together on screen at the map's current zoom and shows one marker
 * per group: a lone item with its own icon, a group with a round icon showing its size.
 * Registered as the map's status listener it clusters again whenever the zoom changes (the first
 * status change included); registered as the marker listener it hands taps to the item or
 * cluster listener. A tapped group that its listener leaves unhandled is zoomed into, so that it
 * splits up. All calls belong on the main thread.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    /** Items whose markers lie within this many dp of a group's first item (on both axes) join it. */
    private static final int MAX_DISTANCE_DP = 60;
    /** Zoom levels added when a tapped group is left unhandled. */
    private static final float CLUSTER_TAP_ZOOM_STEP = 2f;
    /**
     * Diameter of the group icon before scaling by screen density; at density 2 the icon is 80 px
     * across.
     */
    private static final int CLUSTER_ICON_DP = 40;
    private static final int CLUSTER_COLOUR = 0xFF2F7CF6;

    /**
     * Told when a marker standing for two or more items is tapped; returns true when handled.
     */
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    /**
     * Told when the marker of a lone item is tapped; returns true when handled.
     */
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final Context context;
    private final BaiduMap map;
    /**
     * Kept in insertion order, and that order decides which item seeds each group, so the same
     * items added in another order can group differently.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * Keyed by marker identity and holding only the markers of the latest clustering, so a tapped
     * marker can be traced back to its group and old markers can be removed.
     */
    private final Map<Marker, Cluster<T>> shown = new IdentityHashMap<>();
    /**
     * Icons by group size, never evicted, so it holds one entry for each distinct size ever shown.
     */
    private final SparseArray<BitmapDescriptor> countIcons = new SparseArray<>();
    /**
     * Status at the last clustering; it is null until the first one, which makes the first
     * finished status change always cluster.
     */
    private MapStatus previousStatus;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Adds items. They appear on the map at the next change of zoom (the first status change
     * included).
     */
    public void addItems(Collection<T> newItems) {
        // Duplicates are kept, so an item added twice is counted twice and forms a group of two
        // with itself, because its copy lies 0 px from it.
        items.addAll(newItems);
    }

    /**
     * Forgets every item. Their markers go at the next clustering.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Groups the items for the map's current zoom and replaces this manager's markers.
     */
    private void cluster() {
        // Saved before grouping so that onMapStatusChangeFinish compares later zooms against the
        // zoom these groups were built for.
        previousStatus = map.getMapStatus();
        List<Cluster<T>> clusters = computeClusters();
        for (Marker marker : shown.keySet()) {
            marker.remove();
        }
        // Cleared so that shown holds only the new markers, and a tap on a stale marker finds no
        // group.
        shown.clear();
        for (Cluster<T> cluster : clusters) {
            MarkerOptions options = new MarkerOptions();
            if (cluster.getSize() == 1) {
                T item = cluster.getItems().iterator().next();
                options.position(item.getPosition()).icon(item.getBitmapDescriptor());
            } else {
                options.position(cluster.getPosition()).icon(countIcon(cluster.getSize()));
            }
            // The overlay that addOverlay returns for these options is kept as the key, since taps
            // hand back that same marker.
            shown.put((Marker) map.addOverlay(options), cluster);
        }
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        // Groups are recomputed once the change has finished.
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
        // Groups are recomputed once the change has finished.
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // A pan alone keeps the on-screen distances, so only a new zoom needs new groups.
        if (previousStatus != null && previousStatus.zoom == status.zoom) {
            return;
        }
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers this manager did not add map to null, and returning false leaves them to the
        // map's own handling.
        Cluster<T> cluster = shown.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return clusterItemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
        }
        if (clusterClickListener.onClusterClick(cluster)) {
            return true;
        }
        // Centred on the group's mean position two levels closer, for example from zoom 12 to 14,
        // so that its items spread out on screen and regroup once the resulting status change
        // finishes.
        MapStatus closer = new MapStatus.Builder()
                .target(cluster.getPosition())
                .zoom(map.getMapStatus().zoom + CLUSTER_TAP_ZOOM_STEP)
                .build();
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(closer));
        return true;
    }

    /**
     * Greedy grouping in screen pixels: each item not yet taken starts a group and takes every
     * later free item within MAX_DISTANCE_DP of it.
     */
    private List<Cluster<T>> computeClusters() {
        Projection projection = map.getProjection();
        // The dp threshold in pixels: at density 2.0 the span is 120 px.
        double span = MAX_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        int count = items.size();
        Point[] points = new Point[count];
        for (int i = 0; i < count; i++) {
            points[i] = projection.toScreenLocation(items.get(i).getPosition());
        }
        boolean[] taken = new boolean[count];
        List<Cluster<T>> clusters = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (taken[i]) {
                continue;
            }
            StaticCluster<T> cluster = new StaticCluster<>();
            // Starting at i lets the seed take itself at distance 0, so every group holds at least
            // one item.
            for (int j = i; j < count; j++) {
                // Distance is measured as a square box around the seed, not around the group's
                // centre: with a span of 120, items 100 px left and 100 px right of a seed both
                // join, although they are 200 px apart.
                if (!taken[j] && Math.abs(points[j].x - points[i].x) <= span
                        && Math.abs(points[j].y - points[i].y) <= span) {
                    taken[j] = true;
                    cluster.add(items.get(j));
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /**
     * A round icon with the group's size in it, made once per size.
     */
    private BitmapDescriptor countIcon(int size) {
        BitmapDescriptor icon = countIcons.get(size);
        if (icon == null) {
            float density = context.getResources().getDisplayMetrics().density;
            int diameter = Math.round(CLUSTER_ICON_DP * density);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(CLUSTER_COLOUR);
            // The white ring is about 2 dp wide and at least 1 px, so it stays visible on
            // low-density screens.
            background.setStroke(Math.max(1, Math.round(2 * density)), Color.WHITE);
            TextView view = new TextView(context);
            view.setText(String.valueOf(size));
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setGravity(Gravity.CENTER);
            view.setMinWidth(diameter);
            view.setMinHeight(diameter);
            view.setBackground(background);
            icon = BitmapDescriptorFactory.fromView(view);
            countIcons.put(size, icon);
        }
        return icon;
    }
}
