/*
 * Gates ViewPager's touch handling and page switching on one flag. While the flag is off, every
 * method defers to ViewPager unchanged.
 */
package com.pelmevex.app194772.view.diy.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose finger swiping can be turned off, so pages change only through setCurrentItem
 * (for example from a tab bar).
 */
public class ViewPagerSlide extends ViewPager {

    /**
     * While true, touches do not move the pages and setCurrentItem jumps without the slide.
     */
    private boolean noScroll = false;

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            // Returning false declines the touch, so it goes back up to the parent instead of
            // dragging the pages.
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every touch to the page's own views.
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form follows the flag. The two-argument setCurrentItem is not
        // overridden and keeps the caller's smooth choice.
        super.setCurrentItem(item, !noScroll);
    }
}
