/*
 * Draws one drawable through a matrix built from two parts. baseMatrix is recomputed on every new
 * drawable or frame change and fits the picture centred inside the padding. userMatrix holds
 * gesture zoom, pan and rotation, applied after the fit. Touches go to a ScaleGestureDetector for
 * pinches, an optional two-finger angle tracker for rotation, and a GestureDetector for drags,
 * double taps and single-tap clicks. Each gesture edits userMatrix, then fixBoundsAndApply pulls
 * the picture back into place before the combined matrix is set on the view. Until enable() is
 * called, touches get plain ImageView handling.
 */
package com.pelmevex.app194772.view.diy.bigimg;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for viewing one picture full screen. The picture is fitted and centred; after enable()
 * it can be pinched or double-tapped to zoom (1x to 4x) and dragged while zoomed, and after
 * enableRotate() turned with two fingers.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * zoomTo clamps every requested scale into MIN_SCALE..MAX_SCALE, so pinching past either end
     * leaves the picture at that limit.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /** Fits the picture into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom, pan and rotation on top of the fit. */
    private final Matrix userMatrix = new Matrix();
    /**
     * Scratch matrix holding base followed by user, reused so drawing and bounds checks allocate
     * nothing per event.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Buffer for Matrix.getValues in getScale.
     */
    private final float[] values = new float[9];

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private boolean zoomEnabled = false;
    private boolean rotateEnabled = false;
    /**
     * Angle in degrees of the line between the first two pointers at the previous move; NaN means
     * no reference yet, so the next move only records an angle.
     */
    private float lastAngle = Float.NaN;
    /**
     * Accumulated rotation in degrees, kept between -360 and 360 by the remainder; onScroll uses
     * it to allow dragging a rotated picture at 1x.
     */
    private float rotation = 0f;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector reports the ratio since the previous event, so zoomBy multiplies it
                // into the current scale around the pinch centre.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector go on to report scrolls and
                // taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x with no rotation the fitted picture has nothing hidden to reveal, so the
                // drag is declined.
                if (getScale() <= MIN_SCALE && rotation == 0f) {
                    return false;
                }
                userMatrix.postTranslate(-distanceX, -distanceY);
                fixBoundsAndApply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom above 1.01x returns to 1x, otherwise the picture
                // zooms to 2.5x about the tap point; the 0.01 margin absorbs float error after
                // pinching back to 1x.
                float target = getScale() > MIN_SCALE + 0.01f ? MIN_SCALE : DOUBLE_TAP_SCALE;
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps confirmed not to be double taps become ordinary clicks on the view.
                return performClick();
            }
        });
    }

    /**
     * Turns on pinch and double-tap zoom and dragging of the zoomed picture.
     */
    public void enable() {
        zoomEnabled = true;
    }

    /**
     * Turns on two-finger rotation (zoom must be enabled too).
     */
    public void enableRotate() {
        rotateEnabled = true;
    }

    /**
     * Current zoom relative to the fitted picture, 1 when not zoomed.
     */
    private float getScale() {
        // For scale s combined with rotation by angle a, MSCALE_X is s·cos a and MSKEW_Y is s·sin
        // a, so the root of their squares gives s at any angle; for example 2x at 90 degrees gives
        // 0 and 2, hence 2.
        userMatrix.getValues(values);
        float sx = values[Matrix.MSCALE_X];
        float skew = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(sx * sx + skew * skew);
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        float clamped = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float current = getScale();
        // Scaling by target over current reaches the target exactly: at 3x a pinch factor of 1.5
        // asks for 4.5, which is clamped to 4, so the post-scale is 4/3 about the focus point.
        userMatrix.postScale(clamped / current, clamped / current, focusX, focusY);
        fixBoundsAndApply();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        zoomTo(getScale() * factor, focusX, focusY);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts unzoomed, unpanned and unrotated.
        userMatrix.reset();
        rotation = 0f;
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size or position change needs a new fit.
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // With no drawable, no room or no intrinsic size, the base stays identity instead of
        // fitting against a zero-sized rectangle.
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + viewW, getPaddingTop() + viewH);
            // CENTER keeps the aspect ratio and centres the picture; for example a 2000x1000 image
            // in a 1000x1000 area is scaled by 0.5 and shifted down by 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies userMatrix after the fit, so gesture translations and focus points
        // are in view pixels.
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger than the view, and centred
     * where it is smaller.
     */
    private void fixBoundsAndApply() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            // Maps the drawable's bounds through the full matrix to find where the picture lies on
            // screen now.
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            float dx = 0;
            float dy = 0;
            int w = getWidth();
            int h = getHeight();
            // Per axis, a picture narrower than the view is centred, and a wider one has any gap
            // at its left or right edge closed; for example with w 1000, a 1500-wide picture whose
            // left is at 100 moves by -100.
            if (displayRect.width() <= w) {
                dx = (w - displayRect.width()) / 2 - displayRect.left;
            } else if (displayRect.left > 0) {
                dx = -displayRect.left;
            } else if (displayRect.right < w) {
                dx = w - displayRect.right;
            }
            if (displayRect.height() <= h) {
                dy = (h - displayRect.height()) / 2 - displayRect.top;
            } else if (displayRect.top > 0) {
                dy = -displayRect.top;
            } else if (displayRect.bottom < h) {
                dy = h - displayRect.bottom;
            }
            userMatrix.postTranslate(dx, dy);
        }
        applyMatrix();
    }

    private void rotateBy(MotionEvent event) {
        // Angle of the line from pointer 0 to pointer 1, in degrees between -180 and 180.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (!Float.isNaN(lastAngle)) {
            // Rotates by the change since the previous move, about the midpoint of the two
            // fingers, so the picture turns with them.
            float delta = angle - lastAngle;
            float px = (event.getX(0) + event.getX(1)) / 2;
            float py = (event.getY(0) + event.getY(1)) / 2;
            userMatrix.postRotate(delta, px, py);
            rotation = (rotation + delta) % 360f;
            fixBoundsAndApply();
        }
        lastAngle = angle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without enable() the view keeps ImageView's own touch and click behaviour.
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event first, so pinch changes land before the drag and tap
        // detector and the final getScale read.
        scaleDetector.onTouchEvent(event);
        if (rotateEnabled && event.getPointerCount() >= 2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            rotateBy(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Any pointer leaving clears the rotation reference, so the next two-finger move
            // starts fresh instead of jumping.
            lastAngle = Float.NaN;
        }
        gestureDetector.onTouchEvent(event);
        // While zoomed (or pinching) the picture keeps the gesture; at 1x a pager around it may
        // take sideways swipes.
        boolean keep = getScale() > MIN_SCALE + 0.01f || event.getPointerCount() > 1;
        getParent().requestDisallowInterceptTouchEvent(keep);
        // Returning true keeps the rest of the gesture coming to this view even when nothing
        // changed.
        return true;
    }
}
