/*
 * Review screen for one declaration passed in the intent extra "bean". On start it queries the
 * abnormal earmark list and shows it in tvCheckInfo. Four yes/no radio groups then rebuild that
 * text through mHandler and setTipInfo. Approval requires the confirmation checkbox and a dialog,
 * and rejection requires a typed reason. Both paths build a DeclarationWorkRecord in getRecordBean
 * and post it, then finish the screen one second after a successful reply. The strings s0 to s4
 * and rejectionReason are the state that the listeners, the handler and the request builders
 * share.
 */
package com.sl.qcpdj.ui.check;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.DeclareResultBack;
import com.sl.qcpdj.api.bean_back.EarErrorListBack;
import com.sl.qcpdj.api.bean_net.DeclarationWorkRecord;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.ProductBean;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.util.LogUtils;
import com.sl.qcpdj.util.TimeUtils;
import com.sl.qcpdj.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckProductActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_check_info)
    TextView tvCheckInfo;
    @BindView(R.id.bt_check_yes)
    Button btCheckYes;
    @BindView(R.id.bt_check_no)
    Button btCheckNo;

    @BindView(R.id.rg_check_1)
    RadioGroup rgCheck1;
    @BindView(R.id.rg_check_2)
    RadioGroup rgCheck2;
    @BindView(R.id.rg_check_3)
    RadioGroup rgCheck3;
    @BindView(R.id.rg_check_4)
    RadioGroup rgCheck4;
    @BindView(R.id.cb_check_tag)
    CheckBox cbCheckTag;
    /**
     * Set in initView from the intent and read later by getErrorEarList and getRecordBean.
     */
    private ProductBean mExtraBean;

    /**
     * s0 is the text shown in tvCheckInfo: the earmark list builds it up first, and any later
     * setTipInfo call overwrites it; s1 to s4 each hold one problem line for a "no" answer, or ""
     * for "yes".
     */
    private String s0 = "";
    private String s1 = "";
    private String s2 = "";
    private String s3 = "";
    private String s4 = "";

    /**
     * Stays null until the reason dialog is confirmed; declReject refuses null or empty values.
     */
    private String rejectionReason = null;


    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; its network calls go straight through ApiRetrofit.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_check_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();
        mExtraBean = (ProductBean) getIntent().getSerializableExtra("bean");

        // Falls back to a bare title when there is no bean or no declarant name.
        if (null !=mExtraBean && null !=mExtraBean.getObjName()){
            toolbarTitle.setText(String.format("审核-申报人:%s", mExtraBean.getObjName()));
        }else{
            toolbarTitle.setText("审核");
        }

        // Only the look is set here; the approve listener still refuses to go on while the
        // checkbox is unticked.
        btCheckYes.setBackground(getResources().getDrawable(R.drawable.shape_corner_half_gray_10));

        getErrorEarList();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @SuppressLint("NewApi")
    @Override
    public void initListener() {
        super.initListener();
        changeRadioButton();

        cbCheckTag.setOnClickListener(view -> {
            if (!UIUtils.isFastDoubleClick()) {
                // Ticking turns the approve button green and clickable; unticking turns it back to
                // grey and unclickable.
                if (cbCheckTag.isChecked()) {
                    btCheckYes.setBackground(getResources().getDrawable(R.drawable.selector_green_shape_10));
                    btCheckYes.setClickable(true);
                }else{
                    btCheckYes.setBackground(getResources().getDrawable(R.drawable.shape_corner_half_gray_10));
                    btCheckYes.setClickable(false);
                }
            }
        });

        btCheckNo.setOnClickListener(view -> {
            if (!UIUtils.isFastDoubleClick()) {
                showInputRejectionReasonDialog();
            }
        });

        btCheckYes.setOnClickListener(view -> {
            if (!UIUtils.isFastDoubleClick()) {
                // Guard for the case where the button still receives a click while the box is
                // unticked.
                if (!cbCheckTag.isChecked()){
                    UIUtils.showToast("请勾选，核对信息框");
                    return;
                }
                // The dialog repeats the current tvCheckInfo text, so the reviewer confirms
                // exactly the summary that setTipInfo or the earmark query last wrote.
                new AlertDialog.Builder(CheckProductActivity.this)
                        .setTitle("审核通过?")
                        .setCancelable(true)
                        .setMessage(tvCheckInfo.getText().toString())
                        .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                declVerify();
                            }
                        })
                        .setNegativeButton("关闭", (dialog, which) -> dialog.dismiss())
                        .create().show();
            }
        });
    }

    /**
     * Sends the declaration GUID, runs the request on the IO scheduler and handles the reply on
     * the main thread. The reply JSON is parsed twice: once as BaseBack to read the success flag,
     * and again as EarErrorListBack to get the earmark records.
     */
    private void getErrorEarList() {
        ApiRetrofit.getInstance().getErrorEarmarkList(getRequestPublic(mExtraBean.getDeclarationGuid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onCompleted() {
                        // Closes the progress dialog after a normal finish; onError closes it too,
                        // because onCompleted is not called after an error.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvCheckInfo.setText("耳标信息查询服务异常！");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(ResultPublic rp) {
                        String encryptionJson = rp.getEncryptionJson();
                        LogUtils.i(TAG, encryptionJson);
                        BaseBack baseBack = new Gson().fromJson(encryptionJson, BaseBack.class);
                        if (baseBack.isSuccess()){
                            List<EarErrorListBack.MyJsonModelBean.MyModelBean> myModel = new Gson().fromJson(encryptionJson, EarErrorListBack.class).getMyJsonModel().getMyModel();
                            // Only non-empty earmarks are kept, each followed by a newline:
                            // records "A", "" and "B" give s0 = "A\nB\n".
                            for (int i = 0; i < myModel.size(); i++) {
                                String earmark = myModel.get(i).getEarmark();
                                if (TextUtils.isEmpty(earmark)) {
                                    continue;
                                }
                                s0 += earmark + "\n";
                            }
                            if (!TextUtils.isEmpty(s0)){
                                tvCheckInfo.setText("异常耳标号:\n\n"+s0);
                            }else{
                                // With no abnormal earmarks the box is ticked in code; setChecked
                                // does not fire the click listener, so the button colour stays
                                // grey while the approve guard sees the box as checked.
                                tvCheckInfo.setText("全部耳标信息正常");
                                cbCheckTag.setChecked(true);
                            }
                        }else{
                            tvCheckInfo.setText("耳标信息查询失败！");
                            UIUtils.showToast(baseBack.getMessage());
                        }
                    }
                });
    }

    // Refreshes the tip text whenever a radio selection changes
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message code 0 is acted on. The handler is tied to the main looper because the
            // field is created along with the activity, so setTipInfo touches the views on the UI
            // thread.
            if (msg.what == 0) {
                setTipInfo();
            }
        }
    };

    /**
     * Each group stores "" in its string for "yes" or a fixed problem line for "no", then posts
     * message 0 so that the whole summary is rebuilt. A checked id that matches neither button,
     * such as -1 after a clear, leaves the string unchanged.
     */
    private void changeRadioButton() {
        rgCheck1.setOnCheckedChangeListener((group, checkedId) -> {
            int id = rgCheck1.getCheckedRadioButtonId();
            if (id == R.id.rb_check_1_yes) {
                s1 = "";
            } else if (id == R.id.rb_check_1_no) {
                s1 = "畜禽标识规定：不符合\n";
            }
            mHandler.sendEmptyMessage(0);
        });
        rgCheck2.setOnCheckedChangeListener((group, checkedId) -> {
            int id = rgCheck2.getCheckedRadioButtonId();
            if (id == R.id.rb_check_2_yes) {
                s2 = "";
            } else if (id == R.id.rb_check_2_no) {
                s2 = "是否群体健康：否\n";
            }
            mHandler.sendEmptyMessage(0);
        });
        rgCheck3.setOnCheckedChangeListener((group, checkedId) -> {
            int id = rgCheck3.getCheckedRadioButtonId();
            if (id == R.id.rb_check_3_yes) {
                s3 = "";
            } else if (id == R.id.rb_check_3_no) {
                s3 = "是否耳标齐全：否\n";
            }
            mHandler.sendEmptyMessage(0);
        });
        rgCheck4.setOnCheckedChangeListener((group, checkedId) -> {
            int id = rgCheck4.getCheckedRadioButtonId();
            if (id == R.id.rb_check_4_yes) {
                s4 = "";
            } else if (id == R.id.rb_check_4_no) {
                s4 = "临床检查：异常\n";
            }
            mHandler.sendEmptyMessage(0);
        });
    }

    /**
     * Rebuilds s0 from scratch in the fixed order s1 to s4, which replaces the earmark list shown
     * earlier. For example, s1 and s4 set give "异常情况：\n\n畜禽标识规定：不符合\n临床检查：异常\n", and all four
     * empty give "全部耳标信息正常".
     */
    private void setTipInfo() {
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2) && TextUtils.isEmpty(s3) && TextUtils.isEmpty(s4)) {
            s0 = "全部耳标信息正常";
        } else {
            s0 = "异常情况：\n\n";
            if (!TextUtils.isEmpty(s1)) {
                s0 += s1;
            }
            if (!TextUtils.isEmpty(s2)) {
                s0 += s2;
            }
            if (!TextUtils.isEmpty(s3)) {
                s0 += s3;
            }
            if (!TextUtils.isEmpty(s4)) {
                s0 += s4;
            }
        }
        tvCheckInfo.setText(s0);
    }

    private void declReject() {
        // TextUtils.isEmpty covers both null and "", so no request is sent until a non-blank
        // reason has been entered.
        if (TextUtils.isEmpty(rejectionReason)){
            UIUtils.showToast("驳回原因不可为空");
            return;
        }
        showProgressDialog("数据上传中...");
        // Passing false gives a record with the rejection reason and no product-work entry.
        DeclarationWorkRecord recordBean = getRecordBean(false);
        ApiRetrofit.getInstance().declarationReject(getRequestPublic(recordBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResultPublic>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                LogUtils.i("fansp_onError", e.toString());
                UIUtils.showToast(e.toString());
            }

            @Override
            public void onNext(ResultPublic rp) {
                String encryptionJson = rp.getEncryptionJson();
                LogUtils.i(TAG, encryptionJson);
                DeclareResultBack db = new Gson().fromJson(encryptionJson, DeclareResultBack.class);
                // Success is read from the boolean myModel inside myJsonModel, not from an
                // envelope success flag. On success the toast shows, and a Handler created on the
                // main thread finishes the screen after 1000 ms.
                if (db.getMyJsonModel().isMyModel()) {
                    UIUtils.showToast("操作成功！");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else {
                    UIUtils.showToast(db.getMessage());
                }
            }
        });
    }

    /**
     * Has no guard of its own; the only caller is the positive button of the confirmation dialog,
     * which opens only after the checkbox check.
     */
    private void declVerify() {
        showProgressDialog("数据上传中...");
        DeclarationWorkRecord recordBean = getRecordBean(true);
        ApiRetrofit.getInstance().declarationVerify(getRequestPublic(recordBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResultPublic>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.i("fansp_onError", e.toString());
                UIUtils.showToast(e.toString());
                dismissProgressDialog();
            }

            @Override
            public void onNext(ResultPublic rp) {
                String encryptionJson = rp.getEncryptionJson();
                LogUtils.i(TAG, encryptionJson);
                DeclareResultBack db = new Gson().fromJson(encryptionJson, DeclareResultBack.class);
                if (db.getMyJsonModel().isMyModel()) {
                    UIUtils.showToast("操作成功！");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else {
                    UIUtils.showToast(db.getMessage());
                }
            }
        });
    }

    /**
     * Every record gets the certificate type, a one-element list holding the declaration ID, and
     * the verifier ID from "SSOUserID" (0 if it is missing). true adds one product-work entry
     * built from the radio answers and the bean, and false adds only the rejection reason.
     */
    private DeclarationWorkRecord getRecordBean(boolean flag) {
        DeclarationWorkRecord drb = new DeclarationWorkRecord();
        drb.setCertificateType(mExtraBean.getCertificateType());
        List<Integer> list = new ArrayList<>();
        list.add(mExtraBean.getDeclarationID());
        drb.setDeclarationID(list);
        drb.setVerifyUserID(spUtils.getInt("SSOUserID", 0));
        if (flag) {//通过
            List<DeclarationWorkRecord.DeclarationProductwork> pwList = drb.getDeclarationProductwork();
            DeclarationWorkRecord.DeclarationProductwork pw = new DeclarationWorkRecord.DeclarationProductwork();
            // Group 1 maps "yes" to HasEarmark 0 and "no" to 1, the reverse of groups 2 to 4,
            // where "yes" is 1. A group with nothing selected leaves its field unset.
            int id = rgCheck1.getCheckedRadioButtonId();
            if (id == R.id.rb_check_1_yes) {
                pw.setHasEarmark(0);
            } else if (id == R.id.rb_check_1_no) {
                pw.setHasEarmark(1);
            }
            int id2 = rgCheck2.getCheckedRadioButtonId();
            if (id2 == R.id.rb_check_2_yes) {
                pw.setIsGroupHealth(1);
            } else if (id2 == R.id.rb_check_2_no) {
                pw.setIsGroupHealth(0);
            }
            int id3 = rgCheck3.getCheckedRadioButtonId();
            if (id3 == R.id.rb_check_3_yes) {
                pw.setIsFullEarmark(1);
            } else if (id3 == R.id.rb_check_3_no) {
                pw.setIsFullEarmark(0);
            }
            int id4 = rgCheck4.getCheckedRadioButtonId();
            if (id4 == R.id.rb_check_4_yes) {
                pw.setClinicalSituation(1);
            } else if (id4 == R.id.rb_check_4_no) {
                pw.setClinicalSituation(0);
            }

            // The record number is "冀" followed by the current local time as 14 digits: year,
            // month, day, hour, minute and second.
            pw.setRecordNumber("冀" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            pw.setDeclarationID(mExtraBean.getDeclarationID());
            pw.setAgencyID(spUtils.getInt("AgencyID", 0));
            pw.setAgencyName(spUtils.getString("checkProfileAgencyName", ""));
            pw.setObjID(mExtraBean.getObjID());
            pw.setObjName(mExtraBean.getObjName());
            pw.setAnimalSecondType(mExtraBean.getAnimalSecondType());
            pw.setAnimalSecondTypeName(mExtraBean.getAnimalSecondTypeName());
            // If getEquivalent has a fractional part, the (int) cast drops it, so 12.7 is sent as
            // 12. The same value fills the amount, the qualified count and the sync count, and the
            // failed count is fixed at 0.
            pw.setAmount((int) mExtraBean.getEquivalent());
            pw.setBeforeQualifiedNum((int) mExtraBean.getEquivalent());
            pw.setBeforeFailedNum(0);
            pw.setSyncQualifiedNum((int) mExtraBean.getEquivalent());
            pw.setTimeCreated(TimeUtils.getTime());
            pwList.add(pw);

            drb.setDeclarationProductwork(pwList);
        }else{//拒绝申请
            drb.setRejectionReason(rejectionReason);
        }
        return drb;
    }

    /**
     * The keyboard is asked for 300 ms after the dialog is built. The confirm button stores the
     * trimmed text and calls declReject, and cancel hides the keyboard both immediately and
     * through the delayed KeyBoard call.
     */
    private void showInputRejectionReasonDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_rejection_reason, null);
        final EditText et = (EditText) view.findViewById(R.id.et_dialog_xd);

        builder.setView(view);
        KeyBoard(et, true);

        //设置PositiveButton
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming means a reason made only of spaces becomes "" and is turned
                        // down by declReject.
                        rejectionReason = et.getText().toString().trim();
                        declReject();
                    }
                }
        );
        //设置negativeButton
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        KeyBoard(et, false);
                        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        dialog.dismiss();
                    }
                }
        );

        //显示dialog
        builder.create().show();
    }

    /**
     * Runs the show or hide request 300 ms later on the Timer's background thread, which gives the
     * dialog time to attach the EditText to a window. The 2 passed to showSoftInput is the value
     * of InputMethodManager.SHOW_FORCED.
     */
    public void KeyBoard(final EditText txtSearchKey, final boolean status) {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) txtSearchKey.getContext().
                                getSystemService(INPUT_METHOD_SERVICE);
                if (status) {
                    inputManager.showSoftInput(txtSearchKey, 2);
                } else {
                    inputManager.hideSoftInputFromWindow(txtSearchKey.getWindowToken(), 0);
                }
            }
        };
        timer.schedule(task, 300);
    }
}
