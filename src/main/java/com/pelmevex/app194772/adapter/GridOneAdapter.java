/*
 * Caps GridAdapter at one cell by limiting getCount. Drawing, getItem and the add-tile rule stay
 * the inherited ones.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;

import java.util.List;

/**
 * Photo grid for a form that takes a single photo: the same cells as GridAdapter (add tile
 * "000000" or the picked photo), but it never shows more than the list's first entry.
 */
public class GridOneAdapter extends GridAdapter {

    public GridOneAdapter(Context context, List<String> listUrls) {
        super(context, listUrls);
    }

    @Override
    public int getCount() {
        // Example: ["/a.jpg", "000000"] gives a count of 1, so only the photo shows. An empty list
        // gives 0.
        return Math.min(super.getCount(), 1);
    }
}
