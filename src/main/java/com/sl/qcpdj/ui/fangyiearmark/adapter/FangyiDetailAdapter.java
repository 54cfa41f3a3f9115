/*
 * Shows a list of earmark usage rows, one item layout per row, with the row's identifier, earmark
 * count, and start and end earmark values. RecyclerView calls onCreateViewHolder to inflate the
 * layout and wrap its text views in a DetailViewHolder, then onBindViewHolder to fill those views
 * from the row at the given position. Tapping an item's QR view opens RecordShowQRCodeActivity for
 * that row's identifier. The adapter keeps the list reference it was given, so changes to that
 * list show only after the adapter is notified.
 */
package com.sl.qcpdj.ui.fangyiearmark.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.FarmUseBean;
import com.sl.qcpdj.ui.earmark.activity.RecordShowQRCodeActivity;

import java.util.List;

import unnamed.AppUtils;

public class FangyiDetailAdapter  extends RecyclerView.Adapter<FangyiDetailAdapter.DetailViewHolder> {

    private Context mContext;

    private List<FarmUseBean.DataBean.RowsBean> rows;
    /**
     * The list is stored as given; a null list is allowed and counts as zero rows in getItemCount.
     */
    public FangyiDetailAdapter(Context context, List<FarmUseBean.DataBean.RowsBean> rows) {
        this.mContext = context;
        this.rows=rows;

    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_allotment_earmakr_record, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DetailViewHolder holder, final int position) {
        holder.numberingView.setText(rows.get(position).getUSEID());
        // String.valueOf hands setText a string, so a numeric count is shown as text rather than
        // being looked up as a string resource id.
        holder.numberView.setText(String.valueOf(rows.get(position).getEARMARKQTY()));
        // Concatenation turns the value into text; a null object value would appear as the word
        // null.
        holder.startEarmarkView.setText(rows.get(position).getBEGINEARMARK()+"");
        holder.endEarmarkView.setText(rows.get(position).getENDEARMARK()+"");
            // The listener captures the position from bind time, so if rows move without a rebind,
            // a tap reads the row now at that old index.
            holder.qrCodeView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (!AppUtils.isFastClick()) {// 判断单击事件
                        Log.i("TAG", "Qr_code  onClick: ");
                        // The identifier is read from the list when the tap happens, not when the
                        // item was bound.
                        String useid = rows.get(position).getUSEID();
                        Intent intent = new Intent(mContext, RecordShowQRCodeActivity.class);
                        // The target screen receives the row identifier under the extra key useid.
                        intent.putExtra("useid", useid);
                        mContext.startActivity(intent);
                    }
                }
            });


    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero items, so the adapter can be attached before data
        // arrives.
        if (rows == null || rows.isEmpty()) return 0;
        return rows.size();
    }

    /**
     * Looks up its five text views once per inflated item, so each bind only sets text and
     * listeners.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView numberingView;
        private TextView numberView;
        private TextView startEarmarkView;
        private TextView endEarmarkView;
        private TextView qrCodeView;
        public DetailViewHolder(View itemView) {
            super(itemView);

            numberingView = itemView.findViewById(R.id.tv_item_numbering_record);
            numberView = itemView.findViewById(R.id.tv_item_number_record);
            startEarmarkView = itemView.findViewById(R.id.tv_item_start_earmark_record);
            endEarmarkView = itemView.findViewById(R.id.tv_item_end_earmark_record);
            qrCodeView = itemView.findViewById(R.id.tv_item_qrCode_record);
        }

    }
}
