/*
 * Lists the user's saved items in a RecyclerView, with one footer row whose spinner and text
 * follow the load-more state from changeState. Each item row shows a title and creation time. A
 * tap on the row's main view sends its position to OnItemChrldListner. A tap on ll_delete first
 * reports the position to OnItemChrldDelListner, then removes the entry from data and refreshes
 * the list. data is the same list object passed to the constructor, so that removal also shrinks
 * the caller's list.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.MyCollectionEntity;

import java.util.List;

/**
 * 我的收藏Adapter
 */
public class RvMyCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //正在加载中
    static final int LOADING_MORE = 1;
    //上滑加载更多
    static final int PULL_LOAD_MORE = 0;
    //加载完所有数据
    static final int NO_MORE = 2;
    // 上拉加载更多状态-默认为1
    int footer_state = LOADING_MORE;
    //初始化加载更多
    static final int INIT_MORE = 100;

    //底部FooterView
    static final int TYPE_FOOTER = 1;
    //普通Item View
    static final int TYPE_ITEM = 0;

    private  Context context;
    private List<MyCollectionEntity.CollectListBean> data;
    private List<Integer> mResIds;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }




    /**
     * The raw List is stored unchecked; its items must be CollectListBean, or binding fails with a
     * ClassCastException.
     */
    public RvMyCollectionAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }
    /**
     * Stores a footer state constant and rebinds every row. Until the first call the footer shows
     * LOADING_MORE.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }
    /**
     * 定义回调对象
     */
    public interface OnItemClickListener {
        // 单击事件回调函数
        void onItemClick(View view, int position);
        // 长按事件回调函数
        void onItemLongClick(View view, int position);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }


    @Override
    public int getItemCount() {
        // The count is the entries plus one footer slot, so 4 saved items give 5. A null list
        // gives 0 and no footer.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {  //这个方法返回值确定的结果是由onCreateViewHolder方法中viewType参数接收的
        // The last slot is the footer: with 4 items, position 4 returns TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_collection, parent, false);
            return new RvMyCollectionAdapter.ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new RvMyCollectionAdapter.FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RvMyCollectionAdapter.ItemViewHolder) {
            // Item holders are marked not recyclable, so RecyclerView does not reuse them for
            // other entries.
            holder.setIsRecyclable(false);
            ((ItemViewHolder) holder).tv_my_collection_content.setText(data.get(position).getTitle());
            ((ItemViewHolder) holder).tv_my_collection_time.setText(data.get(position).getCreateTime());

            // Wired only when a listener was set before binding. The position is read at tap time
            // with getLayoutPosition.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    // 调用回调函数
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    return false;
                });
            }
        } else if (holder instanceof RvMyCollectionAdapter.FootViewHolder) {
            RvMyCollectionAdapter.FootViewHolder footHolder = (RvMyCollectionAdapter.FootViewHolder) holder;
            switch (footer_state) {
                case PULL_LOAD_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("上拉加载");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;

                case LOADING_MORE:
                    footHolder.progressBar.setVisibility(View.VISIBLE);
                    footHolder.tv_msg.setText("努力加载中");
                    footHolder.tv_msg.setTextColor(Color.parseColor("#FF0A090A"));
                    break;

                case NO_MORE:
                    //隐藏加载圆圈图片
                    footHolder.progressBar.setVisibility(View.GONE);
                    //修改提示语
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;

                case INIT_MORE:
                default:
                    //隐藏加载圆圈图片
                    footHolder.progressBar.setVisibility(View.GONE);
                    //修改提示语
                    footHolder.tv_msg.setText("");
                    break;

            }
        }
    }

    /**
     * Holds one saved item's views and routes taps on main and ll_delete to the two position
     * callbacks. It is an inner class, so it can change data and notify the adapter.
     */
    class  ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tv_my_collection_content;
        TextView tv_my_collection_time;

        public ItemViewHolder(View view) {
            super(view);
            tv_my_collection_content = (TextView) view.findViewById(R.id.tv_my_collection_content);
            tv_my_collection_time = (TextView) view.findViewById(R.id.tv_my_collection_time);
            View main = view.findViewById(R.id.main);

            main.setOnClickListener(this);
            main.setOnLongClickListener(this);

            view.findViewById(R.id.ll_delete).setOnClickListener(this);

            view.setTag(view);
        }
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // A tap before the list lays out again after a removal has no position; it is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (id == R.id.main) {
                // onItemChrldListner must be set before a tap on main reaches here.
                onItemChrldListner.onCall(view,getAdapterPosition());
            } else if (id == R.id.ll_delete) {
                // The delete callback runs before the removal, so it can still read the entry at
                // data.get(position). onItemChrldDelListner must already be set.
                onItemChrldDelListner.onCall(view,getAdapterPosition());
                int position = getAdapterPosition();
                // Example: deleting position 1 of 4 items leaves 3 items and a count of 4 with the
                // footer. notifyItemRemoved animates the gap, then notifyDataSetChanged rebinds
                // every row, including those whose position moved down by one.
                data.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
            return false;
        }
    }

    /**
     * Holds the footer views; it is static because it needs no adapter state.
     */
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
     * Receives the position of a tapped main view.
     */
    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }
    /**
     * Receives the position of a tapped ll_delete view before that entry is removed from data.
     */
    public interface OnItemChrldDelListner {
        void onCall(View view, int position);
    }
    private OnItemChrldListner onItemChrldListner;
    private OnItemChrldDelListner onItemChrldDelListner;
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }
    public void setOnItemChrldDelListner(OnItemChrldDelListner onItemChrldDelListner) {
        this.onItemChrldDelListner = onItemChrldDelListner;
    }


}
