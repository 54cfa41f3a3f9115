/*
 * Connects the activity's bound view fields to the views in its layout and clears them again when
 * the screen is torn down. The constructor looks up each id in the source view, checks its type
 * and stores it in the matching field of the activity. unbind then sets all of those fields to
 * null.
 */
package com.sl.qcpdj.ui.declare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class CertificateListActivity_ViewBinding implements Unbinder {
    private CertificateListActivity target;

    @UiThread
    public CertificateListActivity_ViewBinding(CertificateListActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class causes an exception naming the field, so a
        // layout change shows up as soon as the screen opens.
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTitlePoint = Utils.findRequiredViewAsType(source, R.id.toolbar_title_point, "field 'toolbarTitlePoint'", TextView.class);
        target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
        target.tvSearchInfo = Utils.findRequiredViewAsType(source, R.id.tv_search_info, "field 'tvSearchInfo'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvCaseAllNo = Utils.findRequiredViewAsType(source, R.id.tv_case_all_no, "field 'tvCaseAllNo'", TextView.class);
        target.rvCaseAll = Utils.findRequiredViewAsType(source, R.id.rv_case_all, "field 'rvCaseAll'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because target was already set to null by the first call;
        // afterwards every bound field on the activity is null.
        CertificateListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgTop = null;
        target.toolbarTitle = null;
        target.toolbarTitlePoint = null;
        target.relSearch = null;
        target.tvSearchInfo = null;
        target.ivDelete = null;
        target.tvCaseAllNo = null;
        target.rvCaseAll = null;
        target.srlRefresh = null;
    }
}
