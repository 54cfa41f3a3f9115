/*
 * Wires a FangyiNewSearchFarmFragment to its layout. The constructor finds eleven views by
 * resource id inside a source view, casts each to its widget type and stores it in a fragment
 * field. unbind later nulls those same fields and drops the held fragment. Construction must come
 * first, and unbind may run only once per binding object.
 */
package com.sl.qcpdj.ui.fangyiearmark.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jkb.slidemenu.SlideMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.NoScrollGridView;

public class FangyiNewSearchFarmFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; once it is null, the binding counts as already cleared.
     */
    private FangyiNewSearchFarmFragment target;

    @UiThread
    public FangyiNewSearchFarmFragment_ViewBinding(FangyiNewSearchFarmFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an exception naming the quoted field if the id is
        // missing from source or the view has another type, so every view here must exist in the
        // inflated layout.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_sml_survey_list, "field 'mGridView'", NoScrollGridView.class);
        target.btnSmlSurveyList = Utils.findRequiredViewAsType(source, R.id.btn_sml_survey_list, "field 'btnSmlSurveyList'", Button.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.sp_search_pasture, "field 'spinner'", Spinner.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.mSelect = Utils.findRequiredViewAsType(source, R.id.tv_screening_survey_list, "field 'mSelect'", TextView.class);
        target.rvNewSearch = Utils.findRequiredViewAsType(source, R.id.rv_new_search, "field 'rvNewSearch'", RecyclerView.class);
        target.mSlideMenuLayout = Utils.findRequiredViewAsType(source, R.id.sm_survey_list, "field 'mSlideMenuLayout'", SlideMenuLayout.class);
        target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FangyiNewSearchFarmFragment target = this.target;
        // A second unbind call reaches this throw, because the first call set the field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view reference lets the views be released while the fragment lives on;
        // fragment code that reads these fields after unbind gets null.
        target.mGridView = null;
        target.btnSmlSurveyList = null;
        target.spinner = null;
        target.etSearch = null;
        target.ivSearchDelete = null;
        target.tvSearch = null;
        target.mSelect = null;
        target.rvNewSearch = null;
        target.mSlideMenuLayout = null;
        target.tvSearchHint = null;
        target.smartRefresh = null;
    }
}
