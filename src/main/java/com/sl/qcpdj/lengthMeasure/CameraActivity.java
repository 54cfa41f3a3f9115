/*
 * Full-screen measuring screen. It opens the camera through CameraHelper, frames a rectangle on
 * MaskView and takes a picture. It then posts the picture and the frame corners to a length
 * service and shows the returned length and weight. Control runs from a click to takePhoto and
 * CameraHelper, which reports back through the handler; a count click sends message 1 so
 * requestLength runs on that same handler. computeCenterRect and computePreviewPoint share
 * targetWidth, targetHeight and useLargeRect, so the frame shown on screen decides the crop
 * corners sent with the picture.
 */
package com.sl.qcpdj.lengthMeasure;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CameraHelper;
import unnamed.NumberUtil;
import unnamed.PhotoUtil;
import unnamed.PrefsHelper;

public class CameraActivity extends BaseActivity implements CameraHelper.Callback{

	private CameraSurfaceView surfaceView;
	private MaskView maskView;
	private LinearLayout countLayout, photographLayout, returnLayout,remakeLayout;
	private TextView resultText,earMarkText;
	private RelativeLayout cameraLayout;
	private Button lightButton,zoomButton;
	/**
	 * earMark comes from the "earmark" intent extra; bodyLength and weight are filled by
	 * handleResponse and handed back by finishWithResult.
	 */
	private String earMark,bodyLength,weight;
	/**
	 * Frame size in screen pixels, overwritten by every computeCenterRect or computePreviewPoint
	 * call.
	 */
	int targetWidth, targetHeight;
	/**
	 * Frame corners in saved-picture pixels, set by computePreviewPoint and sent as StartPoint and
	 * EndPoint.
	 */
	private int startX,endPointX,endPointY,startY;
	private ImageView countImage;
	/**
	 * True while the 0.8 by 0.5 frame is shown; toggleZoom flips it and resetMeasurement sets it
	 * back to true.
	 */
	private boolean isSmallRect = true;
	/**
	 * Set by computeCenterRect when called with width ratio 0.8, then read by takePhoto to pick
	 * the matching capture frame.
	 */
	private boolean useLargeRect=true;
	/**
	 * Stays -1 until initData reads the screen ratio, which setupSurface passes to startPreview.
	 */
	float pixelScale = -1;
	private Bitmap bitmap=null;
	/**
	 * Becomes true only after a successful response, and decides whether finishWithResult returns
	 * data.
	 */
	private boolean isMeasured=false;
	private ProgressDialog progressDialog;
	@Override
	public int getLayoutId() {
		//检查权限
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
			// The permission request is asynchronous, so the layout id is returned whether or not
			// permission has been granted yet.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
		}

