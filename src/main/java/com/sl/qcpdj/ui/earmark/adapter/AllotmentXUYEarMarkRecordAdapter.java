/*
 * Lists XUY earmark use records in a RecyclerView, using the same row layout as
 * AllotmentEarMarkRecordAdapter. The two overrides forward to createItemViewHolder and
 * bindViewHolder. Binding copies the use id, the quantity and the record's real begin and end
 * earmarks into the row. Tapping the QR code text opens RecordShowQRCodeActivity with the use id.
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
import com.sl.qcpdj.bean.ResultGetXUYUseRecord;
import com.sl.qcpdj.ui.earmark.activity.RecordShowQRCodeActivity;

import java.util.List;

public class AllotmentXUYEarMarkRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A null or empty list gives zero rows through getItemCount.
     */
    private List<ResultGetXUYUseRecord.DataBean.RowsBean> records;

    public AllotmentXUYEarMarkRecordAdapter(Context context, List<ResultGetXUYUseRecord.DataBean.RowsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because createItemViewHolder only returns AllotmentXUYViewHolder
        // instances.
        bindViewHolder((AllotmentXUYViewHolder) viewHolder, position);
    }

    public AllotmentXUYViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_allotment_earmakr_record, viewGroup, false);
        return new AllotmentXUYViewHolder(view);
    }

    public void bindViewHolder(AllotmentXUYViewHolder allotmentXUYEarMarkViewHolder, @SuppressLint("RecyclerView") int position) {
        allotmentXUYEarMarkViewHolder.tvNumbering.setText(records.get(position).getUseId());
        // String.valueOf turns the quantity into text before it is set.
        allotmentXUYEarMarkViewHolder.tvNumber.setText(String.valueOf(records.get(position).getEarmarkQty()));
        // Begin and end earmarks are shown as returned, with none of the prefix rewriting that
        // AllotmentEarMarkRecordAdapter applies.
        allotmentXUYEarMarkViewHolder.tvStartEarmark.setText(records.get(position).getRealBeginearmark());
        allotmentXUYEarMarkViewHolder.tvEndEarmark.setText(records.get(position).getRealEndearmark());
        allotmentXUYEarMarkViewHolder.tvQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no fast-click check here, so each tap starts RecordShowQRCodeActivity;
                // the use id goes under the "useid" key that the activity reads.
                Intent intent = new Intent(context, RecordShowQRCodeActivity.class);
                intent.putExtra("useid",records.get(position).getUseId());
                context.startActivity(intent);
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

    /**
     * Looks up the row's five TextViews once, when the row is created, so binding does not search
     * the view tree again.
     */
    class AllotmentXUYViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumbering;
        private TextView tvNumber;
        private TextView tvStartEarmark;
        private TextView tvEndEarmark;
        private TextView tvQrCode;

        public AllotmentXUYViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumbering = itemView.findViewById(R.id.tv_item_numbering_record);
            tvNumber = itemView.findViewById(R.id.tv_item_number_record);
            tvStartEarmark = itemView.findViewById(R.id.tv_item_start_earmark_record);
            tvEndEarmark = itemView.findViewById(R.id.tv_item_end_earmark_record);
            tvQrCode = itemView.findViewById(R.id.tv_item_qrCode_record);
        }
    }
}
