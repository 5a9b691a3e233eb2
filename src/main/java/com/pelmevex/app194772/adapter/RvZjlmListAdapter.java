/*
 * Shows a caller-owned list of organisations in a RecyclerView with one extra blank footer slot at
 * the end. getItemViewType marks the last position as the footer. onCreateViewHolder inflates
 * item_zjlm_org for rows and item_foot for the footer, and only rows are bound. Each row's click
 * handler builds an Intent for BranchActivity with the organisation's id and name as extras and
 * starts it from the adapter's context.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.view.activity.BranchActivity;

import java.util.List;

/**
 * Organisations tab list: one row per organisation showing its name, followed by a blank footer
 * row (the list is not paged). Tapping a row opens BranchActivity with that organisation's id and
 * name, which lists its committees.
 */
public class RvZjlmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. The footer is always the final position, so it stays last however many rows
     * there are.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<ZjlmMapEntity.OrgListBean> data;

    /**
     * The list is kept by reference, so later changes need a notify call to appear.
     */
    public RvZjlmListAdapter(Context context, List<ZjlmMapEntity.OrgListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Nothing to change: the organisations list only passes 100, the blank footer, which is the
     * only footer this list draws.
     */
    public void changeState(int footer_state) {
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: two organisations give a count of 3, so position 2 is the footer and positions
        // 0 and 1 are rows.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zjlm_org, parent, false);
            return new ItemViewHolder(view);
        }
        // item_foot is blank as inflated: no spinner, no text.
        View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
        // An anonymous holder is enough because the footer is never bound. onBindViewHolder skips
        // it by its class.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the name is rewritten, which is all a recycled row needs.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tv_item_zjlm_org_name.setText(data.get(position).getOrganization_name());
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_item_zjlm_org_name;

        ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_zjlm_org_name = itemView.findViewById(R.id.tv_item_zjlm_org_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the Intent follows the row's current data even
            // if the list shifted after binding.
            int position = getAdapterPosition();
            Intent intent = new Intent(context, BranchActivity.class);
            // Both extras come from the same entry that supplies the tapped row's label.
            intent.putExtra("id", data.get(position).getId());
            intent.putExtra("title", data.get(position).getOrganization_name());
            context.startActivity(intent);
        }
    }
}
