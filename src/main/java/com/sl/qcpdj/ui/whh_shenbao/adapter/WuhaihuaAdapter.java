/*
 * ListView adapter that shows one record per row: sign date, animal type, requested and handled
 * quantities, and an insurance column. getView reuses recycled rows through a ViewHolder kept in
 * the view's tag, inflating and binding only when no view is supplied. The insurance column text
 * depends on the record's isIns flag and on whether it has an insurance code.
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
import com.sl.qcpdj.bean.WuhaihuaRecoredBean;

import java.util.List;

import unnamed.AppUtils;

public class WuhaihuaAdapter extends BaseAdapter {
    List<WuhaihuaRecoredBean.DataBean> records;
    Context context;
    ViewHolder viewHolder;
    public WuhaihuaAdapter(List<WuhaihuaRecoredBean.DataBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // The shared viewHolder field only ever refers to the row being filled in this call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wuhaihua, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //日期
        viewHolder.tvItemBaodanDate.setText(records.get(i).getSignDate());
        //动物种类
        viewHolder.tvItemBaodanType.setText(records.get(i).getAnimalTypeName());
        //申请数量
        viewHolder.tvItemBaodanStart.setText(records.get(i).getApplyQty()+"");
        //处理数量
        viewHolder.tvItemBaodanAnimal.setText(records.get(i).getDisposeQty()+"");

        //是否保险
        if (records.get(i).getIsIns() == 1) {//投保了才会显示保单信息
            // With code "A1" and type "X" the cell reads "A1(X)". A null or empty code gives
            // "--(X)". Any isIns value other than 1 shows the R.string.noyes text instead.
            if (records.get(i).getInsuranceCode()!=null&&records.get(i).getInsuranceCode().length()>0){
                viewHolder.tvItemBaodanCan.setText(records.get(i).getInsuranceCode()+"("+records.get(i).getInsurType()+")");
            }else {
                viewHolder.tvItemBaodanCan.setText("--"+"("+records.get(i).getInsurType()+")");
            }

        } else {
            viewHolder.tvItemBaodanCan.setText(AppUtils.getStringRes(R.string.noyes));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_baodan_date)
        TextView tvItemBaodanDate;
        @BindView(R.id.tv_item_baodan_type)
        TextView tvItemBaodanType;
        @BindView(R.id.tv_item_baodan_start)
        TextView tvItemBaodanStart;
        @BindView(R.id.tv_item_baodan_animal)
        TextView tvItemBaodanAnimal;
        @BindView(R.id.tv_item_baodan_can)
        TextView tvItemBaodanCan;//保单

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
