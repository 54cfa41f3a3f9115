/*
 * ListView adapter that shows one insurance record per row from a list of record beans. getView
 * inflates a row only when no recycled view is offered. It keeps the Butter Knife-bound ViewHolder
 * in the view's tag so later calls skip the lookups, then writes five text values from the record
 * at that index.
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
import com.sl.qcpdj.bean.ToubaoRecordBean;

import java.util.List;

public class TouBaoRecordAdapter extends BaseAdapter{
    private List<ToubaoRecordBean.DataBean> records;
    private Context context;
    TouBaoRecordAdapter.ViewHolder viewHolder;
    public TouBaoRecordAdapter(List<ToubaoRecordBean.DataBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView is not asked for any row.
        if (records == null || records.isEmpty()) return 0;
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null or empty list. Otherwise the index goes straight to the list.
        if (records == null || records.isEmpty()) return null;
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The viewHolder field is overwritten on every call, so it only refers to the row
        // currently being filled.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_baodan_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Removes the literal "T00:00:00" time part from both dates and joins start and end with
        // "-". A null date here would throw.
        viewHolder.tvItemBaodanStart.setText(records.get(i).getInsuranceStartDate().replace("T00:00:00","")+"-"+records.get(i).getInsuranceEndDate().replace("T00:00:00",""));
        // Fields are filled by getter, not by id name: the company view gets the insurance type,
        // and the animal view gets the amount.
        viewHolder.tvItemBaodanCompany.setText(records.get(i).getInsuranceType());
        viewHolder.tvItemBaodanId.setText(records.get(i).getInsuranceCode());
        viewHolder.tvItemBaodanType.setText(records.get(i).getInsuranceStatus());
        viewHolder.tvItemBaodanAnimal.setText(records.get(i).getInsuranceAmount());
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_baodan_id)
        TextView tvItemBaodanId;//保单号
        @BindView(R.id.tv_item_baodan_animal)
        TextView tvItemBaodanAnimal;//保险金额/元
        @BindView(R.id.tv_item_baodan_company)
        TextView tvItemBaodanCompany;//保险公司
        @BindView(R.id.tv_item_baodan_start)
        TextView tvItemBaodanStart;//保险期限
        @BindView(R.id.tv_item_baodan_type)
        TextView tvItemBaodanType;// 保单状态

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
