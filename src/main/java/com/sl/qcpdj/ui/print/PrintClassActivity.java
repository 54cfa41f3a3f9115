/*
 * Issues a certificate through a chain of requests. loadQcInfo fills qcInfo and the form. submit
 * checks the form and uploads the photos and signature in one multipart request. saveCertificate
 * then posts the certificate built from the form, qcInfo and stored user values, and for paper,
 * requestPdf gets the PDF path and downloadAndPrint fetches the file and prints it. submit does
 * nothing until qcInfo has loaded, and a reprint (fromFrist false) goes from submit straight to
 * requestPdf with qcInfo's QCAnimalID. The spinner stays up over the whole chain and is hidden at
 * its end or on any failure.
 */
package com.sl.qcpdj.ui.print;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.PrintClassForPdfIdBack;
import com.sl.qcpdj.api.bean_back.QciInfoBack;
import com.sl.qcpdj.api.bean_net.ByDeclarationToQciBean;
import com.sl.qcpdj.api.bean_net.UploadQCAnimalBean;
import com.sl.qcpdj.api.request.GetPdfRequest;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.DownloadListener;
import com.sl.qcpdj.base.PrintSettingBean;
import com.sl.qcpdj.bean.ImageJsonBean;
import com.sl.qcpdj.bean.result.GetPdfResult;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.view.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.FileDownloader;
import unnamed.LogUtil;
import unnamed.PrinterUtils;
import unnamed.StorageUtils;

/**
 * 出证: issues the animal quarantine certificate of an accepted declaration (certificateType 1
 * animal A, 2 animal B). The form starts from the declaration's certificate data (Certificate/
 * GetQcInfo); with on-site photos (taken on SurfaceCameraActivity) and the vet's signature
 * (SignQcpdjActivity) it is saved as a paper certificate, whose PDF is then printed with the offsets
 * of the print settings, or, for animal B, as an electronic certificate without paper.
 */
