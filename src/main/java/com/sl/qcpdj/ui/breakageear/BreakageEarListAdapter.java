/*
 * Shows loss-report history records in a RecyclerView, one row per BreakageEarHistory in the list
 * passed to the constructor. Rows are filled in bindItemViewHolder, which picks a status badge
 * from the status name, shows the reject and approve buttons only when the record allows them, and
 * joins reason and description text. The two audit buttons forward to the OnItemClickListener with
 * the clicked button and the row position, so the caller tells them apart by view. The look button
 * opens BreakageOnePackEarListActivity itself, passing the record's loss id and animal type.
 */
package com.sl.qcpdj.ui.breakageear;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.BreakageEarHistory;
import com.sl.qcpdj.base.OnItemClickListener;

import java.util.List;

import unnamed.AppUtils;

public class BreakageEarListAdapter extends RecyclerView.Adapter{

    /**
     * Used to inflate rows, load badge drawables and start the detail activity.
     */
    private Context context;
    /**
     * Kept by reference, so whoever changes this list must notify the adapter afterwards.
     */
    private List<BreakageEarHistory> histories;
    /**
     * Both audit buttons call it without a check, so it must be set before such a button can be
     * tapped.
     */
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BreakageEarListAdapter(List<BreakageEarHistory> data,Context context) {
        this.histories = data;
        this.context=context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_breakage_ear_for_history_show, parent, false));
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvFarmName.setText(histories.get(position).getFarmName());
        holder.tvAnimalName.setText(histories.get(position).getAnimalTypeName());
        holder.tvImmunityNumber.setText(String.valueOf(histories.get(position).getLossQty()));
        holder.tvFarmerPhoneImmunity.setText(histories.get(position).getFarmPhone());
        // A null or empty status hides the badge and both audit buttons, but the button visibility
        // set further down overrides this for both buttons, so in effect only the badge stays
        // hidden.
        if (TextUtils.isEmpty(histories.get(position).getLossStatusName())){
            holder.ivTag.setVisibility(View.GONE);
            holder.btCheckNo.setVisibility(View.GONE);
            holder.btCheckYes.setVisibility(View.GONE);
        }else {
            holder.ivTag.setVisibility(View.VISIBLE);
            // Only these three exact status strings choose a badge image; any other non-empty
            // status leaves the badge visible with the image the view already had.
            if (histories.get(position).getLossStatusName().equals("待审核")) {
                holder.ivTag.setImageDrawable(context.getDrawable(R.drawable.daishenhe));
            }else if (histories.get(position).getLossStatusName().equals("审核通过")){
                holder.ivTag.setImageDrawable(context.getDrawable(R.drawable.yishenhe));
            }else if (histories.get(position).getLossStatusName().equals("审核驳回")){
                holder.ivTag.setImageDrawable(context.getDrawable(R.drawable.bohui));
            }
        }
        holder.tvClassTime.setText(histories.get(position).getLossDate());
        // Without a description only the reason shows; with one, reason A and description B
        // display as "A  <B>".
        if (TextUtils.isEmpty(histories.get(position).getLossReasonDescription())) {
            holder.tvAddressTown.setText(histories.get(position).getLossReason());
        }else {
            holder.tvAddressTown.setText(histories.get(position).getLossReason() + "  <" + histories.get(position).getLossReasonDescription() + ">");
        }

        // The reject button is visible only when the record carries a non-empty audit reject
        // reason.
        holder.btCheckNo.setVisibility(TextUtils.isEmpty(histories.get(position).getAuditRejectReason()) ? View.GONE : View.VISIBLE);
        // The lambdas capture the position at bind time, so a row moved without being rebound
        // reports its old index.
        holder.btCheckNo.setOnClickListener(v -> onCheckNoClicked(holder, position, v));
        // The approve button needs getCanBeAudited() to equal exactly 1; 0 or any other value
        // hides it.
        holder.btCheckYes.setVisibility(histories.get(position).getCanBeAudited()==1?View.VISIBLE:View.GONE);
        holder.btCheckYes.setOnClickListener(v -> onCheckYesClicked(holder, position, v));
        holder.btLook.setOnClickListener(v ->onLookClicked(position,v));

    }

    private void onCheckNoClicked(@NonNull ViewHolder holder, int position, View v) {
        listener.onItemClick(holder.btCheckNo, position);
    }

    private void onCheckYesClicked(@NonNull ViewHolder holder, int position, View v) {
        listener.onItemClick(holder.btCheckYes, position);
    }
    private void onLookClicked(int position,View v){
        // Returns without opening anything whenever AppUtils.isFastClick() reports true.
        if (AppUtils.isFastClick()) return;
        try {
            Intent intent = new Intent(context, BreakageOnePackEarListActivity.class);
            // The detail screen reads lossid with getStringExtra and aniType with getIntExtra,
            // falling back to 1 when the extra is absent.
            intent.putExtra("lossid", histories.get(position).getLossId());
            intent.putExtra("aniType", histories.get(position).getAnimalType());
            context.startActivity(intent);
        } catch (IndexOutOfBoundsException ioobe) {
            ioobe.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; the isEmpty branch gives the same 0 that size() would.
        return histories == null ? 0 : histories.isEmpty() ? 0 : histories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        //养殖场名称
        @BindView(R.id.tv_farm_name)
        TextView tvFarmName;

        //动物名称
        @BindView(R.id.tv_animal_name)
        TextView tvAnimalName;

        //报损数量
        @BindView(R.id.tv_immunity_number)
        TextView tvImmunityNumber;

        //养殖场户手机
        @BindView(R.id.tv_farmer_phone_immunity)
        TextView tvFarmerPhoneImmunity;

        //报损日期
        @BindView(R.id.tv_class_time)
        TextView tvClassTime;

        //报损原因
        @BindView(R.id.tv_address_village)
        TextView tvAddressTown;

        //查看
        @BindView(R.id.bt_look)
        Button btLook;

        //驳回按钮
        @BindView(R.id.bt_check_no)
        Button btCheckNo;

        //通过按钮
        @BindView(R.id.bt_check_yes)
        Button btCheckYes;

        //状态
        @BindView(R.id.iv_tag)
        ImageView ivTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
