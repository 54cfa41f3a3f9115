/*
 * Shows a grid of images from a list of strings, loading each into a recycled row with Glide. Taps
 * and long presses are reported to an optional ItemListener. getView reuses row holders stored as
 * view tags and trims each string before loading it. It attaches the click handlers only while a
 * listener is set, so setItemListener must be called before rows are drawn for those rows to get
 * handlers.
 */
package com.sl.qcpdj.ui.whh_shenbao.adapter;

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

public class GridAdapter extends BaseAdapter {
    private List<String> images = new ArrayList<>();
    private Context context;
    private int itemSize;
    private GridAdapter.ItemListener listener;
    GridAdapter.ViewHolder viewHolder;

    /**
     * The given list replaces the empty default and is kept by reference. itemSize is a third of
     * the screen width after subtracting 4dp, using integer division. For example, on a 1080px
     * screen where 4dp converts to 12px, (1080 - 12) / 3 = 356.
     */
    public GridAdapter(List<String> allPhotos, Context context) {
        images = allPhotos;
        this.context = context;
        /**
         * 获取gridview的每个item的宽高
         */
        itemSize = (NumberUtil.getScreenSize(context.getApplicationContext()).x - NumberUtil.dpToPx(
                context.getApplicationContext(), 4.0F)) / 3;
    }

    public void setItemListener(GridAdapter.ItemListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        // Needs images to be non-null, because the constructor overwrites the empty default with
        // its argument.
        return images.size();
    }

    public Object getItem(int position) {
        return getItemPath(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public String getItemPath(int position) {
        return images.get(position);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_image, null);
            viewHolder = new GridAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridAdapter.ViewHolder) convertView.getTag();
        }
        // Entries must be non-null, since trim is called on each one before it reaches Glide.
        final String imgPath = getItemPath(position).trim();
        // The same mipmap image shows while the load runs and stays in place if the load fails.
        Glide.with(context).load(imgPath).placeholder(R.mipmap.image).error(R.mipmap.image).into(viewHolder.imageView);
        viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (listener != null) {
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
            viewHolder.imageView
                    .setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            listener.onItemLongClick(v,
                                    position);
                            // Returning true consumes the long press, so no ordinary click is
                            // delivered after it.
                            return true;
                        }
                    });
        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static interface ItemListener {
        /**
         * 点击事件的时候的回调
         */
        void onItemClick(View view, int position);

        /**
         * 长按事件的时候的回调
         */
        void onItemLongClick(View view, int position);
    }
}
