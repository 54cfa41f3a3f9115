/*
 * Shows a record in the same layout as ExpandableAdapter: one child row per group holds a grid of
 * all its codes, under a header with the group heading and selected count. Grid taps here do not
 * change any selection. Long presses and delete taps are passed, with the grid adapter and
 * positions, to listeners the caller registers. isShowDelete goes to every grid adapter to decide
 * whether selected cells show a delete icon, and earmark is passed on when set.
 */
package com.sl.qcpdj.ui.distribute.distribute;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.view.NoScrollGridView;

import java.util.List;

public class RecordExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groupList;
    //数据源
    private List<List<OneCodeBean>> itemList;

    private Handler mHandler;
    private boolean isShowDelete ;
    // listview-group列表元素属性对接对象
    public GroupHodler groupHodler = null;
    // listview-item列表元素属性对接对象
    public ItemHodler itemHodler = null;
    private int firstPos;
    private int firstGroupPos;
    public boolean isFirst = false;
    private String earmark = null;

    /**
     * 构造方法
     *
     * @param context            内容信息
     * @param groupList：GroupData 数据
     * @param itemList:ChildData   数据
     */
    public RecordExpandableAdapter(Context context, List<String> groupList,
                                   List<List<OneCodeBean>> itemList, Handler mHandler, boolean isShowDelete) {
        this.context = context;
        this.groupList = groupList;
        this.itemList = itemList;
        this.mHandler = mHandler;
        this.isShowDelete = isShowDelete;
    }

    /**
     * Gets a grid long press with the grid adapter, the group index and the cell position.
     */
    interface OnGVItemLongClickListener {
        void OnItemLongClickListener(GridViewAdapter adapter, int groupPosition, int position);
    }

    /**
     * Must be set before any long press, since the grid handler calls it without a null check.
     */
    private OnGVItemLongClickListener onGVItemLongClickListener;

    /**
     * 为GridItem长按事件注册监听器
     *
     */
    public void setOnGVItemLongClickListener(OnGVItemLongClickListener onGVItemLongClickListener) {
        this.onGVItemLongClickListener = onGVItemLongClickListener;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Each group has exactly one child, the grid row that holds all of its codes.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // The header is rebuilt on every call, and the shared groupHodler field is overwritten
        // each time.
        groupHodler = new GroupHodler();
        convertView = LayoutInflater.from(context).inflate(
                R.layout.expandablelist_group, null);
        groupHodler.ivGroup = (ImageView) convertView
                .findViewById(R.id.iv_group);
        groupHodler.tvGroup = (TextView) convertView
                .findViewById(R.id.tv_group);
        groupHodler.tvGroupXie = (TextView) convertView
                .findViewById(R.id.tv_group_select_xie);
        groupHodler.tvgroup_select = (TextView) convertView
                .findViewById(R.id.group_select);
        groupHodler.tvgroup_num = (TextView) convertView
                .findViewById(R.id.group_num);
        // The separator and total views are hidden, so only the selected count shows; the total is
        // still written below but stays invisible.
        groupHodler.tvGroupXie.setVisibility(View.GONE);
        groupHodler.tvgroup_num.setVisibility(View.GONE);
        convertView.setTag(groupHodler);
        groupHodler.tvgroup_num.setText(itemList.get(groupPosition).size()+"");
        // Counts the group's codes whose isSelect flag is set; 4 codes with 1 selected show 1.
        int num = 0;
        for (OneCodeBean oneCodeBean : itemList.get(groupPosition)) {
            if (oneCodeBean.isSelect) {
                num ++;
            }
        }
        groupHodler.tvgroup_select.setText(num+"");

        if (isExpanded) {
            groupHodler.ivGroup
                    .setImageResource(R.mipmap.ic_open);
        } else {
            groupHodler.ivGroup
                    .setImageResource(R.mipmap.ic_close);
        }
        groupHodler.tvGroup.setText(groupList.get(groupPosition));
        return convertView;
    }

    /**
     * Must be set before any delete icon is tapped, since it is called without a null check.
     */
    OnItemDeleteClickListener onItemDeleteClickListener;

    interface OnItemDeleteClickListener {
        /**
         * pos is the group index and item is the cell index, as the grid reports them.
         */
        void onDeleteClickListener(GridViewAdapter gridViewAdapter, int pos, int item);
    }


    /**
     * 为Item删除事件注册监听器
     *
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Child rows are reused through their tag holder, so the grid view is looked up only once
        // per row.
        if (convertView == null) {
            itemHodler = new ItemHodler();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.expandable_item, null);
            itemHodler.gv = (NoScrollGridView) convertView
                    .findViewById(R.id.Gv);
            convertView.setTag(itemHodler);
        } else {
            itemHodler = (ItemHodler) convertView.getTag();
        }

        // A new grid adapter is made on every bind, and the handlers below pass on the one made
        // for their own group.
        final GridViewAdapter gridViewAdapter = new GridViewAdapter(context, groupPosition, itemList.get(groupPosition),isShowDelete);
        itemHodler.gv
                .setAdapter(gridViewAdapter);

        if (earmark != null) {
            gridViewAdapter.setFlagEarmark(earmark);
        }
        // Returning false leaves the long press unconsumed.
        itemHodler.gv.setOnItemLongClickListener((adapterView, view, position, id) -> {
            onGVItemLongClickListener.OnItemLongClickListener(gridViewAdapter,groupPosition,position);
            return false;
        });
        // Deletes are passed on together with the grid adapter made for this group.
        gridViewAdapter.setOnItemDeleteClickListener((groupIndex, cellIndex) -> onItemDeleteClickListener.onDeleteClickListener(gridViewAdapter, groupIndex, cellIndex));

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Takes effect in grids built by later child binds, not in grids already on screen.
     */
    public void setFlagEarmark(String flagEarmark) {
        this.earmark = flagEarmark;
    }

    private class GroupHodler {
        TextView tvGroup,tvgroup_select,tvGroupXie;
        TextView tvgroup_num;
        ImageView ivGroup;
    }

    private class ItemHodler {
        public NoScrollGridView gv;
    }
}
