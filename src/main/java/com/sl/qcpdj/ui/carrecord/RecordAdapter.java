/*
 * Shows one row per CarModelBean from a list it shares with RecordActivity, keeping the caller's
 * reference rather than copying it. Each row shows the record's fields and offers edit, which
 * opens AddRecordActivity with type 1 and the bean. It also offers disable, which asks for
 * confirmation, then sends a DeleteVehicle request and removes the row on success. A map action
 * opens MapActivity with the vehicle number and is shown only for device codes starting with
 * "101". The context must be a RecordActivity, because deleteRecord casts it to show and hide the
 * loading indicator.
 */
package com.sl.qcpdj.ui.carrecord;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.bean_back.BaseBack;
import com.sl.qcpdj.bean.CarModelBean;
import com.sl.qcpdj.bean.request.DeleteVehicleRequest;
import com.sl.qcpdj.bean.request.RequestPublic;
import com.sl.qcpdj.bean.request.UserModelBean;

import java.util.List;

import unnamed.AppUtils;
import unnamed.CacheStore;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordAdapter extends RecyclerView.Adapter {

    List<CarModelBean> records;
    Context context;

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds MyViewHolder.
        bindHolder((MyViewHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);

    }

    public RecordAdapter(List<CarModelBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @NonNull
    public MyViewHolder inflateHolder(final @NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    public void bindHolder(final @NonNull MyViewHolder holder, int position) {
        holder.tvItemRecordOwner.setText(records.get(position).getVehicleNumber());
        holder.tvItemRecordNumber.setText(records.get(position).getOwnerName());
        holder.tvItemRecordNumberSb.setText(records.get(position).getDeviceNo());
        holder.tvItemRecordColor.setText(records.get(position).getVehicleColor());
        holder.tvItemRecordPp.setText(records.get(position).getVehicleBrand());

        // Holders are reused across rows, so the label, the delete visibility and the listeners
        // are set again on every bind.
        holder.tvItemRecordEdit.setText("编辑");
        holder.tvItemRecordDelete.setVisibility(View.VISIBLE);
        holder.tvItemRecordEdit.setOnClickListener(view -> onEditClick(position, view));

        // Example: the code "10123" shows the map action, while "2013", an empty string or null
        // hides it.
        if (records.get(position).getDeviceCode() != null && records.get(position).getDeviceCode().length() > 0 && records.get(position).getDeviceCode().startsWith("101")) {
            holder.tvItemRecordMap.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemRecordMap.setVisibility(View.GONE);
        }

        holder.tvItemRecordDelete.setOnClickListener(view -> onDeleteClick(position, view));
        holder.tvItemRecordMap.setOnClickListener(view -> onMapClick(position, view));
    }

    private void onEditClick(int position, View view) {
        Intent intent = new Intent(context, AddRecordActivity.class);
        intent.putExtra("type", 1);
        // The bean travels as an Intent extra, so CarModelBean has to be a type putExtra accepts.
        intent.putExtra("bean", records.get(position));
        context.startActivity(intent);
    }

    private void onDeleteClick(int position, View v) {
        confirmDisable(position);
    }

    private void onMapClick(int position, View view) {
        Intent carIntent = new Intent(context, MapActivity.class);
        carIntent.putExtra("carno", records.get(position).getVehicleNumber());
        context.startActivity(carIntent);
    }

    private void confirmDisable(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否确认禁用当前车辆吗?");
        // Only the positive button sends the request. The negative button just closes the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> disableRecord(position, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> dismissDialog(dialog, which));
        builder.create().show();
    }

    private void disableRecord(int position, DialogInterface dialog, int which) {
        deleteRecord(position);
        // The dialog closes as soon as the request starts, and the result arrives later in the
        // subscriber.
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private String buildRequestBody(Object object) {
        // The request is wrapped with the PersonID from CacheStore, which defaults to 0, and an
        // empty timespan, then serialized to JSON with Gson.
        UserModelBean userBean = new UserModelBean(CacheStore.getInstance(context).getInt("PersonID", 0));
        String timespan = "";
        RequestPublic publicBean = new RequestPublic(timespan, userBean, object);
        Gson gson = new Gson();
        return gson.toJson(publicBean);
    }

    private void deleteRecord(int position) {
        ((RecordActivity) context).showLoading("禁用中...");
        DeleteVehicleRequest request = new DeleteVehicleRequest(records.get(position).getVehicleID(), 1);
        ApiRetrofit.getInstance().DeleteVehicle(buildRequestBody(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        ((RecordActivity) context).hideLoading();
                        AppUtils.showAlert("请检查网络" + e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        ((RecordActivity) context).hideLoading();
                        BaseBack back = new Gson().fromJson(s, BaseBack.class);
                        if (back.isSuccess()) {
                            // After removing the row, the range change rebinds the rows that
                            // follow so their listeners pick up the new positions. For example,
                            // deleting row 2 of 5 rebinds the rows from index 2 onward.
                            records.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, records.size());
                        } else {
                            AppUtils.showAlert(back.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return records != null && !records.isEmpty() ? records.size() : 0;
    }


    /**
     * Holds the eight text views of one row, filled in by ButterKnife when the holder is built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_record_owner)
        TextView tvItemRecordOwner;
        @BindView(R.id.tv_item_record_number)
        TextView tvItemRecordNumber;
        @BindView(R.id.tv_item_record_color)
        TextView tvItemRecordColor;
        @BindView(R.id.tv_item_record_number_sb)
        TextView tvItemRecordNumberSb;
        @BindView(R.id.tv_item_record_pp)
        TextView tvItemRecordPp;
        @BindView(R.id.tv_item_record_delete)
        TextView tvItemRecordDelete;
        @BindView(R.id.tv_item_record_edit)
        TextView tvItemRecordEdit;
        @BindView(R.id.tv_item_record_map)
        TextView tvItemRecordMap;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
