/*
 * Lists the destinations returned by GetDestinationsList and hands the chosen one back to the
 * caller. loadDestinations fills the destinations list, which the inner adapter reads directly. A
 * row tap and a result from DestinationAddActivity both go through choose, which sets result 1001
 * with the bean and finishes. The list is loaded once in initData and is not reloaded after an add
 * or edit, since the saved entry is returned right away.
 */
package com.sl.qcpdj.ui.destination;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.base.Common;
import com.sl.qcpdj.bean.request.DestinationListRequest;
import com.sl.qcpdj.bean.result.DestinationListResult;
import com.sl.qcpdj.bean.result.ResultPublic;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppUtils;
import unnamed.LogUtil;

/**
 * 选择到达地点: the user's saved destinations; tapping one returns it under "bean" with result code
 * 1001, "edit" and the toolbar's "add" open DestinationAddActivity, whose saved destination is
 * returned the same way.
 */
public class DestinationChoiceActivity extends BaseActivity {
    /**
     * Adding and editing share this request code, so onActivityResult treats both alike.
     */
    private static final int REQUEST_ADD = 1002;

    private TextView toolbarTitle;
    private TextView toolbarRight;
    private RecyclerView rvDestination;

    /**
     * Owned by the activity and read by the adapter through the outer instance. Every change to it
     * must be followed by notifyDataSetChanged.
     */
    private final List<DestinationListResult.MyJsonModelBean.MyModelBean> destinations = new ArrayList<>();
    private DestinationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_destination_choice;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarRight = findViewById(R.id.toolbar_right);
        rvDestination = findViewById(R.id.rv_destination);
        toolbarTitle.setText("选择到达地点");
        rvDestination.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DestinationAdapter();
        rvDestination.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        loadDestinations();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The toolbar's right text opens an empty add form, and quick repeat taps are ignored.
        toolbarRight.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) {
                startActivityForResult(new Intent(this, DestinationAddActivity.class), REQUEST_ADD);
            }
        });
    }

    private void loadDestinations() {
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // A single request is made with fixed arguments, and this screen has no paging.
        ApiRetrofit.getInstance().GetDestinationsList(toRequestBody(new DestinationListRequest("", 1, 100)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic result) {
                        LogUtil.infoWithTag(tag, result.getEncryptionJson());
                        DestinationListResult back = gson.fromJson(result.getEncryptionJson(), DestinationListResult.class);
                        if (back.isIsSuccess()) {
                            // Old rows are cleared only on success, so a failed reply keeps what
                            // was shown. A success with no model leaves the list empty.
                            destinations.clear();
                            if (back.getMyJsonModel() != null && back.getMyJsonModel().getMyModel() != null) {
                                destinations.addAll(back.getMyJsonModel().getMyModel());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a failed reply the server message is shown and the list stays as
                            // it was.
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
                        // hideLoading runs here too, since an error ends the call without
                        // onCompleted.
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    /**
     * The bean is put as a Parcelable, the same type onActivityResult reads back with
     * getParcelableExtra.
     */
    private void choose(DestinationListResult.MyJsonModelBean.MyModelBean bean) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        // 1001 is also the code this screen expects from DestinationAddActivity, so a destination
        // saved there passes straight through.
        setResult(1001, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit, any other result code, or missing data leaves this screen open.
        if (requestCode == REQUEST_ADD && resultCode == 1001 && data != null) {
            choose(data.getParcelableExtra("bean"));
        }
    }

    class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(DestinationChoiceActivity.this).inflate(R.layout.item_destination, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DestinationListResult.MyJsonModelBean.MyModelBean bean = destinations.get(position);
            // Shows the name followed by the destination type's text from enum 640 in full-width
            // brackets.
            holder.tvName.setText(bean.getDestinationName() + "（" + Common.getEnumText(bean.getDestinationType(), 640) + "）");
            // The region names are joined without separators, and only a null street address is
            // replaced by an empty string.
            holder.tvAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getCountyName()
                    + (bean.getDestinationAddress() == null ? "" : bean.getDestinationAddress()));
            // Listeners are set again on every bind, so a recycled row acts on the bean now at its
            // position.
            holder.itemView.setOnClickListener(v -> {
                if (!AppUtils.isFastClick()) choose(bean);
            });
            holder.tvEdit.setOnClickListener(v -> {
                if (!AppUtils.isFastClick()) {
                    Intent intent = new Intent(DestinationChoiceActivity.this, DestinationAddActivity.class);
                    intent.putExtra("edit", bean);
                    // The edit form gets the bean under "edit" and returns through REQUEST_ADD, so
                    // a saved edit is chosen at once, like a new entry.
                    startActivityForResult(intent, REQUEST_ADD);
                }
            });
        }

        @Override
        public int getItemCount() {
            return destinations.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvAddress;
            TextView tvEdit;

            Holder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_item_des_name);
                tvAddress = itemView.findViewById(R.id.tv_item_des_address);
                tvEdit = itemView.findViewById(R.id.tv_item_des_edit);
            }
        }
    }
}
