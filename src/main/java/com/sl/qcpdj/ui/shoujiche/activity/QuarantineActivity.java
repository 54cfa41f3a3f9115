/*
 * Collects an outgoing-herd quarantine record and uploads it. onResume rebuilds the earmark list
 * from the "chulan" list in PrefsHelper and shows its size. initData prepares a non-cancelable
 * progress dialog, stores the chosen province radio text under "省份" and restores the saved policy,
 * owner, phone, species and operator values. Saving from the toolbar needs at least one earmark, a
 * network connection and a chosen province. It then builds a NewJydjBean from preferences and the
 * joined earmarks, sends it with CLPutOnEarmark, and on success resets the form and the draft
 * preferences.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.bean.ChulanBean;
import com.sl.qcpdj.bean.NewJydjBean;
import com.sl.qcpdj.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.NetworkUtils;
import unnamed.PrefsHelper;
import unnamed.AppUtils;

//出栏检疫，提交数据
public class QuarantineActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.owner_et)
    TextView ownerEt;//保单
    @BindView(R.id.quarantine_l1)
    LinearLayout quarantineL1;

    @BindView(R.id.huozu_et)
    TextView huozuEt;//货主
    @BindView(R.id.quarantine_l2)
    LinearLayout quarantineL2;

    @BindView(R.id.owner_phone_et)
    TextView ownerPhoneEt;//手机号
    @BindView(R.id.quarantine_l3)
    LinearLayout quarantineL3;

    @BindView(R.id.animal_tv)
    TextView animalTv;//投保畜种
    @BindView(R.id.animal_et)
    TextView animalEt;
    @BindView(R.id.quarantine_l4)
    LinearLayout quarantineL4;

    @BindView(R.id.province_within)
    RadioButton mprovince_within;
    @BindView(R.id.province_outer)
    RadioButton mprovince_outer;
    @BindView(R.id.Transported_Radio)
    RadioGroup mTransported_Radio;


    @BindView(R.id.quarantine_l5)
    LinearLayout quarantineL5;



    @BindView(R.id.operation_person)
    TextView operationPerson;
    @BindView(R.id.quarantine_l6)
    LinearLayout quarantineL6;

    @BindView(R.id.uploading_btn)
    Button uploadingBtn;
    @BindView(R.id.number_et)
    TextView numberEt;
    @BindView(R.id.veterinarian_name)
    EditText veterinarianName;

    @BindView(R.id.province_within_zhaunyi)
    RadioButton provinceWithinZhaunyi;
    @BindView(R.id.province_outer_zhaunyi)
    RadioButton provinceOuterZhaunyi;
    @BindView(R.id.Transported_Radio_zhaunyi)
    RadioGroup TransportedRadioZhaunyi;
    @BindView(R.id.quarantine_zhuanyi)
    LinearLayout quarantineZhuanyi;

    /**
     * Earmark numbers rebuilt on every onResume; submitData joins them into one comma-separated
     * string.
     */
    private List<String> earmarks;
    private ProgressDialog progressDialog;
    private String province;//省份
    /**
     * Holds the last value computed by parseProvinceType and starts at 0.
     */
    private int provinceType = 0;
    /**
     * Drives both the button caption and the refusal in processOnclick when it is 0.
     */
    private int earmarkCount = 0;//耳标数量
    /**
     * Sent in NewJydjBean as the transport mode value.
     */
    private int transportType = 0;//调转方式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so the count shown always matches the stored list when the
        // screen returns to the foreground.
        List<ChulanBean> chulans = PrefsHelper.getList("chulan", this); // 查找所有的数据
        if (chulans != null && chulans.size() > 0) {
            earmarks = new ArrayList<>();
            for (int i = 0; i < chulans.size(); i++) {
                earmarks.add(chulans.get(i).getEarmark());
            }
            //获取耳标数量
            earmarkCount = earmarks.size();
            //按钮显示耳标数量
            uploadingBtn.setText("耳标管理(" + earmarkCount + ")");
            numberEt.setText(earmarkCount+"");
        } else {
            earmarkCount = 0;
            earmarks = new ArrayList<>();
            //无耳标数据，按钮默认为耳标管理(0)
            uploadingBtn.setText("耳标管理(" + 0 + ")");
            numberEt.setText(0+"");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() runs on key down, so the screen closes without waiting for the key to be
        // released.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return false;
    }

    /**
     * Restores the form from preferences and registers this activity as the upload button's click
     * listener.
     */
    private void initSavedValues() {
        uploadingBtn.setOnClickListener(this);
        //省内
        if ("省内".equals(PrefsHelper.getString("省份", this))) {
            mTransported_Radio.check(R.id.province_within);
        } else if ("省外".equals(PrefsHelper.getString("省份", this))) {
            //省外
            mTransported_Radio.check(R.id.province_outer);
        }
        // length() is called on the stored policy number, so this relies on getString returning
        // non-null; an empty value shows "- -".
        if (PrefsHelper.getString("保单号", this).length() > 0) {
            ownerEt.setText(PrefsHelper.getString("保单号", this));//保单号显示
        } else {
            ownerEt.setText("- -");
        }

        huozuEt.setText(PrefsHelper.getString("联系人", this));//货主名称显示
        ownerPhoneEt.setText( PrefsHelper.getString("电话", this));//手机号显示
        animalEt.setText(PrefsHelper.getString("投保畜种", this));//投保畜种显示

        operationPerson.setText(PrefsHelper.getString("name", this) );
    }

    private void setupProvinceListener() {
        // province takes the checked button's own text; parseProvinceType turns it into a number
        // only when that text is "省内" or "省外".
        mTransported_Radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.province_outer:
                        province = mprovince_outer.getText().toString();
                        PrefsHelper.putString("省份", province, QuarantineActivity.this);
                        break;
                    case R.id.province_within:
                        province = mprovince_within.getText().toString();
                        PrefsHelper.putString("省份", province, QuarantineActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The dialog can't be closed by touch or back, so it stays up until a callback calls
        // dismissProgressDialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // The listener must exist before initSavedValues, because its check() call fires it and
        // that is how province gets set from the saved value.
        setupProvinceListener();
        initSavedValues();
    }

    @Override
    public void initTitle() {
        toolbarTitl.setText("出栏检疫");
        // The right toolbar text is the save action handled in processOnclick.
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText(AppUtils.getStringRes(R.string.save));
    }

    @Override
    public void initListener() {
        toolbarBack.setOnClickListener(this);
        setOnClick(toolbarRight);

    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                //隐藏输入键盘
                HideKeyboardUtils.hideKeyboard(QuarantineActivity.this);
                finish();
                break;
            case R.id.toolbar_right:
                // With no earmarks the upload is refused before any network check.
                if (earmarkCount == 0) {
                    DialogHelper.showWarningTip(this, "请先添加耳标!");
                    return;
                }
                submitData();//检疫数据上传data
                break;

        }
    }

    /**
     * Maps "省内" to 1 and "省外" to 2 and stores the result in provinceType. Any other value, null
     * included, returns the previous provinceType. For example "省外" gives 2, and a later null
     * still returns 2.
     */
    private int parseProvinceType(String province) {
        if (province != null && province.equals("省内")) {
            provinceType = 1;
        } else if (province != null && province.equals("省外")) {
            provinceType = 2;
        }
        return provinceType;
    }

    //出栏检疫提交数据
    private void submitData() {
        // When the device is offline the method returns without any message.
        if (NetworkUtils.isConnected(this)) {
            // The earmarks are joined by cutting the brackets off List.toString() and removing
            // spaces, so [A1, B2] becomes "A1,B2" and an empty list gives "". The bean is built
            // before province is checked.
            String time = PrefsHelper.getString("时间", this);
            /**
             * 上传出栏检疫数据
             */
                 NewJydjBean newJydjBean = new NewJydjBean(time, PrefsHelper.getString("受理单", this),
                        PrefsHelper.getString("InsId",this),
                        ("" + earmarks.toString().substring(1, earmarks.toString().lastIndexOf("]"))).replace(" ", ""),
                        parseProvinceType(province),/*省份判断*/
                        transportType,/*调入方式*/
                        PrefsHelper.getString("ID",this));

            Log.i("tag", newJydjBean.toString());
            Call<ResultPublic> dataSubmitCall;
            // A null province means no radio button has been checked since the last reset or
            // restore, so nothing is sent.
            if (province != null) {
                dataSubmitCall = CallManager.getBaseAPI().CLPutOnEarmark(newJydjBean);

            // Shown only once the call is built; both callbacks hide it again.
            showProgressDialog();
            dataSubmitCall.enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    dismissProgressDialog();
                    ResultPublic resultBean = response.body();
                    // Retrofit gives a null body for an unsuccessful HTTP status, so the status
                    // message is shown; a body with isIsError shows the server's own message.
                    if (resultBean == null) {
                        DialogHelper.showErrorTip(QuarantineActivity.this, response.message());
                    } else if (resultBean.isIsError()) {
                        DialogHelper.showErrorTip(QuarantineActivity.this, resultBean.getMessage());
                    } else {

                        /*产生自定义log日志*/
                        NetLog netLog = new NetLog(QuarantineActivity.this);
                        netLog.saveVisitLog("检疫出栏");

                        Toast.makeText(QuarantineActivity.this, "出栏戴标成功", Toast.LENGTH_LONG).show();
                        // A successful upload clears all draft keys, the chulan list and the
                        // in-memory earmarks, count and province. The screen then shows 0 earmarks,
                        // and saving is refused until new ones are added.
                        earmarkCount = 0;
                        earmarks = new ArrayList<>();
                        province = null;
                        // clearCheck fires the province listener with -1, which matches no case,
                        // so province stays null.
                        mTransported_Radio.clearCheck();
                        uploadingBtn.setText("耳标管理(" + 0 + ")");
                        numberEt.setText(0+"");
                        PrefsHelper.remove("编号", QuarantineActivity.this);/*上传后清空编号，重新录入*/
                        PrefsHelper.remove("耳标号", QuarantineActivity.this);//上传后清空耳标号
                        PrefsHelper.remove("上传耳标", QuarantineActivity.this);//上传后清空耳标
                        PrefsHelper.remove("耳标数量", QuarantineActivity.this);//上传后清空耳标数量
                        PrefsHelper.remove("省份", QuarantineActivity.this);//上传后清空检疫省份
                        PrefsHelper.remove("继续", QuarantineActivity.this);
                        PrefsHelper.remove("受理单", QuarantineActivity.this);//上传后清空继续的受理单号
                        PrefsHelper.putList("chulan", (List) null, QuarantineActivity.this);// 清空缓存数据
                        PrefsHelper.remove("EarmarkNumbers", QuarantineActivity.this);
                    }
                }

                @Override
                public void onFailure(Call<ResultPublic> call, Throwable t) {
                    dismissProgressDialog();
                    // Prefixes the need_check_net string to the throwable's text.
                    DialogHelper.showErrorTip(QuarantineActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                    Log.i("TAG", "onFailure: "+t.getMessage());
                }
            });

            } else if (province == null) {
                Toast.makeText(this, "请选择调运模式", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * The isShowing check keeps a second call from showing it again. Both helpers ignore a null
     * dialog, which exists only after initData.
     */
    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("上传数据，数据正在上传中....");
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.quantine_fragment;
    }


}
