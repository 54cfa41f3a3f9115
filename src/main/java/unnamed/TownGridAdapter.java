/*
 * Shows regions as a single-choice grid of short names. Tapping a cell clears every item's check
 * flag, toggles the tapped one from its bound state and redraws the grid. It then tells the
 * optional listener which region was chosen, or that none is. The check flags live in the DataBean
 * list, which getItems returns for reading the selection.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.ResultFactorys;

import java.util.List;

public class TownGridAdapter extends BaseAdapter {
    private Context context;
    private List<ResultFactorys.DataBean> items;

    //当gridView的某个条目被选中后通知监听者
    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }
    /**
     * May be null; taps then only update the flags.
     */
    public OnItemCheckedListener listener;




    public interface OnItemCheckedListener {
        void onItemChecked(int position,String id ,boolean isChecked);
    }



    public TownGridAdapter(Context context, List<ResultFactorys.DataBean> items) {
        this.context = context;
        this.items = items;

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

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view==null){
            holder=new ViewHolder();
            // 实例化布局
            view = View.inflate(context, R.layout.item_town_grid, null);

            holder.textView = view.findViewById(R.id.tv_item_town_grid);
            view.setTag(holder);

        }else {
            holder = (ViewHolder)view.getTag();
        }


        // Captured at bind time. notifyDataSetChanged after each tap rebinds the cell, so the
        // value stays current.
        final  boolean checked = items.get(i).isCheck();


        if (checked){
            holder.textView.setBackgroundResource(R.drawable.shape_grid_true);
        }else {
            holder.textView.setBackgroundResource(R.drawable.shape_grid_falsee);
        }


        holder.textView.setText(items.get(i).getShortName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //实现单选

                for (int j = 0; j <items.size() ; j++) {

                    // Clearing every flag first keeps at most one item checked.
                    items.get(j).setCheck(false);


                }
                // Example: if item 2 is checked and tapped again, none ends up checked and the
                // listener gets (2, "", false). Tapping item 3 instead checks it and reports (3,
                // its RegionID, true).
                items.get(i).setCheck(!checked);


                notifyDataSetChanged();
                if (listener != null) {
                    if (items.get(i).isCheck()){
                        listener.onItemChecked(i, items.get(i).getRegionID(),true);

                    }else {
                        listener.onItemChecked(i, "",false);

                    }

                }

            }
        });



        return view;
    }
   class ViewHolder {

        TextView textView;
    }
    /**
     * Returns the adapter's own list, so changes made through it affect the grid.
     */
    public List<ResultFactorys.DataBean> getItems() {
        return items;
    }


}
