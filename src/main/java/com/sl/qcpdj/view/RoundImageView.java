/*
 * Fakes rounded corners on an image view by painting four solid white shapes after the normal
 * image drawing. Each shape covers the area between one view corner and a quarter-circle arc. The
 * four corner methods share one Path and one Paint, which every constructor creates, so each
 * corner resets the path before it builds its own outline. The radius is cornerOffset, and each
 * arc fits inside a square of side cornerSize.
 */
package com.sl.qcpdj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * <pre>
 *     desc   : 继承ImageView ，给四个角加上圆角
 * </pre>
 */

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    private int cornerOffset = 0;   //圆角半径
    /**
     * Computed once from the initial cornerOffset as twice the radius, so a later change to
     * cornerOffset does not update it.
     */
    private int cornerSize = cornerOffset << 1;

    private Path path;
    private Paint paint;

    public RoundImageView(Context context) {
        super(context);
        initPaint();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        path = new Path();
        // With the default fill style and a white colour, each corner patch is painted as a solid
        // white area.
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }


    @Override
    public void draw(Canvas canvas) {
        // The image is drawn first and the corners after it, so the white patches lie on top of
        // the image pixels.
        super.draw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
    }

    // 画左上角
    private void drawTopLeftCorner(Canvas canvas) {
        // The path is shared by all four corner methods, so without this reset the previous
        // corner's outline would be drawn again.
        path.reset();
        path.moveTo(0, cornerOffset);
        path.lineTo(0, 0);
        path.lineTo(cornerOffset, 0);
        RectF rectF = new RectF(0, 0, cornerSize, cornerSize);
        // In the oval from (0,0) to (2r,2r), -90 is its top point (r,0). Sweeping -90
        // counterclockwise ends at its left point (0,r), and close() then joins back to the start.
        path.arcTo(rectF, -90, -90);
        path.close();
        canvas.drawPath(path, paint);
    }

    // 画右上角
    private void drawTopRightCorner(Canvas canvas) {

        path.reset();
        path.moveTo(getWidth(), cornerOffset);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerOffset, 0);
        RectF rectF = new RectF(getWidth() - cornerSize, 0, getWidth(), cornerSize);
        // With r = 10 and width 100, the oval spans x from 80 to 100, and the arc runs clockwise
        // from its top (90,0) to its right point (100,10).
        path.arcTo(rectF, -90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    // 画左下角
    private void drawBottomLeftCorner(Canvas canvas) {

        path.reset();
        path.moveTo(0, getHeight() - cornerOffset);
        path.lineTo(0, getHeight());
        path.lineTo(cornerOffset, getHeight());
        RectF rectF = new RectF(0, getHeight() - cornerSize, cornerSize, getHeight());
        path.arcTo(rectF, 90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }

    // 画右下角
    private void drawBottomRightCorner(Canvas canvas) {

        path.reset();
        path.moveTo(getWidth() - cornerOffset, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerOffset);
        RectF rectF = new RectF(getWidth() - cornerSize, getHeight() - cornerSize, getWidth(), getHeight());
        path.arcTo(rectF, 0, 90);
        path.close();
        canvas.drawPath(path, paint);
    }
}
