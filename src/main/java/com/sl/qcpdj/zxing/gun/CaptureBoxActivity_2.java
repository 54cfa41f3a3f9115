package com.sl.qcpdj.zxing.gun;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.sl.qcpdj.zxing.camera.CameraManager;

import unnamed.TagCodeMaker;

/**
 * Second step of the phone-as-scanner flow for boxes: reads box labels with the box-label reader
 * (as the box screens do) instead of bar and QR codes, and sends each like CaptureActivity_2.
 */
public class CaptureBoxActivity_2 extends CaptureActivity_2 {

    private static final int FRAME = 1;

    @SuppressLint("HandlerLeak")
    private final Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int previewWidth = msg.arg1;
            int previewHeight = msg.arg2;
            TagCodeMaker.buildCode((byte[]) msg.obj, previewHeight, previewWidth,
                    previewWidth / 4, previewHeight / 4, previewWidth / 2, previewHeight / 2, codeCallback);
        }
    };

    private final TagCodeMaker.CodeCallback codeCallback = new TagCodeMaker.CodeCallback() {
        @Override
        public void onNoResult() {
            scanNext();
        }

        @Override
        public void onResult(String theCode) {
            sendCode(theCode);
        }
    };

    @Override
    protected void startScanning() {
        CameraManager.get().startPreview();
        scanNext();
    }

    @Override
    protected void scanNext() {
        CameraManager.get().requestPreviewFrame(frameHandler, FRAME);
    }
}
