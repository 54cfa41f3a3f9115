package com.sl.qcpdj.ui.chulichang.chuli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.WuChuliRecordBean;

import java.util.List;

/**
 * ListView adapter for the disposal records, one row a batch under the head_wu_chuli header: batch date,
 * disposal mode, bill count and the pig and other-animal head counts. The list is kept by reference, so
 * pages the caller appends show after notifyDataSetChanged.
 */
public class WuChuliRecordAdapter extends BaseAdapter {
    /** The disposal modes in the order the disposal screen offers them; DISPOSETYPE is position+1. */
    private static final String[] MODES = {"发酵", "化制", "焚烧", "化学", "碳化", "深埋", "其他"};
    private List<WuChuliRecordBean.RowsBean> rows;
    private Context context;

    public WuChuliRecordAdapter(List<WuChuliRecordBean.RowsBean> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    @Override
    public int getCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wu_chuli_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WuChuliRecordBean.RowsBean row = rows.get(position);
        holder.date.setText(row.getBATCHDATE());
        int type = row.getDISPOSETYPE();
        holder.mode.setText(type >= 1 && type <= MODES.length ? MODES[type - 1] : "");
        holder.bills.setText(row.getBILLCOUNT() + "");
        holder.pigs.setText(formatCount(row.getPigQTY()) + "头");
        holder.others.setText(formatCount(row.getOtherQTY()) + "头");
        return convertView;
    }

    private static String formatCount(double qty) {
        return qty == (long) qty ? String.valueOf((long) qty) : String.valueOf(qty);
    }

    static class ViewHolder {
        TextView date;
        TextView mode;
        TextView bills;
        TextView pigs;
        TextView others;

        ViewHolder(View view) {
            date = view.findViewById(R.id.tv_item_wu_chuli_date);
            mode = view.findViewById(R.id.tv_item_wu_chuli_mode);
            bills = view.findViewById(R.id.tv_item_wu_chuli_bills);
            pigs = view.findViewById(R.id.tv_item_wu_chuli_pigs);
            others = view.findViewById(R.id.tv_item_wu_chuli_others);
        }
    }
}
