/*
 * Fills a ListView with pending transfer records, one inflated item_collection row per entry of
 * the supplied list. getView reuses a recycled row through the holder stored in its tag, or
 * inflates a new one and binds it with ButterKnife. It then writes the farm name, contact, phone,
 * time, death count and animal kind. listType, fixed at construction, switches the time label and
 * hides the code-button area when it is 6. Pressing a row's code button opens CodeActivity with
 * type 3 and that record's bill code.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.result.DaiYiJiaoBean;
import com.sl.qcpdj.ui.whh_chakan.CodeActivity;

import java.util.List;

import unnamed.EarmarkGrouper;

/**
 * The list is shared, not copied, so changes the caller makes to it show after the ListView next
 * asks for views.
 */
public class DaiYiJiaoAdapter extends BaseAdapter {
    private List<DaiYiJiaoBean.DataBean.RowsBean> rows;
    private Context context;
    /**
     * Only the value 6 is tested: it labels the time as receive time and hides rel; every other
     * value labels it as collection time and shows rel.
     */
    private int listType;

    public DaiYiJiaoAdapter(List<DaiYiJiaoBean.DataBean.RowsBean> rows, Context context, int listType) {
        this.rows = rows;
        this.context = context;
        this.listType=listType;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One adapter-wide field that holds whichever row getView last prepared; it carries no state
     * between calls.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is saved as the tag; otherwise the saved holder is read back, which skips the id
        // lookups.
        if (convertView == null) {
            // The row is inflated with no parent, so the root layout's size attributes are not
            // applied against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each label is a fixed Chinese prefix joined to the record's value; concatenating a null
        // value prints the text null.
        viewHolder.tvItemCollName.setText("养殖场名称：" + rows.get(position).getUsername());
        viewHolder.tvItemCollPeople.setText("联系人：" + rows.get(position).getLinkeman());
        viewHolder.tvItemCollPhone.setText("联系电话：" + rows.get(position).getPhone());
        if (listType==6) {
            viewHolder.tvItemCollTime.setText("接收时间：" + rows.get(position).getDatetime());
        }else {
            viewHolder.tvItemCollTime.setText("收集时间：" + rows.get(position).getDatetime());
        }


        // Both branches choose the unit by animal kind in the same way; this branch casts the
        // quantity to int before printing, dropping any fractional part.
        if (EarmarkGrouper.isInteger(rows.get(position).getQty())) {
            // Pig kinds show only the head count. Every other kind also appends getOtherQTY as its
            // pig equivalent, with unit 头 for large animals, 匹 for horses, 只 for medium animals,
            // 公斤 for poultry, and no unit for anything unlisted.
            if (rows.get(position).getAnimal().equals("育肥猪") ||rows.get(position).getAnimal().equals("能繁母猪")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" + (int) rows.get(position).getQty() + "头");
            } else if (rows.get(position).getAnimal().equals("牛")||rows.get(position).getAnimal().equals("驴")||rows.get(position).getAnimal() .equals("羊")
                    ||rows.get(position).getAnimal().equals("其他大型畜")) {
                        viewHolder.tvItemCollNum.setText("死亡数量：" + (int) rows.get(position).getQty() + "头(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }else if (rows.get(position).getAnimal().equals("马")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" + (int) rows.get(position).getQty() + "匹(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }else  if (rows.get(position).getAnimal().equals("犬")||rows.get(position).getAnimal().equals("兔")||rows.get(position).getAnimal().equals("猫")
                    ||rows.get(position).getAnimal().equals("貉")||rows.get(position).getAnimal() .equals("貂")
                    ||rows.get(position).getAnimal().equals("其他中型畜")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" + (int) rows.get(position).getQty() + "只(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }   else if (rows.get(position).getAnimal().equals("其它小型禽")||rows.get(position).getAnimal().equals("鸡")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" + (int) rows.get(position).getQty() + "公斤(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            } else {
                viewHolder.tvItemCollNum.setText("死亡数量：" + (int) rows.get(position).getQty() + "(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }
        } else {
            // Same unit choice as above, but the quantity is concatenated as returned, without the
            // int cast.
            if (rows.get(position).getAnimal().equals("育肥猪") ||rows.get(position).getAnimal().equals("能繁母猪")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" + rows.get(position).getQty() + "头");
            } else if (rows.get(position).getAnimal().equals("牛")||rows.get(position).getAnimal().equals("驴")||rows.get(position).getAnimal() .equals("羊")
                    ||rows.get(position).getAnimal().equals("其他大型畜")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" + rows.get(position).getQty() + "头(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }else if (rows.get(position).getAnimal().equals("马")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" + rows.get(position).getQty()+ "匹(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }else  if (rows.get(position).getAnimal().equals("犬")||rows.get(position).getAnimal().equals("兔")||rows.get(position).getAnimal().equals("猫")
                    ||rows.get(position).getAnimal().equals("貉")||rows.get(position).getAnimal() .equals("貂")||rows.get(position).getAnimal().equals("其他中型畜")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" +rows.get(position).getQty() + "只(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }  else if (rows.get(position).getAnimal().equals("其它小型禽") ||rows.get(position).getAnimal().equals("鸡")) {
                viewHolder.tvItemCollNum.setText("死亡数量：" +rows.get(position).getQty() + "公斤(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            } else {
                viewHolder.tvItemCollNum.setText("死亡数量：" + rows.get(position).getQty() + "(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }
        }
        viewHolder.tvItemCollType.setText("动物种类：" + rows.get(position).getAnimal());

        // Visibility is set in both cases because recycled rows keep whatever state the previous
        // record left.
        if (listType==6) {
            viewHolder.rel.setVisibility(View.GONE);
        }else {
            viewHolder.rel.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, replacing the recycled row's old one, so the
        // captured position always matches the record now shown.
        viewHolder.btnCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, CodeActivity.class);
                // The extras are type 3 and the record's bill code under the id key.
                it.putExtra("type", 3);
                it.putExtra("id", rows.get(position).getBillcode());
                context.startActivity(it);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_coll_name)
        TextView tvItemCollName;//标题
        @BindView(R.id.tv_item_coll_people)
        TextView tvItemCollPeople;//联系人
        @BindView(R.id.tv_item_coll_phone)
        TextView tvItemCollPhone;//联系电话
        @BindView(R.id.tv_item_coll_num)
        TextView tvItemCollNum;//数量
        @BindView(R.id.tv_item_coll_type)
        TextView tvItemCollType;//种类
        @BindView(R.id.tv_item_coll_time)
        TextView tvItemCollTime;//收集时间
        @BindView(R.id.btn_item_coll_code)
        Button btnCode;//二维码
        @BindView(R.id.rel_yijiao)
        RelativeLayout rel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
