/*
 * Stores one progress value and draws it as a filled rectangle covering that share of MAX from the
 * left edge. Both setters funnel through applyProgress, which stores the value and invalidates. At
 * most one ValueAnimator drives the bar at a time, because every new call and detaching from the
 * window first stop the previous one.
 */
package com.pelmevex.app194772.view.diy.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pelmevex.app194772.R;

/**
 * Thin horizontal progress bar for page loading (0-100). It can jump to a value or move to one
 * over a given time and then report the end.
 */
public class HProgressBarLoading extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both the value drawn and the starting point of the next animated move.
     */
    private int progress = 0;
    private ValueAnimator animator;

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.app_theme));
    }

    /**
     * Shows the given progress at once, stopping any running move without its end callback.
     */
    public void setNormalProgress(int newProgress) {
        stopAnimation();
        applyProgress(newProgress);
    }

    /**
     * Moves from the current progress to the given one over duration ms, then calls the listener.
     * A move that is replaced or stopped before its end does not call it.
     */
    public void setCurProgress(int targetProgress, long duration, final OnEndListener onEndListener) {
        stopAnimation();
        // Starting from the shown value lets a move that replaces a half-done one continue from
        // where it stopped, for example from 40 to 100 rather than from 0.
        final ValueAnimator anim = ValueAnimator.ofInt(progress, targetProgress);
        anim.setDuration(duration);
        // Linear timing makes the bar advance evenly: 0 to 100 over 1000 ms moves about one unit
        // every 10 ms.
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyProgress((Integer) animation.getAnimatedValue());
            }
        });
        // Runs only for a move that runs to its end, because stopAnimation removes the listeners
        // before cancelling.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEndListener.onEnd();
            }
        });
        animator = anim;
        anim.start();
    }

    /**
     * Cancels the running move, if any, after removing its listener so that its end is not
     * reported.
     */
    private void stopAnimation() {
        if (animator != null) {
            // The listeners must go first, because cancel itself calls onAnimationEnd, which would
            // otherwise report an end that never came.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private void applyProgress(int value) {
        progress = value;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the animator from updating a view that has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is scaled by progress out of MAX: a 300 px wide bar at 40 fills up to x = 120.
        float right = getWidth() * progress / (float) MAX;
        canvas.drawRect(0, 0, right, getHeight(), paint);
    }

    public interface OnEndListener {
        void onEnd();
    }
}
