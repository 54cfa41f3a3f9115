/*
 * Shows image paths as square cells in a three-column grid view, loading each with Glide. Taps and
 * long presses are forwarded to an OnItemClickListener. The cell size is computed once from the
 * screen width in the constructor and applied when a cell view is first inflated; recycled views
 * keep it.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.NumberUtil;
import com.bumptech.glide.Glide;

public class GridAdapter2 extends BaseAdapter {
    private Context context;

    /**
     * This empty list is replaced by the constructor's argument, which is held by reference.
     */
    private List<String> photos = new ArrayList<>();
    private int itemSize;
    private OnItemClickListener itemClickListener;
    public GridAdapter2(List<String> photos, Context context) {
        this.photos = photos;
        this.context = context;
        int screenWidth = NumberUtil.getScreenSize(context.getApplicationContext()).x;
        int density = NumberUtil.dpToPx(context.getApplicationContext(),4);
        // Three cells per row after subtracting NumberUtil.dpToPx(4) from the width. For example,
        // (1080 - 12) / 3 = 356.
        this.itemSize = (screenWidth-density)/3;
    }


    @Override
    public int getCount() {
        return photos.size();
    }

    public String getPath(int position){
        return photos.get(position);
    }
    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared across calls, and valid only for the cell being bound.
     */
    ViewHolder holder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The size is set only on first inflation. LinearLayout params are used, so the
            // image's parent in item_image must be a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize,
                    itemSize);
            holder.imageView.setLayoutParams(params);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null or empty paths skip both image loading and listener setup.
        if(photos.get(position)!=null&&!photos.get(position).equals("")){
            Glide.with(context)
                    .load(photos.get(position))
                    .into(holder.imageView);
            // Listeners are attached only if one was set before this cell was bound; setting one
            // later takes effect on the next bind.
            if(itemClickListener!=null){
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v,position);
                    }
                });
                holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemClickListener.onItemLongClick(v,position);
                        // Consumes the long press, so no tap follows it.
                        return true;
                    }
                });
            }
        }

        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener =  itemClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
