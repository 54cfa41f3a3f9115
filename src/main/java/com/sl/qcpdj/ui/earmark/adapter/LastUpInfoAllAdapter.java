/*
 * Lists records with their checked ear count, pack code and box code. Each row has delete and look
 * text views that forward taps to a single OnItemViewClickListener, passing the tapped view and
 * the row position. The receiver tells the two actions apart by comparing the view. The adapter
 * itself never changes the list.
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
import com.sl.qcpdj.api.resultBean.AssignAgaieDaiFen;

import java.util.List;

import unnamed.OnItemViewClickListener;

public class LastUpInfoAllAdapter extends RecyclerView.Adapter<LastUpInfoAllAdapter.LastUpInfoViewHolder> {

    private Context context;
    private List<AssignAgaieDaiFen> items;
    private OnItemViewClickListener listener;

    /**
     * Takes the list first and the context second, unlike the other adapters here.
     */
    public LastUpInfoAllAdapter(List<AssignAgaieDaiFen> items, Context context) {
       
        this.context = context;
        this.items = items;
    }

    /**
     * Optional: while it is null, taps on delete and look are ignored.
     */
    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LastUpInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_last_up_all_earmakr, parent, false);
        return new LastUpInfoViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LastUpInfoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //数量
        holder.numberView.setText(String.valueOf(items.get(position).getCheckEarNum()));
        //包背景码
        holder.packCodeView.setText(items.get(position).getPackCode());
        //盒背景码
        holder.boxCodeView.setText(items.get(position).getBoxCode());

        // Both taps go to one listener with the tapped view, and the position captured when the
        // row was bound.
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, position, v));
        holder.lookButton.setOnClickListener(v -> onLookClick(holder, position, v));
    }

    private void onDeleteClick(LastUpInfoViewHolder holder, int position, View v) {
        if (listener != null)
            listener.onItemClick(holder.deleteButton, position);
    }

    private void onLookClick(LastUpInfoViewHolder holder, int position, View v) {
        if (listener != null)
            listener.onItemClick(holder.lookButton, position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    /**
     * Delete and look are plain TextViews used as buttons; they are looked up once per inflated
     * row.
     */
    class LastUpInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView numberView;
        private TextView packCodeView;
        private TextView boxCodeView;
        private TextView deleteButton;
        private TextView lookButton;

        public LastUpInfoViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.tv_item_number_record);
            packCodeView = (TextView) itemView.findViewById(R.id.tv_item_pack_code);
            boxCodeView = (TextView) itemView.findViewById(R.id.tv_item_box_code);
            deleteButton = (TextView) itemView.findViewById(R.id.tv_item_del);
            lookButton = (TextView) itemView.findViewById(R.id.tv_item_look);
        }
    }
}
