/*
 * Shows a list of title strings as tappable rows, with at most one row, the one at
 * selectedPosition, highlighted. onCreateViewHolder inflates a row and passes it to ViewHolder,
 * whose binding fills the text and image fields. bindItem sets the text and then picks highlighted
 * or plain styling by comparing the row's position with selectedPosition. Tapping a row stores its
 * position and redraws every row, so the old highlight disappears and the new one is drawn.
 */
package com.sl.qcpdj.ui.destination;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;

import java.util.List;

public class DesTitleAdapter extends RecyclerView.Adapter {

    /**
     * Starts at 0, so the first title is highlighted before any tap. Callers read it through
     * getSelectedPosition.
     */
    private int selectedPosition = 0;
    Context context;
    List<String> titles;

    public DesTitleAdapter(List<String> titles, Context context) {
        this.titles = titles;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public @NonNull
    DesTitleAdapter.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DesTitleAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_des_title, parent, false));
    }

    public void bindItem(@NonNull DesTitleAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvItemRegisterOne.setText(titles.get(position));
        // Both branches set the text colour, background and icon visibility, because a recycled
        // row keeps whatever styling its previous position left on it.
        if (selectedPosition == position) {
            holder.tvItemRegisterOne.setTextColor(context.getResources().getColor(R.color.maincolor));
            holder.itemView.setBackgroundResource(R.drawable.shape_corner_bluee2_full);
            holder.ivItemRegisterOne.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemRegisterOne.setTextColor(context.getResources().getColor(R.color.black_3));
            holder.itemView.setBackgroundResource(R.drawable.shape_corner_grayea_full);
            holder.ivItemRegisterOne.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time. Each click rebinds every row, so the
        // captured positions are renewed after each selection.
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(position, view);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((DesTitleAdapter.ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    private void onItemClicked(int position, View convertView) {
        selectedPosition = position;
        // A full refresh rebinds both the previously selected row and the newly selected one, so
        // each gets the right styling.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so an adapter built without titles shows nothing
        // instead of failing on size().
        if (titles == null || titles.isEmpty()) {
            return 0;
        } else {
            return titles.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_register_one)
        TextView tvItemRegisterOne;
        @BindView(R.id.iv_item_register_one)
        ImageView ivItemRegisterOne;

        ViewHolder(View view) {
            super(view);
            // Fills tvItemRegisterOne and ivItemRegisterOne from the row view. Both ids must exist
            // in item_des_title, or binding throws.
            ButterKnife.bind(this, view);
        }
    }
}
