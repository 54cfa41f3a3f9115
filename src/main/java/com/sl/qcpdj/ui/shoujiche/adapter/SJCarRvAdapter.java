/*
 * Lists vehicles by plate number in a RecyclerView, letting the user pick at most one. Each item's
 * checked flag decides its background and text colour. Tapping a plate informs the registered
 * listener, clears every flag, toggles the tapped one, and redraws the whole list. The selection
 * state lives in the data items themselves, so the caller sees it in the list it passed in.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.result.ResultGetSJCar;

import java.util.List;

public class SJCarRvAdapter extends RecyclerView.Adapter<SJCarRvAdapter.CarListViewHolder> {
	private List<ResultGetSJCar.DataBean> items;
	private Context context;
	/**
	 * Called on every tap without a null check, so it has to be set before the user can tap a
	 * plate.
	 */
	private OnCarClickListener listener;

	public void setOnCarClickListener(OnCarClickListener listener) {
		this.listener = listener;
	}

	/**
	 * The list parameter has no element type, so it is cast to ResultGetSJCar.DataBean only when
	 * items are read.
	 */
	public SJCarRvAdapter(List items, Context context) {
		this.items = items;
		this.context = context;
	}

	@NonNull
	@Override
	public CarListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new CarListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sjcdialog, parent, false));
	}

	public void onBindViewHolder(@NonNull final CarListViewHolder holder, final int position) {
		if (items.size() > 0 && items != null) {
			holder.carId.setText(items.get(position).getPlateNumber());
		}
		// A checked item gets the sjc_btn_false background and sjc_color text; an unchecked one
		// gets sjc_btn_true and sjc_color_false.
		final boolean checked = items.get(position).isCheck();
		if (checked) {
			holder.ll_carid.setBackgroundResource(R.drawable.sjc_btn_false);
			holder.carId.setTextColor(context.getResources().getColor(R.color.sjc_color));
		} else {
			holder.ll_carid.setBackgroundResource(R.drawable.sjc_btn_true);
			holder.carId.setTextColor(context.getResources().getColor(R.color.sjc_color_false));
		}
		holder.ll_carid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onCarClick(position);
				// Every flag is cleared before the tapped item is set to the opposite of its
				// bind-time state. For example, with A checked, tapping B leaves only B checked,
				// and tapping A instead leaves nothing checked.
				for (int i = 0; i < items.size(); i++) {
					items.get(i).setCheck(false);
				}
				items.get(position).setCheck(!checked);
				// All items are redrawn so the previously checked item repaints as unchecked too,
				// not just the tapped one.
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null or empty list yields zero items, so onBindViewHolder is never called for it.
		return (items != null && !items.isEmpty()) ? items.size() : 0;
	}

	class CarListViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_carid)
		LinearLayout ll_carid;		//布局
		@BindView(R.id.the_carid)
		TextView carId;				//车牌号

		public CarListViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface OnCarClickListener {
		void onCarClick(int position);
	}
}
