/*
 * Looks up the three views of a PhotoListActivity by id, stores them in its fields, and clears
 * those fields again when unbind is called.
 */
package com.sl.qcpdj.carema;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
  private PhotoListActivity target;

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout mismatch fails here at bind time.
    target.getBackTv = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'getBackTv'", RelativeLayout.class);
    target.suchdeathsTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'suchdeathsTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo_admin, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListActivity target = this.target;
    // unbind works only once: the line below nulls target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getBackTv = null;
    target.suchdeathsTv = null;
    target.mRecyclerView = null;
  }
}
