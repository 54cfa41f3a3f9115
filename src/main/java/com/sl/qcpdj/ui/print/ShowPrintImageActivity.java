/*
 * Shows a photo loaded from a file path passed in the intent, under a title also taken from the
 * intent, and closes with RESULT_OK when the right toolbar text is tapped. initData uses the views
 * that ButterKnife binds in onCreate. The optional "back" extra only changes the toolbar label,
 * because the click listener is attached in every case.
 */
package com.sl.qcpdj.ui.print;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;

import java.io.File;

import unnamed.AppUtils;

public class ShowPrintImageActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.tool)
    FrameLayout tool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        // A missing file leaves the image empty, and any exception here, such as a null "url"
        // extra reaching new File, is swallowed.
        try {
            File file = new File(getIntent().getStringExtra("url"));
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("url"));
                img.setImageBitmap(bitmap);
            }
        } catch (Exception e) {

        }
        if (getIntent().getStringExtra("back") != null) {
            toolbarRight.setText(AppUtils.getStringRes(R.string.confirm));
        }


        // The listener is set even when no "back" extra gave the text a label.
        toolbarRight.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // Repeated rapid taps are ignored, so the result is set and the screen finished only once.
        if (AppUtils.isFastClick())
            return;
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        // Runs without a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_print_image;

    }


}
