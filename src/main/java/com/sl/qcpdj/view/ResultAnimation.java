/*
 * Builds one path of a circle plus a tick or a cross, and draws only the first fraction of its
 * total length. setmResultType stores the type and animates fraction from 0 to 1 over 600 ms,
 * redrawing each frame. Any type other than RESULT_SUCCESS gets the red cross.
 */
package com.sl.qcpdj.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * The result mark of a submit dialog, drawn stroke by stroke: a green circle with a tick for success (type 1),
 * a red circle with a cross for failure (type 2).
 */
public class ResultAnimation extends View {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mResultType = RESULT_SUCCESS;
    /**
     * Starts at 1, so a view shown without setmResultType draws the full success mark at once.
     */
    private float fraction = 1F;

    public ResultAnimation(Context context) {
        this(context, null);
    }

    public ResultAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setmResultType(int resultType) {
        this.mResultType = resultType;
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F).setDuration(600);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public int getmResultType() {
        return mResultType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Subtracting the stroke width keeps the circle's stroke inside the view.
        float r = Math.min(w, h) / 2F - paint.getStrokeWidth();
        float cx = w / 2F;
        float cy = h / 2F;
        paint.setColor(mResultType == RESULT_SUCCESS ? Color.parseColor("#43A047") : Color.parseColor("#E53935"));
        Path mark = new Path();
        mark.addCircle(cx, cy, r, Path.Direction.CW);
        if (mResultType == RESULT_SUCCESS) {
            // The tick is three points scaled by r; with r 80 it runs from (cx−40, cy) down to
            // (cx−10, cy+26.7) and up to (cx+40, cy−26.7).
            mark.moveTo(cx - r / 2, cy);
            mark.lineTo(cx - r / 8, cy + r / 3);
            mark.lineTo(cx + r / 2, cy - r / 3);
        } else {
            mark.moveTo(cx - r / 3, cy - r / 3);
            mark.lineTo(cx + r / 3, cy + r / 3);
            mark.moveTo(cx + r / 3, cy - r / 3);
            mark.lineTo(cx - r / 3, cy + r / 3);
        }
        // The path has several contours (the circle, then one or two strokes), so total length is
        // summed across nextContour.
        PathMeasure measure = new PathMeasure(mark, false);
        float total = 0;
        do {
            total += measure.getLength();
        } while (measure.nextContour());
        // The length budget to draw, e.g. fraction 0.5 draws half of the summed length, circle
        // first, since it was added first.
        float left = total * fraction;
        // setPath rewinds the measure to the first contour for the drawing pass.
        measure.setPath(mark, false);
        Path drawn = new Path();
        do {
            float len = measure.getLength();
            // Each contour is drawn up to its own length or the remaining budget; startWithMoveTo
            // true keeps the contours from being joined.
            measure.getSegment(0, Math.min(len, left), drawn, true);
            left -= len;
        } while (left > 0 && measure.nextContour());
        canvas.drawPath(drawn, paint);
    }
}
