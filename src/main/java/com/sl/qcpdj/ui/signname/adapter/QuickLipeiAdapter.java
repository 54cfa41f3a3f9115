/*
 * Lists QuickLipeiBean messages in a RecyclerView with a check box per row and lets the caller
 * collect the checked entries. Check state lives in checkedStates, keyed by adapter position
 * rather than stored in the beans. bindItem seeds a new position as checked, the check box click
 * toggles it, and getCheckedItems walks dataList and keeps entries whose position is marked.
 * Tapping a row outside the check box opens LiPeiItemActivity with a url extra built from that
 * entry's BILLID.
 */
package com.sl.qcpdj.ui.signname.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.QuickLipeiBean;
import com.sl.qcpdj.ui.signname.activity.LiPeiItemActivity;

import java.util.ArrayList;
import java.util.List;

public class QuickLipeiAdapter extends RecyclerView.Adapter<QuickLipeiAdapter.ViewHolder>{
    Context context;
    List<QuickLipeiBean> dataList;
    /**
     * Maps position to a checked flag; a position with no entry reads as false.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();

    public QuickLipeiAdapter(List<QuickLipeiBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }
    public void setChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }
    public boolean isChecked(int position) {
        return checkedStates.get(position);
    }

    public List<QuickLipeiBean> getCheckedItems() {
        List<QuickLipeiBean> checkedItems = new ArrayList<>();
        // Only positions 0 to size-1 are scanned, and a row never bound or set has no entry and is
        // left out. For example, with 5 items where rows 0-2 were bound and row 1 was unchecked,
        // the result holds items 0 and 2.
        for (int i = 0; i < dataList.size(); i++) {
            if (isChecked(i)) {
                checkedItems.add(dataList.get(i));
            }
        }
        return checkedItems;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup ,i);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        bindItem(viewHolder, i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public ViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_lipei, viewGroup, false));
    }
    public void bindItem(ViewHolder holder, final int position) {
        // Only positions never seen get the default true, so a user's uncheck survives the row
        // being recycled and bound again.
        if (checkedStates.indexOfKey(position) < 0) {
            setChecked(position, true);
        }
        holder.cb.setChecked(isChecked(position));
        // Toggles the stored flag and mirrors it onto the check box, keeping the map and the
        // widget in step for this position.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChecked(position)) {
                    setChecked(position, false);
                    holder.cb.setChecked(false);
                } else {
                    setChecked(position, true);
                    holder.cb.setChecked(true);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiPeiItemActivity.class);
                intent.putExtra("url", "http://service.example/Temp/WhhBill?billid="+dataList.get(position).getBILLID());
                context.startActivity(intent);
            }
        });
        holder.tvItemQuickMessage.setText(dataList.get(position).getMESSAGE());
        // Every letter T becomes a space, so a date-time with a T separator reads with a space
        // between date and time.
        holder.tvItemQuickTime.setText(dataList.get(position).getSENDTIME().replace("T", " "));
    }

    @Override
    public int getItemCount() {
        if (null == dataList || dataList.isEmpty())
            return 0;

        return dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_item_quick_message)
        TextView tvItemQuickMessage;
        @BindView(R.id.tv_item_quick_time)
        TextView tvItemQuickTime;
        @BindView(R.id.check_item_quick)
        CheckBox cb;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
