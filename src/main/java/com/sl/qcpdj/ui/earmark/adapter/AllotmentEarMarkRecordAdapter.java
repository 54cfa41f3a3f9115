/*
 * Lists earmark use records in a RecyclerView, one row per record, from the list passed in at
 * construction; the list is only read here. onCreateViewHolder and onBindViewHolder forward to
 * createItemViewHolder and bindViewHolder, which inflate the row layout and fill its four text
 * fields. Tapping a row's QR code text opens RecordShowQRCodeActivity with that record's use id.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.ResultGetUseRecord;
import com.sl.qcpdj.ui.earmark.activity.RecordShowQRCodeActivity;

import java.util.List;

import unnamed.AppUtils;

public class AllotmentEarMarkRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null or empty; getItemCount then reports zero rows.
     */
    private List<ResultGetUseRecord.DataBean.RowsBean> records;

    public AllotmentEarMarkRecordAdapter(Context context, List<ResultGetUseRecord.DataBean.RowsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because createItemViewHolder only builds AllotmentEarMarkViewHolder
        // instances.
        bindViewHolder((AllotmentEarMarkViewHolder) viewHolder, position);
    }

    public AllotmentEarMarkViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_allotment_earmakr_record, viewGroup, false);
        return new AllotmentEarMarkViewHolder(view);
    }

    public void bindViewHolder(AllotmentEarMarkViewHolder allotmentEarMarkViewHolder, @SuppressLint("RecyclerView") int position) {
        allotmentEarMarkViewHolder.tvNumbering.setText(records.get(position).getUSEID());
        allotmentEarMarkViewHolder.tvNumber.setText(String.valueOf(records.get(position).getEARMARKQTY()));
        // If a start earmark's first seven characters are 1111111, that prefix is replaced by
        // GYZHBX and the rest is kept, so 1111111000123 shows as GYZHBX000123; any other value
        // shows unchanged. The string must be non-null and at least seven characters long, since
        // substring(0,7) throws otherwise.
        allotmentEarMarkViewHolder.tvStartEarmark.setText(records.get(position).getBEGINEARMARK().substring(0,7).equals("1111111") ? "GYZHBX"+records.get(position).getBEGINEARMARK().substring(7) : records.get(position).getBEGINEARMARK());
        // The end earmark follows the same prefix rule and length requirement as the start
        // earmark.
        allotmentEarMarkViewHolder.tvEndEarmark.setText(records.get(position).getENDEARMARK().substring(0,7).equals("1111111") ? "GYZHBX"+records.get(position).getENDEARMARK().substring(7) : records.get(position).getENDEARMARK());
        allotmentEarMarkViewHolder.tvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen opens only when AppUtils.isFastClick() returns false; otherwise the
                // tap is ignored.
                if(!AppUtils.isFastClick()){
                    Intent intent = new Intent(context, RecordShowQRCodeActivity.class);
                    // The listener keeps the position from bind time and reads the record's use id
                    // only when tapped; RecordShowQRCodeActivity reads it back under the same
                    // "useid" key.
                    intent.putExtra("useid",records.get(position).getUSEID());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (records != null && !records.isEmpty()) {
            return records.size();
        } else {
            return 0;
        }
    }

    class AllotmentEarMarkViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumbering;
        private TextView tvNumber;
        private TextView tvStartEarmark;
        private TextView tvEndEarmark;
        private TextView tvQrCode;

        public AllotmentEarMarkViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumbering = itemView.findViewById(R.id.tv_item_numbering_record);
            tvNumber = itemView.findViewById(R.id.tv_item_number_record);
            tvStartEarmark = itemView.findViewById(R.id.tv_item_start_earmark_record);
            tvEndEarmark = itemView.findViewById(R.id.tv_item_end_earmark_record);
            tvQrCode = itemView.findViewById(R.id.tv_item_qrCode_record);
        }
    }
}
