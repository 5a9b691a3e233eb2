package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.ZjlmMapEntity;
import com.pelmevex.app194772.view.activity.BranchActivity;

import java.util.List;

/**
 * Organisations tab list: one row per organisation showing its name, followed by a footer row for
 * the load state. Tapping a row opens BranchActivity with that organisation's id and name, which
 * lists its committees.
 */
public class RvZjlmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    //上拉加载
    static final int PULL_LOAD_MORE = 0;
    //加载中
    static final int LOADING_MORE = 1;
    //没有更多
    static final int NO_MORE = 2;
    //初始状态
    static final int INIT_MORE = 100;

    int footer_state = LOADING_MORE;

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
     * Sets the footer state (0 pull to load, 1 loading, 2 no more, anything else blank) and
     * redraws the list.
     */
    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer; a null list shows nothing.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_zjlm_org, parent, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
        return new FootViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).tv_item_zjlm_org_name.setText(data.get(position).getOrganization_name());
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("上拉加载");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case LOADING_MORE:
                    footViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.tv_msg.setText("努力加载中");
                    footViewHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;
                case NO_MORE:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("暂无更多内容喽！");
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                case INIT_MORE:
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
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
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= data.size()) {
                return;
            }
            Intent intent = new Intent(context, BranchActivity.class);
            intent.putExtra("id", data.get(position).getId());
            intent.putExtra("title", data.get(position).getOrganization_name());
            context.startActivity(intent);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        FootViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
            tv_msg = view.findViewById(R.id.tv_msg);
        }
    }
}
