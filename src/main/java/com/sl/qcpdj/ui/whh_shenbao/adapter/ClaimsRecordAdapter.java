/*
 * Feeds claim payment records to an AdapterView, one row per record showing paid money, head count
 * and survey date. getView reuses recycled rows through a ViewHolder stored as the view's tag.
 * Because of this, the three text views are looked up only when a row is first inflated.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.ClaimsRecordBean;

import java.util.List;

public class ClaimsRecordAdapter extends BaseAdapter {
    List<ClaimsRecordBean.DataBean.RowsBean> records;
    Context context;
    /**
     * Holds whichever row holder getView handled last; every call reassigns it before using it.
     */
    ViewHolder holder;

    public ClaimsRecordAdapter(List<ClaimsRecordBean.DataBean.RowsBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        return records == null || records.isEmpty() ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so callers must pass a position below getCount.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout params are not resolved
            // against a parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_claims, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemRecordClaimsMoney.setText("￥" + records.get(position).getPAYMONEY());
        holder.tvItemRecordClaimsNum.setText(records.get(position).getPAYFORQTY() + "头");
        // Removing " 00:00:00" leaves only the date part of a midnight timestamp; any other time
        // stays in the text.
        holder.tvItemRecordClaimsTime.setText(records.get(position).getSURVEYDATE().replace(" 00:00:00", ""));
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_item_record_claims_time)
        TextView tvItemRecordClaimsTime;
        @BindView(R.id.tv_item_record_claims_num)
        TextView tvItemRecordClaimsNum;
        @BindView(R.id.tv_item_record_claims_money)
        TextView tvItemRecordClaimsMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
