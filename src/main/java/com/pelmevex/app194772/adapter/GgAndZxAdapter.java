/*
 * Binds a list of information entries to item_gg_and_zx rows, each with a title, a creation time
 * and an optional rounded image. getView reuses rows through a ViewHolder kept in the view's tag.
 * It then sets both texts and either loads the image with Glide or clears and hides it. The list
 * is held by reference and read on every call.
 */
package com.pelmevex.app194772.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelmevex.app194772.R;
import com.pelmevex.app194772.model.entity.HomeAllDataEntity;
import com.pelmevex.app194772.view.diy.imageview.CustomRoundAngleImageView;

import java.util.List;

/**
 * Home page news and notices list (公告和资讯): each row shows the title, the time and, when the
 * entry has one, its picture. The home screen handles taps itself.
 */
public class GgAndZxAdapter extends BaseAdapter {

    private final Context context;
    private final List<HomeAllDataEntity.DataBean.InformationListBean> data;

    public GgAndZxAdapter(Context context, List<HomeAllDataEntity.DataBean.InformationListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public HomeAllDataEntity.DataBean.InformationListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gg_and_zx, parent, false);
            holder = new ViewHolder(convertView);
            // The findViewById lookups run once per inflated row. Recycled rows get their holder
            // back from the tag instead.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeAllDataEntity.DataBean.InformationListBean item = data.get(position);
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getCreateTime());
        // Entries without a picture hide the image, so the text takes the whole row.
        if (TextUtils.isEmpty(item.getImg_path())) {
            // Clearing first cancels any load still pending for this view's earlier entry, which
            // could otherwise finish later and put the wrong picture into the reused row.
            Glide.with(context).clear(holder.img);
            holder.img.setVisibility(View.GONE);
        } else {
            // The image is made visible again because a recycled row may have hidden it for an
            // entry without a picture.
            holder.img.setVisibility(View.VISIBLE);
            // The default picture shows while loading and on failure. RESOURCE caches the decoded,
            // resized image on disk rather than the original download.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.iv_app_default)
                    .error(R.mipmap.iv_app_default)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(item.getImg_path()).apply(options).into(holder.img);
        }
        return convertView;
    }

    /**
     * Holds a row's three views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        CustomRoundAngleImageView img;
        TextView title;
        TextView time;

        ViewHolder(View view) {
            img = view.findViewById(R.id.criv_item_gg_and_zx_img);
            title = view.findViewById(R.id.tv_item_gg_and_zx_title);
            time = view.findViewById(R.id.tv_item_gg_and_zx_time);
        }
    }
}
