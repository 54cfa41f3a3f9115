/*
 * Displays the box records of one loss report as rows of row number, box code and ear-tag count,
 * reading straight from the list the activity passes in and fills. Only a tap on the box-code text
 * is reported, through the OnItemClickListener with that text view and the row position; the
 * activity uses it to open the segment dialog.
 */
package com.sl.qcpdj.ui.breakageear;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.BreakageEarHistory;
import com.sl.qcpdj.base.OnItemClickListener;

import java.util.List;

/**
 * 报损耳标盒号记录列表适配器
 */
public class BreakageOnePackEarListAdapter extends RecyclerView.Adapter{

    private Context context;
    private OnItemClickListener listener;
    //报损耳标列表数据
    private List<BreakageEarHistory> records;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast is valid since createItemViewHolder only ever creates MyViewHolder rows.
        bindItemViewHolder((BreakageOnePackEarListAdapter.MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BreakageOnePackEarListAdapter(Context context,List<BreakageEarHistory> records) {
        this.context = context;
        this.records = records;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BreakageOnePackEarListAdapter.MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_farmer_breakage_one_earmark_history, parent, false));
    }

    public void bindItemViewHolder(BreakageOnePackEarListAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Numbers are converted to strings first because setText with an int would be read as a
        // string resource id.
        holder.tvRowNumber.setText(String.valueOf(records.get(position).getRowNumber()));
        holder.tvPackCode.setText(records.get(position).getPackCode());
        holder.tvlossQty.setText(String.valueOf(records.get(position).getQuantity()));
        // The click captures the bind-time position, which the activity uses to index its records
        // list.
        holder.tvPackCode.setOnClickListener(v -> onPackCodeClicked(holder, position, v));
    }


    //盒号号段选项
    private void onPackCodeClicked(MyViewHolder holder, int position, View v) {
        // listener has no null check; the activity sets it in initListener.
        listener.onItemClick(holder.tvPackCode, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return records == null ? 0 : records.isEmpty() ? 0 : records.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        //序号
        @BindView(R.id.tv_row_number)
        TextView tvRowNumber;
        //盒号
        @BindView(R.id.tv_loss_date)
        TextView tvPackCode;
        //耳标个数
        @BindView(R.id.tv_loss_qty)
        TextView tvlossQty;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
