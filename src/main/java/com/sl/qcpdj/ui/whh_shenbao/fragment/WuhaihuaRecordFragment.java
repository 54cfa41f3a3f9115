/*
 * Shows the harmless-disposal records of one farm in a list and opens a report screen for that
 * farm. onCreateView binds the views, gives the adapter the shared records list, reads the farm
 * from the "data" argument and sends one GET request keyed by the farm's ID. The response callback
 * refills that same list in place and updates the count label and the empty-state text. Bound
 * views become null after onDestroyView, so both callbacks check a bound view before touching the
 * UI.
 */
package com.sl.qcpdj.ui.whh_shenbao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.sl.qcpdj.bean.WuhaihuaRecoredBean;
import com.sl.qcpdj.ui.whh_shenbao.WuhaihuaBaoanNanPiActivity;
import com.sl.qcpdj.ui.whh_shenbao.adapter.WuhaihuaAdapter;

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
 * Disposal-records tab of the farm archive: the harmless-disposal bills of the farm given as the "data"
 * argument, their count, and a button that files a new disposal report for the farm.
 */
public class WuhaihuaRecordFragment extends Fragment {
    @BindView(R.id.tv_fragment_no)
    TextView tvFragmentNo;
    @BindView(R.id.lv_fragment_toubao)
    ListView lvFragmentToubao;
    @BindView(R.id.tv_wuhaihua)
    TextView tvWuhaihua;
    @BindView(R.id.bt_wuhaihua)
    Button btWuhaihua;

    private Unbinder unbinder;
    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than reassigned; a
     * new list would leave the adapter showing stale rows.
     */
    private final List<WuhaihuaRecoredBean.DataBean> records = new ArrayList<>();
    private WuhaihuaAdapter adapter;
    private PastureListBean.DataBean farm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wuhaihua_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new WuhaihuaAdapter(records, getActivity());
        lvFragmentToubao.setAdapter(adapter);
        // farm may be null; then the button does nothing and the request is sent with an empty
        // farm ID.
        farm = (PastureListBean.DataBean) getArguments().getSerializable("data");
        btWuhaihua.setText("无害化报案");
        btWuhaihua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while farm is missing or when AppUtils judges the click too quick
                // after the last one, so a double tap does not open two report screens.
                if (farm == null || AppUtils.isFastClick()) return;
                Intent intent = new Intent(getActivity(), WuhaihuaBaoanNanPiActivity.class);
                intent.putExtra("farmid", farm.getID());
                intent.putExtra("farmname", farm.getFarmName());
                intent.putExtra("phone", farm.getTelephone());
                startActivity(intent);
            }
        });
        loadRecords(farm == null ? "" : farm.getID());
        return view;
    }

    private void loadRecords(String farmId) {
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", getActivity()));
        params.put("farmId", farmId);
        HttpClient.get(Url.getBaseUrl() + "api/Farm/GetWhhRecord", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) throws Exception {
                // A response arriving after onDestroyView finds the views unbound and null, so it
                // is dropped here.
                if (tvFragmentNo == null) return;
                WuhaihuaRecoredBean result = new Gson().fromJson(body, WuhaihuaRecoredBean.class);
                // On a server error the old rows are kept, so the count below still reflects the
                // previous load, e.g. 3 earlier rows still read "无害化记录：3条".
                if (result.isIsError()) {
                    AppUtils.showAlert(result.getMessage());
                } else {
                    records.clear();
                    records.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                }
                tvWuhaihua.setText("无害化记录：" + records.size() + "条");
                // The empty-state text shows only when no rows are listed, such as zero records
                // after a successful load.
                tvFragmentNo.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure leaves the count text unchanged and only shows the empty-state
                // text.
                if (tvFragmentNo != null) tvFragmentNo.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the bound fields become null, which the callbacks above
        // check for.
        unbinder.unbind();
    }
}
