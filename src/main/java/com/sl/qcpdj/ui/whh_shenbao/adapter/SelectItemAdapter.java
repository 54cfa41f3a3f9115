/*
 * RecyclerView adapter that lists user names and tracks at most one selected row, giving it a
 * different background. Clicks are only forwarded to the OnItemClickListener. The owner decides
 * the new selection and calls setSelectedPosition, which redraws every row. getItemCount caps the
 * number of rows shown until setExpanded(true) is applied and the adapter is refreshed.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.bean.WuPersonBean;

import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter {
    Context context;
    List<WuPersonBean.DataBean.UserListBean> users;
    private int selectedPosition = -1; // 当前选中的Item， -1表示无选中
    private OnItemClickListener onItemClickListener;

    /**
     * Read only by getItemCount. setExpanded does not notify, so the caller must call
     * notifyDataSetChanged before the new row count takes effect.
     */
    boolean expanded;
    public SelectItemAdapter(List<WuPersonBean.DataBean.UserListBean> users, Context context) {
        this.users = users;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Accepts any int, with -1 meaning none. It refreshes all rows because the previously
     * highlighted row is not tracked separately.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(
                LayoutInflater.from(context).
                        inflate(R.layout.item_select_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder,position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_select_item)
        TextView tvItemSelectItem;
        @BindView(R.id.rel_item_select_item)
        RelativeLayout rel;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Each bind sets both the selected and unselected background and selected state explicitly,
     * because a recycled holder may still carry another row's look.
     */
    public void bindItem(MyViewHolder holder, int position) {
        //赋值
        holder.tvItemSelectItem.setText(users.get(position).getUserName());
        if (selectedPosition == position) {
            // 设置选中时的样式
            holder.rel.setBackgroundResource(R.drawable.shape_grid_true);
            holder.itemView.setSelected(true);

        } else {
            // 设置未选中时的样式
            holder.rel.setBackgroundResource(R.drawable.shape_grid_falsee);
            holder.itemView.setSelected(false);
        }

        // The listener is attached only if it was set before this bind. Setting it later has no
        // effect until rows are rebound.
        if (onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time from the holder rather than captured from
                    // the bind call.
                    onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
    }


    /**
     * With 3 users it returns 3. With 8 users it returns 4 collapsed or 8 expanded. With 20 users
     * it returns 12 collapsed or 20 expanded. Exactly 12 users matches neither range and falls
     * through to size, which is also 12.
     */
    @Override
    public int getItemCount() {

        //数量大于4且小于12时，未展开只显示4条
        if (users.size() > 4 && users.size() < 12) {
            if (expanded) {
                return users.size(); // 显示全部
            } else {
                return 4; // 未展开显示4条
            }
            // 数量大于12时，未展开只显示12条
        } else if (users.size() > 12) {
            if (expanded) {
                return users.size(); // 显示全部
            } else {
                return 12; // 未展开显示12条
            }
        }else {
                return users.size();
        }
    }

}
