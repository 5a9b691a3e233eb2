/*
 * Shows a paged list of MemberServiceListEntity.DemandInfoListBean entries in a RecyclerView,
 * followed by one extra footer row that reports the load-more state. getItemCount and
 * getItemViewType reserve the last position for the footer, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills either a photo card (time, sex, position,
 * description) or the footer text. The caller owns the list given to the constructor and calls
 * changeState to move the footer between states. Item clicks reach the caller only through an
 * OnItemClickListener registered before the rows are bound.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.MemberServiceListEntity;
import com.pelmevex.app194772.util.RichTextUtil;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RvMemberServiceJyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer state codes read by the switch in onBindViewHolder: PULL_LOAD_MORE shows text only,
     * LOADING_MORE adds the spinner, and NO_MORE shows the end message in the font_gray color.
     */
    static final int INIT_MORE = 100;

    static final int PULL_LOAD_MORE = 0;

    static final int LOADING_MORE = 1;

    static final int NO_MORE = 2;

    /**
     * Starts as LOADING_MORE, so the footer shows the spinner until the caller first calls
     * changeState.
     */
    int footer_state = LOADING_MORE;

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    static final int TYPE_ITEM = 0;

    static final int TYPE_FOOTER = 1;

    private OnItemClickListener onItemClickListener;

    private Context context;
    private List<MemberServiceListEntity.DemandInfoListBean> data;

    private List<Integer> mResIds;

    private String type;

    public RvMemberServiceJyAdapter(Context context, List data) {
        // The list is kept by reference, so changes the caller makes to it appear after the next
        // notify call.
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
        // notifyDataSetChanged rebinds every row, not only the footer, so the new state is drawn
        // on the next layout pass.
        this.footer_state = status;
        notifyDataSetChanged();
    }

    //事件回调监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The listener is read during onBindViewHolder, so rows bound before this call have no row
        // click handler until they are bound again.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer: 3 entries give 4 rows, and an empty list gives 1 row, the
        // footer alone. A null list gives 0 rows and no footer.
        return data != null ? data.size() + 1 : 0;
    }

    //判断当前item是否是FooterView
    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 4 rows, position 3 gives 3 + 1 == 4.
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
            // attachToRoot is false, so the RecyclerView adds the view itself while the parent
            // still supplies the layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_service_jy, parent, false);

            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_item_m_s_msg;
        TextView tv_item_m_s_time;
        TextView tv_m_s_sex_value;

        TextView tv_m_s_zy_value;

        CustomRoundAngleImageView criv_m_s_photo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_m_s_time = itemView.findViewById(R.id.tv_item_m_s_time);
            tv_m_s_zy_value = itemView.findViewById(R.id.tv_m_s_zy_value);
            tv_m_s_sex_value = itemView.findViewById(R.id.tv_m_s_sex_value);
            tv_item_m_s_msg = itemView.findViewById(R.id.tv_m_s_bz);
            criv_m_s_photo = itemView.findViewById(R.id.criv_m_s_photo);
            // Clicks and long clicks on the main child go to this holder's own handlers, which are
            // separate from the itemView listeners set in onBindViewHolder.
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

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
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // position while the flag is set.
            holder.setIsRecyclable(false);
            // Glide shows the default mipmap while loading and on failure, and caches the decoded
            // resource on disk rather than the source data.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_app_default)
                    .error(R.mipmap.iv_app_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The position indexes data directly because data rows come first and the footer sits
            // only after them.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(data.get(position).getImg())
                    .apply(options);

            // After the image request starts, the text fields are filled. The description gets a
            // label prefix, and that same label is passed separately to
            // RichTextUtil.getColorString together with a color parsed from hex.
            requestBuilder.into(((ItemViewHolder) holder).criv_m_s_photo);
            ((ItemViewHolder) holder).tv_item_m_s_time.setText("发布时间： "+data.get(position).getCreateTime());
            ((ItemViewHolder) holder).tv_m_s_sex_value.setText(data.get(position).getSexName());
            ((ItemViewHolder) holder).tv_m_s_zy_value.setText(data.get(position).getPosition());
            ((ItemViewHolder) holder).tv_item_m_s_msg.setText(RichTextUtil.getColorString("交友宣言："+data.get(position).getDescription(), "交友宣言：", Color.parseColor("#9F9FA8"), null));
            // Row handlers are attached only if a listener exists at bind time. getLayoutPosition
            // is read at click time, so the reported position matches the current layout even if
            // rows have moved since binding.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning false leaves the long click unconsumed, so Android may still
                    // deliver a normal click when the press ends.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Chooses the footer's appearance from footer_state. For example, after
            // changeState(NO_MORE) the spinner is hidden and the text takes the font_gray color.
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
                // Any other state, including INIT_MORE, hides the spinner and blanks the message.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }
}
