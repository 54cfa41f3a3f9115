/*
 * Hosts a row of four radio-button tabs and swaps child list pages into the frame_loacation
 * container, driven by the "status" argument. newInstance stores status and agencyId in the
 * arguments. initView reads status to set tab labels and hide unused tabs, then builds pages
 * through one of four init methods, each of which fills baseFragments or szFragments and shows the
 * first page. The checked-change listener set in initListener maps the chosen tab to an index in
 * the same list, so the order in which pages are added must match the tab order. Statuses main1
 * and main6 get four tabs, main2 and main3 get two, and sz1 to sz4 get three.
 */
package com.sl.qcpdj.ui.declare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.base.BaseFragment;
import com.sl.qcpdj.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DeclareFragment extends BaseFragment {
    private String title;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rb_zero)
    RadioButton rbZero;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    /**
     * Labels are listed by tab position. main1 and main6 use alternateLabels for tabs zero, one
     * and three, every other status uses these, and position two is the same in both arrays.
     */
    private String[] defaultLabels = {"待审核", "已审核", "已出证", "已驳回"};
    private String[] alternateLabels = {"待受理", "已受理", "已出证", "不受理"};

    /**
     * Filled only for main statuses and read by index in the tab listener: it holds two entries
     * for main2 and main3, and four for main1 and main6.
     */
    private List<DeclareBaseFragment> baseFragments = new ArrayList<>();
    /**
     * Filled only for sz statuses, with three pages that the listener reads for tab zero, tab one
     * and tab three.
     */
    private List<DeclareBaseSzFragment> szFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_declare;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        title = "申报列表Fragment";
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both values go into the arguments bundle, which initView and initSzPages read back.
     * agencyId is only passed on for sz statuses.
     */
    public static DeclareFragment newInstance(String state, int agencyId) {
        Bundle args = new Bundle();
        args.putString("status", state);
        args.putInt("agencyId", agencyId);
        DeclareFragment fragment = new DeclareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Tab labels, visible tabs and child pages depend on the "status" argument
        if (!TextUtils.isEmpty(getArguments().getString("status"))) {
            // Assumes getArguments() is non-null, which holds when the fragment comes from
            // newInstance. An empty or missing status leaves the tabs untouched and loads no page.
            rbZero.setText(getArguments().getString("status").equals("main1") || getArguments().getString("status").equals("main6") ? alternateLabels[0] : defaultLabels[0]);
            rbOne.setText(getArguments().getString("status").equals("main1") || getArguments().getString("status").equals("main6") ? alternateLabels[1] : defaultLabels[1]);
            rbTwo.setText(defaultLabels[2]);
            rbThree.setText(getArguments().getString("status").equals("main1") || getArguments().getString("status").equals("main6") ? alternateLabels[3] : defaultLabels[3]);
            // main2 and main3 keep only tabs zero and one; the sz statuses below hide only tab
            // two, leaving tabs zero, one and three.
            if (getArguments().getString("status").equals("main2") ||
                    getArguments().getString("status").equals("main3")) {
                rbTwo.setVisibility(View.GONE);
                rbThree.setVisibility(View.GONE);
            } else if (getArguments().getString("status").equals("sz1") ||
                    getArguments().getString("status").equals("sz2") ||
                    getArguments().getString("status").equals("sz3") ||
                    getArguments().getString("status").equals("sz4")) {
                rbTwo.setVisibility(View.GONE);
            }
            // A non-empty status that matches none of these cases still gets labels but no page
            // list, and the listener ignores such statuses too, so tapping a tab changes nothing.
            switch (getArguments().getString("status")) {
                case "main1":
                    initMain1Pages(getArguments().getString("status"));
                    break;
                case "main2":
                case "main3":
                    initMain2Pages(getArguments().getString("status"));
                    break;
                case "main6":
                    initMain6Pages(getArguments().getString("status"));
                    break;
                case "sz1":
                case "sz2":
                case "sz3":
                case "sz4":
                    initSzPages(getArguments().getString("status"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so no presenter is supplied for this fragment.
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each check change commits a replace in a fresh transaction. The list indexes used here
        // stay in range only because initView hides the tabs that would exceed them; for example,
        // main2 has two pages, and tabs two and three are gone.
        rgTop.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.rb_zero:
                    switch (getArguments().getString("status")) {
                        case "main1":
                        case "main2":
                        case "main3":
                        case "main6":
                            fragmentTransaction.replace(R.id.frame_loacation, baseFragments.get(0)).commit();
                            break;
                        case "sz1":
                        case "sz2":
                        case "sz3":
                        case "sz4":
                            fragmentTransaction.replace(R.id.frame_loacation, szFragments.get(0)).commit();
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.rb_one:
                    switch (getArguments().getString("status")) {
                        case "main1":
                        case "main2":
                        case "main3":
                        case "main6":
                            fragmentTransaction.replace(R.id.frame_loacation, baseFragments.get(1)).commit();
                            break;
                        case "sz1":
                        case "sz2":
                        case "sz3":
                        case "sz4":
                            fragmentTransaction.replace(R.id.frame_loacation, szFragments.get(1)).commit();
                            break;
                        default:
                            break;
                    }
                    break;
                // Only main1 and main6 have a third base page; for other statuses this tab is
                // hidden and the branch does nothing.
                case R.id.rb_two:
                    switch (getArguments().getString("status")) {
                        case "main1":
                        case "main6":
                            fragmentTransaction.replace(R.id.frame_loacation, baseFragments.get(2)).commit();
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.rb_three:
                    switch (getArguments().getString("status")) {
                        case "main1":
                        case "main6":
                            fragmentTransaction.replace(R.id.frame_loacation, baseFragments.get(3)).commit();
                            break;
                        // sz statuses skip tab two, so tab three shows szFragments index 2, which
                        // is the page created with code 2 in initSzPages.
                        case "sz1":
                        case "sz2":
                        case "sz3":
                        case "sz4":
                            fragmentTransaction.replace(R.id.frame_loacation, szFragments.get(2)).commit();
                            break;
                        default:
                            break;

                    }
                default:
                    break;
            }
        });
    }

    private void initMain1Pages(String status) {
        // List position equals tab position, so tab zero shows code 0, tab one code 20, tab two
        // code 30 and tab three code 10, even though page6 is created last.
        DeclareBaseFragment page1 = DeclareBaseFragment.newInstance(0, status);
        DeclareBaseFragment page2 = DeclareBaseFragment.newInstance(20, status);
        DeclareBaseFragment page3 = DeclareBaseFragment.newInstance(30, status);
        DeclareBaseFragment page6 = DeclareBaseFragment.newInstance(10, status);

        baseFragments.add(page1);
        baseFragments.add(page2);
        baseFragments.add(page3);
        baseFragments.add(page6);

        // Shows the first page at once, so the container has content before any tab change.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_loacation, page1).commit();
    }

    private void initMain2Pages(String status) {
        // Only page1 (code 0) and page3 (code 1) are stored, at indexes 0 and 1, so tab one shows
        // the page with code 1.
        DeclareBaseFragment page1 = DeclareBaseFragment.newInstance(0, status);
        DeclareBaseFragment page2 = DeclareBaseFragment.newInstance(2, status);
        DeclareBaseFragment page3 = DeclareBaseFragment.newInstance(1, status);
        baseFragments.add(page1);
        baseFragments.add(page3);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_loacation, page1).commit();
    }

    private void initMain6Pages(String status) {
        // Creates the same four codes as initMain1Pages and adds them in the same order (0, 20,
        // 30, 10), so main6 gets the same tab-to-code mapping as main1.
        DeclareBaseFragment page1 = DeclareBaseFragment.newInstance(0, status);
        DeclareBaseFragment page6 = DeclareBaseFragment.newInstance(10, status);
        DeclareBaseFragment page2 = DeclareBaseFragment.newInstance(20, status);
        DeclareBaseFragment page3 = DeclareBaseFragment.newInstance(30, status);
        baseFragments.add(page1);
        baseFragments.add(page2);
        baseFragments.add(page3);
        baseFragments.add(page6);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_loacation, page1).commit();
    }

    private void initSzPages(String status) {
        // Each page also receives agencyId. Bundle.getInt returns 0 if the key is absent, but
        // newInstance always stores it.
        DeclareBaseSzFragment page1 = DeclareBaseSzFragment.newInstance(0, status, getArguments().getInt("agencyId"));
        DeclareBaseSzFragment page2 = DeclareBaseSzFragment.newInstance(2, status, getArguments().getInt("agencyId"));
        DeclareBaseSzFragment page3 = DeclareBaseSzFragment.newInstance(1, status, getArguments().getInt("agencyId"));
        // Pages are added as code 0, 1 and 2, so index 2, which the listener uses for tab three,
        // holds the page created with code 2.
        szFragments.add(page1);
        szFragments.add(page3);
        szFragments.add(page2);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_loacation, page1).commit();
    }

}
