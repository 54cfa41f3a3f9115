/*
 * Shows and edits the on-site survey record of one bill, keyed by the "BILLCODE" extra, and queues
 * it for upload. initData reads the launch extras and starts two requests. The death-reason
 * response then calls fillFromDb, which restores a saved SurveyInfo row, or calls loadBill to
 * fetch the bill and fill the views through fillBill. saveToDb rebuilds the SurveyInfo row from
 * the current fields and views; it runs after every signature change, earmark event and save. Each
 * signature pad launches SignaActivity with a request code from 93 to 99, and handleSignResult
 * watermarks the drawing and stores it through saveSignature. The save button validates the
 * counts, sets uploadType to 2, saves and starts UploadService.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.BaoDanListBean;
import com.sl.qcpdj.api.resultBean.EarTagTypeBean;
import com.sl.qcpdj.api.resultBean.ResultGetBill;
import com.sl.qcpdj.api.resultBean.ResultGetEarmarkInfoList;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.APITypeUtils;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.TimeLoadListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.DeathReasonBean;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.db.SurveyInfo;
import com.sl.qcpdj.ui.whh_chakan.adapter.BaodanItemAdapter;
import com.sl.qcpdj.ui.whh_chakan.adapter.MyGridAdapter;
import com.sl.qcpdj.view.ActionSheet;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.SignatureView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.PhotoChangedEvent;
import unnamed.DialogHelper;
import unnamed.ImageUtil;
import unnamed.HideKeyboardUtils;
import unnamed.AddressLocator;
import unnamed.HttpClient;
import unnamed.FileHelper;
import unnamed.PrefsHelper;
import unnamed.StringUtils;
import unnamed.ServerTimeHelper;
import unnamed.AppUtils;
import unnamed.StorageUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Also listens to an ActionSheet: item 0 opens the camera and item 1 opens a multi-image picker,
 * and both launches use the requestCode field.
 */
public class SurveyInfoActivity extends BaseActivity implements ActionSheet.ActionSheetListener {

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    TextView mSave;
    @BindView(R.id.tv_documents_survey_info)
    TextView mDocuments;//单据号
    @BindView(R.id.tv_documentsType_survey_info)
    TextView mDocumentsType;//单据类型
    @BindView(R.id.tv_animalType_survey_info)
    TextView mAnimalType;//动物种类
    @BindView(R.id.tv_name_survey_info)
    TextView mName;//户主姓名
    @BindView(R.id.tv_linkman_survey_info)
    TextView mLinkman;//联系人
    @BindView(R.id.tv_phone_survey_info)
    TextView mPhone;//联系电话
    @BindView(R.id.tv_isCB_survey_info)
    TextView mIsCB;//是否参保
    @BindView(R.id.ll_mark_survey_info)
    LinearLayout mLLMark;
    @BindView(R.id.tv_mark_survey_info)
    TextView mMark;//保险单编号
    @BindView(R.id.tv_number_survey_info)
    TextView mNumber;// 申报数量
    @BindView(R.id.et_number_survey_info)
    EditText etNumber;// 实际死亡数量
    @BindView(R.id.et_bz_survey_info)
    EditText etBzSurveyInfo;//备注
    @BindView(R.id.et_have_number_survey_info)
    EditText mHaveNumber;//还有饲养量
    @BindView(R.id.et_death_info_survey_info)
    TextView mDeathInfo;//死亡原因
    @BindView(R.id.tv_handling_survey_info)
    TextView mHandling;//无害化处理形式
    @BindView(R.id.ll_handling_survey_info)
    LinearLayout mHandlingGroup;
    @BindView(R.id.tv_photoAdmin_survey_info)
    TextView mPhotoAdmin;//照片管理
    @BindView(R.id.ll_earmarkAdmin_survey_info)
    TextView mEarmarkAdmin;//耳标管理
    @BindView(R.id.et_claims_number_survey_info)
    EditText mClaimsNumber;//理赔数量
    @BindView(R.id.rl_jiaosong_survey_info)
    SignatureView rl_Jiaosong;
    @BindView(R.id.rl_collect_survey_info)
    SignatureView rl_Collect;
    @BindView(R.id.rl_insurance_survey_info)
    SignatureView rl_Insurance;
    @BindView(R.id.rl_vet_survey_info)
    SignatureView rl_Vet;
    @BindView(R.id.rl_5_survey_info)
    SignatureView rl_Dispose;
    @BindView(R.id.rl_6_survey_info)
    SignatureView rl_Factory;
    @BindView(R.id.rl_7_survey_info)
    SignatureView rl_Official;
    @BindView(R.id.lv_isCB_company)
    LinearLayout lv_company;//参保公司
    @BindView(R.id.tv_isCB_company)
    TextView tv_CB_company;//参保公司
    @BindView(R.id.cb_isflash)
    CheckBox cbIsflash;
    @BindView(R.id.ll_isflash)
    LinearLayout llIsflash;
    @BindView(R.id.ll_fklx)
    LinearLayout llFklx;
    @BindView(R.id.rg_gong)
    RadioButton rgGong;
    @BindView(R.id.rg_gongsi)
    RadioGroup rgGongsi;
    @BindView(R.id.rg_si)
    RadioButton rgSi;

