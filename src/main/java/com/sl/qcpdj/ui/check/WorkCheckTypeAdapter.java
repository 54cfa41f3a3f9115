/*
 * Binds each transport type's text into a cell and draws the cell at selectedPosition with the
 * selected background. The adapter never changes the selection on its own. A click is passed to
 * the listener, which must call setSelectedPosition for the highlight to move. After
 * setClickEnabled(false), cells ignore taps.
 */
package com.sl.qcpdj.ui.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.EnumTextArrayBean;

import java.util.List;

/**
 * Grid of transport types (enum 620) on the work record. One type is marked selected; clicks go to
 * the listener, which decides whether the selection changes, and are ignored when clicks are off.
 */
public class WorkCheckTypeAdapter extends RecyclerView.Adapter<WorkCheckTypeAdapter.MyViewHolder> {
    private final Context context;
    private final List<EnumTextArrayBean> types;
    private int selectedPosition = -1; // -1: none selected
    private boolean clickEnabled = true;
    private OnItemClickListener onItemClickListener;

    public WorkCheckTypeAdapter(List<EnumTextArrayBean> types, Context context) {
        this.types = types;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Redraws all cells, so the old highlight is cleared as well as the new one drawn. Passing -1
     * clears the highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The flag is only read when a cell is tapped, so a change takes effect without a rebind.
     */
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_check_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvType.setText(types.get(position).getText());
        // The background and selected state are set on every bind, since a recycled cell keeps
        // what it had before.
        holder.tvType.setBackgroundResource(selectedPosition == position ? R.drawable.shape_grid_true : R.drawable.shape_grid_falsee);
        holder.itemView.setSelected(selectedPosition == position);
        holder.itemView.setOnClickListener(v -> {
            if (clickEnabled && onItemClickListener != null) {
                // The position is read at tap time, so it stays right if items moved after this
                // bind.
                onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_work_check_type);
        }
    }
}
