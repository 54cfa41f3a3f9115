/*
 * Lets the user draw a signature, saves it as a JPEG file and hands the file path back to the
 * activity that launched this screen. launchForResult starts the screen. onCreate asks for
 * write-storage permission, inflates and binds the layout, and wires the pad and button listeners.
 * The pad's signing callbacks switch the save and clear buttons on and off. Save turns the pad's
 * bitmap into a file through saveBitmap, returns its path under the extra "bitmap" with
 * resultCode, and finishes; a failed write keeps the user on the page.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.view.sign.views.SignturePad;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppUtils;
import unnamed.StorageUtils;

/**
 * @description 签字发起类
 */

public class SignaActivity extends Activity {

    @BindView(R.id.tv_clear_at_huaban)
    TextView clear;
    @BindView(R.id.tv_save)
    TextView save;
    @BindView(R.id.view_huanban_view)
    View xian;
    //签名
    @BindView(R.id.handwriteview)
    SignturePad handWrite;
    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    /**
     * Passed to setResult on a successful save, so the caller's onActivityResult must compare
     * against this value and not RESULT_OK.
     */
    public static  int resultCode = 222222;
    /**
     * The single permission checked and requested by requestStoragePermission, under request code
     * 1.
     */
    private static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission prompt is asynchronous and does not block the screen; the answer arrives
        // in onRequestPermissionsResult.
        requestStoragePermission(this);
        setContentView(R.layout.signa_main);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // it must precede bindListeners and the title update, which would otherwise find the
        // fields null.
        ButterKnife.bind(this);
        bindListeners();
        setImmersiveUi();
        mTitle.setText("签字");
    }

    /**
     * On API levels up to HONEYCOMB neither branch runs and the default system bars stay; from
     * KITKAT on, sticky immersive mode hides both bars and lets a swipe show them only briefly.
     */
    protected void setImmersiveUi() {
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT))
            //设置状态栏和导航栏显示
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            //设置状态栏和导航栏隐藏，界面全屏显示,set the FullScreen Window
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The caller gets requestCode back in onActivityResult, together with resultCode and the
     * "bitmap" path extra when a signature was saved.
     */
    public static void launchForResult(Activity activity, int requestCode){
        Intent intent = new Intent(activity, SignaActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }


    /**
     * Reached through the debounced listener in SignaActivity_ViewBinding; leaving needs a
     * confirmation, and the neutral button only dismisses the dialog.
     */
    @OnClick({R.id.toolbar_back})
    public void onClick(View view){
        if (view.getId() == R.id.toolbar_back) {
            new AlertDialog.Builder(SignaActivity.this)
                    .setTitle(AppUtils.getStringRes(R.string.tips)).setMessage("当前页面未保存,返回将清除是否返回")
                    .setNegativeButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNeutralButton(AppUtils.getStringRes(R.string.noyes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();

        }
    }

    private void bindListeners() {
        handWrite.setOnSignedListener(new SignturePad.SignedListener() {
            @Override
            public void onStartSigning() {
                Toast.makeText(SignaActivity.this, "开始签名", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSigned() {
                // Save and clear are enabled only while the pad holds strokes. onClear
                // disables them again.
                save.setEnabled(true);
                clear.setEnabled(true);
            }

            @Override
            public void onClear() {
                save.setEnabled(false);
                clear.setEnabled(false);
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored whenever AppUtils.isFastClick returns true; only the else
                // branch opens the confirmation dialog.
                if (AppUtils.isFastClick()) {
                } else {
                    new AlertDialog.Builder(SignaActivity.this)
                            .setTitle(AppUtils.getStringRes(R.string.tips)).setMessage(AppUtils.getStringRes(R.string.can_clear)+"所有签名")
                            .setNegativeButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    handWrite.clear();
                                }
                            }).setNeutralButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show();

                }
            }
        });
        // Save runs only while onSigned has enabled the button, so the pad holds strokes when the
        // bitmap is taken.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                } else {
                    Bitmap result = handWrite.getSignatureBitmap();
                    String bitmapPath = saveBitmap(result);
                    // A null path means saveBitmap could not write the file; the toast explains
                    // this and the screen stays open so the signature is not lost.
                    if (bitmapPath == null) {
                        Toast.makeText(SignaActivity.this, "无法将图像写入内存卡中", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Bundle mBitmap = new Bundle();
                    mBitmap.putString("bitmap",bitmapPath);
                    // The path is added to the intent that launched this screen, and that same
                    // intent is returned as the result data.
                    Intent intent = getIntent();
                    intent.putExtras(mBitmap);
                    setResult(resultCode, intent);
                    finish();

                }
            }
        });
    }

    /**
     * bitmap转换成文件
     *
     * @param bitmap
     */
    public String saveBitmap(Bitmap bitmap) {
        // Returns the absolute path of the written JPEG, or null when opening or writing the file
        // throws IOException.
        BufferedOutputStream buff = null;
        // Files go in a "qcpdj365" subdirectory of the directory from StorageUtils. mkdirs also
        // creates missing parents.
        String dir = StorageUtils.getInstance().getDirectory(MyApplication.getContext(),"qcpdj365"+ File.separator);
        File filedir = new File(dir);
        if(!filedir.exists()){
            filedir.mkdirs();
        }
        //定义文件
        File image = new File(dir,System.currentTimeMillis()+".jpg");
        // The file name is the current time in milliseconds plus ".jpg", so each save normally
        // makes a new file and older signatures stay in the directory; JPEG quality 100 is the
        // highest setting.
        try {
            buff = new BufferedOutputStream(new FileOutputStream(image));
            //按照格式转换图片并写入输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,buff);
            buff.flush();
            buff.close();
        } catch (IOException e) {
            // No path is returned when the write fails; the partial file is removed.
            e.printStackTrace();
            image.delete();
            return null;
        }
        return image.getAbsolutePath();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches requestStoragePermission. A refusal only shows a toast; a later
        // save may then fail, and saveBitmap returns null.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "无法将图像写入内存卡中", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks if the app has permission to write to device storage
     */
    public static void requestStoragePermission(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A prompt appears only when the permission is missing, so a user who already granted it
        // is not asked again.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, storagePermissions, 1);
        }
    }

}
