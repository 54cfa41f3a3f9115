/*
 * Lists one farmer's earmarks in two groups: those already on the server, and those scanned on
 * this device that wait in the preference store. initData takes the farmer from the intent and
 * starts the server load. Each onResume re-reads the pending ones, and showRows merges both groups
 * into the rows behind the list adapter. The add button starts the scanner, which reports back
 * only through the store. Commit uploads the pending group, drops it from the store and closes
 * with RESULT_OK. The farmer's declaration GUID is the store key, and the farmer's pair GUID picks
 * this farmer's entries out of that key.
 */
package com.sl.qcpdj.ui.distribute.distribute;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerEarmarkListBack;
import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerListBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.request.AddDeclarationEarmarkRequest;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.distribute.add.AddDistributeActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.LogUtil;

/**
 * 戴标记录 of one farmer of a declaration: the earmarks already on the server and those scanned on
 * this device (kept in the preferences under the declaration GUID until uploaded); "add" opens the
 * scanner, "commit" uploads the scanned ones and returns RESULT_OK.
 */
public class DistributeRecordActivity extends BaseActivity {
    private TextView toolbarTitle;
    private TextView tvFarmer;
    private TextView tvCount;
    private ListView lvEarmarks;
    private Button btAdd;
    private Button btCommit;

    /**
     * Set once in initData from the "farmerModelBean" extra; loading, resuming, adding and
     * committing all read it.
     */
    private DeclarationAnimalFarmerListBack.MyJsonModelBean.MyModelBean farmer;
    /** Earmarks the server already holds for this farmer. */
    private final List<DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean> savedEarmarks = new ArrayList<>();
    /** Earmarks scanned for this farmer and not yet uploaded. */
    private final List<DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean> newEarmarks = new ArrayList<>();
    /**
     * The adapter's backing list: showRows clears it and fills it again, and the adapter shows
     * whatever it holds.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribute_record;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle = findViewById(R.id.toolbar_title);
        tvFarmer = findViewById(R.id.tv_distribute_farmer);
        tvCount = findViewById(R.id.tv_distribute_count);
        lvEarmarks = findViewById(R.id.lv_distribute_earmarks);
        btAdd = findViewById(R.id.bt_distribute_add);
        btCommit = findViewById(R.id.bt_distribute_commit);
        toolbarTitle.setText(AppUtils.getStringRes(R.string.distribute));
        // The adapter keeps a reference to rows, so later changes to rows appear after
        // notifyDataSetChanged.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        lvEarmarks.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The caller must put the farmer under "farmerModelBean", because every later step reads
        // this object.
        farmer = (DeclarationAnimalFarmerListBack.MyJsonModelBean.MyModelBean) getIntent().getSerializableExtra("farmerModelBean");
        // A null address shows as an empty text rather than the word "null".
        tvFarmer.setText(farmer.getObjName() + "  " + (farmer.getAddress() == null ? "" : farmer.getAddress()));
        loadSavedEarmarks();
    }

    @Override
    public void initListener() {
        super.initListener();
        btAdd.setOnClickListener(this::onAddClick);
        btCommit.setOnClickListener(this::onCommitClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner screens write what they add to the preferences: read them again on return.
        newEarmarks.clear();
        // While farmer is unset the store is not read and the pending list stays empty.
        if (farmer != null) {
            for (DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean bean
                    : preferenceStore.getList(farmer.getDeclarationGuid(), DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean.class)) {
                // One declaration key holds the pending earmarks of all its farmers; only entries
                // whose pair GUID equals this farmer's are kept, so another farmer's scans under
                // the same declaration stay hidden here.
                if (farmer.getDeclarationAndFarmerGuid().equals(bean.getDeclarationAndFarmerGuid())) {
                    newEarmarks.add(bean);
                }
            }
        }
        // The rows are redrawn even when the store was skipped, so the count text is always
        // current.
        showRows();
    }

    private void showRows() {
        rows.clear();
        for (DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean bean : savedEarmarks) {
            // Server earmarks come first, each with the 已上传 label; pending ones follow with 待上传.
            rows.add(bean.getEarmark() + "  已上传");
        }
        for (DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean bean : newEarmarks) {
            rows.add(bean.getEarmark() + "  待上传");
        }
        // The adapter check covers a call made before initView has created the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
        // With 3 server earmarks and 2 pending ones the text reads "已上传3个，待上传2个".
        tvCount.setText("已上传" + savedEarmarks.size() + "个，待上传" + newEarmarks.size() + "个");
    }

    private void loadSavedEarmarks() {
        // The loading dialog is closed in onCompleted on success and in onError on failure.
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        ApiRetrofit.getInstance().GetDeclarationAnimalFarmerEarmark(toRequestBody(farmer.getDeclarationAndFarmerGuid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic result) {
                        LogUtil.infoWithTag(tag, result.getEncryptionJson());
                        DeclarationAnimalFarmerEarmarkListBack back = new Gson().fromJson(result.getEncryptionJson(), DeclarationAnimalFarmerEarmarkListBack.class);
                        // A failed result leaves the earlier server list in place and only shows
                        // the server's message.
                        if (back.isIsSuccess()) {
                            // The list is cleared before it is filled, so a reload replaces the
                            // old list instead of appending to it.
                            savedEarmarks.clear();
                            // A success with no model counts as zero server earmarks.
                            if (back.getMyJsonModel() != null && back.getMyJsonModel().getMyModel() != null) {
                                savedEarmarks.addAll(back.getMyJsonModel().getMyModel());
                            }
                            // The redraw includes the pending group that onResume already read.
                            showRows();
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

    /**
     * The scanner gets the farmer under "chooseFarmer". Its results are not read from an activity
     * result; onResume picks them up from the store.
     */
    private void onAddClick(View view) {
        if (AppUtils.isFastClick()) return;
        Intent intent = new Intent(this, AddDistributeActivity.class);
        intent.putExtra("chooseFarmer", farmer);
        startActivity(intent);
    }

