/*
 * Lists long ids as checkboxes that show each id's last three digits, and records which positions
 * are checked in a position-keyed SparseBooleanArray seeded from the selectedIds given to the
 * constructor. Ticking one box sets an anchor, and ticking a second marks every position between
 * the two, refreshes those rows, then clears both anchors. Unticking clears that position's state
 * and any anchor on it. Every user toggle is reported to the registered OnItemCheckClickListener,
 * and getCheckedIds maps checked positions back to ids in list order.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler适配类
 */

public class SingleOneEarmarkAdapter extends RecyclerView.Adapter {

    private List<Long> dataList;
    private OnItemCheckClickListener itemCheckListener;

    private List<Long> selectedIds = new ArrayList<>();
    /**
     * Keyed by adapter position, not by id, so stored states stay with positions if dataList is
     * replaced or reordered.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Range anchors, where -1 means unset; before the fill they are swapped so that firstPosition
     * is the lower one.
     */
    private int firstPosition = -1;
    private int secondPosition = -1;
    /**
     * True while bind sets a checkbox from stored state, so the listener ignores that programmatic
     * change.
     */
    private boolean ignoreCheckChange;
    private Context context;
    private boolean readOnly; // 只读模式开关

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SingleOneEarmarkAdapter(Context context,List<Long> dataList, List<Long> selectedIds, boolean readOnly) {
        this.dataList = dataList;
        this.context = context;
        this.readOnly = readOnly;

        // 先判断selectedIds是否为空
        if (selectedIds != null && !selectedIds.isEmpty()) {
            // The ids are copied into the adapter's own list. With null or empty input that list
            // stays empty and no states are seeded.
            this.selectedIds.clear();
            this.selectedIds.addAll(selectedIds);
        }
        syncCheckedStates();
    }

    /**
     * 自定义接口的实现回调类
     *
     * @param itemCheckListener
     */
    public void setOnItemCheckClickListener(OnItemCheckClickListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    /**
     * 自定义接口，用于回调按钮点击事件到Activity
     */
    public interface OnItemCheckClickListener {
        void onItemCheckClickListener(int position, View view);
    }

    @SuppressLint("StringFormatMatches")
    private void syncCheckedStates() {
        // Positions whose id is not in selectedIds get an explicit false. With no selection the
        // array stays empty, and isItemChecked still reads false by default.
        if (selectedIds != null && !selectedIds.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                setItemChecked(i, selectedIds.contains(dataList.get(i)));
            }
        }
    }

    public void setItemChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    public boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a position that was never stored.
        return checkedStates.get(position);
    }

    /**
     * 1 checks every position and any other value unchecks all. Nothing is notified here, so
     * visible rows update only on their next bind.
     */
    public void setAllChecked(int is) {
        for (int i = 0; i < dataList.size(); i++) {
            setItemChecked(i, is == 1);
        }
    }

    public List<Long> getCheckedIds() {
        List<Long> result = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (isItemChecked(i)) {
                result.add(dataList.get(i));
            }
        }
        return result;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_single_item_checkedtextview, parent, false));
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder,  @SuppressLint("RecyclerView")final int position) {

        // 显示序号后3位
        String substring = String.valueOf(dataList.get(position)).substring(String.valueOf(dataList.get(position)).length() - 3);
        holder.checkBox.setText(substring);
        holder.checkBox.setTextSize(15);

        // 只读模式禁用复选框
        holder.checkBox.setEnabled(!readOnly);

        // 防递归
        ignoreCheckChange = true;
        holder.checkBox.setChecked(isItemChecked(position));
        ignoreCheckChange = false;

        //选中复选中回调
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SuppressLint("StringFormatMatches")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 如果是代码设置的 Checked 状态变化，直接忽略
                if (ignoreCheckChange) {
                    return;
                }

                if (isChecked) {
                    // 1. 如果没有已选中的，直接选中当前项
                    if (firstPosition == -1 && secondPosition == -1) {
                        firstPosition = position;
                        setItemChecked(position, true);
                    } else {
                        // 2. 已选一个之后，再选第二个，自动把这两项之间的全部选中
                        if (firstPosition != -1 && secondPosition == -1) {
                            secondPosition = position;
                            setItemChecked(secondPosition, true);
                        }
                        if (firstPosition != -1 && secondPosition != -1) {
                            if (firstPosition > secondPosition) {
                                int swap = secondPosition;
                                secondPosition = firstPosition;
                                firstPosition = swap;
                            }
                            // 选中中间所有项
                            for (int y = firstPosition + 1; y < secondPosition; y++) {
                                setItemChecked(y, true);
                            }
                            // 3. 更新Adapter中间项的UI
                            notifyItemRangeChanged(firstPosition + 1, secondPosition - firstPosition - 1);
                            // Both anchors reset, so the next tick starts a new range.
                            firstPosition = -1;
                            secondPosition = -1;
                        }
                    }
                } else {
                    // 取消勾选时，清空起始标记
                    if (firstPosition == position) {
                        firstPosition = -1;
                    }
                    if (secondPosition == position) {
                        secondPosition = -1;
                    }
                    setItemChecked(position, false);
                }

                // Runs for every user toggle, including the anchor ticks, so a listener must be
                // set before the user can touch a box.
                itemCheckListener.onItemCheckClickListener(position, buttonView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when the list is null.
        return dataList != null && !dataList.isEmpty() ? dataList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_bt)
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
