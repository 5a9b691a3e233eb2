/*
 * Shows MemberStyleEntity.ListBean entries as image cards with a name and a post, followed by one
 * footer row for the load-more state. The footer takes the last position through getItemCount and
 * getItemViewType. When the list uses a StaggeredGridLayoutManager, onViewAttachedToWindow
 * stretches the footer across all columns. Clicks reach the caller by two routes: the whole row
 * goes to OnItemClickListener if one was set before binding, and the ll_item_member_style_all area
 * calls onCall on the callback given to setOnItemChrldListner. changeState switches the footer's
 * text and spinner.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.MemberStyleEntity;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class RvMemberStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer state codes used by the switch in onBindViewHolder. Values outside 0 to 2, such as
     * INIT_MORE, fall to the default branch.
     */
    static final int INIT_MORE = 100;

    static final int PULL_LOAD_MORE = 0;

    static final int LOADING_MORE = 1;

    static final int NO_MORE = 2;

    /**
     * The initial LOADING_MORE shows the spinner until changeState is called.
     */
    int footer_state = LOADING_MORE;

    static final int TYPE_ITEM = 0;

    static final int TYPE_FOOTER = 1;

    private OnItemClickListener onItemClickListener;

    private Context context;
    /**
     * The constructor's list is stored by reference, so the caller updates it in place and then
     * notifies.
     */
    private List<MemberStyleEntity.ListBean> data;

    private String type;

    public RvMemberStyleAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //刷新状态
    public void changeState(int status) {
        // notifyDataSetChanged rebinds every visible row, not only the footer.
        this.footer_state = status;
        notifyDataSetChanged();
    }

    //事件回调监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Read at bind time, so rows already bound before this call get row handlers only when
        // they are bound again.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // The count includes one footer row: 4 entries give 5 rows, an empty list gives only the
        // footer, and a null list gives nothing.
        return data != null ? data.size() + 1 : 0;
    }

    //判断当前item是否是FooterView
    @Override
    public int getItemViewType(int position) {
        // True only for the last position. With 5 rows, position 4 is the footer.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // Inflated without attaching, so that RecyclerView attaches it and the parent's layout
            // params apply.
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_style, parent, false);

            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        RelativeLayout main;
        LinearLayout ll_item_member_style_all;
        CustomRoundAngleImageView criv_item_home_activity_hdbm_img;
        TextView tv_item_member_style_name;
        TextView tv_item_member_style_post;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_item_member_style_all = itemView.findViewById(R.id.ll_item_member_style_all);
            main = itemView.findViewById(R.id.main);
            criv_item_home_activity_hdbm_img = itemView.findViewById(R.id.criv_item_home_activity_hdbm_img);
            tv_item_member_style_name = itemView.findViewById(R.id.tv_item_member_style_name);
            tv_item_member_style_post = itemView.findViewById(R.id.tv_item_member_style_post);
            // Only ll_item_member_style_all is wired to this holder's onClick; the row-wide
            // listeners are set in onBindViewHolder.
            ll_item_member_style_all.setOnClickListener(this);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item_member_style_all:
                    // getAdapterPosition is read at click time. It indexes data directly because
                    // data rows come before the footer.
                    onItemChrldListner.onCall(view, getAdapterPosition());
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                default:
                    return false;
            }
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        TextView tv_msg;

        public FootViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
            tv_msg = itemView.findViewById(R.id.tv_msg);
        }
    }

    //事件回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Prevents RecyclerView from reusing this holder for another position while the flag
            // is set.
            holder.setIsRecyclable(false);
            ((ItemViewHolder) holder).tv_item_member_style_name.setText(data.get(position).getFocusName());
            ((ItemViewHolder) holder).tv_item_member_style_post.setText(data.get(position).getPost());
            // The default mipmap shows while the image loads and when it fails. The decoded
            // resource is cached on disk.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_app_default)
                    .error(R.mipmap.iv_app_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // position is a valid data index here, because only the last position is a footer and
            // footers never reach this branch.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(data.get(position).getImg())
                    .apply(options);
            requestBuilder.into(((ItemViewHolder) holder).criv_item_home_activity_hdbm_img);
            // Row handlers are attached only if a listener was set before binding. Each handler
            // reads getLayoutPosition when the click happens.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning false leaves the long click unconsumed, so a normal click may also
                    // fire when the press ends.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // footer_state decides spinner visibility and message. NO_MORE takes its color from
            // the font_gray resource rather than a parsed hex value.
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
                // Any other value, including INIT_MORE, hides the spinner and clears the text.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    private List<Integer> mHeights = new ArrayList<>();

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        /**
         * 解决底部加载更多无法占据一行的问题。
         * 当添加到window中，即bind完后添加
         */
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Runs on each attach, after binding. Only StaggeredGridLayoutManager params pass the
        // instanceof check, so other layout managers are left untouched.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            // Marking the footer full span makes it fill the whole row. In a two-column grid it
            // would otherwise take only one column.
            if (getItemViewType(holder.getLayoutPosition()) == TYPE_FOOTER) {
                params.setFullSpan(true);
            }
        }
    }

    /**
     * Declared with RvMyCollectionAdapter's callback type, so setOnItemChrldListner takes an
     * implementation of that interface, not the one nested in this class.
     */
    private RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner;

    public void setOnItemChrldListner(RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    //事件回调接口
    public interface OnItemChrldListner {
        /**
         * Receives the clicked view and its adapter position.
         */
        void onCall(View view, int position);
    }
}
