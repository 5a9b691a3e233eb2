/*
 * Feeds a ListView from a caller-owned list of organisations. getCount and getItem read straight
 * through to that list, and getView inflates item_zjlm_org only when no recycled row is given,
 * then rewrites its name text. The adapter keeps no state beyond the list, so changes to the list
 * show once the caller notifies the adapter.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;

import java.util.List;

/**
 * ListView adapter for the organisation list: one row per organisation showing its name. The
 * screen handles taps itself.
 */
public class DistributionListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ZjlmMapEntity.OrgListBean> data;

    /**
     * The list is kept by reference, so the rows follow the caller's order.
     */
    public DistributionListAdapter(Context context, List<ZjlmMapEntity.OrgListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ZjlmMapEntity.OrgListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the row's layout params while leaving
            // it to the ListView to attach the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zjlm_org, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_item_zjlm_org_name);
        name.setText(data.get(position).getOrganization_name());
        return convertView;
    }
}
