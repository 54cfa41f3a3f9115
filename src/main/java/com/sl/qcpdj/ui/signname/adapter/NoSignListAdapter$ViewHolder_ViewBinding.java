/*
 * Wires the two text views of a NoSignListAdapter row holder to the views found by id in the row
 * layout, and clears them on unbind; the constructor must run first, and unbind works only once.
 */
package com.sl.qcpdj.ui.signname.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class NoSignListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoSignListAdapter.ViewHolder holder;

  @UiThread
  public NoSignListAdapter$ViewHolder_ViewBinding(NoSignListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    holder.itemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'itemAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the holder to a local and nulling the field first makes a second unbind call throw
    // IllegalStateException instead of clearing twice.
    NoSignListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.itemDate = null;
    holder.itemAll = null;
  }
}
