/*
 * Supplies a grid of image paths to an AdapterView, one row per path. Each row shows the image,
 * loaded by Glide from the trimmed path, and a delete icon. Clicks, long clicks and delete taps
 * are passed with the row position to an OnImageActionListener. The list is kept by reference.
 * setImages, setListener and hideDelete only change fields, so rows already on screen change only
 * when they are bound again.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NumberUtil;
import com.bumptech.glide.Glide;

public class MyGridAdapter extends BaseAdapter {
    private List<String> images = new ArrayList<>();//图片集合
    private boolean deleteHidden = false;//删除按钮是否隐藏
    private int imageWidth;//imageView的宽度
    private OnImageActionListener listener;
    private Context context;

    public MyGridAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
        // The screen width minus 4dp is split into three columns. For example, a 1080px screen at
        // 3x density gives (1080 - 12) / 3 = 356px.
        int screenWidth = NumberUtil.getScreenSize(context.getApplicationContext()).x - NumberUtil.dpToPx(context.getApplicationContext(), 4.0F);
        imageWidth = screenWidth / 3;//每行最多显示三个图片
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so no path is read until images exist.
        if (images == null || images.isEmpty()) {
            return 0;
        } else {
            return images.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id follows the slot, not the image.
        return position;
    }

    public String getPath(int position) {
        // Throws if the position is outside the list; getItem and getView both read paths through
        // here.
        return images.get(position);
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a row and stores its holder as the tag only when no recycled view is passed; a
        // recycled row reuses its tagged holder and skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_my, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // trim strips surrounding whitespace from the path before Glide loads it.
        Glide.with(context)
                .load(getPath(position).trim())
                .into(holder.imageView);

        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Once hideDelete has been called, the delete icon is set GONE on each row bound
        // afterwards.
        if (deleteHidden) {
            holder.delete.setVisibility(View.GONE);
        }
        // Handlers are attached only when a listener is set, and each one captures the position at
        // bind time.
        if (listener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });

            holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onItemLongClick(view, position);
                    // Returning true consumes the long click, so no plain click is fired after it.
                    return true;
                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeleteClick(view, position);
                }
            });
        }
        return convertView;
    }

    /**
     * Sets a flag only; getView reads it on later binds.
     */
    public void hideDelete() {
        deleteHidden = true;
    }

    /**
     * Reassigned on every getView call, so it holds the holder of the row bound most recently.
     */
    ViewHolder holder;

    /**
     * Holds the row's image and delete icon, filled by ButterKnife from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.delete)
        ImageView delete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 图片操作监听事件
     */
    public interface OnImageActionListener {

        /**
         * Receives the tapped image view and the position captured when the row was bound.
         */
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
