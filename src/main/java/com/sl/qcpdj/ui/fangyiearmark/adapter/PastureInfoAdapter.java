/*
 * Shows a list of pasture records in a RecyclerView, one item_pasture_info row per
 * PastureListBean.DataBean. The list and context are given at construction, and the list is read
 * directly on every bind and count. onCreateViewHolder and onBindViewHolder delegate to
 * createPastureViewHolder and bindViewHolder, which inflate a row, bind its views through
 * MyViewHolder, fill them from the record and attach click handlers. Row taps go to an
 * OnItemClickListener, and the two buttons report through a PastureActionListener; both are set
 * after construction.
 */
package com.sl.qcpdj.ui.fangyiearmark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.PastureListBean;
import com.sl.qcpdj.base.OnItemClickListener;

import java.util.List;

import unnamed.AppUtils;

public class PastureInfoAdapter extends RecyclerView.Adapter {
    /**
     * Optional; when it is null, bindViewHolder attaches no row click or long-click handlers.
     */
    private OnItemClickListener itemClickListener;
    Context context;
    /**
     * Kept as the caller passed it and may be null, which getItemCount treats as empty.
     */
    List<PastureListBean.DataBean> pastures;

    /**
     * Receives the two button actions; it is read when a button is tapped, so it must be set by
     * then.
     */
    private PastureActionListener callback;

    public PastureInfoAdapter(List<PastureListBean.DataBean> pastures, Context context) {
        this.pastures = pastures;
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCallback(PastureActionListener callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createPastureViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createPastureViewHolder is the only source of holders for this
        // adapter.
        bindViewHolder((MyViewHolder)viewHolder,position);

    }

    public MyViewHolder createPastureViewHolder(ViewGroup viewGroup, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pasture_info, viewGroup, false));
    }

    public void bindViewHolder(final MyViewHolder holder, final int position)
    {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is forwarded only when AppUtils.isFastClick() returns false; long
                    // clicks have no such check.
                    if (!AppUtils.isFastClick()) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });
        }
        // An insured count of 0 picks ic_canbao_no; any other value, negatives included, picks
        // ic_canbao.
        if (pastures.get(position).getInsuredNum()==0){
            holder.ivItemPastureInfoCan.setImageResource(R.drawable.ic_canbao_no);
        }else {
            holder.ivItemPastureInfoCan.setImageResource(R.drawable.ic_canbao);
        }

        // The location icon is hidden when either coordinate is exactly 0. For example, latitude
        // 30.5 with longitude 0 hides it, and only two non-zero values show it. Both branches set
        // visibility, so a reused row never keeps the previous record's state.
        if (pastures.get(position).getLatitude() == 0 || pastures.get(position).getLongitude() == 0) {
            holder.ivItemPastureInfoAddress.setVisibility(View.GONE);
        }else {
            holder.ivItemPastureInfoAddress.setVisibility(View.VISIBLE);
        }
        holder.tvItemPastureInfoName.setText(pastures.get(position).getFarmName());
        // Labelled fields join a fixed label and the record value by string concatenation, so a
        // null value appears as the text null.
        holder.tvItemPastureInfoLinkman.setText("联系人："+pastures.get(position).getLinkMan());
        holder.tvItemPastureInfoPhone.setText(pastures.get(position).getTelephone());
        holder.tvItemPastureInfoYear.setText("年饲养量："+pastures.get(position).getGrownAmount());
        holder.tvItemPastureInfoCun.setText("存栏量："+pastures.get(position).getLiveStockAmount());
        holder.tvItemPastureInfoTown.setText("乡镇："+pastures.get(position).getTownName());
        holder.tvItemPastureInfoCounty.setText("行政村："+pastures.get(position).getVillage());
        holder.tvItemPastureInfoAddress.setText("地址："+pastures.get(position).getAddress());
        holder.relItemPastureInfoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.btItemPastureInfoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the address TextView so the listener can work with the shown address;
                // position is the one given at bind time.
                callback.onAddressAction(view,holder.tvItemPastureInfoAddress,position);
            }
        });
        holder.btItemPastureInfoDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onItemAction(view,position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (pastures==null||pastures.isEmpty())return 0;
        return pastures.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the annotated fields by id.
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
        Button btItemPastureInfoAddress;
        @BindView(R.id.bt_item_pasture_info_dao)
        Button btItemPastureInfoDao;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that uses this adapter, which gets the tapped view and the row
     * position for each of the two buttons.
     */
    public interface PastureActionListener {
        void onItemAction(View view, int position);
        void onAddressAction(View view,TextView textView, int position);

    }
}
