/*
 * Shows a read-only list of ear tag records that the starting intent passes as a serialized list
 * under the key "list". The toolbar back area closes the screen.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.ReceiveMarkBean;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.ReceiveMarkAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectionItemActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_receivemark)
    ListView lvReceivemark;
    private ReceiveMarkAdapter receiveMarkAdapter;
    private List<ReceiveMarkBean.DataBean.EarmarksBean> earmarks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the views already in the activity. Any code that touches
        // lvReceivemark, toolbarTitle or toolbarBack needs this to have run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_item;
    }

    @Override
    public void initData() {
        // Replaces the empty starting list with the extra. The cast is unchecked, and when the
        // intent has no "list" extra the field becomes null and that null goes to the adapter.
        earmarks = (List<ReceiveMarkBean.DataBean.EarmarksBean>) getIntent().getSerializableExtra("list");
        receiveMarkAdapter = new ReceiveMarkAdapter(earmarks, this);
        lvReceivemark.setAdapter(receiveMarkAdapter);
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("接收详情");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View view) {
        // toolbar_back is the only id handled; other clicks do nothing.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
        }
    }
}
