// Stand-in for the XBanner library (com.stx.xhb.xbanner): the ViewPager-based body shared by
// XBanner and XBanner2. It does not page by itself.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one ImageView page per model, paged by swiping, with an optional tip line at the
 * bottom. Subclasses pass each page to their own image-loading and click interfaces.
 */
abstract class BannerLayout extends RelativeLayout {
    private final ViewPager pager;
    private final TextView tipView;
    private final List<Object> models = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private List<String> tips;
    private ViewPager.OnPageChangeListener userPageListener;

    BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x66000000);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        tipView.setPadding(padding * 2, padding, padding * 2, padding);
        tipView.setSingleLine(true);
        tipView.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(tipView, tipParams);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (userPageListener != null) {
                    userPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                showTip(position);
                if (userPageListener != null) {
                    userPageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (userPageListener != null) {
                    userPageListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Replaces the pages: one per model, and the tip texts shown under them (may be null).
     * Images come from the adapter given to loadImage, before or after this call.
     */
    public void setData(List<?> data, List<String> tipTexts) {
        models.clear();
        pages.clear();
        if (data != null) {
            models.addAll(data);
        }
        tips = tipTexts;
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
        loadAllPages();
        showTip(0);
    }

    /**
     * Listens to the banner's page changes.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userPageListener = listener;
    }

    /**
     * Hands every page to the subclass's image loader, if one is set.
     */
    void loadAllPages() {
        for (int i = 0; i < pages.size(); i++) {
            dispatchLoad(models.get(i), pages.get(i), i);
        }
    }

    private void showTip(int position) {
        if (tips != null && position >= 0 && position < tips.size()) {
            tipView.setText(tips.get(position));
            tipView.setVisibility(VISIBLE);
        } else {
            tipView.setVisibility(GONE);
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
