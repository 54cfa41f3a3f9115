/*
 * Presents records as checkable rows showing a bill code, a farm name and a quantity, keeping each
 * position's checked state in a SparseBooleanArray. The first bind of a position fixes its state
 * from the "danju" preference or a checked default. Later binds reuse the stored value. Row taps
 * and setSelectMode change the stored states, and the adapter then sets allChecked and the header
 * checkbox on the JieshouChuliDetailActivity it runs in. getCheckedItems maps the stored states
 * back to items, and binds open and close a DialogHelper loading dialog.
 */
package com.sl.qcpdj.ui.signname.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.GetNotSignBean;
import com.sl.qcpdj.ui.chulichang.jieshou.adapter.WuDetailAdapter;
import com.sl.qcpdj.ui.signname.activity.JieshouChuliDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogHelper;
import unnamed.PrefsHelper;

public class JieshouSignAdapter extends RecyclerView.Adapter {

    /**
     * Cast to JieshouChuliDetailActivity each time the header is updated, so any other context
     * fails with ClassCastException there.
     */
    Context context;
    /**
     * Stored as given; checkedStates keys are positions in this list.
     */
    List<GetNotSignBean.HarmlessDataListBean> items;
    private int selectMode = 0;  // 0:初始状态, 1:全选, 2:全不选

    // 使用SparseBooleanArray存储每个位置的选中状态
    SparseBooleanArray checkedStates = new SparseBooleanArray();
    private WuDetailAdapter.OnItemClickListener2 itemClickListener;



    public JieshouSignAdapter(List<GetNotSignBean.HarmlessDataListBean> items, Context mContext) {
        this.items = items;
        this.context = mContext;
    }

    // 设置某个位置的选中状态
    private void setItemChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    // 获取某个位置的选中状态
    private boolean isItemChecked(int position) {
        // A position with no stored value reads as false, so it counts as unchecked.
        return checkedStates.get(position);
    }

    // 设置选择模式：0:未选 (默认状态), 1:全选, 2:全不选
    public void setSelectMode(int mode) {
        // Views are not touched here; a row picks up the new state, and the header picks up the
        // mode, when it is next bound. Mode 1 with 4 items stores true at 0 through 3, and mode 0
        // leaves the stored states alone.
        this.selectMode = mode;
        if (mode == 1 || mode == 2) {
            for (int i = 0; i < getItemCount(); i++) {
                setItemChecked(i, mode == 1);
            }
        }
    }

    // 获取当前选中的项
    public List<GetNotSignBean.HarmlessDataListBean> getCheckedItems() {
        // Walks positions in list order: items A, B, C with only position 1 stored true yield [B].
        List<GetNotSignBean.HarmlessDataListBean> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (isItemChecked(i)) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so nothing is shown.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // Every holder comes from createItemHolder, so the cast to MyViewHolder holds.
      bindItem((MyViewHolder) holder,position);
    }

    public MyViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jieshou_sign_detail, parent, false);
        return new MyViewHolder(view);
    }


    public void bindItem(@NonNull MyViewHolder holder, int position) {
        holder.tvItemWuDetailDate.setText(items.get(position).getBILLCODE());
        holder.tvItemWuDetailDanju.setText(items.get(position).getFARMNAME());
        holder.tvItemWuDetailSiwang.setText(items.get(position).getDISPOSEQTY() + "");
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
        // On the first bind of a position, a non-empty "danju" preference checks the row when the
        // string contains its bill code. A null or empty preference checks the row by default.
        // Once a state is stored, it takes precedence on every later bind.
        if (checkedStates.indexOfKey(position) >= 0) {
            holder.checkItemWuDetail.setChecked(isItemChecked(position));
        } else if (PrefsHelper.getString("danju",context)!=null&&PrefsHelper.getString("danju",context).length() > 0) {
            Log.i("tag", PrefsHelper.getString("danju",context));
            if (PrefsHelper.getString("danju",context).contains(items.get(position).getBILLCODE())) {
                holder.checkItemWuDetail.setChecked(true);
                setItemChecked(position,true);
            } else {
                setItemChecked(position,false);
                holder.checkItemWuDetail.setChecked(false);
            }
            // Unbound positions count as unchecked: with 4 matching items and only positions 0 and
            // 1 bound, 2 is not equal to 4, so the header stays unchecked.
            if(getCheckedItems().size()==items.size()){
                ((JieshouChuliDetailActivity)context).allChecked=true;
                ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(true);
            }else {


                ((JieshouChuliDetailActivity)context).allChecked=false;
                ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(false);
            }
        }else {
            // The default path does not update the activity's header.
            setItemChecked(position,true);
            holder.checkItemWuDetail.setChecked(true);
        }
        // The CheckBox has already toggled its own look on this click, so only the stored state is
        // flipped.
        holder.checkItemWuDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position,false);

                } else {
                    setItemChecked(position,true);

                }
                // Logs the checked count against the list size before the header is updated.
                Log.i("tag",(getCheckedItems().size())+"=========="+items.size());

                if(getCheckedItems().size()==items.size()){
                    ((JieshouChuliDetailActivity)context).allChecked=true;
                    ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(true);
                }else {


                    ((JieshouChuliDetailActivity)context).allChecked=false;
                    ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(false);
                }
            }
        });
        // A tap on the surrounding layout does not toggle the CheckBox, so its checked look is set
        // here together with the stored state.
        holder.checkItemWuDetail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position,false);
                    holder.checkItemWuDetail.setChecked(false);


                } else {
                    setItemChecked(position,true);
                    holder.checkItemWuDetail.setChecked(true);


                }

                if(getCheckedItems().size()==items.size()){
                    ((JieshouChuliDetailActivity)context).allChecked=true;
                    ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(true);
                }else {


                    ((JieshouChuliDetailActivity)context).allChecked=false;
                    ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(false);
                }


            }
        });
        // Select-all and select-none are stored by setSelectMode, so a bind shows the stored state.
        if (selectMode != 0) {  // 1:全选模式, 2:全不选模式
            // Mode 1 checks the header and sets allChecked to true; mode 2 clears both.
            DialogHelper.showLoading(context, "加载中,请稍后...");
            ((JieshouChuliDetailActivity) context).allChecked=selectMode == 1;
            ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(selectMode == 1);
        }
        // While a select mode is set, every bind shows the loading dialog and posts its
        // dismissal 500 ms later. The last position also posts a dismissal when no select mode
        // is set.
        if (selectMode != 0 || position == items.size() - 1) {//最后一项绑定后延迟关闭加载框
            // Created on the binding thread, so the delayed dismissal runs on that thread's
            // Looper.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogHelper.dismissProgress(context);

                }
            }, 500L);
        }

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_wu_detail_date)
        TextView tvItemWuDetailDate;
        @BindView(R.id.tv_item_wu_detail_danju)
        TextView tvItemWuDetailDanju;
        @BindView(R.id.tv_item_wu_detail_siwang)
        TextView tvItemWuDetailSiwang;
     @BindView(R.id.check_item_wu_detail)
        CheckBox checkItemWuDetail;
        @BindView(R.id.check_item_wu_detail_1)
        RelativeLayout checkItemWuDetail1;

        public MyViewHolder(View view) {
            super(view);
            // Populates the package-visible @BindView fields so the binding class can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
