/*
 * Presents membership levels as choice rows. getView passes each level's d_name, and whether its
 * position equals checkItem, to FzjgAdapter2.bindChoiceRow. setCheckItem moves the one checked
 * position and redraws the list.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmevex.app194772.model.entity.XiaLaEntity;

import java.util.ArrayList;

/**
 * List of the membership levels (types) in the join form's level picker; each row shows the
 * level's display name, and the checked one the theme colour and a tick.
 */
public class LxAdapter extends BaseAdapter {

    private final ArrayList<XiaLaEntity.TypeBean> list;
    private final Context context;
    /**
     * -1 matches no position, so no level is ticked at first.
     */
    private int checkItem = -1;

    public LxAdapter(ArrayList<XiaLaEntity.TypeBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setCheckItem(int position) {
        this.checkItem = position;
        // Redrawing every row clears the tick from the level that was checked before.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public XiaLaEntity.TypeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return FzjgAdapter2.bindChoiceRow(context, convertView, parent,
                list.get(position).getD_name(), position == checkItem);
    }
}
