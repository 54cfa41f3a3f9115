/*
 * Surface that holds the camera preview and drives autofocus. It asks CameraHelper to focus 800 ms
 * after construction, whenever SensorController reports movement, and wherever a touch is lifted.
 * focusAt and autoFocusCallback share the controller's focus lock, so a new focus starts only when
 * none is pending. Destroying the surface closes the camera.
 */
package com.sl.qcpdj.lengthMeasure;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sl.qcpdj.base.MyApplication;

import unnamed.CameraHelper;
import unnamed.SensorController;

public class CameraSurfaceView extends SurfaceView implements  SurfaceHolder.Callback {
    Context context;
    SurfaceHolder surfaceHolder;
    private int focusState = 0;


    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run before the constructor body, so handler and autoFocusCallback
        // already exist when this is posted.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Point focusPoint = new Point(MyApplication.screenWidth / 2, MyApplication.screenWidth / 2);
                focusAt(focusPoint);
            }
        }, 800);
        controller = SensorController.getInstance();
        controller.setOnMoveListener(new SensorController.OnMoveListener() {
            @Override
            public void onMove() {
                final Point focusPoint = new Point(MyApplication.screenWidth / 2, MyApplication.screenWidth / 2);
                Log.i("TAG", "传感器");
                focusAt(focusPoint);
            }
        });

        this.context = context;
        surfaceHolder = getHolder();
        surfaceHolder.setFixedSize(176, 155);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
    }
    /**
     * Called when a focus attempt ends, whether it succeeded or not. It releases the lock through
     * the handler so the next focusAt can run.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {

            Log.i("TAG", "boolean: "+success);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    controller.unlockFocus();
                }
            }, 0);
        }
    };
    private SensorController controller;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("TAG", "surfaceCreated...");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Log.i("TAG", "surfaceChanged...");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("TAG", "surfaceDestroyed...");
        CameraHelper.getInstance().closeCamera();
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP triggers focus. Returning true for every event keeps the view receiving
        // the gesture through to the up event.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                Log.i("TAG", "onTouchEvent: 离开  开始聚焦");
                Point point=new Point((int)event.getX(), (int)event.getY());
                focusAt(point);
                break;
        }
        return true;
    }
    private void focusAt(Point point){
        focusAt(point, false);
    }
    /**
     * Posts to the main-thread handler after 0 ms, or after 300 ms when delay is set. The lock is
     * taken only when autoFocus returns true, so a refused call leaves later attempts free to run.
     */
    public void focusAt(final Point point, boolean delay){
        long timer=0;
        if(delay){
            timer=300;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!controller.isFocusLocked()){
                    if (CameraHelper.getInstance().autoFocus(point, autoFocusCallback)) {
                        controller.lockFocus();
                    }
                }

            }
        }, timer);
    }
    /**
     * These start and stop only the sensor controller; the camera is opened and closed elsewhere
     * through CameraHelper.
     */
    public void startPreview(){
        controller.start();
    }

    public void stopPreview(){
        controller.stop();
    }
}
