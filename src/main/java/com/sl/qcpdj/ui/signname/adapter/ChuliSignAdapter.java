/*
 * Shows records as checkable rows, each with a bill code, a farm name and a quantity, and tracks
 * which positions are checked in a SparseBooleanArray keyed by adapter position. A row's state is
 * decided on its first bind, from the "danju" preference or a checked default, and is then kept in
 * the array so that recycled views show the stored value. Row taps, and setSelectMode followed by
 * a rebind, change the array. After such changes the adapter pushes an all-checked flag and a
 * header checkbox state into the hosting JieshouChuliDetailActivity. getCheckedItems reads the
 * array back against the item list, and binds also drive a DialogHelper loading dialog.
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

public class ChuliSignAdapter extends RecyclerView.Adapter {

    /**
     * Also cast to JieshouChuliDetailActivity wherever the header checkbox is updated, so the
     * adapter works only inside that activity; any other context throws ClassCastException at
     * those points.
     */
    Context context;
    /**
     * Held by reference as passed in; positions stored in checkedStates index into this list.
     */
    List<GetNotSignBean.HarmlessDataListBean> items;
    private int selectMode = 0;  // 0:初始状态, 1:全选, 2:全不选

    // 使用SparseBooleanArray存储每个位置的选中状态
    SparseBooleanArray checkedStates = new SparseBooleanArray();
    private WuDetailAdapter.OnItemClickListener2 itemClickListener;



    public ChuliSignAdapter(List<GetNotSignBean.HarmlessDataListBean> items, Context mContext) {
        this.items = items;
        this.context = mContext;
    }

    // 设置某个位置的选中状态
    private void setItemChecked(int position, boolean isChecked) {
        checkedStates.put(position, isChecked);
    }

    // 获取某个位置的选中状态
    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a key that was never stored, so a position not
        // yet bound counts as unchecked.
        return checkedStates.get(position);
    }

    // 设置选择模式：0:未选(默认状态), 1:全选, 2:全不选
    public void setSelectMode(int mode) {
        // Only the stored states change here; rows already on screen show them at their next bind,
        // and that bind also applies the mode to the activity's header. With 3 items, mode 2
        // stores false at 0, 1 and 2, while mode 0 keeps the current states.
        this.selectMode = mode;
        if (mode == 1 || mode == 2) {
            for (int i = 0; i < getItemCount(); i++) {
                setItemChecked(i, mode == 1);
            }
        }
    }

    // 获取当前选中的项
    public List<GetNotSignBean.HarmlessDataListBean> getCheckedItems() {
        // The result keeps list order: items A, B, C with states {0: true, 2: true} give [A, C].
        // Its size compared with items.size() decides the all-checked header.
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
        // A null or empty list shows no rows.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       // The cast holds because onCreateViewHolder only creates MyViewHolder rows.
       bindItem((MyViewHolder) holder,position);
    }

    public MyViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so it gets the parent's layout params, but not attached,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jieshou_sign_detail, parent, false);
        return new MyViewHolder(view);
    }


    public void bindItem(@NonNull MyViewHolder holder, int position) {
        holder.tvItemWuDetailDate.setText(items.get(position).getBILLCODE());
        holder.tvItemWuDetailDanju.setText(items.get(position).getFARMNAME());
        holder.tvItemWuDetailSiwang.setText(items.get(position).getDISPOSEQTY()+"");
        // The click reports the position captured at this bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
        // The "danju" preference is read as one string. On its first bind a row starts checked when that string
        // contains its bill code as a substring. When the preference is null or empty, every bound
        // row starts checked instead.
        if (checkedStates.indexOfKey(position) >= 0) {
            // A stored state wins over both the preference and the default, so later binds of the
            // same position keep the user's toggles and the values set by setSelectMode.
            holder.checkItemWuDetail.setChecked(isItemChecked(position));
        } else if (PrefsHelper.getString("danju",context)!=null&&PrefsHelper.getString("danju",context).length() > 0) {
            Log.i("tag", PrefsHelper.getString("danju", context));
            if (PrefsHelper.getString("danju",context).contains(items.get(position).getBILLCODE())) {
                holder.checkItemWuDetail.setChecked(true);
                setItemChecked(position,true);
            } else {
                setItemChecked(position,false);
                holder.checkItemWuDetail.setChecked(false);
            }
            // The count covers all positions, and positions not yet bound read as unchecked. With
            // 5 items that all match, after binding 0 to 2 the count is 3, not 5, so the header
            // stays unchecked until the last matching row binds.
            if(getCheckedItems().size()==items.size()){
                ((JieshouChuliDetailActivity)context).allChecked=true;
                ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(true);
            }else {


                ((JieshouChuliDetailActivity)context).allChecked=false;
                ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(false);
            }
        } else {
            // This default branch leaves the activity's header as it is.
            setItemChecked(position,true);
            holder.checkItemWuDetail.setChecked(true);
        }
       // A CheckBox flips its own checked look when clicked, so only the stored state is toggled
       // here.
       holder.checkItemWuDetail.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (isItemChecked(position)) {
                   setItemChecked(position,false);

               } else {
                   setItemChecked(position,true);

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
       // Taps on the surrounding layout do not reach the CheckBox, so this listener sets its
       // checked look explicitly along with the stored state.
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
            // The header follows the mode directly: mode 1 checks it and sets allChecked to true,
            // and mode 2 clears both.
            DialogHelper.showLoading(context, "加载中,请稍后...");
            ((JieshouChuliDetailActivity) context).allChecked=selectMode == 1;
            ((JieshouChuliDetailActivity) context).tvWuDetailAll.setChecked(selectMode == 1);
        }
        // In these modes the loading dialog is shown on every bind and dismissed 500 ms after
        // each bind. With no select mode set, the last position posts a dismissal.
        if (selectMode != 0 || position == items.size() - 1) {//最后一项绑定后延迟关闭加载框
            // The Handler uses the binding thread's Looper, so the dismissal runs on the UI thread
            // 500 ms later.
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
        RelativeLayout checkItemWuDetail1 ;

        public MyViewHolder(View view) {
            super(view);
            // Fills the five @BindView fields from the inflated row; they are package-visible so
            // the binding class can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
