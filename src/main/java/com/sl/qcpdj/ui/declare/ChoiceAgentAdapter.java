/*
 * Shows each agency entry of a login result as one list row, using the layout id passed to the
 * constructor. Each row shows the agency's name in the view with id info, and every row is
 * inflated anew instead of reusing convertView.
 */
package com.sl.qcpdj.ui.declare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sl.qcpdj.R;
import com.sl.qcpdj.bean.result.LoginResult;

import java.util.List;

public class ChoiceAgentAdapter extends ArrayAdapter<LoginResult.MyJsonModelBean.MyModelBean.MySSOUserProfileModelBean.MyProfileAgencyModelListBean> {
    /**
     * Layout id inflated for every row in getView.
     */
    private int mResourceId;
    private Context context;

    public ChoiceAgentAdapter(@NonNull Context context, int resourId, @NonNull List<LoginResult.MyJsonModelBean.MyModelBean.MySSOUserProfileModelBean.MyProfileAgencyModelListBean> list) {
        super(context, resourId, list);
        mResourceId = resourId;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoginResult.MyJsonModelBean.MyModelBean.MySSOUserProfileModelBean.MyProfileAgencyModelListBean data = getItem(position);
        LayoutInflater _LayoutInflater = LayoutInflater.from(context);
        // With a null parent the row is inflated unattached and without parent layout params. The
        // layout must contain a TextView with id info, or the cast below fails.
        View itemView = _LayoutInflater.inflate(mResourceId, null);
        ((TextView) itemView.findViewById(R.id.info)).setText(data.getAgencyName());

        return itemView;
    }
}
