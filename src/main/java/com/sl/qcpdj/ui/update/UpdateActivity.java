/*
 * Offers an app update in a centered window, then downloads, checks and hands the new APK to the
 * system installer. start passes the version, download url, a pipe-separated description and a
 * flag. A flag of "1" makes the update mandatory: the ignore button is hidden, touching outside
 * cannot dismiss the window, and the back key exits the process on a double press. Pressing update
 * starts a background thread that streams the file to storage and posts progress, failure or
 * completion messages to a handler on the main thread. On completion the archive must carry this
 * app's package name and signatures before the installer is launched.
 */
package com.sl.qcpdj.ui.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.MyApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CacheStore;
import unnamed.StorageUtils;

public class UpdateActivity extends Activity {
    /**
     * Created in showDownloadDialog, and dismissed by the handler once installation is handed off
     * or the download fails.
     */
    AlertDialog progressDialog;
    /**
     * Percentage label inside the progress dialog; it is set up together with progressDialog, so
     * handler message 0 needs that dialog to exist.
     */
    TextView pf;
    private String version;
    private String url;
    private String description;
    private String flag;
    @BindView(R.id.tv_update_content)
    ListView mListView;
    @BindView(R.id.bt_update)
    Button bt;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    private UpdateAdapter adapter;
    final int retryCount = 3;
    private int screenWidth, screenHeight;

    // 定义一个数组
    private static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Built with the no-argument constructor on the thread that creates the activity, so messages
     * from the download thread are handled on the main thread. Message 0 sets the percent text, 2
     * installs the finished file and then closes the dialog, and 3 closes the dialog if there is
     * one and shows a failure toast.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    pf.setText((String) msg.obj);
                    break;
                case 2:
                    File file = (File) msg.obj;
                    installApk(file);
                    progressDialog.dismiss();
                    break;
                case 3:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        initData();

