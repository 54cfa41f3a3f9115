/*
 * Shows a notice in a centered window sized from the screen, with a title and a list of lines cut
 * from a pipe-separated description; tapping a text view closes it. start packs the title,
 * description and flag into the intent. onCreate records the screen size before binding the views,
 * and initData fills them from the extras. onAttachedToWindow then resizes the window from the
 * recorded size.
 */
package com.sl.qcpdj.ui.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;

import java.util.Arrays;
import java.util.List;

public class NotifyActivity extends Activity {
    private String title;
    private String description;
    private String flag;
    @BindView(R.id.tv_notify_content)
    ListView mListView;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    private UpdateAdapter adapter;

    private int screenWidth, screenHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen size is saved here because onAttachedToWindow needs it later to size the
        // window.
        DisplayMetrics dm = new DisplayMetrics(); // 获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setContentView(R.layout.activity_notify);
        ButterKnife.bind(this);
        initData();
    }

    public static void start(Context context, String title, String des, String flag) {
        Intent intent = new Intent(context, NotifyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", des);
        intent.putExtra("flag", flag);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void initData() {
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        flag = getIntent().getStringExtra("flag");

        tvNotifyTitle.setText(title);
        // The description must not be null. It is split on a literal '|', escaped because split
        // takes a regex; "a|b|c" gives three rows, and "a|b|" gives two because split drops
        // trailing empty parts.
        List<String> mlist = Arrays.asList(description.split("\\|"));
        Log.i("tag", mlist.size() + "=======");
        adapter = new UpdateAdapter(mlist, this);
        mListView.setAdapter(adapter);
        tvNotify.setOnClickListener(this::onNotifyClick);
    }

    private void onNotifyClick(View view) {
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // Width is 4/5 of the screen and height is half, multiplied before dividing; a 1080x1920
        // screen gives 864x960 pixels.
        lp.width = screenWidth * 4 / 5;
        lp.height = screenHeight * 5 / 10;
        getWindowManager().updateViewLayout(view, lp);
    }
}
