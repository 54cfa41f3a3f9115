/*
 * Binds the nine views of AttendanceCalendarChoose from its inflated layout into the activity's
 * fields and clears them again on unbind. findRequiredViewAsType throws, naming the field, when an
 * id is missing from the layout or the view has another type. The fields are therefore non-null
 * from binding until unbind, and the activity's listeners rely on that.
 */
package com.sl.qcpdj.ui.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.sl.qcpdj.R;

public class AttendanceCalendarChoose_ViewBinding implements Unbinder {
  private AttendanceCalendarChoose target;

  @UiThread
  public AttendanceCalendarChoose_ViewBinding(AttendanceCalendarChoose target, View source) {
    this.target = target;

    // Every lookup is required, so a layout change that drops or retypes any of these ids fails
    // here rather than later in a listener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvShowDay = Utils.findRequiredViewAsType(source, R.id.tv_show_day, "field 'tvShowDay'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.lilaInfo = Utils.findRequiredViewAsType(source, R.id.lila_info, "field 'lilaInfo'", LinearLayout.class);
    target.tvClickDay = Utils.findRequiredViewAsType(source, R.id.tv_click_day, "field 'tvClickDay'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeShow = Utils.findRequiredViewAsType(source, R.id.tv_type_show, "field 'tvTypeShow'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceCalendarChoose target = this.target;
    // Unbinding is allowed once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its callbacks must not run once unbinding
    // is done.
    target.ivBack = null;
    target.tvShowDay = null;
    target.tvToday = null;
    target.calendarView = null;
    target.lilaInfo = null;
    target.tvClickDay = null;
    target.tvType = null;
    target.tvTypeShow = null;
    target.tvEdit = null;
  }
}
