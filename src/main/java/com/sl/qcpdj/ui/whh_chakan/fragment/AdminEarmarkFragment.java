/*
 * Admin page for earmark registration that shows one of two child fragments in
 * frame_admin_earmark, switched by a radio group: AdminEarmark1Fragment for the yes button and
 * AdminEarmark1NoFragment otherwise. Launch arguments are read once and copied into each child's
 * bundle. Every switch sends the host's handler message 2 or 0 to say which child is shown.
 * getChildEarmarkNos and getChildEarmarkMap expose data from the AdminEarmark1Fragment child, or
 * empty collections before it exists.
 */
package com.sl.qcpdj.ui.whh_chakan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.ui.whh_chakan.AdminEarmarkActivity2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 耳标登记，用于管理人员查看耳标登记信息！
 */
public class AdminEarmarkFragment extends Fragment {

    @BindView(R.id.rb_admin_yes)
    RadioButton rbAdminYes;
    @BindView(R.id.rb_admin_no)
    RadioButton rbAdminNo;
    @BindView(R.id.rg_admin_earmark)
    RadioGroup rgAdminEarmark;
    @BindView(R.id.frame_admin_earmark)
    FrameLayout frameAdminEarmark;
    private int isCbFlag, earmarkType, biaoType;
    private String insurType, billCode, recordId, insuranceClause, farmId;
    private String reportCode = "";
    private boolean checkable;
    /**
     * Taken from the host in onAttach only when the host is an AdminEarmarkActivity2; every show
     * call sends a message through it, so onAttach must have run first.
     */
    private Handler handler;
    /**
     * Each show call creates a new child and stores it in one of these fields, replacing the
     * earlier reference.
     */
    private AdminEarmark1Fragment earmark1Fragment;
    private AdminEarmark1NoFragment earmark1NoFragment;

    public AdminEarmarkFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AdminEarmarkActivity2) {
            handler = ((AdminEarmarkActivity2) activity).handler;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_earmark, null);
        ButterKnife.bind(this, view);
        initArguments();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads from earmark1Fragment whenever one has been created, even while the other child is the
     * one displayed, because the field is never cleared.
     */
    public List<String> getChildEarmarkNos() {
        if (earmark1Fragment != null) {
            return earmark1Fragment.getGroups();
        }
        return new ArrayList<>();
    }

    public Map<String, List<EarmarkInfoBean>> getChildEarmarkMap() {
        if (earmark1Fragment != null) {
            return earmark1Fragment.getEarmarksByGroup();
        }
        return new HashMap<>();
    }

    private void initArguments() {
        // Defaults: IsCB -1, biao and earmarktype -1, isCheck true.
        isCbFlag = getArguments().getInt("IsCB", -1);
        insurType = getArguments().getString("INSURTYPE");
        billCode = getArguments().getString("billCode");
        recordId = getArguments().getString("ID");
        farmId = getArguments().getString("farmId");
        reportCode = getArguments().getString("REPORTCODE");
        insuranceClause = getArguments().getString("insuranceClause");
        checkable = getArguments().getBoolean("isCheck", true);
        biaoType = getArguments().getInt("biao", -1);
        earmarkType = getArguments().getInt("earmarktype", -1);
        // The AdminEarmark1Fragment child is always shown first. When IsCB is 0, the yes button is
        // hidden and AdminEarmark1NoFragment replaces it in a second transaction, so the later
        // replace wins and the handler receives 2 then 0.
        showEarmark1Fragment();
        if (isCbFlag == 0) {
            rbAdminYes.setVisibility(View.GONE);
            showEarmark1NoFragment();
        }
        rgAdminEarmark.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_admin_yes shows AdminEarmark1NoFragment.
                if (checkedId == R.id.rb_admin_yes) {
                    showEarmark1Fragment();
                } else {
                    showEarmark1NoFragment();
                }
            }
        });
    }

    /**
     * 已耳标登记
     */
    private void showEarmark1Fragment() {
        // A fresh child is built on every switch, so nothing is kept across toggles; replace
        // removes whichever child was in the frame.
        earmark1Fragment = new AdminEarmark1Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("IsCB", isCbFlag);
        bundle.putString("INSURTYPE", insurType);
        bundle.putString("ID", recordId);
        bundle.putString("farmId", farmId);
        bundle.putString("billCode", billCode);
        bundle.putString("REPORTCODE", reportCode);
        bundle.putString("insuranceClause", insuranceClause);
        bundle.putBoolean("isCheck", checkable);
        bundle.putInt("biao", biaoType);
        bundle.putInt("earmarktype", earmarkType);
        // "number" is passed through unchanged here, while AdminEarmark1NoFragment receives the
        // "number2" argument under the same key.
        bundle.putString("number", getArguments().getString("number"));
        bundle.putString("name", getArguments().getString("name"));
        // Message 2 identifies this child; showEarmark1NoFragment sends 0.
        handler.sendEmptyMessage(2);
        earmark1Fragment.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction().replace(R.id.frame_admin_earmark, earmark1Fragment).commit();
    }

    /**
     * 未耳标登记
     */
    private void showEarmark1NoFragment() {
        earmark1NoFragment = new AdminEarmark1NoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("IsCB", isCbFlag);
        bundle.putString("INSURTYPE", insurType);
        bundle.putString("ID", recordId);
        bundle.putString("farmId", farmId);
        bundle.putString("billCode", billCode);
        bundle.putString("REPORTCODE", reportCode);
        bundle.putString("insuranceClause", insuranceClause);
        bundle.putBoolean("isCheck", checkable);
        bundle.putInt("biao", biaoType);
        bundle.putInt("earmarktype", earmarkType);
        bundle.putString("number", getArguments().getString("number2"));
        bundle.putString("name", getArguments().getString("name"));
        handler.sendEmptyMessage(0);
        earmark1NoFragment.setArguments(bundle);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.beginTransaction().replace(R.id.frame_admin_earmark, earmark1NoFragment).commit();
    }

}
