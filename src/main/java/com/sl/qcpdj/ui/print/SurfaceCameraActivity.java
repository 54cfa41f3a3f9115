/*
 * Camera screen that takes a photo, rotates and mirrors it, stamps a watermark with the user name,
 * coordinates and address, saves it as a JPEG, and hands back the file path. Tapping the shutter
 * calls takePicture. The picture callback restarts the preview and starts a PhotoTask, which
 * decodes, transforms, watermarks and saves the image off the UI thread. It then shows a thumbnail
 * and opens ShowPrintImageActivity with request code 100. When that screen answers RESULT_OK, this
 * activity returns the path as "picUrl". The address comes from the intent, or else from an
 * asynchronous reverse-geocode lookup of the last known location.
 */
package com.sl.qcpdj.ui.print;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.bean.BaiduAddressResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.CameraController;
import com.bumptech.glide.Glide;
import unnamed.LocationHelper;
import unnamed.PhotoFileUtil;
import unnamed.CacheStore;
import unnamed.WatermarkUtil;

public class SurfaceCameraActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView toolbarTitleView;
    private RelativeLayout toolbarBack;
    private ImageView switchCameraView;
    private ImageView pictureView;
    private ImageView takePictureView;

    private CameraSurfaceView cameraView;
    private CameraController cameraProxy;
    private RelativeLayout relativeTakeLayout;
    private int screenWidth;
    private int screenHeight;
    /**
     * Set when height divided by width, in integer division, is at least 2, and used to enlarge
     * the shutter area.
     */
    private boolean tallScreen;

    private Context context = MyApplication.getContext();

    private double longitude;
    private double latitude;

    /**
     * Replaced by saveBitmap on each capture on the background thread, and read by onResume, the
     * thumbnail click and onActivityResult.
     */
    private File photoFile;

    private final String[] idProjection = new String[]{MediaStore.Images.ImageColumns._ID};
    /**
     * address
     */

    private String address;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surface_camera);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            // Integer division: 1080x2160 gives 2 and counts as tall, while 1080x2159 gives 1 and
            // does not.
            if (screenHeight / screenWidth >= 2) {
                tallScreen = true;
            }
        }


        address = getIntent().getStringExtra("address");

        // Without an address from the caller, coordinates and address come from the last known
        // location. Otherwise the caller's "lat" and "lon" are used, defaulting to 0.
        if (TextUtils.isEmpty(address)) {
            LocationHelper locationHelper = LocationHelper.getInstance(AppUtils.getContext());
            updateLocation(locationHelper.getLastLocation());
        } else {
            latitude = getIntent().getDoubleExtra("lat", 0);
            longitude = getIntent().getDoubleExtra("lon", 0);
        }
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the thumbnail from the saved file when returning to this screen.
        if (photoFile != null && photoFile.exists()) {

            Glide.with(this).load(photoFile.getAbsolutePath()).into(pictureView);
        }


    }


    private void initViews() {
        toolbarBack = (RelativeLayout) findViewById(R.id.toolbar_back);
        toolbarBack.setOnClickListener(this);

        toolbarTitleView = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitleView.setText("拍照");

        switchCameraView = (ImageView) findViewById(R.id.toolbar_switch_iv);
        switchCameraView.setOnClickListener(this);

        takePictureView = (ImageView) findViewById(R.id.take_picture_iv);
        takePictureView.setOnClickListener(this);

        pictureView = (ImageView) findViewById(R.id.picture_iv);
        pictureView.setOnClickListener(this);

        cameraView = (CameraSurfaceView) findViewById(R.id.camera_view);

        cameraProxy = cameraView.getCameraProxy();

        relativeTakeLayout = (RelativeLayout) findViewById(R.id.relatake);


        if (tallScreen) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeTakeLayout.getLayoutParams();
            // Enlarges the bottom control area on tall screens: a 1080x2160 screen gives 1620 -
            // 1080 + 14 = 554 pixels.
            layoutParams.height = screenHeight * 3 / 4 - screenWidth + 14;
            relativeTakeLayout.setLayoutParams(layoutParams);
        }
        // On the first creation photoFile is still null, so the thumbnail starts hidden.
        if (photoFile != null && photoFile.exists()) {

            pictureView.setVisibility(View.VISIBLE);
        } else {

            pictureView.setVisibility(View.GONE);
        }


    }


    /**
     * A null location leaves the coordinates at 0 and the address null.
     */
    private void updateLocation(Location location) {
        if (location == null) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        // Reverse-geocodes the coordinates, sent as "latitude,longitude". The address arrives
        // later on the callback, so a photo watermarked before then uses whatever value address
        // holds at that moment.
        ApiRetrofit.getInstance()
                .getAddress("YOUR_BAIDU_AK",
                        "json", "bd09ll",
                        location.getLatitude() + "," + location.getLongitude(),
                        "1",
                        "YOUR_BAIDU_MCODE").enqueue(new Callback<BaiduAddressResult>() {
            @Override
            public void onResponse(Call<BaiduAddressResult> call, Response<BaiduAddressResult> response) {
                // Only a body with status 0 sets the formatted address; an empty body, another
                // status or a failure resets it to null.
                if (response.body() != null) {
                    BaiduAddressResult addressResult = response.body();
                    if (addressResult != null && addressResult.getStatus() == 0) {
                        address = addressResult.getResult().getFormatted_address();
                    } else {
                        address = null;

                    }
                } else {
                    address = null;
                }
            }

            @Override
            public void onFailure(Call<BaiduAddressResult> call, Throwable t) {
                address = null;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_switch_iv:
                if (AppUtils.isFastClick())
                    return;
                cameraProxy.switchCamera();
                // The preview is restarted on the same holder after switching cameras.
                cameraProxy.startPreview(cameraView.getHolder());

                break;
            case R.id.take_picture_iv:
                if (AppUtils.isFastClick())
                    return;
                // Removes the previous photo before capturing, since saveBitmap creates a new file
                // for each shot.
                if (photoFile != null && photoFile.exists()) {
                    photoFile.delete();
                }
                cameraProxy.takePicture(pictureCallback);
                break;
            case R.id.toolbar_back:
                if (AppUtils.isFastClick())
                    return;
                finish();
                break;
            case R.id.picture_iv:
                if (AppUtils.isFastClick())
                    return;
                // Dereferences photoFile, which relies on the thumbnail being visible only after a
                // photo has been saved.
                Intent intent = new Intent(this, ShowPrintImageActivity.class);
                intent.putExtra("url", photoFile.getAbsolutePath());
                intent.putExtra("title", "照片");
                intent.putExtra("back", "back");
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the viewer opened with request code 100 returns the path;
        // anything else keeps this screen open.
        if (resultCode != RESULT_OK || requestCode != 100) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("picUrl", photoFile.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The camera preview stops after a picture is taken, so it is restarted before the slower
     * processing begins.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Reset preview.
            cameraProxy.startPreview(cameraView.getHolder());

            new PhotoTask().execute(data);
        }
    };

    class PhotoTask extends AsyncTask<byte[], Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(byte[]... params) {
            return processPhoto(params);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onPhotoReady(bitmap);
        }

        /**
         * Reads the rotation and front-camera flag when processing runs, then returns the saved
         * file decoded again, so the result matches what was written to disk.
         */
        protected Bitmap processPhoto(byte[]... params) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(params[0], 0, params[0].length);
            int rotation = cameraProxy.getLatestRotation();
            boolean mirror = cameraProxy.isFrontCamera();
            bitmap = processBitmap(bitmap, rotation, mirror);
            saveBitmap(bitmap);
            return decodePhotoFile();
        }

        /**
         * Ignores the bitmap it receives and decodes the file once more for the thumbnail before
         * opening the viewer.
         */
        protected void onPhotoReady(Bitmap bitmap) {
            pictureView.setVisibility(View.VISIBLE);
            pictureView.setImageBitmap(decodePhotoFile());

            Intent intent = new Intent(SurfaceCameraActivity.this, ShowPrintImageActivity.class);
            intent.putExtra("url", photoFile.getAbsolutePath());
            intent.putExtra("title", "照片");
            intent.putExtra("back", "back");
            startActivityForResult(intent, 100);
        }
    }

    /**
     * A rotation of 0 skips the matrix entirely, including the mirroring, and only adds the
     * watermark. Otherwise the image is rotated first and then flipped horizontally when reverse
     * is set.
     */
    public Bitmap processBitmap(Bitmap bitmap, int rotation, boolean reverse) {

        if (rotation == 0) {
            return WatermarkUtil.addWatermark(bitmap, CacheStore.getInstance(this).getString("UserName", ""), latitude, longitude, address);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Mirror the image if front camera is used.
        if (reverse) {
            matrix.postScale(-1, 1);
        }
        Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, false);
        // createBitmap can return the same instance, so the source is recycled only when a new
        // bitmap was produced.
        if (bitmap != transformed) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
            bitmap = transformed;
        }
        return WatermarkUtil.addWatermark(bitmap, CacheStore.getInstance(this).getString("UserName", ""), latitude, longitude, address);
    }


    /**
     * Each save creates a fresh file and writes it as JPEG at quality 100. The bitmap is recycled
     * only when compression reports success.
     */
    private void saveBitmap(Bitmap bitmap) {
        photoFile = PhotoFileUtil.createPhotoFile(this);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(photoFile);
            boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            if (compress && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns null when the file cannot be opened.
     */
    private Bitmap decodePhotoFile() {
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeStream(new FileInputStream(photoFile.getAbsolutePath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bmp;
    }

}
