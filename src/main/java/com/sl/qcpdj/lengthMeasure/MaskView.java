/*
 * Image view that dims everything outside centerRect with a gray mask, outlines the rect in red
 * and draws a dashed horizontal line through its centre. The line's shader fades from transparent
 * at both edges to solid red between 30% and 70% of the width. Nothing custom is drawn until
 * setCenterRect supplies a rect.
 */
package com.sl.qcpdj.lengthMeasure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.NumberUtil;

public class MaskView extends AppCompatImageView {
    /**
     * Screen size, read once in the constructor; the mask bands span the screen rather than the
     * view bounds.
     */
    int screenWidth, screenHeight;
    private Rect centerRect = null;
    private Paint strokePaint;
    private Paint maskPaint;
    private Paint dashPaint;
    private Path linePath;
    private Context context;


    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        this.context=context;
        Point point = NumberUtil.getScreenSize(this.context);
        screenWidth = point.x;
        screenHeight = point.y;
    }

    private void initPaints() {
        // 初始化画笔设置
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);

        // 初始化遮罩层画笔设置
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.GRAY);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAlpha(460);

        // 初始化虚线画笔
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.RED);
        dashPaint.setStrokeWidth(3);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[] { 5, 5 }, 0));
        linePath = new Path();
    }

    /**
     * postInvalidate lets callers set the rect from a non-UI thread.
     */
    public void setCenterRect(Rect rect) {
        centerRect = rect;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returns before super.onDraw, so while the rect is null the image is not drawn either.
        if (centerRect == null)
            return;

        // Draws four bands: above the rect, below it, and left and right strips between those. The
        // one-pixel offsets keep the bands off the red outline.
        canvas.drawRect(0, 0, screenWidth, centerRect.top, maskPaint);
        canvas.drawRect(0, centerRect.bottom + 1, screenWidth, screenHeight,
                maskPaint);

        canvas.drawRect(0, centerRect.top, centerRect.left - 1,
                centerRect.bottom + 1, maskPaint);
        canvas.drawRect(centerRect.right + 1, centerRect.top, screenWidth,
                centerRect.bottom + 1, maskPaint);

        canvas.drawRect(centerRect, strokePaint);

        linePath.reset();
        linePath.moveTo(centerRect.left, centerRect.centerY());
        linePath.lineTo(centerRect.right, centerRect.centerY());
        canvas.drawPath(linePath, dashPaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient depends on getWidth, so it is rebuilt here each time the size is known or
        // changes.
        Shader shader = new LinearGradient(0, 0, getWidth(), 0, new int[] {
                Color.TRANSPARENT, Color.RED, Color.RED, Color.TRANSPARENT },
                new float[] { 0, 0.3f, 0.7f, 1 }, Shader.TileMode.CLAMP);
        dashPaint.setShader(shader);
    }

}
