/*
 * Turns a list of earmark records into rows that show each earmark's number and a length value
 * with the centimetre unit appended. Rows are recycled through the view tag, so a ViewHolder is
 * created and bound only when a row view is first inflated.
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
import com.sl.qcpdj.bean.ReceiveMarkBean;

import java.util.List;

/**
 * 回收耳标Item
 */

public class ReceiveMarkAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount and getView index it without checks.
     */
    List<ReceiveMarkBean.DataBean.EarmarksBean> earmarks;
    Context context;

    public ReceiveMarkAdapter(List<ReceiveMarkBean.DataBean.EarmarksBean> earmarks, Context context) {
        this.earmarks = earmarks;
        this.context = context;
    }


    @Override
    public int getCount() {
        return earmarks.size();
    }

    @Override
    public Object getItem(int position) {
        return earmarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * An instance field that every getView call overwrites. It carries no state from one call to
     * the next.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receivemark, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvItemReceiveMark.setText(earmarks.get(position).getEarmarkNumber());
        // getTc() is concatenated with "厘米" (centimetres), so a value of 12 displays as "12厘米".
        holder.tvItemReceiveWeight.setText(earmarks.get(position).getTc() + "厘米");

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_item_receive_mark)
        TextView tvItemReceiveMark;
        @BindView(R.id.tv_item_receive_weight)
        TextView tvItemReceiveWeight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
