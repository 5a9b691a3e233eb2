// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map). No tiles are drawn: the view
// is a FrameLayout with one child, the map surface, which shows each marker as a clickable image
// placed by the map's projection.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The map widget. Its only child (index 0) is the surface that holds the marker images.
 */
public class MapView extends FrameLayout {
    private static final int PAPER_COLOUR = 0xFFF3F1EC;

    private final FrameLayout surface;
    private final BaiduMap map;
    /** True between onPause and onResume, and after onDestroy: the markers are not redrawn. */
    private boolean paused;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new FrameLayout(context);
        surface.setBackgroundColor(PAPER_COLOUR);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The host is paused: the map stops drawing until onResume. */
    public void onPause() {
        paused = true;
    }

    /** The host is back: the map draws again, with what changed while it was paused. */
    public void onResume() {
        paused = false;
        refreshMarkers();
    }

    /** The host is done with the map: the marker images are dropped and nothing is drawn again. */
    public void onDestroy() {
        paused = true;
        surface.removeAllViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    refreshMarkers();
                    map.onViewReady();
                }
            });
        }
    }

    /**
     * Lays the marker images out again for the map's overlays and status. Markers wholly outside
     * the view are not shown, and none are before the view has a size or while the map is paused.
     */
    void refreshMarkers() {
        if (paused) {
            return;
        }
        surface.removeAllViews();
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Projection projection = map.getProjection();
        for (final Marker marker : map.getMarkers()) {
            Bitmap bitmap = marker.getIcon().getBitmap();
            Point point = projection.toScreenLocation(marker.getPosition());
            // The marker's anchor is the middle of the image's bottom edge.
            int left = point.x - bitmap.getWidth() / 2;
            int top = point.y - bitmap.getHeight();
            if (left >= width || top >= height || left + bitmap.getWidth() <= 0 || top + bitmap.getHeight() <= 0) {
                continue;
            }
            ImageView image = new ImageView(getContext());
            image.setImageBitmap(bitmap);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.performMarkerClick(marker);
                }
            });
            LayoutParams params = new LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = left;
            params.topMargin = top;
            surface.addView(image, params);
        }
    }
}
