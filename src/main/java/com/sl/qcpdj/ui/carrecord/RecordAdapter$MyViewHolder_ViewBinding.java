/*
 * Binds the eight text views of one record row to a RecordAdapter.MyViewHolder, each looked up by
 * id in the row view. unbind sets them back to null, and a second unbind on the same instance
 * throws.
 */
package com.sl.qcpdj.ui.carrecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

public class RecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.MyViewHolder target;

  @UiThread
  public RecordAdapter$MyViewHolder_ViewBinding(RecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView throws, and the
    // message names the holder field.
    target.tvItemRecordOwner = Utils.findRequiredViewAsType(source, R.id.tv_item_record_owner, "field 'tvItemRecordOwner'", TextView.class);
    target.tvItemRecordNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_record_number, "field 'tvItemRecordNumber'", TextView.class);
    target.tvItemRecordColor = Utils.findRequiredViewAsType(source, R.id.tv_item_record_color, "field 'tvItemRecordColor'", TextView.class);
    target.tvItemRecordNumberSb = Utils.findRequiredViewAsType(source, R.id.tv_item_record_number_sb, "field 'tvItemRecordNumberSb'", TextView.class);
    target.tvItemRecordPp = Utils.findRequiredViewAsType(source, R.id.tv_item_record_pp, "field 'tvItemRecordPp'", TextView.class);
    target.tvItemRecordDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_record_delete, "field 'tvItemRecordDelete'", TextView.class);
    target.tvItemRecordEdit = Utils.findRequiredViewAsType(source, R.id.tv_item_record_edit, "field 'tvItemRecordEdit'", TextView.class);
    target.tvItemRecordMap = Utils.findRequiredViewAsType(source, R.id.tv_item_record_map, "field 'tvItemRecordMap'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.MyViewHolder target = this.target;
    // target is cleared just after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRecordOwner = null;
    target.tvItemRecordNumber = null;
    target.tvItemRecordColor = null;
    target.tvItemRecordNumberSb = null;
    target.tvItemRecordPp = null;
    target.tvItemRecordDelete = null;
    target.tvItemRecordEdit = null;
    target.tvItemRecordMap = null;
  }
}
