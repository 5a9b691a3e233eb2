/*
 * Watches each gesture in onInterceptTouchEvent before handing it to SwipeRefreshLayout. The down
 * point is recorded, and once a move goes past the touch slop more sideways than vertically, the
 * gesture is flagged and never intercepted, so the child keeps it. Vertical or short moves fall
 * through to the normal pull-to-refresh interception.
 */
package com.pelmevex.app194772.view.diy.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves horizontal drags to its children, so a ViewPager or banner inside
 * it can still be swiped sideways.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * True once the current gesture has been judged horizontal; it stays so until the finger lifts.
     */
    private boolean horizontalDrag;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Slop in pixels for this screen density; smaller moves count as jitter and decide
        // nothing.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is compared unmasked, so secondary-pointer events match no case and go
        // straight to the parent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    // Once the gesture is flagged, later moves skip the parent entirely, so the
                    // refresh cannot start mid-swipe.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A drag that goes further sideways than down belongs to the child.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
