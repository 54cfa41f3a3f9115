/*
 * Binds the record screen's seven view fields by id, including the search row and the count line
 * that this screen toggles. unbind nulls them all again and rejects a second call.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class NewEarmarkDistributionOneActivity_ViewBinding implements Unbinder {
    private NewEarmarkDistributionOneActivity target;

    @UiThread
    public NewEarmarkDistributionOneActivity_ViewBinding(NewEarmarkDistributionOneActivity target, View source) {
        // Every listed id must exist in the inflated layout with the stated view type. If not,
        // Utils.findRequiredViewAsType throws and names the field in the message.
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.lilaForSearch = Utils.findRequiredViewAsType(source, R.id.lila_for_search, "field 'lilaForSearch'", LinearLayout.class);
        target.tvNumberAERecord = Utils.findRequiredViewAsType(source, R.id.tv_number_AERecord, "field 'tvNumberAERecord'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.smart_receive_record, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.mNothing = Utils.findRequiredViewAsType(source, R.id.tv_case_all_no, "field 'mNothing'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewEarmarkDistributionOneActivity target = this.target;
        // A null target means unbind has already run. The exception makes a double unbind fail
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, so the check above catches any repeated call.
        this.target = null;

        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.lilaForSearch = null;
        target.tvNumberAERecord = null;
        target.srlRefresh = null;
        target.mNothing = null;
        target.mRecyclerView = null;
    }
}
