/*
 * Lists farms in an AdapterView, one row per farm. Each row shows the farm name, an address from a
 * parallel list, and masked NoID and telephone values. getView recycles rows through a ViewHolder
 * kept as the view tag, and it relies on farms and addresses having matching positions.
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
import com.sl.qcpdj.bean.PastureListBean;

import java.util.List;

import unnamed.MaskUtils;

public class PastureItemAdapter extends BaseAdapter {

    ViewHolder holder;
    Context context;
    List<PastureListBean.DataBean> farms;
    /**
     * Parallel to farms: the address at index i belongs to the farm at index i, so this list needs
     * at least as many entries as farms.
     */
    List<String> addresses;

    public PastureItemAdapter(List<PastureListBean.DataBean> farms, Context context, List<String> addresss) {
        this.farms = farms;
        this.context = context;
        addresses = addresss;
    }

    @Override
    public int getCount() {
        return farms == null || farms.isEmpty() ? 0 : farms.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list instead of throwing; otherwise position must be in
        // range.
        return farms == null || farms.isEmpty() ? null : farms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, as the other list adapters do.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pasture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemPasture.setText(farms.get(position).getFarmName());
        holder.tvItemPastureAddress.setText(addresses.get(position));
        // MaskUtils.maskId runs only on a non-empty NoID. A null or empty value clears the text,
        // so a recycled row does not keep the previous farm's value.
        if (farms.get(position).getNoID() != null && farms.get(position).getNoID().length() > 0) {
            holder.tvItemPastureNoid.setText(MaskUtils.maskId(farms.get(position).getNoID()));
        } else {
            holder.tvItemPastureNoid.setText("");
        }
        // A non-empty phone is passed to MaskUtils.mask with 3 and 4. A missing or empty phone
        // clears the view for the same recycling reason.
        if (farms.get(position).getTelephone() != null && farms.get(position).getTelephone().length() > 0) {
            holder.tvItemPasturePhone.setText(MaskUtils.mask(farms.get(position).getTelephone(), 3, 4));
        } else {
            holder.tvItemPasturePhone.setText("");
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_item_pasture)
        TextView tvItemPasture;
        @BindView(R.id.tv_item_pasture_address)
        TextView tvItemPastureAddress;
        @BindView(R.id.tv_item_pasture_noid)
        TextView tvItemPastureNoid;
        @BindView(R.id.tv_item_pasture_phone)
        TextView tvItemPasturePhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
