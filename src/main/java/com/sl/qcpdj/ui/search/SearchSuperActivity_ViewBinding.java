/*
 * Connects a SearchSuperActivity to its layout. The constructor looks up nine widgets under the
 * given root view by resource id, checks each against the expected widget class, and stores it in
 * the activity field of the same name. unbind sets those same fields back to null. Lookups use the
 * required-view helper, so a missing or wrongly typed view fails at bind time rather than leaving
 * a null field. The binding holds the activity only until unbind runs.
 */
package com.sl.qcpdj.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class SearchSuperActivity_ViewBinding implements Unbinder {
  private SearchSuperActivity target;

  @UiThread
  public SearchSuperActivity_ViewBinding(SearchSuperActivity target, View view) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etCard = Utils.findRequiredViewAsType(view, R.id.et_card, "field 'etCard'", ClearEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.lilaRegion = Utils.findRequiredViewAsType(view, R.id.lilaRegion, "field 'lilaRegion'", LinearLayout.class);
    target.tvRange = Utils.findRequiredViewAsType(view, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.ivRange = Utils.findRequiredViewAsType(view, R.id.iv_range, "field 'ivRange'", ImageView.class);
    target.llRange = Utils.findRequiredViewAsType(view, R.id.ll_range, "field 'llRange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSuperActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;
    target.btnSearch = null;
    target.lilaRegion = null;
    target.tvRange = null;
    target.ivRange = null;
    target.llRange = null;
  }
}
