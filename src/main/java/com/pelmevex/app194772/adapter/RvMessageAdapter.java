/*
 * Shows message-center entries in a RecyclerView, with one footer row after them whose spinner and
 * text follow the load-more state set through changeState. onBindViewHolder fills each message row
 * from data. In edit mode it marks a row selected when the static mapList holds a map from that
 * row's position to its update id, and ItemViewHolder.onClick adds or removes that map when the
 * row's main view is tapped. Outside edit mode the same tap hides the row's iv_item_me_msg_wd
 * image and passes the position to the OnItemChrldListner. isEdit and mapList are static, so every
 * instance of the adapter shares them.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.MessageEntity;
import com.pelmevex.app194772.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心Adapter
 *
 */
public class RvMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //正在加载中
    static final int LOADING_MORE = 1;
    //上滑加载更多
    static final int PULL_LOAD_MORE = 0;
    //初始化加载更多
    static final int INIT_MORE = 100;
    //加载完所有数据
    static final int NO_MORE = 2;
    // 上拉加载更多状态-默认为1
    int footer_state = LOADING_MORE;


    //底部FooterView
    static final int TYPE_FOOTER = 1;
    //普通Item View
    static final int TYPE_ITEM = 0;

    private  Context context;
    private List<MessageEntity.SelectPushListBean> data;
    private List<Integer> mResIds;
    private String type;
    /**
     * Static, so setEdit on one adapter changes the mode seen by every instance. onBindViewHolder
     * reads it to show or hide the edit icons, and ItemViewHolder.onClick reads it to choose
     * between selecting and opening a row.
     */
    private static boolean isEdit=false;

    /**
     * Holds the selected rows, each as a one-entry map from adapter position to that row's update
     * id. List.contains and remove compare maps by content, so a fresh map with the same position
     * and id matches a stored one.
     */
    private static List<Map<Integer, Object>> mapList = new ArrayList<>();



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public RvMessageAdapter(Context context, List<MessageEntity.SelectPushListBean> list) {
        this.context = context;
        data = list;
    }

    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }
    private OnItemChrldListner onItemChrldListner;



    /**
     * Stores one of the footer state constants and rebinds every row so the footer redraws. Until
     * the first call the footer shows the LOADING_MORE spinner.
     */
    public void changeState(int state) {
        this.footer_state = state;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Rebinds all rows so each edit icon becomes visible or gone under the new mode. Entries
     * already in mapList are kept.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * 定义回调对象
     */
    public interface OnItemClickListener {
        // 单击事件回调函数
        void onItemClick(View view, int position);
        // 长按事件回调函数
        void onItemLongClick(View view, int position);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so 3 messages give a count of 4. A null list gives 0,
        // so not even the footer is shown.
        return data != null ? data.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {  //这个方法返回值确定的结果是由onCreateViewHolder方法中viewType参数接收的
        // Only the last position is the footer: with 3 messages, position 3 returns TYPE_FOOTER
        // and positions 0 to 2 return TYPE_ITEM.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder=(ItemViewHolder) holder;

            // position is below data.size() here, because only the last slot binds a
            // FootViewHolder.
            itemHolder.tv_item_message_time.setText(data.get(position).getCreate_time());
            itemHolder.tv_item_message_title.setText("系统消息");
            itemHolder.tv_item_message_content.setText(data.get(position).getTitle());

            if (isEdit()) {
                ((ItemViewHolder) holder).iv_item_message_edit.setVisibility(View.VISIBLE);
            }else{
                ((ItemViewHolder) holder).iv_item_message_edit.setVisibility(View.GONE);
            }
            // The holder's map and flag are set afresh for this row: selected when the shared list
            // holds this row's entry.
            itemHolder.map = new HashMap();
            // Example: row 4 with update id 17 counts as selected when mapList contains {4=17};
            // isEd is then false and the selected icon is shown. isEd true means the row is not
            // selected.
            itemHolder.map.put(position, data.get(position).getUpdateId());
            itemHolder.isEd = !getMapList().contains(itemHolder.map);
            itemHolder.iv_item_message_edit.setImageResource(itemHolder.isEd ? R.mipmap.iv_edit_unsel : R.mipmap.iv_edit_sel);

            // A status of "0" shows the iv_item_me_msg_wd image and any other value hides it.
            // getStatus() must not return null here.
            if (data.get(position).getStatus().equals("0")) {
                ((ItemViewHolder) holder).iv_item_me_msg_wd.setVisibility(View.VISIBLE);
            }else {
                ((ItemViewHolder) holder).iv_item_me_msg_wd.setVisibility(View.GONE);
            }


            // Listeners are attached only if one was set before binding. The position is read when
            // the tap happens, so it matches the row's place in the current layout rather than the
            // position at bind time.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        // 调用回调函数
                        onItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so the view's other
                        // long-press handling can still run.
                        return false;
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // PULL_LOAD_MORE and LOADING_MORE share the dark text color and differ only in the
            // spinner. NO_MORE uses font_gray, and INIT_MORE or any unknown value hides the
            // spinner and clears the text.
            switch (footer_state) {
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
                    //隐藏加载圆圈图片
                    footHolder.progressBar.setVisibility(View.GONE);
                    //修改提示语
                    footHolder.tv_msg.setText("暂无更多内容喽！");
                    footHolder.tv_msg.setTextColor(context.getResources().getColor(R.color.font_gray));
                    break;

                case INIT_MORE:
                default:
                    //隐藏加载圆圈图片
                    footHolder.progressBar.setVisibility(View.GONE);
                    //修改提示语
                    footHolder.tv_msg.setText("");
                    break;

            }
        }
    }

    /**
     * Holds the views of one message row and handles taps on its main view. It is not static, so
     * it reads the adapter's data and callback directly.
     */
    class  ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView tv_item_message_time;
        TextView tv_item_message_title;
        TextView tv_item_message_content;
        ImageView iv_item_message_edit;
        ImageView iv_item_me_msg_wd;



         /**
          * The selection entry and flag of the row bound last; onBindViewHolder sets both for each
          * row, so they follow the row's data, not the reused view.
          */
         HashMap map = new HashMap();
         boolean isEd = true;




        public ItemViewHolder(View view) {
            super(view);
            tv_item_message_time = (TextView) view.findViewById(R.id.tv_item_message_time);
            tv_item_message_title = (TextView) view.findViewById(R.id.tv_item_message_title);
            tv_item_message_content = (TextView) view.findViewById(R.id.tv_item_message_content);
            iv_item_message_edit = (ImageView) view.findViewById(R.id.iv_item_message_edit);
            iv_item_me_msg_wd = (ImageView) view.findViewById(R.id.iv_item_me_msg_wd);

            View main = view.findViewById(R.id.main);
            main.setOnClickListener(this);
            main.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // In edit mode a tap flips the row between selected and not selected. The icon, isEd
            // and mapList change together, and the entry added or removed is keyed by the current
            // adapter position with its update id.
            if (view.getId() == R.id.main) {

                    if (isEdit) {
                        ToastUtils.showShort(context,"编辑状态");
                        if (isEd) {
                            Log.e("rvmessageadapter","选中："+ isEd);

                            iv_item_message_edit.setImageResource(R.mipmap.iv_edit_sel);
                            isEd=false;

                            // The map now equals the one onBindViewHolder builds for this row, so
                            // a later rebind finds it in mapList and keeps the row selected.
                            map.put(getAdapterPosition(), data.get(getAdapterPosition()).getUpdateId());
                            getMapList().add(map);

                        } else {
                            Log.e("rvmessageadapter","取消选中："+ isEd);

                            iv_item_message_edit.setImageResource(R.mipmap.iv_edit_unsel);
                            isEd=true;
                            map.put(getAdapterPosition(), data.get(getAdapterPosition()).getUpdateId());
                            // Removal compares by content, so only an entry with this position and
                            // update id leaves mapList.
                            getMapList().remove(map);
                        }
                    }else{

                        // Outside edit mode the image is hidden at once, before the callback runs.
                        // onItemChrldListner must already be set by this point.
                        iv_item_me_msg_wd.setVisibility(View.GONE);

                        onItemChrldListner.onCall(view,getAdapterPosition());

                    }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
            // No view id is handled, so a long press on main is left unconsumed.
            return false;
        }
    }
    /**
     * Static, so code without an adapter reference can read the selected entries.
     */
    public static List<Map<Integer, Object>> getMapList() {
        return mapList;
    }

    /**
     * Replaces the list shared by every instance, so later selection changes go to the new list.
     */
    public void setMapList(List<Map<Integer, Object>> mapList) {
        this.mapList = mapList;
    }
    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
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
}
