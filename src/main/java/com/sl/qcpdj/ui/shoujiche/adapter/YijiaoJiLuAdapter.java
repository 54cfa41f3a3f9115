/*
 * Shows each date's handover records as one list row. The row shows the date, the record count and
 * two quantity totals. getView splits the records by animal name into two sums. Pig-type records
 * add to one total and all others add to the second. Rows are recycled through a ViewHolder kept
 * in the view's tag, so each view's four TextViews are looked up only once.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.result.DateYijiaoBean;

import java.text.DecimalFormat;
import java.util.List;

public class YijiaoJiLuAdapter extends BaseAdapter{
    List<DateYijiaoBean> dates;
    Context context;
    /**
     * Holds the holder of the row most recently built or recycled; getView sets it before each
     * use.
     */
    ViewHolder holder;
    public YijiaoJiLuAdapter(List<DateYijiaoBean> dates, Context context) {
        this.dates = dates;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (dates == null||dates.isEmpty()){
            return 0;
        }
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the list supplies the layout params when it adds the
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yijiao, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.tvItemYijiaoDate.setText(dates.get(position).getDateTime());
        // The count is the number of records for that date, such as "3个" for three records.
        holder.tvItemYijiaoNum.setText(dates.get(position).getList().size() + "个");
        double restotal = 0;
        double animal2Total=0;
        for (int i = 0; i < dates.get(position).getList().size(); i++) {
            // Records named 育肥猪 or 能繁母猪 add their pig quantity to restotal; any other name adds
            // its other quantity. Example: quantities 10 and 5 for those two names plus one other
            // record of 2.5 give restotal 15 and animal2Total 2.5.
            if (dates.get(position).getList().get(i).getAnimal().equals("育肥猪")||dates.get(position).getList().get(i).getAnimal().equals("能繁母猪")){
                restotal +=dates.get(position).getList().get(i).getPigQTY();
            }else{
                animal2Total +=dates.get(position).getList().get(i).getOtherQTY();
            }
        }
        if (restotal == 0){
            holder.tvItemYijiaoNumTotal.setText("0头");
        }else{
            // The pig total is cast to int, so any fraction is dropped: 15.0 shows as "15头".
            holder.tvItemYijiaoNumTotal.setText((int)restotal + "头");
        }
        if (animal2Total==0){
            holder.tvItemYijiaoNumTotal2.setText("0头");
        }else{
            // The pattern gives at least one integer digit and exactly two decimals: 2.5 shows as
            // "2.50" and 0.456 as "0.46". A zero total skips this and shows plain "0头".
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            holder.tvItemYijiaoNumTotal2.setText(decimalFormat.format(animal2Total) + "头");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_yijiao_date)
        TextView tvItemYijiaoDate;
        @BindView(R.id.tv_item_yijiao_num)
        TextView tvItemYijiaoNum;
        @BindView(R.id.tv_item_yijiao_num_total)
        TextView tvItemYijiaoNumTotal;
        @BindView(R.id.tv_item_yijiao_num_total2)
        TextView tvItemYijiaoNumTotal2;

        /**
         * Binding fills the four annotated fields from the row view; the row layout must contain
         * all four ids.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
