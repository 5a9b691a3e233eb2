/*
 * Lays out the first child as content and the remaining children side by side just past the right
 * edge, then reveals them by scrolling the whole group horizontally. getScrollX runs from 0 when
 * closed to the summed menu width when open. onInterceptTouchEvent takes over once a horizontal
 * move passes the touch slop, and onTouchEvent then follows the finger. On release,
 * smoothScrollTo's ValueAnimator settles to 0 or fully open by fling speed or position. Menu width
 * is recomputed from the measured children each time, so gone children and margins change the
 * slide distance.
 */
package com.pelmevex.app194772.view.diy.liftdel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that can be swiped left to reveal buttons behind its right edge (for example a delete
 * button). The first child is the row's content and fills the width; every further child is a
 * menu button, laid out in order to the right of the content. A row with no menu child does not
 * swipe. Add {@link OnSwipeItemTouchListener} to the RecyclerView so that only one row stays open
 * and a touch elsewhere closes it.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Pixels a finger must move before a horizontal drag is recognised.
     */
    private final int touchSlop;
    /**
     * Base fling speed in pixels per second; the release test uses four times this.
     */
    private final int minFlingVelocity;
    /** Settles the row open or closed after a drag; null when not settling. */
    private ValueAnimator settle;
    /**
     * Obtained at the first handled event and recycled on up or cancel, so one tracker spans one
     * gesture.
     */
    private VelocityTracker velocityTracker;

    /**
     * Where the current gesture went down, used for the slop test.
     */
    private float downX;
    private float downY;
    /**
     * Finger x at the previous move; each move scrolls the row by the difference.
     */
    private float lastX;
    /**
     * Set once the gesture is judged a horizontal drag of this row; cleared on release.
     */
    private boolean dragging;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Total width of the menu buttons, i.e. how far the row can slide.
     */
    private int getMenuWidth() {
        // Starts at index 1 to skip the content; measured widths are 0 before the first measure,
        // so an unmeasured row reports no menu.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    private boolean isOpen() {
        int menuWidth = getMenuWidth();
        // A row without a menu is never open, and a row mid-slide counts as open only once it
        // reaches the full width.
        return menuWidth > 0 && getScrollX() >= menuWidth;
    }

    /**
     * Slides the row fully open, showing the menu.
     */
    private void open() {
        smoothScrollTo(getMenuWidth());
    }

    /**
     * Slides the row back, hiding the menu.
     */
    void close() {
        smoothScrollTo(0);
    }

    /**
     * Hides the menu at once, without the slide.
     */
    private void closeNow() {
        // Cancels any running slide first, so it cannot move the row again after the jump.
        stopSettling();
        scrollTo(0, 0);
    }

    private void stopSettling() {
        if (settle != null) {
            settle.cancel();
            settle = null;
        }
    }

    private void smoothScrollTo(int x) {
        // A new settle always replaces the old one, so two animations never compete over scrollX.
        stopSettling();
        int startX = getScrollX();
        // Already at x: no animator is created and settle stays null.
        if (startX == x) {
            return;
        }
        settle = ValueAnimator.ofInt(startX, x);
        settle.setDuration(250);
        settle.setInterpolator(new DecelerateInterpolator());
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets an absolute offset, so a slide starting from any partial
                // position ends exactly at x.
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        settle.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // The first child is required; the row's own size follows only the content and padding,
        // never the menu.
        View content = getChildAt(0);
        // The content gets the parent's specs with no space used, so a match_parent content fills
        // the row.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + clp.leftMargin + clp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int contentHeight = content.getMeasuredHeight() + clp.topMargin + clp.bottomMargin;
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Menu buttons take their own width and the row's full height.
        int menuHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // An UNSPECIFIED parent size lets each button take its wrap or fixed width,
            // independent of the row's width.
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // For example, a 60px row with 5px top and bottom padding and no margins gives each
            // button exactly 50px of height.
            int childHeightSpec = MeasureSpec.makeMeasureSpec(
                    menuHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int top = getPaddingTop();
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        // The content sits at the left padding, while the menu starts at the right padding edge,
        // outside the visible area until the row scrolls.
        int left = getPaddingLeft() + clp.leftMargin;
        content.layout(left, top + clp.topMargin, left + content.getMeasuredWidth(), top + clp.topMargin + content.getMeasuredHeight());
        // For example, with width 400, no padding and two 80px buttons, the buttons occupy 400–480
        // and 480–560, so scrolling by 160 shows both.
        int x = getWidth() - getPaddingRight();
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            x += lp.leftMargin;
            child.layout(x, top + lp.topMargin, x + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.rightMargin;
        }
        // A re-layout (for example a recycled row) keeps the slide within the new menu width.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a menu the row never intercepts, so its children and the list handle every touch
        // as usual.
        if (getMenuWidth() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a settle in progress, so the finger takes over from wherever the row
                // currently is.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                stopSettling();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Intercepting here sends the rest of the gesture to onTouchEvent, where dragging
                // is already true.
                if (dx > touchSlop && dx > dy) {
                    startDrag(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the visible content of an open row closes it instead of clicking.
                if (isOpen() && ev.getX() < getWidth() - getMenuWidth()) {
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        // Keeps the RecyclerView or any other ancestor from taking the gesture as a scroll while
        // the row drags.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int menuWidth = getMenuWidth();
        if (menuWidth == 0) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down event; returning true keeps the gesture
                // coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag that started here rather than through interception still needs the slop
                // test; until it passes, moves are consumed without moving the row.
                if (!dragging) {
                    float dx = Math.abs(ev.getX() - downX);
                    if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                        startDrag(ev);
                    } else {
                        return true;
                    }
                }
                // Moving the finger left raises scrollX; for example scrollX 50 and a 20px move
                // left gives 70, then the value is clamped into 0..menuWidth.
                int target = (int) (getScrollX() + (lastX - ev.getX()));
                scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Velocity is in pixels per second, negative meaning leftwards; with a minimum
                    // fling of 50, below -200 opens, above 200 closes, and otherwise a slide past
                    // half the menu opens.
                    float vx = velocityTracker.getXVelocity();
                    // A quick fling decides the side; otherwise the row settles on the nearer one.
                    if (vx < -minFlingVelocity * 4) {
                        open();
                    } else if (vx > minFlingVelocity * 4) {
                        close();
                    } else if (getScrollX() > menuWidth / 2) {
                        open();
                    } else {
                        close();
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isOpen()) {
                    // A tap with no drag on an open row closes it; a cancel without a drag leaves
                    // the row where it is.
                    close();
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row snaps closed with no animation, so if it is attached again it does not
        // reappear open.
        closeNow();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // measure and layout cast every child's params to MarginLayoutParams, so each creation
        // path produces that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * The view itself when it is a SwipeItemLayout, else the first one inside it; null when none.
     */
    private static SwipeItemLayout findIn(View view) {
        // Depth-first search, so a row wrapped in other containers is still found.
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * RecyclerView touch listener for lists of SwipeItemLayout rows: when a row is open, a touch
     * that starts on any other row (or on empty space) closes it and is swallowed, so at most one
     * row is open at a time.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * True while the current gesture is being swallowed because it closed an open row.
         */
        private boolean swallowing;

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only a new gesture makes the decision; later events reuse it until the gesture ends.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                swallowing = false;
                View row = rv.findChildViewUnder(e.getX(), e.getY());
                // A touch on empty space finds no row, so every open row counts as another row and
                // is closed.
                SwipeItemLayout touched = row == null ? null : findIn(row);
                for (int i = 0; i < rv.getChildCount(); i++) {
                    SwipeItemLayout item = findIn(rv.getChildAt(i));
                    // Any non-zero slide counts, including a row still settling, and every such
                    // row is closed, not just the first.
                    if (item != null && item != touched && item.getScrollX() > 0) {
                        item.close();
                        swallowing = true;
                    }
                }
            }
            // Returning true routes the rest of the gesture to onTouchEvent below, so the rows
            // under it never receive it.
            return swallowing;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Clearing at the end of the gesture stops later gestures from being swallowed,
                // along with the reset on the next down.
                swallowing = false;
            }
        }

        /**
         * Requests from children do not change the swallowing decision.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
