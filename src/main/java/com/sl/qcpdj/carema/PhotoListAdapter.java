/*
 * Adapts a list of photo paths into grid cells, each showing a Glide-loaded thumbnail and its
 * 1-based number, with the delete icon hidden. photoPaths is the list object the caller passes in,
 * not a copy. Tapping a thumbnail starts PhotosViewActivity with the whole list joined into one
 * comma-separated string under "pic" and the tapped index under "pos".
 */
package com.sl.qcpdj.carema;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class PhotoListAdapter extends RecyclerView.Adapter {
    List<String> photoPaths;
    Context context;

    public PhotoListAdapter(List<String> photoPaths, Context context) {
        this.photoPaths = photoPaths;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder instances.
        bindHolder((MyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewHolder) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_admin, parent,  false));
    }

    public void bindHolder(MyViewHolder holder, final int position) {
        // Set on every bind because holders are recycled, and this grid offers no delete action.
        holder.deleteItemPhotoAdmin.setVisibility(View.GONE);
        Glide.with(context).load(photoPaths.get(position)).into(holder.imgItemPhotoAdmin);
        // The "" + turns the number into text; passing the int to setText would treat it as a
        // resource id. Position 0 shows "1".
        holder.tvItemPhotoAdmin.setText("" + (position + 1));
        holder.imgItemPhotoAdmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PhotosViewActivity.class);
                // For ["a.jpg", "b.jpg"], toString gives "[a.jpg, b.jpg]" and the substring drops
                // the brackets, giving "a.jpg, b.jpg". The viewer splits on commas and trims each
                // piece, so paths must not contain commas.
                intent.putExtra("pic", photoPaths.toString().substring(1, photoPaths.toString().length() - 1));
                intent.putExtra("pos", position);
                context.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (photoPaths != null && !photoPaths.isEmpty()){
            return photoPaths.size();
        }
        return 0;
    }



    /**
     * Holds the three views of one grid cell, bound by ButterKnife in the constructor.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_photo_admin)
        ImageView       imgItemPhotoAdmin;
        @BindView(R.id.delete_item_photo_admin)
        ImageView       deleteItemPhotoAdmin;
        @BindView(R.id.tv_item_photo_admin)
        TextView        tvItemPhotoAdmin;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
