/*
 * Shows a bill's photo paths as numbered thumbnails, each with a delete button. When isCheck is
 * set, it adds one footer cell at the end that reports taps through FootClickListener. Deleting a
 * photo removes its database record if one exists, or else saves one. It then posts a
 * PhotoChangedEvent, drops the path from the shared list and redraws. Tapping a thumbnail opens
 * PhotoPreviewActivity for a result, passing the whole list and the constructor's fields. Photo
 * rows have view type 0 and the footer has type 1; both kinds use PhotoViewHolder.
 */
package com.sl.qcpdj.ui.whh_chakan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sl.qcpdj.R;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.ui.whh_chakan.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.PhotoChangedEvent;
import org.greenrobot.eventbus.EventBus;

public class AdminPhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference: deletions here remove entries from the caller's list, and the preview
     * intent casts it to ArrayList, so it must be one.
     */
    private List<String> photoList;
    private String billCode;
    private boolean isIns;
    private boolean isCheck;
    private String location;
    private String ownerName;
    private String address;
    private String insurType;

    public void setFootListener(FootClickListener footListener) {
        this.footListener = footListener;
    }

    /**
     * Must be set before the footer can be tapped in check mode, because the footer handler calls
     * it without checking for null.
     */
    private FootClickListener footListener;

    public interface FootClickListener {
        void onFootClick();
    }

    public AdminPhotoAdapter(Context context, List<String> photoList, boolean isIns, boolean isCheck, String location, String ownerName, String address, String insurType, String billCode) {
        this.context = context;
        this.photoList = photoList;
        this.isIns = isIns;
        this.isCheck = isCheck;
        this.location = location;
        this.ownerName = ownerName;
        this.address = address;
        this.insurType = insurType;
        this.billCode = billCode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((PhotoViewHolder) holder, position);

    }

    @Override
    public int getItemCount() {
        // The footer adds one slot after the photos only in check mode, so 3 photos give 4 items
        // with isCheck and 3 without.
        return isCheck ? photoList.size() + 1 : photoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final slot is the footer, and only in check mode; with 3 photos and isCheck,
        // position 3 is type 1 and positions 0 to 2 are type 0.
        if (isCheck && position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    public PhotoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PhotoViewHolder holder;
        if (viewType == 0){
            holder =  new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_admin, parent, false),viewType);
        }else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_photo_admin_foot, parent, false);
            holder = new PhotoViewHolder(v,viewType);
        }
        return holder;
    }

    public void bindItemViewHolder(PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record key is billCode followed directly by the photo path. If a record
                    // is found it is deleted; otherwise a record for this path and position is
                    // saved through DBUtils.savePicForDB.
                    PicBean picBean = DBManager.getInstance(context).queryPicOne(billCode + photoList.get(position));
                    if (picBean != null) {
                        DBManager.getInstance(context).deletePicOne(picBean);
                    } else {
                        DBUtils.savePicForDB(context, billCode, "0", 1, 0, "", "", photoList.get(position), "", position, 0, 0);
                    }
                    // Subscribers are notified before the list changes, and the event carries a
                    // null argument.
                    EventBus.getDefault().post(new PhotoChangedEvent(null));

                    // Removes the path from the list shared with the caller, then redraws all rows
                    // so the 1-based index labels are renumbered.
                    photoList.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Paths containing http use Glide's default caching. Any other path skips the memory
            // and disk caches, so each bind reads the source again instead of a cached copy.
            if (photoList.get(position).contains("http")){
                Glide.with(context)
                        .load(photoList.get(position))
                        .into(holder.imageView);
            }else {
                Glide.with(context)
                        .load(photoList.get(position))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.imageView);
            }

            // The shown index is 1-based, so position 0 reads 1.
            holder.indexView.setText((position + 1) + "");
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an AppCompatActivity, because the launch casts it. The
                    // result returns to that activity with request code 88.
                    Intent intent = new Intent(context, PhotoPreviewActivity.class);
                    // This cast requires photoList to be an ArrayList; any other List type throws
                    // ClassCastException here.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) photoList);
                    intent.putExtra("position", position);
                    intent.putExtra("billcode", billCode);
                    intent.putExtra("isIns", isIns);
                    intent.putExtra("isCheck", isCheck);
                    intent.putExtra("location", location);
                    intent.putExtra("name", ownerName);
                    intent.putExtra("address", address);
                    intent.putExtra("INSURTYPE", insurType);
                    ((AppCompatActivity) context).startActivityForResult(intent, 88);
                }
            });
        }else {
            holder.footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footListener.onFootClick();
                }
            });
        }
    }


    class PhotoViewHolder extends RecyclerView.ViewHolder {
        private TextView indexView;
        private ImageView deleteView;
        private ImageView imageView;
        private ImageView footView;


        /**
         * The footer layout's root is itself the ImageView. imageView, indexView and deleteView
         * stay null for footer holders, and footView stays null for photo holders.
         */
        PhotoViewHolder(View view,int viewType) {
            super(view);
           if (viewType == 0){
               imageView = (ImageView) view.findViewById(R.id.img_item_photo_admin);
               indexView = (TextView) view.findViewById(R.id.tv_item_photo_admin);
               deleteView = (ImageView) view.findViewById(R.id.delete_item_photo_admin);
           }else {
               footView  = (ImageView) view;
           }
        }
    }
}
