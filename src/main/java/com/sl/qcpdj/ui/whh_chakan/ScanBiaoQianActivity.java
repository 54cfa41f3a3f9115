/*
 * Opens the back camera when the preview surface appears and feeds each preview frame to
 * TagCodeMaker until a label is read. The first result sets a flag that makes later frames be
 * skipped, and the server lookup then runs on the UI thread. A failed lookup clears the flag so
 * scanning resumes, while a successful one ends the screen with the filtered earmarks. The camera
 * is released when the surface goes away.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.content.Intent;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultEarmarkList;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;
import unnamed.TagCodeMaker;

/**
 * Scans the label of an earmark pack (camera frames read by TagCodeMaker), asks the server for the pack's
 * earmarks and returns those not yet recorded for the bill: result 81 with "earList", the earmarks comma-joined.
 * Extras: "number" (head count), "ID" (register id), "billCode", "list" (earmarks already recorded), "IsPay".
 */
public class ScanBiaoQianActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private RelativeLayout mReturn;
    private TextView mTitle;
    private TextView mHint;
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Set once a label is read and while its lookup is pending. Frames are ignored while it is
     * true, so one label gives one request.
     */
    private boolean reading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_biaoqian;
    }

    @Override
    public void initView() {
        mReturn = findView(R.id.toolbar_back);
        mTitle = findView(R.id.toolbar_title);
        mHint = findView(R.id.tv_hint_scan_biaoqian);
        surfaceView = findView(R.id.sv_scan_biaoqian);
    }

    @Override
    public void initData() {
        mTitle.setText("扫描标签");
        // The camera is opened from the surface callbacks, not here, because the preview needs a
        // ready surface.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void initListener() {
        setOnClick(mReturn);
    }

    @Override
    public void processOnclick(View v) {
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens camera 0. Any failure to open or start it only shows a message, and no preview
            // is started, so nothing is scanned.
            camera = Camera.open(0);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            DialogHelper.showErrorTip(this, AppUtils.getStringRes(R.string.msg_no_camera));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is removed before release so no frame reaches a released camera. The
            // camera is then set to null so a second call does nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (reading || data == null) {
            return;
        }
        // The arguments are the preview size and its quarters and halves: for a 640x480 preview
        // the values passed are 480, 640, 160, 120, 320 and 240.
        Camera.Size size = camera.getParameters().getPreviewSize();
        TagCodeMaker.buildCode(data, size.height, size.width, size.width / 4, size.height / 4, size.width / 2, size.height / 2,
                new TagCodeMaker.CodeCallback() {
                    @Override
                    public void onNoResult() {
                    }

                    @Override
                    public void onResult(String theCode) {
                        // Set before leaving this callback so the frames that follow are skipped
                        // while the lookup runs.
                        reading = true;
                        runOnUiThread(() -> loadPack(theCode));
                    }
                });
    }

    /** The pack's earmarks from the server; those already recorded for the bill are left out. */
    void loadPack(String label) {
        mHint.setText(label);
        DialogHelper.showDefaultLoading(this);
        // Sent with the stored "时间" pref, the scanned label and the register id from the "ID"
        // extra.
        CallManager.getBaseAPI().GetEarMarkListByEarMark(PrefsHelper.getString("时间", this), label, getIntent().getStringExtra("ID"))
                .enqueue(new Callback<ResultEarmarkList>() {
                    @Override
                    public void onResponse(Call<ResultEarmarkList> call, Response<ResultEarmarkList> response) {
                        DialogHelper.dismissProgress(ScanBiaoQianActivity.this);
                        ResultEarmarkList body = response.body();
                        // On a missing or error body the flag is cleared, so the next frame can
                        // retry the scan.
                        if (body == null || body.isIsError()) {
                            reading = false;
                            DialogHelper.showErrorTip(ScanBiaoQianActivity.this, body == null ? "无返回值！" : body.getMessage());
                            return;
                        }
                        List<String> recorded = getIntent().getStringArrayListExtra("list");
                        List<String> earmarks = new ArrayList<>();
                        for (ResultEarmarkList.DataBean bean : body.getData()) {
                            // Without a "list" extra every earmark is returned. With it, an
                            // earmark already recorded is dropped: for a pack of A1, A2 and A3
                            // with A2 recorded, the result is "A1,A3".
                            if (recorded == null || !recorded.contains(bean.getEarmarkNumber())) {
                                earmarks.add(bean.getEarmarkNumber());
                            }
                        }
                        Intent intent = new Intent();
                        // If every earmark is already recorded, the extra is an empty string and
                        // the result is still 81.
                        intent.putExtra("earList", TextUtils.join(",", earmarks));
                        setResult(81, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResultEarmarkList> call, Throwable t) {
                        // The flag is cleared on network failure too, so scanning resumes behind
                        // the error message.
                        reading = false;
                        DialogHelper.dismissProgress(ScanBiaoQianActivity.this);
                        DialogHelper.showErrorTip(ScanBiaoQianActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                    }
                });
    }
}
