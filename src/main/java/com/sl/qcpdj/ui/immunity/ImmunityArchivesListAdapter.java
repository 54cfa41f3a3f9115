/*
 * Shows immunity archive records in a RecyclerView, inflating one row per ImmunityArchivesInfo
 * entry. onBindViewHolder copies the record's fields into the row's ButterKnife-bound views and
 * switches the status badge and the two check buttons according to the status. Taps on the check
 * buttons go to the OnItemClickListener together with the row position. The look button opens
 * ImmunityLookH5Activity with the record's ImRegId. The list passed to the constructor is held by
 * reference, not copied.
 */
package com.sl.qcpdj.ui.immunity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.immunity.ImmunityArchivesInfo;

import java.util.List;

import unnamed.AppUtils;

public class ImmunityArchivesListAdapter extends RecyclerView.Adapter<ImmunityArchivesListAdapter.ViewHolder> {

    /**
     * Backing data. It may be null, and then getItemCount reports no rows.
     */
    private List<ImmunityArchivesInfo> archives;
    private Context context;
    /**
     * Receives check-button taps. It is called without a null check, so setOnItemClickListener
     * must run before any row is tapped.
     */
    private OnItemClickListener itemClickListener;

    public ImmunityArchivesListAdapter(List<ImmunityArchivesInfo> archives, Context context) {
        this.archives = archives;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes parent so the row gets layout params, but with attachToRoot false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_immunity_archives_for_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvFarmName.setText(archives.get(position).getFarmName());

        // Status 1 shows the reviewed badge and hides both check buttons. Status 0 shows the
        // pending badge and both buttons. Any other value leaves the badge and the buttons
        // untouched.
        if (archives.get(position).getStatus() == 1) {
            holder.tvType.setText("已审核");
            holder.tvType.setBackground(
                    context.getResources().getDrawable(R.drawable.immunity_archives_type_1));
            holder.tvType.setTextColor(context.getResources().getColor(R.color.att_today));
            holder.btCheckNo.setVisibility(View.GONE);
            holder.btCheckYes.setVisibility(View.GONE);
        } else if (archives.get(position).getStatus() == 0) {
            holder.tvType.setText("待审核");
            holder.tvType.setBackground(
                    context.getResources().getDrawable(R.drawable.immunity_archives_type_2));
            holder.tvType.setTextColor(context.getResources().getColor(R.color.other2A82E4));
            holder.btCheckNo.setVisibility(View.VISIBLE);
            holder.btCheckYes.setVisibility(View.VISIBLE);
        }

        holder.tvAnimalName.setText(archives.get(position).getAnimalName());
        // String.valueOf turns the amount into text. An int passed straight to setText would be
        // read as a string resource id.
        holder.tvImmunityNumber.setText(String.valueOf(archives.get(position).getImAmount()));
        holder.tvFarmerPhoneImmunity.setText(archives.get(position).getPhoneNumber());
        // Only the text before the first space of the creation time is shown. For a value like
        // "day time", the row shows "day".
        holder.tvClassTime.setText(archives.get(position).getTimeCreated()
                .substring(0, archives.get(position).getTimeCreated().indexOf(" ")));
        holder.tvAddressVillage.setText(archives.get(position).getVillage());
        holder.tvAddressTown.setText(archives.get(position).getTownName());

        // The lambdas capture the position from this bind. The listener receives the tapped
        // button, so a single callback can tell the two buttons apart.
        holder.btCheckNo.setOnClickListener(v -> {
            itemClickListener.onItemClick(holder.btCheckNo, position);
        });
        holder.btCheckYes.setOnClickListener(v -> {
            itemClickListener.onItemClick(holder.btCheckYes, position);
        });
        holder.btLook.setOnClickListener(v -> {
            // The detail page opens only when AppUtils.isFastClick returns false. The catch
            // handles a list that has shrunk so that the captured position no longer exists; the
            // stack trace is logged instead of the app crashing.
            if (!AppUtils.isFastClick()) {
                try {
                    Intent intent = new Intent(context, ImmunityLookH5Activity.class);
                    intent.putExtra("id", archives.get(position).getImRegId());
                    context.startActivity(intent);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return archives != null && !archives.isEmpty() ? archives.size() : 0;
    }

    /**
     * Row view holder. ButterKnife.bind in the constructor fills its fields through
     * ImmunityArchivesListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bt_check_no)
        Button btCheckNo;
        @BindView(R.id.bt_check_yes)
        Button btCheckYes;
        @BindView(R.id.bt_look)
        Button btLook;
        @BindView(R.id.tv_address_town)
        TextView tvAddressTown;
        @BindView(R.id.tv_address_village)
        TextView tvAddressVillage;
        @BindView(R.id.tv_animal_name)
        TextView tvAnimalName;
        @BindView(R.id.tv_class_time)
        TextView tvClassTime;
        @BindView(R.id.tv_farm_name)
        TextView tvFarmName;
        @BindView(R.id.tv_farmer_phone_immunity)
        TextView tvFarmerPhoneImmunity;
        @BindView(R.id.tv_immunity_number)
        TextView tvImmunityNumber;
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
