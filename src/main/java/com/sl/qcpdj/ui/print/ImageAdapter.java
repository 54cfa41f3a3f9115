/*
 * Shows a list of photo paths as cells, with an optional footer cell after the last photo when
 * addFooter is set. getItemCount and getItemViewType decide whether a position is a photo (type 0)
 * or the footer (type 1). onCreateViewHolder inflates the matching layout, and PhotoViewHolder
 * looks up only that layout's views. onBindViewHolder loads the image with Glide and wires the
 * taps. Photo taps open PhotosViewActivity, delete taps go to OnItemDeleteListener and footer taps
 * go to OnFootClickListener, so both listeners must be set before users can tap those views.
 */
package com.sl.qcpdj.ui.print;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.carema.PhotosViewActivity;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 显示照片
 */

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.PhotoViewHolder> {
    /**
     * The adapter keeps the caller's list reference, not a copy, so the caller's later edits
     * appear once the adapter is notified.
     */
    private List<String> photoPaths;
    private OnFootClickListener footClickListener;
    private Context context;
    /**
     * When true, a footer cell follows the photos and every photo's delete icon is visible; when
     * false, neither appears.
     */
    private boolean addFooter;

    public void setFootClickListener(OnFootClickListener footClickListener) {
        this.footClickListener = footClickListener;
    }

    public interface OnFootClickListener {
        void onFootClick();
    }

    private OnItemDeleteListener deleteListener;

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives the tapped icon and the position bound to that cell; the adapter itself removes
     * nothing.
     */
    public interface OnItemDeleteListener {
        void deleteViewClickListener(View v, int position);
    }

    public ImageAdapter(Context context, List<String> list, boolean addFooter) {
        this.context = context;
        this.photoPaths = list;
        this.addFooter = addFooter;
    }

    /**
     * Only the last position can be the footer, and only with addFooter: for 3 photos the count is
     * 4, position 3 is type 1 and positions 0 to 2 are type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个 返回一个Foot
        if (addFooter && position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // 显示 Foot 时多出一项
        if (addFooter) {
            return photoPaths.size() + 1;
        }
        return photoPaths.size();
    }

    /**
     * For type 0 only the three photo views are set and footerImage stays null; for the footer
     * only footerImage is set, so code must check the view type before touching either group.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView indexText;
        private ImageView deleteButton;
        private ImageView footerImage;

        PhotoViewHolder(View view, int viewType) {
            super(view);
            //根据加载不同的Item layout, 然后初始化它对应的View
            if(viewType==0){
                image = view.findViewById(R.id.img_item_photo_admin);
                indexText  = view.findViewById(R.id.tv_item_photo_admin);
                deleteButton = view.findViewById(R.id.delete_item_photo_admin);
            }else{
                // The footer layout's root view is itself the ImageView, so it is cast instead of
                // looked up.
                footerImage = (ImageView) view;
            }
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        PhotoViewHolder photoViewHolder;
        //加载不同的Item layout
        if(viewType==0){
            View mItemView = LayoutInflater.from(context).inflate(R.layout.item_photo_admin, null);
            photoViewHolder = new PhotoViewHolder(mItemView,viewType);
        }else{
            View mItemViewFoot = LayoutInflater.from(context).inflate(R.layout.item_photo_admin_foot,parent,false);
            photoViewHolder = new PhotoViewHolder(mItemViewFoot,viewType);
        }
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        // Footer positions skip all photo binding because their holder has no photo views.
        if(getItemViewType(position)==0){
            if(addFooter){
                holder.deleteButton.setVisibility(View.VISIBLE);
            }else {
                holder.deleteButton.setVisibility(View.GONE);
            }
            //删除事件
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteListener.deleteViewClickListener(holder.deleteButton,position);
                }
            });
            //拍照的照片直接位本地存储地址
            if ((photoPaths.get(position)).contains("/storage")) {
                Glide.with(context)
                        .load(photoPaths.get(position))
                        .skipMemoryCache(true)
                        .into(holder.image);
            } else {
                //接口返回的图片地址去掉首尾空格
                Glide.with(context)
                        .load(photoPaths.get(position).trim())
                        .skipMemoryCache(true)
                        .into(holder.image);
            }
            // Numbering is one-based: position 0 shows "1".
            holder.indexText.setText(position + 1 + "");
            //点击事件
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PhotosViewActivity.class);
                    // Strips the brackets from the list's toString, so for a standard list ["a",
                    // "b"] the viewer receives "a, b" (comma plus space between paths), with the
                    // tapped index under "pos".
                    intent.putExtra("pic", photoPaths.toString().substring(1, photoPaths.toString().length() - 1));
                    intent.putExtra("pos", position);
                    context.startActivity(intent);
                }
            });
        }else{
            holder.footerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footClickListener.onFootClick();
                }
            });
        }
    }
}
