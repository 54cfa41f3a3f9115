/*
 * Loads the bill named by the "billcode" extra through GetDQBill and copies it into the form,
 * keeping the bill for the submit. The signature comes either from SignaActivity as a local file
 * path or from the bill itself. Submitting checks the counts and the signature, then uploads the
 * signature file if it exists on the device and replaces signPath with the server's answer. After
 * that it posts a SurveyDQInfo through PickAnimal. One loading dialog stays up from the start of
 * submit through both calls, and it is closed by failed or on success.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetDQBill;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.api.resultBean.SurveyDQInfo;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;

import butterknife.BindView;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.PrefsHelper;

/**
 * Registration of abandoned dead livestock for one bill (extras "billcode", "id"): filled from the server
 * (GetBillPickAnimal), the counts in all and per band, remarks and the vet's signature; submitting uploads the
 * signature and posts the registration (v1/PickAnimal).
 */
public class SurveyInfoDQActivity extends BaseActivity {

    /**
     * The request code matched in onActivityResult to take the signature back from SignaActivity.
     */
    private static final int REQUEST_SIGN = 95;

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_name_survey_info)
    TextView mName;
    @BindView(R.id.tv_phone_survey_info)
    TextView mPhone;
    @BindView(R.id.tv_town_ship)
    TextView mTownShip;
    @BindView(R.id.tv_animalType_survey_info)
    TextView mAnimalType;
    @BindView(R.id.tv_death_info_survey_info)
    TextView mDeathInfo;
    @BindView(R.id.lila_disall)
    LinearLayout lilaDisall;
    @BindView(R.id.et_number_survey_info)
    EditText etNumber;
    @BindView(R.id.lila_dis_one)
    LinearLayout lilaDisOne;
    @BindView(R.id.et_number_one)
    EditText etNumberOne;
    @BindView(R.id.lila_dis_two)
    LinearLayout lilaDisTwo;
    @BindView(R.id.et_number_two)
    EditText etNumberTwo;
    @BindView(R.id.lila_dis_three)
    LinearLayout lilaDisThree;
    @BindView(R.id.et_number_three)
    EditText etNumberThree;
    @BindView(R.id.et_bz_survey_info)
    EditText etBzSurveyInfo;
    @BindView(R.id.gridview_wu)
    GridView gridviewWu;
    @BindView(R.id.img_add_photo_wu)
    ImageView imgAddPhotoWu;
    @BindView(R.id.rl1_bbbb)
    RelativeLayout rl1Bbbb;
    @BindView(R.id.tv_chongxinbianji2_js)
    TextView tvChongxinbianji2Js;
    @BindView(R.id.tv_clear2_base_js)
    TextView tvClear2BaseJs;
    @BindView(R.id.iv_sign_show)
    ImageView ivSignShow;
    @BindView(R.id.tv_info2_base_js)
    TextView tvInfo2BaseJs;
    @BindView(R.id.tv_save_survey_info)
    TextView tvSaveSurveyInfo;

    private String billCode;
    private String billId;
    /**
     * Null until GetDQBill succeeds, and submit does nothing while it is null. Its dead reason and
     * photos are sent back unchanged in post.
     */
    private ResultGetDQBill.DataBean bill;
    /** The signature: a local file until it is uploaded. */
    private String signPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_info_dq;
    }

    @Override
    public void initTitle() {
        mTitle.setText("丢弃病死畜登记");
        toolbarRight.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        setOnClick(mReturn, rl1Bbbb, tvChongxinbianji2Js, tvClear2BaseJs, tvSaveSurveyInfo);
    }

    @Override
    public void initData() {
        billCode = getIntent().getStringExtra("billcode");
        billId = getIntent().getStringExtra("id");
        // The name shown is the stored "name" pref, not a value from the bill.
        mName.setText(PrefsHelper.getString("name", this));
        DialogHelper.showDefaultLoading(this);
        CallManager.getBaseAPI().GetDQBill(PrefsHelper.getString("时间", this), billCode).enqueue(new Callback<ResultGetDQBill>() {
            @Override
            public void onResponse(Call<ResultGetDQBill> call, Response<ResultGetDQBill> response) {
                DialogHelper.dismissProgress(SurveyInfoDQActivity.this);
                ResultGetDQBill body = response.body();
                // A body without data counts as an error. The form then stays empty and bill stays
                // null, so saving does nothing.
                if (body == null || body.isIsError() || body.getData() == null) {
                    // String.valueOf turns a null message into the text "null" instead of failing.
                    DialogHelper.showErrorTip(SurveyInfoDQActivity.this, body == null ? "无返回值！" : String.valueOf(body.getMessage()));
                    return;
                }
                fill(body.getData());
            }

            @Override
            public void onFailure(Call<ResultGetDQBill> call, Throwable t) {
                DialogHelper.dismissProgress(SurveyInfoDQActivity.this);
                DialogHelper.showErrorTip(SurveyInfoDQActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    private void fill(ResultGetDQBill.DataBean data) {
        bill = data;
        mTownShip.setText(data.getTownName());
        mAnimalType.setText(data.getAnimalTypeString());
        mDeathInfo.setText(data.getDeadReasonString());
        // Counts of zero or less leave the field blank. The total is cast to int before display,
        // so 12 shows as "12" and 0 leaves the field empty.
        etNumber.setText(data.getDisposeQty() > 0 ? String.valueOf((int) data.getDisposeQty()) : "");
        etNumberOne.setText(data.getGroup1() > 0 ? String.valueOf(data.getGroup1()) : "");
        etNumberTwo.setText(data.getGroup2() > 0 ? String.valueOf(data.getGroup2()) : "");
        etNumberThree.setText(data.getGroup3() > 0 ? String.valueOf(data.getGroup3()) : "");
        etBzSurveyInfo.setText(data.getExtendInfo());
        // A signature already on the bill becomes signPath and hides the prompt. No image is
        // loaded for it, so the preview stays blank, but saving still sees a signature.
        if (!TextUtils.isEmpty(data.getFangyisign())) {
            signPath = data.getFangyisign();
            tvInfo2BaseJs.setVisibility(View.GONE);
        }
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.rl1_bbbb:
            case R.id.tv_chongxinbianji2_js:
                // Both the signature area and the edit link open the signing screen, and its
                // result is handled in onActivityResult.
                SignaActivity.launchForResult(this, REQUEST_SIGN);
                break;
            case R.id.tv_clear2_base_js:
                // Clearing empties signPath, so submit will ask for a new signature.
                signPath = "";
                ivSignShow.setImageBitmap(null);
                tvInfo2BaseJs.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save_survey_info:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying SignaActivity's own result code and data replaces the signature;
        // any other result keeps the current one.
        if (requestCode == REQUEST_SIGN && resultCode == SignaActivity.resultCode && data != null) {
            // The "bitmap" extra is read as a file path and decoded from disk for the preview.
            signPath = data.getStringExtra("bitmap");
            ivSignShow.setImageBitmap(BitmapFactory.decodeFile(signPath));
            tvInfo2BaseJs.setVisibility(View.GONE);
        }
    }

    private int count(EditText field) {
        // An empty field counts as 0; otherwise the trimmed text is parsed as an int.
        return TextUtils.isEmpty(field.getText()) ? 0 : Integer.parseInt(field.getText().toString().trim());
    }

    private void submit() {
        // Nothing is sent before the bill has loaded, since post reads its dead reason and photos.
        if (bill == null) {
            return;
        }
        if (TextUtils.isEmpty(etNumber.getText())) {
            etNumber.requestFocus();
            etNumber.setError("请输入死亡数量");
            return;
        }
        // The band counts may not add up to more than the total. With a total of 10, bands of 4, 4
        // and 3 (11) are rejected, while 4, 4 and 2 pass.
        if (count(etNumberOne) + count(etNumberTwo) + count(etNumberThree) > count(etNumber)) {
            DialogHelper.showWarningTip(this, "各区间数量之和不能大于死亡数量");
            return;
        }
        if (TextUtils.isEmpty(signPath)) {
            DialogHelper.showWarningTip(this, "请签名");
            return;
        }
        DialogHelper.showDefaultLoading(this);
        // A signature from the signing screen is a local file and is uploaded first. When signPath
        // names no file on the device, as with one taken from the bill, it is posted unchanged.
        File sign = new File(signPath);
        if (sign.exists()) {
            // The file is sent as a JPEG form part under the key "billCode/file name".
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("key", billCode + "/" + sign.getName())
                    .addFormDataPart("file", sign.getName(), RequestBody.create(MediaType.parse("image/jpeg"), sign))
                    .build();
            CallManager.getBaseAPI().upLoad(body).enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    ResultPublic result = response.body();
                    if (result == null || result.isIsError()) {
                        failed(result == null ? "签名上传失败" : result.getMessage());
                        return;
                    }
                    // The server's answer replaces the local path, so the registration carries the
                    // uploaded signature.
                    signPath = String.valueOf(result.getData());
                    post();
                }

                @Override
                public void onFailure(Call<ResultPublic> call, Throwable t) {
                    failed(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                }
            });
        } else {
            post();
        }
    }

    private void post() {
        // The counts are read from the fields again here, after the upload, rather than reused
        // from the checks in submit. The user id comes from the "ID" pref.
        SurveyDQInfo info = new SurveyDQInfo(billId, billCode, PrefsHelper.getString("ID", this), count(etNumber),
                count(etNumberOne), count(etNumberTwo), count(etNumberThree), bill.getDeadReason(),
                etBzSurveyInfo.getText().toString(), bill.getPhotos(), signPath);
        CallManager.getBaseAPI().PickAnimal(info, "PickAnimal").enqueue(new Callback<ResultPublic>() {
            @Override
            public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                ResultPublic result = response.body();
                if (result == null || result.isIsError()) {
                    failed(result == null ? "无返回值！" : result.getMessage());
                    return;
                }
                // The loading dialog opened in submit is closed only here or in failed. The button
                // on the success tip closes the screen.
                DialogHelper.dismissProgress(SurveyInfoDQActivity.this);
                DialogHelper.showErrorTipWithListener(SurveyInfoDQActivity.this, "提交成功", (dialog, which) -> finish());
            }

            @Override
            public void onFailure(Call<ResultPublic> call, Throwable t) {
                failed(AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    private void failed(String message) {
        // Closes the loading dialog from submit before showing the message, on every failing path
        // of the upload and the post.
        DialogHelper.dismissProgress(this);
        DialogHelper.showErrorTip(this, message);
    }
}
