/*
 * Lists farm search results in an AdapterView. Each row shows the farm name, the entry at the same
 * position in a parallel address list, and masked NoID and phone values. It reuses the
 * item_pasture layout and the same masking rules as PastureItemAdapter, recycling rows through a
 * ViewHolder kept as the view tag.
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
import com.sl.qcpdj.bean.ResultSelect;

import java.util.List;

import unnamed.MaskUtils;

public class SearchFarmItemAdapter extends BaseAdapter {

    ViewHolder holder;
    Context context;
    List<ResultSelect.DataBean> farms;
    /**
     * Must hold an entry for every position in farms, because getView indexes both lists with the
     * same position.
     */
    List<String> addresses;


    public SearchFarmItemAdapter(List<ResultSelect.DataBean> farms, Context context, List<String> addresses) {
        this.farms = farms;
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        // Unlike PastureItemAdapter, the list is read without a null check, so farms must be
        // non-null whenever the adapter is queried.
        return farms.size();
    }

    @Override
    public Object getItem(int position) {
        return farms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so no parent is used to resolve the row's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pasture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvItemPasture.setText(farms.get(position).getFarmName());
        holder.tvItemPastureAddress.setText(addresses.get(position));
        // Only a non-empty NoID goes through MaskUtils.maskId; otherwise the text is cleared so a
        // reused row shows nothing stale.
        if (farms.get(position).getNoID() != null && farms.get(position).getNoID().length() > 0) {
            holder.tvItemPastureNoid.setText(MaskUtils.maskId(farms.get(position).getNoID()));
        } else {
            holder.tvItemPastureNoid.setText("");
        }
        // The telephone is passed to MaskUtils.mask with 3 and 4; a null or empty value clears the
        // field instead.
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
