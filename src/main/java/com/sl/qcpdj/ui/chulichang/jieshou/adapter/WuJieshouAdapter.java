/*
 * Shows DaiJieshouBean records as RecyclerView rows with a date, farm name, animal type, quantity
 * and a check box, and tracks which rows are checked. The checked state lives in a
 * SparseBooleanArray keyed by position. onBindViewHolder reads it, the two row click handlers
 * write it, setSelectMode fills or empties it in bulk, and getCheckedItems turns it back into
 * records by walking items in order. Every click passes the check box and the position to the
 * listener from setCheckListener after the state has changed.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.DaiJieshouBean;

import java.util.ArrayList;
import java.util.List;

public class WuJieshouAdapter extends RecyclerView.Adapter<WuJieshouAdapter.MyViewHolder> {
    Context context;
    /**
     * Positions in checkedStates index into this list, so replacing or reordering it leaves stored
     * checks on whatever record now sits at those positions.
     */
    List<DaiJieshouBean> items;
    /**
     * Keys are adapter positions. A position that was never clicked or selected by select-all has
     * no entry and reads as unchecked.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Called from both click handlers, after the stored state has been toggled.
     */
    private WuDetailAdapter.OnItemClickListener2 checkListener;
    private int displayMode;

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_wu_detail_date)
        TextView tvItemWuDetailDate;
        @BindView(R.id.tv_item_wu_detail_danju)
        TextView tvItemWuDetailDanju;
        @BindView(R.id.tv_item_wu_detail_type)
        TextView tvItemWuDetailType;
        @BindView(R.id.tv_item_wu_detail_siwang)
        TextView tvItemWuDetailSiwang;
        @BindView(R.id.check_item_wu_detail)
        CheckBox checkItemWuDetail;
        @BindView(R.id.check_item_wu_detail_1)
        RelativeLayout checkItemWuDetail1;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public WuJieshouAdapter(List<DaiJieshouBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    //设置某个为已选中
    private void setItemChecked(int position, boolean isChecked) {
        // Stores an explicit true or false, so unchecking a row keeps a false entry instead of
        // removing the key.
        checkedStates.put(position, isChecked);
    }

    //判断某个是否被选中
    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a missing key, which is why unseen positions
        // count as unchecked.
        return checkedStates.get(position);
    }

    /**
     * Mode 1 marks positions 0 through getItemCount()-1 as checked, mode 2 drops every entry, and
     * any other value changes nothing. With 3 items, mode 1 stores {0:true, 1:true, 2:true}. Only
     * the stored state changes here, so rows already on screen show it once they are bound again.
     */
    public void setSelectMode(int mode) {
        if (mode == 1) {
            for (int i = 0; i < getItemCount(); i++) {
                setItemChecked(i, true);
            }
        } else if (mode == 2) {
            checkedStates.clear();
        }
    }

    public void setCheckListener(WuDetailAdapter.OnItemClickListener2 listener) {
        this.checkListener = listener;
    }

    /**
     * Collects records by index whose position reads as checked, so the result keeps list order.
     * With items A, B, C and positions 0 and 2 checked, it returns [A, C]. Stored positions past
     * the end of the list are never visited.
     */
    public List<DaiJieshouBean> getCheckedItems() {
        List<DaiJieshouBean> checkedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (isItemChecked(i)) {
                checkedItems.add(items.get(i));
            }
        }
        return checkedItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, but the row is not attached because RecyclerView
        // attaches it itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wu_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tvItemWuDetailDate.setText(items.get(position).getBillDate());
        holder.tvItemWuDetailDanju.setText(items.get(position).getFarmName());
        holder.tvItemWuDetailType.setText(items.get(position).getAnimalType());
        // When isInteger reports true, the quantity is cast to int and loses its fractional part,
        // so 5.0 is shown as 5. Otherwise the value's default string form is shown.
        if (unnamed.EarmarkGrouper.isInteger(items.get(position).getQty())) {
            holder.tvItemWuDetailSiwang.setText((int) items.get(position).getQty() + "");
        } else {
            holder.tvItemWuDetailSiwang.setText(items.get(position).getQty() + "");
        }

        // Every bind shows the stored state on the recycled CheckBox; setSelectMode has already
        // written select-all or clear-all into it.
        holder.checkItemWuDetail.setChecked(isItemChecked(position));
        //点击复选框切换选中状态
        holder.checkItemWuDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }
                // The CheckBox has already flipped itself through its own click, so only the
                // stored state is toggled before the listener sees the new value.
                checkListener.onItemClick(holder.checkItemWuDetail, position);
            }
        });
        //点击整行切换选中状态并同步复选框
        holder.checkItemWuDetail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    // A click on the surrounding row does not toggle the CheckBox by itself, so
                    // the box is set here to match the stored state.
                    holder.checkItemWuDetail.setChecked(false);
                } else {
                    setItemChecked(position, true);
                    holder.checkItemWuDetail.setChecked(true);
                }
                checkListener.onItemClick(holder.checkItemWuDetail, position);
            }
        });


    }

    /**
     * 设置显示模式
     *
     * @param mode
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so nothing is bound and
        // setSelectMode's loop does not run.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }
}
