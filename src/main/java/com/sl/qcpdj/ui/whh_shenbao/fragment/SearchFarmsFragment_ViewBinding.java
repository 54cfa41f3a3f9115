/*
 * Connects SearchFarmsFragment's view fields to views in the inflated layout by id, and sets them
 * back to null on unbind.
 */
package com.sl.qcpdj.ui.whh_shenbao.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;

public class SearchFarmsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private SearchFarmsFragment target;

  @UiThread
  public SearchFarmsFragment_ViewBinding(SearchFarmsFragment target, View source) {
    this.target = target;

    // Each lookup asks for a required view of the given class, using the quoted field name to
    // describe a failed lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_search_pasture, "field 'spinner'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvClearSearch = Utils.findRequiredViewAsType(source, R.id.tv_clear_search, "field 'tvClearSearch'", TextView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Runs only once: target is nulled before the fields are cleared, so a second call finds null
    // and throws IllegalStateException.
    SearchFarmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound view field is set back to null so that the fragment no longer refers to the
    // views.
    target.toolbar = null;
    target.spinner = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvClearSearch = null;
    target.relSearch = null;
    target.tvSearchHint = null;
    target.lvSearch = null;
    target.ivSearchDelete = null;
  }
}
