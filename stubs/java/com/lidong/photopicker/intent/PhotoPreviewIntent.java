// Stand-in for the photo picker library's PhotoPreviewIntent (com.lidong.photopicker.intent).
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

/**
 * Starts PhotoPreviewActivity for a result; the paths left after the user's deletions come back
 * in the {@link PhotoPreviewActivity#EXTRA_RESULT} ("preview_result") string-list extra.
 */
public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    /**
     * Index of the image shown first.
     */
    public void setCurrentItem(int currentItem) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }
}
