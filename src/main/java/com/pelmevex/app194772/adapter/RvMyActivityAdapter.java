/*
 * Lists the activities a user signed up for in a RecyclerView, followed by one footer row whose
 * spinner and text follow the load-more state set through changeState. onBindViewHolder fills each
 * activity row from data and colors its status line by the entry's flag. When an
 * OnItemClickListener is set, it also wires the row's itemView to that listener. Activity rows are
 * marked not recyclable, so their holders are not put back into the pool for reuse by other
 * entries.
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
import com.pelmevex.app194772.model.entity.MyActivityEntity;

import java.util.List;

/**
 * 我报名的活动Adapter
 */
public class RvMyActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
    private List<MyActivityEntity.ActivityAuditLisBean> data;
    private List<Integer> mResIds;
    private String type;



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * The raw List is assigned unchecked, so it must hold ActivityAuditLisBean items, or data.get
     * fails with a ClassCastException during binding. The adapter keeps this same list object and
     * reads it later.
     */
    public RvMyActivityAdapter(Context context, List list) {
        this.context = context;
        data = list;
    }

    /**
     * Stores a footer state constant and rebinds every row. Before the first call the footer shows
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

    /**
     * Only defers to the base class; no holder state is cleared here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {
        // The count is data.size() plus one footer slot, so 5 activities give 6. A null list gives
        // 0 and no footer.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {  //这个方法返回值确定的结果是由onCreateViewHolder方法中viewType参数接收的
        // Only the final slot is the footer: with 5 activities, position 5 returns TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_join_in, parent, false);
            return new RvMyActivityAdapter.ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RvMyActivityAdapter.ItemViewHolder) {
            holder.setIsRecyclable(false);  //不复用该ViewHolder
            ((ItemViewHolder) holder).tv_order_title.setText("活动报名");
            ((ItemViewHolder) holder).tv_order_content.setText(data.get(position).getTitle());
            ((ItemViewHolder) holder).tv_order_time.setText(data.get(position).getCreate_time());
            ((ItemViewHolder) holder).tv_order_msg.setText(data.get(position).getStatus()+"("+data.get(position).getType()+")");
            ((ItemViewHolder) holder).tv_item_join_in_price.setText(data.get(position).getCost());
            ((ItemViewHolder) holder).tv_item_join_in_price_msg.setText("报名费");
            // Flag "0" or "1" colors the status line with app_theme, and any other value uses
            // order_n; getFlag() must not be null. The line reads status, then type in brackets,
            // so status A with type B shows "A(B)".
            if (data.get(position).getFlag().equals("0") || data.get(position).getFlag().equals("1")) {
                ((ItemViewHolder) holder).tv_order_msg.setTextColor(context.getResources().getColor(R.color.app_theme));
            }else{
                ((ItemViewHolder) holder).tv_order_msg.setTextColor(context.getResources().getColor(R.color.order_n));
            }

            // Wired only when a listener was set before binding. The tap reads getLayoutPosition
            // at that moment, so the position reflects the current layout.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    // 调用回调函数
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed.
                    return false;
                });
            }
        } else if (holder instanceof RvMyActivityAdapter.FootViewHolder) {
            RvMyActivityAdapter.FootViewHolder footHolder = (RvMyActivityAdapter.FootViewHolder) holder;
            // PULL_LOAD_MORE and LOADING_MORE differ only in the spinner, and NO_MORE grays the
            // text. INIT_MORE and any unknown state hide the spinner and blank the text.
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
     * Holds the views of one activity row. Its own click handlers on main match no id, so taps and
     * long presses there do nothing, and long presses are not consumed.
     */
    class  ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_order_title;
        TextView tv_order_msg;
        TextView tv_order_content;
        TextView tv_order_time;
        TextView tv_item_join_in_price_msg;
        TextView tv_item_join_in_price;


        public ItemViewHolder(View view) {
            super(view);
            tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
            tv_order_msg = (TextView) view.findViewById(R.id.tv_order_msg);
            tv_order_content = (TextView) view.findViewById(R.id.tv_order_content);
            tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
            tv_item_join_in_price_msg = (TextView) view.findViewById(R.id.tv_item_join_in_price_msg);
            tv_item_join_in_price = (TextView) view.findViewById(R.id.tv_item_join_in_price);
            View main = view.findViewById(R.id.main);


            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
            // The root view is stored as its own tag.
            view.setTag(view);
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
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
            return false;
        }
    }



    /**
     * Holds the spinner and message of the footer row; it is static because it reads no adapter
     * state.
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
}
