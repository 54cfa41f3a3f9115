/*
 * Runs a camera barcode scanner inside a fragment and routes each decoded code by the "type"
 * argument. Type 6 checks a code against the comma-joined "QRcode" preference and looks up new
 * codes on the server. If the bill's region is among the user's responsible areas, it saves the
 * registration to a stored list. Type 11 takes the first 18 characters as an application number,
 * fetches its details and stores them in preferences before opening ear selection. Type 12 and
 * every other type hand the raw code and the current location to a receive screen. Network
 * callbacks post numbered messages to messageHandler, and outcomes go back to a CollectionActivity
 * host through hostHandler message 1.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.CodeBean;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.InsureBean;
import com.sl.qcpdj.bean.TreatPlantBean;
import com.sl.qcpdj.ui.bingsichu.activity.CollectionActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ChioceEarActivity;
import com.sl.qcpdj.ui.shoujiche.activity.InsureListActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ManualActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReceiveMarkActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReceiveMarkManyActivity;
import com.sl.qcpdj.zxing.camera.CameraManager;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;
import com.sl.qcpdj.zxing.view.ViewfinderView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.Request;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.CaptureCallback;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.InactivityTimer;
import unnamed.PrefsHelper;
import com.google.zxing.Result;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, CaptureCallback {

    /**
     * Decoding handler; it exists only while the camera is open and is dropped in onPause.
     */
    private CaptureActivityHandler activityHandler;
    /**
     * Tracks whether the preview surface exists, so the camera opens from exactly one of onResume
     * or surfaceCreated.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private ViewfinderView viewfinderView;
    private Button cancelButton;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private int type, vehicleID;//进入拍照类型(11的时候为检疫接收)
    @BindView(R.id.tv_capture_tip)
    TextView tvCaptureTip;
    private String useId;//扫码得到的18位申请单编号
    private Handler hostHandler;//传 回activity的handler
    private InsureBean insureBean = new InsureBean();
    private CodeBean codeBean = new CodeBean();
    private String scanResult; //扫码结果
    private List<TreatPlantBean> treatPlantList = new ArrayList<>();
    /**
     * Created while the fragment is constructed, so it runs on that thread's looper. Message 0
     * checks the region, 2 stores the application details, and 3 reports back to the host.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The responsible areas are a comma-separated preference. Example: areas "a,b"
                    // and region "b" miss at i=0 and match at i=1, so the record is saved. Region
                    // "c" reaches the last index without a match and shows the toast.
                    String[] regionIds = PrefsHelper.getString("OuResponsibleArea", getActivity()).split(",");
                    for (int i = 0; i < regionIds.length; i++) { // 在责任区域内
                        Log.i("tag", regionIds[i] + "+========" + treatPlant.getData().getBill().getRegionid());
                        if (regionIds[i].equals(treatPlant.getData().getBill().getRegionid())) { //在管辖区域内则保存登记数据
                            // Reads the stored list, appends, then writes the whole list back, so
                            // the stored list grows by one each time.
                            treatPlantList = loadTreatPlants();
                            Log.i("tag", treatPlantList.toString());
                            treatPlantList.add(treatPlant);
                            saveTreatPlants(treatPlantList);
                            // Appends the code to the comma-joined history used for duplicate
                            // checks: empty becomes "A", then "A" becomes "A,B".
                            if (PrefsHelper.getString("QRcode", getActivity()) != null && PrefsHelper.getString("QRcode", getActivity()).length() > 0) {
                                PrefsHelper.putString("QRcode", PrefsHelper.getString("QRcode", getActivity()) + "," + scanResult, getActivity());
                            } else {
                                PrefsHelper.putString("QRcode", scanResult, getActivity());
                            }
                            hostHandler.sendEmptyMessage(1);
                            return;
                        } else if (i == regionIds.length - 1) {
                            Toast.makeText(getActivity(), "该单不在管辖区域内", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    break;
                case 1:
                    if (insureBean.getData().size() > 0) {
                        Intent intent1 = new Intent(getActivity(), InsureListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("InsureBean", insureBean);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                        getActivity().finish();
                    } else {
                        Intent intent = new Intent(getActivity(), ChioceEarActivity.class);
                        intent.putExtra("ID", "");
                        intent.putExtra("type", 102);
                        intent.putExtra("isCK", true);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    // These preference keys are read by later screens; codeBean was replaced by
                    // the server response before message 2 was sent.
                    PrefsHelper.putString("编号", codeBean.getData().getINSUSEID(), getActivity());
                    PrefsHelper.putString("保单号", codeBean.getData().getINSCODE(), getActivity());
                    PrefsHelper.putString("保单", codeBean.getData().getINSAPPLYID() + "", getActivity());
                    PrefsHelper.putString("联系人", codeBean.getData().getINSUSER(), getActivity());
                    PrefsHelper.putString("电话", codeBean.getData().getINSUSERTEL(), getActivity());
                    PrefsHelper.putString("投保畜种", codeBean.getData().getINSANIMALNAME(), getActivity());
                    PrefsHelper.putString("InsId", codeBean.getData().getINSID(), getActivity());
                    Intent intent = new Intent(getActivity(), ChioceEarActivity.class);
                    intent.putExtra("ID", "");
                    intent.putExtra("type", 102);
                    intent.putExtra("isCK", true);
                    startActivity(intent);
                    getActivity().finish();
                    break;
                case 3:
                    // Duplicate codes and failed lookups end here, and the host is notified
                    // through the same message 1 as a saved record.
                    hostHandler.sendEmptyMessage(1);
                    break;
            }
        }
    };

    private TreatPlantBean treatPlant = new TreatPlantBean();

    @Override
    public void finishWithResult(int requestCode, Intent data) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host leaves hostHandler unset.
        if (activity instanceof CollectionActivity) {
            hostHandler = ((CollectionActivity) activity).handler;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the root view's layout params come from the fragment
        // container.
        rootView = inflater.inflate(R.layout.camera_fragment, null);
        ButterKnife.bind(this, rootView);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            vehicleID = bundle.getInt("vehicleID");
        }
        Log.i("tag", type + "------type------");
        // The shared CameraManager must be initialised before CameraManager.get() is used by the
        // viewfinder below or by initCamera.
        CameraManager.init(getActivity());
        viewfinderView = (ViewfinderView) rootView.findViewById(R.id.viewfinder_view);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel_scan);
        manualButton = rootView.findViewById(R.id.camera_fragment_Manual_imgbtn);
        // Type 11 scans only label codes, so manual entry is hidden.
        if (type == 11) {
            tvCaptureTip.setText("请扫描标签二维码");
            manualButton.setVisibility(View.GONE);
        }
        viewfinderView.setCameraManager(CameraManager.get());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
        manualButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ManualActivity.class);
                // Only type 6 waits for a result; request code 100 returns through
                // onActivityResult with the typed code. lat and lon stay 0.0 until the locator
                // calls back, so early clicks send "0.0".
                if (type == 6) {
                    intent.putExtra("type", 100);
                    intent.putExtra("lat", "" + lat);
                    intent.putExtra("lon", "" + lon);
                    startActivityForResult(intent, 100);
                } else {
                    intent.putExtra("type", 101);
                    intent.putExtra("lat", "" + lat);
                    intent.putExtra("lon", "" + lon);
                    startActivity(intent);
                }

            }
        });
        // Location arrives asynchronously into lat, lon and receiveAddress; the scan paths read
        // whatever values are set when they run.
        AddressLocator.locateWithRetry(getActivity(), this::setLocation);
        return rootView;
    }

    private void setLocation(double lat, double lon, String receiveAddress) {
        this.lat = lat;
        this.lon = lon;
        this.receiveAddress = receiveAddress;
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) rootView.findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Passed as null to the decode handler created in initCamera.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn off the beep for this resume; vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
        cancelButton.setOnClickListener(new View.OnClickListener() {// 取消
            @Override
            public void onClick(View v) {
            }
        });
        // Each resume clears these stored selections, so later screens start without earlier ear
        // numbers or lists.
        PrefsHelper.remove("编号", getActivity());
        PrefsHelper.remove("earnumList", getActivity());
        PrefsHelper.putList("chulan", null, getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activityHandler != null) {
            // Stops decoding before closeDriver releases the camera; nulling the handler lets
            // initCamera build a new one on the next resume.
            activityHandler.quitSynchronously();
            activityHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        if (inactivityTimer != null)
            inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void handleDecodeResult(Result scanResult, Bitmap barcode) {
        // Resets the inactivity timer on each decode.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = scanResult.getText();
        // An empty decoded text only shows a toast; nothing is routed.
        if (resultString.equals("")) {
            Toast.makeText(getActivity(), "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            handleScanResult(resultString);
        }
    }

    @Override
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intentszf = new Intent(Intent.ACTION_VIEW, uri);
        // Marks the opened viewer activity so it is cleared when the task is reset.
        intentszf.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivity(intentszf);
    }

    public void handleScanResult(String rawResult) {
        Log.i("tag", rawResult);
        if (type == 6) {
            scanResult = rawResult;
            // Duplicate check: each stored code is compared in turn. A match shows a toast, sends
            // message 3 and stops. The lookup runs only once the last entry has been passed
            // without a match. With history "A,B", scanning "C" misses at i=0 and looks it up at
            // i=1.
            if (PrefsHelper.getString("QRcode", getActivity()) != null && PrefsHelper.getString("QRcode", getActivity()).length() > 0) {
                List list = Arrays.asList(PrefsHelper.getString("QRcode", getActivity()).split(","));
                for (int i = 0; i < list.size(); i++) {
                    if (rawResult.equals(list.get(i))) {
                        Toast.makeText(getActivity(), "已添加过此单", Toast.LENGTH_SHORT).show();
                        messageHandler.sendEmptyMessage(3);
                        break;
                    } else if (i == list.size() - 1) {
                        searchRegistration(rawResult);
                    }
                }
            } else {
                searchRegistration(rawResult);
            }
        }  else if (type == 11) {
            // Codes shorter than 18 characters are rejected with a dialog; longer codes keep only
            // their first 18 characters.
            if (rawResult.length() >= 18) {
                useId = rawResult.substring(0, 18);
                Map<String, String> map = new HashMap<>();
                // Both server calls send the stored "时间" preference as the code parameter together
                // with the scanned value.
                map.put("code", PrefsHelper.getString("时间", getActivity()));
                map.put("useid", useId);
                Log.i("tag", map.toString());
                HttpClient.get(Url.getBaseUrl() + "api/Jydj/ApplyDetails", map, new HttpClient.ResponseCallback() {
                    @Override
                    public void onSuccess(String body) throws Exception {
                        Log.i("SL", body);
                        Gson gson = new Gson();
                        CodeBean codeBean = gson.fromJson(body, CodeBean.class);
                        // Stores the parsed response in the field because message 2 reads it from
                        // there.
                        CaptureFragment.this.codeBean = codeBean;
                        if (codeBean.isIsError()) {
                            showDialog(codeBean.getMessage());
                        } else {
                            messageHandler.sendEmptyMessage(2);
                        }
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        showDialog("扫码未识别，请重新扫描");
                    }
                });
            } else {
                showDialog("扫码未识别，请重新扫描");
            }
        } else if (type == 12) {
            Intent intent = new Intent(getActivity(), ReceiveMarkManyActivity.class);
            intent.putExtra("result", rawResult);
            intent.putExtra("lat", "" + lat);
            intent.putExtra("lon", "" + lon);
            intent.putExtra("receiveAddress", receiveAddress);
            intent.putExtra("vehicleID", vehicleID);
            startActivity(intent);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), ReceiveMarkActivity.class);
            intent.putExtra("result", rawResult);
            intent.putExtra("lat", "" + lat);
            intent.putExtra("lon", "" + lon);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private View rootView;
    private RadioButton manualButton;
    private String receiveAddress;
    private double lat, lon;

    /**
     * Looks up a registration by code and stores it in treatPlant. The outcome goes to
     * messageHandler as 0 when found or 3 on a server error or a failed request.
     */
    public void searchRegistration(String rawResult) {//扫码调 接口
        // The loading dialog is dismissed in both the success and failure callbacks.
        DialogHelper.showDefaultLoading(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("code", PrefsHelper.getString("时间", getActivity()));
        map.put("QRcode", rawResult);
        Log.i("tag", map.toString());
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetRegiste", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) throws Exception {
                Log.i("tag", body);
                DialogHelper.dismissProgress(getActivity());
                Gson gson = new Gson();
                // treatPlant is replaced before message 0 is sent, because case 0 reads its region
                // id.
                treatPlant = gson.fromJson(body, TreatPlantBean.class);
                if (treatPlant.isIsError()) {
                    Toast.makeText(getActivity(), treatPlant.getMessage(), Toast.LENGTH_SHORT).show();
                    messageHandler.sendEmptyMessage(3);
                } else {
                    messageHandler.sendEmptyMessage(0);
                }
            }
            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(getActivity());
                Toast.makeText(getActivity(), "扫码未识别，请重新扫描", Toast.LENGTH_SHORT).show();
                messageHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * The parameter holds the message text, not a scan result.
     */
    private void showDialog(String rawResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        /** *构建自定义布局 */
        View dialogview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_nopermission, null);
        TextView tvmsg = dialogview.findViewById(R.id.tv_dialog_nopermisson_msg);
        tvmsg.setText(rawResult);
        /** *构建弹出框 */
        builder.setView(dialogview).setTitle(AppUtils.getStringRes(R.string.tips));
        builder.setPositiveButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming always closes the host activity, so an error ends this scan screen.
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();
        // The dialog cannot be dismissed by an outside touch, so the user must press confirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the manual-entry result from the type 6 button is handled; it goes through the same
        // duplicate check and lookup as a camera scan.
        if (requestCode == 100 && resultCode == 100) {
            scanResult = data.getStringExtra("result");
            if (PrefsHelper.getString("QRcode", getActivity()) != null && PrefsHelper.getString("QRcode", getActivity()).length() > 0) {
                List list = Arrays.asList(PrefsHelper.getString("QRcode", getActivity()).split(","));
                for (int i = 0; i < list.size(); i++) {
                    if (scanResult.equals(list.get(i))) {
                        Toast.makeText(getActivity(), "已添加过此单", Toast.LENGTH_SHORT).show();
                        messageHandler.sendEmptyMessage(3);
                        break;
                    } else if (i == list.size() - 1) {
                        searchRegistration(scanResult);
                    }
                }
            } else {
                searchRegistration(scanResult);
            }
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // An open failure returns silently with no decode handler, so nothing is scanned until
            // the next successful init.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Keeps an existing handler instead of creating a second one.
        if (activityHandler == null) {
            activityHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice when onResume has already initialised it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume waits for surfaceCreated instead of opening the camera on a
        // dead surface.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public Handler getHandler() {
        // Returns null while paused, since onPause clears the handler.
        return activityHandler;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    private void initBeepSound() {
        // The player is built at most once; if the asset cannot be loaded it stays null and
        // playBeepAndVibrate skips the sound.
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = null;
            try {
                file = getActivity().getAssets().openFd("qrcode.mp3");
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Sets the beep to a tenth of full volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Vibration length in milliseconds for each successful decode.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * 读取已保存的登记数据
     */
    public List<TreatPlantBean> loadTreatPlants() {
        List<TreatPlantBean> msgRecordBeans = new ArrayList<TreatPlantBean>();
        // The preferences file name includes the stored "ID" value, so each ID keeps its own list.
        SharedPreferences sp = getActivity().getSharedPreferences("SP_ReceiveMarkBean_List" + PrefsHelper.getString("ID", getActivity()), Context.MODE_PRIVATE);
        String msgRecordBeanListString = sp.getString("TreatmentPlantActivity", "");
        if (msgRecordBeanListString != "") {
            Gson gson = new Gson();
            // The TypeToken keeps the element type, so Gson builds TreatPlantBean objects rather
            // than plain maps.
            Type typeOfT = new TypeToken<List<TreatPlantBean>>() {
            }.getType();
            msgRecordBeans = gson.fromJson(msgRecordBeanListString, typeOfT);
        }
        return msgRecordBeans;
    }

    /**
     * 保存登记数据
     */
    private void saveTreatPlants(List<TreatPlantBean> treatPlantBean) {
        SharedPreferences sp = getActivity().getSharedPreferences("SP_ReceiveMarkBean_List" + PrefsHelper.getString("ID", getActivity()), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Writes the whole list as one JSON string under the same key, replacing any earlier
        // value.
        String jsonList = gson.toJson(treatPlantBean);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("TreatmentPlantActivity", jsonList);
        // commit writes synchronously, so the list is saved before message 0 notifies the host.
        editor.commit();
    }

}
