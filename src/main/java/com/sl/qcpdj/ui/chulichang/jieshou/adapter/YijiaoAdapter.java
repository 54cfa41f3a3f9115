/*
 * Backs an AdapterView with YijiaoBean records, one row each, showing the record's date, the size
 * of its inner list and two quantity totals. getView reuses a recycled row when one is passed in
 * and recovers that row's holder from the view tag. The totals are recomputed from the inner list
 * on every call, so nothing is cached between rows.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.YijiaoBean;

import java.text.DecimalFormat;
import java.util.List;

public class YijiaoAdapter extends BaseAdapter {
    Context context;
    List<YijiaoBean> items;
    /**
     * The holder of the row handled by the latest getView call, reassigned on every call.
     */
    ViewHolder holder;

    public YijiaoAdapter(List<YijiaoBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID, so an ID identifies a record only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // With no parent given, the layout parameters declared on the row's root element are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yijiao, null);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemYijiaoDate.setText(items.get(position).getDateTime());
        holder.tvItemYijiaoNum.setText(items.get(position).getList().size() + "个");
        // Entries whose animal name equals one of the two names below add their pig quantity to
        // the first total, and all other entries add their other quantity to the second. For
        // entries (named kind, pig 3), (other, other 1.5) and (other, other 2), the totals are 3
        // and 3.5.
        double numYu = 0;
        double numFan = 0;
        for (int i = 0; i < items.get(position).getList().size(); i++) {
            if (items.get(position).getList().get(i).getAnimal().equals("育肥猪") || items.get(position).getList().get(i).getAnimal().equals("能繁母猪")) {
                numYu = numYu + items.get(position).getList().get(i).getPigQTY();
            } else {
                numFan = numFan + items.get(position).getList().get(i).getOtherQTY();
            }
        }
        if (numYu == 0) {
            holder.tvItemYijiaoNumTotal.setText("0头");
        } else {
            // The cast drops any fractional part, so 3.7 is shown as 3.
            holder.tvItemYijiaoNumTotal.setText((int) numYu + "头");
        }

        if (numFan == 0) {
            holder.tvItemYijiaoNumTotal2.setText("0头");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            // Two decimal places are always printed, so 3.5 appears as 3.50, while a zero total
            // has already been shown without decimals above.
            holder.tvItemYijiaoNumTotal2.setText(decimalFormat.format(numFan) + "头");
        }


        return convertView;
    }

    /**
     * Being static, the holder keeps no reference to the adapter, and the bind call fills all four
     * fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_yijiao_date)
        TextView tvItemYijiaoDate;
        @BindView(R.id.tv_item_yijiao_num)
        TextView tvItemYijiaoNum;
        @BindView(R.id.tv_item_yijiao_num_total)
        TextView tvItemYijiaoNumTotal;
        @BindView(R.id.tv_item_yijiao_num_total2)
        TextView tvItemYijiaoNumTotal2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
