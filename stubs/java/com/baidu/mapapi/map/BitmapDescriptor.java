// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * A marker image. It also keeps the text that the source view showed, which the stand-in map uses
 * as the marker's content description so that a reader (or a test) can tell markers apart.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final String label;

    BitmapDescriptor(Bitmap bitmap, String label) {
        this.bitmap = bitmap;
        this.label = label;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The text drawn into the image (empty when none was known).
     */
    String getLabel() {
        return label;
    }
}
