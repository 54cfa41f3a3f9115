/*
 * Runs a full-screen signature capture screen that a caller opens through startSign and that
 * answers with result code 3333. On creation it asks for write-storage permission, switches to
 * full screen with hidden system bars, binds its views and hooks the signature pad's callbacks to
 * enable or disable the save and clear buttons. Saving renders the pad to a PNG under a SignData
 * folder, puts the file's absolute path under the "sign" extra of the launching intent and
 * finishes. The toolbar back button and the clear button each ask for confirmation first.
 */
package com.sl.qcpdj.ui.print;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.StorageUtils;

public class SignQcpdjActivity extends Activity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Permission set passed to requestStoragePermission with request code 1, the code that
     * onRequestPermissionsResult checks.
     */
    private static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.handwriteview)
    SignturePad handWrite;
    @BindView(R.id.tv_clear_at_huaban)
    TextView clear;
    @BindView(R.id.tv_save)
    TextView save;

    private List<String> savedSignPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request is asynchronous and does not hold up the rest of onCreate; a
        // denial only produces a toast in onRequestPermissionsResult, and saving still goes ahead,
        // failing later through saveSignature's null return if the write is refused.
        requestStoragePermission(this);


        /** 设置全屏 */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /** 设置透明状态栏 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //窗口标记 表示这个window负责绘制状态栏背景
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // setStatusBarColor takes effect here because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
            // added on the line above.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop there is no status bar color call, so translucent status and
            // navigation flags are set instead.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.signa_main);
        // Must follow setContentView so the lookups find the layout's views; hideSystemUi,
        // bindListeners and the title line all read the bound fields.
        ButterKnife.bind(this);
        hideSystemUi();
        bindListeners();
        toolbarTitle.setText("签名");

    }

    protected void hideSystemUi() {
        int android_version = Build.VERSION.SDK_INT;
        final View decorView = getWindow().getDecorView();
        // API 12 to 18 take the first branch, API 19 and above get sticky immersive mode where
        // bars swiped into view hide again on their own, and API 11 or below are left unchanged.
        if (android_version > Build.VERSION_CODES.HONEYCOMB &&
                android_version < Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.GONE);
        } else if (android_version >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * The name becomes the PNG file name in saveSignature, so reusing a name overwrites the
     * earlier file. The caller's onActivityResult sees request code 2222 and, after a save, result
     * code 3333 rather than RESULT_OK.
     */
    public static void startSign(Activity activity, String name) {
        Intent intent = new Intent(activity, SignQcpdjActivity.class);
        intent.putExtra("signname", name);
        activity.startActivityForResult(intent, 2222);
    }

    @OnClick({R.id.toolbar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // Leaving through the negative button finishes without setResult, so the caller
                // receives RESULT_CANCELED and the drawn strokes are dropped; the neutral button
                // only closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle(AppUtils.getStringRes(R.string.tips))
                        .setMessage("当前页面未保存,返回将清除是否返回")
                        .setNegativeButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                finish();
                            }
                        })
                        .setNeutralButton(AppUtils.getStringRes(R.string.noyes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })

                        .show();

                break;
        }
    }

    private void bindListeners()
    {
        // The pad's callbacks drive the button states: a finished stroke enables save and clear,
        // and a clear disables both.
        handWrite.setOnSignedListener(new SignturePad.SignedListener()
        {
            @Override
            public void onStartSigning()
            {
                Toast.makeText(SignQcpdjActivity.this, "开始签名", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSigned()
            {
                save.setEnabled(true);
                clear.setEnabled(true);
            }

            @Override
            public void onClear()
            {
                save.setEnabled(false);
                clear.setEnabled(false);
            }

        });

        clear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!AppUtils.isFastClick()) {
                    new AlertDialog.Builder(SignQcpdjActivity.this)
                            .setTitle(AppUtils.getStringRes(R.string.tips))
                            .setMessage(AppUtils.getStringRes(R.string.can_clear)+"所有签名")
                            .setNegativeButton(AppUtils.getStringRes(R.string.confirm), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    handWrite.clear();
                                }
                            })
                            .setNeutralButton(AppUtils.getStringRes(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            })

                            .show();
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(!AppUtils.isFastClick()){
                    // saveSignature returns null when the write failed; the screen then stays open.
                    // Otherwise the path is added to the result.
                    Bitmap signaturebit = handWrite.getSignatureBitmap();
                    String imagepath = saveSignature(signaturebit);
                    if (imagepath == null) {
                        Toast.makeText(SignQcpdjActivity.this, "无法将图像写入内存卡中", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Bundle bnd = new Bundle();
                    bnd.putString("sign", imagepath);
                    savedSignPaths.add(imagepath);
                    // The result rides on the launching intent, so besides "sign" it also carries
                    // the original "signname" extra back to the caller.
                    Intent intent = getIntent();
                    intent.putExtras(bnd);
                    // Callers must test for 3333 here, since RESULT_OK is never set by this
                    // screen.
                    setResult(3333, intent);
                    finish();
                }
            }
        });
    }



    /**
     * Builds the folder as the StorageUtils directory for "qcpdj/" plus "SignData/", creating it
     * when absent. The file is named after a non-empty "signname" extra, or else the current time
     * in milliseconds: name "abc" gives abc.png, no name at millis 123456 gives 123456.png. An
     * existing file of that name is truncated and overwritten. Returns the absolute path, or null
     * when opening or writing throws IOException, which the save listener turns into a toast.
     */
    public String saveSignature(Bitmap bitmap) {
        String imageFolderPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj" + File.separator) + "SignData" + File.separator;
        long currentTime = System.currentTimeMillis();
        File imageFolderDir = new File(imageFolderPath);
        if (!imageFolderDir.exists()) {
            imageFolderDir.mkdirs();
        }
        String imageFileName = currentTime + ".png";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("signname")))
        {
            imageFileName = getIntent().getStringExtra("signname") + ".png";
        }
        File imageFile= new File(imageFolderPath, imageFileName);

        try {
            BufferedOutputStream fileStream
                    = new BufferedOutputStream(new FileOutputStream(imageFile));
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
            fileStream.flush();
            fileStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return imageFile.getAbsolutePath();
    }




    /**
     * Only request code 1, the storage request, is handled. A grant needs no action; a denial, or
     * an empty result array from an interrupted request, shows the same toast the save path uses
     * on write failure.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "无法将图像写入内存卡中", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    public static void requestStoragePermission(Activity activity) {
        // Starts no request when the permission is already granted, so calling this on every
        // onCreate is harmless once granted.
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    storagePermissions,
                    1);
        }
    }



}
