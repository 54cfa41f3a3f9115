/*
 * Binds the three views that ClaimsRecordActivity injects. The constructor looks up each id in the
 * source view and assigns it to the matching package-private field; findRequiredViewAsType throws
 * if a view is missing or has another type. unbind clears those fields and the target reference,
 * and it may run only once, because a second call throws IllegalStateException.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class ClaimsRecordActivity_ViewBinding implements Unbinder {
  private ClaimsRecordActivity target;

  @UiThread
  public ClaimsRecordActivity_ViewBinding(ClaimsRecordActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvRecordClaims = Utils.findRequiredViewAsType(source, R.id.lv_record_claims, "field 'lvRecordClaims'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvRecordClaims = null;
  }
}
