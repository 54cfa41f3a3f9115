/*
 * Binds and unbinds the single text view of one list row in the confirmation screen's adapter. The
 * lookup fails fast if tv_item_text is absent from the inflated row, and unbind nulls the field
 * once and throws on a repeat call.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class EarmarkConfimActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarmarkConfimActivity.MyAdapter.ViewHolder target;

  @UiThread
  public EarmarkConfimActivity$MyAdapter$ViewHolder_ViewBinding(EarmarkConfimActivity.MyAdapter.ViewHolder target,
      View source) {
    // Each row inflates its own view, so every holder gets its own binder instance.
    this.target = target;

    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tvItemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarmarkConfimActivity.MyAdapter.ViewHolder target = this.target;
    // Guards against clearing the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemText = null;
  }
}
