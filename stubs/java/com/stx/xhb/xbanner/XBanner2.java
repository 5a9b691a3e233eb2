// Stand-in for the XBanner library's XBanner2 (com.stx.xhb.xbanner): a ViewPager banner whose
// images the app loads through XBannerAdapter and whose taps go to OnItemClickListener.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Image banner. setData makes one page per model; loadImage hands each page to the adapter;
 * a tap on a page goes to the item-click listener with that page's model and position.
 */
public class XBanner2 extends BannerLayout {
    /**
     * Loads the image of one page into its view (an ImageView).
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner2 banner, Object model, View view, int position);
    }

    /**
     * Told which page was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(XBanner2 banner, Object model, View view, int position);
    }

    private XBannerAdapter adapter;
    private OnItemClickListener itemClickListener;

    public XBanner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the image loader and loads every page now.
     */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        loadAllPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    void dispatchLoad(Object model, View view, int position) {
        adapter.loadBanner(this, model, view, position);
    }

    @Override
    void dispatchItemClick(Object model, View view, int position) {
        itemClickListener.onItemClick(this, model, view, position);
    }
}
