/*
 * Shows a RecyclerView grid of images loaded by Glide from a list of path strings. Each item has a
 * delete icon and a clickable body, and those clicks go to two optional listeners the host
 * registers. Listeners are attached during binding, and only when they are already set, so they
 * must be registered before items are bound.
 */
package com.sl.qcpdj.ui.shoujiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.OnItemClickListener;

import java.util.List;

import com.bumptech.glide.Glide;

public class PictureAdapter  extends RecyclerView.Adapter<PictureAdapter.MyViewHolder>{

    List<String> paths;
    Context context;
    OnItemClickListener itemClickListener;
    /**
     * The listener is read in onBindViewHolder; setting it afterward affects only items bound
     * later.
     */
    OnDeleteClickListener deleteListener;

    public PictureAdapter(List<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching it lets the item's layout parameters be
        // applied while RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_publish,parent,false));
    }

    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position){
        // The launcher icon shows while Glide loads the path, so a slow or broken path still
        // leaves a visible cell.
        Glide.with(context)
                .load(paths.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.ivItemPublish);

        //删除
        if (deleteListener != null)
            holder.ivItemPublishDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete callback gets the position captured when the item was bound, not
                    // the holder's current position.
                    deleteListener.onDeleteClick(holder.ivItemPublishDelete, position);
                }
            });
        //图片点击
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item click reads the holder's adapter position at click time, so it
                    // reflects inserts and removals made since binding.
                    itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing instead of calling
        // size on null.
        return (paths!=null&&!paths.isEmpty())? paths.size():0 ;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_item_publish)
        ImageView ivItemPublish;
        @BindView(R.id.iv_item_publish_delete)
        ImageView ivItemPublishDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //删除监听
    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    //条目监听
    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemClickListener = itemListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
