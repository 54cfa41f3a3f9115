/*
 * Binds the update screen's content list and its update and cancel buttons onto the activity's
 * fields, and fails if an id is missing or has another view type. unbind nulls those fields and
 * throws if run a second time.
 */
package com.sl.qcpdj.ui.update;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'mListView'", ListView.class);
    // The activity sets the click listeners for both buttons itself, so no view references are
    // kept here for unbinding.
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_update, "field 'bt'", Button.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.bt = null;
    target.bt_cancel = null;
  }
}
