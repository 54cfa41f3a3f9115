/*
 * Shows named groups of code items in an expandable list where each group has one child row
 * holding a grid of all that group's items, and lets the user select a run of items by tapping two
 * of them. The group header counts the selected items against the total. The child grid is rebuilt
 * on every bind, and its click listener flips isSelect flags on the beans before refreshing the
 * grid and sending a delayed empty message to the supplied handler. selectMode, selectedPosition
 * and selectedGroup carry the first tap of a range over to the next click.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.OneCodeBean;

import java.util.List;

public class CodeExpandableAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups;
    private List<List<OneCodeBean>> children;
    /**
     * Reassigned on every getGroupView call, so it refers to the holder of the header bound most
     * recently.
     */
    public CodeGroupHolder groupHolder = null;
    public CodeChildHolder childHolder = null;
    /**
     * Index within selectedGroup of the first tap of a pending range; it is read only while
     * selectMode is true.
     */
    private int selectedPosition;
    private int selectedGroup;
    /**
     * Holds the adapter created by the latest getChildView call, and the click listener refreshes
     * this instance.
     */
    private CodeGridAdapter gridAdapter;
    /**
     * True after the first tap of a range and before the second; it is public, so outside code can
     * read or reset it.
     */
    public boolean selectMode = false;
    private String filterKey = null;
    private Handler handler;

    public CodeExpandableAdapter2(Context context, List<String> groups, List<List<OneCodeBean>> children, Handler handler) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.handler = handler;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child row, the grid that shows all of that group's items.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header view is inflated on every call and convertView is not reused, so the counts
        // and icon are read from the current data each time.
        groupHolder = new CodeGroupHolder();
        LayoutInflater inflaterGroup = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflaterGroup.inflate(R.layout.expandablelist_group, null);
        groupHolder.image = (ImageView) convertView.findViewById(R.id.iv_group);
        groupHolder.title = (TextView) convertView.findViewById(R.id.tv_group);
        groupHolder.selectCount = (TextView) convertView.findViewById(R.id.group_select);
        groupHolder.totalCount = (TextView) convertView.findViewById(R.id.group_num);
        convertView.setTag(groupHolder);
        groupHolder.totalCount.setText("" + children.get(groupPosition).size());
        // Counts the group's flagged beans, e.g. 10 items with 3 flagged show 3 selected beside a
        // total of 10.
        int count = 0;
        for (OneCodeBean codeBean : children.get(groupPosition)) {
            if (codeBean.isSelect) {
                count++;
            }
        }
        groupHolder.selectCount.setText("" + count);
        if (isExpanded) {
            groupHolder.image.setImageResource(R.mipmap.ic_open);
        } else {
            groupHolder.image.setImageResource(R.mipmap.ic_close);
        }
        groupHolder.title.setText(groups.get(groupPosition));
        Log.i("tag", "getGroupView: ");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            childHolder = new CodeChildHolder();
            LayoutInflater inflaterChild = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflaterChild.inflate(R.layout.expandable_item, null);
            childHolder.gridView = (GridView) convertView.findViewById(R.id.Gv);
            convertView.setTag(childHolder);
        } else {
            childHolder = (CodeChildHolder) convertView.getTag();
        }
        // The grid adapter is rebuilt on every bind over the group's list, so flags changed by
        // taps appear on the next bind.
        gridAdapter = new CodeGridAdapter(context, groupPosition, children.get(groupPosition), false);
        childHolder.gridView.setAdapter(gridAdapter);
        Log.i("tag", "getChildView: ");
        // The keyword from setFilterKey is passed on only when one is set; null skips setKeyword.
        if (filterKey != null) {
            gridAdapter.setKeyword(filterKey);
        }
        childHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // First tap: only an unselected item starts a range. Tapping an already selected
                // item outside selectMode changes no flag but still refreshes and notifies.
                if (!selectMode && !children.get(groupPosition).get(p).isSelect) {
                    children.get(groupPosition).get(p).isSelect = true;
                    selectedPosition = p;      //选择的位置
                    selectedGroup = groupPosition;  //组别
                    selectMode = true;
                } else if (selectMode) {
                    // A second tap in the same group flags every item between the two taps
                    // inclusive, e.g. a first tap on 2 and a second on 5 flags 2, 3, 4 and 5.
                    // Tapping the same item again flags nothing more and only ends the range.
                    if (selectedGroup == groupPosition) {
                        selectMode = false;
                        for (int i = 0; i <= children.get(groupPosition).size(); i++) {
                            if (selectedPosition > p) {
                                if (i >= p && i <= selectedPosition) {
                                    children.get(groupPosition).get(i).isSelect = true;
                                }
                            }
                            if (selectedPosition < p) {
                                if (i <= p && i >= selectedPosition) {
                                    children.get(groupPosition).get(i).isSelect = true;
                                }
                            }
                        }
                    } else {
                        // A second tap in another group starts a new range there, and the earlier
                        // anchor stays flagged.
                        children.get(groupPosition).get(p).isSelect = true;
                        selectedPosition = p;      //选择的位置
                        selectedGroup = groupPosition;  //组别
                        selectMode = true;
                    }
                }
                gridAdapter.notifyDataSetChanged();
                // Posts an empty Message, whose what is 0, to the handler 50 ms after each tap.
                handler.sendMessageDelayed(new Message(), 50);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class CodeGroupHolder {
        ImageView image;
        TextView title;
        TextView selectCount;
        TextView totalCount;
    }

    class CodeChildHolder {
        public GridView gridView;
    }

    /**
     * Stored for the next getChildView binds; this method does not call notifyDataSetChanged
     * itself.
     */
    public void setFilterKey(String key) {
        this.filterKey = key;
    }
}
