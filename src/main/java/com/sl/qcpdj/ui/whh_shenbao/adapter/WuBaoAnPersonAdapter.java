/*
 * Outer RecyclerView adapter with one row per group. Each row shows a title, an arrow icon and a
 * nested four-column grid of that group's users, driven by a SelectItemAdapter. Each selection is
 * kept in selectionMap, keyed by outer position, so it survives rebinding and can be read through
 * getSelectionMap. expandedStates tracks whether each row's grid shows all users. Every bind
 * builds a fresh inner adapter, restores the saved selection into it and wires the item-click and
 * arrow-click handlers that update both maps.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.WuPersonBean;
import com.sl.qcpdj.view.DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;

public  class WuBaoAnPersonAdapter extends RecyclerView.Adapter{
    List<WuPersonBean.DataBean> items ;
    /**
     * Maps outer row position to the selected inner position, with -1 meaning none. A row gets an
     * entry the first time it is bound.
     */
    Map<Integer,Integer> selectionMap = new HashMap<>(); // 存储选中的Item位置
    Context context;
    /**
     * An absent key reads as false, so rows start collapsed.
     */
    SparseBooleanArray expandedStates = new SparseBooleanArray();

    public WuBaoAnPersonAdapter(List<WuPersonBean.DataBean> items,Context context) {
        this.items = items;
        this.context = context;
    }

    // 获取选中的Map数据
    public Map<Integer, Integer> getSelectionMap() {
        return selectionMap;
    }
    private void setExpanded(int position, boolean expanded) {
        expandedStates.put(position, expanded);
    }

    private boolean isExpanded(int position) {
        return expandedStates.get(position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_select_title)
        TextView tvItemSelectTitle;
        @BindView(R.id.iv_item_select)
        ImageView ivItemSelect;
        @BindView(R.id.rv_item_select)
        RecyclerView mRecyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupRecyclerView();
        }

        /**
         * Runs once per holder in the constructor. Calling addItemDecoration on every bind would
         * stack another decoration each time. Vertical scrolling is turned off so the inner grid
         * does not scroll inside the outer list.
         */
        private void setupRecyclerView() {


            GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 禁止垂直滚动
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.addItemDecoration(new DividerItemDecoration(10, 0, 0, 0));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(
                LayoutInflater.from(context).
                        inflate(R.layout.item_wu_person, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder,position);
    }

    public void bindItem(MyViewHolder holder,final int position) {
        //赋值
        setExpanded(position,false);

        // A group name of "动监" is shown as "官方兽医". Any other value, including null, is passed
        // through unchanged.
        if (items.get(position).getOuTypeName()!=null && items.get(position).getOuTypeName().equals("动监")){
            holder.tvItemSelectTitle.setText("官方兽医");
        }else {
            holder.tvItemSelectTitle.setText(items.get(position).getOuTypeName());
        }


        // A new inner adapter per bind starts with no selection, so this row's stored selection
        // is restored into it here.
        SelectItemAdapter adapter = new SelectItemAdapter(items.get(position).getUserList(), context);
        holder.mRecyclerView.setAdapter(adapter);
        // After this, the map always holds an entry for this row: either the restored value or the
        // new adapter's -1.
        Integer savedSelection = selectionMap.get(position);
        if (savedSelection != null) adapter.setSelectedPosition(savedSelection);
        selectionMap.put(position,adapter.getSelectedPosition());
        // The handler captures this bind's outer position and inner adapter. For example, tapping
        // inner item 2 stores 2, and tapping it again stores -1.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int clickedPosition) {
                //如果点击与之前相同的项则取消选择
                if (adapter.getSelectedPosition() == clickedPosition){
                    adapter.setSelectedPosition(-1); // 取消选中
                    selectionMap.put(position,-1); // 更新Map
                }else {
                    adapter.setSelectedPosition(clickedPosition); // 设置当前选中的Item位置
                    selectionMap.put(position,clickedPosition); // 更新Map
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });



        // 旋转箭头图标
        holder.ivItemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored whenever AppUtils.isFastClick() returns true.
                if (!AppUtils.isFastClick()){
                    // The state flips, the arrow is drawn at 0 (collapsed) or 180 (expanded), and
                    // the inner adapter is refreshed so its getItemCount cap is applied or lifted.
                    if (isExpanded(position)) {
                        setExpanded(position, false);
                        rotateArrow(holder.ivItemSelect, 0); // 收起状态

                        adapter.setExpanded(isExpanded(position));
                        adapter.notifyDataSetChanged();
                    } else {
                        setExpanded(position, true);
                        rotateArrow(holder.ivItemSelect, 180); // 展开状态
                        adapter.setExpanded(isExpanded(position));
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty group list shows no rows.
        if (items == null || items.isEmpty()) return 0;
        return items.size();
    }

    // 旋转箭头图标
    public void rotateArrow(ImageView view,int num) {
        Matrix matrix = new Matrix();
        // 获取图片资源
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.down);
        Bitmap originalBitmap = drawable.getBitmap();
        // 设置旋转角度
        matrix.setRotate(num);
        // 创建旋转后的图片
        Bitmap rotatedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        // 显示旋转后的图片
        view.setImageBitmap(rotatedBitmap);
    }

}
