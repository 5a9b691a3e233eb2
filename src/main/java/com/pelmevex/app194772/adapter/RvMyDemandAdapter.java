/*
 * Binds a list of the user's demand entries into a RecyclerView and adds one footer row after the
 * last entry to report the paging state. getItemCount and getItemViewType reserve the final
 * position for the footer. onCreateViewHolder inflates either the entry layout or the shared
 * footer layout. onBindViewHolder fills each entry according to its demand type and status, or
 * draws the footer from footer_state. The owner sets footer_state through changeState, which
 * rebinds every row, and can register an OnItemClickListener for whole-row taps plus a child
 * listener that ItemViewHolder calls when the view with id main is clicked.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.MyDemandListEntity;
import com.pelmevex.app194772.util.RichTextUtil;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RvMyDemandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; entries use
     * TYPE_ITEM and only the last position uses TYPE_FOOTER.
     */
    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;
    private Context context;
    private List<MyDemandListEntity.DemandInfoListBean> data;
    private List<Integer> mResIds;

    private String type;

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
    /**
     * No case in the footer switch matches this value, so it falls to the default branch, which
     * hides the spinner and clears the text.
     */
    static final int INIT_MORE = 100;

    /**
     * Starts as LOADING_MORE, so the footer shows the spinner and loading text until changeState
     * sets another value.
     */
    int footer_state = LOADING_MORE;

    /**
     * Stores the new footer state and calls notifyDataSetChanged, which rebinds every row, entries
     * included, not only the footer.
     */
    public void changeState(int status) {
        this.footer_state = status;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list reference as given (raw, unchecked List), so later edits the caller
     * makes to that list show up at the next notify.
     */
    public RvMyDemandAdapter(Context context, List data) {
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
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getItemCount() {


        // One more than the entries, to make room for the footer: 3 entries give 4 rows with the
        // footer at position 3. A null list gives 0 rows and no footer, while an empty list still
        // gives the single footer row.
        return data != null ? (data.size() + 1) : 0;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_my_demand, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Keeps this holder out of the recycled pool, so once it scrolls away it is discarded
            // rather than rebound to another entry.
            holder.setIsRecyclable(false);
            ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);

            itemViewHolder.tv_item_m_s_time.setText("发布时间： " + data.get(position).getCreate_time());
            itemViewHolder.tv_item_m_s_type.setText(data.get(position).getDemand_name());
            itemViewHolder.tv_item_m_s_msg.setText(data.get(position).getDescription());

            // Demand type picks the layout. "9", "3" and any other value keep the text block and
            // set its heading, while "4" switches to the profile block. A null demand type throws
            // NullPointerException here.
            if(data.get(position).getDemand_type().equals("9")){
                itemViewHolder.tv_item_m_s_title.setText("项目详情：");
                itemViewHolder.ll_item_m_d_order_type_all.setVisibility(View.VISIBLE);
                itemViewHolder.rl_item_m_d_jy_all.setVisibility(View.GONE);
            }else if(data.get(position).getDemand_type().equals("3")){
                itemViewHolder.tv_item_m_s_title.setText("招聘需求描述：");
                itemViewHolder.ll_item_m_d_order_type_all.setVisibility(View.VISIBLE);
                itemViewHolder.rl_item_m_d_jy_all.setVisibility(View.GONE);
            }else if(data.get(position).getDemand_type().equals("4")){
                // Type "4" does not set tv_item_m_s_title.
                itemViewHolder.ll_item_m_d_order_type_all.setVisibility(View.GONE);
                itemViewHolder.rl_item_m_d_jy_all.setVisibility(View.VISIBLE);

                // The default app image shows while loading and if loading fails; the RESOURCE
                // strategy caches the decoded image on disk rather than the original data.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.iv_app_default)
                        .error(R.mipmap.iv_app_default)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(context).load(data.get(position).getImg()).apply(requestOptions).into(itemViewHolder.criv_m_s_photo);
                itemViewHolder.tv_m_s_sex_value.setText(data.get(position).getSex());
                itemViewHolder.tv_m_s_zy_value.setText(data.get(position).getPosition());


                // The label appears both at the start of infoStr and on its own as keyStr. Both
                // are passed with a gray color and null to RichTextUtil.getColorString, whose
                // result becomes the text.
                String infoStr = "交友宣言：" + data.get(position).getDescription();
                String keyStr = "交友宣言：";
                itemViewHolder.tv_m_s_bz.setText(RichTextUtil.getColorString(infoStr, keyStr, Color.parseColor("#9F9FA8"), null));

            }else{
                itemViewHolder.tv_item_m_s_title.setText("需求描述：");
                itemViewHolder.ll_item_m_d_order_type_all.setVisibility(View.VISIBLE);
                itemViewHolder.rl_item_m_d_jy_all.setVisibility(View.GONE);
            }

            // Status "2" (refused) or "3" shows the remark as the rejection reason. Any other status
            // hides the line, and a null status throws.
            if (data.get(position).getStatus().equals("2")||data.get(position).getStatus().equals("3")) {
                itemViewHolder.tv_item_m_s_msg_sb.setVisibility(View.VISIBLE);
                itemViewHolder.tv_item_m_s_msg_sb.setText("未通过原因： " + data.get(position).getRemark());
            }else{
                itemViewHolder.tv_item_m_s_msg_sb.setVisibility(View.GONE);
            }



            //在给ViewHolder中的item设置回调监听
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // The position is read from the holder at tap time instead of being captured
                    // from the bind parameter, so it matches where the row is laid out when
                    // tapped.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                });

                holder.itemView.setOnLongClickListener(view -> {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed after the callback runs.
                    return false;
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;

            // PULL_LOAD_MORE and LOADING_MORE share the dark text color and differ only in spinner
            // visibility. NO_MORE uses the font_gray resource. Any other value, INIT_MORE
            // included, hides the spinner and blanks the text but keeps the previous text color.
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

    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }

    /**
     * Invoked from ItemViewHolder.onClick when the main view is clicked. Its type is the listener
     * interface declared by RvMyCollectionAdapter, which is also what setOnItemChrldListner
     * accepts.
     */
    private RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner;

    public void setOnItemChrldListner(RvMyCollectionAdapter.OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    /**
     * Looks up the entry layout's views once, when the holder is created, so onBindViewHolder can
     * fill them without further lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        TextView tv_item_m_s_time;
        TextView tv_item_m_s_type;
        LinearLayout ll_item_m_d_order_type_all;


        TextView tv_item_m_s_title;
        TextView tv_item_m_s_msg;

        RelativeLayout rl_item_m_d_jy_all;//交友

        CustomRoundAngleImageView criv_m_s_photo; //交友图标
        TextView tv_m_s_sex_value; //交友性别
        TextView tv_m_s_zy_value; //交友职位
        TextView tv_m_s_bz; //交友备注


        TextView tv_item_m_s_msg_sb; //未通过原因

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_item_m_s_time = (TextView) itemView.findViewById(R.id.tv_item_m_s_time);
            tv_item_m_s_type = (TextView) itemView.findViewById(R.id.tv_item_m_s_type);
            ll_item_m_d_order_type_all = (LinearLayout) itemView.findViewById(R.id.ll_item_m_d_order_type_all);

            tv_item_m_s_title = (TextView) itemView.findViewById(R.id.tv_item_m_s_title);
            tv_item_m_s_msg = (TextView) itemView.findViewById(R.id.tv_item_m_s_msg);


            rl_item_m_d_jy_all = (RelativeLayout) itemView.findViewById(R.id.rl_item_m_d_jy_all);
            criv_m_s_photo = (CustomRoundAngleImageView) itemView.findViewById(R.id.criv_m_s_photo);
            tv_m_s_sex_value = (TextView) itemView.findViewById(R.id.tv_m_s_sex_value);
            tv_m_s_zy_value = (TextView) itemView.findViewById(R.id.tv_m_s_zy_value);
            tv_m_s_bz = (TextView) itemView.findViewById(R.id.tv_m_s_bz);

            tv_item_m_s_msg_sb = (TextView) itemView.findViewById(R.id.tv_item_m_s_msg_sb);
            // The main view gets this holder as its click listener, so a click on it goes to
            // onClick and on to onItemChrldListner. The tag makes the row view refer to itself.
            itemView.findViewById(R.id.main).setOnClickListener(this);
            itemView.setTag(itemView);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.main:
                    // getAdapterPosition gives the entry's current index in data, which can differ
                    // from the bind-time position after the list changes.
                    onItemChrldListner.onCall(view, getAdapterPosition());
                    break;

            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
            }
            return false;
        }
    }

    /**
     * Holds the footer's spinner and message; onBindViewHolder sets both from footer_state.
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
