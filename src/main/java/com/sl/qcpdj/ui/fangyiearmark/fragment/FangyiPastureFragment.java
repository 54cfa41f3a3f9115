/*
 * Lists the user's farms ordered by how close they are to the device's current position, and lets
 * each row open FangyiDetailActivity, open a map, or store a new location. onCreateView asks
 * AddressLocator for a position and only then calls load(), which fetches the farm list, sorts it
 * with distance() and hands it to show() on the UI thread. updateLocation() is static and takes
 * any Fragment, so the search tab calls it too, and it writes the new coordinates into the same
 * DataBean the list holds. onDestroyView() sets unbinder to null, and show() checks it before
 * touching views.
 */
package com.sl.qcpdj.ui.fangyiearmark.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.PastureListBean;
import com.sl.qcpdj.api.resultBean.PostFarmLngLatBean;
import com.sl.qcpdj.api.resultBean.ResultPublic;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.ui.fangyiearmark.activity.FangyiDetailActivity;
import com.sl.qcpdj.ui.fangyiearmark.adapter.PastureInfoAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AddressLocator;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * "Nearby" tab of the farm archive: the user's farms (api/Farm/getlist2), nearest to the current
 * position first. A row opens the farm's epidemic-prevention ear-tag records; "address" stores
 * the current position as the farm's location (Farm/UpdateFarmLngLatAddress); "dao" hands the
 * farm's location to a map app.
 */
public class FangyiPastureFragment extends Fragment {
    @BindView(R.id.tv_pasture_no)
    TextView tvPastureNo;
    @BindView(R.id.lv_pasture)
    RecyclerView mListView;

    private Unbinder unbinder;
    /**
     * The adapter shares this list by reference, so show() refills it in place and then notifies
     * the adapter.
     */
    private final List<PastureListBean.DataBean> pastures = new ArrayList<>();
    private PastureInfoAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fangyi_pasture, container, false);
        unbinder = ButterKnife.bind(this, view);
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PastureInfoAdapter(pastures, getContext());
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getContext(), FangyiDetailActivity.class);
                intent.putExtra("id", pastures.get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
        adapter.setCallback(new PastureInfoAdapter.PastureActionListener() {
            @Override
            public void onItemAction(View v, int position) {
                PastureListBean.DataBean farm = pastures.get(position);
                // A geo: URI takes latitude first and then longitude, and any installed map app
                // can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + farm.getLatitude() + "," + farm.getLongitude()));
                // Checking for a handler first avoids the ActivityNotFoundException that
                // startActivity would throw when no app accepts geo: URIs. In that case the tap
                // does nothing.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) startActivity(intent);
            }

            @Override
            public void onAddressAction(View v, TextView textView, int position) {
                updateLocation(FangyiPastureFragment.this, pastures.get(position), textView);
            }
        });
        mListView.setAdapter(adapter);
        // The farm list is requested only from this callback, so nothing loads until a position is
        // reported. The callback's lat and lng are captured and later used for sorting.
        AddressLocator.locateWithRetry(getContext(), (lat, lng, address) -> load(lat, lng));
        return view;
    }

    private void load(double lat, double lng) {
        Map<String, String> params = new HashMap<>();
        params.put("code", PrefsHelper.getString("时间", getContext()));
        params.put("countyid", PrefsHelper.getString("CountyID", getContext()));
        params.put("ouresponsiblearea", PrefsHelper.getString("OuResponsibleArea", getContext()));
        params.put("farmname", "");
        params.put("telephone", "");
        // Sending all three search filters empty asks for the unfiltered list, whereas the search
        // tab fills one of them.
        params.put("noid", "");
        HttpClient.get(Url.getBaseUrl() + "api/Farm/getlist2", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String result) {
                PastureListBean bean = new Gson().fromJson(result, PastureListBean.class);
                // An error flag or missing data becomes an empty list, so the sort and show()
                // still run and the empty-list notice appears.
                List<PastureListBean.DataBean> found = bean.isIsError() || bean.getData() == null ? new ArrayList<>() : bean.getData();
                // farms without a location (0,0) go last
                found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
                show(found);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure shows the empty-list notice without a toast, unlike the search
                // tab.
                show(new ArrayList<>());
            }
        });
    }

    /**
     * This is only a sort key: the squared difference in degrees, with no square root or earth
     * curvature, because ordering only needs a value that grows with the gap. For example, a farm
     * at (30.5, 104.0) and a user at (30.0, 104.2) give 0.5² + 0.2² = 0.29.
     */
    private static double distance(PastureListBean.DataBean farm, double lat, double lng) {
        // If either coordinate is exactly zero, the farm counts as having no stored location, and
        // Double.MAX_VALUE places it behind every located farm.
        if (farm.getLatitude() == 0 || farm.getLongitude() == 0) return Double.MAX_VALUE;
        double dLat = farm.getLatitude() - lat, dLng = farm.getLongitude() - lng;
        return dLat * dLat + dLng * dLng;
    }

    private void show(List<PastureListBean.DataBean> found) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // unbinder is null once onDestroyView() has run, so a reply that arrives after the
            // view is gone is ignored.
            if (unbinder == null) return;
            pastures.clear();
            pastures.addAll(found);
            adapter.notifyDataSetChanged();
            // The no-pasture text shows whenever the final list is empty, whether the cause is an
            // empty result, a server error or a failed request.
            tvPastureNo.setVisibility(pastures.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Stores the current position as the farm's location and shows the new address in the row.
     */
    static void updateLocation(Fragment fragment, PastureListBean.DataBean farm, TextView tvAddress) {
        // A fresh position fix is taken when the row is tapped, rather than reusing the one used
        // for sorting.
        AddressLocator.locateWithRetry(fragment.getContext(), (lat, lng, address) -> {
            // The argument order here is longitude, then latitude.
            PostFarmLngLatBean bean = new PostFarmLngLatBean(PrefsHelper.getString("时间", fragment.getContext()), farm.getID(), 1, lng, lat, address);
            CallManager.getBaseAPI().UpdateFarmLngLatAddress(bean).enqueue(new Callback<ResultPublic>() {
                @Override
                public void onResponse(Call<ResultPublic> call, Response<ResultPublic> response) {
                    // If the fragment is detached and has no context, the response is skipped,
                    // because the toasts and string lookups below need a context.
                    if (fragment.getContext() == null) return;
                    ResultPublic result = response.body();
                    // Only a non-null body without the error flag counts as saved. In that case
                    // the in-memory farm gets the new coordinates, so later map taps use them, and
                    // only the tapped row's address text changes, with no list refresh.
                    if (result != null && !result.isIsError()) {
                        farm.setLatitude(lat);
                        farm.setLongitude(lng);
                        farm.setAddress(address);
                        tvAddress.setText("地址：" + address);
                    } else {
                        // A null body, which Retrofit returns for an HTTP error status, is
                        // reported as a network problem. Otherwise the server's own message is
                        // shown.
                        Toast.makeText(fragment.getContext(), result == null ? fragment.getString(R.string.need_check_net) : result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResultPublic> call, Throwable t) {
                    if (fragment.getContext() != null) Toast.makeText(fragment.getContext(), R.string.need_check_net, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // show() reads this null as the signal that the bound views are gone.
        unbinder = null;
    }
}
