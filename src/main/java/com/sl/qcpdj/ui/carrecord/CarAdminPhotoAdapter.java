/*
 * Shows a list of photo paths in a RecyclerView, optionally followed by one extra add-photo footer
 * cell. The constructor fixes the list and the showFooter flag. getItemCount and getItemViewType
 * work out the footer position from those two values. onCreateViewHolder and onBindViewHolder hand
 * off to createPhotoViewHolder and bindPhoto, and PhotoViewHolder looks up only the views of its
 * own type. Delete and footer taps go to listeners the owner sets, while a photo tap opens
 * PhotosViewActivity with the whole list.
 */
package com.sl.qcpdj.ui.carrecord;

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

public class CarAdminPhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private DeleteClickListener deleteListener;
    private FooterClickListener footerListener;
    /**
     * Held by reference from the caller; positions 0 to size-1 are photos, and the footer, when
     * shown, sits at index size.
     */
    private List<String> photoPaths;
    /**
     * Also decides whether each photo shows its delete button, so it works as the edit-mode switch
     * as well.
     */
    private boolean showFooter;//是否显示底部的添加按钮

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because createPhotoViewHolder builds every holder as a PhotoViewHolder.
        bindPhoto((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    public void setFooterListener(FooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    public CarAdminPhotoAdapter(Context context, List<String> photoPaths, boolean showFooter) {
        this.context = context;
        this.photoPaths = photoPaths;
        this.showFooter = showFooter;
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a photo cell; any other type, which getItemViewType only produces as 1, is the
        // footer, inflated against the parent so it takes the parent's layout params.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_photo_admin, null);
            return new PhotoViewHolder(view, viewType);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_photo_admin_foot, parent, false);
            return new PhotoViewHolder(view, viewType);
        }
    }


    public void bindPhoto(PhotoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The type is recomputed from the position, so it matches the holder that was created for
        // that same position.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            if (showFooter) {
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
            }
            // Reports the bind-time position to the listener given through setDeleteListener,
            // which has to be set before the first tap.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteListener.deleteViewClickListener(holder.deleteButton,position);
                }
            });
            // Only paths containing "/storage" or starting with "http" are loaded; any other path
            // leaves the image view as it was.
            if (photoPaths.get(position).contains("/storage") || photoPaths.get(position).startsWith(("http"))) {
                Glide.with(context).load(photoPaths.get(position)).into(holder.imageView);
            }
            // Shows a 1-based number, so position 0 is labelled 1.
            holder.indexText.setText("" + (position + 1));
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, PhotosViewActivity.class);
                    // For the standard list classes toString gives "[a, b]", so cutting the first
                    // and last characters sends the paths joined by ", ", with the tapped index
                    // under "pos".
                    i.putExtra("pic", photoPaths.toString().substring(1, photoPaths.toString().length() - 1));
                    i.putExtra("pos", position);
                    context.startActivity(i);
                }
            });
        } else {
            holder.footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    footerListener.onFooterClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With the footer the count is one more than the photos, e.g. 3 paths give 4 items.
        if (showFooter) {
            return photoPaths.size() + 1;
        } else {
            return photoPaths.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer: with 3 paths and showFooter, position 3 is
        // type 1 and positions 0 to 2 are type 0; without the footer every position is 0.
        return (showFooter && position == getItemCount() - 1) ? 1 : 0;
    }

    public interface FooterClickListener {
        void onFooterClick();
    }
    public interface DeleteClickListener {
        void deleteViewClickListener(View view,int position);
    }

    /**
     * Fields of the other view type stay null, so bindPhoto may only touch the fields that belong
     * to the holder's type.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView deleteButton;
        private ImageView imageView;
        private TextView indexText;
        private ImageView footerView;

        PhotoViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == 0) {
                imageView = (ImageView) itemView.findViewById(R.id.img_item_photo_admin);
                indexText = (TextView) itemView.findViewById(R.id.tv_item_photo_admin);
                deleteButton = (ImageView) itemView.findViewById(R.id.delete_item_photo_admin);
            } else {
                // The footer layout's root view is itself the clickable ImageView.
                footerView = (ImageView) itemView;
            }
        }
    }
}
