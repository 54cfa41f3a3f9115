package com.sl.qcpdj.zxing.gun;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.ResultPublic;
import com.sl.qcpdj.zxing.ForTXMCaptureActivity;
import com.sl.qcpdj.zxing.decoding.CaptureActivityHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * Second step of the phone-as-scanner flow, one code at a time: each code read from the
 * packaging goes to the web page's input (Api/QRInput/Create) under the key of the page's QR code
 * that step one read ("result"); scanning goes on until Back.
 */
public class CaptureActivity_2 extends ForTXMCaptureActivity {

    @Override
    public void handleDecodeResult(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        sendCode(result.getText().trim());
    }

    /**
     * Posts one code to the page's input, then scans the next.
     */
    void sendCode(final String code) {
        Map<String, String> map = new HashMap<>();
        map.put("Code", PrefsHelper.getString("时间", this));
        map.put("Key", getIntent().getStringExtra("result"));
        map.put("Value", code);
        HttpClient.post(Url.getBaseUrl() + "Api/QRInput/Create", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) throws Exception {
                ResultPublic resultPublic = new Gson().fromJson(body, ResultPublic.class);
                Toast.makeText(CaptureActivity_2.this, resultPublic.isIsError() ? resultPublic.getMessage() : "已发送：" + code,
                        Toast.LENGTH_SHORT).show();
                scanNext();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Toast.makeText(CaptureActivity_2.this, AppUtils.getStringRes(R.string.need_check_net), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    protected void scanNext() {
        if (getHandler() != null) {
            getHandler().sendEmptyMessage(CaptureActivityHandler.RESTART_PREVIEW);
        }
    }
}
