/*
 * Lists the committees of one organisation and marks at most one of them as chosen. The row
 * drawing lives in the static bindChoiceRow, which LbAdapter and LxAdapter also call. getView
 * passes the committee name and whether its position equals checkItem. setCheckItem changes that
 * field and redraws the list.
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
 * Right column of the branch picker: the branches (committees) of the organisation chosen on the
 * left. No row is checked until setCheckItem is called; the checked row shows the theme colour
 * and a tick.
 */
public class FzjgAdapter2 extends BaseAdapter {

    private final ArrayList<XiaLaEntity.OrganizationListBean.AreaListBean> list;
    private final Context context;
    /**
     * -1 matches no position, so the list starts with nothing ticked.
     */
    private int checkItem = -1;

    public FzjgAdapter2(ArrayList<XiaLaEntity.OrganizationListBean.AreaListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setCheckItem(int position) {
        this.checkItem = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public XiaLaEntity.OrganizationListBean.AreaListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Going through the shared helper gives this picker's rows the same look as the category
        // and level pickers.
        return FzjgAdapter2.bindChoiceRow(context, convertView, parent,
                list.get(position).getCommittee_name(), position == checkItem);
    }

    /**
     * Fills a row of item_popup_choice (making it when convertView is null): the text, drawn in the
     * theme colour with a tick when checked.
     */
    static View bindChoiceRow(Context context, View convertView, ViewGroup parent, String label, boolean checked) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_choice, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_item_popup_choice_text);
        TextView tick = convertView.findViewById(R.id.tv_item_popup_choice_tick);
        text.setText(label);
        // Both the colour and the tick are set on every call, because convertView may come from a
        // row that was checked earlier.
        text.setTextColor(context.getResources().getColor(checked ? R.color.app_theme : R.color.font_black));
        // INVISIBLE rather than GONE keeps the tick's space, so the text does not shift when a row
        // is checked or unchecked.
        tick.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
