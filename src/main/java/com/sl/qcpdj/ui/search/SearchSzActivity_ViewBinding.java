/*
 * Connects a SearchSzActivity to its layout. The constructor finds nine widgets under the given
 * root view by resource id, verifies each has the expected widget class, and stores it in the
 * activity field of the same name. These include the toolbar's right-hand text and the two date
 * rows, which the activity later gives click listeners. unbind nulls the same nine fields and
 * drops the activity reference, so the views are usable only between construction and unbind.
 */
package com.sl.qcpdj.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class SearchSzActivity_ViewBinding implements Unbinder {
  private SearchSzActivity target;

  @UiThread
  public SearchSzActivity_ViewBinding(SearchSzActivity target, View view) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etNum = Utils.findRequiredViewAsType(view, R.id.et_num, "field 'etNum'", ClearEditText.class);
    target.tvSearchStart = Utils.findRequiredViewAsType(view, R.id.tv_search_start, "field 'tvSearchStart'", TextView.class);
    target.tvSearchEnd = Utils.findRequiredViewAsType(view, R.id.tv_search_end, "field 'tvSearchEnd'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.llSearchStart = Utils.findRequiredViewAsType(view, R.id.ll_search_start, "field 'llSearchStart'", LinearLayout.class);
    target.llSearchEnd = Utils.findRequiredViewAsType(view, R.id.ll_search_end, "field 'llSearchEnd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSzActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.etName = null;
    target.etNum = null;
    target.tvSearchStart = null;
    target.tvSearchEnd = null;
    target.btnSearch = null;
    target.llSearchStart = null;
    target.llSearchEnd = null;
  }
}
