/*
 * Supplies a list of ClaimGroupBean entries to an AdapterView, one row per group. Each row shows
 * the claim range, the claim quantity with 头 and the claim amount with 元. Rows are recycled
 * through a ViewHolder stored as the convert view's tag.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.TongjiBean;

import java.util.List;

public class StatisticsAdapter extends BaseAdapter {
    List<TongjiBean.DataBean.ClaimGroupBean> claimGroups;
    Context context;

    public StatisticsAdapter(List<TongjiBean.DataBean.ClaimGroupBean> claimGroups, Context context) {
        this.claimGroups = claimGroups;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so it must be non-null whenever the view asks for rows.
        return claimGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return claimGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a row and tags it with a new holder only when no recycled view is passed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistics, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For example, a group with range 0-10, quantity 5 and amount 300 shows "0-10：", "5头" and
        // "300元".
        holder.tvName1Statistics.setText(claimGroups.get(position).getClaimRange() + "：");
        holder.tvNumber1Statistics.setText(claimGroups.get(position).getClaimQuantity() + "头");
        holder.tvAmount1Statistics.setText(claimGroups.get(position).getClaimAmount()+"元");
        return convertView;
    }

    /**
     * Shared across getView calls, so it holds the holder of the row bound last.
     */
    ViewHolder holder;

    static class ViewHolder {
        @BindView(R.id.tv_name1_statistics)
        TextView tvName1Statistics;
        @BindView(R.id.tv_number1_statistics)
        TextView tvNumber1Statistics;
        @BindView(R.id.tv_amount1_statistics)
        TextView tvAmount1Statistics;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
