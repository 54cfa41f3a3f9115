// Stand-in for the Baidu OCR SDK's camera screen (com.baidu.ocr.ui.camera): no device; its photo is the JPEG a test or the start feeds.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Extras: {@code outputFilePath} (where the photo goes) and {@code contentType}. The shutter button writes the JPEG
 * given to {@link #feedPicture(byte[])} there and returns RESULT_OK with {@code contentType}; with no picture, or when
 * the file cannot be written, the screen closes with RESULT_CANCELED.
 */
public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    private static volatile byte[] picture;

    /** Hook for tests and the start: the JPEG every later shot gives (null: the camera sees nothing). */
    public static void feedPicture(byte[] jpeg) {
        picture = jpeg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button shutter = new Button(this);
        shutter.setText("拍照");
        shutter.setOnClickListener(v -> shoot());
        setContentView(shutter);
    }

    private void shoot() {
        byte[] jpeg = picture;
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (jpeg == null || path == null) {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(jpeg);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent data = new Intent();
        data.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
        setResult(RESULT_OK, data);
        finish();
    }
}
