/*
 * Shows print-preview rows in a RecyclerView from one of two lists, chosen by a status value: 0
 * selects declaration beans and 1 selects product beans. getItemCount and onBindViewHolder read
 * the same status and list fields, so the setters change what is shown only after the caller
 * notifies the adapter. Every row uses one layout and one MyViewHolder. Binding fills the holder's
 * text views and, when a listener is set, sends taps on the look and check views to it with the
 * row position.
 */
package com.sl.qcpdj.ui.print;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.bean_back.DeclareListBack;
import com.sl.qcpdj.base.AppConst;
import com.sl.qcpdj.bean.ProductBean;
import unnamed.StringUtils;

import java.util.List;

/**
 * 预览列表
 */
public class PrintListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * 0 shows beanList, 1 shows productBeanList; any other value counts beanList rows but binds
     * nothing into them.
     */
    private int mStatus;

    /**
     * Only stores the value; rows follow it after the caller triggers a refresh.
     */
    public void setmStatus(int status) {
        mStatus = status;
    }

    private List<DeclareListBack.MyJsonModelBean.MyModelBean> beanList;
    private List<ProductBean> productBeanList;
    private OnItemBeanListener onItemClickListener;


    public PrintListAdapter(Context context, int status, List<DeclareListBack.MyJsonModelBean.MyModelBean> beans, List<ProductBean> productBeans) {
        this.context = context;
        this.mStatus = status;
        this.beanList = beans;
        this.productBeanList = productBeans;
    }

    public void setBeanList(List<DeclareListBack.MyJsonModelBean.MyModelBean> beanList) {
        this.beanList = beanList;
    }

    public void setProductBeanList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
    }

    public void setOnItemClickListener(OnItemBeanListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_print_list, parent, false));
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (mStatus == 0) {
            if (beanList.size() > 0) {
                // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
                showMyViewInfo(beanList.get(position), (MyViewHolder) viewHolder, position);
            }
        }else if (mStatus == 1) {
            if (productBeanList.size() > 0) {
                showMyViewInfo2(productBeanList.get(position), (MyViewHolder) viewHolder, position);
            }
        }
    }

    /**
     * 展示牲畜信息
     */
    @SuppressLint("NewApi")
    private void showMyViewInfo(DeclareListBack.MyJsonModelBean.MyModelBean myModelBean, final MyViewHolder holder, final int position) {
        // A null owner shows "未填写" after the owner prefix, not the word null that string
        // concatenation would produce.
        if (null != myModelBean.getOwnerName()){
            holder.tvTopName.setText("货主: " + myModelBean.getOwnerName());
        }else {
            holder.tvTopName.setText("货主: " + "未填写");
        }

        // tvPrintType is not written in this mode, so it keeps the layout's text or whatever an
        // earlier bind set.
        holder.tvPrintStart.setText("启运地点：");
        holder.tvItemType.setText(myModelBean.getAnimalTypeName()); //牲畜类型
        // The amount is joined directly to the unit name that AppConst.getWeightCountyName returns
        // for the unit type, with no space between them.
        holder.tvAmount.setText(myModelBean.getAmount() + AppConst.getWeightCountyName(myModelBean.getAmountUnitType()));  //牲畜数量
        // Replaces every T in the timestamp with a space, so a date-time written as date, T, time
        // reads as date and time; a timestamp without T is shown unchanged.
        holder.tvTime.setText(myModelBean.getTimeCreated().contains("T")?myModelBean.getTimeCreated().replace("T", " "):myModelBean.getTimeCreated());
        holder.tvAddressStart.setText(myModelBean.getBeginPlaceFull());        //运输起点
        holder.tvAddressEnd.setText(myModelBean.getEndPlaceFull());            //运输终点
        //点击事件
        if (onItemClickListener != null) {
            // Listeners are attached only if one is registered when the row is bound, and they
            // capture the position at bind time; a listener set later reaches a row only after it
            // is rebound.
            holder.tvLook.setOnClickListener(view -> onItemClickListener.onItemClick(holder.tvLook, position));
            holder.tvCheck.setOnClickListener(view -> onItemClickListener.onItemClick(holder.tvCheck, position));
        }
    }

    /**
     * 展示畜产品信息
     */
    @SuppressLint("NewApi")
    private void showMyViewInfo2(ProductBean myModelBean, final MyViewHolder holder, final int position) {
        if (null != myModelBean.getOwnerName()) {
            holder.tvTopName.setText("货主: " + myModelBean.getOwnerName());
        } else {
            holder.tvTopName.setText("货主: " + "未填写");
        }
        // Product mode sets both caption views, while declaration mode sets only the start
        // caption.
        holder.tvPrintType.setText("产品种类：");
        holder.tvPrintStart.setText("生产单位：");
        holder.tvItemType.setText(myModelBean.getProductTypeName());
        holder.tvAmount.setText(myModelBean.getAmount() + AppConst.getWeightCountyName(myModelBean.getAmountUnitType()));
        holder.tvTime.setText(myModelBean.getTimeCreated().contains("T") ? myModelBean.getTimeCreated().replace("T", " ") : myModelBean.getTimeCreated());
        holder.tvAddressStart.setText(myModelBean.getProductionUnitAddress());
        // The destination is place name, a full-width comma, the county name, then the address;
        // only the name and the address pass through StringUtils.toDisplayText.
        holder.tvAddressEnd.setText(StringUtils.toDisplayText(myModelBean.getEndPlaceName()) +"，"+myModelBean.getEndCountyRegionIDName()+ StringUtils.toDisplayText(myModelBean.getEndAddress()));
        //点击事件
        if (onItemClickListener != null) {
            holder.tvLook.setOnClickListener(view -> onItemClickListener.onItemClick(holder.tvLook, position));
            holder.tvCheck.setOnClickListener(view -> onItemClickListener.onItemClick(holder.tvCheck, position));
        }
    }

    @Override
    public int getItemCount() {
        // This is the inverse of the status test in onBindViewHolder: any value other than 1 falls
        // back to beanList, which must then be non-null.
        return mStatus == 1 ? productBeanList.size() : beanList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.tv_item_amount)
        TextView tvAmount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address_start)
        TextView tvAddressStart;
        @BindView(R.id.tv_address_end)
        TextView tvAddressEnd;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.tv_print_type)
        TextView tvPrintType;
        @BindView(R.id.tv_print_start)
        TextView tvPrintStart;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through the
            // PrintListAdapter$MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    interface OnItemBeanListener {
        /**
         * view is the tapped look or check TextView, which lets one callback tell the two actions
         * apart.
         */
        void onItemClick(View view, int position);
    }


}
