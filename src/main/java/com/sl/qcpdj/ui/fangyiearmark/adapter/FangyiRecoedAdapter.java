/*
 * Lists farm earmark assignment rows, one item per row, with farm name, contact, phone, stock
 * amount, earmarks issued, town, and village. RecyclerView creates holders from the item layout,
 * and ButterKnife fills their fields; onBindViewHolder then sets the texts from the row at the
 * given position. Tapping an item's container opens FangyiDetailActivity with that row's farm id.
 * A null or empty list shows nothing.
 */
package com.sl.qcpdj.ui.fangyiearmark.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.FarmAssignBean;
import com.sl.qcpdj.ui.fangyiearmark.activity.FangyiDetailActivity;

import java.util.List;

import unnamed.AppUtils;

public class FangyiRecoedAdapter extends RecyclerView.Adapter<FangyiRecoedAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference; null is treated as empty by getItemCount.
     */
    List<FarmAssignBean.DataBean.RowsBean> rows;

    public FangyiRecoedAdapter(List<FarmAssignBean.DataBean.RowsBean> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record_fangyi, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvName.setText(rows.get(position).getFARMNAME());
        holder.tvRecordFangyiName.setText("联系人：" + rows.get(position).getLINKMAN());
        holder.tvRecordFangyiPhone.setText(rows.get(position).getTELEPHONE());
        holder.tvRecordFangyiSyl.setText("年饲养量：" + rows.get(position).getLIVESTOCKAMOUNT());
        holder.tvRecordFangyiNumber.setText("耳标发放数量：" + rows.get(position).getEARMARKQTY());
        holder.tvRecordFangyiTown.setText("乡镇：" + rows.get(position).getTOWNNAME());
        // A null or empty village shows only the label rather than the word null, for example the
        // label followed by nothing when the village is missing.
        holder.tvRecordFangyiCountry.setText("行政村：" + (TextUtils.isEmpty(rows.get(position).getVILLAGE()) ? "" : rows.get(position).getVILLAGE()));

        // The click handler captures the bind-time position and reads the farm id from the list
        // when the tap happens.
        holder.rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()) {// 判断单击事件
                    Intent intent = new Intent(context, FangyiDetailActivity.class);
                    // The detail screen receives the farm id under the extra key id.
                    intent.putExtra("id", rows.get(position).getFARMID());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, so onBindViewHolder is never called for it.
        if (rows == null || rows.isEmpty()) return 0;
        return rows.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter; its fields are package-visible
     * so the generated binding class can set them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_fangyi_number)
        TextView tvRecordFangyiNumber;
        @BindView(R.id.tv_record_fangyi_name)
        TextView tvRecordFangyiName;
        @BindView(R.id.tv_record_fangyi_town)
        TextView tvRecordFangyiTown;
        @BindView(R.id.tv_record_fangyi_country)
        TextView tvRecordFangyiCountry;
        @BindView(R.id.rel_item_fangyi)
        RelativeLayout rel;
        @BindView(R.id.tv_record_fangyi_phone)
        TextView tvRecordFangyiPhone;
        @BindView(R.id.tv_record_fangyi_syl)
        TextView tvRecordFangyiSyl;
        @BindView(R.id.tv_item_fangyi)
        TextView tvName;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds every annotated field from itemView before any bind call can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
