/*
 * Records finger strokes into a single Path that onDraw and getSignatureBitmap both draw with the
 * same round black paint. A down starts a new subpath and moves add smoothed curves. An up ends
 * the stroke, marks the pad signed and tells the listener, while clear resets the path and the
 * empty flag.
 */
package com.sl.qcpdj.view.sign.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger. The listener hears when a signature starts, when a stroke ends, and when the
 * pad is cleared; getSignatureBitmap gives the strokes on white.
 */
public class SignturePad extends View {

    public interface SignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private SignedListener listener;
    private boolean empty = true;
    private float lastX;
    private float lastY;

    public SignturePad(Context context) {
        this(context, null);
    }

    public SignturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width scales with density: 3 dp is 9 px on a density-3 screen.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(SignedListener listener) {
        this.listener = listener;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * The signature on a white background, the size of the pad.
     */
    public Bitmap getSignatureBitmap() {
        // Each side is at least 1 px because Bitmap.createBitmap rejects a zero size, as happens
        // before the pad is laid out.
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the stroke in the middle of a signature.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartSigning();
                }
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint between the last and current points, using the last point
                // as control, which smooths corners. Example: with last point (10,10) and current
                // point (20,30), the curve ends at (15,20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                empty = false;
                if (listener != null) {
                    listener.onSigned();
                }
                break;
            default:
                // Other actions, ACTION_CANCEL among them, are not consumed, do not mark the pad
                // signed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
