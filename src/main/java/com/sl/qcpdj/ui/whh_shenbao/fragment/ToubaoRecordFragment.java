/*
 * Shows the insurance records of one farm in a list. onCreateView binds the views, puts an adapter
 * over the records list and requests the records for the farm passed under "data". The response
 * callback refills that list in place, notifies the adapter and shows the empty-state text when
 * nothing is listed or the request fails. onDestroyView unbinds the views.
 */
package com.sl.qcpdj.ui.whh_shenbao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.PastureListBean;
import com.sl.qcpdj.bean.ToubaoRecordBean;
import com.sl.qcpdj.ui.whh_shenbao.adapter.TouBaoRecordAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * Insurance-records tab of the farm archive: the policies of the farm given as the "data" argument.
 */
public class ToubaoRecordFragment extends Fragment {
    @BindView(R.id.tv_fragment_no)
    TextView tvFragmentNo;
    @BindView(R.id.lv_fragment_toubao)
    ListView lvFragmentToubao;

    private Unbinder unbinder;
    /**
     * Final, so it is cleared and refilled rather than replaced.
     */
    private final List<ToubaoRecordBean.DataBean> records = new ArrayList<>();
    private TouBaoRecordAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toubao_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new TouBaoRecordAdapter(records, getActivity());
        lvFragmentToubao.setAdapter(adapter);
        // Without a farm argument the request still goes out, using an empty farm id.
        PastureListBean.DataBean farm = (PastureListBean.DataBean) getArguments().getSerializable("data");
        loadRecords(farm == null ? "" : farm.getID());
        return view;
    }

    private void loadRecords(String farmId) {
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", getActivity()));
        params.put("farmId", farmId);
        HttpClient.get(Url.getBaseUrl() + "api/Farm/GetInsuranceRecord", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) throws Exception {
                // The response can arrive after onDestroyView has unbound the views, which sets
                // the bound fields to null; the response is then dropped.
                if (tvFragmentNo == null) return;
                ToubaoRecordBean result = new Gson().fromJson(body, ToubaoRecordBean.class);
                // On an error response the message is shown and the records already listed stay as
                // they were.
                if (result.isIsError()) {
                    AppUtils.showAlert(String.valueOf(result.getMessage()));
                } else {
                    records.clear();
                    records.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
                // For example, with 0 records the empty text is shown, and with 3 records it is
                // hidden.
                tvFragmentNo.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request shows the empty text but leaves any records already in the
                // list.
                if (tvFragmentNo != null) tvFragmentNo.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
