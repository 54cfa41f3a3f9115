/*
 * Shows one row per BaoDanListBean in a list view, reusing row views through a ViewHolder stored
 * as the view's tag. Each row shows the insurance code, an animal name looked up in
 * Constant.insAnimals, the quantity, period, company name and type, and an optional icon.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.BaoDanListBean;
import com.sl.qcpdj.base.Constant;

import java.util.List;

public class BaodanItemAdapter extends BaseAdapter {
    private List<BaoDanListBean> data;
    private Context context;
    public BaodanItemAdapter(List<BaoDanListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so it must not be null.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reassigned on every getView call, so it only points at the holder of the row being bound.
     */
    ViewHolder holder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Each new view is inflated once and tagged with its holder; recycled views reuse that
            // holder and skip the id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_baodan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty code shows "--".
        if(data.get(position).getInsuranceCode()!=null&&data.get(position).getInsuranceCode().length()>0){
            holder.tvItemBaodanId.setText(data.get(position).getInsuranceCode());
        }else {
            holder.tvItemBaodanId.setText("--");
        }
        // Compares the row's animal type with each entry's id parsed as an int, and stops at the
        // first match. An id that is not a number throws NumberFormatException, and no name is set
        // when the list is null.
        if(Constant.insAnimals!=null){
            for (int i = 0; i <Constant.insAnimals.size() ; i++) {
                if(data.get(position).getAnimalType()==Integer.parseInt(Constant.insAnimals.get(i).getId())){
                    holder.tvItemBaodanAnimal.setText(Constant.insAnimals.get(i).getName());
                    break;
                }
            }
        }

        if(data.get(position).getOwnerSystemID()==1){
            holder.iv.setImageResource(R.drawable.newhe);
        }else {
            // Resource 0 clears the icon, so a recycled row that came from an owner-1 entry does
            // not keep it.
            holder.iv.setImageResource(0);
        }
        // Quantity gets the suffix 头, so 5 becomes "5头".
        holder.tvItemBaodanEnd.setText(data.get(position).getQty()+"头");
        holder.tvItemBaodanStart.setText(data.get(position).getPeriod());
        holder.tvItemBaodanCompany.setText(data.get(position).getInsuranceName());
        holder.tvItemBaodanType.setText(data.get(position).getType());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_baodan_id)
        TextView tvItemBaodanId;
        @BindView(R.id.tv_item_baodan_animal)
        TextView tvItemBaodanAnimal;
        @BindView(R.id.tv_item_baodan_company)
        TextView tvItemBaodanCompany;
        @BindView(R.id.tv_item_baodan_start)
        TextView tvItemBaodanStart;
        @BindView(R.id.tv_item_baodan_end)
        TextView tvItemBaodanEnd;
        @BindView(R.id.tv_item_baodan_type)
        TextView tvItemBaodanType;
        @BindView(R.id.iv_item_baodan)
        ImageView iv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
