/*
 * Shows regions in a RecyclerView, one row per RegionBean with its name in a CheckedTextView, and
 * passes row taps to an OnItemClickListener. Rows are inflated from item_region, and ButterKnife
 * fills each ViewHolder's field through RegionAdapter$ViewHolder_ViewBinding.
 */
package com.sl.qcpdj.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.RegionBean;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so later changes the caller makes to this list affect what
     * gets bound.
     */
    List<RegionBean> regions;
    Context context;
    OnItemClickListener itemClickListener;


    public RegionAdapter(List<RegionBean> regions, Context context) {
        this.regions = regions;
        this.context = context;
    }


    /**
     * Must be set before any row is tapped, because the click handler calls the listener without a
     * null check.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_region, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is needed because the adapter is declared without a type argument. It holds
        // because onCreateViewHolder only ever returns this ViewHolder.
        ViewHolder itemView = (ViewHolder) holder;
        itemView.text1.setText(regions.get(position).getRegionName());
        // Only taps are wired here, and they report the position captured when this row was bound.
        itemView.itemView.setOnClickListener((view) -> {
            itemClickListener.onItemClick(view, position);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return regions == null || regions.isEmpty() ? 0 : regions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text1)
        CheckedTextView text1;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
