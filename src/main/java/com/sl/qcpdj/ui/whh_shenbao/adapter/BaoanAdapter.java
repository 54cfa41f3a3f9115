/*
 * Shows one R.layout.item_baoan row per BaoanBean.DataBean in a RecyclerView, in one of two modes
 * picked by type. Clicking a row's button opens WuhaihuaBaoanActivity for that row. The data list
 * is held by reference and refilled in place by replaceData. setType and setRegionList only change
 * state that later binds read. Animal names come from the region list, matched by id against each
 * row's ANIMALTYPE.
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
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanActivity;

import java.util.List;

import unnamed.AppUtils;

public class BaoanAdapter extends RecyclerView.Adapter<BaoanAdapter.MyViewHolder> {
    /**
     * Row mode. 0 hides the reason block and labels the button 受理. 1 shows the cancel reason and
     * labels the button 查看. Any other value leaves those views as the recycled row had them. The
     * value is also passed on as the typeData extra.
     */
    private int type;
    private List<BaoanBean.DataBean> dataList;
    private Context context;
    private List<ResultGetRegion.DataBean> regionList;

    public BaoanAdapter(Context context, List<BaoanBean.DataBean> dataList,int type) {
        this.context = context;
        this.dataList = dataList;
        this.type=type;
    }

    public void setType(int type){
        this.type=type;
    }

    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes too. That list must therefore be mutable.
     */
    public void replaceData(List<BaoanBean.DataBean> list){
        this.dataList.clear();
        this.dataList.addAll(list);

    }

    public void setRegionList(List<ResultGetRegion.DataBean> regionList){
        this.regionList=regionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_baoan, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myHolder, final int position) {
        if(type==0){
            myHolder.lilyWhy.setVisibility(View.GONE);

            myHolder.btBaodanChulan.setText("受理");
            myHolder.btBaodanChulan.setTextColor(context.getResources().getColor(R.color.white));
            myHolder.btBaodanChulan.setBackground(context.getResources().getDrawable(R.drawable.shape_ellipse_blue));


        }else if (type==1){
            myHolder.lilyWhy.setVisibility(View.VISIBLE);
            // A null CANCELREASON shows 未知. Any other value is shown through its toString.
            myHolder.tvShowWhy.setText(dataList.get(position).getCANCELREASON()==null?"未知":dataList.get(position).getCANCELREASON().toString());

            myHolder.btBaodanChulan.setText("查看");
            myHolder.btBaodanChulan.setTextColor(context.getResources().getColor(R.color.colorAccent));
            myHolder.btBaodanChulan.setBackground(context.getResources().getDrawable(R.drawable.shape_ellipse_tran_blue));

        }
        myHolder.btBaodanChulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isFastClick()){
                    // The row's bean goes in as data, type is fixed at 1, and the adapter's mode
                    // at click time goes in as typeData.
                    Intent intent =new Intent(context, WuhaihuaBaoanActivity.class);
                    intent.putExtra("data", dataList.get(position));
                    intent.putExtra("type",1);
                    intent.putExtra("typeData",type);
                    context.startActivity(intent);
                }
            }
        });

        // ISINS equal to 1 labels the name as 被保险人. Any other value labels it as 养殖户.
        myHolder.tvName.setText(dataList.get(position).getISINS()==1?"被保险人：":"养殖户：");
        myHolder.tvItemBaodanName.setText(dataList.get(position).getFarmName());
        myHolder.tvItemBaodanPhone.setText(dataList.get(position).getPHONE());
        // Appending an empty string turns AMOUNT into text. An int passed straight to setText
        // would be read as a string resource id.
        myHolder.tvItemBaodanNum.setText(dataList.get(position).getAMOUNT()+"");
        // The first entry whose id equals ANIMALTYPE wins. If the list is null or empty, or
        // nothing matches, the animal text is left empty.
        myHolder.tvItemBaodanAnimal.setText("");
        if(regionList!=null&&!regionList.isEmpty()){
            for(ResultGetRegion.DataBean bean:regionList){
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
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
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
        @BindView(R.id.tv_show_why)
        TextView tvShowWhy;
        @BindView(R.id.bt_baodan_chulan)
        Button btBaodanChulan;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
