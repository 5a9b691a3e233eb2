/*
 * Shows the user's join applications in a RecyclerView, one row per application plus a footer row
 * after the last one that reports the paging state. getItemCount and getItemViewType reserve the
 * last position for the footer. onCreateViewHolder inflates the entry layout or the shared footer
 * layout. onBindViewHolder fills each entry from its bean, or draws the footer from footer_state.
 * The owner switches footer_state through changeState, which rebinds all rows, and can register an
 * OnItemClickListener that receives taps and long presses on whole entry rows.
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
import com.pelmevex.app194772.model.entity.MyJoinInEntity;

import java.util.List;

/**
 * 我参加的
 */
public class RvMyJoinInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    private Context context;
    private List<MyJoinInEntity.MemberJoinListBean> data;
    private List<Integer> mResIds;

    private String  type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    //上拉加载
    static final int PULL_LOAD_MORE = 0;
    //加载中
    static final int LOADING_MORE = 1;
    //没有更多数据
    static final int NO_MORE = 2;
    static final int INIT_MORE = 100;

    /**
     * Initially LOADING_MORE, so the footer shows the spinner until changeState is called.
     */
    int footer_state = LOADING_MORE;

    /**
     * Stores the state and rebinds every row through notifyDataSetChanged, the footer included.
     */
    public void changeState(int status){
        this.footer_state = status;
        notifyDataSetChanged();
    }

    /**
     * The list reference is kept as given and unchecked against the element type, so later edits
     * by the caller appear after a notify.
     */
    public RvMyJoinInAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }




    //条目点击与长按回调
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    //声明自定义的监听
    private OnItemClickListener onItemClickListener;
    //制造set监听方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }



    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {


        // Entries plus one footer: 5 applications give 6 rows, while null data gives 0 rows and
        // therefore no footer either.
        return data != null ? (data.size()+1):0;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_join_in, parent, false);
            return new ItemViewHolder(view);
        }  else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // This holder is kept out of the recycled pool, so after scrolling away it is
            // discarded instead of being rebound to another entry.
            holder.setIsRecyclable(false);
            ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);

            itemViewHolder.tv_order_title.setText(data.get(position).getLevelName());
            itemViewHolder.tv_order_content.setText(data.get(position).getService_name());
            itemViewHolder.tv_order_time.setText(data.get(position).getApply_time());
            itemViewHolder.tv_order_msg.setText(data.get(position).getStatusText());
            // The fee string is shown exactly as the bean returns it, with no formatting, beside a
            // fixed label.
            itemViewHolder.tv_item_join_in_price.setText(data.get(position).getFee());
            itemViewHolder.tv_item_join_in_price_msg.setText("星河会会费");

            // Status text color: "1" and "0" use app_theme and "2" uses order_n. Any other value
            // leaves the color as it was, and a null audit status throws NullPointerException.
            if (data.get(position).getAudit_status().equals("1")) {
                itemViewHolder.tv_order_msg.setTextColor(context.getResources().getColor(R.color.app_theme));
            } else if (data.get(position).getAudit_status().equals("2")) {
                itemViewHolder.tv_order_msg.setTextColor(context.getResources().getColor(R.color.order_n));
            } else if (data.get(position).getAudit_status().equals("0")) {
                itemViewHolder.tv_order_msg.setTextColor(context.getResources().getColor(R.color.app_theme));
            }
            //在给ViewHolder中的item设置回调监听
            if(onItemClickListener != null){
                holder.itemView.setOnClickListener(view -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView,layoutPosition);
                });

                holder.itemView.setOnLongClickListener(view -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView,layoutPosition);
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;

            // PULL_LOAD_MORE and LOADING_MORE differ only in spinner visibility, and NO_MORE
            // switches to the font_gray color. INIT_MORE or any unknown value hides the spinner
            // and clears the text.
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
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }

        }
    }


    /**
     * Looks up the entry layout's views once, when the holder is created, for use by
     * onBindViewHolder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_order_title;
        TextView tv_order_msg;
        TextView tv_order_content;
        TextView tv_order_time;

        TextView tv_item_join_in_price_msg;
        TextView tv_item_join_in_price;



        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_order_title = (TextView)itemView.findViewById(R.id.tv_order_title);
            tv_order_msg = (TextView)itemView.findViewById(R.id.tv_order_msg);
            tv_order_content = (TextView)itemView.findViewById(R.id.tv_order_content);
            tv_order_time = (TextView)itemView.findViewById(R.id.tv_order_time);
            tv_item_join_in_price_msg = (TextView)itemView.findViewById(R.id.tv_item_join_in_price_msg);
            tv_item_join_in_price = (TextView)itemView.findViewById(R.id.tv_item_join_in_price);

            // The main view is registered with this holder for both clicks and long clicks, so
            // those events on it reach onClick and onLongClick below.
            View li_main = itemView.findViewById(R.id.main);
            li_main.setOnClickListener(this);
            li_main.setOnLongClickListener(this);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    break;

            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                case R.id.main:

                    break;

            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    /**
     * Footer views that onBindViewHolder updates from footer_state; item_foot is the same layout
     * RvMyDemandAdapter inflates for its footer.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView tv_msg;


        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);

        }
    }


}
