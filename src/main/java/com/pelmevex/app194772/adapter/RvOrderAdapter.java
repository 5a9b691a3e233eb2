/*
 * Adapts a caller-owned order list to a RecyclerView and adds one footer slot after the orders.
 * getItemViewType marks the last position as the footer, and onCreateViewHolder inflates
 * item_order or item_foot to match. onBindViewHolder fills the order rows and paints the footer
 * from footer_state. Two optional listeners are held. Row taps and long presses go to
 * OnItemClickListener, and pay-button taps go to RvMyCollectionAdapter.OnItemChrldListner, whose
 * presence also decides whether the pay button shows.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.OrderEntity;

import java.util.List;

/**
 * My orders list: one row per order showing what kind of order it is and its number, followed by
 * a footer row for the load-more state. When a pay listener is set (the unpaid tab), each row
 * shows a pay button that reports its position to it.
 */
public class RvOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the row kinds getItemViewType returns. The footer is always the final position.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    //上拉加载
    static final int PULL_LOAD_MORE = 0;
    //加载中
    static final int LOADING_MORE = 1;
    //没有更多
    static final int NO_MORE = 2;

    /**
     * Starts in the loading state, so the footer shows its spinner until the caller reports a
     * first page through changeState.
     */
    int footer_state = LOADING_MORE;

    private final Context context;
    private final List<OrderEntity.OrderListBean> data;
    private OnItemClickListener onItemClickListener;
    private RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner;

    /**
     * The list is kept by reference; pages the caller appends show after a notify call.
     */
    public RvOrderAdapter(Context context, List<OrderEntity.OrderListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Sets the footer state (0 pull to load, 1 loading, 2 no more) and redraws the list.
     */
    public void changeState(int footer_state) {
        this.footer_state = footer_state;
        // Only the footer depends on this state, but notifyDataSetChanged rebinds every row.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets the pay button's listener; rows show the button only while one is set.
     */
    public void setOnItemChrldListner(RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
        // A rebind is needed because each row's pay-button visibility reads this field in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 slot is the footer, so an empty list still has one row showing the load state.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 orders the count is 4, so position 3 is the footer and positions 0 to 2
        // are orders.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
            return new ItemViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
        return new FootViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which onCreateViewHolder fixed from the view type.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            OrderEntity.OrderListBean order = data.get(position);
            // Order type "0" is a membership order (joining or director); any other is an
            // activity sign-up.
            itemHolder.tv_item_order_type.setText("0".equals(order.getOrderType()) ? "会员订单" : "活动订单");
            itemHolder.tv_item_order_no.setText("订单编号：" + order.getOrder_no());
            // Visibility is set on every bind because a recycled row may have been bound before
            // the listener changed.
            itemHolder.tv_item_order_pay.setVisibility(onItemChrldListner != null ? View.VISIBLE : View.GONE);
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // A state that matches no case leaves the footer's views as they were.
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
                    // Unlike the other two states, the no-more text takes its grey colour from a
                    // resource.
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
            }
        }
    }

    /**
     * Callbacks for taps and long presses on an order row. Each receives the row's adapter
     * position at the moment of the touch.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * A non-static inner class, so its handlers can reach the adapter's listeners and fields.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView tv_item_order_type;
        TextView tv_item_order_no;
        TextView tv_item_order_pay;

        ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_order_type = itemView.findViewById(R.id.tv_item_order_type);
            tv_item_order_no = itemView.findViewById(R.id.tv_item_order_no);
            tv_item_order_pay = itemView.findViewById(R.id.tv_item_order_pay);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // The pay button shares this handler. onClick tells it apart from the row by its view
            // id.
            tv_item_order_pay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the data, which can differ from
            // the position it was bound at if items moved since.
            int position = getAdapterPosition();
            // The pay button shows only while its listener is set.
            if (v.getId() == R.id.tv_item_order_pay) {
                onItemChrldListner.onCall(v, position);
            } else if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemView, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(itemView, getAdapterPosition());
            }
            // Returning false leaves the long press unconsumed, so the view may still treat the
            // release as a click.
            return false;
        }
    }

    /**
     * Holds the footer's spinner and message, which onBindViewHolder repaints from footer_state.
     */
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
