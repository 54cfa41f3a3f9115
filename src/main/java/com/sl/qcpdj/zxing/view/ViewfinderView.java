/*
 * Draws the scanning overlay and redraws it every ANIMATION_DELAY_MS. onDraw reads the framing
 * rectangle from the CameraManager given to setCameraManager and paints the mask, the border, the
 * corner brackets and a moving line. It then draws the possible result points collected since the
 * last draw and schedules the next redraw of the frame area. Points come in from the decode thread
 * through addPossibleResultPoint and are swapped out under the view's lock, so each point is drawn
 * once. Nothing is drawn before setCameraManager is called.
 */
package com.sl.qcpdj.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.sl.qcpdj.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: dims all but the framing square, marks its corners, runs a scan
 * line through it and shows the points the decoder found. The square comes from CameraManager.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY_MS = 30L;
    /**
     * Colours are ARGB; the mask is translucent black, so the preview stays visible around the
     * frame.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    private static final int CORNER_COLOR = 0xFF0EC3FF;
    private static final int POINT_COLOR = 0xC0FFFF00;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerLength;
    private final int cornerWidth;
    private CameraManager cameraManager;
    /**
     * -1 means not started; onDraw moves any value outside the frame back to frame.top.
     */
    private int scanLineTop = -1;
    /**
     * Guarded by this; onDraw replaces the list rather than clearing it.
     */
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Converted from dp: at density 3 the brackets are 60 px long and 12 px thick.
        cornerLength = (int) (20 * density);
        cornerWidth = (int) (4 * density);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * Back to the live view for the next code: drops the points found for the last one and starts
     * the scan line over.
     */
    public void clearResultBitmap() {
        synchronized (this) {
            possibleResultPoints.clear();
        }
        // -1 lies above any frame, so the next onDraw restarts the line at the top.
        scanLineTop = -1;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            possibleResultPoints.add(point);
            // Only the newest 20 points are kept; the oldest is dropped first.
            if (possibleResultPoints.size() > 20) {
                possibleResultPoints.remove(0);
            }
        }
        // postInvalidate rather than invalidate, because this is called from the decode thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();

        paint.setColor(MASK_COLOR);
        // Four strips cover everything around the frame; the +1 on bottom and right leaves the
        // frame's last row and column undimmed.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(FRAME_COLOR);
        // A 2 px border is drawn inside the frame's edges.
        canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
        canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
        canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
        canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);

        paint.setColor(CORNER_COLOR);
        // Each corner is two bars: one horizontal (cornerLength by cornerWidth) and one vertical
        // (cornerWidth by cornerLength).
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // The scan line moves 5 px a frame and starts over at the top.
        if (scanLineTop < frame.top || scanLineTop >= frame.bottom - 2) {
            scanLineTop = frame.top;
        }
        scanLineTop += 5;
        // Drawn with the corner colour still set on the paint, and inset by cornerWidth so it
        // stays between the brackets.
        canvas.drawRect(frame.left + cornerWidth, scanLineTop, frame.right - cornerWidth, scanLineTop + 2, paint);

        List<ResultPoint> points;
        // The list is swapped under the lock, so the decode thread keeps adding to a fresh list
        // while these points are drawn without the lock held.
        synchronized (this) {
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>();
        }
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        if (previewFrame != null && previewFrame.width() > 0 && previewFrame.height() > 0) {
            // Points are in framing-rectangle-in-preview coordinates; for example, a preview frame
            // 300 px wide shown 600 px wide gives a scale of 2, so x = 50 is drawn at frame.left +
            // 100.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            paint.setColor(POINT_COLOR);
            for (ResultPoint point : points) {
                canvas.drawCircle(frame.left + point.getX() * scaleX, frame.top + point.getY() * scaleY, 6.0f, paint);
            }
        }
        // Only the frame area is redrawn on the timer; the mask outside it does not change.
        postInvalidateDelayed(ANIMATION_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
