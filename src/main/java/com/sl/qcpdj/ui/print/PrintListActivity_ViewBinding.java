/*
 * Connects PrintListActivity's six view fields to views in its layout by id and sets them back to
 * null on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view.
 */
package com.sl.qcpdj.ui.print;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class PrintListActivity_ViewBinding implements Unbinder {
  private PrintListActivity target;

  @UiThread
  public PrintListActivity_ViewBinding(PrintListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintListActivity_ViewBinding(PrintListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when a view with that id is
    // missing or has another type, so the layout must contain all six ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitlePoint = Utils.findRequiredViewAsType(source, R.id.toolbar_title_point, "field 'toolbarTitlePoint'", TextView.class);
    target.tvCaseAllNo = Utils.findRequiredViewAsType(source, R.id.tv_case_all_no, "field 'tvCaseAllNo'", TextView.class);
    target.rvCaseAll = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'rvCaseAll'", RecyclerView.class);
    target.smartPrintList = Utils.findRequiredViewAsType(source, R.id.smart_print_list, "field 'smartPrintList'", SmartRefreshLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_print, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintListActivity target = this.target;
    // Unbinding a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.toolbarTitle = null;
    target.toolbarTitlePoint = null;
    target.tvCaseAllNo = null;
    target.rvCaseAll = null;
    target.smartPrintList = null;
    target.mTabLayout = null;
  }
}
