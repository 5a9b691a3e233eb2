/*
 * Shows a list of user entries (name, position text, a level label, creation time and a
 * Glide-loaded avatar) followed by one footer row that reports paging state. getItemCount reserves
 * the extra slot, getItemViewType marks the last position as the footer, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills either an entry or the footer. Callers
 * drive the footer through changeState, which stores footer_state and rebinds every row. Click
 * callbacks go through OnItemClickListener, and only rows bound after it is set receive them. The
 * constructor keeps the caller's list by reference, so the caller owns it and must notify the
 * adapter after changing it.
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
import com.pelmevex.app194772.model.entity.InviteFriendEntity;
import com.pelmevex.app194772.view.diy.imageview.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 邀请好友列表
 */
public class RvInviteFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to inflate row layouts, start Glide requests and resolve the footer's gray color
     * resource.
     */
    private Context context;
    /**
     * List index i is adapter position i, and the footer sits at position data.size().
     */
    private List<InviteFriendEntity.DataBean> data;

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
     * Accepts PULL_LOAD_MORE, LOADING_MORE, NO_MORE or INIT_MORE; any other value renders like
     * INIT_MORE through the switch's default branch. notifyDataSetChanged rebinds every row, not
     * just the footer.
     */
    public void changeState(int state) {

        this.footer_state = state;
        //状态改变后立刻刷新视图
        notifyDataSetChanged();
    }

    /**
     * The raw List is assigned unchecked to the typed field, so its elements must be
     * InviteFriendEntity.DataBean, or the implicit cast in onBindViewHolder throws
     * ClassCastException.
     */
    public RvInviteFriendAdapter(Context context, List data) {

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
     * The listener is only read in onBindViewHolder, so one set after rows are bound reaches them
     * at the next rebind, for example one triggered by changeState.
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

        // Adds one slot for the footer: 5 entries give 6 positions. A null list gives 0, so not
        // even the footer shows; an empty list gives 1, the footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is the footer: with 5 entries, position 5 plus 1 equals the count of
        // 6.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only TYPE_ITEM or TYPE_FOOTER, so one of the first two branches
        // handles every type it reports.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_invite_friend, parent, false);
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
            // Keeps entry holders out of RecyclerView's reuse pool; footer holders stay
            // recyclable.
            holder.setIsRecyclable(false);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.tv_i_f_name.setText(data.get(position).getName());
            itemHolder.tv_i_f_zw.setText(data.get(position).getPosition());
            // getLevel() is dereferenced directly, so every entry needs a non-null level. Levels
            // "1" and "3" each get a fixed label and show the position text; any other value, such
            // as "2", gets the visitor label and hides the position text.
            if (data.get(position).getLevel().equals("1")) {
                itemHolder.tv_i_f_level.setText("/   示例平台用户");
                itemHolder.tv_i_f_zw.setVisibility(View.VISIBLE);
            } else if (data.get(position).getLevel().equals("3")) {
                itemHolder.tv_i_f_level.setText("/   常务理事");
                itemHolder.tv_i_f_zw.setVisibility(View.VISIBLE);
            } else {
                // With an empty name, the visitor label drops its leading slash separator, so the
                // row does not start with a stray slash.
                itemHolder.tv_i_f_level.setText(TextUtils.isEmpty(data.get(position).getName()) ? "访客" : "/    访客");
                itemHolder.tv_i_f_zw.setVisibility(View.GONE);
            }
            itemHolder.tv_i_f_time.setText(data.get(position).getCreate_time());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_invite_friend_default)//图片加载出来前，显示的图片
                    .error(R.mipmap.iv_invite_friend_default)//图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//只缓存最终的图片
            Glide.with(context).load(data.get(position).getImg()).apply(options).into(itemHolder.riv_user_photo);
            if (onItemClickListener != null) {
                // The position is read when the click happens, not captured at bind time, so it
                // matches the row's current layout position.
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                // Returning false leaves the long press unconsumed, so releasing the finger may
                // also deliver onItemClick.
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    return false;
                });
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE and LOADING_MORE share the fixed text color and differ only in their
            // message and in whether the spinner is visible; NO_MORE takes its color from the
            // font_gray resource.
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
     * Looks up the row's child views once at creation, so binding skips repeated findViewById
     * calls. It implements both listener interfaces but registers itself on no view; row clicks
     * are wired in onBindViewHolder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        RoundImageView riv_user_photo;
        TextView tv_i_f_name;
        TextView tv_i_f_zw;
        TextView tv_i_f_level;
        TextView tv_i_f_time;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            riv_user_photo = (RoundImageView) itemView.findViewById(R.id.riv_user_photo);
            tv_i_f_name = (TextView) itemView.findViewById(R.id.tv_i_f_name);
            tv_i_f_level = (TextView) itemView.findViewById(R.id.tv_i_f_level);
            tv_i_f_time = (TextView) itemView.findViewById(R.id.tv_i_f_time);
            tv_i_f_zw = (TextView) itemView.findViewById(R.id.tv_i_f_zw);

            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }

        @Override
        public boolean onLongClick(View v) {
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

}
