/*
 * Shows one text row per CommitteeListBean entry, and after them a footer row that reports paging
 * state. The adapter counts one extra position for that footer and treats the last index as the
 * footer type. Binding writes the committee name into each item row and draws the footer from
 * footer_state, which changeState updates. A tap on an item's R.id.main view opens WebViewActivity
 * with a URL built from the entry id. Listeners set with setOnItemClickListener also receive taps
 * on the whole row.
 */
package com.pelmevex.app194772.adapter;

import android.annotation.SuppressLint;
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
import com.pelmevex.app194772.api.Constants;
import com.pelmevex.app194772.model.entity.BranchEntity;
import com.pelmevex.app194772.view.activity.WebViewActivity;

import java.util.List;

public class RvBranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes returned by getItemViewType; onCreateViewHolder inflates a different layout for each.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    private List<BranchEntity.CommitteeListBean> data;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<Integer> mResIds;
    private String type;

    //上拉加载
    static final int PULL_LOAD_MORE = 0;
    //加载中
    static final int LOADING_MORE = 1;
    //没有更多
    static final int NO_MORE = 2;
    //初始状态
    static final int INIT_MORE = 100;
    /**
     * The initial footer is the spinner state; INIT_MORE and unknown values use the default
     * branch.
     */
    int footer_state = LOADING_MORE;

    /**
     * The caller's list is kept as given and must hold CommitteeListBean elements.
     */
    public RvBranchAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets the footer state, then rebinds all rows so the footer redraws.
     */
    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {
        // Two committees give 3 rows, with the footer at index 2; a null list shows nothing at
        // all.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_branch, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // null is returned for an unrecognized view type.
        return null;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Opts this holder out of recycling.
            holder.setIsRecyclable(false);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tv_item_activity_branch_text.setText(data.get(position).getCommittee_name());

            //如果设置了回调，则设置点击事件
            if (onItemClickListener != null) {
                // The position comes from getLayoutPosition at tap time, not from the bound
                // position.
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed, so lifting the finger can
                    // also fire the click listener above.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer text, colour and spinner depend only on footer_state.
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
                default:

                    // The text is cleared, but the earlier text colour stays in place.
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Callbacks for taps on a whole item row, each given the row view and its layout position.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Holds the name view of one row and handles taps on its R.id.main child.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tv_item_activity_branch_text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_activity_branch_text = (TextView) itemView.findViewById(R.id.tv_item_activity_branch_text);

            View main = itemView.findViewById(R.id.main);
            //添加点击事件
            main.setOnClickListener(this);
            //添加长按事件
            main.setOnLongClickListener(this);

            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main:
                    Intent intent = new Intent(context, WebViewActivity.class);
                    // The id is appended as a query parameter; for id 12 the URL becomes FZJG_URL
                    // + "?id=12&move=android". getAdapterPosition is read at tap time, so the
                    // entry matches the row's current place.
                    intent.putExtra("baseUrl", Constants.FZJG_URL + "?id=" + data.get(getAdapterPosition()).getId() + "&move=android");
                    // The committee name is passed as the screen title under the "title" key.
                    intent.putExtra("title", data.get(getAdapterPosition()).getCommittee_name());
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
            // Long presses on R.id.main are left unconsumed.
            return false;
        }
    }
}
