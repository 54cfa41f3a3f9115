/*
 * Lists the records carried in the "InsureBean" extra and, on a tap, moves to the next step chosen
 * by the "type" extra. With type 1, the tapped record's ID is stored under "受理单" and the
 * quarantine screen opens. Any other type opens ChioceEarActivity with the record's Amount. Both
 * tap paths and both back paths finish the screen, and the back paths also clear stored preference
 * values.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.InsureBean;
import com.sl.qcpdj.ui.shoujiche.adapter.InsureListAdapter;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;

public class InsureListActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_insure)
    ListView lvInsure;

    private InsureListAdapter adapter;
    private List<InsureBean.DataBean> insureItems = new ArrayList<>();
    private InsureBean insureBean = new InsureBean();
    private int type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_insurelist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The extra must be present, because getData is called on it directly.
        insureBean = (InsureBean) getIntent().getSerializableExtra("InsureBean");
        type = getIntent().getIntExtra("type", 0);
        insureItems = insureBean.getData();
        adapter = new InsureListAdapter(insureItems, this);
        lvInsure.setAdapter(adapter);
        lvInsure.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    PrefsHelper.putString("受理单", insureItems.get(position).getID(), InsureListActivity.this);
                    startActivity(new Intent(InsureListActivity.this, QuarantineActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(InsureListActivity.this, ChioceEarActivity.class);
                    intent.putExtra("Amount", insureItems.get(position).getAmount());
                    // ChioceEarActivity receives the fixed type 103 and isCK true, along with the
                    // tapped record's amount.
                    intent.putExtra("type", 103);
                    intent.putExtra("isCK",true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initTitle() {
        toolbarTitle.setText("受理记录");
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                // The toolbar back clears only "编号", while the hardware back key below also clears
                // "Amount".
                PrefsHelper.remove("编号", this);
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called for the back key, so the activity closes even though false is returned;
        // other keys return false without any handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PrefsHelper.remove("编号", this);
            PrefsHelper.remove("Amount", this);
            finish();
        }
        return false;
    }
}
