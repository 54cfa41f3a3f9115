/*
 * Lists EarmarkInfoBean records in a RecyclerView. Each row shows its 1-based number, the earmark
 * text and three icons that mark whether a photo, a height and a weight are present. Taps and long
 * presses report the row position to an OnEarmarkClickListener set through setListener.
 * onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and bindViewHolder.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;

import java.util.List;

public class EarmarkTwoAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EarmarkInfoBean> data;
    private OnEarmarkClickListener mListener;

    class EarmarkViewHolder extends RecyclerView.ViewHolder {
        TextView numberView;
        TextView earmarkView;
        ImageView photoIcon;
        ImageView cmIcon;
        ImageView kgIcon;

        public EarmarkViewHolder(View view) {
            super(view);
            numberView = (TextView) view.findViewById(R.id.tv_number_iet);
            earmarkView = (TextView) view.findViewById(R.id.tv_earmark_iet);
            photoIcon = (ImageView) view.findViewById(R.id.img_path_iet);
            cmIcon = (ImageView) view.findViewById(R.id.img_cm_iet);
            kgIcon = (ImageView) view.findViewById(R.id.img_kg_iet);
        }
    }

    public EarmarkTwoAdapter(Context context, List<EarmarkInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((EarmarkViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return (data != null && !data.isEmpty()) ? data.size() : 0;
    }

    /**
     * Must be called before rows are tapped, because both handlers call the listener without a
     * null check.
     */
    public void setListener(OnEarmarkClickListener listener) {
        mListener = listener;
    }

    public interface OnEarmarkClickListener {
        void onItemClick2(int position);

        void onItemLongClick(int position);
    }

    public EarmarkViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new EarmarkViewHolder(LayoutInflater.from(context).inflate(R.layout.item_earmark_two, null));
    }

    public void bindViewHolder(EarmarkViewHolder holder, final int position) {
        final EarmarkInfoBean eaInfo = data.get(position);
        // Numbers are 1-based, so position 0 shows 1.
        holder.numberView.setText(String.valueOf(position + 1));
        holder.earmarkView.setText(eaInfo.getEarmark());
        // 判断拍照
        String photos = eaInfo.getPhotos();
        // Any photos string containing .jpg counts as having a photo, whatever else it holds.
        if (photos != null && photos.contains(".jpg")) {
            holder.photoIcon.setImageResource(R.drawable.ic_haveimg);
        } else {
            holder.photoIcon.setImageResource(R.drawable.ic_noimage);
        }
        // 判断厘米
        String heigh = eaInfo.getHeigh();

        // The order matters: null, empty and "0" are ruled out before parsing. For example, "12.5"
        // shows the have icon and "0.0" parses to 0 and shows the no icon. A non-numeric string
        // throws NumberFormatException.
        if (heigh != null && heigh.length() > 0&&!heigh.equals("0") && Float.parseFloat(heigh) > 0) {
            holder.cmIcon.setImageResource(R.drawable.ic_havecm);
        } else {
            holder.cmIcon.setImageResource(R.drawable.ic_nocm);
        }
        // 判断千克
        String weight = eaInfo.getWeight();
        // Uses the same rule as height, applied to weight.
        if (weight != null && weight.length() > 0&&!weight.equals("0") && Float.parseFloat(weight) > 0) {
            holder.kgIcon.setImageResource(R.drawable.ic_havekg);
        } else {
            holder.kgIcon.setImageResource(R.drawable.ic_nokg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick2(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }
}
