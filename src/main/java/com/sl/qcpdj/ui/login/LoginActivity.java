/*
 * Runs the login screen: it restores a saved login name, then checks that the privacy box is
 * ticked and both fields are non-empty. It then posts the credentials through ApiRetrofit on an IO
 * thread and handles the reply on the main thread. A successful reply stores the user's identity
 * fields and token in preferenceStore and opens MainActivity. A failed or unparseable reply wipes
 * preferenceStore and PrefsHelper, releases LocationHelper and stops UploadService if it is
 * running. Each onResume also starts an update check whose AsyncTask fills the shared updateInfo
 * field and posts a message to handler, which opens UpdateActivity or shows an error toast.
 */
package com.sl.qcpdj.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.AppConst;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.bean.request.LoginRequest;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.main.MainActivity;
import com.sl.qcpdj.ui.update.UpdateActivity;
import com.sl.qcpdj.ui.web.ReviewWebActivity;
import com.sl.qcpdj.ui.whh_chakan.UploadService;

import unnamed.StatusBarHelper;
import unnamed.TagResult;
import unnamed.HideKeyboardUtils;
import unnamed.LocationHelper;
import unnamed.PrefsHelper;
import unnamed.DeviceUtil;
import unnamed.AppUtils;
import unnamed.UpdateFetcher;
import unnamed.UpdateChecker2;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {


    @BindView(R.id.iv_login_clear_login)
    ImageView ivLoginClearLogin;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.iv_login_clear_pwd)
    ImageView ivLoginClearPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_zheng)
    CheckBox cbZheng;
    @BindView(R.id.tv_zheng)
    TextView tvZheng;
    @BindView(R.id.tv_login_version)
    TextView tvLoginVersion;

    //权限
    private static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the screen calls ApiRetrofit directly.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Drops any stored token each time the screen is created, so a token exists again only
        // after the next successful login writes one.
        preferenceStore.remove("Token");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The privacy text resource is parsed as HTML before it is shown, so it can carry markup.
        tvZheng.setText(Html.fromHtml(String.format(AppUtils.getStringRes(R.string.login_yin_si))));
        // Fills the version label from the now_version_code format, with the app's version name
        // and an empty string as the two arguments.
        tvLoginVersion.setText(String.format(AppUtils.getStringRes(R.string.now_version_code), AppUtils.getVersionName(), ""));
        // Runs on every resume, so each return to this screen repeats the network update check.
        checkUpdate();

        // MyApplication.initTime() is called only while nothing is stored under the "时间" key in
        // PrefsHelper.
        if(TextUtils.isEmpty(PrefsHelper.getString("时间",this))){
            MyApplication.initTime();
        }
    }

    /**
     * Checks four permissions: camera, external write, phone state and fine location. If any is
     * missing, it requests the whole permissions array under request code 1, which also covers
     * entries that were not checked one by one.
     */
    public void checkPermissions() {
        int permission1, permission2, permission3, permission4;
        permission1 = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        permission2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission3=ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE);
        permission4=ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED||permission3 != PackageManager.PERMISSION_GRANTED || permission4 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }
    //初始化窗口，动态获取权限
    @Override
    public void initWindow() {
        super.initWindow();
        // requestWindowFeature has to run before any content view is set, which is why this sits
        // in the window setup step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From API 21 the status bar colour can be set directly, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; older versions fall back to translucent status and
        // navigation flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Permissions are checked once, while the window is being set up, not on every resume.
        checkPermissions();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setColor(this, AppUtils.getColorRes(R.color.transparent), 0);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "登录界面";

        // LoginName is saved only after a successful login, and that login needs the privacy box
        // ticked, so a saved name pre-fills the field, shows its clear button and starts the box
        // ticked. With no saved name the box starts unticked.
        if (preferenceStore.getString("LoginName", "").length() > 0) {
            etLoginUsername.setText(preferenceStore.getString("LoginName", ""));
            ivLoginClearLogin.setVisibility(View.VISIBLE);
            //默认勾选
            cbZheng.setChecked(true);

        } else {
            cbZheng.setChecked(false);
        }
        // A successful login removes PASSWORD, so the password field is pre-filled only if a value
        // is still stored under that key.
        if (preferenceStore.getString("PASSWORD", "").length() > 0) {
            etLoginPassword.setText(preferenceStore.getString("PASSWORD", ""));
            ivLoginClearPwd.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initListener() {
        super.initListener();
        etLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows the trimmed text, so a field holding only spaces, such
                // as "   ", hides it.
                ivLoginClearLogin.setVisibility(TextUtils.isEmpty(etLoginUsername.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the username field: the clear button shows only for non-blank
                // trimmed text.
                ivLoginClearPwd.setVisibility(TextUtils.isEmpty(etLoginPassword.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing a field through setText("") fires its TextWatcher, which hides that clear
        // button again.
        ivLoginClearLogin.setOnClickListener(this::onClearUsernameClick);
        ivLoginClearPwd.setOnClickListener(this::onClearPasswordClick);
        tvZheng.setOnClickListener(this::onPrivacyClick);
        tvLogin.setOnClickListener(this::onLoginClick);
    }


    /**
     * 清空账号
     *
     * @param view
     */
    private void onClearUsernameClick(View view) {
        etLoginUsername.setText("");
    }


    /**
     * 清空密码
     *
     * @param view
     */
    private void onClearPasswordClick(View view) {
        etLoginPassword.setText("");
    }

    /**
     * 隐私政策
     *
     * @param view
     */
    private void onPrivacyClick(View view) {
        // isFastClick guards against a double tap opening the policy page twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, ReviewWebActivity.class);
        // ReviewWebActivity receives the page address and its title through the "url" and "title"
        // extras.
        intent.putExtra("url", AppConst.PRIVACY_URL);
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }

    /**
     * 登录
     *
     * @param view
     */
    private void onLoginClick(View view) {

        // Checks run in a fixed order: debounce, privacy consent, username, then password. Each
        // failing check returns before any network call.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (!cbZheng.isChecked()) {
            AppUtils.showAlert(AppUtils.getStringRes(R.string.chek_login_yin_si));
            return;
        }
        // Both values are trimmed, so whitespace-only input counts as empty, and the trimmed
        // password is the one sent.
        String username = etLoginUsername.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            etLoginUsername.requestFocus();
            // setError shows its message on the field that was just focused.
            etLoginUsername.setError(AppUtils.getStringRes(R.string.phone_not_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etLoginPassword.requestFocus();
            etLoginPassword.setError(AppUtils.getStringRes(R.string.password_not_empty));
            return;
        }
        // GPS being off only shows an alert; the login below still proceeds.
        LocationHelper instance = LocationHelper.getInstance(this);
        boolean gpsEnabled = instance.isGpsEnabled();
        if (!gpsEnabled) {
            AppUtils.showAlert("请开启GPS定位服务！本App需要此服务！！");
            }

        // The loading dialog shown here is hidden in onCompleted or onError.
        showLoading(this,AppUtils.getStringRes(R.string.waiting_login));
        login(username, password);
        //隐藏虚拟键盘
        HideKeyboardUtils.hideKeyboard(this);

    }

    /**
     * 物理返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 登陆请求
     *
     * @param password
     * @param username
     */
    private void login(String username, String password) {

        // The request object is turned into a body by toRequestBody from BaseActivity before
        // ApiRetrofit posts it.
        LoginRequest loginRequest = new LoginRequest(username, password);

        // The request runs on the IO scheduler, and the callbacks run on the main thread because
        // they touch views, preferences and activity starts.
        ApiRetrofit.getInstance().Login(toRequestBody(loginRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {

                        try {

                            // The reply's encryption JSON field is parsed by gson into
                            // LoginResult. Any exception from here on lands in the catch below.
                            LoginResult result = gson.fromJson(resultPublic.getEncryptionJson(), LoginResult.class);

                            if (result.isIsSuccess()) {
                                // The location helper is released on both the success path and the
                                // failure path.
                                LocationHelper.getInstance(LoginActivity.this).release();
                                // Identity fields and the token are written only when the model is
                                // present. MainActivity opens on any successful reply, with or
                                // without a model.
                                if (result.getMyJsonModel() != null && result.getMyJsonModel().getMyModel() != null) {
                                    preferenceStore.put("login", true);
                                    preferenceStore.put("LoginName", result.getMyJsonModel().getMyModel().getLoginName());
                                    preferenceStore.put("UserName", result.getMyJsonModel().getMyModel().getUserName());
                                    preferenceStore.put("PhoneNum", result.getMyJsonModel().getMyModel().getPhoneNum());
                                    preferenceStore.put("SSOUserID", result.getMyJsonModel().getMyModel().getSSOUserID());
                                    //不保存密码
                                    preferenceStore.remove("PASSWORD");

                                    //保存Token
                                    preferenceStore.put("Token", result.getMyJsonModel().getMyModel().getToken());
                                }
                                openActivity(MainActivity.class);
                            } else {
                                // A rejected login resets local state: it sets the login flag,
                                // clears both preference stores, releases location and stops
                                // UploadService if it runs. It then shows the server's message.
                                preferenceStore.put("login", false);
                                preferenceStore.clear();
                                PrefsHelper.clear(LoginActivity.this);
                                LocationHelper.getInstance(LoginActivity.this).release();
                                // The service is looked up by its fully qualified class name as a
                                // string, so this text must follow the class if it is moved or
                                // renamed.
                                if (DeviceUtil.isServiceRunning(LoginActivity.this, "com.sl.qcpdj.ui.whh_chakan.UploadService")) {
                                    stopService(new Intent(LoginActivity.this, UploadService.class));
                                }
                                AppUtils.showAlert(result.getMessage());
                            }
                        } catch (Exception e) {
                            // A parse or processing error resets state the same way as a rejected
                            // login, but shows no alert.
                            e.printStackTrace();
                            preferenceStore.put("login", false);
                            preferenceStore.clear();
                            PrefsHelper.clear(LoginActivity.this);
                            LocationHelper.getInstance(LoginActivity.this).release();
                            if (DeviceUtil.isServiceRunning(LoginActivity.this, "com.sl.qcpdj.ui.whh_chakan.UploadService")) {
                                stopService(new Intent(LoginActivity.this, UploadService.class));
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so the loading dialog closes once the reply
                        // has been handled.
                        hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or transport failure closes the loading dialog and shows the
                        // throwable's message.
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }


    /**
     * Written by the background task and read on the main thread by onPostExecute and handler. It
     * stays null until a fetch succeeds.
     */
    private TagResult updateInfo;  //检查更新返回值

    /**
     * The three message codes handler understands: open the update screen, check finished
     * silently, and check failed.
     */
    private final int msgUpdateApp = 4;
    private final int msgCheckOk = 5;
    private final int msgCheckError = 6;


    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgUpdateApp:
                    // The fetched key is used as the version, the value as the download URL
                    // prefix, and the extra and the detail as the description passed to
                    // UpdateActivity.
                    String version = updateInfo.getKey();
                    String preFixUrl = updateInfo.getValue();
                    String info = updateInfo.getExtra();
                    // Marks the update as mandatory when needed before UpdateActivity is started
                    // with the same updateInfo.
                    UpdateChecker2.markMandatoryIfOutdated(LoginActivity.this, updateInfo);
                    UpdateActivity.start(LoginActivity.this, version, preFixUrl, info, updateInfo.getDetail());

                    break;
                // A finished check, including one that reported GETERROR, stays silent on entry.
                case msgCheckOk:
                    // 进入界面时不提示
                    break;
                case msgCheckError:
                    // Reached when onPostExecute throws, for example when updateInfo is still null
                    // after a failed fetch.
                    Toast.makeText(LoginActivity.this, AppUtils.getStringRes(R.string.down_new_app_error), Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }

        }
    };

    @SuppressLint("StaticFieldLeak")
    public void checkUpdate() {


        // The fetch runs in doInBackground. onPostExecute then compares the result with the
        // installed version on the main thread.
        new AsyncTask<String, Void, Object>() {
            @Override
            protected Object doInBackground(String... params) {
                return loadUpdateInfo(params);
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);

                try {
                    PackageManager packageManager = getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    String versionName = packageInfo.versionName;
                    // Nothing happens when the server key equals the installed versionName.
                    if (!updateInfo.getKey().equals(versionName)) {
                        if (updateInfo.getKey().equals("GETERROR")) {
                            Message message = new Message();
                            message.what = msgCheckOk;
                            handler.sendMessage(message);
                        } else {
                            //没有选择取消更新
                            if (!(preferenceStore.getInt("cancelUpApp", 0) == 1 && !TextUtils.isEmpty(preferenceStore.getString("cancelUpAppCode", "")) && updateInfo.getKey().equals(preferenceStore.getString("cancelUpAppCode", "")))) {
                                Message message = new Message();
                                message.what = msgUpdateApp;
                                handler.sendMessage(message);
                            }
                            // The offered version is recorded whether or not the prompt was shown,
                            // so a later cancel refers to this key.
                            preferenceStore.put("cancelUpAppCode", updateInfo.getKey());
                        }
                    }
                } catch (Exception e) {
                    Message message = new Message();
                    message.what = msgCheckError;
                    handler.sendMessage(message);
                }
            }

            // On success the result goes into the shared field. On an exception, an earlier
            // result, if any, is kept with its key set to GETERROR. Either way the field itself is
            // returned.
            private Object loadUpdateInfo(String... params) {

                try {
                    // The result is stored in updateInfo, not only returned, because onPostExecute
                    // and handler read the field.
                    updateInfo = UpdateFetcher.fetchUpdateInfo("http://203.0.113.10:7000/HBDownload/QCP_Vet/UpdateCheck.xml");
                } catch (Exception e) {
                    if (updateInfo != null) {
                        updateInfo.setKey("GETERROR");
                    }
                }
                return updateInfo;
            }
        }.execute();
    }
}
