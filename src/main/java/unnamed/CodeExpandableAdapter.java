/*
 * Shows codes grouped under titles in an expandable list, where each group has one child row
 * holding a grid of all its OneCodeBean items. Taps in a grid select a range: the first tap marks
 * a start and the second marks everything between it and the start. The group header's selected
 * count is then updated through the view kept in selectedTexts. The selecting, selectedIndex and
 * selectedGroup fields are shared by every group's grid, so a tap in another group replaces a
 * pending start. Delete taps go to the OnDeleteListener, which must be set beforehand, and they
 * also cancel any pending start.
 */
package unnamed;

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
import com.sl.qcpdj.view.NoScrollGridView;

import java.util.List;

public class CodeExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups;
    private List<List<OneCodeBean>> children;
    /**
     * Holds the last child holder bound by getChildView and is reassigned on every child bind.
     */
    public ChildHolder childHolder = null;
    /**
     * Index of the pending range start; notifyDelete sets it to -1.
     */
    private int selectedIndex;
    private int selectedGroup;
    /**
     * Header count views keyed by group position and written in getGroupView. A grid tap reads its
     * group's entry, so that group's header must have been drawn first.
     */
    private final SparseArray<TextView> selectedTexts = new SparseArray<>();

    class GroupHolder {
        ImageView icon;
        TextView title;
        TextView selectedText;
        TextView countText;

        private GroupHolder() {}
    }

    class ChildHolder {
        public NoScrollGridView gridView;

        private ChildHolder() {}
    }

    public CodeExpandableAdapter(Context context, List<String> groups, List<List<OneCodeBean>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    /**
     * True between the first and second tap of a range. The field is public, so other code can
     * read or reset it.
     */
    public boolean selecting = false;

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Each group has exactly one child, the grid row, whatever the number of codes.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's code at childPosition, not the grid row.
        return children.get(groupPosition).get(childPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated fresh on every call, so convertView is never reused. Each group's count view is
        // kept by position for the grid click handler.
        GroupHolder groupHolder = new GroupHolder();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.expandablelist_group, null);
        groupHolder.icon = (ImageView) convertView.findViewById(R.id.iv_group);
        groupHolder.title = (TextView) convertView.findViewById(R.id.tv_group);
        groupHolder.selectedText = (TextView) convertView.findViewById(R.id.group_select);
        groupHolder.countText = (TextView) convertView.findViewById(R.id.group_num);


        convertView.setTag(groupHolder);
        // The header shows the group total and how many codes have isSelect set; both are
        // recounted on every draw.
        groupHolder.countText.setText(children.get(groupPosition).size() + "");
        int selectedCount = 0;
        for (OneCodeBean item :
                children.get(groupPosition)) {
            if (item.isSelect)
                selectedCount++;

        }
        groupHolder.selectedText.setText(selectedCount + "");
        selectedTexts.put(groupPosition, groupHolder.selectedText);
        if (isExpanded) {
            groupHolder.icon.setImageResource(R.mipmap.ic_open);
        } else {
            groupHolder.icon.setImageResource(R.mipmap.ic_close);
        }
        groupHolder.title.setText(groups.get(groupPosition));
        return convertView;
    }


    OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDeleteClickListener(CodeGridAdapter curAdapter, int groupPosition, int childPosition);
    }

    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are recycled through the tag, unlike group headers.
        if (convertView == null) {
            childHolder = new ChildHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_item, null);

            childHolder.gridView = (NoScrollGridView) convertView.findViewById(R.id.Gv);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();

        }

        // A new grid adapter is built on each bind over the same list, so isSelect flags written
        // into OneCodeBean show on the next redraw. The handlers below use the one built for their
        // own group.
        final CodeGridAdapter gridAdapter = new CodeGridAdapter(context, groupPosition, children.get(groupPosition),true);

        childHolder.gridView.setAdapter(gridAdapter);
        // Delete taps are forwarded through notifyDelete together with this grid's adapter.
        gridAdapter.setListener((groupPos, childPos) -> notifyDelete(gridAdapter, groupPos, childPos));
        //如果有关键字就设置
        if (keyword!=null){
            gridAdapter.setKeyword(keyword);
        }


        //子控件点击事件：第一次点击选中起点，第二次点击选中两者之间的条目
        childHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int childPosition, long l) {
                //第一次点击 选择当前position
                if (selecting==false&&children.get(groupPosition).get(childPosition).isSelect==false) {
                    children.get(groupPosition).get(childPosition).isSelect = true;
                    selectedIndex = childPosition;
                    selectedGroup = groupPosition;
                    selecting = true;
                    //选择完毕 改变正在选择的标志位
                }
                else if (selecting) {
                    // Example: with the start at 2, a second tap at 5 in the same group marks 2
                    // through 5, and a second tap at 0 marks 0 through 2. A second tap on the
                    // start itself leaves only the start marked. In every case the range ends.
                    if (selectedGroup == groupPosition) {
                        selecting = false;
                        // The bound runs one past the last index, but get(i) is reached only when
                        // i lies between the two tapped positions, so that index is never read.
                        for (int i = 0; i <= children.get(groupPosition).size(); i++) {

                            //第二次点击的位置在起点之前
                            if (selectedIndex > childPosition && i >= childPosition && i <= selectedIndex)
                                children.get(groupPosition).get(i).isSelect = true;
                            //第二次点击的位置在起点之后
                            if (selectedIndex < childPosition && i <= childPosition && i >= selectedIndex)
                                children.get(groupPosition).get(i).isSelect = true;


                        }
                    } else {
                        // The earlier start keeps its flag but stops being a range end, and this
                        // code becomes the new start.
                        children.get(groupPosition).get(childPosition).isSelect = true;
                        selectedIndex = childPosition;
                        selectedGroup = groupPosition;
                        selecting = true;

                    }
                }
                // Refreshes the tapped grid.
                gridAdapter.notifyDataSetChanged();
                // Recounts the whole group and writes the result into the header view stored for
                // it, without redrawing the header.
                int selectedCount = 0;
                for (OneCodeBean item :
                        children.get(groupPosition)) {
                    if (item.isSelect)
                        selectedCount++;

                }
                selectedTexts.get(groupPosition).setText(selectedCount + "");


            }
        });
        return convertView;
    }

    /**
     * Requires setDeleteListener to have been called. Afterwards any pending range start is
     * dropped.
     */
    private void notifyDelete(CodeGridAdapter groupAdapter, int groupPos, int childPos) {
        deleteListener.onDeleteClickListener(groupAdapter, groupPos, childPos);
        selectedIndex = -1;
        selecting = false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Passed to each grid adapter built after it is set. Grids already bound keep the old value
     * until they are rebound.
     */
    private String keyword = null;

    //设置adapter的对应关键字，条码内容与之相等的条目文字颜色变化
    public void setKeyword(String keyword) {
        this.keyword = keyword;

    }
}
