/*
 * Feeds a RecyclerView with rows built from ActivityListBean entries, plus one footer row that
 * always sits after the last entry. getItemCount and getItemViewType together decide that the
 * final position is the footer. onCreateViewHolder then inflates either the item layout or the
 * footer layout for each type. onBindViewHolder fills item rows with title, time, a Glide-loaded
 * image and a status icon, and it draws the footer from footer_state. The owner changes that state
 * through changeState and receives taps through OnItemClickListener.
 */
package com.pelmevex.app194772.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.GgAndZxEntity;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RvActivityHdbmFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; the two must
     * stay distinct.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    private List<GgAndZxEntity.ActivityListBean> data;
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
     * Starts as LOADING_MORE, so the footer shows its spinner until changeState is first called;
     * INIT_MORE and any unlisted value fall to the default branch of the footer switch.
     */
    int footer_state = LOADING_MORE;

    /**
     * Keeps the caller's list reference, so later edits to that list appear after a notify call;
     * its elements must be ActivityListBean because binding casts them as such.
     */
    public RvActivityHdbmFragmentAdapter(Context context, List data) {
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
     * Rebinds every row, not just the footer, because notifyDataSetChanged gives no position.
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
        // A list of 3 gives 4 rows (positions 0 to 2 are items, 3 is the footer); a null list
        // gives 0 rows and no footer.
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_activity_hdbm, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // Any view type other than the two codes gets null.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Opts this holder out of reuse, so RecyclerView creates fresh item views instead of
            // rebinding old ones.
            holder.setIsRecyclable(false);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tv_item_home_activity_hdbm_title.setText(data.get(position).getTitle());
            itemViewHolder.tv_item_home_activity_hdbm_time.setText(data.get(position).getCreate_time());

            // The default image shows while loading and also replaces a failed load;
            // DiskCacheStrategy.RESOURCE stores only the decoded, transformed image on disk.
            RequestOptions glideOptions = new RequestOptions()
                    .placeholder(R.mipmap.iv_app_default)
                    .error(R.mipmap.iv_app_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(data.get(position).getImg_path()).apply(glideOptions).into(itemViewHolder.criv_item_home_activity_hdbm_img);

            // Status "0" selects one icon and any other value selects the other; a null status
            // throws here.
            if (data.get(position).getStatus().equals("0")) {
                itemViewHolder.iv_item_home_activity_hdbm_type.setImageResource(R.mipmap.iv_hdbm_jxz);
            } else {
                itemViewHolder.iv_item_home_activity_hdbm_type.setImageResource(R.mipmap.iv_hdbm_yjs);
            }

            //如果设置了回调，则设置点击事件
            if (onItemClickListener != null) {
                // Reads the position at tap time rather than capturing position, so the reported
                // index follows later inserts or removals.
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Consumed, so no normal click follows when the finger lifts.
                    return true;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer look depends only on footer_state; the list contents play no part.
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
                    // Unlike the two states above, this one takes its colour from a resource.
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:

                    // No text colour is set here, so the colour from an earlier bind stays.
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * Both callbacks get the whole row view and its layout position; the footer never reports
     * taps.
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
     * Holds the views of one item row; its own listeners sit on the R.id.main child and do nothing
     * for any id.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        CustomRoundAngleImageView criv_item_home_activity_hdbm_img;
        TextView tv_item_home_activity_hdbm_title, tv_item_home_activity_hdbm_time;
        ImageView iv_item_home_activity_hdbm_type;

        public ItemViewHolder(View itemView) {
            super(itemView);
            criv_item_home_activity_hdbm_img = (CustomRoundAngleImageView) itemView.findViewById(R.id.criv_item_home_activity_hdbm_img);
            tv_item_home_activity_hdbm_title = (TextView) itemView.findViewById(R.id.tv_item_home_activity_hdbm_title);
            tv_item_home_activity_hdbm_time = (TextView) itemView.findViewById(R.id.tv_item_home_activity_hdbm_time);
            iv_item_home_activity_hdbm_type = (ImageView) itemView.findViewById(R.id.iv_item_home_activity_hdbm_type);

            View main = itemView.findViewById(R.id.main);
            //添加点击事件
            main.setOnClickListener(this);
            //添加长按事件
            main.setOnLongClickListener(this);

            // Tags the row with itself, so code that reads the tag gets the row view back.
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
            // Returning false leaves the long press on R.id.main unconsumed.
            return false;
        }
    }
}
