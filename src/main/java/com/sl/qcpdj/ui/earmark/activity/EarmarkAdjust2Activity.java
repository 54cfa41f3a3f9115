/*
 * Moves a box or a pack, given by code, to an organisational unit the user picks. initView shows
 * the source and code from the intent and starts a GetTownOU request. When that request succeeds
 * it fills ouList and the parallel ouNames array, with the user's own unit appended last. Tapping
 * the destination text opens a picker over ouNames that sets ouName and giveOuId. OK asks for
 * confirmation, then submit posts SubmitByBox for type 2 or SubmitByPack for type 3. Network
 * callbacks write the shared fields, and click handlers read them, so their values depend on which
 * has run first.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.SubmitByBoxBean;
import com.sl.qcpdj.api.paramsBean.SubmitByPackBean;
import com.sl.qcpdj.api.resultBean.ResultGetTownOU;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.view.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;

public class EarmarkAdjust2Activity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_where_adjust2)
    TextView mWhere;
    @BindView(R.id.tv_code_adjust2)
    TextView mCode;
    @BindView(R.id.tv_getName_adjust2)
    TextView mGetDJ;
    @BindView(R.id.btn_ok_adjust2)
    Button mOk;
    @BindView(R.id.btn_cancel_adjust2)
    Button mCancel;
    /**
     * Read from the intent with default -1; only 2 and 3 produce a code label and a submission.
     */
    private int type;
    private String code;

    private String ouName;
    /**
     * Stays 0 until the picker sets it.
     */
    private int giveOuId;

    /**
     * ouList and ouNames stay parallel: ouNames[i] is the name of ouList entry i, and the picker
     * depends on that.
     */
    private List<ResultGetTownOU.DataBean> ouList;
    private String[] ouNames;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
         toolbarTitle.setText("耳标调剂");
         String where = getIntent().getStringExtra("msg");
         type = getIntent().getIntExtra("type",-1);
         code = getIntent().getStringExtra("code");
        // Precondition: "msg" must be present. Only the part before the first full-width comma is
        // shown, so "X给Y，Z" displays "X给Y".
        mWhere.setText(where.split("，")[0]);
        if (type == 2){
            mCode.setText("箱号 : "+code);
        }else if (type ==3){
            mCode.setText("盒号 : "+code);
        }


        // The request sends the stored values under "时间" and "ID"; the loading dialog stays up
        // until either callback dismisses it.
        Call<ResultGetTownOU> call = CallManager.getBaseAPI().GetTownOU(PrefsHelper.getString("时间", this), PrefsHelper.getString("ID", this));
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultGetTownOU>() {
            @Override
            public void onResponse(Call<ResultGetTownOU> call, Response<ResultGetTownOU> response) {
                DialogHelper.dismissProgress(EarmarkAdjust2Activity.this);

                ResultGetTownOU ou = response.body();
                if (ou == null) {
                    DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, "获取分所失败," + AppUtils.getStringRes(R.string.need_check_net) + response.code());
                    return;
                }
                if (!ou.isIsError()) {
                    ouList = ou.getData();
                    // Appends the user's own unit, built from the stored "OuId" parsed as a double
                    // and the stored "监督名称", so it is always the last picker entry.
                    ouList.add(new ResultGetTownOU.DataBean(Double.parseDouble(PrefsHelper.getString("OuId",EarmarkAdjust2Activity.this)),PrefsHelper.getString("监督名称",EarmarkAdjust2Activity.this)));
                    // One slot per entry, including the appended one, so the indexes line up with
                    // ouList.
                    ouNames = new String[ouList.size()];
                    for (int i = 0; i < ouList.size(); i++) {
                        ouNames[i] = ouList.get(i).getOUNAME();
                    }


                } else {
                    // On a server error ouNames keeps its earlier value, which is null if no
                    // request has succeeded.
                    DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, ou.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResultGetTownOU> call, Throwable t) {
                DialogHelper.dismissProgress(EarmarkAdjust2Activity.this);
                DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, "获取分所失败," + AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        setOnClick(mGetDJ);
        setOnClick(mOk);
        setOnClick(mCancel);
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
            case R.id.btn_cancel_adjust2:
                finish();
                break;

            case R.id.tv_getName_adjust2://调剂至？
                    // Passes whatever ouNames holds now; before the first successful response that
                    // is still null.
                    showOuDialog(ouNames);
                break;
            case R.id.btn_ok_adjust2:
                // Takes the text after the first 给 in the shown source, so "X给Y" yields "Y". The
                // displayed text must contain 给.
                String where = mWhere.getText().toString().split("给")[1];
                 // submit runs only from the positive button; the negative one just dismisses.
                 DialogHelper.showNoPermissionDialog(this, "确定从" + where + "调剂到" + ouName + "吗?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                submit();
                            }

                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }

                        });

                break;
        }
    }
    /**
     * Picks the endpoint by type. Both beans take the stored "时间", the code, giveOuId as a string
     * and the stored "ID". Both response handlers behave the same: a null body shows the network
     * hint and the HTTP code, success shows the server message and finishes on dismiss, and an
     * error shows the message and stays.
     */
    private void submit(){
        if (type ==2){
            // giveOuId + "" turns 12 into "12" for the bean.
            SubmitByBoxBean SubmitByBox =new SubmitByBoxBean(PrefsHelper.getString("时间", this),code,giveOuId+"",PrefsHelper.getString("ID", this));

            Call<ResultPublic> call = CallManager.getBaseAPI().SubmitByBox(SubmitByBox);
            DialogHelper.showDefaultLoading(this);
            call.enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    DialogHelper.dismissProgress(EarmarkAdjust2Activity.this);

                    ResultPublic bodyBean = response.body();
                    if (bodyBean == null) {
                        DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                        return;
                    }

                    if (!bodyBean.isIsError()) {
                        DialogHelper.showErrorTipWithListener(EarmarkAdjust2Activity.this, bodyBean.getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                // The activity closes only when the user dismisses the success
                                // dialog.
                                finish();

                            }

                        });

                        // The visit log is saved as soon as the success dialog appears, without
                        // waiting for its dismissal.
                        new NetLog(EarmarkAdjust2Activity.this).saveVisitLog("耳标调剂");
                        //返回错误信息
                    } else {

                        DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, bodyBean.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<ResultPublic> call, Throwable t) {
                    //更新失败
                    DialogHelper.dismissProgress(EarmarkAdjust2Activity.this);
                    DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            });
        }else if (type ==3){
            SubmitByPackBean SubmitByPack =new SubmitByPackBean(PrefsHelper.getString("时间", this),code,giveOuId+"",PrefsHelper.getString("ID", this));

            Call<ResultPublic> call = CallManager.getBaseAPI().SubmitByPack(SubmitByPack);
            DialogHelper.showDefaultLoading(this);
            call.enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    DialogHelper.dismissProgress(EarmarkAdjust2Activity.this);

                    ResultPublic bodyBean = response.body();
                    if (bodyBean == null) {
                        DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, AppUtils.getStringRes(R.string.need_check_net) + response.code());
                        return;
                    }

                    if (!bodyBean.isIsError()) {
                        DialogHelper.showErrorTipWithListener(EarmarkAdjust2Activity.this, bodyBean.getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                                finish();

                            }

                        });

                        new NetLog(EarmarkAdjust2Activity.this).saveVisitLog("耳标调剂");
                        //返回错误信息
                    } else {

                        DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, bodyBean.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<ResultPublic> call, Throwable t) {
                    //更新失败
                    DialogHelper.dismissProgress(EarmarkAdjust2Activity.this);
                    DialogHelper.showErrorTip(EarmarkAdjust2Activity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_earmarkadjust2;
    }


    /**
     * which indexes names and, because the arrays are parallel, the same entry in ouList.
     */
    private void showOuDialog(final String[] names) {

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ouName = names[which];
                mGetDJ.setText( ouName);
                mGetDJ.setTextColor(Color.BLACK);
                // The int cast drops any fraction, so 12.0 becomes 12.
                giveOuId = (int) ouList.get(which).getID();
                Log.i("TAG", "onClick: "+ouName+"   GiveOUID:"+giveOuId);
                dialog.dismiss();
            }
        });
        b.create().show();

    }

}
