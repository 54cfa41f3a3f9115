/*
 * Draws one group's codes as grid cells and colours each cell by its isSelect flag and by whether
 * its code matches the keyword. Delete-icon taps are reported to OnDeleteListener as
 * (groupPosition, position). The item list is held by reference, so flags changed elsewhere show
 * on the next getView.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.OneCodeBean;

import java.util.List;

public class CodeGridAdapter extends BaseAdapter {
    private Context context;
    private List<OneCodeBean> items;
    private int groupPosition;
    /**
     * Holder of the cell bound last; it is reassigned on every getView.
     */
    public ViewHolder holder = null;
    //设置adapter的对应关键字，条码内容与之相等的条目文字颜色变化
    private String keyword = null;
    public interface OnDeleteListener {
        void onDeleteClickListener(int groupPosition, int childPosition);
    }

    /**
     * Must be set before a delete icon is tapped, since onDeleteClick calls it directly.
     */
    OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * When false, the delete icon stays hidden even for selected codes.
     */
    private boolean showDelete;

    public CodeGridAdapter(Context context, int groupPosition, List<OneCodeBean> items,boolean showDelete) {
        this.context = context;
        this.groupPosition = groupPosition;
        this.items = items;
        this.showDelete = showDelete;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        public TextView textView;
        public FrameLayout frame;
        public ImageView deleteIcon;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.gridview_item, null);
            holder.textView = (TextView) view.findViewById(R.id.tv_gridview);
            holder.frame = view.findViewById(R.id.ll_view);
            holder.deleteIcon = (ImageView) view.findViewById(R.id.iv_gv_delete);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.textView.setText(items.get(i).CodeInfo);

        // Re-registered on each bind so the captured position matches the recycled cell's current
        // item.
        holder.deleteIcon.setOnClickListener(icon -> onDeleteClick(i, icon));


        // Unselected cells get a grey background, a hidden icon, and accent text for a keyword
        // match or black_3 otherwise. Selected cells get an accent background, a visible icon, and
        // red text for a match or white otherwise.
        if (items.get(i).isSelect == false) {
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.grey_200));
            holder.deleteIcon.setVisibility(View.GONE);

            if (keyword!=null) {
                // Compares against the keyword from index 12 onward, so a non-null keyword shorter
                // than 12 characters makes substring throw.
                if (items.get(i).CodeInfo.equals(keyword.substring(12))) {
                    holder.textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {

                    holder.textView.setTextColor(context.getResources().getColor(R.color.black_3));
                }
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.black_3));
            }

        } else {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.textView.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));



            if (keyword!=null) {
                if (items.get(i).CodeInfo.equals(keyword.substring(12))) {
                    holder.textView.setTextColor(Color.RED);
                } else {

                    holder.textView.setTextColor(Color.parseColor("#ffffff"));
                }
            }else {
                holder.textView.setTextColor(Color.parseColor("#ffffff"));
            }

        }
        // Applied last so it overrides the visibility set above.
        if (!showDelete) {
            holder.deleteIcon.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Reports the group fixed at construction along with the cell's position.
     */
    private void onDeleteClick(int i, View view) {
        listener.onDeleteClickListener(groupPosition, i);
    }


    /**
     * Takes effect on the next getView; cells already drawn keep their colours until they are
     * rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
