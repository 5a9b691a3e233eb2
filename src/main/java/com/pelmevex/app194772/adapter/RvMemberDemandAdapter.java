/*
 * Shows a list of demand records (contact name, phone, email, company, position, description,
 * time, a type text and a type icon) followed by one footer row that reports paging state.
 * getItemCount reserves the extra slot, getItemViewType marks the last position as the footer, and
 * onBindViewHolder fills either a record or the footer. Each record's image_type picks the
 * variant: which optional detail rows are visible and which icon is shown. changeState sets
 * footer_state and rebinds every row. OnItemClickListener callbacks, attached at bind time, report
 * taps and long presses by layout position.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.MemberDemandEntity;

import java.util.List;

/**
 * 会员诉求列表
 */
public class RvMemberDemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    /**
     * Index i is adapter position i; the footer takes position data.size(). The caller owns the
     * list and must notify the adapter after changing it.
     */
    private List<MemberDemandEntity.DemandInfoListBean> data;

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
     * Values outside the four state constants render like INIT_MORE. notifyDataSetChanged rebinds
     * every record as well as the footer, so the record rows are filled again.
     */
    public void changeState(int state) {

        this.footer_state = state;
        //状态改变后立刻刷新视图
        notifyDataSetChanged();
    }

    /**
     * The raw List is assigned unchecked, so its elements must be
     * MemberDemandEntity.DemandInfoListBean, or the implicit cast on get in onBindViewHolder
     * throws ClassCastException.
     */
    public RvMemberDemandAdapter(Context context, List data) {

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
     * Read only during onBindViewHolder; rows bound before this call get no click callbacks until
     * a rebind such as changeState.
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

        // Adds one slot for the footer: 4 records give 5 positions. A null list gives 0 rows; an
        // empty list gives 1, the footer alone.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The final position is the footer: with 4 records, position 4 plus 1 equals the count of
        // 5.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_demand, parent, false);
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
            // Keeps record holders out of RecyclerView's reuse pool; footer holders are still
            // reused.
            holder.setIsRecyclable(false);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // All eight text views are filled before image_type decides visibility, so hidden rows
            // still hold this record's values.
            itemHolder.tv_item_member_demand_name_v.setText(data.get(position).getContact_name());//姓名
            itemHolder.tv_item_member_demand_phone_v.setText(data.get(position).getContact_phone());//电话
            itemHolder.tv_item_member_demand_email_v.setText(data.get(position).getEmail());//邮箱
            itemHolder.tv_item_member_demand_gsname_v.setText(data.get(position).getCompany());//公司名称
            itemHolder.tv_item_member_demand_zw_v.setText(data.get(position).getPosition());//职位
            itemHolder.tv_item_member_demand_msg_v.setText(data.get(position).getDescription());//描述
            itemHolder.tv_item_member_demand_time_v.setText(data.get(position).getCreate_time());//时间
            itemHolder.tv_item_member_demand_type_v.setText(data.get(position).getType());//类型
            // getImage_type() is dereferenced directly, so every record needs a non-null image
            // type. Type "1" hides the company, position and description rows, shows the email row
            // and uses iv_member_demand_zgz.
            if (data.get(position).getImage_type().equals("1")) {
                itemHolder.ll_item_member_demand_gsname.setVisibility(View.GONE);
                itemHolder.ll_item_member_demand_zw.setVisibility(View.GONE);
                itemHolder.ll_item_member_demand_msg_all.setVisibility(View.GONE);
                itemHolder.ll_item_member_demand_email.setVisibility(View.VISIBLE);
                itemHolder.iv_item_member_demand_img_v.setImageResource(R.mipmap.iv_member_demand_zgz);
            } else {
                // Any type other than "1" shows the company, position and description rows and
                // hides the email row. For example, "2" gets those rows plus the
                // iv_member_demand_zzj icon.
                itemHolder.ll_item_member_demand_gsname.setVisibility(View.VISIBLE);
                itemHolder.ll_item_member_demand_zw.setVisibility(View.VISIBLE);
                itemHolder.ll_item_member_demand_msg_all.setVisibility(View.VISIBLE);
                itemHolder.ll_item_member_demand_email.setVisibility(View.GONE);
                // Only "0" and "2" set an icon here; any other value leaves the image view showing
                // whatever it already had.
                if (data.get(position).getImage_type().equals("0")) {
                    itemHolder.iv_item_member_demand_img_v.setImageResource(R.mipmap.iv_member_demand_zxm);
                } else if (data.get(position).getImage_type().equals("2")) {
                    itemHolder.iv_item_member_demand_img_v.setImageResource(R.mipmap.iv_member_demand_zzj);
                }
            }
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The position is read from the holder at click time, so it reflects the
                    // current layout position rather than the one used at bind.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                });
                holder.itemView.setOnLongClickListener(view -> {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Consumed, so the finger's release does not also fire onItemClick.
                    return true;
                });
            }

        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE and LOADING_MORE share the fixed text color and differ in message and
            // spinner visibility; NO_MORE uses the font_gray resource; unknown states fall to
            // default like INIT_MORE.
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
     * Looks up every text, icon and row-container view once at creation, and registers itself on
     * the child view R.id.main for clicks and long clicks.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        TextView tv_item_member_demand_name_v;
        TextView tv_item_member_demand_phone_v;
        TextView tv_item_member_demand_email_v;
        TextView tv_item_member_demand_gsname_v;
        TextView tv_item_member_demand_zw_v;
        TextView tv_item_member_demand_msg_v;
        TextView tv_item_member_demand_time_v;
        TextView tv_item_member_demand_type_v;
        ImageView iv_item_member_demand_img_v;

        /**
         * The row containers that image_type shows or hides as whole units, each wrapping one of
         * the optional detail fields.
         */
        LinearLayout ll_item_member_demand_email;
        LinearLayout ll_item_member_demand_gsname;
        LinearLayout ll_item_member_demand_zw;
        LinearLayout ll_item_member_demand_msg_all;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_member_demand_name_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_name_v);
            tv_item_member_demand_phone_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_phone_v);
            tv_item_member_demand_email_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_email_v);
            tv_item_member_demand_gsname_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_gsname_v);
            tv_item_member_demand_zw_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_zw_v);
            tv_item_member_demand_msg_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_msg_v);
            tv_item_member_demand_time_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_time_v);
            tv_item_member_demand_type_v = (TextView) itemView.findViewById(R.id.tv_item_member_demand_type_v);
            iv_item_member_demand_img_v = (ImageView) itemView.findViewById(R.id.iv_item_member_demand_img_v);

            ll_item_member_demand_email = (LinearLayout) itemView.findViewById(R.id.ll_item_member_demand_email);
            ll_item_member_demand_gsname = (LinearLayout) itemView.findViewById(R.id.ll_item_member_demand_gsname);
            ll_item_member_demand_zw = (LinearLayout) itemView.findViewById(R.id.ll_item_member_demand_zw);
            ll_item_member_demand_msg_all = (LinearLayout) itemView.findViewById(R.id.ll_item_member_demand_msg_all);

            itemView.setTag(itemView);

            // The inflated item_member_demand layout must contain R.id.main; otherwise
            // findViewById returns null and the next call throws.
            View main = itemView.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The switch has no cases, so a click on R.id.main runs no code in this holder.
            switch (v.getId()) {

            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returns false, so a long press on R.id.main is left unconsumed.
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
