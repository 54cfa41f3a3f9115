/*
 * Shows insurance entries in a ListView, one item_insure row per entry, listing name, phone,
 * animal kind and amount. Rows are recycled through a ButterKnife-bound holder kept in the view
 * tag.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.InsureBean;

import java.util.List;

//投保
public class InsureListAdapter extends BaseAdapter{
	/**
	 * The caller's list is used directly, so getCount and getView always read its current
	 * contents.
	 */
	List<InsureBean.DataBean> items;
	Context context;

	public InsureListAdapter(List<InsureBean .DataBean> items, Context context) {
		this.items = items;
		this.context = context;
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
		return position;
	}

	ViewHolder viewHolder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated and tagged with its holder only when nothing is recycled; reused
		// rows get their holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_insure, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Only the string "1" maps to 育肥猪; every other value, including an empty string, is shown
		// as 能繁母猪.
		if (items.get(position).getAnimalType().equals("1")) {
			viewHolder.tvItemInsureType.setText("种类:育肥猪");
		} else {
			viewHolder.tvItemInsureType.setText("种类:能繁母猪");
		}
		viewHolder.tvItemInsureName.setText("姓名:" + items.get(position).getName());
		viewHolder.tvItemInsurePhone.setText("电话:" + items.get(position).getTel());
		viewHolder.tvItemInsureNum.setText("数量:" + items.get(position).getAmount());
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_item_insure_name)
		TextView tvItemInsureName;
		@BindView(R.id.tv_item_insure_phone)
		TextView tvItemInsurePhone;
		@BindView(R.id.tv_item_insure_type)
		TextView tvItemInsureType;
		@BindView(R.id.tv_item_insure_num)
		TextView tvItemInsureNum;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
