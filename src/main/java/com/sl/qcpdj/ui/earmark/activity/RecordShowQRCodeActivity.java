/*
 * Shows a QR code for an id passed in by the launching screen. BaseActivity is expected to call
 * initView, initData and initListener in that order, so the views are looked up before initData
 * fills them. The bitmap is encoded from the "useid" intent extra, and the toolbar back button is
 * the only click handled.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.BaseActivity;

import unnamed.BitmapUtils;
import unnamed.HideKeyboardUtils;

public class RecordShowQRCodeActivity extends BaseActivity {
    private TextView toolbarTitle;
    private RelativeLayout toolbarBack;
    private ImageView qrCodeImage;


    @Override
    public void initView() {
        toolbarTitle=findViewById(R.id.toolbar_title);
        toolbarBack=findViewById(R.id.toolbar_back);
        qrCodeImage=findViewById(R.id.img_showQRCode);
    }

    @Override
    public void initData() {
        toolbarTitle.setText("二维码");
        Intent intent = getIntent();
        // The key "useid" must match the key the record adapters put into the launching intent.
        String qrCode = intent.getStringExtra("useid");
        Bitmap qrBitmap = null;
        try {
            qrBitmap = BitmapUtils.encodeQrCode(qrCode, BarcodeFormat.QR_CODE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if(qrBitmap!=null){
            qrCodeImage.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()){
            case R.id.toolbar_back:
                // Hides the soft keyboard before the screen closes.
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_showqrcode;
    }
}
