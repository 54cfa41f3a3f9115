/*
 * Shows pasture records as list items with the farm name, an insured-status icon, contact person,
 * phone, yearly and current stock figures, town, village, and address. A location icon is shown
 * only when the record has both coordinates set. Row taps and long presses go to an optional
 * OnItemClickListener, and the address button goes to an AddressClickListener; both are set
 * through setters and read when a tap happens. The view holder's fields are filled by ButterKnife
 * in its constructor, through the generated MyViewHolder_ViewBinding class.
 */
package com.sl.qcpdj.ui.fangyiearmark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.PastureListBean;
import com.sl.qcpdj.base.OnItemClickListener;

import java.util.List;

import unnamed.AppUtils;

public class FangyiPastureInfoAdapter extends RecyclerView.Adapter<FangyiPastureInfoAdapter.MyViewHolder> {
     /**
      * The list is held by reference; getItemCount treats null as empty, but onBindViewHolder
      * indexes it directly.
      */
     List<PastureListBean.DataBean> pastures;

    private OnItemClickListener itemClickListener;

    private AddressClickListener addressClickListener;

    /**
     * Set this before items are bound: rows bound while it is null get no click or long-click
     * handlers until they are bound again.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be set before any address button is tapped, because the button's handler calls it
     * without a null check.
     */
    public void setAddressClickListener(AddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }

    public interface AddressClickListener {
        /**
         * Passes the tapped view, the row's address TextView and the position, so the receiver can
         * read or rewrite that row's address text.
         */
        void onAddressClick(View view, TextView tvAddress, int position);
    }

    Context context;

    public FangyiPastureInfoAdapter(List<PastureListBean.DataBean> pastures, Context context) {
        this.pastures = pastures;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pasture_info_fangyi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        //设置监听器
        if(itemClickListener!=null){
            // The position is captured at bind time, so callbacks report the index the row had
            // when it was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.isFastClick()) {

                        //参数1是View，参数2是该图标在列表中的位置，
                        itemClickListener.onItemClick(holder.itemView,position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {//长点击监听器
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(holder.itemView,position);
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered for the same gesture.
                    return true;
                }
            });
        }
        // Only an insured count of exactly zero shows the not-insured icon; any other value,
        // including a negative one, shows the insured icon.
        if (pastures.get(position).getInsuredNum()==0) {
            holder.ivItemPastureInfoCan.setImageResource(R.drawable.ic_canbao_no);
        } else {
            holder.ivItemPastureInfoCan.setImageResource(R.drawable.ic_canbao);
        }

        // A coordinate of exactly zero counts as missing, for example latitude 30.5 with longitude
        // 0 hides the location icon, and it only shows when both are nonzero.
        if (pastures.get(position).getLatitude() == 0 || pastures.get(position).getLongitude() == 0) {
            holder.ivItemPastureInfoAddress.setVisibility(View.GONE);
        } else {
            holder.ivItemPastureInfoAddress.setVisibility(View.VISIBLE);
        }

        holder.tvItemPastureInfoName.setText(pastures.get(position).getFarmName());
        // Each label is joined to its value by string concatenation, so a null value appears as
        // the word null after the label.
        holder.tvItemPastureInfoLinkman.setText("联系人：" + pastures.get(position).getLinkMan());
        holder.tvItemPastureInfoPhone.setText(pastures.get(position).getTelephone());
        holder.tvItemPastureInfoYear.setText("年饲养量：" + pastures.get(position).getGrownAmount());
        holder.tvItemPastureInfoCun.setText("存栏量：" + pastures.get(position).getLiveStockAmount());
        holder.tvItemPastureInfoTown.setText("乡镇：" + pastures.get(position).getTownName());
        holder.tvItemPastureInfoCounty.setText("行政村：" + pastures.get(position).getVillage());
        holder.tvItemPastureInfoAddress.setText("地址：" + pastures.get(position).getAddress());
        // Setting a listener makes the title area clickable, so taps on it are handled here and do
        // nothing, rather than reaching the row's click handler.
        holder.relItemPastureInfoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.btItemPastureInfoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the address TextView of this holder, so the receiver can update that
                // row's text directly.
                addressClickListener.onAddressClick(v, holder.tvItemPastureInfoAddress, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero items, so the adapter can be attached before data is
        // loaded.
        if (pastures == null || pastures.isEmpty()) return 0;
        return pastures.size();
    }

    /**
     * The annotated fields are package-visible so the generated binding class in the same package
     * can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_pasture_info_name)
        TextView tvItemPastureInfoName;
        @BindView(R.id.iv_item_pasture_info_can)
        ImageView ivItemPastureInfoCan;
        @BindView(R.id.rel_item_pasture_info_title)
        RelativeLayout relItemPastureInfoTitle;
        @BindView(R.id.tv_item_pasture_info_linkman)
        TextView tvItemPastureInfoLinkman;
        @BindView(R.id.tv_item_pasture_info_phone)
        TextView tvItemPastureInfoPhone;
        @BindView(R.id.tv_item_pasture_info_year)
        TextView tvItemPastureInfoYear;
        @BindView(R.id.tv_item_pasture_info_cun)
        TextView tvItemPastureInfoCun;
        @BindView(R.id.tv_item_pasture_info_town)
        TextView tvItemPastureInfoTown;
        @BindView(R.id.tv_item_pasture_info_county)
        TextView tvItemPastureInfoCounty;
        @BindView(R.id.tv_item_pasture_info_address)
        TextView tvItemPastureInfoAddress;
        @BindView(R.id.iv_item_pasture_info_address)
        ImageView ivItemPastureInfoAddress;
        @BindView(R.id.bt_item_pasture_info_address)
        TextView btItemPastureInfoAddress;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; this must run before onBindViewHolder
            // reads any of them, and it throws if a bound id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