    /**
     * Read from the "isCheck" extra, which defaults to true. When it is false, setEditable(false)
     * disables the inputs and signature pads and hides the save button.
     */
    private boolean isCheck;//是否可修改
    /**
     * Coordinates and address come from the AddressLocator callback through setLocation, or from
     * the stored strings in fillFromDb. They stay 0.0 and null until one of those runs, and
     * saveToDb writes whatever they hold at that moment.
     */
    private double latitude;
    private double longitude;
    private String address;//地址
    /**
     * Server id of the bill, set by fillBill or fillFromDb. It is the key for the earmark request,
     * the policy relink call and the screens launched from processOnclick, so those actions only
     * work after a load has filled it.
     */
    private String billId;
    /**
     * Survey time copied from the bill and passed unchanged to PhotoAdminActivity and into
     * SurveyInfo; this screen never computes it.
     */
    private String surveyDate;//查勘时间
    private String billCode;//单据编号
    private String insurType;//保险类型
    /**
     * 0 means uninsured and 1 means insured. It comes from the bill or from the stored display
     * text, and it gates the claims field, the policy picker and the company row.
     */
    private int isIns;//是否参保
    private String farmId;//农户id
    /**
     * Clause text from the bill. saveToDb only writes it when it is not null, and the earmark
     * screen receives it as an extra.
     */
    private String insuranceClause;//保险条款
    private int requestCode;
    private File cameraFile;
    /**
     * Default files for newly drawn signatures. Each path is the app's "qcpdj365" directory plus
     * the current millis plus a role suffix. saveSignature writes into whatever path the field
     * holds when a result arrives. fillFromDb may swap in a stored local path, and the clear and
     * resign actions rebuild a fresh timestamped path.
     */
    private String jiaosongSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "jsqm.jpg";
    private String insuranceSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "bxqm.jpg";
    private String vetSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "syqm.jpg";
    private String collectSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "sjqm.jpg";
    private String disposeSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm5.jpg";
    private String factorySignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm6.jpg";
    private String officialSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm7.jpg";
    /**
     * True when the pad shows a local file at the matching *SignPath. saveToDb then stores that
     * path; when false it stores the remote value kept in the matching *Sign string.
     */
    private boolean jiaosongIsLocal = false;
    private boolean insuranceIsLocal = false;
    private boolean vetIsLocal = false;
    private boolean collectIsLocal = false;
    private boolean disposeIsLocal = false;
    private boolean factoryIsLocal = false;
    private boolean officialIsLocal = false;
    /**
     * Trimmed scene photo entries, either URLs or local paths. saveToDb joins them with commas,
     * and PhotoAdminActivity receives the list as "XCpiclist".
     */
    private List<String> scenePhotos = new ArrayList<>();//现场图片
    /**
     * Remote signature values taken from the bill or from a stored "http" path. An empty string
     * means no remote signature, and the clear actions use it together with billCode to find the
     * PicBean row to delete.
     */
    private String jiaosongSign = "";
    private String insuranceSign = "";
    private String vetSign = "";
    private String collectSign = "";
    private String disposeSign = "";
    private String factorySign = "";
    private String officialSign = "";
    /**
     * String form of the bill type, set before updateSignVisibility runs. That method returns
     * early while this is still null.
     */
    private String billType;
    /**
     * Id of the chosen death reason, stored as a string in SurveyInfo.whyDeath. Picking one in the
     * dialog also writes it to the "deathInfo" preference, which fillBill falls back to for bills
     * that carry no reason.
     */
    private int deathReasonId = 1;//死亡原因
    /**
     * 1-based index into R.array.handlingArray as a string, for example "2" for the second entry.
     * It stays empty until a bill value or a dialog choice sets it.
     */
    private String handlingType = "";//无害化处理形式
    /**
     * Stays "" unless the bill carries a report code other than the text "null"; it is passed on
     * to the earmark screen.
     */
    private String reportCode = "";//报案编号
    private String insurTypeCode = "";//保险类型编号
    private ProgressDialog progressDialog;
    private int defaultCount = 0;
    private String declareDate;//申报时间
    private String idNumber;//身份证号
    private int earmarkType;//农户耳标类型
    private int earmarkType2;//农户耳标类型2
    /**
     * Apply form id from the launch extra. loadEarmarkType queries by it, and choosing a new
     * policy in the popup replaces it.
     */
    private String formDataId = "";
    /**
     * 1 while the checkbox is checked. A save with it set to 1 is rejected until payObjectType is
     * "01" or "02".
     */
    private Integer isFlash = 0;
    private String payObjectType = "";
    /**
     * saveToDb copies this into SurveyInfo.type. fillFromDb treats a null or 0 type as no local
     * record, so rows written while this is 1 or 2 are restored from the database instead of the
     * network.
     */
    private int uploadType = 1;//上传标志(保存:1，提交:2)
    /**
     * Row counts of queryEarmarkList and queryEarmarkListForPay for billCode. Save validation
     * compares them with the death and claims numbers, and a non-zero earmarkCount blocks
     * re-choosing the policy.
     */
    private int earmarkCount;
    private int earmarkPayCount;
    /**
     * Filled only by loadDeathReasons. fillBill and fillFromDb look reason names up here by id, so
     * they run after the list is in place; fillFromDb is called from that response for this
     * reason.
     */
    private List<DeathReasonBean.DataBean> deathReasons=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_survey_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field of this activity; the views stay null until this line has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts earmarks on every return to the screen, because the earmark screen opened from
        // processOnclick edits that table. Both counts are reset to 0 first, so an empty billCode
        // leaves zeros and keeps the label unchanged.
        try {
            earmarkCount = 0;
            earmarkPayCount = 0;
            if (!TextUtils.isEmpty(billCode)) {
                List<EarmarkBean> earmarkBeanList = DBManager.getInstance(this).queryEarmarkList(billCode);
                List<EarmarkBean> earmarkPayList = DBManager.getInstance(this).queryEarmarkListForPay(billCode);
                earmarkCount = earmarkBeanList == null ? 0 : earmarkBeanList.size();
                earmarkPayCount = earmarkPayList == null ? 0 : earmarkPayList.size();
                mEarmarkAdmin.setText("耳标管理(" + earmarkCount + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread when a PhotoChangedEvent is posted. It refreshes the earmark label
     * from the database and then calls saveToDb so the stored record follows the change; any
     * exception is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoChangedEvent event) {
        Log.i("tag", "---surveyinfoevent----");
        try {
            List<EarmarkBean> earmarkBeanList = DBManager.getInstance(this).queryEarmarkList(billCode);
            for (int i = 0; i < earmarkBeanList.size(); i++) {
                earmarkCount += 1;
            }
            mEarmarkAdmin.setText("耳标管理(" + earmarkCount + ")");
            saveToDb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化界面
    @Override
    public void initView() {
        // Starts an asynchronous location lookup with retries. Until setLocation runs, latitude
        // and longitude are 0.0, so a signature watermark made earlier reads "0.0,0.0".
        AddressLocator.locateWithRetry(this, this::setLocation);
        // Registering here lets onEventMainThread receive PhotoChangedEvent until onDestroy
        // unregisters the activity.
        EventBus.getDefault().register(this);
        // Dialog shown by loadBill and dismissed by fillBill or the error paths; the message shown
        // is "loading data".
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("数据加载中..");

    }

    /**
     * Callback for AddressLocator; it stores the result so saveToDb, the photo screen and the
     * signature watermark can use it.
     */
    private void setLocation(double lat, double lng, String addr) {
        latitude = lat;
        longitude = lng;
        address = addr;
    }

    //初始化数据
    @Override
    public void initData() {
        // Reads the launch extras into fields and then starts the loading chain. The views are
        // filled later by fillFromDb or fillBill, not here.
        mTitle.setText("现场查勘");
        mSave.setText(AppUtils.getStringRes(R.string.save));
        mSave.setVisibility(View.VISIBLE);
        Intent it = getIntent();
        billCode = it.getStringExtra("BILLCODE");//单据编号
        Log.i("tag", "billcode: " + billCode);
        insurType = it.getStringExtra("INSURTYPE");
        // Missing extra means editable, so callers must pass false explicitly for a read-only
        // view.
        isCheck = it.getBooleanExtra("isCheck", true);//是否可以编辑 true可编辑
        // Null when the activity was started through start(), which puts no "formdataid" extra.
        formDataId = it.getStringExtra("formdataid");
        // Starting values only; loadEarmarkType and fillFromDb may overwrite both types later.
        earmarkType = it.getIntExtra("earmarktype", 0);
        earmarkType2 = it.getIntExtra("earmarktype2", 0);
        Log.i("TAG", "initData: " + insurType);

        // Order matters: loadDeathReasons calls fillFromDb from its response, so the form is not
        // filled until the death-reason list has arrived. loadEarmarkType runs at the same time
        // and may overwrite earmarkType and earmarkType2 whenever it returns.
        loadDeathReasons();
        loadEarmarkType();

        // Checking shows the payee choice and sets isFlash to 1. Unchecking hides it, resets
        // isFlash to 0 and clears payObjectType, so save validation no longer asks for it and the
        // record stores an empty code.
        cbIsflash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isFlash = 1;
                    llFklx.setVisibility(View.VISIBLE);
                } else {
                    llFklx.setVisibility(View.GONE);
                    isFlash = 0;
                    payObjectType = "";

                }
            }
        });

        // Maps the radio buttons to codes: rg_gong gives "01" and rg_si gives "02". fillBill
        // applies the reverse: "01" checks rg_gong and any other non-empty code checks rg_si.
        rgGongsi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_gong:
                        payObjectType = "01";
                        break;
                    case R.id.rg_si:
                        payObjectType = "02";
                        break;
                }
            }
        });
    }

    /**
     * Fetches the bill from the server using the stored "时间" preference value and the bill code.
     * On success fillBill fills the views and dismisses progressDialog itself; on a null body, an
     * error flag or a failure the dialog is dismissed here and an error tip is shown.
     */
    private void loadBill(final String code) {
        // The same preference value is sent when loading death reasons.
        final String time = PrefsHelper.getString("时间", this);
        Call<ResultGetBill> call = CallManager.getBaseAPI().GetBill(time, code);
        progressDialog.show();//显示对话框
        call.enqueue(new Callback<ResultGetBill>() {
            @Override
            public void onResponse(Call<ResultGetBill> call, Response<ResultGetBill> response) {
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
                ResultGetBill rp = response.body();
                // A body is accepted only when it is present and its error flag is false;
                // otherwise the server message, or a generic text when the body is null, is shown.
                if (rp != null && rp.isIsError() == false) {
                    //获取数据成功
                    fillBill(rp.getData());
                } else {
                    progressDialog.dismiss();//消失对话框
                    DialogHelper.showErrorTip(SurveyInfoActivity.this, rp == null ? "获取信息失败" : rp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultGetBill> call, Throwable t) {
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
                progressDialog.dismiss();//消失对话框
                DialogHelper.showErrorTip(SurveyInfoActivity.this, "获取信息失败," + AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    /**
     * Replaces every input filter of the field with one filter that rejects a whole inserted chunk
     * when it contains any listed symbol. Returning "" drops the insert and null keeps it. For
     * example "1.5" is accepted because the ASCII dot is not in the set, while pasting "1,5" is
     * dropped entirely because the comma is. Any earlier filter on the field, such as a length
     * limit, is lost.
     */
    public static void setSpecialCharFilter(final EditText mEt) {
        InputFilter filters[] = new InputFilter[1];
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(source.toString());
                // find() matches anywhere in the new text, so a single symbol rejects the whole
                // chunk, not just that character.
                if (m.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        mEt.setFilters(filters);
    }

    /**
     * Downloads the earmarks of billId into the local database and recounts them. billId must
     * already be set, which fillBill does just before calling this.
     */
    private void loadEarmarks() {
        // Shows the default loading dialog, which both callbacks dismiss before doing anything
        // else.
        Call<ResultGetEarmarkInfoList> call = CallManager.getBaseAPI().GetEarmarkInfoListBeta(billId);
        DialogHelper.showDefaultLoading(this);
        call.enqueue(new Callback<ResultGetEarmarkInfoList>() {
            @Override
            public void onResponse(Call<ResultGetEarmarkInfoList> call, Response<ResultGetEarmarkInfoList> response) {
                ResultGetEarmarkInfoList rp = response.body();
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
                if (rp != null) {
                    //获取数据成功
                    if (rp.isIsError() == false) {

                        List<ResultGetEarmarkInfoList.DataBean> dataList = rp.getData();
                        // An empty or missing list leaves the database and the counts unchanged.
                        if (dataList != null && dataList.size() != 0) {
                            for (ResultGetEarmarkInfoList.DataBean data : dataList
                                    ) {
                                // One earmark row per entry, carrying its pay flag, height and
                                // weight under billCode.
                                DBUtils.saveEarmarkFroDB(SurveyInfoActivity.this, billCode, 1, data.getIsPay(), data.getEarmark(), data.getHeigh(), data.getWeight());
                                //保存数据到数据库
                                if (!TextUtils.isEmpty(data.getPhotos())) {
                                    // The photo string is comma-separated; each piece becomes a
                                    // PicBean tied to the earmark number, so "a.jpg,b.jpg" makes
                                    // two rows.
                                    List<String> photoList = Arrays.asList(data.getPhotos().split(","));
                                    for (String photo : photoList) {
                                        DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", 2, 1, data.getEarmark(), "", photo, "", 0, 0, 1);
                                    }
                                }
                            }
                            // Counts are recomputed from the database after the inserts, so the
                            // label reflects every stored earmark and not only the ones just
                            // downloaded.
                            earmarkCount = 0;
                            earmarkPayCount = 0;
                            if (!TextUtils.isEmpty(billCode)) {
                                List<EarmarkBean> earmarkBeanList = DBManager.getInstance(SurveyInfoActivity.this).queryEarmarkList(billCode);
                                List<EarmarkBean> earmarkPayList = DBManager.getInstance(SurveyInfoActivity.this).queryEarmarkListForPay(billCode);
                                earmarkCount = earmarkBeanList == null ? 0 : earmarkBeanList.size();
                                earmarkPayCount = earmarkPayList == null ? 0 : earmarkPayList.size();
                                mEarmarkAdmin.setText("耳标管理(" + earmarkCount + ")");
                            }
                        }
                    } else {
                        // A null body takes neither branch, so the screen shows no message in that
                        // case.
                        DialogHelper.showErrorTip(SurveyInfoActivity.this, rp.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultGetEarmarkInfoList> call, Throwable t) {
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
                DialogHelper.showErrorTip(SurveyInfoActivity.this, "获取耳标信息失败," + AppUtils.getStringRes(R.string.need_check_net) + t.toString());
            }
        });
    }

    //通过network获取的数据进行显示
    private void fillBill(final ResultGetBill.DataBean rdb) {
        // Fills every view and field from a server bill, caches its photos and signatures as
        // PicBean rows, then writes a SurveyInfo row through saveToDb. billId is set before
        // loadEarmarks because that request is keyed by it.
        billId = rdb.getBill().getID();
        surveyDate = rdb.getBill().getSURVEYDATE();
        // Runs asynchronously; the earmark label updates when that response arrives, after this
        // method has finished.
        loadEarmarks();

        // Only insurance type 12 shows the checkbox row; fillFromDb applies the same rule to the
        // stored string "12".
        if (rdb.getBill().getINSURTYPE() == 12) {
            llIsflash.setVisibility(View.VISIBLE);
        } else {
            llIsflash.setVisibility(View.GONE);

        }
        // setChecked triggers the listener, which also sets isFlash and the row visibility; the
        // explicit visibility call keeps the two in step either way.
        cbIsflash.setChecked(rdb.getBill().getIsFlash() == 1);
        llFklx.setVisibility(rdb.getBill().getIsFlash() == 1 ? View.VISIBLE : View.GONE);
        // An empty code leaves both radio buttons unchanged, and payObjectType stays as it was.
        if (!TextUtils.isEmpty(rdb.getBill().getPayObjectCode())) {
            if (rdb.getBill().getPayObjectCode().equals("01")) {
                rgGong.setChecked(true);
            } else {
                rgSi.setChecked(true);
            }
        }
        farmId = rdb.getBill().getFARMID();
        // Passed to PhotoAdminActivity as the "sign" extra.
        insurTypeCode = rdb.getBill().getINSURTYPE() + "";
        insuranceClause = rdb.getINSURANCECLAUSE();
        String repoetCodeTemp = rdb.getBill().getREPORTCODE();
        // The server sends the text "null" for a missing value, so that is treated the same as an
        // empty one.
        if (!TextUtils.isEmpty(repoetCodeTemp) && !repoetCodeTemp.equals("null")) {
            reportCode = repoetCodeTemp;
        }

        Log.i("tag", "setDataToView: " + PrefsHelper.getString("OuType", this));
        // The company row appears only when the "OuType" preference is "1" and the bill is
        // insured; an empty company name shows the "uninsured" text.
        if (PrefsHelper.getString("OuType", this).equals("1") && rdb.getBill().getISINS() == 1) {
            lv_company.setVisibility(View.VISIBLE);
            tv_CB_company.setText(rdb.getInsuranceCompanyType() != null && !rdb.getInsuranceCompanyType().equals("") ? rdb.getInsuranceCompanyType() : "未参保");
        } else {
            lv_company.setVisibility(View.GONE);
        }

        mDocuments.setText(rdb.getBill().getBILLCODE());
        etBzSurveyInfo.setText(StringUtils.toDisplayText(rdb.getBill().getExtendInfo()));
        // The local int shadows the field; the field keeps the string form that
        // updateSignVisibility parses.
        int billType = rdb.getBill().getBILLTYPE();
        this.billType = String.valueOf(billType);

        // Must run after this.billType is set, because it returns early while the field is null.
        updateSignVisibility();
        // Bill type is 1-based into billType_list, so type 2 shows the second entry. saveToDb
        // turns the shown text back into a number by matching it against the same array.
        mDocumentsType.setText(getResources().getStringArray(R.array.billType_list)[billType - 1]);
        //转化动物种类

        int animalType = rdb.getBill().getANIMALTYPE();

        // Looks up the display name by id string; with no match the animal text keeps its previous
        // value.
        if (Constant.insAnimals != null) {
            for (int i = 0; i < Constant.insAnimals.size(); i++) {
                if (Constant.insAnimals.get(i).getId().equals("" + animalType)) {
                    mAnimalType.setText(Constant.insAnimals.get(i).getName());
                }
            }
        }
        //按重量申报的种类
        if (animalType == 10 || animalType == 11) {
            // Animal types 10 and 11 are declared by weight: the field accepts decimals, gets the
            // symbol filter and a kilogram hint, and the declared quantity is shown as sent.
            etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            setSpecialCharFilter(etNumber);
            etNumber.setHint("请输入重量(公斤)");
            String animalNum = rdb.getBill().getAPPLYQTY();
            if (!(animalNum == null || "null".equals(animalNum))) {
                mNumber.setText(animalNum);
            }
            //其他动物种类
        } else {
            // Other types are counted in whole animals, so a declared "12.0" is shown as 12.
            String animalNum = rdb.getBill().getAPPLYQTY();
            if (!(animalNum == null || "null".equals(animalNum))) {
                int num = (int) Double.parseDouble(animalNum);
                mNumber.setText(num + "");
            }

        }

        // Empty, "null" and "0.0" all show an empty death count. Otherwise weight types keep the
        // raw text and the others are truncated, so "3.0" becomes "3".
        String numString = rdb.getBill().getDISPOSEQTY();
        if (TextUtils.isEmpty(numString) || numString.equals("null") || numString.equals("0.0") || numString.equals("")) {
            etNumber.setText("");
        } else {
            if (animalType == 10 || animalType == 11) {
                etNumber.setText(numString);
            } else {
                float numFloat = Float.parseFloat(numString);
                int numInt = (int) numFloat;
                etNumber.setText(numInt + "");
            }
        }

        mName.setText(rdb.getBill().getFARMNAME());
        mLinkman.setText(rdb.getBill().getLINKMAN());
        mPhone.setText(rdb.getBill().getLINKTELEPHONE());
        isIns = rdb.getBill().getISINS();
        // For an uninsured bill the claims count is fixed at "0" and disabled, and the policy
        // number loses its drawable and stops responding to taps.
        if (isIns == 0) {
            mIsCB.setText(AppUtils.getStringRes(R.string.noyes));//否
            mClaimsNumber.setText("0");//理赔数量默认为0
            mClaimsNumber.setEnabled(false);
            mMark.setCompoundDrawables(null, null, null, null);
            mMark.setEnabled(false);
        } else if (isIns == 1) {
            mIsCB.setText(AppUtils.getStringRes(R.string.yes));
        }

        //保单编号
        String markString = rdb.getBill().getINSURANCECODE();
        // A missing policy number is shown as "- -".
        if (TextUtils.isEmpty(markString) || markString.equals("null")) {
            mMark.setText("- -");
        } else {
            mMark.setText(markString);

        }
        // Runs after the uninsured branch above, so an uninsured bill with 0 claims ends up with
        // an empty, disabled field; saveToDb then stores "0" for it.
        int claimsNum = rdb.getBill().getPAYFORQTY();//理赔数量
        if (claimsNum == 0) {
            mClaimsNumber.setText("");
        } else {
            mClaimsNumber.setText(String.valueOf(claimsNum));
        }

        // A stock count of 0 is shown as empty, so the save check asks the user to enter it.
        int haveNumber = rdb.getBill().getSTOCKQTY();
        if (haveNumber == 0) {
            mHaveNumber.setText("");
        } else {
            mHaveNumber.setText(String.valueOf(haveNumber));
        }


        // Order of choice for the death reason: a bill value other than "null" or "0" wins;
        // otherwise the last one picked on this device from the "deathInfo" preference; otherwise
        // the name at list position 1 is shown and the id is set to 1.
        String billDeathReason = rdb.getBill().getDEADREASON();//死亡原因
        if (!TextUtils.isEmpty(billDeathReason)) {
            // "null" and "0" count as no reason on the bill, so the device default is used.
            if (billDeathReason.equals("null") || billDeathReason.equals("0")) {
                String savedDeathReason = PrefsHelper.getString("deathInfo", this);
                if (savedDeathReason != null && !TextUtils.isEmpty(savedDeathReason) && !savedDeathReason.equals("")) {
                    for (DeathReasonBean.DataBean dataBean : deathReasons) {
                        if (Integer.parseInt(savedDeathReason) == dataBean.getId()) {
                            mDeathInfo.setText(dataBean.getName());
                        }
                    }
                    deathReasonId = Integer.parseInt(savedDeathReason);
                } else {
                    // The list may hold fewer than two entries if loading failed, hence the size
                    // check before reading position 1.
                    if (deathReasons.size() > 1) {
                        mDeathInfo.setText(deathReasons.get(1).getName());
                    }
                    deathReasonId = 1;
                }
            } else {
                // Integer.parseInt throws on a non-numeric value; fillBill has no catch, so that
                // exception leaves the method.
                for (DeathReasonBean.DataBean dataBean :deathReasons) {
                    if (Integer.parseInt(billDeathReason) == dataBean.getId()) {
                        mDeathInfo.setText(dataBean.getName());
                    }
                }
                deathReasonId = Integer.valueOf(billDeathReason);
            }
        } else {
            String savedDeathReason = PrefsHelper.getString("deathInfo", this);
            if (savedDeathReason != null && !TextUtils.isEmpty(savedDeathReason) && !savedDeathReason.equals("")) {
                for (DeathReasonBean.DataBean dataBean : deathReasons) {
                    if (Integer.parseInt(savedDeathReason) == dataBean.getId()) {
                        mDeathInfo.setText(dataBean.getName());
                    }
                }
                deathReasonId = Integer.parseInt(savedDeathReason);
            } else {
                if (deathReasons.size() > 1) {
                    mDeathInfo.setText(deathReasons.get(1).getName());
                }
                deathReasonId = 1;
            }
        }

        //处理形式
        String disposeType = rdb.getBill().getDISPOSETYPE();
        // Disposal type is 1-based into handlingArray; values of 0 or below leave the label and
        // handlingType unset.
        if (!TextUtils.isEmpty(disposeType) && !disposeType.equals("null")) {
            String[] types = getResources().getStringArray(R.array.handlingArray);
            int disposeTypeNum = Integer.parseInt(disposeType);
            if (disposeTypeNum > 0) {
                mHandling.setText(types[disposeTypeNum - 1]);
                handlingType = disposeType;
            }

        }

        //现场图片
        String photos = rdb.getBill().getPHOTOS();
        // Pieces are trimmed and appended to scenePhotos, so "a.jpg, b.jpg" gives "a.jpg" and
        // "b.jpg".
        if (!(TextUtils.isEmpty(photos) || photos.equals("null") || photos.length() <= 0)) {
            String[] strings = photos.split(",");
            for (int i = 0; i < strings.length; i++) {
                String temp = strings[i].trim();
                scenePhotos.add(temp);
            }


        }

        //交送户签字
        String jiaosongSign = rdb.getBill().getSENDERMANSIGN();
        // The same pattern repeats for each signature: an empty or "null" value clears the pad;
        // otherwise the image is loaded and the value kept in the matching *Sign field. The
        // *IsLocal flag stays false, so saveToDb stores that remote value.
        if (TextUtils.isEmpty(jiaosongSign) || jiaosongSign.equals("null") || jiaosongSign.length() <= 0) {
            rl_Jiaosong.clearSignature();//清除签名
        } else {
            rl_Jiaosong.loadImage(jiaosongSign);
            this.jiaosongSign = jiaosongSign;
        }

        //保险公司签字
        String insuranceSign = rdb.getBill().getINSURANCESIGN();
        if (TextUtils.isEmpty(insuranceSign) || insuranceSign.equals("null") || insuranceSign.length() <= 0) {
            rl_Insurance.clearSignature();

        } else {
            rl_Insurance.loadImage(insuranceSign);
            this.insuranceSign = insuranceSign;
        }

        //防疫员签字
        String vetSign = rdb.getBill().getFANGYISIGN();
        if (TextUtils.isEmpty(vetSign) || vetSign.equals("null") || vetSign.length() <= 0) {
            rl_Vet.clearSignature();
        } else {
            rl_Vet.loadImage(vetSign);
            this.vetSign = vetSign;
        }

        //收集人员签字
        String collectSign = rdb.getBill().getCOLLECTIONSIGN();
        if (TextUtils.isEmpty(collectSign) || collectSign.equals("null") || collectSign.length() <= 0) {
            rl_Collect.clearSignature();

        } else {
            rl_Collect.loadImage(collectSign);
            this.collectSign = collectSign;
        }

        //处理人员签字
        String disposeSign = rdb.getBill().getDISPOSEMANSIGN();
        if (TextUtils.isEmpty(disposeSign) || disposeSign.equals("null") || disposeSign.length() <= 0) {
            rl_Dispose.clearSignature();
        } else {
            rl_Dispose.loadImage(disposeSign);
            this.disposeSign = disposeSign;
        }

        // No label is set here for this pad; updateSignVisibility keeps it hidden for every bill
        // type it handles.
        String factorySign = rdb.getBill().getFACTORYHANDMANSIGN();
        if (TextUtils.isEmpty(factorySign) || factorySign.equals("null") || factorySign.length() <= 0) {
            rl_Factory.clearSignature();
        } else {
            rl_Factory.loadImage(factorySign);
            this.factorySign = factorySign;
        }

        //官方兽医签字
        String officialSign = rdb.getBill().getOFFICIALMAN_WHHSIGN();
        if (TextUtils.isEmpty(officialSign) || officialSign.equals("null") || officialSign.length() <= 0) {
            rl_Official.clearSignature();
        } else {
            rl_Official.loadImage(officialSign);
            this.officialSign = officialSign;
        }
        String declareTemp = rdb.getBill().getBILLDATE();
        // Keeps the part before 'T', which is the date portion of an ISO-style timestamp; a value
        // without 'T' is kept whole.
        declareDate = declareTemp.split("T")[0];
        idNumber = rdb.getBill().getNOID();

        //存数据库
        int photoNum = scenePhotos.size();
        // Caches each scene photo: values containing "http" go into the network-name argument and
        // everything else into the local-path argument.
        for (int i = 0; i < photoNum; i++) {
            if(scenePhotos.get(i).contains("http")){
                DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", 1, 1, "", "", scenePhotos.get(i), "", photoNum - 1, 0, 1);
            }else {
                DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", 1, 1, "", scenePhotos.get(i), "", "", photoNum - 1, 0, 1);

            }
        }
        // Each non-empty remote signature is cached under its own Constant.indexValues slot;
        // fillFromDb later looks up the same slots per role.
        if (!TextUtils.isEmpty(this.jiaosongSign)) {
            DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", Constant.indexValues[6], 0, "", "", this.jiaosongSign, "", 0, 0, 0);

        }
        if (!TextUtils.isEmpty(this.insuranceSign)) {

            DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", Constant.indexValues[8], 0, "", "", this.insuranceSign, "", 0, 0, 0);
        }
        if (!TextUtils.isEmpty(this.collectSign)) {

            DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", Constant.indexValues[9], 0, "", "", this.collectSign, "", 0, 0, 0);
        }
        if (!TextUtils.isEmpty(this.vetSign)) {
            DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", Constant.indexValues[7], 0, "", "", this.vetSign, "", 0, 0, 0);

        }

        if (!TextUtils.isEmpty(this.disposeSign)) {

            DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", Constant.indexValues[10], 0, "", "", this.disposeSign, "", 0, 0, 0);
        }
        if (!TextUtils.isEmpty(this.factorySign)) {

            DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", Constant.indexValues[11], 0, "", "", this.factorySign, "", 0, 0, 0);
        }
        if (!TextUtils.isEmpty(this.officialSign)) {

            DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", Constant.indexValues[12], 0, "", "", this.officialSign, "", 0, 0, 0);
        }
        //存入数据库
        saveToDb();

        // Dismissed here instead of in loadBill's success branch, so the dialog stays up until all
        // views and database rows are written.
        progressDialog.dismiss();//消失对话框
        //录入数据设置为不可编辑
        setEditable(isCheck);
    }

    /**
     * Replaces the bill's SurveyInfo row with a new one built from the fields and views. Any
     * existing rows for billCode are deleted first, so the table holds at most one record per bill
     * after this runs.
     */
    private void saveToDb() {
        List<SurveyInfo> surveyInfos = DBManager.getInstance(this).queryList(billCode);
        // Delete before insert keeps queryOne from returning an older copy.
        if (surveyInfos.size() > 0) {
            DBManager.getInstance(this).deleteList(surveyInfos);
        }
        StringBuilder sb = new StringBuilder();
        int picNum = scenePhotos.size();
        // Builds a comma-joined list and drops the trailing comma after the last item, so
        // ["a","b"] gives "a,b" and an empty list gives "". Each photo is also written again as a
        // PicBean, URLs into the network-name argument and local paths into the local-path
        // argument.
        for (int i = 0; i < picNum; i++) {
            sb.append(scenePhotos.get(i).trim());//应对动态添加多张图片
            sb.append(",");
            if (i == picNum - 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            if (scenePhotos.get(i).contains("http")) {
                DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", 1, 1, "", "", scenePhotos.get(i), "", picNum - 1, 0, 1);
            } else {
                //保存数据到数据库
                DBUtils.savePicForDB(SurveyInfoActivity.this, billCode, "0", 1, 1, "", scenePhotos.get(i), "", "", picNum - 1, 0, 1);
            }
        }
        // Each signature stores its local file path when the pad holds a local drawing, otherwise
        // the remote value; a cleared signature therefore stores "".
        String pathYZH = jiaosongIsLocal ? jiaosongSignPath : this.jiaosongSign;
        String pathBX = insuranceIsLocal ? insuranceSignPath : this.insuranceSign;
        String pathFY = vetIsLocal ? vetSignPath : this.vetSign;
        String pathSJ = collectIsLocal ? collectSignPath : this.collectSign;
        String pathQM5 = disposeIsLocal ? disposeSignPath : this.disposeSign;
        String pathQM6 = factoryIsLocal ? factorySignPath : this.factorySign;
        String pathQM7 = officialIsLocal ? officialSignPath : this.officialSign;

        SurveyInfo surveyInfo = new SurveyInfo();
        surveyInfo.setBillId(billId);
        surveyInfo.setBillCode(billCode);
        surveyInfo.setIsFlash(isFlash);
        surveyInfo.setSURVEYDATE(surveyDate);
        surveyInfo.setPayObjectCode(payObjectType);
        surveyInfo.setScenePhotos(sb.toString());
        surveyInfo.setPathYZH(pathYZH);
        surveyInfo.setPathBX(pathBX);
        surveyInfo.setPathFY(pathFY);
        surveyInfo.setPathSJ(pathSJ);
        surveyInfo.setPathQM5(pathQM5);
        surveyInfo.setPathQM6(pathQM6);
        surveyInfo.setPathQM7(pathQM7);
        surveyInfo.setDeathNumber(etNumber.getText().toString());
        surveyInfo.setLongitude(String.valueOf(longitude));
        surveyInfo.setLatitude(String.valueOf(latitude));

        surveyInfo.setHaveNumber(mHaveNumber.getText().toString());
        surveyInfo.setWhyDeath(String.valueOf(deathReasonId));
        surveyInfo.setExtendInfo(etBzSurveyInfo.getText().toString());
        surveyInfo.setHandling(handlingType);
        if (insuranceClause != null) {
            surveyInfo.setInsuranceClause(insuranceClause);
        }
        //单据类型
        String[] documentTypes = getResources().getStringArray(R.array.billType_list);
        // The bill type is recovered from the shown text; if the text matches no entry of the
        // array, setBillType is not called.
        for (int i = 0; i < documentTypes.length; i++) {
            if (mDocumentsType.getText().toString().trim().equals(documentTypes[i])) {
                surveyInfo.setBillType(String.valueOf(i + 1));
            }
        }
        surveyInfo.setAnimalType(mAnimalType.getText().toString().trim());
        surveyInfo.setFarmName(mName.getText().toString().trim());
        surveyInfo.setLinkMan(mLinkman.getText().toString().trim());
        surveyInfo.setPhone(mPhone.getText().toString().trim());
        surveyInfo.setIsIns(mIsCB.getText().toString().trim());
        surveyInfo.setInsuranceCode(mMark.getText().toString().trim());
        surveyInfo.setDeclareNumber(mNumber.getText().toString().trim());//申报数量
        surveyInfo.setDeclareDate(declareDate);
        surveyInfo.setIdNumber(idNumber);
        // Insured state is saved as the shown text and compared with the resource strings. An
        // empty claims count on an uninsured bill is stored as "0"; every other case stores the
        // field text as it is.
        if (TextUtils.isEmpty(mClaimsNumber.getText()) && mIsCB.getText().toString().trim().equals(AppUtils.getStringRes(R.string.noyes))) {
            //理赔数量，未参保理赔数量默认为0
            surveyInfo.setClaimsNumber("0");
        } else {
            surveyInfo.setClaimsNumber(mClaimsNumber.getText().toString().trim());
        }
        surveyInfo.setInsurType(insurType);
        // 1 for plain saves and 2 once the user has submitted; UploadService receives the row
        // carrying this type.
        surveyInfo.setType(uploadType);
        surveyInfo.setFarmId(farmId);
        surveyInfo.setEARMARKTYPE(earmarkType);
        surveyInfo.setEARMARKTYPE2(earmarkType2);
        //查勘日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Check date is the device's current date in yyyy-MM-dd format, recomputed on every save.
        Date date = new Date();
        String checkDate = sdf.format(date);
        surveyInfo.setCheckDate(checkDate);
        Log.i("tag", "saveDB: " + surveyInfo.toString());

        // The user id comes from the "ID" preference and is stamped on every saved row.
        surveyInfo.setUserId(PrefsHelper.getString("ID", this));

        // Writes the new row; earlier rows were removed at the top of this method.
        DBManager.getInstance(this).insertOne(surveyInfo);

    }

    /**
     * Restores the form from the local SurveyInfo row. A missing row, or one whose type is null or
     * 0, makes it load from the server instead. Any exception while restoring also falls back to
     * loadBill, so a malformed stored value leads to a fresh server load.
     */
    private void fillFromDb(String billCode) {
        SurveyInfo surveyInfo = DBManager.getInstance(this).queryOne(billCode);

        // Only rows saved with a non-zero upload type count as local data.
        if (surveyInfo == null || surveyInfo.getType() == null  || surveyInfo.getType() == 0) {
            //如果数据库里面没有数据，则从网络获取数据
            loadBill(billCode);
        } else {
            // The whole restore shares one catch, so a failure part-way leaves the views partly
            // filled before loadBill overwrites them.
            try {
                mDocuments.setText(surveyInfo.getBillCode());
                if (surveyInfo.getFarmId() != null) {
                    farmId = surveyInfo.getFarmId();
                }

                earmarkType2 = surveyInfo.getEARMARKTYPE2();
                earmarkType = surveyInfo.getEARMARKTYPE();

                // Throws on a null or non-numeric stored type, which sends control to the loadBill
                // fallback.
                int documentType = Integer.parseInt(surveyInfo.getBillType());

                insuranceClause = surveyInfo.getInsuranceClause();
                this.billType = String.valueOf(documentType);

                // Placed after this.billType is set so the right pads are shown.
                updateSignVisibility();
                mDocumentsType.setText(getResources().getStringArray(R.array.billType_list)[documentType - 1]);
                mAnimalType.setText(surveyInfo.getAnimalType());
                mName.setText(surveyInfo.getFarmName());
                mLinkman.setText(surveyInfo.getLinkMan());

                mPhone.setText(surveyInfo.getPhone());
                //申报数量
                mNumber.setText(surveyInfo.getDeclareNumber());
                etBzSurveyInfo.setText(surveyInfo.getExtendInfo());
                String isIns_String = surveyInfo.getIsIns();

                //死亡数量
                String deathNum = surveyInfo.getDeathNumber();
                if (TextUtils.isEmpty(deathNum)) {
                    etNumber.setText("");
                } else {
                    etNumber.setText(deathNum);
                }


                //理赔数量
                String claimNum = surveyInfo.getClaimsNumber();
                if (TextUtils.isEmpty(claimNum)) {
                    mClaimsNumber.setText("");
                } else {
                    mClaimsNumber.setText(claimNum);
                }

                // Insured state is stored as display text, so it is matched against the "no" and
                // "yes" resources; any other text leaves isIns and the views unchanged.
                if (isIns_String.equals(AppUtils.getStringRes(R.string.noyes))) {
                    mIsCB.setText(AppUtils.getStringRes(R.string.noyes));
                    isIns = 0;
                    mClaimsNumber.setText("0");
                    mClaimsNumber.setEnabled(false);
                    mMark.setCompoundDrawables(null, null, null, null);
                    mMark.setEnabled(false);
                    mMark.setHint("--");
                } else if (isIns_String.equals(AppUtils.getStringRes(R.string.yes))) {
                    isIns = 1;
                    mIsCB.setText(AppUtils.getStringRes(R.string.yes));
                    mMark.setText(surveyInfo.getInsuranceCode());
                }


                if (TextUtils.isEmpty(surveyInfo.getHaveNumber())) {
                    mHaveNumber.setText("");

                } else {
                    mHaveNumber.setText(surveyInfo.getHaveNumber());

                }
                // The stored reason id is reused even when no loaded reason matches it, in which
                // case the label keeps its previous text.
                int reson = Integer.parseInt(surveyInfo.getWhyDeath());
                for (DeathReasonBean.DataBean reasonBean : deathReasons) {
                    if (reson == reasonBean.getId()) {
                        mDeathInfo.setText(reasonBean.getName());
                    }
                }
                deathReasonId = reson;

                surveyDate = surveyInfo.getSURVEYDATE();
                String handTEmp = surveyInfo.getHandling();
                // Stored handling is 1-based into handlingArray; "1" shows the first entry.
                if (!TextUtils.isEmpty(handTEmp)) {
                    String[] strings = getResources().getStringArray(R.array.handlingArray);
                    mHandling.setText(strings[Integer.parseInt(handTEmp) - 1]);
                    handlingType = handTEmp;
                }

                // Splitting "" gives one empty piece, which is skipped, so no stored photos means
                // an empty list.
                String scenePhotos_Sting = surveyInfo.getScenePhotos();
                String[] strings = scenePhotos_Sting.split(",");
                for (int i = 0; i < strings.length; i++) {
                    String temp = strings[i];
                    if (!temp.equals("")) {
                        this.scenePhotos.add(temp.trim());
                    }
                }
                // The stored insurance type comes from the "INSURTYPE" extra; a null value throws
                // here and sends control to the loadBill fallback.
                if (surveyInfo.getInsurType().equals("12")) {
                    llIsflash.setVisibility(View.VISIBLE);
                } else {
                    llIsflash.setVisibility(View.GONE);

                }
                if (surveyInfo.getIsFlash() == 1) {
                    cbIsflash.setChecked(true);
                    llFklx.setVisibility(View.VISIBLE);
                } else {
                    llFklx.setVisibility(View.GONE);
                    cbIsflash.setChecked(false);
                }

                // Each signature is restored the same way. PicBean rows for the role's slot come
                // first, taking the local file name when set and the network name otherwise; the
                // path stored on SurveyInfo is used only when no rows exist. A path containing
                // "http" is remote: the flag goes false and the URL is kept in the *Sign field.
                // Any other path is a local file and becomes the *SignPath, so the next drawing
                // overwrites it.
                List<PicBean> jiaosongList = DBManager.getInstance(SurveyInfoActivity.this).queryPicList(billCode, Constant.indexValues[6]);//交送户
                if (jiaosongList == null || jiaosongList.size() <= 0) {
                    String jiaosongYunzhong = surveyInfo.getPathYZH();
                    if (jiaosongYunzhong == null || jiaosongYunzhong.length() <= 0) {
                        rl_Jiaosong.clearSignature();
                    } else {
                        rl_Jiaosong.loadImage(jiaosongYunzhong);
                        jiaosongSignPath = jiaosongYunzhong;
                        if (jiaosongSignPath.contains("http")) {
                            jiaosongIsLocal = false;
                            this.jiaosongSign = jiaosongYunzhong;
                        } else {
                            jiaosongIsLocal = true;
                        }
                    }


                } else {

                    // Stops at the first row that has a usable path.
                    for (int i = 0; i < jiaosongList.size(); i++) {
                        String path;
                        if (TextUtils.isEmpty(jiaosongList.get(i).getBaseFileName())) {
                            path = jiaosongList.get(i).getNetFileName();
                        } else {
                            path = jiaosongList.get(i).getBaseFileName();
                        }
                        if (path != null && path.length() > 0) {
                            rl_Jiaosong.loadImage(path);
                            jiaosongSignPath = path;
                            if (jiaosongSignPath.contains("http")) {
                                jiaosongIsLocal = false;
                                this.jiaosongSign = path;
                            } else {
                                jiaosongIsLocal = true;
                            }
                            break;
                        }
                    }
                }


                // Insurance signature, using the same slot-first restore as the farmer signature
                // above.
                List<PicBean> baoxianList = DBManager.getInstance(SurveyInfoActivity.this).queryPicList(billCode, Constant.indexValues[8]);//保险
                if (baoxianList == null || baoxianList.size() <= 0) {
                    String baoxian = surveyInfo.getPathBX();
                    if (baoxian == null || baoxian.length() <= 0) {
                        rl_Insurance.clearSignature();
                    } else {
                        rl_Insurance.loadImage(baoxian);
                        insuranceSignPath = baoxian;
                        if (insuranceSignPath.contains("http")) {
                            insuranceIsLocal = false;
                            this.insuranceSign = baoxian;
                        } else {
                            insuranceIsLocal = true;
                        }
                    }
                } else {
                    for (int i = 0; i < baoxianList.size(); i++) {
                        String path;
                        if (TextUtils.isEmpty(baoxianList.get(i).getBaseFileName())) {
                            path = baoxianList.get(i).getNetFileName();
                        } else {
                            path = baoxianList.get(i).getBaseFileName();
                        }
                        if (path != null && path.length() > 0) {
                            rl_Insurance.loadImage(path);
                            insuranceSignPath = path;
                            if (insuranceSignPath.contains("http")) {
                                insuranceIsLocal = false;
                                this.insuranceSign = path;
                            } else {
                                insuranceIsLocal = true;
                            }
                            break;
                        }
                    }
                }


                // Vet signature restore; this loop has no break, so every row with a path is
                // loaded in turn.
                List<PicBean> fangyizList = DBManager.getInstance(SurveyInfoActivity.this).queryPicList(billCode, Constant.indexValues[7]);//防疫员签字
                if (fangyizList == null || fangyizList.size() <= 0) {
                    String fangyi = surveyInfo.getPathFY();
                    if (fangyi == null || fangyi.length() <= 0) {
                        rl_Vet.clearSignature();
                    } else {
                        rl_Vet.loadImage(fangyi);
                        vetSignPath = fangyi;
                        if (vetSignPath.contains("http")) {
                            vetIsLocal = false;
                            this.vetSign = fangyi;
                        } else {
                            vetIsLocal = true;
                        }
                    }
                } else {
                    for (int i = 0; i < fangyizList.size(); i++) {
                        String path;
                        if (TextUtils.isEmpty(fangyizList.get(i).getBaseFileName())) {
                            path = fangyizList.get(i).getNetFileName();
                        } else {
                            path = fangyizList.get(i).getBaseFileName();
                        }
                        if (path != null && path.length() > 0) {
                            rl_Vet.loadImage(path);
                            vetSignPath = path;
                            if (vetSignPath.contains("http")) {
                                vetIsLocal = false;
                                this.vetSign = path;
                            } else {
                                vetIsLocal = true;
                            }

                        }
                    }
                }


                // Collector signature restore, with the same lookup order and no break.
                List<PicBean> shoujirenyuanList = DBManager.getInstance(SurveyInfoActivity.this).queryPicList(billCode, Constant.indexValues[9]);//收集人员签字

                if (shoujirenyuanList == null || shoujirenyuanList.size() <= 0) {
                    String shoujiren = surveyInfo.getPathSJ();
                    if (shoujiren == null || shoujiren.length() <= 0) {
                        rl_Collect.clearSignature();
                    } else {
                        rl_Collect.loadImage(shoujiren);
                        collectSignPath = shoujiren;
                        if (collectSignPath.contains("http")) {
                            collectIsLocal = false;
                            this.collectSign = shoujiren;
                        } else {
                            collectIsLocal = true;
                        }
                    }
                } else {
                    for (int i = 0; i < shoujirenyuanList.size(); i++) {
                        String path;
                        if (TextUtils.isEmpty(shoujirenyuanList.get(i).getBaseFileName())) {
                            path = shoujirenyuanList.get(i).getNetFileName();
                        } else {
                            path = shoujirenyuanList.get(i).getBaseFileName();
                        }
                        if (path != null && path.length() > 0) {
                            rl_Collect.loadImage(path);
                            collectSignPath = path;
                            if (collectSignPath.contains("http")) {
                                collectIsLocal = false;
                                this.collectSign = path;
                            } else {
                                collectIsLocal = true;
                            }

                        }
                    }
                }


                // Disposer signature restore, with the same lookup order.
                List<PicBean> zhili5List = DBManager.getInstance(SurveyInfoActivity.this).queryPicList(billCode, Constant.indexValues[10]);//处理人员签字
                if (zhili5List == null || zhili5List.size() <= 0) {
                    String zhili5 = surveyInfo.getPathQM5();
                    if (zhili5 == null || zhili5.length() <= 0) {
                        rl_Dispose.clearSignature();
                    } else {
                        rl_Dispose.loadImage(zhili5);
                        disposeSignPath = zhili5;
                        if (disposeSignPath.contains("http")) {
                            disposeIsLocal = false;
                            this.disposeSign = zhili5;
                        } else {
                            disposeIsLocal = true;
                        }
                    }
                } else {
                    for (int i = 0; i < zhili5List.size(); i++) {
                        String path;
                        if (TextUtils.isEmpty(zhili5List.get(i).getBaseFileName())) {
                            path = zhili5List.get(i).getNetFileName();
                        } else {
                            path = zhili5List.get(i).getBaseFileName();
                        }
                        if (path != null && path.length() > 0) {
                            rl_Dispose.loadImage(path);
                            disposeSignPath = path;
                            if (disposeSignPath.contains("http")) {
                                disposeIsLocal = false;
                                this.disposeSign = path;
                            } else {
                                disposeIsLocal = true;
                            }

                        }
                    }
                }


                // Factory signature restore, with the same lookup order.
                List<PicBean> zhiliList = DBManager.getInstance(SurveyInfoActivity.this).queryPicList(billCode, Constant.indexValues[11]);
                if (zhiliList == null || zhiliList.size() <= 0) {
                    String zhili = surveyInfo.getPathQM6();
                    if (zhili == null || zhili.length() <= 0) {
                        rl_Factory.clearSignature();
                    } else {
                        rl_Factory.loadImage(zhili);
                        factorySignPath = zhili;
                        if (factorySignPath.contains("http")) {
                            factoryIsLocal = false;
                            this.factorySign = zhili;
                        } else {
                            factoryIsLocal = true;
                        }
                    }
                } else {
                    for (int i = 0; i < zhiliList.size(); i++) {
                        String path;
                        if (TextUtils.isEmpty(zhiliList.get(i).getBaseFileName())) {
                            path = zhiliList.get(i).getNetFileName();
                        } else {

                            path = zhiliList.get(i).getBaseFileName();
                        }
                        if (path != null && path.length() > 0) {
                            rl_Factory.loadImage(path);
                            factorySignPath = path;
                            if (factorySignPath.contains("http")) {
                                factoryIsLocal = false;
                                this.factorySign = path;
                            } else {
                                factoryIsLocal = true;
                            }

                        }
                    }
                }

                // Official signature restore, with the same lookup order.
                List<PicBean> guanfangList = DBManager.getInstance(SurveyInfoActivity.this).queryPicList(billCode, Constant.indexValues[12]);//官方兽医签字
                if (guanfangList == null || guanfangList.size() <= 0) {
                    String guanfang = surveyInfo.getPathQM7();
                    if (guanfang == null || guanfang.length() <= 0) {
                        rl_Official.clearSignature();
                    } else {
                        rl_Official.loadImage(guanfang);
                        officialSignPath = guanfang;
                        if (officialSignPath.contains("http")) {
                            officialIsLocal = false;
                            this.officialSign = guanfang;
                        } else {
                            officialIsLocal = true;
                        }
                    }
                } else {

                    for (int i = 0; i < guanfangList.size(); i++) {
                        String path;
                        if (TextUtils.isEmpty(guanfangList.get(i).getBaseFileName())) {
                            path = guanfangList.get(i).getNetFileName();
                        } else {
                            path = guanfangList.get(i).getBaseFileName();
                        }
                        if (path != null && path.length() > 0) {
                            rl_Official.loadImage(path);
                            officialSignPath = path;
                            if (officialSignPath.contains("http")) {
                                officialIsLocal = false;
                                this.officialSign = path;
                            } else {

                                officialIsLocal = true;
                            }

                        }
                    }
                }

                // Coordinates are restored only when both strings are non-empty; otherwise the
                // values already set by the locator stay.
                if (surveyInfo.getLatitude() != null && surveyInfo.getLongitude() != null && surveyInfo.getLatitude().length() > 0 && surveyInfo.getLongitude().length() > 0) {
                    latitude = Double.parseDouble(surveyInfo.getLatitude());
                    longitude = Double.parseDouble(surveyInfo.getLongitude());
                }
                //billId
                billId = surveyInfo.getBillId();
                // Restored so that a later saveToDb writes them back unchanged.
                declareDate = surveyInfo.getDeclareDate();
                idNumber = surveyInfo.getIdNumber();
                //耳标数量
                earmarkCount = 0;
                earmarkPayCount = 0;
                // Its own catch keeps a counting failure from triggering the loadBill fallback;
                // the count is just treated as 0.
                try {
                    List<EarmarkBean> earmarkBeanList = DBManager.getInstance(this).queryEarmarkList(this.billCode);
                    List<EarmarkBean> earmarkPayList = DBManager.getInstance(this).queryEarmarkListForPay(this.billCode);
                    earmarkCount = earmarkBeanList == null ? 0 : earmarkBeanList.size();
                    earmarkPayCount = earmarkPayList == null ? 0 : earmarkPayList.size();
                    mEarmarkAdmin.setText("耳标管理(" + earmarkCount + ")");

                } catch (Exception e) {
                    Log.i("TAG", "getDB: " + e.toString());
                    earmarkCount = 0;
                }
                // Only the read-only case calls setEditable here; an editable screen keeps its
                // default enabled state.
                if (!isCheck) {
                    setEditable(false);
                }
            } catch (Exception e) {
                // Any failure in the restore above reloads from the server; fillBill then
                // overwrites the views and writes a new row.
                loadBill(billCode);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Only defers to the default behaviour, which finishes the activity; unlike the toolbar
        // back button, it does not hide the keyboard first.
        super.onBackPressed();

    }

    /**
     * Shows the signature pads that a bill type needs. Every pad is hidden first, then type 1
     * shows farmer, insurance, vet and collector; type 2 shows farmer, insurance, vet, disposer
     * and official; type 3 shows farmer, disposer and official. Any other type leaves all pads
     * hidden. The labels set here are later read back by the clear dialogs through getInfo.
     */
    private void updateSignVisibility() {
        if (this.billType == null) {
            return;
        }
        // A non-numeric type throws here; fillFromDb catches that, fillBill does not.
        int type = Integer.parseInt(billType);
        rl_Jiaosong.setVisibility(View.GONE);
        rl_Insurance.setVisibility(View.GONE);
        rl_Vet.setVisibility(View.GONE);
        rl_Collect.setVisibility(View.GONE);
        rl_Dispose.setVisibility(View.GONE);
        rl_Factory.setVisibility(View.GONE);
        rl_Official.setVisibility(View.GONE);
        // Type 1 also hides the disposal-type row; the other types leave its visibility as it is.
        if (type == 1) {
            mHandlingGroup.setVisibility(View.GONE);
            rl_Jiaosong.setInfo("养殖户签字");
            rl_Insurance.setInfo("保险公司签字");
            rl_Vet.setInfo("防疫人员/基层动监人员签字");
            rl_Collect.setInfo("收集人员签字");
            rl_Jiaosong.setVisibility(View.VISIBLE);
            rl_Insurance.setVisibility(View.VISIBLE);
            rl_Vet.setVisibility(View.VISIBLE);
            rl_Collect.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            rl_Jiaosong.setInfo("养殖户签字");
            rl_Insurance.setInfo("保险公司签字");
            rl_Vet.setInfo("防疫人员签字");
            rl_Dispose.setInfo("处理人员签字");
            rl_Official.setInfo("官方兽医签字");
            rl_Jiaosong.setVisibility(View.VISIBLE);
            rl_Insurance.setVisibility(View.VISIBLE);
            rl_Vet.setVisibility(View.VISIBLE);
            rl_Dispose.setVisibility(View.VISIBLE);
            rl_Factory.setVisibility(View.GONE);
            rl_Official.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            rl_Jiaosong.setInfo("养殖户签字");
            rl_Dispose.setInfo("处理人员签字");
            rl_Official.setInfo("官方兽医签字");
            rl_Jiaosong.setVisibility(View.VISIBLE);
            rl_Dispose.setVisibility(View.VISIBLE);
            rl_Official.setVisibility(View.VISIBLE);
        }

    }

    //注册点击事件
    @Override
    public void initListener() {
        // Routes these views to processOnclick through BaseActivity's setOnClick.
        setOnClick(mReturn);
        setOnClick(mEarmarkAdmin);
        setOnClick(mPhotoAdmin);
        setOnClick(mSave);
        setOnClick(rl_Jiaosong);
        setOnClick(rl_Insurance);
        setOnClick(rl_Vet);
        setOnClick(rl_Collect);
        setOnClick(rl_Dispose);
        setOnClick(rl_Factory);
        setOnClick(rl_Official);
        setOnClick(mDeathInfo);
        setOnClick(mHandling);
        setOnClick(mMark);

        // Pad clear and edit buttons get their own listeners, separate from the tap on the pad
        // itself.
        bindSignListeners();
    }

    /**
     * Wires each pad's clear and edit buttons. Clear only removes the signature, while edit
     * removes it and immediately reopens the drawing screen.
     */
    private void bindSignListeners() {
        rl_Collect.setClearListener(view -> clearCollectSign());
        rl_Collect.setEditListener(view -> resignCollect());
        rl_Vet.setClearListener(view -> clearVetSign());
        rl_Vet.setEditListener(view -> resignVet());
        rl_Jiaosong.setClearListener(view -> clearJiaosongSign());
        rl_Jiaosong.setEditListener(view -> resignJiaosong());
        rl_Insurance.setClearListener(view -> clearInsuranceSign());
        rl_Insurance.setEditListener(view -> resignInsurance());
        rl_Dispose.setClearListener(view -> clearDisposeSign());
        rl_Dispose.setEditListener(view -> resignDispose());
        rl_Factory.setClearListener(view -> clearFactorySign());
        rl_Factory.setEditListener(view -> resignFactory());
        rl_Official.setClearListener(view -> clearOfficialSign());
        rl_Official.setEditListener(view -> resignOfficial());
    }

    //处理点击事件
    @Override
    public void processOnclick(View v) {
        // Handles taps on the views registered in initListener: it opens the earmark, photo and
        // signature screens, the policy picker and the choice dialogs, and runs the save and
        // submit checks.
        String[] deathInfos_array;
        switch (v.getId()) {
            case R.id.ll_earmarkAdmin_survey_info://耳标管理
                // Empties the "earmark" preference before opening the earmark screen.
                PrefsHelper.putString("earmark", "", this);
                Intent intent = new Intent(SurveyInfoActivity.this, AdminEarmarkActivity2.class);

                // The earmark screen gets the bill ids, counts and insurance data. When it
                // returns, onResume recounts the earmarks it stored.
                intent.putExtra("ID", billId);//billid
                intent.putExtra("ischeck", isCheck);
                intent.putExtra("billCode", billCode);
                intent.putExtra("number", TextUtils.isEmpty(mClaimsNumber.getText().toString()) ? "0" : mClaimsNumber.getText().toString());//理赔头数
                // Non-claim head count is death count minus claims count, truncated: "10" and "3"
                // give "7", "2.5" and "1" give "1". Either field empty gives "0".
                intent.putExtra("number2", (TextUtils.isEmpty(etNumber.getText().toString()) || TextUtils.isEmpty(mClaimsNumber.getText().toString())) ? "0" : ((int) (Double.parseDouble(etNumber.getText().toString()) - Double.parseDouble(mClaimsNumber.getText().toString())) + ""));//非理赔头数
                intent.putExtra("IsCB", isIns);
                intent.putExtra("name", mName.getText().toString());
                intent.putExtra("INSURTYPE", insurType);
                intent.putExtra("REPORTCODE", reportCode);
                intent.putExtra("insuranceClause", insuranceClause);
                intent.putExtra("isCheck", isCheck);
                intent.putExtra("biao", earmarkType2);
                intent.putExtra("farmId", farmId);
                intent.putExtra("earmarktype", earmarkType);
                startActivity(intent);
                break;
            // Each pad has its own request code; handleSignResult maps 93 to farmer, 94 to
            // insurance, 95 to vet, 96 to collector, 97 to disposer, 98 to factory and 99 to
            // official.
            case R.id.rl_jiaosong_survey_info:
                SignaActivity.launchForResult(this, 93);
                break;
            case R.id.rl_collect_survey_info:
                SignaActivity.launchForResult(this, 96);
                break;
            case R.id.rl_vet_survey_info:
                SignaActivity.launchForResult(this, 95);
                break;
            case R.id.rl_insurance_survey_info:
                SignaActivity.launchForResult(this, 94);
                break;
            case R.id.rl_5_survey_info:
                SignaActivity.launchForResult(this, 97);
                break;
            case R.id.rl_6_survey_info:
                SignaActivity.launchForResult(this, 98);
                break;
            case R.id.rl_7_survey_info:
                SignaActivity.launchForResult(this, 99);
                break;
            case R.id.tv_photoAdmin_survey_info://照片管理
                Intent intentPhoto = new Intent(SurveyInfoActivity.this, PhotoAdminActivity.class);
                // The cast works because scenePhotos is created as an ArrayList.
                intentPhoto.putStringArrayListExtra("XCpiclist", (ArrayList<String>) scenePhotos);
                intentPhoto.putExtra("isIns", isIns);
                intentPhoto.putExtra("location", longitude + "," + latitude);
                intentPhoto.putExtra("name", mName.getText().toString());
                intentPhoto.putExtra("billCode", billCode);
                intentPhoto.putExtra("isCheck", isCheck);
                intentPhoto.putExtra("billId", billId);
                intentPhoto.putExtra("SURVEYDATE", surveyDate);
                intentPhoto.putExtra("sign", insurTypeCode);
                intentPhoto.putExtra("address", address);
                intentPhoto.putExtra("INSURTYPE", insurType);
                startActivity(intentPhoto);
                break;
            case R.id.tv_mark_survey_info://选择保险单编号
                // The policy can only be re-chosen while the bill has no earmarks; otherwise a
                // toast says so.
                if (earmarkCount == 0) {
                    loadFarmInsuranceCodes(farmId);
                } else {
                    Toast.makeText(this, "您已填耳标,不能重新选择保单哦", Toast.LENGTH_SHORT).show();
                }
                Log.i("tag", "processOnclick: " + earmarkCount);
                break;

            case R.id.et_death_info_survey_info:

                //初始化选项对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Dialog positions match deathReasons indexes, so "which" picks both the name and
                // the id.
                deathInfos_array = new String[deathReasons.size()];
                for (int i = 0; i < deathReasons.size(); i++) {
                    deathInfos_array[i] = deathReasons.get(i).getName();
                }

                builder.setItems(deathInfos_array, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen id is also stored as the device default used by fillBill for
                        // bills that have no reason.
                        mDeathInfo.setText(deathInfos_array[which]);
                        deathReasonId = deathReasons.get(which).getId();
                        PrefsHelper.putString("deathInfo", deathReasonId + "", SurveyInfoActivity.this);
                    }
                });
                builder.create().show();
                break;
            case R.id.tv_handling_survey_info:

                //初始化选项对话框
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                String[] handlingArray = getResources().getStringArray(R.array.handlingArray);
                builder2.setItems(handlingArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandling.setText(handlingArray[which]);
                        // Stored 1-based, so the first entry becomes "1", matching how fillBill
                        // and fillFromDb index the array.
                        handlingType = String.valueOf(which + 1);//处理形式编号从1开始
                    }
                });
                builder2.create().show();
                break;
            case R.id.toolbar_back://返回
                HideKeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.toolbar_right://保存
                //点击保存时存入数据库
                saveToDb();

                // saveToDb runs before the checks, so the draft is stored even when validation
                // then rejects the save; the stored row feeds some of the checks below.
                SurveyInfo surveyInfo = DBManager.getInstance(this).queryOne(billCode);

                // Checks run in order and the first failure returns: death count present, stock
                // present, an insured bill needs a non-zero claims count no larger than the death
                // count, the payee type is needed when the checkbox is set, and earmarks cannot
                // exceed deaths.
                if (TextUtils.isEmpty(etNumber.getText())) {
                    etNumber.requestFocus();
                    etNumber.setError("请输入实际死亡数量");
                    return;
                } else if (TextUtils.isEmpty(mHaveNumber.getText())) {
                    mHaveNumber.requestFocus();
                    mHaveNumber.setError("请输入饲养量");
                    return;
                } else if ((TextUtils.isEmpty(mClaimsNumber.getText()) || mClaimsNumber.getText().toString().equals("0")) && mIsCB.getText().toString().trim().equals(AppUtils.getStringRes(R.string.yes))) {
                    //判断是否参保
                    mClaimsNumber.requestFocus();
                    // Insured bills must claim at least one animal; "0" counts as missing.
                    mClaimsNumber.setError("已参保保单必须填写理赔数量");
                    return;
                } else if (!(TextUtils.isEmpty(mClaimsNumber.getText())) && mIsCB.getText().toString().trim().equals(AppUtils.getStringRes(R.string.yes)) && Double.parseDouble(mClaimsNumber.getText().toString()) > Double.parseDouble(etNumber.getText().toString())) {
                    // Compared as doubles, so "3" claims against "2.5" deaths fails.
                    DialogHelper.showWarningTip(this, "理赔数量不能大于实际数量");
                    return;
                } else if (isFlash == 1 && TextUtils.isEmpty(payObjectType)) {
                    // Only relevant when the checkbox is set; unchecking it clears payObjectType.
                    DialogHelper.showWarningTip(this, "请选择付款对象类型");
                    return;
                } else if (earmarkCount > Double.parseDouble(etNumber.getText().toString().trim())) {
                    //当扫描的 耳标数量大于死亡数量

                    DialogHelper.showWarningTip(this, "扫描的耳标数量不能大于实际死亡数量");
                    // For example, 6 scanned earmarks against a death count of 5 stops the save
                    // here.
                    return;
                } else if (surveyInfo != null && (DBManager.getInstance(this).queryEarmarkList(surveyInfo.getBillCode()) == null || DBManager.getInstance(this).queryEarmarkList(surveyInfo.getBillCode()).size() == 0)
                        && surveyInfo.getIsIns().trim().equals(AppUtils.getStringRes(R.string.yes)) && !TextUtils.isEmpty(surveyInfo.getClaimsNumber()) && !surveyInfo.getClaimsNumber().equals("0")) {
                    // An insured bill with a non-zero claims count but no stored earmarks is
                    // rejected.
                    DialogHelper.showWarningTip(this, "理赔数量与耳标数量不符");
                    return;
                } else if ((surveyInfo != null && (surveyInfo.getAnimalType() != null && (surveyInfo.getAnimalType().contains("猪") || surveyInfo.getAnimalType().contains("牛") || surveyInfo.getAnimalType().contains("羊"))) && earmarkCount == 0)) {
                    // Stored animal names containing 猪, 牛 or 羊 (pig, cattle, sheep) must have at
                    // least one earmark.
                    DialogHelper.showWarningTip(this, "动物种类为猪牛羊必须戴标");
                    return;
                } else if (surveyInfo != null && (surveyInfo.getAnimalType() != null && (surveyInfo.getAnimalType().contains("猪") || surveyInfo.getAnimalType().contains("牛") || surveyInfo.getAnimalType().contains("羊")))
                        && !(TextUtils.isEmpty(mClaimsNumber.getText().toString()) || mClaimsNumber.getText().toString().equals(earmarkPayCount + ""))) {
                    //理赔数量应该为理赔耳标数量
                    DialogHelper.showWarningTip(this, "理赔数量与理赔耳标数量不符");
                    // For those animals the claims text must equal the paid-earmark count as a
                    // string, so 3 paid earmarks pass with "3" and fail with "3.0"; an empty
                    // claims field skips this check.
                    return;
                } else if (surveyInfo != null && (surveyInfo.getAnimalType() != null && (surveyInfo.getAnimalType().contains("猪") || surveyInfo.getAnimalType().contains("牛") || surveyInfo.getAnimalType().contains("羊"))) && Double.parseDouble(etNumber.getText().toString()) != earmarkCount) {
                    // For those animals deaths must equal earmarks exactly; 5 deaths with 4
                    // earmarks fails.
                    DialogHelper.showWarningTip(this, "死亡数量与耳标数量不符");
                    return;
                } else {

                    // A GONE image on the farmer pad means it holds no signature, so the user is
                    // asked to confirm before submitting. Both paths set uploadType to 2, save,
                    // flag the bill code in preferences, queue the fresh row with UploadService
                    // and close the screen once the notice is dismissed.
                    if (rl_Jiaosong.getImg().getVisibility() == View.GONE) {
                        DialogHelper.showNoPermissionDialogCustom(this, "养殖场户尚未签名，是否提交？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //选择是 为提交
                                uploadType = 2;
                                //点击保存时存入数据库
                                saveToDb();
                                //上传
                                PrefsHelper.putBoolean(SurveyInfoActivity.this, billCode, true);
                                Intent it = new Intent(SurveyInfoActivity.this, UploadService.class);
                                it.putExtra("single", DBManager.getInstance(SurveyInfoActivity.this).queryOne(billCode));
                                startService(it);

                                DialogHelper.showErrorTipWithListener(SurveyInfoActivity.this, "已添加到上传队列", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, AppUtils.getStringRes(R.string.yes), AppUtils.getStringRes(R.string.noyes));
                    } else {

                        //提交
                        uploadType = 2;
                        //点击保存时存入数据库
                        saveToDb();
                        //上传
                        PrefsHelper.putBoolean(this, billCode, true);
                        // The row is read back after saveToDb, so the service receives type 2 and
                        // the latest values.
                        Intent it = new Intent(this, UploadService.class);
                        it.putExtra("single", DBManager.getInstance(this).queryOne(billCode));
                        startService(it);
                        DialogHelper.showErrorTipWithListener(this, "已添加到上传队列", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }


                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the earmark types of the apply form formDataId and overwrites earmarkType and
     * earmarkType2 from the reply. On failure the values from the launch extras or the stored row
     * stay.
     */
    private void loadEarmarkType() {
        DialogHelper.showDefaultLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("id", formDataId);
        // Runs alongside loadDeathReasons, so the types may change before or after fillFromDb has
        // restored them.
        HttpClient.get(Url.getBaseUrl() + "api/Apply/GetEarmarkTypeByID", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) throws Exception {
                Log.i("tag", json);
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
                Gson gson = new Gson();
                TypeToken<EarTagTypeBean> typeToken = new TypeToken<EarTagTypeBean>() {
                };
                EarTagTypeBean earmarkBean = gson.fromJson(json, typeToken.getType());
                // The earmark screen later receives these values through processOnclick.
                earmarkType = earmarkBean.getData().getEARMARKTYPE();
                earmarkType2 = earmarkBean.getData().getEARMARKTYPE2();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
            }
        });
    }

    /**
     * Requests the farm's insurance policies for the "OuType" preference and shows those whose
     * animal type matches the shown animal name in a drop-down.
     */
    private void loadFarmInsuranceCodes(String farmId) {
        DialogHelper.showDefaultLoading(this);
        Map<String, String> map = new HashMap<>();
        map.put("farmid", farmId);
        map.put("insouType", PrefsHelper.getString("OuType", this));
        HttpClient.get(Url.getBaseUrl() + "api/Farm/GetInsCodeByFarmIDAndinsouType", map, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String json) throws Exception {
                Log.i("tag", json);
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
                Gson gson = new Gson();
                TypeToken<List<BaoDanListBean>> typeToken = new TypeToken<List<BaoDanListBean>>() {
                };
                List<BaoDanListBean> allBaodanList = gson.fromJson(json, typeToken.getType());
                // The animal code is derived from the shown name, so the name must already be
                // filled for the filter to match.
                int animalType = APITypeUtils.getAnimalTypeCode(mAnimalType.getText().toString());
                List<BaoDanListBean> filterList = new ArrayList<>();
                for (int i = 0; i < allBaodanList.size(); i++) {
                    if (allBaodanList.get(i).getAnimalType() == animalType) {
                        filterList.add(allBaodanList.get(i));
                    }
                }
                // An empty filtered list still reaches the popup, which then shows "no policy
                // found".
                showInsurancePopup(filterList);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                DialogHelper.dismissProgress(SurveyInfoActivity.this);
            }
        });
    }

    /**
     * Drop-down of policies under the policy row that relinks the bill to the chosen policy on the
     * server. It dims the window to 0.5 and restores full alpha when it is dismissed.
     */
    private void showInsurancePopup(final List<BaoDanListBean> insurances) {
        final ListView listView = new ListView(this);
        // The width follows the policy row, so it is 0 if the row has not been laid out.
        final PopupWindow popupWindow = new PopupWindow(listView, mLLMark.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置焦点
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //背景变暗
        setWindowAlpha(0.5f);
        //设置popupwindow消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1);
            }
        });
        //使其聚焦,点击popupwindow 上的控件生效
        popupWindow.setFocusable(true);
        // The popup is shown before the list is checked, so the empty case shows it and dismisses
        // it straight away.
        popupWindow.showAsDropDown(mLLMark, 0, 5);
        if (insurances != null && insurances.size() > 0) {
            listView.setAdapter(new BaodanItemAdapter(insurances, this));

        } else {
            popupWindow.dismiss();
            DialogHelper.showErrorTip(this, "未搜索到保单");
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position outside the list.
                if (insurances != null && insurances.size() > position) {
                    DialogHelper.showDefaultLoading(SurveyInfoActivity.this);
                    // The bill is relinked on the server first; the local fields change only when
                    // the reply has no error.
                    CallManager.getBaseAPI().ChangeRelateApply(billId, insurances.get(position).getFormDataId()).enqueue(new Callback<ResultPublic>() {
                        @Override
                        public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                            DialogHelper.dismissProgress(SurveyInfoActivity.this);
                            ResultPublic rp = response.body();
                            if (rp != null && !rp.isIsError()) {
                                popupWindow.dismiss();
                                mMark.setText(insurances.get(position).getInsuranceCode() == null ? "--" : insurances.get(position).getInsuranceCode());
                                // The new form id and insurance type feed later loadEarmarkType
                                // calls, the earmark screen and the next saveToDb.
                                formDataId = insurances.get(position).getFormDataId();
                                insurType = insurances.get(position).getInsurType() + "";

                                if (PrefsHelper.getString("OuType", SurveyInfoActivity.this).equals("1") && isIns == 1) {
                                    lv_company.setVisibility(View.VISIBLE);
                                    tv_CB_company.setText(insurances.get(position).getInsuranceName() != null && !insurances.get(position).getInsuranceName().equals("") ? insurances.get(position).getInsuranceName() : "未参保");
                                } else {
                                    lv_company.setVisibility(View.GONE);
                                }

                                DialogHelper.showErrorTipWithListener(SurveyInfoActivity.this, "修改成功", null);
                            } else {
                                DialogHelper.showErrorTip(SurveyInfoActivity.this, rp == null ? "修改失败" : rp.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultPublic> call, Throwable t) {
                            DialogHelper.dismissProgress(SurveyInfoActivity.this);
                            DialogHelper.showErrorTip(SurveyInfoActivity.this, AppUtils.getStringRes(R.string.need_check_net) + t.toString());
                        }
                    });


                }
            }
        });

    }

    /**
     * Sets the alpha of the whole window; the popup uses 0.5 to dim the screen and 1 to restore
     * it.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * After confirmation it clears the farmer pad and deletes its PicBean, looked up by billCode
     * joined with the remote value, or with the local path when there is no remote value. It then
     * resets both to a fresh timestamped path with the local flag false, and saves so the record
     * stores an empty signature.
     */
    private void clearJiaosongSign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Jiaosong.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Jiaosong.clearSignature();
                        // The lookup key is billCode followed directly by the path or URL, with no
                        // separator.
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this).queryPicOne(billCode + (TextUtils.isEmpty(jiaosongSign) ? jiaosongSignPath : jiaosongSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        jiaosongSign = "";
                        // A new timestamp gives the next drawing a file name different from the
                        // removed one.
                        jiaosongSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "jsqm.jpg";
                        jiaosongIsLocal = false;
                        saveToDb();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same removal as clearJiaosongSign, then it reopens the drawing screen with code 93. saveToDb
     * runs right away, before the new drawing returns, so the record is empty until
     * handleSignResult saves again.
     */
    private void resignJiaosong() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Jiaosong.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Jiaosong.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this).queryPicOne(billCode + (TextUtils.isEmpty(jiaosongSign) ? jiaosongSignPath : jiaosongSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        jiaosongSign = "";
                        jiaosongSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "jsqm.jpg";
                        jiaosongIsLocal = false;
                        // The result comes back through onActivityResult into handleSignResult and
                        // saveSignature.
                        SignaActivity.launchForResult(SurveyInfoActivity.this, 93);
                        saveToDb();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the insurance signature the same way as the farmer one: remove the pad image and its
     * PicBean, reset the remote value, the path and the flag, then save.
     */
    private void clearInsuranceSign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Insurance.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Insurance.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(insuranceSign) ? insuranceSignPath : insuranceSign));
                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        insuranceSign = "";
                        insuranceSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "bxqm.jpg";
                        insuranceIsLocal = false;
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the insurance signature as above and reopens the drawing screen with code 94.
     */
    private void resignInsurance() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Insurance.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Insurance.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(insuranceSign) ? insuranceSignPath : insuranceSign));
                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        insuranceSign = "";
                        insuranceSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "bxqm.jpg";
                        insuranceIsLocal = false;
                        SignaActivity.launchForResult(SurveyInfoActivity.this, 94);
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the vet signature using its own remote value, path and flag.
     */
    private void clearVetSign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Vet.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Vet.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(vetSign) ? vetSignPath : vetSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        vetSign = "";
                        vetSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "syqm.jpg";
                        vetIsLocal = false;
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the vet signature and reopens the drawing screen with code 95.
     */
    private void resignVet() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Vet.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Vet.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(vetSign) ? vetSignPath : vetSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        vetSign = "";
                        vetSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "syqm.jpg";
                        vetIsLocal = false;
                        SignaActivity.launchForResult(SurveyInfoActivity.this, 95);
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the collector signature using its own remote value, path and flag.
     */
    private void clearCollectSign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Collect.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Collect.clearSignature();

                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(collectSign) ? collectSignPath : collectSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        collectSign = "";
                        collectSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "sjqm.jpg";
                        collectIsLocal = false;
                        saveToDb();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the collector signature and reopens the drawing screen with code 96.
     */
    private void resignCollect() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Collect.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Collect.clearSignature();

                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(collectSign) ? collectSignPath : collectSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        collectSign = "";
                        collectSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "sjqm.jpg";
                        collectIsLocal = false;
                        SignaActivity.launchForResult(SurveyInfoActivity.this, 96);
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the disposer signature using its own remote value, path and flag.
     */
    private void clearDisposeSign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Dispose.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Dispose.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(disposeSign) ? disposeSignPath : disposeSign));
                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        disposeSign = "";
                        disposeSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm5.jpg";
                        disposeIsLocal = false;
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the disposer signature and reopens the drawing screen with code 97.
     */
    private void resignDispose() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Dispose.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Dispose.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(disposeSign) ? disposeSignPath : disposeSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        disposeSign = "";
                        disposeSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm5.jpg";
                        disposeIsLocal = false;
                        SignaActivity.launchForResult(SurveyInfoActivity.this, 97);
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the factory signature using its own remote value, path and flag.
     */
    private void clearFactorySign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Factory.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Factory.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(factorySign) ? factorySignPath : factorySign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        factorySign = "";
                        factorySignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm6.jpg";
                        factoryIsLocal = false;
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the factory signature and reopens the drawing screen with code 98.
     */
    private void resignFactory() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Factory.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Factory.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(factorySign) ? factorySignPath : factorySign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        factorySign = "";
                        factorySignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm6.jpg";
                        factoryIsLocal = false;
                        SignaActivity.launchForResult(SurveyInfoActivity.this, 98);
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the official signature using its own remote value, path and flag.
     */
    private void clearOfficialSign() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Official.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Official.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(officialSign) ? officialSignPath : officialSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        officialSign = "";
                        officialSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm7.jpg";
                        officialIsLocal = false;
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Clears the official signature and reopens the drawing screen with code 99.
     */
    private void resignOfficial() {
        DialogHelper.showNoPermissionDialog(this,
                AppUtils.getStringRes(R.string.can_clear) + rl_Official.getInfo(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rl_Official.clearSignature();
                        PicBean picBean = DBManager.getInstance(SurveyInfoActivity.this)
                                .queryPicOne(billCode + (TextUtils.isEmpty(officialSign) ? officialSignPath : officialSign));

                        if (picBean != null) {
                            DBManager.getInstance(SurveyInfoActivity.this).deletePicOne(picBean);
                        }
                        officialSign = "";
                        officialSignPath = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365" + File.separator) + System.currentTimeMillis() + "qm7.jpg";
                        officialIsLocal = false;
                        SignaActivity.launchForResult(SurveyInfoActivity.this, 99);
                        saveToDb();

                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Every result goes to handleSignResult, which ignores results that do not carry
     * SignaActivity.resultCode, including camera and picker returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleSignResult(requestCode, resultCode, data);
    }


    /**
     * Fetches the server time first, then stamps the drawn signature with that time and the
     * current coordinates. It shows the image on the pad for the request code and writes it to
     * that pad's path through saveSignature.
     */
    private void handleSignResult(int code, int resultCode, Intent data) {
        if (resultCode == SignaActivity.resultCode) {
            // Waits for the server time, so a result that arrives before the time loads has no
            // visible effect yet.
            ServerTimeHelper.fetchServerTime(this, new TimeLoadListener() {
                @Override
                public void onTimeLoaded(String timeStr) {
                    // SignaActivity hands back a temporary file path in the "bitmap" extra; that
                    // file is deleted once the stamped copy is saved.
                    String bitmapFile = data.getStringExtra("bitmap");
                    Bitmap rotateBitmap = BitmapFactory.decodeFile(bitmapFile);
                    String timeMark = timeStr;

                    // Longitude comes before latitude, the same order used for the photo screen's
                    // "location" extra.
                    String locationMark = longitude + "," + latitude;
                    String mark = "";
                    String timeName = "签名时间";
                    String peopleInfo = "";

                    // The watermark adds the time, the location and the "签名时间" label, and the
                    // result is compressed before it is shown and saved.
                    Bitmap bitmapSign = ImageUtil.compressBitmap(ImageUtil.addWatermark(rotateBitmap, timeMark, locationMark, mark, timeName, peopleInfo));
                    // Request codes 93 to 99 map to saveSignature types 1 to 7 in the same order
                    // as the pads in processOnclick.
                    if (code == 93) {
                        rl_Jiaosong.showBitmap(bitmapSign);
                        saveSignature(bitmapSign, jiaosongSignPath, 1);
                    } else if (code == 94) {
                        rl_Insurance.showBitmap(bitmapSign);
                        saveSignature(bitmapSign, insuranceSignPath, 2);
                    } else if (code == 95) {
                        rl_Vet.showBitmap(bitmapSign);
                        saveSignature(bitmapSign, vetSignPath, 3);
                    } else if (code == 96) {
                        rl_Collect.showBitmap(bitmapSign);
                        saveSignature(bitmapSign, collectSignPath, 4);
                    } else if (code == 97) {
                        rl_Dispose.showBitmap(bitmapSign);
                        saveSignature(bitmapSign, disposeSignPath, 5);
                    } else if (code == 98) {
                        rl_Factory.showBitmap(bitmapSign);
                        saveSignature(bitmapSign, factorySignPath, 6);
                    } else if (code == 99) {
                        rl_Official.showBitmap(bitmapSign);
                        saveSignature(bitmapSign, officialSignPath, 7);
                    }

                    // Deleted after the stamped copy is written, so only the file under the pad's
                    // path remains.
                    new File(bitmapFile).delete();
                }
            });
        }
    }


    //保存签名
    public void saveSignature(Bitmap mBitmap, String path, int type) {
        // Writes the bitmap as a JPEG at quality 90 to the given path, replacing any file already
        // there. It marks that pad as local and replaces its PicBean rows with one row pointing at
        // the file. saveToDb runs at the end even when writing failed, so the record reflects
        // whatever flags were set.
        File signFile = new File(path);
        // Removed first so the stream writes a new file instead of reusing the old one.
        if (signFile.exists()) {
            signFile.delete();
        }
        FileOutputStream ops;
        try {
            ops = new FileOutputStream(signFile);
            // Quality 90 is passed to Bitmap.compress; a larger value keeps more detail and makes
            // bigger files.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, ops);
            ops.flush();
            ops.close();
            // Types 1 to 7 are farmer, insurance, vet, collector, disposer, factory and official.
            // Each uses its own Constant.indexValues slot, the same one fillFromDb reads when
            // restoring.
            if (type == 1) {

                jiaosongIsLocal = true;

                // Existing rows for this slot are deleted so fillFromDb finds only the new file.
                List<PicBean> picBeanList = DBManager.getInstance(this).queryPicList(billCode, Constant.indexValues[6]);
                if (picBeanList != null && picBeanList.size() > 0) {
                    DBManager.getInstance(this).deletePicList(billCode, Constant.indexValues[6]);
                }
                // The absolute path goes into the local-path argument, so fillFromDb picks it as
                // the base file name.
                DBUtils.savePicForDB(this, billCode, "0", Constant.indexValues[6], 1, "", signFile.getAbsolutePath(), "", "", 0, 0, 5);

            } else if (type == 2) {

                insuranceIsLocal = true;

                List<PicBean> picBeanList = DBManager.getInstance(this).queryPicList(billCode, Constant.indexValues[8]);
                if (picBeanList != null && picBeanList.size() > 0) {
                    DBManager.getInstance(this).deletePicList(billCode, Constant.indexValues[8]);
                }
                DBUtils.savePicForDB(this, billCode, "0", Constant.indexValues[8], 1, "", signFile.getAbsolutePath(), "", "", 0, 0, 5);

            } else if (type == 3) {

                vetIsLocal = true;

                List<PicBean> picBeanList = DBManager.getInstance(this).queryPicList(billCode, Constant.indexValues[7]);
                if (picBeanList != null && picBeanList.size() > 0) {
                    DBManager.getInstance(this).deletePicList(billCode, Constant.indexValues[7]);
                }
                DBUtils.savePicForDB(this, billCode, "0", Constant.indexValues[7], 1, "", signFile.getAbsolutePath(), "", "", 0, 0, 5);


            } else if (type == 4) {

                collectIsLocal = true;
                List<PicBean> picBeanList = DBManager.getInstance(this).queryPicList(billCode, Constant.indexValues[9]);
                if (picBeanList != null && picBeanList.size() > 0) {
                    DBManager.getInstance(this).deletePicList(billCode, Constant.indexValues[9]);
                }
                DBUtils.savePicForDB(this, billCode, "0", Constant.indexValues[9], 1, "", signFile.getAbsolutePath(), "", "", 0, 0, 5);

            } else if (type == 5) {

                disposeIsLocal = true;

                List<PicBean> picBeanList = DBManager.getInstance(this).queryPicList(billCode, Constant.indexValues[10]);
                if (picBeanList != null && picBeanList.size() > 0) {
                    DBManager.getInstance(this).deletePicList(billCode, Constant.indexValues[10]);
                }
                DBUtils.savePicForDB(this, billCode, "0", Constant.indexValues[10], 1, "", signFile.getAbsolutePath(), "", "", 0, 0, 5);


            } else if (type == 6) {

                factoryIsLocal = true;

                List<PicBean> picBeanList = DBManager.getInstance(this).queryPicList(billCode, Constant.indexValues[11]);
                if (picBeanList != null && picBeanList.size() > 0) {
                    DBManager.getInstance(this).deletePicList(billCode, Constant.indexValues[11]);
                }
                DBUtils.savePicForDB(this, billCode, "0", Constant.indexValues[11], 1, "", signFile.getAbsolutePath(), "", "", 0, 0, 5);


            } else if (type == 7) {

                officialIsLocal = true;

                List<PicBean> picBeanList = DBManager.getInstance(this).queryPicList(billCode, Constant.indexValues[12]);
                if (picBeanList != null && picBeanList.size() > 0) {
                    DBManager.getInstance(this).deletePicList(billCode, Constant.indexValues[12]);
                }
                DBUtils.savePicForDB(this, billCode, "0", Constant.indexValues[12], 1, "", signFile.getAbsolutePath(), "", "", 0, 0, 5);


            }
            Log.i("tag", jiaosongIsLocal + "----" + insuranceIsLocal + "------" + vetIsLocal + "-------" + collectIsLocal);

        } catch (FileNotFoundException e) {
            Log.e("TAG", "FileNotFoundException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("TAG", "IOException");
            e.printStackTrace();
        }
        // Runs outside the try, so the record is saved after a failed write as well.
        saveToDb();
    }

    /**
     * Asks for storage permission with request code 103 when it is missing; otherwise it starts a
     * camera app that writes into a new temporary file. Before Android N the file is passed as a
     * file Uri, from N on through the app's FileProvider.
     */
    private void openCamera() {
        //判断权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The user must tap again after granting, because no permission result callback
            // restarts the capture.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断是否有可用的相机应用
            if (intent.resolveActivity(getPackageManager()) != null) {
                //先创建一个用于相机拍照后存储的临时文件
                cameraFile = FileHelper.createImageFile(this);

                // Android N and later reject file Uris in intents, so a content Uri from
                // FileProvider is used there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    startActivityForResult(intent, requestCode);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                    // The authority string must match the provider declared for the app, or
                    // getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(this, "com.sl.qcpdj.fileprovider", cameraFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, requestCode);
                }

            } else {
                DialogHelper.showWarningTip(this, getResources().getString(R.string.msg_no_camera));
            }
        }
    }


    /**
     * Checked for null in setEditable before its delete buttons are hidden.
     */
    private MyGridAdapter gridAdapter;


    /**
     * 设置是否可编辑
     */
    private void setEditable(boolean isCheck) {
        // Enables or disables the policy picker, the counts, the death reason and the handling
        // type, and the edit mode of all seven pads. A false value also hides delete buttons in
        // the grid adapter when one is set and hides the save button; a true value enables the
        // views but does not show the save button again.
        mMark.setEnabled(isCheck);//保险单
        etNumber.setEnabled(isCheck);
        mHaveNumber.setEnabled(isCheck);

        //死亡原因
        mDeathInfo.setEnabled(isCheck);


        //最后的处理形式
        mHandling.setEnabled(isCheck);

        // setEdit changes each pad's own edit mode, while setEnabled below controls whether a tap
        // on the pad is handled.
        rl_Jiaosong.setEdit(isCheck);
        rl_Collect.setEdit(isCheck);
        rl_Insurance.setEdit(isCheck);
        rl_Vet.setEdit(isCheck);
        rl_Dispose.setEdit(isCheck);
        rl_Factory.setEdit(isCheck);
        rl_Official.setEdit(isCheck);

        rl_Collect.setEnabled(isCheck);
        rl_Insurance.setEnabled(isCheck);
        rl_Vet.setEnabled(isCheck);
        rl_Dispose.setEnabled(isCheck);
        rl_Factory.setEnabled(isCheck);
        rl_Official.setEnabled(isCheck);
        // The read-only steps run only for false, so calling this with true after false leaves the
        // save button hidden.
        if (!isCheck) {
            if (gridAdapter != null)
                gridAdapter.hideDelete();
        }
        if (!isCheck) {
            mSave.setVisibility(View.GONE);
        }
    }


    /**
     * Starts the screen with an apply form id, so loadEarmarkType can query the earmark types of
     * that form.
     */
    public static void startWithFormId(Context mContext, String billCode,
                                       String insurType, boolean isCheck, String formdataid, int earmarktype, int earmarktype2) {
        Intent intent = new Intent(mContext, SurveyInfoActivity.class);
        intent.putExtra("BILLCODE", billCode);
        intent.putExtra("INSURTYPE", insurType);
        intent.putExtra("isCheck", isCheck);
        intent.putExtra("formdataid", formdataid);
        intent.putExtra("earmarktype", earmarktype);
        intent.putExtra("earmarktype2", earmarktype2);
        mContext.startActivity(intent);
    }

    /**
     * Starts the screen without a form id; initData then reads null for formDataId, and that null
     * goes into the earmark type request.
     */
    public static void start(Context mContext, String billCode,
                             String insurType, boolean isCheck, int earmarktype, int earmarktype2) {
        Intent intent = new Intent(mContext, SurveyInfoActivity.class);
        intent.putExtra("BILLCODE", billCode);
        intent.putExtra("INSURTYPE", insurType);
        intent.putExtra("isCheck", isCheck);
        intent.putExtra("earmarktype", earmarktype);
        intent.putExtra("earmarktype2", earmarktype2);
        mContext.startActivity(intent);
    }

    /**
     * Only dismisses the sheet; cancelling does not change the screen.
     */
    @Override
    public void onSheetDismiss(ActionSheet actionSheet, boolean isCancle) {
        actionSheet.dismiss();
    }

    /**
     * Item 0 opens the camera and item 1 opens the image picker; the sheet is dismissed after
     * either one.
     */
    @Override
    public void onSheetItemClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                openCamera();
                actionSheet.dismiss();
                break;
            case 1:
                Intent intent = new Intent(this, ImageSelectorActivity.class);
                // The picker allows up to five images in multi-select mode.
                intent.putExtra("max_select_count", 5);
                intent.putExtra("is_single", false);
                startActivityForResult(intent, requestCode);
                actionSheet.dismiss();
                break;
        }
    }


    /**
     * Loads the death-reason list and then starts the form fill through fillFromDb. A reply with a
     * body always continues to fillFromDb, even when it reports an error; a null body or a network
     * failure only shows an error, and the form stays unfilled.
     */
    private void loadDeathReasons() {
        Call<DeathReasonBean> call = CallManager.getBaseAPI().GetDeadReasonType(PrefsHelper.getString("时间", this));
        call.enqueue(new Callback<DeathReasonBean>() {
            @Override
            public void onResponse(Call<DeathReasonBean> call, Response<DeathReasonBean> response) {
                // A present body with the error flag set still reaches fillFromDb, with an empty
                // reason list.
                if (response.body() != null) {
                    DeathReasonBean result = response.body();
                    Log.i("tag", new Gson().toJson(result));
                    if (result.isIsError()) {
                        DialogHelper.showErrorTip(SurveyInfoActivity.this, "获取死亡原因失败:" + result.getMessage());
                    } else if (result.getData() != null) {
                        deathReasons.addAll(result.getData());
                    }
                    // Called here so the reason names are available when fillFromDb or fillBill
                    // look them up.
                    fillFromDb(billCode);
                } else {
                    DialogHelper.showErrorTip(SurveyInfoActivity.this, "获取死亡原因失败");
                }
            }

            @Override
            public void onFailure(Call<DeathReasonBean> call, Throwable t) {
                // No fillFromDb call on failure, so the views stay empty until the screen is
                // opened again.
                DialogHelper.showErrorTip(SurveyInfoActivity.this, "获取死亡原因失败" + t.toString());
            }
        });
    }
}
