/*
 * Fills the three view fields of a PhotoListAdapter.MyViewHolder from one inflated grid cell by
 * id, and nulls them again when unbind is called.
 */
package com.sl.qcpdj.carema;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PhotoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PhotoListAdapter.MyViewHolder target;

  @UiThread
  public PhotoListAdapter$MyViewHolder_ViewBinding(PhotoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_photo_admin lacks the id or the view has a different class, so
    // renaming a view in that layout breaks binding here.
    target.imgItemPhotoAdmin = Utils.findRequiredViewAsType(source, R.id.img_item_photo_admin, "field 'imgItemPhotoAdmin'", ImageView.class);
    target.deleteItemPhotoAdmin = Utils.findRequiredViewAsType(source, R.id.delete_item_photo_admin, "field 'deleteItemPhotoAdmin'", ImageView.class);
    target.tvItemPhotoAdmin = Utils.findRequiredViewAsType(source, R.id.tv_item_photo_admin, "field 'tvItemPhotoAdmin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListAdapter.MyViewHolder target = this.target;
    // A second unbind throws because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItemPhotoAdmin = null;
    target.deleteItemPhotoAdmin = null;
    target.tvItemPhotoAdmin = null;
  }
}
