/*
 * Hosts a camera preview on a SurfaceView, sizes itself to the preview's aspect ratio, and turns
 * touches into focus and zoom requests. The surface callback opens the camera when the surface is
 * created. On each size change it sets the aspect ratio from the preview size and then starts the
 * preview, and it releases the camera when the surface is destroyed. setAspectRatio stores the
 * ratio and requests a layout, which makes onMeasure shrink one side to fit. Single-pointer events
 * focus at the touched point, and two-finger moves zoom one step by comparing the current pinch
 * distance with the previous one.
 */
package com.sl.qcpdj.ui.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.CameraController;

public class CameraSurfaceView extends SurfaceView {

    private int aspectWidth = 0;
    private int aspectHeight = 0;

    /**
     * Built in init by casting the context to Activity, so the view must be inflated with an
     * Activity context.
     */
    private CameraController cameraProxy;
    /**
     * Distance between the first two pointers at the last pointer-down or move, used as the
     * baseline for the next zoom step.
     */
    private float pinchDistance;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            cameraProxy.openCamera();
        }


        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Surface sizes are in screen orientation, so a portrait surface gets the preview
            // dimensions swapped: a 1920x1080 preview on a 1080x2160 surface gives the ratio
            // 1080:1920.
            int previewWidth = cameraProxy.getPreviewWidth();
            int previewHeight = cameraProxy.getPreviewHeight();

            // Match the preview aspect ratio to the orientation of the surface.
            if (width > height) { // landscape
                setAspectRatio(previewWidth, previewHeight);
            } else { // portrait
                setAspectRatio(previewHeight, previewWidth);
            }

            // The ratio is set before the preview starts so the layout pass already uses the new
            // shape.
            cameraProxy.startPreview(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            cameraProxy.releaseCamera();
        }

    };

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @SuppressLint("NewApi")
    public CameraSurfaceView(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Register surface callback events.
        getHolder().addCallback(surfaceCallback);

        // Proxy all camera function calls.
        cameraProxy = new CameraController((Activity) context);
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be
     * measured based on the ratio calculated from the parameters. Note that the
     * actual sizes of parameters don't matter, that is, calling
     * setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public void setAspectRatio(int width, int height) {
        // Zero is accepted and means no ratio, which makes onMeasure keep the measured spec sizes.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        aspectWidth = width;
        aspectHeight = height;
        // Triggers onMeasure so the new ratio takes effect.
        requestLayout();
    }

    public CameraController getCameraProxy() {
        return cameraProxy;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == aspectWidth || 0 == aspectHeight) {
            setMeasuredDimension(originalWidth, originalHeight);
        } else {
            // Keeps the full width when the height that matches the ratio fits, otherwise keeps
            // the full height. With a 1080x2160 spec and ratio 1080:1920, 2160*1080/1920 = 1215
            // exceeds 1080, so the view becomes 1080x1920. Integer division truncates each result.
            if (originalWidth < originalHeight * aspectWidth / aspectHeight) {
                setMeasuredDimension(originalWidth, originalWidth * aspectHeight
                        / aspectWidth);
            } else {
                setMeasuredDimension(originalHeight * aspectWidth / aspectHeight,
                        originalHeight);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every single-pointer event, including moves and lifts, requests focus and is consumed
        // here.
        if (event.getPointerCount() == 1) {
            cameraProxy.focusOnPoint((int) event.getX(), (int) event.getY(), getWidth(), getHeight());
            return true;
        } else {
            // The mask drops the pointer index bits so the secondary pointer-down is recognised
            // for any finger.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    pinchDistance = getPinchDistance(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float distance = getPinchDistance(event);
                    // Each move event zooms at most one step in the direction the fingers moved,
                    // and an unchanged distance does nothing.
                    if (distance > pinchDistance) {
                        cameraProxy.handleZoom(true); // Zoom in.
                    } else if (distance < pinchDistance) {
                        cameraProxy.handleZoom(false); // Zoom out.
                    }
                    pinchDistance = distance;
                    break;
            }

            return super.onTouchEvent(event);
        }
    }

    /**
     * Straight-line distance between pointer 0 and pointer 1, reached only when the event has more
     * than one pointer.
     */
    private static float getPinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

}
