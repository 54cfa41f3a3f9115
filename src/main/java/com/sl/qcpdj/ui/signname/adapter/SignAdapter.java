/*
 * Lists SignBean.DataBean items in a RecyclerView using the same row layout as QuickLipeiAdapter,
 * with a check box per row, the message shown and the time view hidden. Checked flags are kept in
 * checkedStates by position. bindItem marks a new position checked, the check box click toggles
 * it, selectAll sets every current position at once, and getCheckedItems returns the entries whose
 * position is marked. Tapping a row opens LiPeiItemActivity with a url extra built from the item's
 * WhhID.
 */
package com.sl.qcpdj.ui.signname.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.sl.qcpdj.bean.SignBean;
import com.sl.qcpdj.ui.signname.activity.LiPeiItemActivity;

import java.util.ArrayList;
import java.util.List;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.ViewHolder> {
    private Context context;
    private List<SignBean.DataBean> dataList;
    /**
     * Position-to-flag map; missing keys read as false through isChecked.
     */
    private SparseBooleanArray checkedStates = new SparseBooleanArray();

    public SignAdapter(List<SignBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public void setChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }
    //全选或取消全选
    public void selectAll(int status) {
        // A null or empty list drops every stored state, so the rows loaded next start checked.
        if (dataList==null||dataList.isEmpty()) {
            checkedStates.clear();
            return;
        }
        // Any status other than 1 unchecks; for example, selectAll(1) on 3 items stores positions
        // 0, 1 and 2 as true. The adapter is not notified here, so visible check boxes change only
        // when the caller triggers a rebind.
        for (int i = 0; i < dataList.size(); i++) {
            if (status==1) setChecked(i, true);
            else setChecked(i, false);
        }
    }

    public boolean isChecked(int position) {
        return checkedStates.get(position);
    }

    public List<SignBean.DataBean> getCheckedItems() {
        List<SignBean.DataBean> checkedItems = new ArrayList<>();
        // Only positions below the current size are read, and a position never bound or set counts
        // as unchecked.
        for (int i = 0; i < dataList.size(); i++) {
            if (isChecked(i)) {
                checkedItems.add(dataList.get(i));
            }
        }
        return checkedItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        bindItem(viewHolder, i);
    }

    public SignAdapter.ViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        return new SignAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_lipei, viewGroup, false));
    }

    public void bindItem(SignAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Seeding only absent keys keeps a user's uncheck, or a selectAll(0) result, when the row
        // is bound again.
        if (checkedStates.indexOfKey(position) < 0) setChecked(position, true);
        holder.cb.setChecked(isChecked(position));
        // Toggles the stored flag and sets the check box to match, so the widget and checkedStates
        // agree.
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
                intent.putExtra("url", "http://service.example/Temp/WhhBill?billid=" + dataList.get(position).getWhhID());
                context.startActivity(intent);
            }
        });
        holder.tvItemQuickMessage.setText(dataList.get(position).getMessage());
        // This list shows no time, so the shared layout's time view is set to GONE and takes no
        // space.
        holder.tvItemQuickTime.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        if (null == dataList || dataList.isEmpty())
            return 0;

        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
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
