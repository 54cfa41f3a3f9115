/*
 * Binds ChioceEarActivity's expandable list, its three buttons, the toolbar back area and the
 * title to views found by id in source. unbind releases them again, and a second unbind throws.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ChioceEarActivity_ViewBinding implements Unbinder {
  private ChioceEarActivity target;

  @UiThread
  public ChioceEarActivity_ViewBinding(ChioceEarActivity target, View source) {
    this.target = target;

    // Ids and field names differ here, such as Close_btn for mClose_btn and uploading_btn for
    // mUpload_btn. Renaming either a field or an id must keep both sides in step.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableList, "field 'expandableListView'", ExpandableListView.class);
    target.mClose_btn = Utils.findRequiredViewAsType(source, R.id.Close_btn, "field 'mClose_btn'", Button.class);
    target.mrg_btn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'mrg_btn'", Button.class);
    target.mUpload_btn = Utils.findRequiredViewAsType(source, R.id.uploading_btn, "field 'mUpload_btn'", Button.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChioceEarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so calling unbind again fails instead of clearing the fields twice.
    this.target = null;

    target.expandableListView = null;
    target.mClose_btn = null;
    target.mrg_btn = null;
    target.mUpload_btn = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
  }
}
