/*
 * Lists groups of records, one row per group, showing the group's date and totals over those of
 * its records whose IDs are in the "idMap" selection that PrefsHelper stores. A row is checked
 * when those totals are positive. Clicking its checkbox adds all of the group's record IDs to the
 * stored map or removes them all. Clicking the surrounding layout only flips the in-memory state.
 * After each bind and each click, the size of getCheckedItems is compared with the list size to
 * set the select-all flag and checkbox on the hosting WuChuliDetailActivity, so the context must
 * be that activity. setMode lets the caller force every bound row checked (1) or unchecked (2).
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.ListWuDetailBean;
import com.sl.qcpdj.bean.WuDetailBean;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.WuChuliDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.PrefsHelper;

public class WuDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each group holds a date and a list of records read through getList. That list must be
     * non-null for bindHolder and for the click handlers.
     */
    List<ListWuDetailBean> items;
    Context context;

    public WuDetailAdapter(List<ListWuDetailBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * At 0, rows follow the stored selection. At 1 or 2, the end of bindHolder overrides that
     * state, and only for rows bound after the mode is set.
     */
    private int mode = 0;
    /**
     * Per-position checked cache that getCheckedItems reads. A position never bound reads as
     * false.
     */
    SparseBooleanArray checkedStates = new SparseBooleanArray();

    private void setItemChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return checkedStates.get(position);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    private OnItemClickListener2 itemClickListener;

    /**
     * Must be set before rows are bound, because bindHolder attaches an item click listener only
     * when one is present.
     */
    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyViewHolder) holder, position);
    }

    public MyViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the root's layout params resolve
        // while RecyclerView does the attaching.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_wu_chuli_detail, parent, false));
        return holder;
    }

    /**
     * getCheckedItems:选择的数据
     *
     * @return
     */
    public List<ListWuDetailBean> getCheckedItems() {
        // Reads checkedStates, so a position not yet bound counts as unchecked even if its records
        // are in the stored map.
        List<ListWuDetailBean> rtn = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (isItemChecked(i)) {
                rtn.add(items.get(i));
            }
        }
        return rtn;
    }

    public void bindHolder(MyViewHolder holder, final int position) {

        holder.tvItemWuDetailDate.setText(items.get(position).getDate());
        double total = 0;
        double total2 = 0;
        int totalDj = 0;
        // Only IDs present in the stored map count toward the totals. A null or empty map leaves
        // all three at zero.
        Map<String, Integer> map = PrefsHelper.getMap(context, "idMap");
        if (map != null && map.size() > 0) {
            for (int j = 0; j < items.get(position).getList().size(); j++) {
                if (map.containsKey(items.get(position).getList().get(j).getID())) {
                    totalDj++;
                    // Records of the two pig types ("育肥猪" fattening pigs, "能繁母猪" breeding sows)
                    // add PigQTY to total, and any other type adds OtherQTY to total2. For
                    // example, selected records pig 3, pig 2 and other 1.5 give totalDj 3, total 5
                    // and total2 1.5. The animal type must be non-null for equals to be called.
                    if (items.get(position).getList().get(j).getAnimalType().equals("育肥猪")||items.get(position).getList().get(j).getAnimalType().equals("能繁母猪")) {
                        total += items.get(position).getList().get(j).getPigQTY();
                    } else {
                        total2 += items.get(position).getList().get(j).getOtherQTY();
                    }
                }
            }
        }

        holder.tvItemWuDetailDanju.setText(totalDj + "");
        // The int cast truncates the pig total, so 4.7 shows "4", while total2 keeps double
        // formatting such as "1.5" or "2.0".
        holder.tvItemWuDetailSiwang.setText(( int) total + "");
        holder.tvItemWuDetailSiwang2.setText(total2 + "");


        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the row view and the position captured at this bind.
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // The checked state here comes from the totals over the stored selection, so a group whose
        // selected records sum to zero shows unchecked.
        if (total > 0||total2>0) {
            holder.checkItemWuDetail.setChecked(true);
            setItemChecked(position, true);
        } else {
            setItemChecked(position, false);
            holder.checkItemWuDetail.setChecked(false);
        }

        // The select-all flag is true only when every position's cached state is true. The cast
        // throws ClassCastException if the context is any other class.
        List<ListWuDetailBean> checkedItems = getCheckedItems();
        if (checkedItems.size() == items.size()) {
            ((WuChuliDetailActivity) context).allSelected = true;
            ((WuChuliDetailActivity) context).tvWuDetailAll.setChecked(true);
        } else {
            ((WuChuliDetailActivity) context).allSelected = false;
            ((WuChuliDetailActivity) context).tvWuDetailAll.setChecked(false);
        }

        holder.checkItemWuDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking removes every record ID of the group from the stored map and writes
                // the map back. The else branch adds them all.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    Map<String, Integer> map = PrefsHelper.getMap(context, "idMap");
                    for (int j = 0; j < items.get(position).getList().size(); j++) {
                        map.remove(items.get(position).getList().get(j).getID());
                    }
                    PrefsHelper.putMap(context, "idMap", map);
                } else {
                    Map<String, Integer> map = PrefsHelper.getMap(context, "idMap");
                    setItemChecked(position, true);
                    for (int j = 0; j < items.get(position).getList().size(); j++) {
                        // Each ID is stored with the map size at its insertion, so adding three
                        // new IDs to a map of two entries stores 2, 3 and 4.
                        map.put(items.get(position).getList().get(j).getID(), map.size());
                    }

                    PrefsHelper.putMap(context, "idMap", map);
                }
                List<ListWuDetailBean> checkedItems = getCheckedItems();

                if (checkedItems.size() == items.size()) {
                    ((WuChuliDetailActivity) context).allSelected = true;
                    ((WuChuliDetailActivity) context).tvWuDetailAll.setChecked(true);
                } else {
                    ((WuChuliDetailActivity) context).allSelected = false;
                    ((WuChuliDetailActivity) context).tvWuDetailAll.setChecked(false);
                }
            }
        });

        holder.checkItemWuDetail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This target toggles only the cache and the checkbox and leaves the stored map
                // untouched. The next bind therefore recomputes the state from the totals and can
                // undo this toggle.
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                    holder.checkItemWuDetail.setChecked(false);
                } else {
                    setItemChecked(position, true);
                    holder.checkItemWuDetail.setChecked(true);
                }
                List<ListWuDetailBean> checkedItems = getCheckedItems();

                if (checkedItems.size() == items.size()) {
                    ((WuChuliDetailActivity) context).allSelected = true;
                    ((WuChuliDetailActivity) context).tvWuDetailAll.setChecked(true);
                } else {
                    ((WuChuliDetailActivity) context).allSelected = false;
                    ((WuChuliDetailActivity) context).tvWuDetailAll.setChecked(false);
                }
            }
        });

        // Applied last, overriding the totals-based state for this row. The select-all sync above
        // does not reflect this override until a later bind or click.
        if (mode == 1) {
            holder.checkItemWuDetail.setChecked(true);
            setItemChecked(position, true);
        } else if (mode == 2) {
            holder.checkItemWuDetail.setChecked(false);
            setItemChecked(position, false);
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (items != null && !items.isEmpty()) {
            return items.size();
        }
        return 0;
    }

    /**
     * Not static, so each holder keeps a reference to the adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_wu_detail_date)
        TextView tvItemWuDetailDate;
        @BindView(R.id.tv_item_wu_detail_danju)
        TextView tvItemWuDetailDanju;
        @BindView(R.id.tv_item_wu_detail_siwang)
        TextView tvItemWuDetailSiwang;
        @BindView(R.id.tv_item_wu_detail_siwang2)
        TextView tvItemWuDetailSiwang2;
        @BindView(R.id.check_item_wu_detail)
        CheckBox checkItemWuDetail;
        @BindView(R.id.check_item_wu_detail_1)
        RelativeLayout checkItemWuDetail1;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    //点击事件的回调接口
    public interface OnItemClickListener2 {
        /**
         * Receives the row's item view and the position from the bind that attached the listener.
         */
        void onItemClick(View view, int position);

    }
}
