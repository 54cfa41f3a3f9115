/*
 * Wires the eight views of one farm record item into the fields of a
 * FangyiRecoedAdapter.MyViewHolder, using ButterKnife's binding pattern. The constructor finds
 * each view by id and casts it to the field's type, failing at once if the view is missing or
 * mismatched. unbind nulls those fields and the target reference, and throws if the binding was
 * already released.
 */
package com.sl.qcpdj.ui.fangyiearmark.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sl.qcpdj.R;

/**
 * One instance per bound holder, kept until unbind releases the holder.
 */
public class FangyiRecoedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FangyiRecoedAdapter.MyViewHolder target;

  @UiThread
  public FangyiRecoedAdapter$MyViewHolder_ViewBinding(FangyiRecoedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The row container is bound as a RelativeLayout, so the layout's view with this id must be
    // that type or a subclass.
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel_item_fangyi, "field 'rel'", RelativeLayout.class);
    target.tvRecordFangyiName = Utils.findRequiredViewAsType(source, R.id.tv_record_fangyi_name, "field 'tvRecordFangyiName'", TextView.class);
    // The quoted field description appears in the exception message if the view cannot be found or
    // cast.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_fangyi, "field 'tvName'", TextView.class);
    target.tvRecordFangyiPhone = Utils.findRequiredViewAsType(source, R.id.tv_record_fangyi_phone, "field 'tvRecordFangyiPhone'", TextView.class);
    target.tvRecordFangyiSyl = Utils.findRequiredViewAsType(source, R.id.tv_record_fangyi_syl, "field 'tvRecordFangyiSyl'", TextView.class);
    target.tvRecordFangyiNumber = Utils.findRequiredViewAsType(source, R.id.tv_record_fangyi_number, "field 'tvRecordFangyiNumber'", TextView.class);
    target.tvRecordFangyiTown = Utils.findRequiredViewAsType(source, R.id.tv_record_fangyi_town, "field 'tvRecordFangyiTown'", TextView.class);
    target.tvRecordFangyiCountry = Utils.findRequiredViewAsType(source, R.id.tv_record_fangyi_country, "field 'tvRecordFangyiCountry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FangyiRecoedAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the item's views.
    target.rel = null;
    target.tvRecordFangyiName = null;
    target.tvName = null;
    target.tvRecordFangyiPhone = null;
    target.tvRecordFangyiSyl = null;
    target.tvRecordFangyiNumber = null;
    target.tvRecordFangyiTown = null;
    target.tvRecordFangyiCountry = null;
  }
}
