/*
 * Adds two optional listeners to ScrollView's scroll callback. Every change is forwarded as is,
 * and the first child's measured height is compared with the viewport to detect arrival at the
 * bottom. The atBottom flag is the only state kept between calls.
 */
package com.pelmevex.app194772.view.diy.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change and the moment it reaches the bottom of its content.
 */
public class MyScrollView extends ScrollView {

    private OnScrollChanged onScrollChanged;
    private OnScrollBottomListener onScrollBottomListener;
    /**
     * Keeps the bottom callback to one call per arrival; it is re-armed once the view scrolls up
     * from the bottom.
     */
    private boolean atBottom = false;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.onScrollBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each listener stays null, and is skipped, until it is set.
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
        // With no child there is no content height to compare, so bottom tracking is skipped and
        // atBottom keeps its last value.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // At the bottom the visible height plus the scroll offset covers the whole child.
            boolean bottom = t + getHeight() >= child.getMeasuredHeight();
            if (bottom && !atBottom && onScrollBottomListener != null) {
                onScrollBottomListener.srollToBottom();
            }
            // This is updated even with no bottom listener, so a listener registered while at the
            // bottom fires only on the next arrival.
            atBottom = bottom;
        }
    }

    /**
     * Gets the new and old scroll offsets: left, top, old left, old top.
     */
    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public interface OnScrollBottomListener {
        void srollToBottom();
    }
}