		return R.layout.activity_camera;
	}


	@Override
	public void initView() {
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//请求Loading框
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);//点击返回，Dialog不消失
		progressDialog.setCanceledOnTouchOutside(false);//点击框外，Dialog不消失
		// 检测磁盘读写和网络操作
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads()
				.detectDiskWrites()
				.detectNetwork()
				.penaltyLog().build());		// 能打印出log
		surfaceView = (CameraSurfaceView) findView(R.id.csv_camera_surfaceview);
		maskView = (MaskView) findView(R.id.mv_camera_mask);
		countLayout=(LinearLayout)findView(R.id.ll_camera_count);
		photographLayout=(LinearLayout)findView(R.id.ll_camera_photograph);
		returnLayout=(LinearLayout)findView(R.id.ll_camera_return);
		resultText=(TextView)findView(R.id.tv_camera_result);
		cameraLayout=(RelativeLayout)findView(R.id.rl_camera);
		remakeLayout=(LinearLayout)findView(R.id.ll_camera_Remake);
		lightButton=(Button)findView(R.id.camera_btn_light);
		zoomButton=(Button)findView(R.id.camera_btn_big);
		earMarkText=(TextView)findView(R.id.tv_earMark_camera);
		countImage=(ImageView)findView(R.id.img_camera_count);
	}

	@Override
	public void initData() {
		pixelScale = NumberUtil.getScreenRatio(CameraActivity.this);
		earMark=getIntent().getStringExtra("earmark");
		earMarkText.setText(earMark);
		countImage.setImageResource(R.drawable.count_img);
		countLayout.setEnabled(true);
	}

	@Override
	public void initListener() {
		setOnClick(photographLayout);
		setOnClick(countLayout);
		setOnClick(returnLayout);
		setOnClick(remakeLayout);
		setOnClick(lightButton);
		setOnClick(zoomButton);
		// cameraLayout is visible only while a captured picture is on screen: the PICTURE_SAVED
		// case shows it and clearCapture hides it. The camera is opened only when it is hidden.
		if(cameraLayout.getVisibility()==View.GONE){
			startCameraDelayed();
		}
	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public void processOnclick(View v) {
		switch (v.getId()) {
			case R.id.camera_btn_light:
				//开启闪光灯
				CameraHelper.getInstance().toggleFlash();
				break;
			case R.id.camera_btn_big:
				//改变矩形
				toggleZoom();
				break;
			case R.id.ll_camera_count:
				// Shows the result line first, then defers the request through the handler as
				// message 1 so requestLength runs inside handleMessage.
				if(resultText.getVisibility()==View.GONE){
					resultText.setVisibility(View.VISIBLE);
				}
				resultText.setText("正在计算...");
				handler.sendEmptyMessage(1);
				break;
			case R.id.ll_camera_return:
				finishWithResult();
				break;
			// Hides the zoom, flash and ear mark controls while the picture is under review;
			// resetMeasurement shows them again.
			case R.id.ll_camera_photograph:
				takePhoto();
				zoomButton.setVisibility(View.GONE);
				lightButton.setVisibility(View.GONE);
				earMarkText.setVisibility(View.GONE);
				break;
			case R.id.ll_camera_Remake:
				//重新拍照
				resetMeasurement();
				break;
		}

	}

	/**
	 * Returns the screen to its pre-capture state. It hides the result, clears the mask's black
	 * background, re-enables counting and resets the zoom label, while clearCapture drops the
	 * picture and reopens the camera.
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private void resetMeasurement() {
		if(resultText.getVisibility()==View.VISIBLE){
			resultText.setVisibility(View.GONE);
		}
		maskView.setBackground(null);
		countImage.setImageResource(R.drawable.count_img);
		countLayout.setEnabled(true);
		clearCapture();
		isSmallRect=true;
		zoomButton.setText("缩小");
		zoomButton.setVisibility(View.VISIBLE);
		lightButton.setVisibility(View.VISIBLE);
		earMarkText.setVisibility(View.VISIBLE);
	}

	/**
	 * The camera is reopened only when a bitmap was held, so a call made with no capture just
	 * swaps the two layouts.
	 */
	private void clearCapture() {
		photographLayout.setVisibility(View.VISIBLE);
		cameraLayout.setVisibility(View.GONE);
		if (bitmap != null) {
			maskView.setImageBitmap(null);
			// The bitmap is detached from the mask before it is recycled, so the view never draws
			// a recycled bitmap.
			bitmap.recycle();
			bitmap=null;
			startCameraDelayed();
		}
	}

	/**
	 * Created as an activity field, so it runs on the main thread. It receives CameraHelper's
	 * capture messages and message 1 from the count button.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case CameraHelper.PICTURE_SAVED:
					// The photo is read back from PhotoUtil.photoPath; if the file is missing,
					// nothing on screen changes.
					File file = new File(PhotoUtil.photoPath);
					if (file.exists()){
						bitmap= BitmapFactory.decodeFile(PhotoUtil.photoPath);
						maskView.setBackgroundColor(Color.BLACK);
						maskView.setImageBitmap(bitmap);
						photographLayout.setVisibility(View.GONE);
						cameraLayout.setVisibility(View.VISIBLE);
					}
					break;
				case 1:
					requestLength();
					break;
				case CameraHelper.PICTURE_FAILED:
					Toast.makeText(CameraActivity.this, "图片保存失败,请检查SD卡内存", Toast.LENGTH_LONG).show();
					// When the save fails, the activity ends without setting a result.
					finish();
					break;
			}
		}
	};
	private void takePhoto() {
		// 拍照
		Point point=null;
		// useLargeRect reflects the last computeCenterRect call, so the capture frame uses the
		// same ratios as the frame on screen.
		if(useLargeRect){
			point=computePreviewPoint(0.8, 0.5);
		}else{
			point=computePreviewPoint(0.6, 0.3);
		}
		// Passes the frame size in picture pixels. computePreviewPoint has also stored the start
		// and end corners that the request sends later.
		CameraHelper.getInstance().takePicture(point.x, point.y, handler);
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("SL", "onStart: ");
		// surfaceView.startPreview only starts the sensor controller; the camera itself is opened
		// by startCameraDelayed.
		if (surfaceView != null) {
			surfaceView.startPreview();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("TAG", "onPause: ");
		if (surfaceView != null) {
			surfaceView.stopPreview();
		}
	}


	@Override
	public void onStop() {
		super.onStop();
		Log.i("TAG", "onStop: ");
		// 关闭摄像头
		CameraHelper.getInstance().closeCamera();
	}

	/**
	 * Opens the camera on a new thread after a 500 ms sleep. This activity is passed as the
	 * CameraHelper callback, whose setupSurface then starts the preview.
	 */
	private void startCameraDelayed() {
		// 延时后启动相机
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				CameraHelper.getInstance().openCamera(CameraActivity.this);
			}
		}).start();
	}

	// 初始化动作
	@Override
	public void setupSurface() {
		// Implements the CameraHelper callback: it starts the preview on this view's holder using
		// the screen ratio. It then draws the default 0.8 by 0.5 frame, which also sets
		// useLargeRect to true.
		SurfaceHolder surfaceHolder = surfaceView.getSurfaceHolder();
		CameraHelper.getInstance().startPreview(surfaceHolder, pixelScale);
		// 关联一些需要用到的控件和参数
		if (maskView != null) {
			Rect rect = computeCenterRect(0.8, 0.5);
			maskView.setCenterRect(rect);
		}

	}

	// 裁剪位置
	private Rect computeCenterRect(double wr, double hr) {
		// Builds a rect centred on the screen, taking wr of the screen width and hr of its height,
		// with the bottom cut by one sixth of the height. Example on a 1000 by 2000 screen with
		// 0.8 and 0.5: width 800, height 1000, left 100, top 500, right 900, bottom 500 + 1000 -
		// 166 = 1334.
		if (targetWidth != 0)
			targetWidth = 0;
		if (targetHeight != 0)
			targetHeight = 0;
		// 拿屏幕的 实际宽度和高度
		int wScreen = NumberUtil.getScreenSize(this).x;
		int hScreen = NumberUtil.getScreenSize(this).y;
		targetWidth = (int) (wScreen * wr);
		targetHeight = (int) (hScreen * hr);
		int x = wScreen / 2 - targetWidth / 2;
		int y = hScreen / 2 - targetHeight / 2;
		int r = x + targetWidth;
		int b = y + targetHeight-targetHeight/6;
		// Exact double comparison holds because callers pass only the literals 0.8 or 0.6.
		useLargeRect=(wr==0.8);
		return new Rect(x, y, r, b);
	}
	/**
	 * Scales the screen frame to saved-picture pixels per axis, centres it in the picture, stores
	 * the corners and returns the frame size. Example with a 1000 by 2000 screen, a 2000 by 4000
	 * picture, 0.8 and 0.5: the frame is 800 × 2.0 = 1600 by 1000 × 2.0 = 2000. Start is (200,
	 * 1000) and end is (1800, 3000 - 333 = 2667), so the end Y drops one sixth of the height, as
	 * computeCenterRect does.
	 */
	private Point computePreviewPoint(double wr, double hr){
		if (targetWidth != 0)
			targetWidth = 0;
		if (targetHeight != 0)
			targetHeight = 0;
		//拿屏幕的 实际宽度和高度
		int wScreen = NumberUtil.getScreenSize(this).x;
		int hScreen = NumberUtil.getScreenSize(this).y;
		int hSavePicture = CameraHelper.getInstance().getPictureSize().y;
		int wSavePicture = CameraHelper.getInstance().getPictureSize().x;
		targetWidth = (int) (wScreen * wr);
		targetHeight = (int) (hScreen * hr);
		int frameWidth = (int)(targetWidth * ((float)wSavePicture / (float)wScreen));
		int frameHeight = (int)(targetHeight * ((float)hSavePicture / (float)hScreen));
		startX=wSavePicture/2-frameWidth/2;
		startY=hSavePicture/2-frameHeight/2;
		endPointX=wSavePicture-startX;
		endPointY=(startY+frameHeight)-frameHeight/6;
		Log.i("SL", "wScreen:"+wScreen+",hScreen:"+hScreen+",hSavePicture:"+hSavePicture+",wSavePicture:"+wSavePicture);
		return new Point(frameWidth, frameHeight);
	}
	private void requestLength(){
		// Creates a new request queue on every call and queues a single POST on it.
		Volley.newRequestQueue(CameraActivity.this).add(buildLengthRequest());
	}

	@NonNull
	private StringRequest buildLengthRequest() {
		// Sent as form fields. The success listener hands the body to handleResponse, and any
		// Volley error only shows the timeout text.
		return new StringRequest(Request.Method.POST, "http://203.0.113.10:8060/api/PigLong/GetLength", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i("TAG", "onResponse: "+response);
				handleResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("TAG", "onErrorResponse: "+error.getMessage());
				resultText.setText("请求超时");
			}
		}){
			@Override
			public Map<String, String> getParams() throws AuthFailureError {
				Map<String,String> map=new HashMap<>();
				map.put("Coordinate",getIntent().getStringExtra("location"));
				map.put("Earmark",earMark);
				map.put("EndPoint",endPointX+","+endPointY);
				map.put("FileBytes","");
				map.put("StartPoint",startX+","+startY);
				map.put("Verification",PrefsHelper.getString("时间",CameraActivity.this));
				map.put("Telephone",PrefsHelper.getString("mobile",CameraActivity.this));
				map.put("FileBase",encodeBitmap(BitmapFactory.decodeFile(PhotoUtil.photoPath)));
				return map;
			}

			@Override
			public String getBodyContentType() {
				return "application/x-www-form-urlencoded";
			}
		};
	}

	/**
	 * Compresses to JPEG at quality 100 and returns Base64 in DEFAULT mode, which inserts line
	 * breaks into the text.
	 */
	public String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}
	/**
	 * IsSuccess is compared as the string "true". On success, the unit is appended to the length
	 * and weights are formatted with "#.00", so 52.5 becomes "52.50". The photo is then rewritten
	 * with a watermark of ear mark, location and length, and counting stays disabled until
	 * resetMeasurement. On failure, the ErrorManssage text is shown and counting stays enabled.
	 */
	private void handleResponse(String response){
		try {
			JSONObject jsonObject=new JSONObject(response);
			if(jsonObject.getString("IsSuccess").equals("true")){
				isMeasured=true;
				bodyLength=jsonObject.getString("BodyLength");
				String measureResult=jsonObject.getString("BodyLength")+"厘米";
				DecimalFormat df = new DecimalFormat("#.00");
				String beginWeight = df.format(Double.parseDouble(jsonObject.getString("BeginWeigth")));
				String endWeight = df.format(Double.parseDouble(jsonObject.getString("EndWeigth")));
				weight=df.format(Double.parseDouble(jsonObject.getString("Weigth")));
				String bottomText="\n参考体重:"+weight+"kg";
				resultText.setText(measureResult+bottomText);
				//保存长度到图片
				String imageText = jsonObject.getString("BodyLength")+"厘米";
				PhotoUtil.saveBitmap(PhotoUtil.drawWatermark(BitmapFactory.decodeFile(PhotoUtil.photoPath),earMark,getIntent().getStringExtra("location"),imageText));
				countImage.setImageResource(R.drawable.count_img_false);
				countLayout.setEnabled(false);
			}else{
				isMeasured=false;
				resultText.setText(jsonObject.getString("ErrorManssage"));
				countImage.setImageResource(R.drawable.count_img);
				countLayout.setEnabled(true);
			}

		} catch (JSONException e) {
			// A missing key or a malformed body ends here, leaving the result text as "正在计算...".
			e.printStackTrace();
		}
	}

	/**
	 * Switches the mask between the 0.8 by 0.5 and 0.6 by 0.3 frames, swapping the button text
	 * with each state.
	 */
	private void toggleZoom(){
		if (maskView != null) {
			Rect rect;
			if (isSmallRect) {
				rect = computeCenterRect(0.6, 0.3);
				isSmallRect = false;
				zoomButton.setText("放大");
			} else {
				rect = computeCenterRect(0.8, 0.5);
				isSmallRect = true;
				zoomButton.setText("缩小");
			}
			maskView.setCenterRect(rect);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through finishWithResult, and super.onKeyDown still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}
	private void finishWithResult(){
		// Result code 22, with length, weight and photo path, is set only after a successful
		// measurement; otherwise the activity just finishes.
		if(isMeasured){
			Intent intent = new Intent();
			intent.putExtra("length", bodyLength);
			intent.putExtra("weight",weight);
			intent.putExtra("imgPath",PhotoUtil.photoPath);
			setResult(22, intent);
			finish();
		}else{
			finish();
		}

	}


}
