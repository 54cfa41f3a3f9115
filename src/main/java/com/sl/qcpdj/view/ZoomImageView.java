/*
 * Keeps all zoom and pan state in one image matrix. fit sets baseScale and centres the drawable
 * whenever the drawable or the view size changes. zoomBy and scrolling post scales and
 * translations onto the same matrix, each followed by keepInBounds and setImageMatrix. Scale is
 * read back from the matrix and held between baseScale and four times baseScale.
 */
package com.sl.qcpdj.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo view that zooms with two fingers (1x to 4x) or a double tap, and pans the zoomed photo with one finger.
 * The photo starts fitted and centred.
 */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4F;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The scale at which the whole drawable fits the view; the zoom limits and the double-tap rule
     * are multiples of it.
     */
    private float baseScale = 1F;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zoom and pan only work through the image matrix; the setScaleType override below turns
        // any other requested type into MATRIX.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Scale relative to the fitted size: above 1.5 a double tap returns to fit,
                // otherwise it doubles. At 3× fit the factor 1/3 goes back to fit; at 1× it is 2.
                float scale = currentScale() / baseScale;
                zoomBy(scale > 1.5F ? 1F / scale : 2F, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are old minus new position, so negating them makes the photo
                // follow the finger.
                matrix.postTranslate(-dx, -dy);
                keepInBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refitting on every new drawable resets any zoom left from the previous picture.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Waits until the view is laid out and the drawable has a real size; drawables without one
        // report −1.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // E.g. view 1080×1920 and photo 4000×3000: min(0.27, 0.64) = 0.27, giving 1080×810,
        // shifted down by (1920−810)/2 = 555.
        baseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * baseScale) / 2F, (getHeight() - d.getIntrinsicHeight() * baseScale) / 2F);
        setImageMatrix(matrix);
    }

    /**
     * MSCALE_X equals the zoom because only uniform scales and translations are ever posted, with
     * no rotation.
     */
    private float currentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float fx, float fy) {
        float target = currentScale() * factor;
        float min = baseScale;
        float max = baseScale * MAX_SCALE;
        // The factor is cut so the result lands on a limit; e.g. base 0.27, current 1.0, factor
        // 1.2 exceeds max 1.08, so the factor becomes 1.08.
        if (target < min) {
            factor = min / currentScale();
        } else if (target > max) {
            factor = max / currentScale();
        }
        matrix.postScale(factor, factor, fx, fy);
        keepInBounds();
        setImageMatrix(matrix);
    }

    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the matrix to get its rectangle on screen.
        matrix.mapRect(r);
        float dx = 0;
        float dy = 0;
        // Along each axis, content smaller than the view is centred; larger content is shifted
        // only to close a gap at an edge.
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2F - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2F - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Once zoomed more than 1% past fit (the margin absorbs float error), the parent is asked
        // not to intercept, so a scrolling parent does not take the pan.
        if (currentScale() > baseScale * 1.01F) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the events after ACTION_DOWN coming to both detectors.
        return true;
    }
}
