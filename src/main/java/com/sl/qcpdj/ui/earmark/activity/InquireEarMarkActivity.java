/*
 * Looks up one ear tag through a remote query and shows the result on a screen with up to three
 * tabs. The tag number comes from the `earMark` intent extra. A successful response is kept in
 * `detailsBean`. From it the code may show a loss dialog, shows only the radio buttons whose
 * sections exist, writes a used or unused summary line, and then displays the fragment for
 * `currentTab`. Picking a radio button updates `currentTab` and swaps which of three fragments is
 * visible inside `frame_farms_archives`. Each fragment is found by tag or created and added once.
 */
package com.sl.qcpdj.ui.earmark.activity;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.InquireEarMarkDetailsBean;
import com.sl.qcpdj.ui.earmark.fragment.EarmarkInnocuousFragment;
import com.sl.qcpdj.ui.earmark.fragment.EarmarkIssueFragment;
import com.sl.qcpdj.ui.earmark.fragment.EarmarkOutFragment;
import com.sl.qcpdj.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;

public class InquireEarMarkActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitl;
    @BindView(R.id.rg_for_Inquire)
    RadioGroup rgForInquire;
    @BindView(R.id.rb_issue)
    RadioButton rbIssue;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.rb_Innocuous)
    RadioButton rbInnocuous;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.frame_farms_archives)
    FrameLayout frameFarmsArchives;
    private EarmarkOutFragment outFragment;
    private EarmarkInnocuousFragment innocuousFragment;
    private EarmarkIssueFragment issueFragment;
    /**
     * Index used by `showFragment`: 0 is the issue fragment, 1 the out fragment and 2 the
     * innocuous fragment. It starts at 0, so the first display after a successful query is the
     * issue fragment.
     */
    private int currentTab = 0;//默认
    public String earMark;
    /**
     * Holds the last response body, and is null when the body was null. It is public, so other
     * code can read it.
     */
    public InquireEarMarkDetailsBean detailsBean;
    /**
     * Copied from the response data. When true, the summary line shows the tag with "<已续用>"
     * appended.
     */
    public boolean reUseFlag;
    /**
     * Set to "(已报损)" when a loss record with an operator name exists, otherwise empty. It is the
     * second format argument of the `tvUsed` text.
     */
    private String lossSuffix;
    /**
     * Starts false and is set true only when the out or innocuous button is visible. It picks the
     * used or unused string and the text colour.
     */
    private boolean hasUsed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields through `InquireEarMarkActivity_ViewBinding`. Those fields
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Null when the intent lacks the extra. In that case `queryEarmarkDetails` alerts and
        // sends no request.
        earMark = getIntent().getStringExtra("earMark");
        queryEarmarkDetails(earMark);
        toolbarTitl.setText("耳标查询结果");
    }

    /**
     * 获取耳标详细信息
     *
     * @param earMark
     */
    private void queryEarmarkDetails(String earMark) {
        // A null or empty tag stops here before any loading dialog or network call, so the screen
        // keeps its layout defaults.
        if (TextUtils.isEmpty(earMark)) {
            AppUtils.showAlert("抱歉！待查询的耳标号为空");
            return;
        }

        // The loading dialog is dismissed in both `onResponse` and `onFailure`.
        DialogHelper.showLoading(this, AppUtils.getStringRes(R.string.waiting_data_init));
        // Runs asynchronously. Retrofit on Android delivers these callbacks on the main thread, so
        // the views can be touched directly.
        CallManager.getOtherAPI("inquire").QueryEarmarkDetails(earMark).enqueue(new Callback<InquireEarMarkDetailsBean>() {
            @Override
            public void onResponse(Call<InquireEarMarkDetailsBean> call, Response<InquireEarMarkDetailsBean> response) {
                DialogHelper.dismissProgress(InquireEarMarkActivity.this);
                // A null body returns silently after the dialog is dismissed. This is what
                // Retrofit gives for an unsuccessful HTTP status.
                detailsBean = response.body();
                if (detailsBean == null) {
                    return;
                }
                // A server-side error flag only shows the message. The radio group and tabs are
                // left untouched.
                if (detailsBean.isIsError()) {
                    AppUtils.showAlert(detailsBean.getMessage());
                } else {
                    if (detailsBean.getData() == null) {
                        return;
                    }
                    //有报损信息
                    if (detailsBean.getData().getLoss() != null && !TextUtils.isEmpty(detailsBean.getData().getLoss().getOpUserName())) {
                        showLossDialog(detailsBean.getData().getLoss());
                        lossSuffix = "(已报损)";
                    } else {
                        lossSuffix = "";
                    }

                    // The tab group is revealed only when usable data arrived.
                    rgForInquire.setVisibility(View.VISIBLE);
                    //是不是重用
                    reUseFlag = detailsBean.getData().isReUseFlag();

                    //开放状态
                    rbIssue.setVisibility(detailsBean.getData().getGeneralInformation() == null ? View.GONE : View.VISIBLE);
                    // Each button is hidden with GONE when its section is null, so the user cannot
                    // select an empty tab.
                    rbOut.setVisibility(detailsBean.getData().getCertificate() == null ? View.GONE : View.VISIBLE);
                    rbInnocuous.setVisibility(detailsBean.getData().getHarmlessTreatmentRegister() == null ? View.GONE : View.VISIBLE);

                    // Only the out or innocuous sections mark the tag as used; a tag with just
                    // issue information counts as unused.
                    if (rbOut.getVisibility() == View.VISIBLE || rbInnocuous.getVisibility() == View.VISIBLE) {
                        hasUsed = true;
                    }

                    // For tag "A1" with reuse and a loss record, the arguments become "A1<已续用>"
                    // and "(已报损)". Without either, they are "A1" and "".
                    tvUsed.setText(String.format(getResources().getString(hasUsed ? R.string.inquire_earmark_used : R.string.inquire_earmark_un_used), reUseFlag ? earMark + "<已续用>" : earMark, lossSuffix));
                    // Used tags get `mainColor` and unused tags get `redtxt`.
                    tvUsed.setTextColor(hasUsed ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.redtxt));

                    //默认显示
                    showFragment(currentTab);
                }
            }

            @Override
            public void onFailure(Call<InquireEarMarkDetailsBean> call, Throwable t) {
                DialogHelper.dismissProgress(InquireEarMarkActivity.this);
                // Network or parsing failures show the throwable's message.
                AppUtils.showAlert(t.getMessage());
            }
        });
    }

    @Override
    public void initListener() {
        setOnClick(toolbarBack);
        rgForInquire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An id other than the three buttons leaves `currentTab` unchanged, and the
                // current fragment is shown again.
                switch (checkedId) {
                    case R.id.rb_issue:
                        currentTab = 0;
                        break;
                    case R.id.rb_out:
                        currentTab = 1;
                        break;
                    case R.id.rb_Innocuous:
                        currentTab = 2;
                        break;
                }

                showFragment(currentTab);
            }
        });
    }

    /**
     * 显示报损原因
     */
    private void showLossDialog(InquireEarMarkDetailsBean.DataBean.LossBean detailsBean) {
        // Builds a dialog from `dialog_earmark_loss` filled with the loss record's operator,
        // organisation, date, reason and remarks.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_earmark_loss, null);
        TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        TextView tvOuName = (TextView) view.findViewById(R.id.tv_ou_name);
        TextView tvLossDate = (TextView) view.findViewById(R.id.tv_loss_date);
        TextView tvLossReason = (TextView) view.findViewById(R.id.tv_loss_reason);
        TextView tvRemark = (TextView) view.findViewById(R.id.tv_loss_remark);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_dialog_tip);
        tvUserName.setText(detailsBean.getOpUserName());
        tvOuName.setText(detailsBean.getOpOuName());
        tvLossDate.setText(detailsBean.getLossDate());
        tvLossReason.setText(detailsBean.getLossReason());
        tvRemark.setText(detailsBean.getRemarks());
        final AlertDialog alertDialog = builder.create();
        //把背景改成透明色
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Touches outside do not close the dialog. The `tv_dialog_tip` view or the back key close
        // it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // Called after `show()`, so the inflated view replaces the content the dialog installs
        // when it is shown.
        alertDialog.setContentView(view);
    }

    /**
     * 显示对应的fragment
     *
     * @param position
     */
    public void showFragment(int position) {
        // Each call uses a fresh transaction that hides every known fragment and then shows or
        // adds exactly one.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Hiding first keeps only the chosen fragment visible in the shared container.
        hideAllFragments(ft);
        switch (position) {
            //开放
            case 0:
                // The lookup by tag reuses a fragment already held by the manager, so repeated
                // taps never add a second copy under the same tag.
                issueFragment = (EarmarkIssueFragment) getFragmentManager().findFragmentByTag("issue");
                if (issueFragment != null) {
                    ft.show(issueFragment);
                } else {
                    issueFragment = new EarmarkIssueFragment();
                    ft.add(R.id.frame_farms_archives, issueFragment, "issue");
                }
                break;
            //出库
            case 1:
                outFragment = (EarmarkOutFragment) getFragmentManager().findFragmentByTag("out");
                if (outFragment != null) {
                    ft.show(outFragment);
                } else {
                    outFragment = new EarmarkOutFragment();
                    ft.add(R.id.frame_farms_archives, outFragment, "out");
                }
                break;
            //无害化
            case 2:
                innocuousFragment = (EarmarkInnocuousFragment) getFragmentManager().findFragmentByTag("innocuous");
                if (innocuousFragment != null) {
                    ft.show(innocuousFragment);
                } else {
                    innocuousFragment = new EarmarkInnocuousFragment();
                    ft.add(R.id.frame_farms_archives, innocuousFragment, "innocuous");
                }
                break;
        }
        // This commit also works after the activity state has been saved. That matters because a
        // network callback can arrive then, and a plain `commit` would throw
        // `IllegalStateException`.
        ft.commitAllowingStateLoss();
    }

    /**
     * Only fragments already assigned to fields are hidden; null fields are skipped.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (issueFragment != null) {
            ft.hide(issueFragment);
        }
        if (outFragment != null) {
            ft.hide(outFragment);
        }
        if (innocuousFragment != null) {
            ft.hide(innocuousFragment);
        }
    }

    @Override
    public void processOnclick(View v) {
        // Only the toolbar back view is registered here. It closes the keyboard and then finishes
        // the activity.
        if (v.getId() == R.id.toolbar_back) {
            HideKeyboardUtils.hideKeyboard(this);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquire_earmark;
    }
}
