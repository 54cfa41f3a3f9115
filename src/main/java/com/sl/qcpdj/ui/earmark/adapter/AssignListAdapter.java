/*
 * Lists assignment requests in a RecyclerView and reports button taps to an OnItemClickListener.
 * The overrides forward to createItemViewHolder and bindViewHolder, and ButterKnife fills the
 * ViewHolder fields from the inflated row. Binding copies the request's farm, status, amounts,
 * town, animal and creator into the row. It then shows or hides the look-list and distribute
 * buttons based on the assigned and requested amounts. Both buttons call the same listener with
 * the adapter position and pass the button view, so the caller can tell which button was tapped.
 */
package com.sl.qcpdj.ui.earmark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.AssignRequestList;
import com.sl.qcpdj.base.OnItemClickListener;

import java.util.List;

public class AssignListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AssignRequestList> assignList;
    /**
     * Must be set through setOnItemClickListener before any button is tapped, since both click
     * handlers call it directly.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only builds ViewHolder instances.
        bindViewHolder((ViewHolder) holder, position);
    }

    public AssignListAdapter(List<AssignRequestList> assignList, Context context) {
        this.assignList = assignList;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ear_distr_new, parent,false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvFarmName.setText(assignList.get(position).getFarmName());
        holder.tvStateName.setText(assignList.get(position).getAssignStatusName());
        holder.tvDrowQty.setText(String.valueOf(assignList.get(position).getAssignAmount()));
        holder.tvTel.setText(String.valueOf(assignList.get(position).getFarmTelephone()));
        holder.tvImmunityNumber.setText(String.valueOf(assignList.get(position).getPolicyAmount()));
        // Only animal types 1 and 7 show the xutag label and the reuse count. For other types both
        // are hidden with INVISIBLE, which keeps their space so the row layout does not shift.
        if(assignList.get(position).getAnimalType()==1||assignList.get(position).getAnimalType()==7){
            holder.tvXutag.setVisibility(View.VISIBLE);
            holder.tvReuseNumber.setVisibility(View.VISIBLE);
            holder.tvReuseNumber.setText(String.valueOf(assignList.get(position).getReuseAmount()));
        }else{
            holder.tvXutag.setVisibility(View.INVISIBLE);
            holder.tvReuseNumber.setVisibility(View.INVISIBLE);
        }
        holder.tvInsuredqty.setText(String.valueOf(assignList.get(position).getRequestAmount()));
        holder.tvTown.setText(assignList.get(position).getTownName());
        holder.tvAniName.setText(assignList.get(position).getAnimalName());
        holder.tvCreateName.setText(assignList.get(position).getCreatedName());

        // The look-list button appears only once something has been assigned: an assign amount of
        // 0 hides it with GONE, and 3 shows it.
        holder.btLookList.setVisibility(assignList.get(position).getAssignAmount()>0?View.VISIBLE:View.GONE);
        holder.btLookList.setOnClickListener(view -> onLookListClick(holder, position, view));
        // The distribute button disappears when the requested amount equals the assigned amount;
        // for example, 10 requested and 10 assigned hides it, while 10 requested and 6 assigned
        // shows it.
        holder.btDistr.setVisibility(assignList.get(position).getRequestAmount()==assignList.get(position).getAssignAmount()?View.GONE:View.VISIBLE);
        holder.btDistr.setOnClickListener(view -> onDistrClick(holder, position, view));
    }

    private void onLookListClick(ViewHolder holder, int position, View view) {
        // Passes holder.btLookList as the clicked view; it is the same button the lambda was
        // registered on, so it matches the view argument.
        onItemClickListener.onItemClick(holder.btLookList, position);
    }

    private void onDistrClick(ViewHolder holder, int position, View view) {
        onItemClickListener.onItemClick(holder.btDistr, position);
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
     * The fields are package-visible rather than private because the binding class assigns them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rela_all)
        RelativeLayout relaAll;
        @BindView(R.id.tv_farm_name)
        TextView tvFarmName;
        @BindView(R.id.tv_state_name)
        TextView tvStateName;
        @BindView(R.id.tv_drowqty)
        TextView tvDrowQty;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.tv_immunity_number)
        TextView tvImmunityNumber;
        @BindView(R.id.tv_xutag)
        TextView tvXutag;
        @BindView(R.id.tv_reuse_number)
        TextView tvReuseNumber;
        @BindView(R.id.tv_insuredqty)
        TextView tvInsuredqty;
        @BindView(R.id.tv_town)
        TextView tvTown;
        @BindView(R.id.tv_ani_name)
        TextView tvAniName;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.bt_look_list)
        Button btLookList;
        @BindView(R.id.bt_distr)
        Button btDistr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
