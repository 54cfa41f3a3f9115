/*
 * Links ImmunityArchivesListActivity to its layout. The constructor finds eight required views by
 * id in the source view and assigns them, with their expected types, to the activity's fields, and
 * unbind releases them again. The activity's initView, initListener and loadArchives use these
 * fields directly, so they hold views only while bound. Each binding can be unbound once.
 */
package com.sl.qcpdj.ui.immunity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class ImmunityArchivesListActivity_ViewBinding implements Unbinder {
  private ImmunityArchivesListActivity target;

  @UiThread
  public ImmunityArchivesListActivity_ViewBinding(ImmunityArchivesListActivity target,
      View source) {
    this.target = target;

    // If an id is missing or has the wrong view type, the lookup throws instead of leaving the
    // field null.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.spSearchTyp = Utils.findRequiredViewAsType(source, R.id.sp_search_typ, "field 'spSearchTyp'", Spinner.class);
    target.etSearchCode = Utils.findRequiredViewAsType(source, R.id.et_search_code, "field 'etSearchCode'", ClearEditText.class);
    target.tvSearchCode = Utils.findRequiredViewAsType(source, R.id.tv_search_code, "field 'tvSearchCode'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.smart_receive_record, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.tv_case_all_no, "field 'mNothing'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmunityArchivesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields are nulled is what makes the check above throw on
    // any later call.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.spSearchTyp = null;
    target.etSearchCode = null;
    target.tvSearchCode = null;
    target.srlRefresh = null;
    target.mNothing = null;
    target.mRecyclerView = null;
  }
}
