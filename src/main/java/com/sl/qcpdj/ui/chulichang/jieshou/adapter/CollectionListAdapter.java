/*
 * Fills a list with one row per collection record: the farm, contact, phone, time, death count
 * with its unit, animal kind, and a button that opens CodeActivity for that row's bill code.
 * getView inflates item_collection only when no recycled view is offered. It keeps a ViewHolder in
 * the view's tag and rewrites every field on each call, so a reused row carries no text from its
 * earlier position. The type given to the constructor picks the time label and hides the
 * rel_yijiao layout when it equals 6.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.adapter;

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
import com.sl.qcpdj.bean.CollectionMarkListBean;
import com.sl.qcpdj.ui.whh_chakan.CodeActivity;

import java.util.List;

import unnamed.EarmarkGrouper;

public class CollectionListAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes to the caller's list show up after the list is refreshed.
     * getCount, getItem and getView all read it, so it must not be null.
     */
    private List<CollectionMarkListBean.DataBean.RowsBean> rows;
    private Context context;
    /**
     * Reassigned on every getView call and valid only within that call. Other methods must not
     * rely on it.
     */
    ViewHolder holder;
    /**
     * Screen mode. 6 picks the receive-time label and hides rel; any other value picks the
     * collection-time label and shows rel.
     */
    private int type;
    public CollectionListAdapter(List<CollectionMarkListBean.DataBean.RowsBean> rows, Context context,int type){
        this.rows = rows;
        this.context = context;
        this.type = type;
    }
    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the record, when rows
        // change.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A null view means nothing can be reused. The inflated view gets a new holder stored in
        // its tag, while a recycled view hands back the holder it already has.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvItemCollName.setText("养殖场名称："+rows.get(position).getUsername());
        holder.tvItemCollPeople.setText("联系人："+rows.get(position).getLinkeman());
        holder.tvItemCollPhone.setText("联系电话："+rows.get(position).getPhone());
        // The same datetime field is shown under either label. Only the label text depends on
        // type.
        if(type==6){
            holder.tvItemCollTime.setText("接收时间："+rows.get(position).getDatetime());
        }else{
            holder.tvItemCollTime.setText("收集时间："+rows.get(position).getDatetime());
        }
        // When EarmarkGrouper.isInteger accepts the quantity, it is cast to int before printing,
        // so a value such as 3.0 would show as 3. Otherwise the value is concatenated as it is,
        // e.g. 2.5.
        if(EarmarkGrouper.isInteger(rows.get(position).getQty())){
            // The animal name picks the unit word. The first two names show only the count, and
            // every other branch appends the pig-equivalent from getOtherQTY. getAnimal must not
            // return null, because equals is called on it.
            if(rows.get(position).getAnimal().equals("育肥猪")|| rows.get(position).getAnimal().equals("能繁母猪")){
                holder.tvItemCollNum.setText("死亡数量："+(int)rows.get(position).getQty()+"头");
            }else if(rows.get(position).getAnimal().equals("牛")|| rows.get(position).getAnimal().equals("驴")
                    || rows.get(position).getAnimal().equals("羊")|| rows.get(position).getAnimal().equals("其他大型畜")){
                holder.tvItemCollNum.setText("死亡数量："+(int)rows.get(position).getQty()+"头(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }else if(rows.get(position).getAnimal().equals("马")){
                holder.tvItemCollNum.setText("死亡数量："+(int)rows.get(position).getQty()+"匹(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }else if(rows.get(position).getAnimal().equals("犬")|| rows.get(position).getAnimal().equals("兔")
                    || rows.get(position).getAnimal().equals("猫")|| rows.get(position).getAnimal().equals("貉")
                    || rows.get(position).getAnimal().equals("貂")|| rows.get(position).getAnimal().equals("其他中型畜")){
                holder.tvItemCollNum.setText("死亡数量："+(int)rows.get(position).getQty()+"只(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }else if(rows.get(position).getAnimal().equals("其它小型禽")|| rows.get(position).getAnimal().equals("鸡")){
                holder.tvItemCollNum.setText("死亡数量："+(int)rows.get(position).getQty()+"公斤(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }else{
                holder.tvItemCollNum.setText("死亡数量："+(int)rows.get(position).getQty()+"(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }
        }else{
            // Same branches as above, but the quantity is printed without the int cast.
            if(rows.get(position).getAnimal().equals("育肥猪")|| rows.get(position).getAnimal().equals("能繁母猪")){
                holder.tvItemCollNum.setText("死亡数量："+rows.get(position).getQty()+"头");
            }else if(rows.get(position).getAnimal().equals("牛")|| rows.get(position).getAnimal().equals("驴")
                    || rows.get(position).getAnimal().equals("羊")|| rows.get(position).getAnimal().equals("其他大型畜")){
                holder.tvItemCollNum.setText("死亡数量："+rows.get(position).getQty()+"头(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }else if(rows.get(position).getAnimal().equals("马")){
                holder.tvItemCollNum.setText("死亡数量："+rows.get(position).getQty()+"匹(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }else if(rows.get(position).getAnimal().equals("犬")|| rows.get(position).getAnimal().equals("兔")
                    || rows.get(position).getAnimal().equals("猫")|| rows.get(position).getAnimal().equals("貉")
                    || rows.get(position).getAnimal().equals("貂")|| rows.get(position).getAnimal().equals("其他中型畜")){
                holder.tvItemCollNum.setText("死亡数量："+rows.get(position).getQty()+"只(折合成猪"+rows.get(position).getOtherQTY()+"头)");
            }else if(rows.get(position).getAnimal().equals("其它小型禽")|| rows.get(position).getAnimal().equals("鸡")){
                holder.tvItemCollNum.setText("死亡数量："+rows.get(position).getQty()+"公斤(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }else{
                holder.tvItemCollNum.setText("死亡数量："+rows.get(position).getQty()+"(折合成猪"+ rows.get(position).getOtherQTY()+"头)");
            }
        }
        holder.tvItemCollType.setText("动物种类："+rows.get(position).getAnimal());
        // Visibility is set in both branches, so a recycled row never keeps the state it had at
        // another position.
        if(type==6){
            holder.rel.setVisibility(View.GONE);
        }else{
            holder.rel.setVisibility(View.VISIBLE);
        }
        // Each bind replaces the button's listener. The final position is captured, so the click
        // opens the bill of the row bound last. The intent carries type 3 and the row's bill code
        // as "id".
        holder.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CodeActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("id",rows.get(position).getBillcode());
                context.startActivity(intent);
            }
        });
        return view;
    }
    /**
     * Filled by ButterKnife.bind in the constructor. Each annotated field must match a view of
     * that type in item_collection, or binding throws.
     */
    static class ViewHolder{
        @BindView(R.id.tv_item_coll_name)
        TextView tvItemCollName;
        @BindView(R.id.tv_item_coll_people)
        TextView tvItemCollPeople;
        @BindView(R.id.tv_item_coll_phone)
        TextView tvItemCollPhone;
        @BindView(R.id.tv_item_coll_num)
        TextView tvItemCollNum;
        @BindView(R.id.tv_item_coll_type)
        TextView tvItemCollType;
        @BindView(R.id.tv_item_coll_time)
        TextView tvItemCollTime;
        @BindView(R.id.btn_item_coll_code)
        Button btnCode;
        @BindView(R.id.rel_yijiao)
        RelativeLayout rel;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
