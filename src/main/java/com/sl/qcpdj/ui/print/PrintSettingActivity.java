/*
 * Lets the user pick a print type, edit horizontal and vertical offsets, save them per type and
 * run a test print. initData clears local PDFs and restores saved offsets, and initListener wires
 * the save, type and test actions. A test runs requestPdf, which asks the server for a sample PDF
 * built from the offsets. downloadPdf stores it locally, openPrinterShare prints it through
 * PrinterUtils, and deletePdf asks the server to drop its copy. selectedIndex is the shared state:
 * index plus one is the print mode sent and saved.
 */
package com.sl.qcpdj.ui.print;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.request.GetPdfRequest;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.DownloadListener;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.PrintSettingBean;
import com.sl.qcpdj.bean.result.GetPdfResult;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.AppUtils;
import unnamed.FileDownloader;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PopupListUtils;
import unnamed.PrinterUtils;
import unnamed.StringUtils;
import unnamed.StorageUtils;

public class PrintSettingActivity extends BaseActivity {

    @BindView(R.id.tv_print_setting_type)
    TextView tvPrintSettingType;
    @BindView(R.id.et_print_setting_left)
    EditText etPrintSettingLeft;
    @BindView(R.id.et_print_setting_top)
    EditText etPrintSettingTop;
    @BindView(R.id.bt_print_setting_test)
    Button btPrintSettingTest;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_point)
    TextView toolbarTitlePoint;
    @BindView(R.id.toolbar_right)
    TextView toolbarTitleRight;

    /**
     * Zero-based popup index; it starts at 0, which matches the "animala" settings that initData
     * restores.
     */
    private int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's view hierarchy; they stay null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the activity calls ApiRetrofit directly.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText("打印设置");
        toolbarTitleRight.setVisibility(View.VISIBLE);
        toolbarTitleRight.setText(AppUtils.getStringRes(R.string.save));
        // 删除本地的pdf文件
        String filePath=
                StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj" + File.separator);
        // Deletes the pdf folder and everything in it each time the screen initializes.
        StorageUtils.deleteRecursive(new File(filePath + "/pdf"));
        // 恢复上次保存的数据
        PrintSettingBean printSettingBean =
                preferenceStore.getObject("animala",PrintSettingBean.class);
        // With nothing saved, the fields get the fixed defaults 15.3 and 3, the same values
        // onTypeSelected falls back to.
        if (printSettingBean != null) {
            etPrintSettingLeft.setText(StringUtils.formatDouble(printSettingBean.getLeft()));// 横坐标
            etPrintSettingTop.setText(StringUtils.formatDouble(printSettingBean.getTop()));// 纵坐标
        } else {
            etPrintSettingLeft.setText("15.3");// 横坐标
            etPrintSettingTop.setText("3");// 纵坐标
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Shows the stored agency name in the toolbar, or an empty string if none was stored.
        toolbarTitlePoint.setText(preferenceStore.getString("checkProfileAgencyName", ""));
        toolbarTitleRight.setOnClickListener(this::onSaveClick);

        // 选择打印机的类型
        tvPrintSettingType.setOnClickListener(this::onTypeClick);

        // 开始测试
        btPrintSettingTest.setOnClickListener(this::onTestClick);
    }

    private void onSaveClick(View view) {
        // Each handler returns at once when isFastClick reports a rapid repeat, so a double tap
        // does not save, open the popup or request twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        saveSettings();
        AppUtils.showAlert("保存成功");
    }

    private void onTypeClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        // The popup offers two types; onTypeSelected turns the tapped position into selectedIndex.
        List<String> printerTypes = new ArrayList<>();
        printerTypes.add("省外调运动物（动物A）");
        printerTypes.add("省内调运动物（动物B）");
        PopupListUtils.showPopup(
                this,
                tvPrintSettingType,
                printerTypes,
                (parent, view1, position, id) -> {
                    onTypeSelected(printerTypes, parent, view1, position, id);
                });
    }

    private void onTypeSelected(List<String> printerTypes, AdapterView parent, View view, int position, long id) {
        tvPrintSettingType.setText(printerTypes.get(position));
        selectedIndex = position;
        // Each index reads its own preference key; an index with no case, or a key with nothing
        // stored, leaves the bean null so the defaults are shown.
        PrintSettingBean printSettingBean = null;
        switch (position) {
            case 0:// 动物A
                printSettingBean =
                        preferenceStore.getObject("animala", PrintSettingBean.class);
                break;
            case 1:// 动物B
                printSettingBean =
                        preferenceStore.getObject("animalb", PrintSettingBean.class);
                break;
            case 2:// 商品A
                printSettingBean =
                        preferenceStore.getObject("producta", PrintSettingBean.class);
                break;
            case 3:// 商品B
                printSettingBean =
                        preferenceStore.getObject("productb", PrintSettingBean.class);
                break;
        }

        if (printSettingBean != null) {
            etPrintSettingLeft.setText(StringUtils.formatDouble(printSettingBean.getLeft()));// 横坐标
            etPrintSettingTop.setText(StringUtils.formatDouble(printSettingBean.getTop()));// 纵坐标
        } else {
            etPrintSettingLeft.setText("15.3");// 横坐标
            etPrintSettingTop.setText("3");// 纵坐标
        }
        PopupListUtils.dismissPopup();
    }

    private void onTestClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        requestPdf();
    }

    /**
     * Stores the mode as selectedIndex+1 with both offsets. An empty field stores 0, and
     * non-numeric text makes Double.parseDouble throw NumberFormatException. For example, index 1
     * with "12.5" and an empty top field stores mode 2, 12.5 and 0 under "animalb".
     */
    private void saveSettings() {
        PrintSettingBean printSettingBean = new PrintSettingBean(
                selectedIndex + 1,
                TextUtils.isEmpty(etPrintSettingLeft.getText().toString()) ? 0 :
                        Double.parseDouble(etPrintSettingLeft.getText().toString()) ,// 水平方向偏移
                TextUtils.isEmpty(etPrintSettingTop.getText().toString()) ? 0 :
                        Double.parseDouble(etPrintSettingTop.getText().toString()));// 垂直方向偏移

        // These keys match the ones onTypeSelected reads, so saved offsets reappear when the user
        // picks the same type again.
        if (selectedIndex == 0) {
            preferenceStore.putObject("animala", printSettingBean);
        } else if (selectedIndex == 1) {
            preferenceStore.putObject("animalb", printSettingBean);
        } else if (selectedIndex == 2) {
            preferenceStore.putObject("producta", printSettingBean);
        } else if (selectedIndex == 3) {
            preferenceStore.putObject("productb", printSettingBean);
        }
    }

    private void requestPdf() {
        // Loading stays visible until onCompleted or onError; the request runs on the io scheduler
        // and the callbacks run on the main thread.
        showLoading();
        ApiRetrofit.
                getInstance().
                GetPdf(toRequestBody(new GetPdfRequest(
                        0,
                        selectedIndex+1,
                        getLeftValue(),
                        getTopValue()))).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        AppUtils.showAlert(throwable.getMessage());
                    }

                    public void handleResult(ResultPublic result) {
                        // gson parses the reply's encryption JSON into GetPdfResult; an
                        // unsuccessful result shows its message instead of downloading.
                        GetPdfResult getPdfResult = gson.fromJson(result.getEncryptionJson(), GetPdfResult.class);
                        if (getPdfResult.isIsSuccess()) {
                            // Mode 2 treats the model string as a single path and mode 1 splits
                            // it; any other mode downloads nothing.
                            if (selectedIndex +1== 2) {
                                downloadPdf(getPdfResult.getMyJsonModel().getMyModel(), false);
                            } else if (selectedIndex +1== 1) {
                                // 多个地址以逗号分隔，只取第一个
                                String[] urls = getPdfResult.getMyJsonModel().getMyModel().split(",");
                                downloadPdf(urls[0], false);
                            }
                        } else {
                            AppUtils.showAlert(getPdfResult.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the on-screen text, so a test uses unsaved edits. In modes 1 and 2 a non-zero value is
     * divided by 0.35, so 7 becomes 20.0. An empty or zero field, or any other mode, gives
     * 43.71428571428572, which is the default 15.3 divided by 0.35.
     */
    private Double getLeftValue() {
        int printMode = selectedIndex + 1;
        return printMode == 1 || printMode == 2
                ? (TextUtils.isEmpty(etPrintSettingLeft.getText().toString()) ||
                Double.parseDouble(etPrintSettingLeft.getText().toString()) == 0 ?
                43.71428571428572 : Double.parseDouble(etPrintSettingLeft.getText().toString()) / 0.35)
                : 43.71428571428572;
    }

    /**
     * Same rule as getLeftValue: 1.4 becomes 4.0, and the fallback 8.571428571428571 is the
     * default 3 divided by 0.35.
     */
    private Double getTopValue() {
        int printMode = selectedIndex + 1;
        return printMode == 1 || printMode == 2
                ? (TextUtils.isEmpty(etPrintSettingTop.getText().toString()) ||
                Double.parseDouble(etPrintSettingTop.getText().toString()) == 0 ?
                8.571428571428571 : Double.parseDouble(etPrintSettingTop.getText().toString()) / 0.35)
                : 8.571428571428571;
    }

    private void downloadPdf(String path, boolean isEarPdf) {
        showLoading();
        // The local name is the part of path after its last "/", so "pdf/test.pdf" gives
        // "test.pdf", prefixed with "forEars" when isEarPdf is true.
        File targetFile = StorageUtils.getOrCreateFile(this, "pdf",
                (isEarPdf ? "forEars" : "") + path.substring(path.lastIndexOf("/") + 1));
        FileDownloader.
                download(
                        "http://203.0.113.10:8000/" + path, targetFile.getAbsolutePath(),
                        new DownloadListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onComplete(String localPath) {
                                // Once the file is local, it is sent for printing and the server
                                // copy is deleted using the same relative path.
                                hideLoading();
                                openPrinterShare(localPath);
                                deletePdf(path);
                            }

                            @Override
                            public void onError(String error) {
                                hideLoading();
                                AppUtils.showAlert(error);
                            }
                        });
    }

    private void openPrinterShare(String path) {
        // If the printer app is missing, this call installs it from the bundled asset and does not
        // print this file.
        if (PrinterUtils.isAppInstalled(this, PrinterUtils.PRINTER_SHARE) == false) {
            PrinterUtils.installFromAssets(this, "PrinterShare-for-print.apk");
        } else {
            PrinterUtils.printFile(this, path);
        }
    }

    /**
     * Sends the server-relative path as the body; every result and error is ignored, so a failed
     * delete is never shown.
     */
    private void deletePdf(String fileName) {
        ApiRetrofit.
                getInstance().
                DeletePdf(toRequestBody(fileName)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultPublic) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    public void handleResult(ResultPublic result) {

                    }
                });
    }

}
