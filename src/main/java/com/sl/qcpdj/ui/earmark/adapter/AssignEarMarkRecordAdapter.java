/*
 * Shows assigned earmark ranges in a RecyclerView, one row per AssignUseShowList entry from the
 * list passed to the constructor. Each row shows the quantity, the begin and end earmarks, the
 * pack code and the box code, and has no click handling. The constructor takes the list first and
 * the context second, the reverse of the allotment adapters.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.AssignUseShowList;

import java.util.List;

public class AssignEarMarkRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A null or empty list leaves the RecyclerView showing no rows.
     */
    private List<AssignUseShowList> assignList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because createItemViewHolder only builds AssignEarMarkViewHolder
        // instances.
        bindViewHolder((AssignEarMarkViewHolder) holder, position);
    }

    public AssignEarMarkRecordAdapter(List<AssignUseShowList> assignList, Context context) {
        this.context = context;
        this.assignList = assignList;
    }

    public AssignEarMarkViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching to it, so RecyclerView adds the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_assign_earmakr_record, parent, false);
        return new AssignEarMarkViewHolder(view);
    }

    public void bindViewHolder(AssignEarMarkViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvNumber.setText(String.valueOf(assignList.get(position).getEarmarkQty()));
        // Begin and end earmarks go through String.valueOf before display, while the pack and box
        // codes are passed to setText directly.
        holder.tvStartEarmark.setText(String.valueOf(assignList.get(position).getBeginEarmark()));
        holder.tvEndEarmark.setText(String.valueOf(assignList.get(position).getEndEarmark()));
        holder.tvPackCode.setText(assignList.get(position).getPackCode());
        holder.tvBoxCode.setText(assignList.get(position).getBoxCode());
    }

    @Override
    public int getItemCount() {
        if (assignList != null && !assignList.isEmpty()) {
            return assignList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's five TextViews once, when the row is created.
     */
    class AssignEarMarkViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumber;
        private TextView tvStartEarmark;
        private TextView tvEndEarmark;
        private TextView tvPackCode;
        private TextView tvBoxCode;

        public AssignEarMarkViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_item_number_record);
            tvStartEarmark = itemView.findViewById(R.id.tv_item_start_earmark_record);
            tvEndEarmark = itemView.findViewById(R.id.tv_item_end_earmark_record);
            tvPackCode = itemView.findViewById(R.id.tv_item_pack_code);
            tvBoxCode = itemView.findViewById(R.id.tv_item_box_code);
        }
    }
}
