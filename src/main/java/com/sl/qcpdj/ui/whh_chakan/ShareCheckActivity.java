/*
 * Lists the LengthInfo entries passed in the "list" extra in a vertical RecyclerView through
 * ShareCheckAdapter. The screen only reads and shows them, and the back button closes it.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.paramsBean.LengthInfo;
import com.sl.qcpdj.ui.whh_chakan.adapter.ShareCheckAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.util.List;

/**
 * Shown instead of sharing when some earmark photos are missing on the device: one row per earmark with its
 * picture count and how many of them are missing.
 */
public class ShareCheckActivity extends BaseActivity {

    private RelativeLayout mReturn;
    private TextView mTitle;
    private RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_check;
    }

    @Override
    public void initView() {
        mReturn = findView(R.id.toolbar_back);
        mTitle = findView(R.id.toolbar_title);
        mRecyclerView = findView(R.id.rv_share_check);
    }

    @Override
    public void initData() {
        mTitle.setText("图片检查");
        // The entries arrive as a parcelable array list and are handed to the adapter as they are,
        // with no check for null or empty.
        List<LengthInfo> list = getIntent().getParcelableArrayListExtra("list");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ShareCheckAdapter(this, list));
    }

    @Override
    public void initListener() {
        setOnClick(mReturn);
    }

    @Override
    public void processOnclick(View v) {
        // The back button is the only click handled, and it closes the screen.
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }
}
