/*
 * Hosts a signature screen whose radio group switches one container between two instances of
 * JieShouSignFragment. Each switch builds a new fragment with argument type 1 for the receive tab
 * or type 2 for the processing tab. It then replaces whatever sits in frame_jieshou_sign, so the
 * previous fragment is dropped. initView shows the receive tab first, initTitle sets the toolbar
 * text, and the back toolbar view finishes the activity.
 */
package com.sl.qcpdj.ui.signname.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.ui.signname.fragment.JieShouSignFragment;
import com.sl.qcpdj.view.BaseActivity;

import unnamed.AppUtils;

/*
功能描述：接收和处理的签名
 */
public class JieShouChuliSignActivity extends BaseActivity{

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rg_jieshou_sign)
    RadioGroup rgJieshouSign;
   private JieShouSignFragment signFragment;
    @Override
    public int getLayoutId() {
        return R.layout.activity_jieshou_sign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // The receive tab is shown before any radio change happens, so the screen opens on type 1.
        showReceiveFragment();
        rgJieshouSign = (RadioGroup) findViewById(R.id.rg_jieshou_sign);
        rgJieshouSign
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        // Checked ids other than the two tabs leave the current fragment in place.
                        switch (checkedId) {
                            case R.id.rb_jieshou_sign:
                                showReceiveFragment();
                                break;

                            case R.id.rb_chuli_sign:
                                showProcessFragment();
                                break;
                        }
                    }
                });
    }
    /**
     * Each call creates a fresh fragment instead of reusing signFragment, so the receive tab
     * starts over every time it is selected.
     */
    private void showReceiveFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        signFragment = new JieShouSignFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",1);
        signFragment.setArguments(bundle);
        ft.replace(R.id.frame_jieshou_sign, signFragment);
        ft.commit();
    }

    /**
     * Same steps as showReceiveFragment but with type 2.
     */
    private void showProcessFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        signFragment = new JieShouSignFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",2);
        signFragment.setArguments(bundle);
        ft.replace(R.id.frame_jieshou_sign, signFragment);
        ft.commit();
    }


    @Override
    public void initTitle() {
        toolbarTitle.setText(AppUtils.getStringRes(R.string.xml_rel_main_21));
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
    }

    @Override
    public void processOnclick(View v) {
        // Only the toolbar back view is handled, and it closes the activity.
        switch (v.getId()) {

            case R.id.toolbar_back: {
                finish();
                break;
            }

            default:
                break;
        }
    }
}
