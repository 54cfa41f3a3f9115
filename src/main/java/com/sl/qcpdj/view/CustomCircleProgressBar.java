/*
 * Draws a grey full ring, a blue arc over it whose sweep is progress's share of 360 degrees, and
 * "progress/max" centred inside. setMaxProgress and setProgress clamp their input and invalidate.
 * onDraw reads only these two values and the view size.
 */
package com.sl.qcpdj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress grows, with "progress/max" in its middle.
 */
public class CustomCircleProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(Color.parseColor("#1E88E5"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
    }

    public void setMaxProgress(int max) {
        // Kept at least 1 so the sweep division in onDraw is never by zero.
        this.maxProgress = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped into 0..maxProgress, e.g. with max 100, setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the thick stroke from being clipped at the view
        // edges.
        float inset = ringPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(oval, ringPaint);
        // Start angle -90 is twelve o'clock; with progress 25 of 100 the sweep is 90 degrees, a
        // quarter ring.
        canvas.drawArc(oval, -90, 360F * progress / maxProgress, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically
        // rather than their baseline.
        canvas.drawText(progress + "/" + maxProgress, getWidth() / 2F, getHeight() / 2F - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
