/*
 * Builds RecyclerView rows from ActivityListBean entries, and it adds a single footer row after
 * them that reports paging progress. The last position is always the footer, because getItemCount
 * adds one and getItemViewType tests for the final index. Each item row shows a title and a time,
 * and it shows an image only when the entry has an image path. The footer text and spinner follow
 * footer_state, which the owner sets with changeState. Row taps are passed out through
 * OnItemClickListener.
 */
package com.pelmevex.app194772.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class RvActivityJchgFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder.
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
     * The footer shows LOADING_MORE before the first changeState call; INIT_MORE is drawn by the
     * default branch.
     */
    int footer_state = LOADING_MORE;

    /**
     * The given list is held by reference and read on every bind; it must contain ActivityListBean
     * objects.
     */
    public RvActivityJchgFragmentAdapter(Context context, List data) {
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
     * The new state shows only after this full rebind.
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
        // For example, 5 entries give 6 rows with the footer at position 5; a null list gives 0
        // rows.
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
            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_jchg, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // View types other than TYPE_ITEM and TYPE_FOOTER produce null.
        return null;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Marks the holder as not reusable, so each bound item row keeps its own view.
            holder.setIsRecyclable(false);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.tv_item_home_gg_zx_title.setText(data.get(position).getTitle());
            itemViewHolder.tv_item_home_gg_zx_time.setText(data.get(position).getCreate_time());
            // An image path that is null or empty hides the image view completely, so no space is
            // left for it; otherwise the view is made visible again before loading.
            if (TextUtils.isEmpty(data.get(position).getImg_path())) {
                itemViewHolder.criv_item_home_gg_zx_img.setVisibility(View.GONE);
            } else {
                itemViewHolder.criv_item_home_gg_zx_img.setVisibility(View.VISIBLE);
                // The default image covers both the loading time and a failed load, and only the
                // transformed resource is cached on disk.
                RequestOptions glideOptions = new RequestOptions()
                        .placeholder(R.mipmap.iv_app_default)
                        .error(R.mipmap.iv_app_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(context).load(data.get(position).getImg_path()).apply(glideOptions).into(itemViewHolder.criv_item_home_gg_zx_img);

            }


            //如果设置了回调，则设置点击事件
            if (onItemClickListener != null) {
                // getLayoutPosition is read when the tap happens, so the index stays correct after
                // the list shifts.
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Consumed, so no normal click follows on release.
                    return true;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // The footer switch uses only footer_state; three named states set text, colour and
            // spinner.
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
                    // The grey comes from a colour resource, while the states above parse a fixed
                    // ARGB string.
                    footViewHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;
                default:

                    // Hides the spinner and clears the text but leaves the previous text colour.
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }

    /**
     * The owner receives the row view and the current layout position for both short and long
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
     * Caches the image and text views of one item; the click handlers it puts on R.id.main take no
     * action for any id.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        CustomRoundAngleImageView criv_item_home_gg_zx_img;
        TextView tv_item_home_gg_zx_title, tv_item_home_gg_zx_time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            criv_item_home_gg_zx_img = (CustomRoundAngleImageView) itemView.findViewById(R.id.criv_item_home_gg_zx_img);
            tv_item_home_gg_zx_title = (TextView) itemView.findViewById(R.id.tv_item_home_gg_zx_title);
            tv_item_home_gg_zx_time = (TextView) itemView.findViewById(R.id.tv_item_home_gg_zx_time);

            View main = itemView.findViewById(R.id.main);
            //添加点击事件
            main.setOnClickListener(this);
            //添加长按事件
            main.setOnLongClickListener(this);

            // The row's tag is set to the row view itself.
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
            // Not consuming the long press leaves later touch handling to proceed as normal.
            return false;
        }
    }
}
