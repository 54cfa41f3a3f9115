/*
 * Connects BaoAnNanPiActivity's annotated view fields to views in a layout root and later releases
 * them. The constructor resolves each id under the given source view; findRequiredViewAsType fails
 * if a view is missing or has the wrong type, and the message names the field. unbind nulls the
 * same fields so the activity stops holding the views, and it can run only once per binding.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.FlowLayout;

public class BaoAnNanPiActivity_ViewBinding implements Unbinder {
  private BaoAnNanPiActivity target;

  /**
   * Sets the target before the lookups so that unbind can later find the activity whose fields it
   * must clear.
   */
  @UiThread
  public BaoAnNanPiActivity_ViewBinding(BaoAnNanPiActivity target, View source) {
    this.target = target;

    target.rcBaoan = Utils.findRequiredViewAsType(source, R.id.rc_baoan, "field 'rcBaoan'", RecyclerView.class);
    target.btNewBaoan = Utils.findRequiredViewAsType(source, R.id.bt_new_baoan, "field 'btNewBaoan'", Button.class);
    target.btNewBaoanSMS = Utils.findRequiredViewAsType(source, R.id.bt_new_baoan_SMS, "field 'btNewBaoanSMS'", Button.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_search_pasture, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvClearSearch = Utils.findRequiredViewAsType(source, R.id.tv_clear_search, "field 'tvClearSearch'", TextView.class);
    target.flowSearch = Utils.findRequiredViewAsType(source, R.id.flow_search, "field 'flowSearch'", FlowLayout.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  /**
   * Subclasses overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaoAnNanPiActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so even this call marks the binding as used before the views are
    // released.
    this.target = null;

    target.rcBaoan = null;
    target.btNewBaoan = null;
    target.btNewBaoanSMS = null;
    target.spinner = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvClearSearch = null;
    target.flowSearch = null;
    target.relSearch = null;
    target.tvSearchHint = null;
    target.ivSearchDelete = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
  }
}
