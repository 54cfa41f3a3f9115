/*
 * Lists pack codes with their quantities, each with a checkbox, and keeps the checked state in a
 * SparseBooleanArray keyed by adapter position rather than in the recycled views. Binding reads
 * that array to set each box. A click toggles the stored flag and the box together, then reports
 * the position to the OnItemCheckListener. getCheckedItems and setAllChecked walk the same
 * position keys over the items list, so callers read and set the selection through the adapter.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.AssignAgaieDaiFen;

import java.util.ArrayList;
import java.util.List;

public class LastUpChoiceBoxAdapter extends RecyclerView.Adapter<LastUpChoiceBoxAdapter.MyViewHolder> {

    private Context context;
    private List<AssignAgaieDaiFen> items;
    private OnItemCheckListener listener;
    /**
     * Keyed by position; a position never set reads as false.
     */
    private SparseBooleanArray checkedItems = new SparseBooleanArray(); //记录位置的条目
    public LastUpChoiceBoxAdapter(Context context, List<AssignAgaieDaiFen> items) {
        this.context = context;
        this.items = items;

    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Only records the flag. Rows on screen change on their next bind, so callers redraw after
     * bulk changes.
     */
    public void setChecked(int position, boolean isChecked) {
        checkedItems.put(position, isChecked);
    }

    public boolean isChecked(int position) {
        return checkedItems.get(position);
    }

    /**
     * Walks positions in list order, e.g. 3 items with 0 and 2 checked returns items 0 and 2. Keys
     * at or beyond items.size() are never read.
     */
    public List<AssignAgaieDaiFen> getCheckedItems() {
        List<AssignAgaieDaiFen> checkedList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (isChecked(i)) {
                checkedList.add(items.get(i));
            }
        }
        return checkedList;
    } //获取选中条目 返回选中的条目


    // 设置所有 item 的选中状态，code 为 1 时全选，否则全不选
    public void setAllChecked(int code) {
        // Any code other than 1 writes false for every position. As with setChecked, no redraw is
        // triggered here.
        for (int i = 0; i < items.size(); i++) {
            setChecked(i, code == 1);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_box, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.mCode.setText(items.get(position).getPackCode());
        holder.mNumber.setText(items.get(position).getQuantity() + "枚");

        // Recycled holders keep the previous row's box state, so it is set from the stored flag on
        // every bind.
        if (isChecked(position)) {  //true  记录
            holder.cbTag.setChecked(true);
        } else {
            holder.cbTag.setChecked(false);
        }

        // The listener is invoked without a null check, so setListener must be called before any
        // box can be clicked.
        holder.cbTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断当前列表对应的checkbox是否被点击
                if (isChecked(position)) {
                    // 如果这个条目已经选中了，则取消它
                    setChecked(position, false);
                    holder.cbTag.setChecked(false);
                } else {
                    // 否则，选中这个条目
                    setChecked(position, true);
                    holder.cbTag.setChecked(true);
                }
                listener.onItemCheckClickListener(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    /**
     * Fields are filled by ButterKnife.bind through the matching ViewBinding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_item_choice_box)
        CheckBox cbTag;
        @BindView(R.id.tv_code_choice_box)
        TextView mCode;
        @BindView(R.id.tv_number_choice_box)
        TextView mNumber;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemCheckListener {

        void onItemCheckClickListener(int position, View view);

    }


}
