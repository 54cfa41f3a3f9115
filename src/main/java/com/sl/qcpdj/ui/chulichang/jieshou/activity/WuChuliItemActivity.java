/*
 * Shows a list of WuDetailBean items that arrives in the intent extra "list", with a toolbar.
 * initView sets the title and the confirm text and makes back close the screen. initData builds a
 * list that does not scroll itself and fills it through WuChuliItemAdapter. initListener makes
 * confirm close the screen with result code 1.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.WuDetailBean;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.WuChuliItemAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;

public class WuChuliItemActivity extends BaseActivity {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    WuChuliItemAdapter adapter;
    @BindView(R.id.lv_wu_item)
    RecyclerView lvWuItem;

    /**
     * Replaced in initData by the intent extra; the empty list only holds until then.
     */
    private List<WuDetailBean> items = new ArrayList<>();

    @Override
    public void processOnclick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout; each view field is null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // canScrollVertically returns false, so the RecyclerView never scrolls vertically on its
        // own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvWuItem.setLayoutManager(linearLayoutManager);
        // Unchecked cast: the extra must be a serializable List of WuDetailBean. If the extra is
        // absent, items becomes null and is handed to the adapter as is.
        items = (List<WuDetailBean>) getIntent().getSerializableExtra("list");
        adapter = new WuChuliItemAdapter(items,this);
        lvWuItem.setAdapter(adapter);
    }

    @Override
    public void initView() {
        toolbarTitle.setText("库存明细");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(AppUtils.getStringRes(R.string.confirm));
        /**返回*/
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1 with no data Intent; a caller has to compare against 1, not
                // RESULT_OK (-1).
                setResult(1);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wu_chuli_item;
    }
}
