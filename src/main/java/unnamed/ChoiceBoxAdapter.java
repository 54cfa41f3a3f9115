/*
 * Lists ChoiceBoxBean rows, each with a checkbox, a code and a number shown with "枚" appended.
 * Tapping a checkbox flips the bean's checked flag, then checks whether every row is now checked
 * and reports to the hosting Context. That Context must implement SelectionListener, because the
 * click handler casts it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.ChoiceBoxBean;

import java.util.List;

public class ChoiceBoxAdapter extends BaseAdapter {
    private Context context;
    private List<ChoiceBoxBean> items;
    public ChoiceBoxAdapter(Context context, List<ChoiceBoxBean> items) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // New rows inflate the layout and cache their three views in the tag; recycled rows read
        // the views back from the tag.
        if(view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_choice_box, viewGroup, false);
            viewHolder.checkBox = view.findViewById(R.id.cb_item_choice_box);
            viewHolder.codeText = view.findViewById(R.id.tv_code_choice_box);
            viewHolder.numberText = view.findViewById(R.id.tv_number_choice_box);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // All three views are rebound from the bean on every call, since a recycled row still
        // shows its previous item.
        viewHolder.checkBox.setChecked(items.get(i).isChecked());
        viewHolder.numberText.setText(items.get(i).getNumber()+"枚");
        viewHolder.codeText.setText(items.get(i).getCode());
        // The listener is replaced on each bind so that the captured position i matches the item
        // now shown.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while AppUtils.isFastClick() returns true.
                if (!AppUtils.isFastClick()) {
                    Log.i("TAG", "onClick: ");
                    listener = (SelectionListener) context;
                    items.get(i).setChecked(!items.get(i).isChecked());
                    // Stops at the first unchecked item. Example: flags true, false, true give
                    // false after k=1, while all true give true.
                    for(int k=0;k<items.size();k++){
                        if(!items.get(k).isChecked()){
                            allChecked =false;
                            break;
                        }else {
                            allChecked =true;
                        }
                    }
                    // Only the all-checked case is reported, and always with true; losing the
                    // all-checked state produces no onAllCheckedChanged call.
                    if(allChecked){
                        listener.onAllCheckedChanged(allChecked);
                    }
                    listener.onSelectionChanged();
                }
            }
        });
        return view;
    }

    private SelectionListener listener;

    public interface SelectionListener{
        void onAllCheckedChanged(boolean allChecked);
        void onSelectionChanged();
    }
    class ViewHolder {
        private CheckBox checkBox;
        private TextView codeText;
        private TextView numberText;
    }

    /**
     * Holds the result of the most recent click's scan and is read only inside the click handler.
     */
    private boolean allChecked = false;
}
