package com.sl.qcpdj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.request.RequestPublic;
import com.sl.qcpdj.bean.request.UserModelBean;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.CacheStore;

/**
 * Base of the screens: sets the layout, binds the views, creates the presenter and runs the hooks
 * in this order: initWindow, (layout), initStatusBar, initView, initToolbar, initRecyclerView,
 * initListener, registerEventBus, initData, loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Gson gson = new Gson();
    protected String tag = getClass().getSimpleName();
    protected String pageTitle = "";
    protected BasePresenter presenter;
    /** The app's preference store (the same store CacheStore.getInstance(context) gives). */
    protected CacheStore preferenceStore;

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        preferenceStore = CacheStore.getInstance(this);
        super.onCreate(savedInstanceState);
        initWindow();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initStatusBar();
        initView();
        initToolbar();
        initRecyclerView();
        initListener();
        registerEventBus();
        initData();
        loadData();
    }

    public int getLayoutId() {
        return 0;
    }

    public BasePresenter createPresenter() {
        return null;
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    public void initWindow() {
    }

    public void initStatusBar() {
    }

    public void initView() {
    }

    public void initToolbar() {
    }

    public void initRecyclerView() {
    }

    public void initListener() {
    }

    public void registerEventBus() {
    }

    public void initData() {
    }

    /** Reloads the screen's data; screens that page or refresh override it. */
    public void loadData() {
    }

    public void showLoading() {
        showLoading(this, getString(R.string.waiting_data_init));
    }

    public void showLoading(String message) {
        showLoading(this, message);
    }

    public void showLoading(Context context, String message) {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * The plain JSON the main API expects: RequestPublic with the user model of the logged-in
     * person and the given model. ApiRetrofit encrypts it.
     */
    public String toRequestBody(Object model) {
        return gson.toJson(new RequestPublic("", new UserModelBean(preferenceStore.getInt("PersonID", 0)), model));
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter != null) presenter.detachView();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
                // the screen bound itself again and already unbound
            }
        }
        super.onDestroy();
    }
}
