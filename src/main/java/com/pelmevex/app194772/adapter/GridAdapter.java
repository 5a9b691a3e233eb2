/*
 * Shows a list of photo paths as grid cells, where the special entry ADD_TILE becomes an add cell
 * instead of a picture. getView recycles cells through a ViewHolder stored in the tag. It switches
 * each cell between its image and its add label by comparing the entry with ADD_TILE. getItem
 * returns the raw string, and GridOneAdapter reuses all of this while capping the count.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelmevex.app194772.R;

import java.util.List;

/**
 * Grid of picked photos for a multi-photo form. Each entry is a local path or a web address; the
 * entry "000000" is the add tile, shown as a "+" cell. getItem gives the entry itself, so a click
 * handler can tell the add tile from a photo.
 */
public class GridAdapter extends BaseAdapter {

    /** The entry that stands for the add tile rather than a photo. */
    private static final String ADD_TILE = "000000";

    private final Context context;
    private final List<String> listUrls;
    private final LayoutInflater inflater;

    /**
     * The list is kept by reference; the caller builds a new adapter after changing it.
     */
    public GridAdapter(Context context, List<String> listUrls) {
        this.context = context;
        this.listUrls = listUrls;
        // The inflater is made once here and reused for every new cell.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listUrls.size();
    }

    @Override
    public String getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = getItem(position);
        // Example: for ["/sdcard/a.jpg", "000000"], cell 0 loads the photo and cell 1 shows only
        // the add label.
        if (ADD_TILE.equals(path)) {
            // Clearing cancels a photo load left over from this cell's earlier use, so it cannot
            // fill the hidden image later.
            Glide.with(context).clear(holder.image);
            holder.image.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
        } else {
            // The add label is hidden first because a recycled cell may last have been the add
            // tile.
            holder.add.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // centerCrop fills the cell by cutting off the photo's edges instead of leaving bars.
            // The default picture covers both loading and failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_app_default)
                    .error(R.mipmap.iv_app_default)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(path).apply(options).into(holder.image);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView add;

        ViewHolder(View view) {
            image = view.findViewById(R.id.iv_item_grid_image);
            add = view.findViewById(R.id.tv_item_grid_add);
        }
    }
}
