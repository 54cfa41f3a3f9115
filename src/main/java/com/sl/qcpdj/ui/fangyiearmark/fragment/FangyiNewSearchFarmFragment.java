/*
 * Searches the user's farms on the server and lists the matches, and a tapped row opens
 * FangyiDetailActivity for that farm. The spinner chooses which one of three query fields carries
 * the search text, and the other request values come from stored preferences. search() sends the
 * request, and both of its callbacks lead into showResult(), which moves to the UI thread and
 * refills the shared pastures list that the adapter renders. onDestroyView() clears unbinder, and
 * showResult() checks it so that a late reply never touches unbound views.
 */
package com.sl.qcpdj.ui.fangyiearmark.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jkb.slidemenu.SlideMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.PastureListBean;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.ui.fangyiearmark.adapter.FangyiPastureInfoAdapter;
import com.sl.qcpdj.ui.fangyiearmark.activity.FangyiDetailActivity;
import com.sl.qcpdj.view.ClearEditText;
import com.sl.qcpdj.view.NoScrollGridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * "Search" tab of the farm archive: finds the user's farms by name, phone or ID number
 * (api/Farm/getlist2) and lists them; a picked farm opens its epidemic-prevention ear-tag records
 * (FangyiDetailActivity, extra "id"), from where tags are allotted to it.
 */
public class FangyiNewSearchFarmFragment extends Fragment {
    @BindView(R.id.gv_sml_survey_list)
    NoScrollGridView mGridView;
    @BindView(R.id.btn_sml_survey_list)
    Button btnSmlSurveyList;
    @BindView(R.id.sp_search_pasture)
    Spinner spinner;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_screening_survey_list)
    TextView mSelect;
    @BindView(R.id.rv_new_search)
    RecyclerView rvNewSearch;
    @BindView(R.id.sm_survey_list)
    SlideMenuLayout mSlideMenuLayout;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private Unbinder unbinder;
    /**
     * The adapter is given this same instance in onCreateView, so results are refilled in place
     * rather than replaced. Assigning a new list here would leave the adapter showing stale rows.
     */
    private final List<PastureListBean.DataBean> pastures = new ArrayList<>();
    private FangyiPastureInfoAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fangyi_new_search_farm, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Spinner positions follow the order of em_search_farm_types, and search() reads the
        // position, not the label, to pick the query field.
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.em_search_farm_types)));
        rvNewSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FangyiPastureInfoAdapter(pastures, getContext());
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), FangyiDetailActivity.class);
                // Only the farm ID is passed to the detail screen, under the extra key "id".
                intent.putExtra("id", pastures.get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Address taps reuse the nearby tab's updateLocation, so both tabs record a farm's
        // position the same way and, on success, update the tapped row's text view.
        adapter.setAddressClickListener((v, tvAddress, position) ->
                FangyiPastureFragment.updateLocation(this, pastures.get(position), tvAddress));
        rvNewSearch.setAdapter(adapter);
        tvSearch.setOnClickListener(v -> search());
        ivSearchDelete.setOnClickListener(v -> etSearch.setText(""));
        // Pull-to-refresh repeats the search with whatever text is currently typed, and
        // showResult() ends the refresh animation on both success and error.
        smartRefresh.setOnRefreshListener(refreshLayout -> search());
        return view;
    }

    /**
     * Runs the search for the typed text in the field the spinner names (0 farm name, 1 phone,
     * 2 ID number).
     */
    private void search() {
        // The text is trimmed, so a field holding only spaces searches with an empty string rather
        // than being rejected.
        String text = etSearch.getText().toString().trim();
        int field = spinner.getSelectedItemPosition();
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", getContext()));
        params.put("countyid", PrefsHelper.getString("CountyID", getContext()));
        params.put("ouresponsiblearea", PrefsHelper.getString("OuResponsibleArea", getContext()));
        // Exactly one of the three filters carries the text, and the other two are sent empty. For
        // example, position 1 with " 123 " sends telephone "123", farmname "" and noid "".
        params.put("farmname", field == 0 ? text : "");
        params.put("telephone", field == 1 ? text : "");
        params.put("noid", field == 2 ? text : "");
        HttpClient.get(Url.getBaseUrl() + "api/Farm/getlist2", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                PastureListBean bean = new Gson().fromJson(result, PastureListBean.class);
                // A server error flag maps to a null list, which showResult() treats as a failure
                // and answers with a toast of the server message. A missing data list without the
                // flag takes the same path.
                showResult(bean.isIsError() ? null : bean.getData(), bean.getMessage());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Context context = getContext();
                // A detached fragment has no context to read the string resource from, so the
                // reply is dropped.
                if (context == null) return;
                showResult(null, context.getString(R.string.need_check_net));
            }
        });
    }

    private void showResult(List<PastureListBean.DataBean> found, String error) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // unbinder is null once onDestroyView() has run, and the bound views must not be
            // touched after that.
            if (unbinder == null) return;
            // This runs before the null check so that the refresh spinner also stops on failures.
            smartRefresh.finishRefresh();
            if (found == null) {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Clearing and then adding keeps the list instance the adapter holds. A failed search
            // returns earlier and leaves the previous results on screen.
            pastures.clear();
            pastures.addAll(found);
            adapter.notifyDataSetChanged();
            // The hint appears only when a search succeeded but found zero farms.
            tvSearchHint.setVisibility(pastures.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Setting this to null tells showResult() that the view is gone, since a pending request
        // may still call it.
        unbinder = null;
    }
}
