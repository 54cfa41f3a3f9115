/*
 * Binds BaoAnActivity's fourteen view fields by looking up each id in the source view and casting
 * it to the field's type. unbind nulls them all again.
 */
package com.sl.qcpdj.ui.whh_shenbao;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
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

public class BaoAnActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which makes a second unbind fail.
   */
  private BaoAnActivity target;

  @UiThread
  public BaoAnActivity_ViewBinding(BaoAnActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error.
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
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

  @Override
  @CallSuper
  public void unbind() {
    BaoAnActivity target = this.target;
    // A second call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and every bound field is then set to null so the
    // activity no longer holds its views.
    this.target = null;

    target.rgTop = null;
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