        // 检测是否缺少权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    /**
     * The version becomes part of the APK file name and is checked for "Beta" on ignore.
     */
    public static void start(Context context, String version, String url, String des, String flag) {
        // Each value travels as a string extra under the same key that initData reads back.
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("version", version);
        intent.putExtra("url", url);
        intent.putExtra("description", des);
        intent.putExtra("flag", flag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initData() {
        version = getIntent().getStringExtra("version");
        url = getIntent().getStringExtra("url");
        description = getIntent().getStringExtra("description");
        Log.i("tag", description);
        flag = getIntent().getStringExtra("flag");
        Log.i("tag", "flag====" + flag);


        // flag==1：强制升级
        // 其他：可自由选择
        if (!flag.equals("1")) {
            setFinishOnTouchOutside(true);
            bt_cancel.setVisibility(View.VISIBLE);
            bt_cancel.setText("忽略");
        } else if (flag.equals("1")) {
            setFinishOnTouchOutside(false);
            //防止用户点弹窗外、点取消来关闭弹窗，以此达到强制升级的目的
            bt_cancel.setVisibility(View.GONE);
        } else {
            setFinishOnTouchOutside(true);
        }


        // Each '|'-separated part of the description becomes one list row; "fix A|fix B" gives two
        // rows.
        List<String> mlist = Arrays.asList(description.split("\\|"));
        Log.i("tag", mlist.size() + "=======");
        adapter = new UpdateAdapter(mlist, this);
        mListView.setAdapter(adapter);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isFastClick()) {
                    showDownloadDialog();
                }
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isFastClick()) {
                    // A version containing "Beta", for example "2.1Beta", is also saved under
                    // versionBeta; every ignore sets cancelUpApp to 1.
                    if (version.contains("Beta")) {   //测试版本
                        CacheStore.getInstance(UpdateActivity.this).put("versionBeta", version);
                    }
                    CacheStore.getInstance(UpdateActivity.this).put("cancelUpApp", 1);
                    finish();
                }
            }
        });
    }

    protected void showDownloadDialog() {
        // The ignore marker is reset to 0 first, even when the storage check below then closes the
        // screen.
        CacheStore.getInstance(this).put("cancelUpApp", 0);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //存储权限未授予
            AppUtils.showAlert("抱歉！您未获得访问设备文件的权限，不可下载App！请授权访问！");
            // Without storage permission nothing is downloaded, and the screen closes 1200 ms
            // after the alert.
            new Handler().postDelayed(this::closeActivity, 1200);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_pb, null);
            ProgressBar pb = v.findViewById(R.id.progressBarHorizontal);
            pf = v.findViewById(R.id.tv_pb);
            // The layout is set after show, and the window is made full width with 30 px of
            // padding on each side.
            progressDialog = builder.create();
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            Window window = progressDialog.getWindow();
            window.getDecorView().setPadding(30, 0, 30, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            progressDialog.setContentView(v);
            // The download runs off the main thread. If an exception escapes downloadApk or the 3
            // s sleep, the dialog is dismissed and message 3 is sent.
            new Thread() {
                public void run() {
                    try {
                        downloadApk(version, url, pb);
                        sleep(3000);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Message msg = new Message();
                        msg.what = 3;
                        handler.sendMessage(msg);
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    private void closeActivity() {
        finish();
    }


    /**
     * Returns the written file, or posts message 3 and returns null when external storage is not
     * mounted or any step of the transfer throws. The file is named QCP plus the version, so "2.1"
     * gives QCP2.1.apk in the qcpdj directory from StorageUtils, and an existing file of that name
     * is replaced. The response's content length sets the bar's maximum, and each read of up to
     * 4096 bytes adds to the progress.
     */
    public File downloadApk(String version, String url, ProgressBar pb) throws Exception {
        // 判断是否可以对SDcard进行操作
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //用HttpURLConnection打开一个网络链接
            try {
                URL url1 = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                conn.setConnectTimeout(5000);
                int fileSize = conn.getContentLength();//根据响应获取文件大小
                pb.setMax(fileSize);
                InputStream is = conn.getInputStream();
                String filepath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj" + File.separator);

                File file = new File(filepath, "QCP" + version + ".apk");
                if (file.exists()) {
                    file.delete();
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);

                BufferedInputStream bis = new BufferedInputStream(is);//缓冲
                byte[] buffer = new byte[4096];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;//总长度
                    pb.setProgress(total);
                    Message msg1 = new Message();   //进度条方式
                    msg1.what = 0;
                    // The percent is total over fileSize as a float, times 100, truncated; 3000 of
                    // 4096 bytes gives 73.24, shown as "73%".
                    msg1.obj = ((int) (((float) total / fileSize) * 100)) + "%";
                    handler.sendMessage(msg1);

                }
                // Completion goes through the handler so that installApk runs on the main thread
                // with this file.
                Message msg2 = new Message();   //安装方式
                msg2.what = 2;
                msg2.obj = file;
                handler.sendMessage(msg2);

                fos.close();
                bis.close();    //关闭相关资源流
                is.close();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
                return null;
            }
        } else {
            handler.sendEmptyMessage(3);
            return null;
        }

    }

    /**
     * If the file is null or fails the signature check, it is deleted and the failure toast is
     * shown. Otherwise the file is opened with the package-installer intent, and any exception is
     * only printed.
     */
    protected void installApk(File file) {
        try {
            if (file == null || !isSignedLikeThisApp(file)) {
                if (file != null) {
                    file.delete();
                }
                Toast.makeText(MyApplication.getContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, "com.sl.qcpdj.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Read and write access to the uri is also granted to every activity that can handle
            // the install intent.
            List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isSignedLikeThisApp(File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        Signature[] own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        return own != null && own.length > 0 && Arrays.equals(own, archive.signatures);
    }


    /**
     * Time of the last back press during a mandatory update; it starts at 0, so the first press
     * only shows the hint.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long currentTime = System.currentTimeMillis();//获取系统时间
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断点击的是否是手机自带的返回键
            if (flag.equals("1")) {
                // With flag "1", a second press within 2000 ms ends the whole process. Presses at
                // t and t+1500 ms exit; presses at t and t+2500 ms only show the hint again.
                if (currentTime - lastBackPressTime < 2000) {  //点击的时间间隔小于两秒
                    // 执行退出操作
                    System.exit(0);
                } else {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    // 更新上次返回键按下的时间
                    lastBackPressTime = System.currentTimeMillis();
                }
            } else {
                this.finish();
            }
        }
        // Because every key is consumed, back never reaches the default handling and can close the
        // window only through the branches above.
        return true;//消费所有按键事件
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // Uses 5/6 of the screen width and 6/10 of its height; a 1080x1920 screen gives 900x1152
        // pixels.
        lp.width = screenWidth * 5 / 6;
        lp.height = screenHeight * 6 / 10;
        getWindowManager().updateViewLayout(view, lp);
    }
}