    private void onCommitClick(View view) {
        if (AppUtils.isFastClick()) return;
        // An upload with nothing pending is refused before any request is built.
        if (newEarmarks.isEmpty()) {
            AppUtils.showAlert("请先添加耳标");
            return;
        }
        // The request carries the farmer's pair ID, how many earmarks are pending, the pair GUID
        // and the pending earmarks themselves.
        AddDeclarationEarmarkRequest request = new AddDeclarationEarmarkRequest(farmer.getDeclarationAndFarmerID(),
                newEarmarks.size(), farmer.getDeclarationAndFarmerGuid(), newEarmarks);
        showLoading(AppUtils.getStringRes(R.string.waiting_data_up_init));
        ApiRetrofit.getInstance().AddDeclarationEarmark(toRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic result) {
                        LogUtil.infoWithTag(tag, result.getEncryptionJson());
                        BaseBack back = new Gson().fromJson(result.getEncryptionJson(), BaseBack.class);
                        // On failure the store and the screen are left as they were, so the user
                        // can try the commit again.
                        if (back.isSuccess()) {
                            // The uploaded earmarks leave the device store; the other farmers' stay.
                            List<DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean> rest = new ArrayList<>(
                                    preferenceStore.getList(farmer.getDeclarationGuid(), DeclarationAnimalFarmerEarmarkListBack.MyJsonModelBean.MyModelBean.class));
                            // removeAll drops each stored entry that equals, by equals, one of the
                            // uploaded beans.
                            rest.removeAll(newEarmarks);
                            preferenceStore.putList(farmer.getDeclarationGuid(), rest);
                            AppUtils.showAlert(AppUtils.getStringRes(R.string.operation_scusson));
                            // The caller sees RESULT_OK only after a successful upload.
                            setResult(RESULT_OK);
                            finish();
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
}
