/*
 * Renders the farmer list as rows showing name and address, each with a choice view. A click on
 * that view reports the row position to a single OnChoiceClickListener. The adapter keeps the
 * caller's list by reference and never modifies it. The owner changes the list and then notifies
 * the adapter.
 */
package com.sl.qcpdj.ui.distribute;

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
import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerListBack;

import java.util.List;

public class SelectFarmerAdapter extends RecyclerView.Adapter<SelectFarmerAdapter.MyViewHolder> {
    /**
     * This is the caller's own list instance, not a copy.
     */
    private List<DeclarationAnimalFarmerListBack.MyJsonModelBean.MyModelBean> farmers;
    /**
     * Must be set through setOnChoiceClickListener before any choice view is clicked, because
     * onChoiceClicked calls it directly.
     */
    private OnChoiceClickListener listener;

    private Context context;

    public SelectFarmerAdapter(List<DeclarationAnimalFarmerListBack.MyJsonModelBean.MyModelBean> farmers, Context context) {
        this.farmers = farmers;
        this.context = context;
    }

    public void setOnChoiceClickListener(OnChoiceClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_farm_db, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.etItemTargetName.setText(farmers.get(position).getObjName());
        holder.etItemFarmAddress.setText(farmers.get(position).getAddress());
        // The lambda captures the position at bind time; each rebind replaces the listener with
        // one holding the new position.
        holder.tvItemFarmChoice.setOnClickListener(view -> onChoiceClicked(position, view));
    }

    private void onChoiceClicked(int position, View view) {
        listener.onChoiceClickListener(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the size otherwise, so a list of 4 farmers gives
        // 4 rows.
        return farmers != null && !farmers.isEmpty() ? farmers.size() : 0;
    }


    /**
     * Holds one row's three views, filled by ButterKnife.bind from the inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_item_target_name)
        TextView etItemTargetName;
        @BindView(R.id.et_item_farm_address)
        TextView etItemFarmAddress;
        @BindView(R.id.tv_item_farm_choice)
        TextView tvItemFarmChoice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the row whose choice view was clicked.
     */
    public interface OnChoiceClickListener {
        void onChoiceClickListener(int position);
    }
}
