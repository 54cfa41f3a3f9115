/*
 * Shows one RecyclerView row per record with farm name, phone, animal type and quantity, plus a
 * checkbox. The selection lives in a map that PrefsHelper stores under the "idMap" key. Each bind
 * reads that map to decide whether its row is checked, so the stored selection decides what a
 * rebound row shows. Each checkbox click reads the map, edits it and writes it back. Between a
 * bind and the next click, checkedStates mirrors the map for each position.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.WuDetailBean;

import java.util.List;
import java.util.Map;

import unnamed.EarmarkGrouper;
import unnamed.PrefsHelper;

/**
 * 无害化处理流程选择Item
 */

public class WuChuliItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<WuDetailBean> items;
    Context context;
    /**
     * Caches the checked state per position. get returns false for any position never put, so an
     * unbound position counts as unchecked.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();


    public WuChuliItemAdapter(List<WuDetailBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    private void setItemChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return checkedStates.get(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses item_wu_chuli_item. The layout is inflated with
        // the parent and attachToRoot false, so its layout params resolve while RecyclerView does
        // the attaching.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wu_chuli_item, parent, false));
        return holder;
    }

    public void bindHolder(ViewHolder holder, final int position) {
        // Whether the record's ID is in the stored map decides the checked state. The cache is
        // refreshed to match before any click can read it.
        if (PrefsHelper.getMap(context, "idMap").containsKey(items.get(position).getID())) {
            setItemChecked(position, true);
            holder.cb.setChecked(true);
        } else {
            setItemChecked(position, false);
            holder.cb.setChecked(false);
        }

        holder.tvHeadMarkName.setText(items.get(position).getFarmName()+"");

        holder.tvHeadMarkPhone.setText(items.get(position).getPhone()+"");

        holder.tvHeadMarkType.setText(items.get(position).getAnimalType()+"");

        // When the check passes, the quantity is cast to int, so 5.0 displays as "5" rather than
        // the "5.0" that double concatenation produces. Otherwise the value is shown as it is.
        if (!EarmarkGrouper.isInteger(items.get(position).getQty())) {
            holder.tvHeadMarkNum.setText(items.get(position).getQty() + "");
        } else {
            int numA = (int) items.get(position).getQty();
            holder.tvHeadMarkNum.setText(numA + "");
        }


        // Each bind replaces the previous listener, so a recycled holder acts on the position from
        // its latest bind.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached state picks the branch, not the checkbox. By the time onClick runs,
                // the CheckBox has already toggled itself on screen.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    Map<String, Integer> map = PrefsHelper.getMap(context, "idMap");
                    map.remove(items.get(position).getID());
                    PrefsHelper.putMap(context, "idMap", map);
                } else {
                    setItemChecked(position, true);
                    Map<String, Integer> map = PrefsHelper.getMap(context, "idMap");
                    // The stored value is the map's size before insertion: the first ID gets 0 and
                    // the third gets 2. If the ID were already present, its value would be
                    // replaced by the current size.
                    map.put(items.get(position).getID(), map.size());
                    PrefsHelper.putMap(context, "idMap", map);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows instead of a NullPointerException.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_head_mark_name)
        TextView tvHeadMarkName;
        @BindView(R.id.tv_head_mark_phone)
        TextView tvHeadMarkPhone;
        @BindView(R.id.tv_head_mark_type)
        TextView tvHeadMarkType;
        @BindView(R.id.tv_head_mark_num)
        TextView tvHeadMarkNum;
        @BindView(R.id.cb_item_chuli)
        CheckBox cb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
