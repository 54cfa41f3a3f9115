/*
 * Binds the fragment's refresh layout and list view from the inflated view by resource id and
 * clears them on unbind; the fragment's fields have package access so this class can assign them.
 */
package com.sl.qcpdj.ui.shoujiche.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;

public class YiJiaoJiLuFragment_ViewBinding implements Unbinder {
    private YiJiaoJiLuFragment target;

    @UiThread
    public YiJiaoJiLuFragment_ViewBinding(YiJiaoJiLuFragment target, View source) {
        this.target = target;

        target.smartRefresh= Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.listView=Utils.findRequiredViewAsType(source,R.id.list,"field 'listView'",ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YiJiaoJiLuFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.listView=null;
    }
}
