/*
 * Lists MemberServiceListEntity.DemandInfoListBean demands as text cards, followed by one footer
 * row showing the load-more state. getItemCount and getItemViewType give the footer the last
 * position, and onCreateViewHolder picks the item or footer layout. onBindViewHolder either picks
 * a title from the demand type and fills the time and description, or styles the footer from
 * footer_state. The caller keeps the constructor's list current, calls changeState to switch the
 * footer, and sets OnItemClickListener before rows bind so that clicks are reported.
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
import com.pelmevex.app194772.model.entity.MemberServiceListEntity;

import java.util.List;

public class RvMemberServiceOrderTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer state codes for the switch in onBindViewHolder. INIT_MORE matches no case and lands
     * in the default branch.
     */
    static final int INIT_MORE = 100;

    static final int PULL_LOAD_MORE = 0;

    static final int LOADING_MORE = 1;

    static final int NO_MORE = 2;

    /**
     * Starts as LOADING_MORE, so the spinner shows until changeState is first called.
     */
    int footer_state = LOADING_MORE;

    static final int TYPE_ITEM = 0;

    static final int TYPE_FOOTER = 1;

    private OnItemClickListener onItemClickListener;

    private Context context;
    /**
     * Kept by reference, so the caller adds loaded pages to this same list and then notifies the
     * adapter.
     */
    private List<MemberServiceListEntity.DemandInfoListBean> data;

    private List<Integer> mResIds;

    private String type;

    public RvMemberServiceOrderTypeAdapter(Context context, List data) {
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
        this.footer_state = status;
        // Rebinds all rows, including data rows, to redraw the footer in its new state.
        notifyDataSetChanged();
    }

    //事件回调监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Must be set before rows bind, because onBindViewHolder attaches row handlers only when
        // this is non-null.
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 5 demands give 6 rows. An empty list still shows the
        // footer, and a null list shows nothing.
        return data != null ? data.size() + 1 : 0;
    }

    //判断当前item是否是FooterView
    @Override
    public int getItemViewType(int position) {
        // The footer is the position whose successor equals the count. With 6 rows that is
        // position 5.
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
            // Not attached to the parent here; RecyclerView attaches it, and the parent's layout
            // params still apply.
            View view = LayoutInflater.from(context).inflate(R.layout.item_member_service_order_type, parent, false);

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
        TextView tv_item_m_s_title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_m_s_time = itemView.findViewById(R.id.tv_item_m_s_time);
            tv_item_m_s_title = itemView.findViewById(R.id.tv_item_m_s_title);
            tv_item_m_s_msg = itemView.findViewById(R.id.tv_item_m_s_msg);
            // The main child reports clicks and long clicks to this holder's handlers, separately
            // from the itemView listeners set when binding.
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
            // Excludes this holder from reuse while the flag is set, so it keeps the views of the
            // position it was bound to.
            holder.setIsRecyclable(false);
            // The title depends on the demand type string: "9" and "3" each get their own label,
            // and any other value, such as "5", gets the generic description label.
            if (data.get(position).getDemandType().equals("9")){
                ((ItemViewHolder) holder).tv_item_m_s_title.setText("项目详情：");
            }else if (data.get(position).getDemandType().equals("3")){
                ((ItemViewHolder) holder).tv_item_m_s_title.setText("招聘需求描述：");
            }else {
                ((ItemViewHolder) holder).tv_item_m_s_title.setText("需求描述：");
            }
            ((ItemViewHolder) holder).tv_item_m_s_time.setText("发布时间： "+data.get(position).getCreateTime());
            ((ItemViewHolder) holder).tv_item_m_s_msg.setText(data.get(position).getDescription());
            // getLayoutPosition is read when the click happens, not when the row is bound, so the
            // position passed to the listener follows any later moves.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // false leaves the long press unconsumed, so a regular click may follow when
                    // the finger lifts.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE and LOADING_MORE share a text color and differ in spinner visibility.
            // NO_MORE uses the font_gray resource color.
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
                // Unrecognized states hide the spinner and set empty text.
                default:
                    footViewHolder.progressBar.setVisibility(View.GONE);
                    footViewHolder.tv_msg.setText("");
                    break;
            }
        }
    }
}
