/*
 * Lists BaoanBean.DataBean rows in a RecyclerView using the same item_baoan layout as
 * BaoanAdapter, but in a single mode with the reason block always hidden. Clicking a row's button
 * opens WuhaihuaBaoanNanPiActivity with that row's bean. The region list is fixed at construction
 * and turns each row's ANIMALTYPE into a display name.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.bean.BaoanBean;
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanNanPiActivity;

import java.util.List;

import unnamed.AppUtils;

public class BaoanNanPiAdapter extends RecyclerView.Adapter<BaoanNanPiAdapter.MyViewHolder> {
    private List<BaoanBean.DataBean> dataList;
    private Context context;
    private List<ResultGetRegion.DataBean> regionList;
    /**
     * Both lists are kept by reference. regionList may be null, in which case animal names stay
     * blank.
     */
    public BaoanNanPiAdapter(Context context, List<BaoanBean.DataBean> dataList, List<ResultGetRegion.DataBean> regionList) {
        this.context = context;
        this.dataList = dataList;
        this.regionList = regionList;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_baoan, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myHolder, final int position) {
            // The button's text and style are never set here, so it keeps whatever item_baoan
            // defines.
            myHolder.lilyWhy.setVisibility(View.GONE);
            myHolder.btBaodanChulan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.isFastClick()){
                        // The extras are the row's bean as data and a fixed type of 1. Unlike
                        // BaoanAdapter, no typeData is sent.
                        Intent intent =new Intent(context, WuhaihuaBaoanNanPiActivity.class);
                        intent.putExtra("data", dataList.get(position));
                        intent.putExtra("type",1);
                        context.startActivity(intent);
                    }
                }
            });

            // An ISINS of 1 selects the insured-person label; any other value selects the farmer
            // label.
            myHolder.tvName.setText(dataList.get(position).getISINS()==1?"被保险人：":"养殖户：");
            myHolder.tvItemBaodanName.setText(dataList.get(position).getFarmName());
            myHolder.tvItemBaodanPhone.setText(dataList.get(position).getPHONE());
            // AMOUNT is appended to an empty string so that setText receives text rather than a
            // number.
            myHolder.tvItemBaodanNum.setText(dataList.get(position).getAMOUNT()+"");
            // The first region with a matching id wins. No match, or a null or empty list, leaves
            // the animal text empty.
            myHolder.tvItemBaodanAnimal.setText("");
            if(regionList!=null&&!regionList.isEmpty()){
                for(ResultGetRegion.DataBean bean:regionList){
                    // Example: a row with ANIMALTYPE 3 and regions with ids 1, 3, 3 takes the name
                    // of the second entry and stops there.
                    if(dataList.get(position).getANIMALTYPE()==bean.getId()){
                        myHolder.tvItemBaodanAnimal.setText(bean.getName());
                        break;
                    }
                }
            }
            myHolder.tvItemBaodanAdd.setText(dataList.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return (dataList != null && !dataList.isEmpty()) ? dataList.size() : 0;
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_Name)
        TextView tvName;
        @BindView(R.id.tv_item_baodan_name)
        TextView tvItemBaodanName;
        @BindView(R.id.tv_item_baodan_phone)
        TextView tvItemBaodanPhone;
        @BindView(R.id.tv_item_baodan_num)
        TextView tvItemBaodanNum;
        @BindView(R.id.tv_item_baodan_animal)
        TextView tvItemBaodanAnimal;
        @BindView(R.id.tv_item_baodan_address)
        TextView tvItemBaodanAdd;
        @BindView(R.id.lily_why)
        LinearLayout lilyWhy;
        @BindView(R.id.bt_baodan_chulan)
        Button btBaodanChulan;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
