/*
 * Fills a BaseAdapter with one item_baodan row per BaoDanListBean, showing code, animal, company,
 * period, head count, type and an image flag. getView reuses a recycled row through the ViewHolder
 * stored as its tag. The animal name is resolved from the shared Constant.insAnimals list.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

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
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.bean.BaoDanListBean;

import java.util.List;

public class BaodanItemAdapter extends BaseAdapter {

    private List<BaoDanListBean> items;
    private Context context;

    /**
     * Holds the holder of the row most recently handled by getView. Each call reassigns it before
     * use.
     */
    private ViewHolder viewHolder;

    public BaodanItemAdapter(List<BaoDanListBean> items, Context context) {
        this.items = items;
        this.context=context;
    }

    @Override
    public int getCount() {
        return (items != null && !items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null or empty list. Otherwise the index must be within the list.
        return (items != null && !items.isEmpty()) ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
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

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        if (convertView == null) {
            // A new row is inflated without a parent. Its holder is built once and stored as the
            // tag, so later reuse skips the view lookups.
            view = LayoutInflater.from(context).inflate(R.layout.item_baodan,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null or empty insurance code shows -- instead.
        if(items.get(i).getInsuranceCode()!=null&&items.get(i).getInsuranceCode().length()>0){
            viewHolder.tvItemBaodanId.setText(items.get(i).getInsuranceCode());
        }else{
            viewHolder.tvItemBaodanId.setText("--");
        }


        if(Constant.insAnimals!=null){
            for (int j = 0; j < Constant.insAnimals.size(); j++) {
                // Each insAnimals id is parsed as an int before comparing, so ids must be numeric
                // strings. The first match sets the name.
                if(items.get(i).getAnimalType()== Integer.parseInt(Constant.insAnimals.get(j).getId())){
                    viewHolder.tvItemBaodanAnimal.setText(Constant.insAnimals.get(j).getName());
                    break;
                }
            }
        }

        // An OwnerSystemID of 1 shows the newhe image. Any other value sets resource 0, which
        // clears the image left on a reused row.
        if(items.get(i).getOwnerSystemID()==1){
            viewHolder.iv.setImageResource(R.drawable.newhe);
        }else{
            viewHolder.iv.setImageResource(0);
        }

        // Qty is shown with the 头 suffix, e.g. 5 becomes 5头.
        viewHolder.tvItemBaodanEnd.setText(items.get(i).getQty()+"头");
        viewHolder.tvItemBaodanStart.setText(items.get(i).getPeriod());
        viewHolder.tvItemBaodanCompany.setText(items.get(i).getInsuranceName());
        viewHolder.tvItemBaodanType.setText(items.get(i).getType());

        return view;
    }
}
