/*
 * Shows one group's codes as grid cells, each with its code text and an optional delete icon. A
 * cell's colours depend on its bean's isSelect flag and on whether its code equals the earmark
 * from its thirteenth character on. A tap on a delete icon reports the group index given to the
 * constructor and the cell position to the registered listener.
 */
package com.sl.qcpdj.ui.distribute.distribute;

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

public class GridViewAdapter extends BaseAdapter {
    /**
     * Holder of the cell bound most recently, reassigned on every getView call.
     */
    public ViewHodler Vhodler = null;
    private Context mContext;
    private int groupPosition;
    private List<OneCodeBean> itemGridList;
    private String earmark = null;
    /**
     * When false, the delete icon stays hidden even on selected cells.
     */
    private boolean isShowDelete ;

    /**
     * groupPosition is the group index. It is reported back together with the cell index when a
     * delete icon is tapped.
     */
    public GridViewAdapter(Context mContext, int groupPosition, List<OneCodeBean> itemGridList, boolean isShowDelete) {
        this.mContext = mContext;
        this.groupPosition = groupPosition;
        this.itemGridList = itemGridList;
        this.isShowDelete = isShowDelete;
    }

    @Override
    public int getCount() {

        return itemGridList.size();
    }

    @Override
    public Object getItem(int position) {

        return itemGridList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Must be set before any delete icon is tapped, since it is called without a null check.
     */
    OnItemDeleteClickListener onItemDeleteClickListener;

    public interface OnItemDeleteClickListener {
        void onDeleteClickListener(int groupPosition, int position);
    }


    /**
     * 为Item删除事件注册监听器
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }



    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell's views are looked up once and kept in its tag, and recycled cells reuse that
        // holder.
        if (convertView == null) {
            Vhodler = new ViewHodler();
            LayoutInflater sacnnerInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = sacnnerInflater.inflate(R.layout.gridview_item, null);
            Vhodler.mtv_gridview = (TextView) convertView
                    .findViewById(R.id.tv_gridview);
            Vhodler.ll_view = (FrameLayout) convertView
                    .findViewById(R.id.ll_view);
            Vhodler.ivDelete = (ImageView) convertView
                    .findViewById(R.id.iv_gv_delete);
            convertView.setTag(Vhodler);
        } else {
            Vhodler = (ViewHodler) convertView.getTag();
        }

        Vhodler.mtv_gridview.setText(itemGridList.get(position).CodeInfo);
        // The click handler is replaced on each bind, so a recycled cell reports its current
        // position.
        Vhodler.ivDelete.setOnClickListener(v -> onItemDeleteClickListener.onDeleteClickListener(groupPosition, position));
        // An unselected cell gets a grey background and no delete icon. Its text is accent
        // coloured when the code matches the earmark, otherwise dark.
        if(!itemGridList.get(position).isSelect){
            Vhodler.mtv_gridview.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.grey_200));
            Vhodler.ivDelete.setVisibility(View.GONE);
            // substring(12) drops the earmark's first twelve characters, so a 15-character earmark
            // is compared by its last 3. An earmark shorter than twelve characters throws
            // StringIndexOutOfBoundsException.
            if(earmark!=null&&itemGridList.get(position).CodeInfo.equals(earmark.substring(12))){
                Vhodler.mtv_gridview.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }else{
                Vhodler.mtv_gridview.setTextColor(mContext.getResources().getColor(R.color.black_3));
            }
        }else {
            // A selected cell gets an accent background and a delete icon. Its text is red when
            // the code matches the earmark, otherwise white.
            Vhodler.ivDelete.setVisibility(View.VISIBLE);
            Vhodler.mtv_gridview.setBackgroundColor(mContext.getResources()
                    .getColor(R.color.colorAccent));
            if(earmark!=null&&itemGridList.get(position).CodeInfo.equals(earmark.substring(12))){
                Vhodler.mtv_gridview.setTextColor(Color.RED);
            }else{
                Vhodler.mtv_gridview.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        // This check comes last, so it overrides the icon visibility set above.
        if (!isShowDelete){
            Vhodler.ivDelete.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Takes effect the next time cells are redrawn.
     */
    public void setFlagEarmark(String flagEarmark) {
        this.earmark = flagEarmark;
    }

    public class ViewHodler {
        // 展示编号
        public TextView mtv_gridview;
        // 删除
        public ImageView ivDelete;

        public FrameLayout ll_view;

    }

}
