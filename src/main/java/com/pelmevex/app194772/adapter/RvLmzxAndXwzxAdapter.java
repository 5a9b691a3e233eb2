/*
 * Shows a list of articles (title, creation time and an optional Glide-loaded image) followed by
 * one footer row that reports paging state. getItemCount reserves the extra slot, getItemViewType
 * marks the last position as the footer, and onBindViewHolder fills either an article row or the
 * footer. changeState sets footer_state and rebinds every row. Taps reach callers in two ways: an
 * OnItemClickListener attached to the whole row at bind time, and an
 * RvMyCollectionAdapter.OnItemChrldListner called when the child view R.id.main is clicked.
 * setOnItemChrldListner must be called before such a click can happen.
 */
package com.pelmevex.app194772.adapter;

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
import com.pelmevex.app194772.model.entity.HomeAllDataEntity;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 资讯列表
 */
public class RvLmzxAndXwzxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<HomeAllDataEntity.DataBean.InformationListBean> data;
    /**
     * ItemViewHolder.onClick invokes this without a null check, so it has to be set before any
     * row's R.id.main view can be clicked.
     */
    private RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner;

    /**
     * 上拉加载更多
     **/
    static final int PULL_LOAD_MORE = 0;
    /**
     * 正在加载中
     **/
    static final int LOADING_MORE = 1;
    /**
     * 已经没有更多
     **/
    static final int NO_MORE = 2;

    //初始化关闭上拉加载更多
    static final int INIT_MORE = 100;

    /**
     * 每个Item布局的类型
     **/
    static final int TYPE_ITEM = 0;
    /**
     * 底部FootView布局的类型
     **/
    static final int TYPE_FOOTER = 1;

    /**
     * 当前加载状态，默认为正在加载中
     **/
    int footer_state = LOADING_MORE;
    private String type;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Any value other than the four state constants renders like INIT_MORE through the default
     * branch; notifyDataSetChanged rebinds article rows as well as the footer.
     */
    public void changeState(int state) {

        this.footer_state = state;
        //状态改变后立刻刷新视图
        notifyDataSetChanged();
    }

    /**
     * The raw List is assigned unchecked, so its elements must be InviteFriendEntity-free
     * InformationListBean instances of HomeAllDataEntity.DataBean, or the implicit cast on get
     * throws ClassCastException.
     */
    public RvLmzxAndXwzxAdapter(Context context, List data) {

        this.context = context;
        this.data = data;
    }

    private List<Integer> mResIds;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Only read in onBindViewHolder, so rows bound before this call get no row-level click
     * listeners until they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {

        // Adds one slot for the footer: 3 articles give 4 positions. A null list gives 0 rows; an
        // empty list gives 1, the footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer is the final position: with 3 articles, position 3 plus 1 equals the count of
        // 4.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_activity_jchg, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        } else {
            return null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Keeps article holders out of RecyclerView's reuse pool; footer holders are still
            // reused.
            holder.setIsRecyclable(false);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tv_item_home_gg_zx_title.setText(data.get(position).getTitle());
            itemHolder.tv_item_home_gg_zx_time.setText(data.get(position).getCreateTime());
            // An article without an image path hides the image view entirely instead of showing
            // the placeholder. The else branch sets it visible again, so each binding decides
            // visibility itself.
            if (TextUtils.isEmpty(data.get(position).getImg_path())) {
                itemHolder.criv_item_home_gg_zx_img.setVisibility(View.GONE);
            } else {
                itemHolder.criv_item_home_gg_zx_img.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.iv_app_default)//图片加载出来前，显示的图片
                        .error(R.mipmap.iv_app_default)//图片加载失败后，显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片
                Glide.with(context).load(data.get(position).getImg_path())
                        .apply(options)
                        .into(itemHolder.criv_item_home_gg_zx_img);
            }
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The position is read at click time from the holder, so it reflects the row's
                    // current layout position, not the position at bind.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the release may also
                    // trigger onItemClick.
                    return false;
                });
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Unknown footer_state values fall to default and look the same as INIT_MORE: no
            // spinner and empty text.
            switch (footer_state) {
                case INIT_MORE:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;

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
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;

                default:
                    footHolder.progressBar.setVisibility(View.GONE);
                    footHolder.tv_msg.setText("");
                    break;
            }
        }

    }

    /**
     * Looks up the image and the two text views once, and registers itself as click and long-click
     * listener on the child view R.id.main.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        CustomRoundAngleImageView criv_item_home_gg_zx_img;
        TextView tv_item_home_gg_zx_title;
        TextView tv_item_home_gg_zx_time;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            criv_item_home_gg_zx_img = (CustomRoundAngleImageView) itemView.findViewById(R.id.criv_item_home_gg_zx_img);
            tv_item_home_gg_zx_title = (TextView) itemView.findViewById(R.id.tv_item_home_gg_zx_title);
            tv_item_home_gg_zx_time = (TextView) itemView.findViewById(R.id.tv_item_home_gg_zx_time);

            itemView.setTag(itemView);

            // The inflated item_activity_jchg layout must contain R.id.main; otherwise
            // findViewById returns null and the next call throws.
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a data change is
            // waiting for layout, and that value is passed on unchanged.
            switch (v.getId()) {

                case R.id.main:
                    onItemChrldListner.onCall(v, getAdapterPosition());

            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, so a long press on R.id.main is not consumed.
            switch (v.getId()) {

            }
            return false;
        }
    }

    /**
     * Holds the footer's spinner and message view; it is static because it reads no adapter state.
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


    /**
     * Takes the interface nested in RvMyCollectionAdapter, the same type as the field that onClick
     * calls.
     */
    public void setOnItemChrldListner(RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * setOnItemChrldListner takes RvMyCollectionAdapter.OnItemChrldListner, so an implementation
     * of this nested interface cannot be passed to it.
     */
    public interface OnItemChrldListner {
        void onCall(View view, int pos);
    }
}
