/*
 * Shows one RecyclerView row per NoSignCountBean.DataBean, with its date text and its count
 * followed by a suffix character, and reports taps to an optional OnItemClickListener2.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to newViewHolder and
 * bindItem. bindItem reads the shared dataList by position and wires the click, while getItemCount
 * bounds the positions it receives.
 */
package com.sl.qcpdj.ui.signname.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.NoSignCountBean;

import java.util.List;

public class NoSignListAdapter extends RecyclerView.Adapter<NoSignListAdapter.ViewHolder> {

    private List<NoSignCountBean.DataBean> dataList;
    private Context context;
    /**
     * Read only at bind time, so a listener set after rows are bound reaches those rows only once
     * they are bound again.
     */
    private OnItemClickListener2 listener;

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public NoSignListAdapter(List<NoSignCountBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public NoSignListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull NoSignListAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        bindItem(viewHolder, i);
    }

    public NoSignListAdapter.ViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        return new NoSignListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_no_sign_dialog, viewGroup, false));
    }

    public void bindItem(NoSignListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.itemDate.setText(dataList.get(position).getNoSignDate());
        // Concatenation turns the count into text whatever its type, then appends the suffix.
        holder.itemAll.setText(dataList.get(position).getNoSignCount()+"张");
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> onItemClicked(position,v));
        }
    }
    private void onItemClicked(int position,View view) {
        listener.onItemClick(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never calls bindItem and dataList.get is
        // never reached.
        if (null == dataList || dataList.isEmpty())
            return 0;

        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_all)
        TextView itemAll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
