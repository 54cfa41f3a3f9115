/*
 * Binds the list screen's eight view fields to the views found by id in the inflated layout, and
 * nulls them all again on unbind. The constructor and unbind must be paired one-to-one, because a
 * second unbind throws.
 */
package com.sl.qcpdj.ui.earmark.activity;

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

public class NewEarmarkDistributionActivity_ViewBinding implements Unbinder {
    private NewEarmarkDistributionActivity target;

    @UiThread
    public NewEarmarkDistributionActivity_ViewBinding(NewEarmarkDistributionActivity target, View source) {
        this.target = target;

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
        NewEarmarkDistributionActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target reference is dropped before the fields are cleared, so any later unbind call
        // hits the check above.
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
