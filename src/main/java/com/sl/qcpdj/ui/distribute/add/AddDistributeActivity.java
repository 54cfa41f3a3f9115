/*
 * Hosts AddDistributeSingleFragment for one chosen farmer. initView reads the farmer bean from the
 * "chooseFarmer" extra. initData then copies the farmer's guids, codes and ids into the fragment's
 * arguments and adds the fragment to the frame_distribute_add container.
 */
package com.sl.qcpdj.ui.distribute.add;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.bean_back.DeclarationAnimalFarmerListBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;

public class AddDistributeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private AddDistributeSingleFragment singleFragment;
    /**
     * Filled in initView from the intent and read only in initData.
     */
    private DeclarationAnimalFarmerListBack.MyJsonModelBean.MyModelBean farmer;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribute_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbarTitle.setText(R.string.distribute);
        Intent intent = getIntent();
        // The extra must be present: initData reads farmer without a null check.
        farmer = (DeclarationAnimalFarmerListBack.MyJsonModelBean.MyModelBean) intent.getSerializableExtra("chooseFarmer");
    }

    @Override
    public void initData() {
        super.initData();
        singleFragment = new AddDistributeSingleFragment();
        Bundle bundle = new Bundle();
        // farmer is set in initView, which runs before initData.
        bundle.putString("id", farmer.getDeclarationGuid());//申报guid
        // getUnifiedCode() must be non-null, since toString is called on it.
        bundle.putString("unifiedCode", farmer.getUnifiedCode().toString());//统一码
        bundle.putString("DeclarationAndFarmerGuid", farmer.getDeclarationAndFarmerGuid());
        // The region code is passed in its string form, for example 12 becomes "12".
        bundle.putString("CountyCode", String.valueOf(farmer.getRegionCode()));//县区代码
        bundle.putInt("ObjSSOUserID", farmer.getSSOUserID());
        bundle.putInt("ObjID", farmer.getObjID());
        // bindFarmObjID is the same value SelectFarmActivity compares against 0 before allowing a
        // pick.
        bundle.putInt("bindFarmObjID", farmer.getBindFarmObjID());
        singleFragment.setArguments(bundle);
        // The transaction adds the fragment with its arguments already set; commit schedules it
        // asynchronously on the fragment manager.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_distribute_add, singleFragment).commit();
    }
}