public class PrintClassActivity extends BaseActivity {
    /**
     * Request code of SurfaceCameraActivity, which returns the new photo's path in the "picUrl"
     * extra.
     */
    private static final int REQUEST_PHOTO = 100;
    /** Photo image type of a certificate (on-site quarantine photo). */
    private static final int IMAGE_TYPE = 51;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_point)
    TextView toolbarTitlePoint;
    @BindView(R.id.tv_print_setting_type)
    TextView tvPrintSettingType;
    @BindView(R.id.tv_isDel)
    TextView tvIsDel;
    @BindView(R.id.lilaFactoryNo)
    AutoLinearLayout lilaFactoryNo;
    @BindView(R.id.et_CertificatesFactoryNo)
    ClearEditText etCertificatesFactoryNo;
    @BindView(R.id.tv_ddr)
    TextView tvDdr;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.lila_nopaper)
    AutoLinearLayout lilaNopaper;
    @BindView(R.id.bt_nopaper)
    Button btNoPaper;
    @BindView(R.id.lila_com)
    AutoLinearLayout lilaCom;
    @BindView(R.id.bt_print_save)
    Button btPrintSave;
    @BindView(R.id.bt_print_setting_test)
    Button btPrintSettingTest;
    @BindView(R.id.et_productive)
    EditText etProductive;
    @BindView(R.id.et_proadd)
    EditText etProadd;
    @BindView(R.id.et_address_productive)
    EditText etAddressProductive;
    @BindView(R.id.et_proadd_name)
    EditText etProaddName;
    @BindView(R.id.lila_remark)
    AutoLinearLayout lilaRemark;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_show_photo)
    TextView tvShowPhoto;
    @BindView(R.id.recyclerView_photo_admin)
    RecyclerView mRecyclerView;
    @BindView(R.id.lila_sign)
    AutoLinearLayout lilaSign;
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

    private int declarationID;
    private int certificateType;
    /**
     * Device paths of the photos taken here, shared with imageAdapter; all are uploaded on submit.
     */
    private final List<String> photoPaths = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /** Local PNG of the vet's signature, null until signed. */
    private String signPath;
    /**
     * Stays null until loadQcInfo succeeds; submit refuses to go on while it is null.
     */
    private QciInfoBack.MyJsonModelEntity.MyModelEntity qcInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_class;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so any use of them has to come after this bind.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText("出证");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(this, photoPaths, true);
        mRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        declarationID = getIntent().getIntExtra("declarationID", 0);
        certificateType = getIntent().getIntExtra("certificateType", 0);
        // Shows the agency name stored in preferenceStore, or an empty string if none is stored.
        toolbarTitlePoint.setText(preferenceStore.getString("checkProfileAgencyName", ""));
        // certificateType 1 picks the animal A title, and any other value the animal B title; the
        // second type name is appended, or nothing when the extra is absent.
        tvPrintSettingType.setText((certificateType == 1 ? "动物检疫合格证明（动物A）" : "动物检疫合格证明（动物B）")
                + "  " + (getIntent().getStringExtra("animalSecondTypeName") == null ? "" : getIntent().getStringExtra("animalSecondTypeName")));
        // Only animal B has an electronic certificate.
        lilaNopaper.setVisibility(certificateType == 2 ? View.VISIBLE : View.GONE);
        // 打印票证 of an issued certificate only prints it again
        if (!getIntent().getBooleanExtra("fromFrist", true)) btPrintSave.setText(R.string.decl_print);
        tvIsDel.setVisibility(View.GONE);
        tvInfo2BaseJs.setText("请官方兽医签字");
        loadQcInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each tap on the foot item takes one photo; no count limit is applied here.
        imageAdapter.setFootClickListener(() -> {
            if (!AppUtils.isFastClick()) {
                startActivityForResult(new Intent(this, SurfaceCameraActivity.class), REQUEST_PHOTO);
            }
        });
        imageAdapter.setDeleteListener((v, position) -> {
            photoPaths.remove(position);
            imageAdapter.notifyDataSetChanged();
        });
        tvChongxinbianji2Js.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) {
                // The signature is keyed by declaration, for example "vet42" for declaration 42,
                // and comes back through onActivityResult.
                SignQcpdjActivity.startSign(this, "vet" + declarationID);
            }
        });
        tvClear2BaseJs.setOnClickListener(v -> {
            // Clearing signPath makes submit stop at the signature check until the vet signs
            // again.
            signPath = null;
            ivSignShow.setImageDrawable(null);
        });
        btPrintSave.setOnClickListener(v -> {
            // false means a paper certificate: the factory number is required and the PDF is
            // printed afterwards.
            if (!AppUtils.isFastClick()) submit(false);
        });
        btNoPaper.setOnClickListener(v -> {
            // true means an electronic certificate; the button is shown only for animal B, so only
            // that type reaches this path.
            if (!AppUtils.isFastClick()) submit(true);
        });
        btPrintSettingTest.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) openActivity(PrintSettingActivity.class);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            photoPaths.add(data.getStringExtra("picUrl"));
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 2222 && resultCode == 3333 && data != null) {
            // Branch for request 2222 with result 3333: the signature's file path comes in "sign"
            // and is decoded to show the image.
            signPath = data.getStringExtra("sign");
            ivSignShow.setImageBitmap(BitmapFactory.decodeFile(signPath));
        }
    }

    private void loadQcInfo() {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // The request carries declarationID and certificateType, so A and B each get their own
        // certificate data.
        ApiRetrofit.getInstance().GetQcInfo(toRequestBody(new ByDeclarationToQciBean(declarationID, certificateType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                        QciInfoBack back = new Gson().fromJson(rp.getEncryptionJson(), QciInfoBack.class);
                        if (back.isIsSuccess() && back.getMyJsonModel() != null && back.getMyJsonModel().getMyModel() != null) {
                            qcInfo = back.getMyJsonModel().getMyModel();
                            etProductive.setText(qcInfo.getBeginPlaceName());
                            etAddressProductive.setText(qcInfo.getBeginAddress());
                            etProaddName.setText(qcInfo.getEndPlaceName());
                            etProadd.setText(qcInfo.getEndAddress());
                            etPhone.setText(qcInfo.getOwnerTel());
                            etRemark.setText(qcInfo.getRemark());
                            tvDdr.setText(qcInfo.getEndRegionFullPath());
                            // The factory number is shown only when it is positive, so 0 leaves
                            // the field empty for the user to enter one.
                            if (qcInfo.getCertificatesFactoryNo() > 0) {
                                etCertificatesFactoryNo.setText(String.valueOf(qcInfo.getCertificatesFactoryNo()));
                            }
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    /** Checks the form, uploads photos and signature, then saves the certificate. */
    private void submit(boolean noPaper) {
        if (qcInfo == null) {
            AppUtils.showAlert("未获取到检疫证信息");
            return;
        }
        // A reprint needs only qcInfo: it skips all checks and uploads and prints the already
        // issued certificate again.
        if (!getIntent().getBooleanExtra("fromFrist", true)) {
            // 打印票证 of an issued certificate: its PDF once more
            showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
            requestPdf(qcInfo.getQCAnimalID());
            return;
        }
        // The factory number is required only for paper; an electronic certificate is saved with
        // an empty one.
        if (!noPaper && TextUtils.isEmpty(etCertificatesFactoryNo.getText().toString().trim())) {
            etCertificatesFactoryNo.requestFocus();
            etCertificatesFactoryNo.setError("请输入检疫证出厂编号！");
            return;
        }
        // The phone number is required for both paper and electronic certificates.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            etPhone.setError("请输入联系电话！");
            return;
        }
        if (TextUtils.isEmpty(signPath)) {
            AppUtils.showAlert("请官方兽医签字");
            return;
        }
        // The signature goes last, so its stored path is the last element of the server's
        // comma-separated answer.
        List<String> files = new ArrayList<>(photoPaths);
        files.add(signPath);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : files) {
            File file = new File(path);
            builder.addFormDataPart("image/jpg", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
        ApiRetrofit.getInstance().PostFiles(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBack>() {
                    @Override
                    public void onNext(BaseBack back) {
                        if (back.isSuccess() && back.getMyJsonModel() != null && back.getMyJsonModel().getMyModel() != null) {
                            String[] stored = String.valueOf(back.getMyJsonModel().getMyModel()).split(",");
                            List<ImageJsonBean> images = new ArrayList<>();
                            // All parts but the last are photos. Example: "p1,p2,sig" gives images
                            // p1 and p2 with type 51 and vetSign "sig"; with no photos, "sig"
                            // alone gives an empty image list.
                            for (int i = 0; i < stored.length - 1; i++) {
                                images.add(new ImageJsonBean(IMAGE_TYPE, stored[i].trim()));
                            }
                            // The photo list goes out as a JSON string in imageJson, and the
                            // signature path as its own field.
                            saveCertificate(noPaper, new Gson().toJson(images), stored[stored.length - 1].trim());
                        } else {
                            hideLoading();
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    private void saveCertificate(boolean noPaper, String imageJson, String vetSign) {
        UploadQCAnimalBean bean = new UploadQCAnimalBean();
        bean.setDeclarationID(declarationID);
        bean.setCertificateType(certificateType);
        bean.setCertificatesFactoryNo(noPaper ? "" : etCertificatesFactoryNo.getText().toString().trim());
        bean.setCertificateQRCode(qcInfo.getCertificateQRCode());
        // The vet's name, agency and user ID come from values stored in preferenceStore, each with
        // an empty or 0 default; the same SSOUserID fills both creator and updater.
        bean.setVeterinaryName(preferenceStore.getString("UserName", ""));
        bean.setAgencyID(preferenceStore.getInt("AgencyID", 0));
        bean.setCreaterSSOUserID(preferenceStore.getInt("SSOUserID", 0));
        bean.setUpdatedBy(preferenceStore.getInt("SSOUserID", 0));
        // isSplit and validityPeriodType come from the loaded data unchanged, since the form does
        // not edit them.
        bean.setIsSplit(qcInfo.getIsSplit());
        bean.setValidityPeriodType(qcInfo.getValidityPeriodType());
        bean.setBeginPlaceName(etProductive.getText().toString().trim());
        bean.setBeginAddress(etAddressProductive.getText().toString().trim());
        bean.setEndPlaceName(etProaddName.getText().toString().trim());
        bean.setEndAddress(etProadd.getText().toString().trim());
        bean.setOrganizationPhone(etPhone.getText().toString().trim());
        bean.setRemark(etRemark.getText().toString().trim());
        bean.setTimeUpdated(DateUtils.getCurrentTime());
        bean.setIsNoPaper(noPaper ? 1 : 0);
        bean.setImageJson(imageJson);
        bean.setVeterSign(vetSign);
        // A paper certificate is saved through AddQCAnimalA or AddQCAnimalB by type; an electronic
        // one always goes through AddQCAnimalBElectric.
        String method = certificateType == 1 ? "AddQCAnimalA" : "AddQCAnimalB";
        (noPaper ? ApiRetrofit.getInstance().CertOpenUploadAnimalBElectric(toRequestBody(bean), "AddQCAnimalBElectric")
                : ApiRetrofit.getInstance().CertOpenUpload(toRequestBody(bean), method))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        LogUtil.infoWithTag(tag, rp.getEncryptionJson());
                        PrintClassForPdfIdBack back = new Gson().fromJson(rp.getEncryptionJson(), PrintClassForPdfIdBack.class);
                        if (back.isIsSuccess()) {
                            if (noPaper) {
                                // The electronic path ends here without a PDF or a print.
                                hideLoading();
                                AppUtils.showAlert("电子证已出具");
                                finish();
                            } else {
                                // For paper, the answer's model is the new certificate's ID, which
                                // is used for its PDF.
                                requestPdf(back.getMyJsonModel().getMyModel());
                            }
                        } else {
                            hideLoading();
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    /** The certificate's PDF, laid out with this type's print offsets (millimetres / 0.35). */
    private void requestPdf(int qcId) {
        // Print offsets are stored per type under "animala" or "animalb".
        PrintSettingBean setting = preferenceStore.getObject(certificateType == 1 ? "animala" : "animalb", PrintSettingBean.class);
        // A missing setting or a 0 offset falls back to a default. Example: with no setting, left
        // 15.3 and top 3 are sent as about 43.71 and 8.57.
        double left = setting == null || setting.getLeft() == 0 ? 15.3 : setting.getLeft();
        double top = setting == null || setting.getTop() == 0 ? 3 : setting.getTop();
        ApiRetrofit.getInstance().GetPdf(toRequestBody(new GetPdfRequest(qcId, certificateType, left / 0.35, top / 0.35)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic rp) {
                        GetPdfResult result = new Gson().fromJson(rp.getEncryptionJson(), GetPdfResult.class);
                        if (result.isIsSuccess()) {
                            // Only the first of any comma-separated paths is downloaded.
                            downloadAndPrint(result.getMyJsonModel().getMyModel().split(",")[0]);
                        } else {
                            hideLoading();
                            AppUtils.showAlert(result.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    private void downloadAndPrint(String path) {
        // The local file takes the name after the last slash, for example "x.pdf" from
        // "files/2/x.pdf", in the "pdf" storage folder.
        File target = StorageUtils.getOrCreateFile(this, "pdf", path.substring(path.lastIndexOf("/") + 1));
        // The relative path from the server is appended to a fixed server base address.
        FileDownloader.download("http://203.0.113.10:8000/" + path, target.getAbsolutePath(), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(String localPath) {
                hideLoading();
                // Prints with the printing app checked by PrinterUtils when it is installed;
                // otherwise starts installing it from the bundled APK instead of printing.
                if (PrinterUtils.isAppInstalled(PrintClassActivity.this, PrinterUtils.PRINTER_SHARE)) {
                    PrinterUtils.printFile(PrintClassActivity.this, localPath);
                } else {
                    PrinterUtils.installFromAssets(PrintClassActivity.this, "PrinterShare-for-print.apk");
                }
                // The screen closes whether it printed or started the install.
                finish();
            }

            @Override
            public void onError(String error) {
                // A failed download keeps the screen open, so the user can tap again to retry.
                hideLoading();
                AppUtils.showAlert(error);
            }
        });
    }
}
