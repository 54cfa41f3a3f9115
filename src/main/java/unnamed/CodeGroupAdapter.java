/*
 * Shows codes grouped under titles in an expandable list, with each group having a single child
 * row that holds a grid of its OneCodeBean items drawn by CodeGridAdapter. It changes no selection
 * flags itself. It shows each group's selected count, passes showDelete to every grid, and
 * forwards long presses and delete taps to the listeners together with the grid adapter that
 * raised them. Both listeners must be set before the user can long-press or delete, since their
 * handlers call them without a null check.
 */
package unnamed;

import android.content.Context;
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

public class CodeGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups;
    private List<List<OneCodeBean>> children;
    /**
     * Hold the last header and child holders built; both are reassigned on each bind.
     */
    public GroupHolder groupHolder = null;
    public ChildHolder childHolder = null;
    public boolean selectionMode =false;


    /**
     * Receives the grid adapter, group and position of a long-pressed code.
     */
    public interface OnItemLongClickListener {
        void OnItemLongClickListener(CodeGridAdapter curAdapter, int groupPosition, int childPosition);
    }

    class GroupHolder {
        ImageView icon;
        TextView title,extraText,selectedText,countText;

        private GroupHolder() {}
    }

    class ChildHolder {
        public NoScrollGridView gridView;

        private ChildHolder() {}
    }


    /**
     * showDelete is fixed here and given to every grid adapter this class creates.
     */
    public CodeGroupAdapter(Context context, List<String> groups, List<List<OneCodeBean>> children, boolean showDelete) {
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.showDelete = showDelete;
    }

    private boolean showDelete;

    private OnItemLongClickListener longClickListener;

    public void setLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group: the whole grid row.
        return 1;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Headers are inflated fresh on every call, ignoring convertView, and the holder is still
        // stored as the tag.
        groupHolder = new GroupHolder();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.expandablelist_group, null);
        groupHolder.icon = (ImageView) convertView.findViewById(R.id.iv_group);
        groupHolder.title = (TextView) convertView.findViewById(R.id.tv_group);
        groupHolder.extraText = (TextView) convertView.findViewById(R.id.tv_group_select_xie);
        groupHolder.selectedText = (TextView) convertView.findViewById(R.id.group_select);
        groupHolder.countText = (TextView) convertView.findViewById(R.id.group_num);

        // Only the title, the selected count and the expand icon stay visible; the total is still
        // written into the hidden count view.
        groupHolder.extraText.setVisibility(View.GONE);
        groupHolder.countText.setVisibility(View.GONE);
        convertView.setTag(groupHolder);
        groupHolder.countText.setText(children.get(groupPosition).size() + "");
        // Counts codes with isSelect set and is recounted whenever the header is drawn. Example:
        // flags true, false, true show 2.
        int selectedCount = 0;
        for (OneCodeBean item :
                children.get(groupPosition)) {
            if (item.isSelect)
                selectedCount++;

        }
        groupHolder.selectedText.setText(selectedCount + "");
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

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }


    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Recycled child rows reuse their holder through the tag.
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
        // A new grid adapter is made on each bind over the same list, so the grid reflects the
        // current flags.
        final CodeGridAdapter gridAdapter = new CodeGridAdapter(context, groupPosition, children.get(groupPosition),showDelete);
        childHolder.gridView.setAdapter(gridAdapter);
        //当有关键字的时候给adapter设置关键字
        if (keyword!=null){
            gridAdapter.setKeyword(keyword);
        }
        //子控件的长按事件
        childHolder.gridView.setOnItemLongClickListener((adapterView, view, position, l) -> onItemLongClick(groupPosition, adapterView, view, position, l));
        // A delete tap in the grid is forwarded together with the grid adapter it came from.
        gridAdapter.setListener((groupPos, childPos) -> notifyDelete(gridAdapter, groupPos, childPos));

        return convertView;
    }


    /**
     * The cast holds because the grid's adapter is the CodeGridAdapter set in getChildView.
     * Returning false leaves the long press unconsumed by this handler.
     */
    private boolean onItemLongClick(int groupPosition, AdapterView<?> adapterView, View view, int childPosition, long l) {
        longClickListener.OnItemLongClickListener((CodeGridAdapter) adapterView.getAdapter(), groupPosition, childPosition);

        return false;
    }

    /**
     * Requires setDeleteListener to have been called.
     */
    private void notifyDelete(CodeGridAdapter curAdapter, int groupPos, int childPos) {
        deleteListener.onDeleteClickListener(curAdapter, groupPos, childPos);
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Read when a grid is bound; a null value leaves the grid without a keyword.
     */
    private String keyword = null;

}
