/*
 * Dims the whole view with a color and cuts soft-edged transparent holes over each highlight area.
 * init sets up one erasing paint and a software layer, and onDraw fills the canvas and then erases
 * each highlight's shape with that paint. The highlights and the color are read only at draw time.
 */
package com.app.hubert.library;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

public class GuideLayout extends RelativeLayout {
    private Paint paint;
    private int backgroundColor = 0xb2000000;
    private List<HighLight> highLights;

    public GuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GuideLayout(Context context) {
        this(context, null);
    }

    public GuideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // CLEAR mode makes each shape erase the layer's pixels to transparent rather than paint
        // them, which is what cuts the holes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setMaskFilter (new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));
        //使用BlurMaskFilter需要关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        setClickable(true);
        // ViewGroups skip onDraw by default, so without this the overlay would never be painted.
        setWillNotDraw(false);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        //绘制高亮区域
        if (highLights != null) {
            for (HighLight highLight : highLights) {
                RectF rectF = highLight.getRectF();
                // Any type other than the three listed draws a plain rectangle; CIRCLE centers on
                // the rectangle but uses the highlight's own radius.
                switch (highLight.getType()) {
                    case CIRCLE:
                        canvas.drawCircle(rectF.centerX(), rectF.centerY(), highLight.getRadius(), paint);
                        break;
                    case OVAL:
                        canvas.drawOval(rectF, paint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rectF, highLight.getRound(), highLight.getRound(), paint);
                        break;
                    default:
                        canvas.drawRect(rectF, paint);
                        break;
                }
            }
        }
    }

    public void setHighLights(List<HighLight> highLights) {
        this.highLights = highLights;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Stores the color without calling super or invalidate, so the new color shows on the next
        // draw.
        this.backgroundColor = backgroundColor;
    }
}
