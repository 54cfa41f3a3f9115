/*
 * Shows codes grouped under headings in an expandable list, where each group has exactly one child
 * row holding a grid of all its codes. Tapping grid cells sets isSelect flags in place. A first
 * tap on an unselected code marks a range start, and a second tap in the same group selects every
 * code between the two. Each header shows the group's total and selected counts. Header count
 * views are kept per position in groupSelectViews, so a grid tap can update the count without
 * rebuilding the header. Delete taps from a grid are passed to the registered listener along with
 * that grid's adapter.
 */
package com.sl.qcpdj.ui.distribute;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.OneCodeBean;
import com.sl.qcpdj.ui.distribute.distribute.GridViewAdapter;
import com.sl.qcpdj.view.NoScrollGridView;

import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Heading for each group; its size is the group count.
     */
    private List<String> groupList;
    /**
     * Codes for each group, indexed the same as groupList. Each inner list feeds one grid, and
     * grid taps change its beans' isSelect flags directly.
     */
    private List<List<OneCodeBean>> itemList;
    /**
     * Selected-count view of the last header built for each group position, read by the grid click
     * handler.
     */
    private final SparseArray<TextView> groupSelectViews = new SparseArray<>();

    // listview-item列表元素属性对接对象
    public ItemHodler itemHodler = null;
    /**
     * Cell index of the pending range start; it only matters while isFirst is true.
     */
    private int firstPos;
    /**
     * Group of the pending range start; a second tap counts as a range end only in this group.
     */
    private int firstGroupPos;
    /**
     * True after a range start is tapped and before its end is tapped.
     */
    public boolean isFirst = false;
    /**
     * Passed to each grid adapter when not null; GridViewAdapter compares it with each cell's code
     * to choose the text colour.
     */
    private String earmark = null;

    /**
     * 构造方法
     *
     * @param context            内容信息
     * @param groupList：GroupData 数据
     * @param itemList:ChildData   数据
     */
    public ExpandableAdapter(Context context, List<String> groupList,
                             List<List<OneCodeBean>> itemList) {
        this.context = context;
        this.groupList = groupList;
        this.itemList = itemList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Each group has exactly one child, the grid row that shows all of its codes.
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
        // Ids are plain positions, so they do not stay with an item when the data changes.
        return false;
    }

    /**
     * Gets grid deletes together with the grid adapter that raised them.
     */
    OnItemDeleteClickListener onItemDeleteClickListener;

    public interface OnItemDeleteClickListener {
        /**
         * groupPosition is the group index and position is the cell index inside that group's
         * grid.
         */
        void onDeleteClickListener(GridViewAdapter gridViewAdapter, int groupPosition, int position);
    }


    /**
     * 为Item删除事件注册监听器
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // The header row is rebuilt on every call. Each group's count view is kept by position
        // for the grid click handler.
        GroupHodler groupHodler = new GroupHodler();
        convertView = LayoutInflater.from(context).inflate(
                R.layout.expandablelist_group, null);
        groupHodler.ivGroup = (ImageView) convertView
                .findViewById(R.id.iv_group);
        groupHodler.tvGroup = (TextView) convertView
                .findViewById(R.id.tv_group);
        groupHodler.tvgroup_select = (TextView) convertView
                .findViewById(R.id.group_select);
        groupHodler.tvgroup_num = (TextView) convertView
                .findViewById(R.id.group_num);
        convertView.setTag(groupHodler);
        // The total is the group's code count, and the selected count comes from scanning isSelect
        // flags; 5 codes with 2 selected show 5 and 2.
        groupHodler.tvgroup_num.setText(itemList.get(groupPosition).size() + "");
        int num = 0;
        for (OneCodeBean oneCodeBean : itemList.get(groupPosition)) {
            if (oneCodeBean.isSelect) {
                num++;
            }
        }
        groupHodler.tvgroup_select.setText(num + "");
        // Replaces any earlier view for this position, so the grid handler updates the header that
        // is shown now.
        groupSelectViews.put(groupPosition, groupHodler.tvgroup_select);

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

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            // itemHodler is one shared field, reassigned on every bind; the handlers below use
            // their captured gridViewAdapter instead.
            itemHodler = new ItemHodler();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.expandable_item, null);
            itemHodler.gv = (NoScrollGridView) convertView
                    .findViewById(R.id.Gv);
            convertView.setTag(itemHodler);
        } else {
            itemHodler = (ItemHodler) convertView.getTag();
        }

        // A new grid adapter is made on every child bind, and the handlers below use the one made
        // for their own group.
        final GridViewAdapter gridViewAdapter = new GridViewAdapter(context, groupPosition, itemList.get(groupPosition), true);
        itemHodler.gv
                .setAdapter(gridViewAdapter);
        // A delete is passed on with the grid adapter, and the remembered range start is then set
        // to -1 and the range is ended. The listener must be set before any delete tap, because it
        // is called without a null check.
        gridViewAdapter.setOnItemDeleteClickListener((groupIndex, cellIndex) -> {
            onItemDeleteClickListener.onDeleteClickListener(gridViewAdapter, groupIndex, cellIndex);
            firstPos = -1;
            isFirst = false;
        });
        if (earmark != null) {
            gridViewAdapter.setFlagEarmark(earmark);
        }
        // 为GridView设置点击事件监听器
        itemHodler.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starting a range needs an unselected code; tapping an already selected code
                // while no range is pending changes nothing.
                if (!isFirst) {
                    if (!itemList.get(groupPosition).get(position).isSelect) {
                        itemList.get(groupPosition).get(position).isSelect = true;
                        firstPos = position;
                        firstGroupPos = groupPosition;
                        isFirst = true;
                    }
                } else {
                    if (isFirst) {
                        // Same group: the range ends and every code from the lower to the higher
                        // index is selected, inclusive. Start 2 and tap 5, or start 5 and tap 2,
                        // selects 2 to 5. Tapping the start cell again selects nothing more but
                        // still ends the range.
                        if (firstGroupPos == groupPosition) {
                            isFirst = false;
                            // z runs one past the last index, but get is reached only for z inside
                            // the range, which lies within the list.
                            for (int z = 0; z <= itemList.get(groupPosition).size(); z++) {
                                if (firstPos > position) {
                                    if (z >= position && z <= firstPos) {
                                        itemList.get(groupPosition).get(z).isSelect = true;
                                    }

                                }
                                if (firstPos < position) {
                                    if (z <= position && z >= firstPos) {
                                        itemList.get(groupPosition).get(z).isSelect = true;
                                    }
                                }
                            }

                        } else {
                            // A tap in another group selects that code and makes it the new range
                            // start; the old start stays selected.
                            itemList.get(groupPosition).get(position).isSelect = true;
                            firstPos = position;
                            firstGroupPos = groupPosition;
                            isFirst = true;
                        }
                    }
                }
                // The grid is redrawn, then the group's selected codes are recounted for its
                // header.
                gridViewAdapter.notifyDataSetChanged();
                int selectedCount = 0;
                for (OneCodeBean oneCodeBean : itemList.get(groupPosition)) {
                    if (oneCodeBean.isSelect) {
                        selectedCount++;
                    }
                }
                // Needs a header built for this group by getGroupView earlier; otherwise get
                // returns null.
                groupSelectViews.get(groupPosition).setText(selectedCount + "");
            }
        });

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Takes effect in grid adapters made by later child binds; grids already shown keep the old
     * value until rebound.
     */
    public void setFlagEarmark(String flagEarmark) {
        this.earmark = flagEarmark;
    }

    private class GroupHodler {
        TextView tvGroup, tvgroup_select;
        TextView tvgroup_num;
        ImageView ivGroup;
    }

    private class ItemHodler {
        public NoScrollGridView gv;
    }
}
