/*
 * Draws the left column of a two-column picker from an organisation list and highlights one row.
 * checkItem is the only state: setCheckItem stores a position and calls notifyDataSetChanged, and
 * getView then repaints each visible row by comparing its position with checkItem. Both branches
 * set the row's colours because a recycled view still carries the colours of the row it last
 * showed.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.XiaLaEntity;

import java.util.ArrayList;

/**
 * Left column of the branch picker: one row per organisation. The checked row is drawn white with
 * the theme colour, the others grey, so the user sees whose branches the right column lists.
 */
public class FzjgAdapter extends BaseAdapter {

    private final ArrayList<XiaLaEntity.OrganizationListBean> list;
    private final Context context;
    /** Row shown as chosen; the first organisation until the user picks another. */
    private int checkItem = 0;

    public FzjgAdapter(ArrayList<XiaLaEntity.OrganizationListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Marks the given row as chosen and redraws the list.
     */
    public void setCheckItem(int position) {
        this.checkItem = position;
        // The row that was highlighted before loses its highlight only because every row is
        // redrawn here. A position outside the list matches no row, so none is highlighted.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public XiaLaEntity.OrganizationListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fzjg, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_item_fzjg_name);
        name.setText(list.get(position).getOrganization_name());
        // Example: after setCheckItem(2), row 2 gets a white background and theme-coloured text,
        // while rows 0, 1 and 3 get the grey background and black text.
        if (position == checkItem) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            name.setTextColor(context.getResources().getColor(R.color.app_theme));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.appBgColor));
            name.setTextColor(context.getResources().getColor(R.color.font_black));
        }
        return convertView;
    }
}
