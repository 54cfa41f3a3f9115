/*
 * Shows town names as a grid of tiles, where a tap leaves at most one town checked. The check
 * state lives on the TownItemBean objects, so callers read it back through getTowns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.TownItemBean;

import java.util.List;

public class TownGridAdapter2 extends BaseAdapter {
    private Context context;
    private List<TownItemBean> towns;

    public TownGridAdapter2(Context context, List<TownItemBean> towns) {
        this.context = context;
        this.towns = towns;
    }

    @Override
    public int getCount() {
        return towns.size();
    }

    @Override
    public Object getItem(int position) {
        return towns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TownHolder townHolder;
        if (convertView == null) {
            townHolder = new TownHolder();
            convertView = View.inflate(context, R.layout.item_town_grid, null);
            townHolder.nameText = (TextView) convertView.findViewById(R.id.tv_item_town_grid);
            convertView.setTag(townHolder);
        } else {
            townHolder = (TownHolder) convertView.getTag();
        }
        // isChecked is captured at bind time. notifyDataSetChanged rebinds every tile, so the
        // captured value is refreshed after each tap.
        final boolean isChecked = towns.get(position).isCheck();
        if (isChecked) {
            townHolder.nameText.setBackgroundResource(R.drawable.shape_grid_true);
        } else {
            townHolder.nameText.setBackgroundResource(R.drawable.shape_grid_falsee);
        }
        townHolder.nameText.setText(towns.get(position).getName());
        townHolder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every town, then sets the tapped one to the opposite of its bound state.
                // Tapping an unchecked town checks only it, and tapping the checked town leaves
                // none checked.
                for (int i = 0; i < towns.size(); i++) {
                    towns.get(i).setCheck(false);
                }
                towns.get(position).setCheck(!isChecked);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class TownHolder {
        TextView nameText;
    }

    /**
     * Returns the adapter's own list, not a copy, so check flags set by taps are visible to the
     * caller.
     */
    public List<TownItemBean> getTowns() {
        return towns;
    }

}
