/*
 * Lists per-vehicle batches in a RecyclerView: collection date, plate number, pig quantity, other
 * quantity and a check box. The checked state lives in a SparseBooleanArray keyed by adapter
 * position, apart from the views, so recycled holders can show the right state. bindItem copies
 * that state onto the box, and the click handlers update it and report to ItemClickListener.
 * setCheckMode selects or clears all rows, and getCheckedItems gathers the checked rows in list
 * order. setItemClickListener must be called before any click, because the handlers call the
 * listener directly.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.result.ReceiveBatchOnVehicleBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EarmarkGrouper;

public class CollectionNoPCAdapter extends RecyclerView.Adapter{
    private ItemClickListener listener;
    /**
     * Held by reference. getItemCount reports 0 when it is null or empty.
     */
    List<ReceiveBatchOnVehicleBean.DataBean.RowsBean> rows;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder having come from createItemHolder.
        bindItem((CollectionNoPCAdapter.MyViewHolder) holder, position);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    Context context;

    public CollectionNoPCAdapter(List<ReceiveBatchOnVehicleBean.DataBean.RowsBean> rows, Context context){
        this.rows = rows;
        this.context = context;
    }

    //利用布尔数组来缓存数据
    SparseBooleanArray checkedStates = new SparseBooleanArray();  //boolean数组

    //set 方法
    private void setChecked(int position, boolean check){
        // Keys are positions, not records. If rows are inserted or removed, the stored marks stay
        // on the old positions.
        checkedStates.put(position,check);
    }
    //  get 方法
    private boolean isChecked(int position){
        // A position never stored reads as false, so untouched rows count as unchecked.
        return checkedStates.get(position);
    }

    /**
     * 1 selects every row and 2 clears every row in the stored state; other values leave the
     * stored state as it is. Rows already on screen change only when rebound, e.g. after
     * notifyDataSetChanged.
     */
    public void setCheckMode(int mode) {
        if (mode == 1) {
            // With 4 rows this writes true for keys 0 to 3.
            for (int i = 0; i < getItemCount(); i++) {
                setChecked(i, true);
            }
        } else if (mode == 2) {
            // Clearing removes every key, and missing keys read as false.
            checkedStates.clear();
        }
    }

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public List<ReceiveBatchOnVehicleBean.DataBean.RowsBean> getCheckedItems() {
        List<ReceiveBatchOnVehicleBean.DataBean.RowsBean> data = new ArrayList<>();
        // With states {1: true, 3: true} and 4 rows, the result holds rows 1 and 3 in that order.
        for (int i = 0; i < rows.size(); i++) {
            if (isChecked(i)) {
                data.add(rows.get(i));
            }
        }
        return data;
    }
    private int mode;

    @Override
    public int getItemCount() {
        return rows != null && !rows.isEmpty() ? rows.size():0;

    }
    public CollectionNoPCAdapter.MyViewHolder createItemHolder(ViewGroup parent,int type){

        // Inflated against the parent with attachToRoot false, so the item gets the parent's
        // layout params while RecyclerView does the attaching.
        CollectionNoPCAdapter.MyViewHolder myViewHolder = new CollectionNoPCAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_colle_nopc,parent,false));
        return myViewHolder;
    }

    public void bindItem(final CollectionNoPCAdapter.MyViewHolder holder, final int position){
        holder.tvItemWuDetailDate.setText(rows.get(position).getCollectionDate());
        holder.checkItemWucarid.setText(rows.get(position).getPlateNumber());
        // The same display rule is applied to both quantities: an int cast when
        // EarmarkGrouper.isInteger accepts the value, otherwise String.valueOf.
        if(EarmarkGrouper.isInteger(rows.get(position).getPigQty())){
            holder.tvItemWuDetailpignum.setText((int)rows.get(position).getPigQty()+"");
        }else{
            holder.tvItemWuDetailpignum.setText(String.valueOf(rows.get(position).getPigQty()));
        }
        if(EarmarkGrouper.isInteger(rows.get(position).getOtherQty())){
            holder.tvItemWuDetailothernum.setText((int)rows.get(position).getOtherQty()+"");
        }else{
            holder.tvItemWuDetailothernum.setText(String.valueOf(rows.get(position).getOtherQty()));
        }
        // Every bind shows the stored state of the row on the box; setCheckMode has already
        // written select-all or clear-all into it.
        holder.checkItemWuDetail.setChecked(isChecked(position));

        // A click on the row only reports the position. It does not change the checked state.
        holder.itemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        // A CheckBox toggles its own display when clicked, so only the stored state is flipped
        // here. The box handed to the listener already shows the new state.
        holder.checkItemWuDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChecked(position)){
                    setChecked(position, false);
                }else{
                    setChecked(position, true);
                }
                listener.onItemCheck(holder.checkItemWuDetail,position);
            }
        });

        // A click on the surrounding layout does not toggle the box, so the stored state and the
        // box are both set by hand to stay in step.
        holder.checkItemWuDetail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isChecked(position)){
                    setChecked(position, false);
                    holder.checkItemWuDetail.setChecked(false);
                }else{
                    setChecked(position, true);
                    holder.checkItemWuDetail.setChecked(true);
                }
                listener.onItemCheck(holder.checkItemWuDetail,position);
            }
        });

    }

    /**
     * Only stores the value.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_nopc_detail_date)
        TextView tvItemWuDetailDate;
        @BindView(R.id.tv_item_nopc_detail_carid)
        TextView checkItemWucarid;

        @BindView(R.id.tv_item_nopc_detail_siwang)
        TextView tvItemWuDetailpignum;

        @BindView(R.id.tv_item_nopc_detail_othesiwang)
        TextView tvItemWuDetailothernum;

        @BindView(R.id.check_item_wu_detail_1)
        RelativeLayout checkItemWuDetail1;

        @BindView(R.id.check_item_wu_detail)
        CheckBox checkItemWuDetail;

        @BindView(R.id.itemClick)
        LinearLayout itemClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks from bindItem's click handlers. onItemCheck receives the CheckBox and runs after
     * the stored state has changed, so isChecked already holds the new value.
     */
    public interface ItemClickListener {
        void onItemClick(int position);

        void onItemCheck(View view,int position);
    }
}
