/*
 * Supplies a list widget with one row per batch registration record, showing animal type, farm
 * name, bill date and check date behind Chinese labels. getView recycles rows through the view
 * tag. A freshly inflated row gets a ViewHolder that ButterKnife binds, and a reused row hands
 * that holder back, so the view lookups run once per row view rather than once per call.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.GetRegistrListByBatchBean;

import java.util.List;

/**
 * 查询列表Item
 */

public class CollectionNoPCItemAdapter extends BaseAdapter {

    /**
     * The backing list, used exactly as passed in. It must be non-null, because getCount reads its
     * size without a check.
     */
    private List<GetRegistrListByBatchBean.DataBean.RowsBean> items;
    private Context context;
    private int viewType;
    /**
     * Shared by every getView call. It only holds the holder of the row currently being filled and
     * carries nothing between calls.
     */
    ViewHolder holder;

    public CollectionNoPCItemAdapter(List<GetRegistrListByBatchBean.DataBean.RowsBean> items,
                                     Context context, int viewType) {
        this.items = items;
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collectionnopc, null);
            holder = new ViewHolder(convertView);
            // The tag is what lets a recycled convertView return its holder in the else branch.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvItemCollType.setText("动物种类：" + items.get(position).getAnimalType());
        // The "联系人" (contact) label shows the farm name, and the next line puts the bill date into
        // the view named for phone.
        holder.tvItemCollPeople.setText("联系人：" + items.get(position).getFarmName());
        holder.tvItemCollPhone.setText("单据日期：" + items.get(position).getBillDate());
        holder.tvItemCollTime.setText("查勘日期：" + items.get(position).getCheckDate());

        return convertView;
    }


    static
    class ViewHolder {
        @BindView(R.id.tv_item_coll_type)
        TextView tvItemCollType;
        @BindView(R.id.tv_item_coll_people)
        TextView tvItemCollPeople;
        @BindView(R.id.tv_item_coll_phone)
        TextView tvItemCollPhone;
        @BindView(R.id.tv_item_coll_time)
        TextView tvItemCollTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
