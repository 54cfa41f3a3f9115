/*
 * Draws a scanner viewfinder: a dimmed mask around a square frame, and inside the frame either a
 * frame bitmap or a white border with blue corner brackets and a moving scan line. getFramingRect
 * sizes the frame from the short side of the display and caches it. In the animated case each
 * onDraw moves the scan line down and asks for a redraw of the frame area 30 ms later, so the
 * animation keeps itself going.
 */
package com.sl.qcpdj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sl.qcpdj.R;

public final class ViewfinderView extends View {

    private static float density;
    private Paint paint;
    private Bitmap frameBitmap;
    private final int maskColor;
    private final int bitmapMaskColor;
    private final int alternateMaskColor;
    private int scanLineY;
    private int cornerLength;
    /**
     * Set on the first draw so the scan line is placed at the frame top only once, not on every
     * redraw.
     */
    boolean initialized;
    private WindowManager windowManager;
    private Rect framingRect;
    private int framingBottom;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskColor = 0x60000000;
        bitmapMaskColor = 0xB0000000;
        alternateMaskColor = 0xC0FFFF00;
        density = context.getResources().getDisplayMetrics().density;
        // 将dp转换成像素
        cornerLength = (int) (20 * density);
    }

    public Rect getFramingRect() {
        // Computed on the first call and reused afterwards. On a 1080 x 1920 display, 1080 * 3 / 4
        // = 810 is capped to 680, left = (1080 - 680) / 2 = 200 and top = (1920 - 680) * 2 / 7 =
        // 354, giving Rect(200, 354, 880, 1034).
        if (framingRect == null) {
            Point screenResolution = getScreenResolution();
            int width = screenResolution.x * 3 / 4;
            int height = screenResolution.x * 3 / 4;
            if (width == 540) {
                height = 540;
            }else if (width > 680) {
                width = 680;
            }
            if(height > 680){
                height = 680;
            }

            int left = (screenResolution.x - width) / 2;
            int top = (screenResolution.y - height) * 2 / 7;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    private Point getScreenResolution() {
        if (windowManager == null) {
            return null;
        }
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Swapping gives the same result in portrait and landscape.
        if (width < height) {
            int temp = width;
            width = height;
            height = temp;
        }
        // x 为短边，y 为长边
        return new Point(height, width);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            scanLineY = frame.top;
            framingBottom = frame.bottom;

        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int top = frame.top;
        int bottom = frame.bottom;
        int left = frame.left;
        int right = frame.right;

        // A darker mask is used while a frame bitmap is shown. The four rectangles cover
        // everything outside the frame, and the +1 leaves the frame's right and bottom edges
        // uncovered.
        paint.setColor((frameBitmap != null) ? bitmapMaskColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint); // top
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint); // left
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
                paint); // right
        canvas.drawRect(0, frame.bottom + 1, width, height, paint); // bottom

        if (frameBitmap != null) {
            paint.setAlpha(0xFF);
            canvas.drawBitmap(frameBitmap, left, top, paint);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, top, right + 1, top + 2, paint);//top
            canvas.drawRect(left, top + 2, left + 2, bottom - 1, paint);//left
            canvas.drawRect(right - 1, top, right + 1, bottom - 1, paint);//right
            canvas.drawRect(left, bottom - 1, right + 1, bottom + 1, paint);//bottom

            // 设置画笔颜色
            paint.setColor(0xFF0EC3FF);
            // Each corner is an L of two bars that starts 8 px outside the frame (the -10 + 2) and
            // runs cornerLength long. At density 3 the top-left horizontal bar spans left - 8 to
            // left + 52.
            paint.setAntiAlias(true);

            // left,top
            canvas.drawRect(left - 10 + 2, top - 10 + 2, left + cornerLength - 10 + 2, top + 2, paint);
            canvas.drawRect(left - 10 + 2, top - 10 + 2, left + 2, top + cornerLength - 10 + 2, paint);
            // right,top
            canvas.drawRect(right - cornerLength + 10 - 2, top - 10 + 2, right + 10 - 2, top + 2, paint);
            canvas.drawRect(right - 2, top - 10 + 2, right + 10 - 2, top + cornerLength - 10 + 2, paint);
            // left,bottom
            canvas.drawRect(left - 10 + 2, bottom - 2, left + cornerLength - 10 + 2, bottom + 10 - 2, paint);
            canvas.drawRect(left - 10 + 2, bottom - cornerLength + 10 - 2, left + 2, bottom + 10 - 2, paint);
            // right,bottom
            canvas.drawRect(right - cornerLength + 10 - 2, bottom - 2, right + 10 - 2, bottom + 10 - 2, paint);
            canvas.drawRect(right - 2, bottom - cornerLength + 10 - 2, right + 10 - 2, bottom + 10 - 2, paint);


            // 每次刷新界面，扫描线往下移动5像素
            scanLineY += 5;
            // With a 680 px frame the line wraps to the top after 136 steps, about 4 seconds at
            // one step per 30 ms redraw.
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }

            // 绘制扫描线
            Rect scanLine = new Rect();
            // The scan line bitmap is stretched into a band 18 px tall and as wide as the frame.
            scanLine.left = frame.left;
            scanLine.right = frame.right;
            scanLine.top = scanLineY;
            scanLine.bottom = scanLineY + 18;
            // 只刷新扫描框的内容，其他地方不刷新
            canvas.drawBitmap(((BitmapDrawable) (getResources().getDrawable(R.drawable.qr_scan_line))).getBitmap(),
                    null, scanLine, paint);
            // Only the frame area is redrawn. No redraw is scheduled while a frame bitmap is
            // shown.
            postInvalidateDelayed(30l, left, top, right, bottom);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
