/*
 * Collects search criteria for the "main2" and "main3" routes and returns them to the opening
 * screen. initData builds a region list from the stored login profile, keeping regions of every
 * agency whose id matches the stored AgencyID; the range row opens a popup of those names, a pick
 * records the region's id and name, and the clear icon resets them. The search button returns
 * name, phone, id card, region name and region id in a "SearchInfo" bundle with RESULT_OK.
 */
package com.sl.qcpdj.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils;
import unnamed.PopupListUtils;

public class SearchSuperActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_card)
    ClearEditText etCard;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.lilaRegion)
    LinearLayout lilaRegion;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.ll_range)
    LinearLayout llRange;
    @BindView(R.id.iv_range)
    ImageView ivRange;
    /**
     * Holds one single-entry name-to-id map per region, added in the same order as regionNames, so
     * index i in both lists describes the same region.
     */
    private List<HashMap<String,Integer>> regionMaps;
    private List<String> regionNames;
    /**
     * Zero means no region chosen; it starts at zero and clearRange resets it. regionName starts
     * null, so "rangename" is null until a pick and empty after a clear.
     */
    private int regionId;

    private String regionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        String type = getIntent().getStringExtra("route");
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                // "main2" shows the region row and "main3" hides it; other routes leave the
                // layout's default visibility.
                case "main2":
                    toolbarTitle.setText("养殖户搜索");
                    lilaRegion.setVisibility(View.VISIBLE);
                    break;
                case "main3":
                    toolbarTitle.setText("贩运经纪人搜索");
                    lilaRegion.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void initData() {
        super.initData();
        regionMaps = new ArrayList<>();
        regionNames = new ArrayList<>();
        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> list =
                preferenceStore.getList("myProfilePersonModel", LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.class);
        if(list!=null&&list.size()>0){
                for(int i=0;i<list.size();i++) {
                    // The stored AgencyID defaults to 0 when absent; every matching agency adds
                    // its regions, so the same region can appear more than once.
                    if(list.get(i).getAgencyID()==preferenceStore.getInt("AgencyID",0)) {
                        List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity.MyRegionListEntity> myRegionEntitylist = list.get(i).getMyRegionList();
                        for (int m = 0; m < myRegionEntitylist.size(); m++) {
                            String regionName = myRegionEntitylist.get(m).getRegionName();
                            int regionid = myRegionEntitylist.get(m).getRegionID();
                            // Regions with id 0 are skipped because 0 is the value that means no
                            // region.
                            if (regionid != 0) {
                                HashMap<String,Integer> hashMap =new HashMap<>();
                                hashMap.put(regionName,regionid);
                                regionMaps.add(hashMap);
                                regionNames.add(regionName);
                            }
                        }
                    }
                }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_super;
    }

    @Override
    public void initListener() {
        super.initListener();
        btnSearch.setOnClickListener(this::submitSearch);
        ivRange.setOnClickListener(this::clearRange);
        llRange.setOnClickListener(this::showRangePicker);
    }

    private void submitSearch(View view) {
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent();

            Bundle bundle = new Bundle();
            bundle.putString("nameobj", etName.getText().toString());
            bundle.putString("phone", etPhone.getText().toString());
            bundle.putString("idcard", etCard.getText().toString());
            bundle.putString("rangename", regionName);
            bundle.putInt("rangeid", regionId);
            intent.putExtra("SearchInfo", bundle);
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    }

    /**
     * Hides the clear icon and resets both region values, so the next search returns id 0 and an
     * empty name.
     */
    private void clearRange(View view) {
        if (!AppUtils.isFastClick()) {
            ivRange.setVisibility(View.GONE);
            tvRange.setText("");
            regionName = "";
            regionId = 0;
        }
    }

    private void showRangePicker(View view) {
        if (!AppUtils.isFastClick()) {

            // The popup lists regionNames; when no agency matched, the list is empty and there is
            // nothing to pick.
            PopupListUtils.showPopup(this, tvRange, regionNames, this::onRangeSelected);
        }
    }

    /**
     * Looks up the id by scanning all maps for the picked name, so with duplicate names the last
     * match wins: names [A, A] with ids 5 and 7 give id 7 for either row.
     */
    private void onRangeSelected(AdapterView parent, View view, int position, long id){
        ivRange.setVisibility(View.VISIBLE);
        tvRange.setText(regionNames.get(position));
        for(int i=0;i<regionMaps.size();i++){
            HashMap<String,Integer> hashMap = regionMaps.get(i);
            if(hashMap.containsKey(regionNames.get(position))){
                regionId = hashMap.get(regionNames.get(position));
                regionName = regionNames.get(position);
            }
        }
        PopupListUtils.dismissPopup();
    }
}
