/*
 * Lists the farmers attached to one declaration and lets the user pick one to continue into
 * DistributeRecordActivity. loadFarmers fetches the list off the main thread, then parses it back
 * on the main thread. It refills the farmers list in place, and the adapter holds that same list
 * by reference. A farmer bound to a farm is refused. Any other pick opens the record screen for a
 * result, and an OK result from it closes this screen too.
 */
package com.sl.qcpdj.ui.distribute;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerListBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.distribute.distribute.DistributeRecordActivity;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;

import unnamed.AppUtils;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import unnamed.LogUtil;
import rx.android.schedulers.AndroidSchedulers;

public class SelectFarmActivity extends BaseActivity {
    private SelectFarmerAdapter adapter;

    @BindView(R.id.rv_select_farmer)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * The adapter holds this same instance, so handleResult must clear and refill it rather than
     * assign a new list, or the adapter would keep rendering the old one.
     */
    private List<DeclarationAnimalFarmerListBack.MyJsonModelBean.MyModelBean> farmers = new ArrayList<>();

    /**
     * This is not the guid received in the intent. onFarmerClicked sets it to the chosen farmer's
     * guid, and onDestroy uses it as the preference key to remove; it stays null if no farmer was
     * opened.
     */
    private String declarationGuid;//申报GUID

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_farmer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the preference entry keyed by the guid of the last farmer opened from this screen.
        preferenceStore.remove(declarationGuid);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter exists before the network result arrives (initRecyclerView runs before
        // initData), because handleResult calls notifyDataSetChanged on it.
        loadFarmers(getIntent().getStringExtra("declarationGuid"));
    }

    /**
     * Shows a loading message, posts the guid as a request body and hands the response to
     * handleResult. hideLoading runs on either completion or error.
     */
    private void loadFarmers(String declarationGuid) {
        showLoading(AppUtils.getStringRes(R.string.get_farm_for_net));

        // subscribeOn moves the request to an io thread, and observeOn brings the callbacks back
        // to the main thread, where alerts and adapter notifications must run.
        ApiRetrofit.getInstance().GetDeclarationAnimalFarmer(toRequestBody(declarationGuid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object t) {
                        // The Subscriber is raw, so onNext receives Object; the cast relies on the
                        // API emitting ResultPublic.
                        handleResult((ResultPublic) t);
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

                    public void handleResult(ResultPublic result) {
                        // The payload arrives as a JSON string inside ResultPublic and is parsed
                        // with Gson into DeclarationAnimalFarmerListBack.
                        String encryptionJson = result.getEncryptionJson();
                        LogUtil.infoWithTag(tag, encryptionJson);
                        Gson gson = new Gson();
                        DeclarationAnimalFarmerListBack back = gson.fromJson(encryptionJson, DeclarationAnimalFarmerListBack.class);
                        // If the success flag is false, nothing changes: the list keeps its
                        // previous rows and no alert is shown.
                        if (back.isIsSuccess()) {
                            // 成功
                            farmers.clear();
                            // The list is cleared before this check, so a null or empty model list
                            // leaves an empty screen plus an alert instead of stale rows. For
                            // example, a response with an empty list after three earlier rows ends
                            // with zero rows and the alert.
                            if (back.getMyJsonModel().getMyModel() == null
                                    || back.getMyJsonModel().getMyModel().isEmpty()) {
                                AppUtils.showAlert(AppUtils.getStringRes(R.string.declaration_animal_farmer_null));
                            } else {
                                farmers.addAll(back.getMyJsonModel().getMyModel());
                            }
                            // Runs in both branches, so the view follows either the cleared or the
                            // refilled list.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText(AppUtils.getStringRes(R.string.select_farm));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The click callback is attached only if initRecyclerView has already created the adapter.
        if (adapter != null) {
            adapter.setOnChoiceClickListener((position) -> onFarmerClicked(position));
        }
    }

    private void onFarmerClicked(int position) {
        // 已绑定养殖场的场户不能在此带标
        if (farmers.get(position).getBindFarmObjID() > 0) {
            // A farmer with a positive bind-farm id is refused with an alert and stays on this
            // screen.
            AppUtils.showAlert("此场户为签约用户，禁止在此功能带标！");
        } else {
            Intent intent = new Intent(this, DistributeRecordActivity.class);
            // The whole farmer bean travels as an extra, which the language only allows for
            // Serializable or Parcelable beans.
            intent.putExtra("farmerModelBean", farmers.get(position));
            // Remembered so that onDestroy can remove the matching preference entry.
            declarationGuid = farmers.get(position).getDeclarationGuid();
            // Request code 1002 is the one onActivityResult checks.
            startActivityForResult(intent, 1002);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 1002 closes this screen. Any other result leaves the list
        // open for another pick.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                this.finish();
                return;
            }
        }
    }

    @Override
    public void initRecyclerView() {
        // 设置布局和分割线
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 10, 0, 0));
        // 设置动画
        mRecyclerView.setItemAnimator(new LandingAnimator());
        // Add and remove animations run for 500 ms each.
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
        // 设置适配器
        adapter = new SelectFarmerAdapter(farmers, this);
        mRecyclerView.setAdapter(adapter);
    }
}
