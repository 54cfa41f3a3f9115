/*
 * Template for screens built on AppCompatActivity. Every init hook and loadData is an empty
 * default for subclasses to override. The activity is its own click listener: setOnClick registers
 * views, and onClick forwards their clicks to processOnclick. One lazily created progress dialog
 * backs both showLoading overloads and hideLoading, and onDestroy closes it.
 */
package com.sl.qcpdj.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sl.qcpdj.R;

import butterknife.ButterKnife;

/**
 * Base of the screens that look their views up by id: sets the layout, then runs initExtra,
 * initView, initRecyclerView, initData, initTitle, initListener and loadData. Clicks on views
 * passed to setOnClick arrive at processOnclick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected String tag = getClass().getSimpleName();
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero id skips setContentView, so a subclass can supply its content another way;
        // ButterKnife then binds against whatever content is present.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding runs before the hooks, so bound view fields are already set when initExtra and
        // the later hooks run.
        ButterKnife.bind(this);
        initExtra();
        initView();
        initRecyclerView();
        initData();
        initTitle();
        initListener();
        loadData();
    }

    public abstract int getLayoutId();

    /** Reads what the screen was started with. */
    public void initExtra() {
    }

    public void initView() {
    }

    public void initRecyclerView() {
    }

    public void initTitle() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /** Loads the screen's data (again on refresh). */
    public void loadData() {
    }

    public void processOnclick(View v) {
    }

    @Override
    public void onClick(View v) {
        processOnclick(v);
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void setOnClick(View... views) {
        // Null entries are skipped, so optional views can be passed without a check.
        for (View view : views) {
            if (view != null) view.setOnClickListener(this);
        }
    }

    public void showLoading() {
        showLoading(getString(R.string.waiting_data_init));
    }

    public void showLoading(String message) {
        // No dialog is shown once the activity is finishing, since its window is going away.
        if (isFinishing()) return;
        // One dialog is reused: repeated calls only change its message and never stack a second
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog window from outliving the activity.
        hideLoading();
        super.onDestroy();
    }
}
