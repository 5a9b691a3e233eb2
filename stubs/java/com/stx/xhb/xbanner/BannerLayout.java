// Stand-in for the XBanner library (com.stx.xhb.xbanner): the ViewPager-based body shared by
// XBanner and XBanner2. It does not page by itself.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one ImageView page per model, paged by swiping. Subclasses pass each page to their
 * own image-loading and click interfaces.
 */
abstract class BannerLayout extends RelativeLayout {
    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();

    BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages: one per model. The tip texts under the pages are not shown (the app
     * passes none). Images come from the adapter given to loadImage after this call.
     */
    public void setData(List<?> data, List<String> tipTexts) {
        models.clear();
        pages.clear();
        models.addAll(data);
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dispatchItemClick(models.get(position), v, position);
                }
            });
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Listens to the banner's page changes.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /**
     * Hands every page to the subclass's image loader.
     */
    void loadAllPages() {
        // Only the pages that exist at this moment are loaded, each of them once. The real XBanner
        // calls its adapter as each page is instantiated, so there a later setData still gets its
        // images.
        for (int i = 0; i < pages.size(); i++) {
            dispatchLoad(models.get(i), pages.get(i), i);
        }
    }

    /**
     * Loads the image of one page.
     */
    abstract void dispatchLoad(Object model, View view, int position);

    /**
     * One page was tapped.
     */
    abstract void dispatchItemClick(Object model, View view, int position);
}
