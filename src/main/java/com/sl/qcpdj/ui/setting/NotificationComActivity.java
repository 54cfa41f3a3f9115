/*
 * Shows one notification as a centred window smaller than the screen. onCreate records the display
 * size, inflates the layout, and fills the title and body from the bean passed in the intent.
 * onAttachedToWindow then resizes the window from those stored dimensions. Tapping the notify text
 * marks the bean as read and closes the screen.
 */
package com.sl.qcpdj.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.NotificationBean;

/**
 * 通知详情
 */
public class NotificationComActivity extends Activity {
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify_content)
    TextView mNotifyContent;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    private NotificationBean notificationBean;
    private int screenWidth;
    private int screenHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen size is stored here because onAttachedToWindow computes the window's size
        // from these fields.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        setContentView(R.layout.activity_notification_com);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // The intent must carry a NotificationBean under "mNotificationBean"; the next lines call
        // its getters with no null check.
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("mNotificationBean");
        tvNotifyTitle.setText(notificationBean.getNOTIFICATION_CONTENT_TITLE());
        mNotifyContent.setText(notificationBean.getALERT());
        tvNotify.setOnClickListener(this::markRead);
    }

    /**
     * 标记当前推送信息为已读
     */
    private void markRead(View v) {
        notificationBean.setIsRead(1);
        finish();
    }

    /**
     * 设置 WindowManager.LayoutParams 中的 width 和 height 可以改变 Activity 大小
     * 不设置，默认是填充全屏
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View decorView = getWindow().getDecorView();

        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) decorView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;

        // Multiplying before dividing keeps integer precision. For example, a 1080 by 1920 screen
        // gives 1080 * 4 / 5 = 864 wide and 1920 * 6 / 10 = 1152 high.
        layoutParams.width = screenWidth * 4 / 5;
        layoutParams.height = screenHeight * 6 / 10;

        // Passing the changed params through the window manager is what resizes the already
        // attached window.
        getWindowManager().updateViewLayout(decorView, layoutParams);
    }
}
