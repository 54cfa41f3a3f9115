/*
 * Runs a camera scanner that reads 15-character earmark numbers, checks them with the server, and
 * then either hands off to another screen or collects them for a declaration. Frames flow in a
 * loop: autoFocusCallback installs a one-shot preview callback on each successful focus, and
 * onPreviewFrame passes that single frame to EarmarkReader. scanCallback then either stops the
 * preview and calls validateEarmarks or restarts focusing. Manual entry comes back through
 * onActivityResult into the same validation path. The selected tab decides what a successful
 * validation does, and earmarks collected on tab 1 stay in addedEarmarks until the OK button
 * merges them into the list stored under declarationGuid.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerEarmarkListBack;
import com.sl.qcpdj.base.BaseFragment;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.request.ValidEarmarkRequest;
import com.sl.qcpdj.bean.result.GetEarmarkListResult;
import com.sl.qcpdj.util.BeepManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.EarmarkReader;
import unnamed.LogUtil;

public class AddDistributeSingleFragment extends BaseFragment
        implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * checkPermissions requests all seven together, but it checks only camera, write-storage and
     * fine-location before asking.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    @BindView(R.id.btn_distribute_input)
    ImageButton btnDistributeInput;
    @BindView(R.id.btn_distribute_flash)
    ImageButton btnDistributeFlash;
    @BindView(R.id.btn_distribute_ok)
    ImageButton btnDistributeOk;
    @BindView(R.id.tab_dis)
    TabLayout mTabLayout;
    @BindView(R.id.tv_total_distribute_add)
    TextView tvTotalDistributeAdd;
    private Camera camera;
    private int objId;
    private int objSSOUserId;
    private BeepManager beepManager;
    private SurfaceHolder surfaceHolder;
    @BindView(R.id.sv_distribute_add)
    SurfaceView sv;
    private String declarationGuid;
    private String declarationAndFarmerGuid;
    private String countyCode;
    /**
     * Set true once startCameraPreview has run and again whenever a validation result restarts
     * scanning. Cleared when a 15-character scan stops the preview. onResume branches on it.
     */
    private boolean scanPaused = false;
    private boolean flashOn = false;
    /**
     * Earmarks accepted during this screen's session; they are persisted only when OK is pressed.
     */
    private List<DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean> addedEarmarks = new ArrayList<>();
    /**
     * Earmarks already stored for this declaration, loaded in initData. They are checked together
     * with addedEarmarks for duplicates and are the base list written back on OK.
     */
    private List<DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean> existingEarmarks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // BaseFragment supplies the inflated layout. Binding afterwards fills the @BindView fields
        // through AddDistributeSingleFragment_ViewBinding.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_distribute_add_single;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the flag is still false the camera is opened here, and surfaceCreated later
        // attaches it to the preview. If opening fails, the user is alerted and the host activity
        // is closed.
        if (!scanPaused) {
            if (camera != null) {
                camera.startPreview();
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
                if (beepManager == null)
                    beepManager = new BeepManager(getActivity());
            } else {
                try {
                    camera = Camera.open(0);
                } catch (Exception e) {
                    AppUtils.showAlert("相机权限未打开或相机被占用");
                    getActivity().finish();
                }
            }
        } else {
            // surfaceDestroyed removed this callback, so it is added again; surfaceCreated then
            // restarts the preview on the recreated surface.
            surfaceHolder = sv.getHolder();
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the camera is released and nulled on every pause, callbacks that still fire
        // afterwards must cope with a null camera.
        if (camera != null) {
            camera.cancelAutoFocus();
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (beepManager != null) {
            Log.e(tag, "releaseCamera: beepManager release");
            beepManager.release();
            beepManager = null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        checkPermissions();
    }

    @Override
    public void initData() {
        super.initData();
        surfaceHolder = sv.getHolder();
        surfaceHolder.addCallback(this);

        beepManager = new BeepManager(getActivity());
        // "id" is the declaration guid; it also keys the stored earmark list in preferenceStore.
        declarationGuid = getArguments().getString("id");
        objSSOUserId = getArguments().getInt("ObjSSOUserID");
        objId = getArguments().getInt("ObjID");
        declarationAndFarmerGuid = getArguments().getString("DeclarationAndFarmerGuid");
        countyCode = getArguments().getString("CountyCode");

        // Tab position 0 forwards a validated earmark to AllEarmarkActivity; position 1 collects
        // earmarks on this screen (see validateEarmarks).
        mTabLayout.addTab(mTabLayout.newTab().setText("批量戴标"));
        mTabLayout.addTab(mTabLayout.newTab().setText("逐一戴标"));

        // Reads the same preferenceStore key that onOkClick writes, so reopening the screen for
        // the same declaration sees earmarks saved earlier.
        existingEarmarks.addAll(preferenceStore.getList(declarationGuid, DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean.class));
    }

    @Override
    public void initListener() {
        super.initListener();
        btnDistributeInput.setOnClickListener(this::onInputClick);
        btnDistributeFlash.setOnClickListener(this::onFlashClick);
        btnDistributeOk.setOnClickListener(this::onOkClick);
    }

    // 输入耳标号戴标
    private void onInputClick(View view) {
        // Ignored when AppUtils.isFastClick reports a rapid repeat tap.
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent(getActivity(), InputEarMarkActivity.class);
            // onActivityResult matches request code 1 and also expects result code 2.
            startActivityForResult(intent, 1);
        }
    }

    private void onFlashClick(View view) {
        if (!AppUtils.isFastClick()) {
            setFlashlight(!flashOn);
        }
    }

    private void onOkClick(View view) {
        if (!AppUtils.isFastClick()) {
            // If nothing was added, nothing is written and the screen simply closes.
            if (!addedEarmarks.isEmpty()) {
                existingEarmarks.addAll(addedEarmarks);
                preferenceStore.putList(declarationGuid, existingEarmarks);
            }
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty "earMark" extra takes priority. The comma-separated "earMarks" extra is used
        // only when "earMark" is empty.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            String oneEar = data.getStringExtra("earMark");
            if (!TextUtils.isEmpty(oneEar)) {
                validateEarmark(oneEar);
                return;
            }

            String manyEar = data.getStringExtra("earMarks");
            if (TextUtils.isEmpty(manyEar))
                return;

            // Switching to tab 1 makes the validation result be collected here instead of opening
            // AllEarmarkActivity.
            mTabLayout.getTabAt(1).select();

            // split drops trailing empty pieces, so "1,2," gives two earmarks. Each piece must
            // parse as a long, or parseLong throws NumberFormatException.
            List<String> earMarks = Arrays.asList(manyEar.split(","));
            if (!earMarks.isEmpty()) {
                List<Long> mList = new ArrayList<>();
                for (String s : earMarks) {
                    mList.add(Long.parseLong(s));
                }
                validateEarmarks(mList);
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Reached once per successful focus, because autoFocusCallback uses a one-shot callback.
        // The height is passed before the width. Any exception here closes the screen.
        if (camera != null) {
            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                EarmarkReader.readEarmark(data, size.height, size.width, scanCallback);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "扫描界面出现异常", Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCameraPreview();
    }

    private void startCameraPreview() {
        // If opening fails, camera stays null. getParameters below then throws, the second catch
        // does nothing, and the null check returns before any preview starts.
        try {
            if (camera == null)
                camera = Camera.open(0);
        } catch (Exception e) {
            Log.e("TAG", "surfaceCreated Exception: ", e);
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            camera.setPreviewDisplay(surfaceHolder);
            // Picks a preview size larger than 875x700 but below 1300x1000. Each accepted size
            // must exceed the previous pick in both dimensions, so the result depends on list
            // order. Example: [1024x768, 1280x960, 1920x1080] takes 1024x768, then 1280x960, and
            // rejects 1920x1080 for exceeding the bounds.
            int screenWidth = 875;
            int screenHeight = 700;
            int minWidth = screenWidth;
            int minHeight = screenHeight;
            List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
            // A list with only one size is not searched.
            if (previewSizeList.size() > 1) {
                for (int i = 0; i < previewSizeList.size(); i++) {
                    if (previewSizeList.get(i).width > minWidth && previewSizeList.get(i).height
                            > minHeight && previewSizeList.get(i).width < 1300 && previewSizeList.get(i).height < 1000) {
                        minWidth = previewSizeList.get(i).width;
                        minHeight = previewSizeList.get(i).height;
                    }
                }
            }

            // Applied only when some size beat the 875x700 start; otherwise the camera keeps its
            // default size and format.
            if (minWidth > screenWidth && minHeight > screenHeight) {
                parameters.setPreviewSize(minWidth, minHeight);
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            if (beepManager == null) {
                Log.e(tag, "releaseCamera: beepManager release");
                beepManager = new BeepManager(getActivity());
            }
            camera.setParameters(parameters);
            // Rotates only the on-screen preview by 90 degrees. The frame bytes delivered to
            // onPreviewFrame are not rotated by this call.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }

        // 相机无法打开或已被释放时不再启动预览
        if (camera == null) {
            return;
        }

        // Either branch starts autofocus, which drives the scan loop. Both leave scanPaused true,
        // so later resumes take the surface-callback path in onResume.
        camera.startPreview();
        if (!scanPaused) {
            camera.startPreview();
            camera.autoFocus(autoFocusCallback);
            scanPaused = true;
        } else {
            camera.autoFocus(autoFocusCallback);
        }
        scanPaused = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        holder.removeCallback(this);
    }

    /**
     * On success, exactly one upcoming frame goes to onPreviewFrame. On failure, focusing is
     * cancelled and retried at once, so the loop keeps running until a frame is taken.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                camera.setOneShotPreviewCallback(AddDistributeSingleFragment.this);
            } else {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * 扫描结果回调
     */
    EarmarkReader.ResultCallback scanCallback = new EarmarkReader.ResultCallback() {
        @Override
        public void onResult(String result, Bitmap bitmap) {
            // Serialises result handling with any other code that locks on the fragment.
            synchronized (AddDistributeSingleFragment.this) {
                vibrate3();
                // Only a result of 15 characters after trimming counts as an earmark. Anything
                // else restarts preview and focus for another try. Every result vibrates, whether
                // accepted or not.
                if (result.trim().length() == 15) {
                    if (flashOn) {
                        setFlashlight(false); // 关闭手电筒
                    }
                    if (beepManager != null) {
                        beepManager.playBeep(); // 播放音效
                    }
                    camera.cancelAutoFocus(); // 停止对焦
                    camera.stopPreview();
                    beepManager = new BeepManager(getActivity());
                    // With the flag false, a pause and resume during validation reopens the camera
                    // in onResume rather than re-adding the surface callback.
                    scanPaused = false;

                    validateEarmark(result.trim());
                } else if (camera != null) {
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    beepManager = new BeepManager(getActivity());
                    camera.autoFocus(autoFocusCallback);
                }
            }
        }

        @Override
        public void onNotFound() {
            // After onPause the camera is null, so these calls throw. The exception is swallowed,
            // which ends the loop.
            try {
                camera.cancelAutoFocus();
                camera.autoFocus(autoFocusCallback);
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Fifteen digits fit easily in a long, whose maximum has 19 digits. A non-numeric result makes
     * parseLong throw.
     */
    private void validateEarmark(String ear) {
        List<Long> mList = new ArrayList<>();
        mList.add(Long.parseLong(ear));
        validateEarmarks(mList);
    }

    private void validateEarmarks(List<Long> earmarks) {
        showLoading("耳标验证中..");

        // countyCode must be a decimal string, because Integer.valueOf throws on null or
        // non-numeric text. unifiedCode is sent as given in the arguments.
        ValidEarmarkRequest entity = new ValidEarmarkRequest(earmarks, getArguments().getString("unifiedCode"), Integer.valueOf(countyCode));
        Call<GetEarmarkListResult> call = ApiRetrofit.getInstance().getAPI().ValidEarmark(entity);

        LogUtil.infoWithTag(tag, new Gson().toJson(entity));

        // Retrofit on Android delivers both callbacks on the main thread, so the UI and camera are
        // touched directly inside them.
        call.enqueue(new Callback<GetEarmarkListResult>() {
            @Override
            public void onResponse(Call<GetEarmarkListResult> call, Response<GetEarmarkListResult> response) {
                LogUtil.infoWithTag(tag, "onResponse:" + new Gson().toJson(response.body()));
                hideLoading();
                // The fragment may have been detached while the request was in flight; in that
                // case the result is dropped.
                if (getActivity() == null) {
                    return;
                }

                if (response.body() != null) {
                    // A server-reported error shows the server's message and resumes scanning;
                    // nothing is added.
                    if (response.body().isIsError()) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(AppUtils.getStringRes(R.string.tips))
                                .setMessage(response.body().getMessage())
                                .setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> {
                                })
                                .create().show();

                        if (camera != null) {
                            scanPaused = true;
                            camera.startPreview();
                            camera.cancelAutoFocus();
                            camera.autoFocus(autoFocusCallback);
                        }

                        return;
                    }

                    // Tab 0 passes only the first earmark and the declaration context from the
                    // arguments, then closes this screen.
                    if (mTabLayout.getSelectedTabPosition() == 0) {
                        Intent intent = new Intent(getActivity(), AllEarmarkActivity.class);
                        intent.putExtra("earmark", String.valueOf(earmarks.get(0)));
                        intent.putExtra("id", declarationGuid);
                        intent.putExtra("CountyCode", countyCode);
                        intent.putExtra("ObjSSOUserID", objSSOUserId);
                        intent.putExtra("unifiedCode", getArguments().getString("unifiedCode"));
                        intent.putExtra("ObjID", objId);
                        intent.putExtra("DeclarationAndFarmerGuid", declarationAndFarmerGuid);
                        intent.putExtra("bindFarmObjID", getArguments().getInt("bindFarmObjID", 0));

                        getActivity().startActivity(intent);
                        getActivity().finish();
                    } else if (mTabLayout.getSelectedTabPosition() == 1) {
                        addScannedEarmarks(response.body().getData());
                    }
                } else {
                    // A missing body, as Retrofit gives for a non-2xx response, is reported as a
                    // network problem, and scanning resumes.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(AppUtils.getStringRes(R.string.tips))
                            .setMessage(AppUtils.getStringRes(R.string.need_check_net))
                            .setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> {
                            })
                            .create().show();

                    if (camera != null) {
                        scanPaused = true;
                        camera.startPreview();
                        camera.cancelAutoFocus();
                        camera.autoFocus(autoFocusCallback);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetEarmarkListResult> call, Throwable t) {
                LogUtil.infoWithTag("SL", "error:" + t.toString());
                hideLoading();
                // The dialog needs a live activity, but scanning resumes regardless whenever the
                // camera is still open.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(AppUtils.getStringRes(R.string.tips))
                            .setMessage(AppUtils.getStringRes(R.string.need_check_net) + t.toString())
                            .setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> {
                            })
                            .create().show();
                }

                if (camera != null) {
                    scanPaused = true;
                    camera.startPreview();
                    camera.cancelAutoFocus();
                    camera.autoFocus(autoFocusCallback);
                }
            }
        });
    }

    private void addScannedEarmarks(List<GetEarmarkListResult.DataEntity> data) {
        // This is all-or-nothing: one earmark already present rejects the whole response, and
        // nothing from it is added. Earmarks loaded from preferenceStore and those added in this
        // session are both checked.
        for (GetEarmarkListResult.DataEntity e : data) {
            if (isEarmarkAdded(e.getEarmark())) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(AppUtils.getStringRes(R.string.tips))
                        .setMessage(e.getEarmark() + "已经添加过该耳标")
                        .setNegativeButton(AppUtils.getStringRes(R.string.i_know_tips), (dialog, which) -> {
                        })
                        .create().show();
                return;
            }
        }

        new AlertDialog.Builder(getActivity())
                .setTitle(AppUtils.getStringRes(R.string.tips))
                .setMessage("添加成功")
                .setNegativeButton("完成", (dialog, which) -> {
                })
                .create().show();

        // Each returned entry becomes a new local record with ID 0. It is stamped with this
        // declaration and farmer guid, the "PersonID" preference (0 if absent) as creator and
        // updater, and the current time.
        for (GetEarmarkListResult.DataEntity e : data) {
            DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean model = new DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean();
            model.setDeclarationEarmarkID(0);
            model.setDeclarationGuid(declarationGuid);
            model.setDeclarationAndFarmerGuid(declarationAndFarmerGuid);
            model.setObjID(objId);
            model.setEarmark(String.valueOf(e.getEarmark()));
            model.setStatus(e.getStatus());
            model.setStatusRemarks("");
            model.setUpdatedBy(preferenceStore.getInt("PersonID", 0));
            model.setObjSSOUserID(objSSOUserId);
            model.setTimeCreated(DateUtils.getCurrentTime());
            model.setCreatedBy(preferenceStore.getInt("PersonID", 0));
            addedEarmarks.add(model);
        }

        // The count covers only this session's additions, not the earmarks loaded from storage.
        tvTotalDistributeAdd.setText("已成功扫描" + addedEarmarks.size() + "个耳标");

        if (camera != null) {
            scanPaused = true;
            camera.startPreview();
            camera.cancelAutoFocus();
            camera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * contains() compares with MyModelBean.equals. The probe sets only the farmer guid and the
     * earmark text, so any match depends on how that equals treats the other fields.
     */
    private boolean isEarmarkAdded(long earmark) {
        DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean model = new DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean();
        model.setDeclarationAndFarmerGuid(declarationAndFarmerGuid);
        model.setEarmark(String.valueOf(earmark));
        return existingEarmarks.contains(model) || addedEarmarks.contains(model);
    }

    public void checkPermissions() {
        // The full permission set is requested when any one of camera, write-storage or
        // fine-location is missing.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 1);
        }
    }

    public void setFlashlight(boolean on) {
        try {
            // With no camera, flashOn is forced false. If getting or setting parameters throws,
            // the exception is swallowed and flashOn keeps its old value, because it is updated
            // only after setParameters returns.
            if (camera == null) {
                flashOn = false;
                return;
            }
            Camera.Parameters cameraParameters = camera.getParameters();
            cameraParameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(cameraParameters);

            flashOn = on;
        } catch (Exception ignored) {
        }
    }

    // 立即振动300毫秒
    public void vibrate3() {
        // Pattern {0, 300} waits 0 ms and then vibrates for 300 ms. Repeat index -1 plays it once.
        long[] pattern = new long[]{(long) 0, 300};
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, -1);
    }
}
