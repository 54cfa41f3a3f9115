/*
 * Shows and edits the earmarks registered against one claim bill, sorted into five labelled groups
 * in an expandable list. initData reads the bill fields from the launching Intent and builds the
 * five group labels, each with an empty list. It then fills the groups through loadEarmarks, using
 * the Intent's JSON or, when that is empty, the stored SurveyInfo record. Tapping a group opens
 * the register screen for that group; a 1994 result from it clears every group and reloads them
 * from the returned JSON. Toolbar back, the finish button and the hardware back key all rebuild
 * the JSON, return it with result code 84 and write it to the database. The share button turns the
 * groups into LengthInfo records for the share screens.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.paramsBean.LengthInfo;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.SurveyInfo;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.DialogHelper;
import unnamed.EarmarkExpandableAdapter;
import unnamed.EarmarkReader;
import unnamed.HideKeyboardUtils;
import unnamed.NumberUtil;
import unnamed.PrefsHelper;
import unnamed.StorageUtils;

public class AdminEarmarkActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    TextView mShare;
    @BindView(R.id.elv_admin_earmark)
    ExpandableListView elvAdminEarmark;
    @BindView(R.id.tv_info_admin_earmark)
    TextView info;
    @BindView(R.id.bt_admin_earmark_statistics)
    Button mStatistics;
    @BindView(R.id.bt_admin_earmark_finish)
    Button mOK;
    /**
     * Group labels in display order. Index 0 to 4 is the group number used by loadEarmarks, by the
     * share length codes and by the register screen.
     */
    private List<String> intervalLabels = new ArrayList<>();
    /**
     * Maps each label to its earmarks. initData puts an empty list under every label, so get() on
     * any entry of intervalLabels returns a list, never null.
     */
    private Map<String, List<EarmarkInfoBean>> earmarkGroups = new HashMap<>();
    private EarmarkExpandableAdapter adapter;
    /**
     * From the IsCB extra, or -1 when it is absent. A value of 0 hides the share button.
     */
    private int isCb;
    private String insurType;
    private String billCode;
    private String billId;
    /**
     * Replaced in initData by the REPORTCODE extra, which is null when that extra is absent.
     */
    private String reportCode = "";
    private String insuranceClause;
    private boolean isCheck;
    private int tableType;
    private int earmarkType;
    /**
     * Filled by the locator callback. Until it arrives both stay 0.0, so a share made earlier
     * carries "0.0,0.0".
     */
    private double longitude, latitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, which runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Copies the "earmark" preference into this bill's stored record. This happens only when
        // the record exists, already holds a non-null earmark JSON, and that JSON differs from the
        // preference. A missing record, or one with a null value, is left alone.
        if (PrefsHelper.getString("earmark", this).length() > 0) {
            SurveyInfo surveyInfo = DBManager.getInstance(AdminEarmarkActivity.this).queryOne(billCode);
            if (surveyInfo != null) {
                if (surveyInfo.getAdminEarmark() != null) {
                    if (!surveyInfo.getAdminEarmark().equals(PrefsHelper.getString("earmark", this))) {
                        surveyInfo.setAdminEarmark(PrefsHelper.getString("earmark", this));
                        DBManager.getInstance(AdminEarmarkActivity.this).updateOne(surveyInfo);
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_earmark;
    }

    @Override
    public void initTitle() {
        mTitle.setText("耳标管理");
        mShare.setText("分享");
        // saveLocation receives the result and keeps the coordinates for the share records. The
        // address argument is not used.
        AddressLocator.locateWithRetry(this, this::saveLocation);
    }

    private void saveLocation(double mylongitude, double mylatitude, String address) {
        this.latitude = mylatitude;
        this.longitude = mylongitude;
    }

    @Override
    public void initData() {
        // Missing int extras fall back to -1 and isCheck falls back to true. insurType is compared
        // with equals right away, so the INSURTYPE extra must be present.
        isCb = getIntent().getIntExtra("IsCB", -1);
        insurType = getIntent().getStringExtra("INSURTYPE");
        billCode = getIntent().getStringExtra("billCode");
        billId = getIntent().getStringExtra("ID");
        reportCode = getIntent().getStringExtra("REPORTCODE");
        insuranceClause = getIntent().getStringExtra("insuranceClause");
        isCheck = getIntent().getBooleanExtra("isCheck", true);
        tableType = getIntent().getIntExtra("biao", -1);
        earmarkType = getIntent().getIntExtra("earmarktype", -1);

        // Insurance type "13" or IsCB 0 hides the share button.
        if (insurType.equals("13") || isCb == 0) {
            mShare.setVisibility(View.GONE);
        } else {
            mShare.setVisibility(View.VISIBLE);
        }
        // Clause "1" selects the A label set, with its own first label for type "13". Any other
        // clause, or none, selects the plain set. Both sets have five labels, which loadEarmarks
        // and the share codes index as 0 to 4.
        if (insuranceClause != null && insuranceClause.equals("1")) {
            if (insurType.equals("13")) {
                intervalLabels.add(getResources().getString(R.string.interval_one_A_people));
            } else {
                intervalLabels.add(getResources().getString(R.string.interval_one_A));
            }
            intervalLabels.add(getResources().getString(R.string.interval_two_A));
            intervalLabels.add(getResources().getString(R.string.interval_three_A));
            intervalLabels.add(getResources().getString(R.string.interval_four_A));
            intervalLabels.add(getResources().getString(R.string.interval_five_A));
        } else {
            intervalLabels.add(getResources().getString(R.string.interval_one));
            intervalLabels.add(getResources().getString(R.string.interval_two));
            intervalLabels.add(getResources().getString(R.string.interval_three));
            intervalLabels.add(getResources().getString(R.string.interval_four));
            intervalLabels.add(getResources().getString(R.string.interval_five));
        }


        // Every label gets its own empty list before the adapter is built, so the adapter and
        // loadEarmarks can look up any group without a null check.
        for (int i = 0; i < intervalLabels.size(); i++) {
            List<EarmarkInfoBean> earmarkInfoBeanList = new ArrayList<>();
            earmarkGroups.put(intervalLabels.get(i), earmarkInfoBeanList);
        }


        //设置Adapter
        adapter = new EarmarkExpandableAdapter(this, intervalLabels, earmarkGroups, tableType);
        elvAdminEarmark.setAdapter(adapter);
        //1.先从Intent中取耳标数据
        String adminEarmark = getIntent().getStringExtra("adminEarmark");
        Log.i("tag", "haveMeg:adminEarmark: " + adminEarmark);
        // The length test repeats isEmpty. An empty or absent extra falls through to the database
        // copy.
        if (TextUtils.isEmpty(adminEarmark) || !(adminEarmark.length() > 0)) {
            //如果Intent中耳标数据为空，就从数据库中取,如果数据库中不为空，就从数据库中取出数据，如果数据库中也为空，没有数据显示
            SurveyInfo surveyInfo = DBManager.getInstance(AdminEarmarkActivity.this).queryOne(billCode);
            if (surveyInfo != null) {
                Log.i("tag", surveyInfo.getAdminEarmark() + "-----------");
                if (surveyInfo.getAdminEarmark() != null && surveyInfo.getAdminEarmark().length() > 0) {
                    String adminEarmarkByDb = surveyInfo.getAdminEarmark();
                    loadEarmarks(adminEarmarkByDb);
                } else {
                    // With nothing stored, the info line shows the reported head count from the
                    // number extra and a registered total of 0.
                    info.setText(Html.fromHtml("申报病死畜<font color = red>" + getIntent().getStringExtra("number") + "</font>头，登记耳标总数:<font color = red>0</font>枚"));
                }
            } else {
                info.setText(Html.fromHtml("申报病死畜<font color = red>" + getIntent().getStringExtra("number") + "</font>头，登记耳标总数:<font color = red>0</font>枚"));
            }
        } else {
            loadEarmarks(adminEarmark);
        }
    }


    /**
     * Parses a JSON array of earmark objects and appends each one to a group. It never clears the
     * groups, so a caller that reloads must empty them first, as onActivityResult does. Each
     * object needs earmark, weight, heigh, photos, date and IsPay. If one is missing, a
     * JSONException stops the loop: earlier entries stay added, but the adapter is not refreshed
     * and the info line is not updated.
     */
    private void loadEarmarks(String adminEarmark) {
        try {
            JSONArray jsonArray = new JSONArray(adminEarmark);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String height = jsonObject.getString("heigh");
                // An empty or dot-led height counts as 0 and so lands in the first height group
                // (55 or less). These substitutes only choose the group; the bean below is built
                // from the raw JSON strings.
                if (height.length() == 0) {
                    height = "0";
                }
                if (height.startsWith(".")) {
                    height = "0";
                }
                String weight = jsonObject.getString("weight");
                // An empty or dot-led weight becomes "29", which the weight rules put in the first
                // group (under 30). This keeps the entry visible.
                if (weight.length() == 0) {
                    weight = "29";
                }
                if (weight.startsWith(".")) {
                    weight = "29";
                }

                EarmarkInfoBean earmarkInfoBean = new EarmarkInfoBean(jsonObject.getString("earmark"),
                        jsonObject.getString("weight"), jsonObject.getString("heigh"),
                        jsonObject.getString("photos"), jsonObject.getString("date"), jsonObject.getInt("IsPay"));
                if (insuranceClause != null && insuranceClause.equals("1")) {
                    // Weight picks the group only when insuranceClause is "1". Math.abs files a
                    // negative value by its size, so "-40" lands in the second group (30 up to
                    // 60). A weight under 10 also joins the first group.
                    double doubleWeight = Math.abs(Double.parseDouble(weight));
                    if (doubleWeight < 30) {
                        earmarkGroups.get(intervalLabels.get(0)).add(earmarkInfoBean);
                    } else if (doubleWeight >= 30 && doubleWeight < 60) {
                        earmarkGroups.get(intervalLabels.get(1)).add(earmarkInfoBean);
                    } else if (doubleWeight >= 60 && doubleWeight < 80) {
                        earmarkGroups.get(intervalLabels.get(2)).add(earmarkInfoBean);
                    } else if (doubleWeight >= 80 && doubleWeight < 100) {
                        earmarkGroups.get(intervalLabels.get(3)).add(earmarkInfoBean);
                    } else if (doubleWeight >= 100) {
                        earmarkGroups.get(intervalLabels.get(4)).add(earmarkInfoBean);
                    }
                } else {
                    // Without clause "1", height picks the group, and each upper bound is
                    // inclusive. For example, 55 goes to group 0, 55.5 and 80 to group 1, 130 to
                    // group 3 and 130.1 to group 4.
                    double doubleHeight = Math.abs(Double.parseDouble(height));
                    if (doubleHeight <= 55) {
                        earmarkGroups.get(intervalLabels.get(0)).add(earmarkInfoBean);
                    } else if (doubleHeight > 55 && doubleHeight <= 80) {
                        earmarkGroups.get(intervalLabels.get(1)).add(earmarkInfoBean);
                    } else if (doubleHeight > 80 && doubleHeight <= 100) {
                        earmarkGroups.get(intervalLabels.get(2)).add(earmarkInfoBean);
                    } else if (doubleHeight > 100 && doubleHeight <= 130) {
                        earmarkGroups.get(intervalLabels.get(3)).add(earmarkInfoBean);
                    } else if (doubleHeight > 130) {
                        earmarkGroups.get(intervalLabels.get(4)).add(earmarkInfoBean);
                    }
                }
            }
            // The total shown is the length of the parsed array. After the groups are cleared
            // first, this matches the number of listed entries.
            adapter.notifyDataSetChanged();
            info.setText(Html.fromHtml("申报病死畜<font color = red>" + getIntent().getStringExtra("number") + "</font>头，登记耳标总数:<font color = red>" + jsonArray.length() + "</font>枚"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        setOnClick(mReturn);
        setOnClick(mStatistics);
        setOnClick(mOK);
        setOnClick(mShare);

        // Opens the register screen for the tapped group instead of expanding it; returning true
        // consumes the click. It sends every earmark in group order as allList, their codes as
        // list, the tapped group's beans as dataList, and the bill fields. The screen is started
        // with request code 1993, which onActivityResult checks.
        elvAdminEarmark.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.i("tag", "onGroupClick: groupPosition" + groupPosition);
                Intent intent = new Intent(AdminEarmarkActivity.this, EarmarkRegisterTwoActivity.class);
                List<EarmarkInfoBean> allList = new ArrayList<>();
                for (int i = 0; i < intervalLabels.size(); i++) {
                    allList.addAll(earmarkGroups.get(intervalLabels.get(i)));
                }
                intent.putParcelableArrayListExtra("allList", (ArrayList<? extends Parcelable>) allList);

                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < intervalLabels.size(); i++) {
                    List<EarmarkInfoBean> detailEarmarkInfoBean = earmarkGroups.get(intervalLabels.get(i));
                    if (detailEarmarkInfoBean.size() != 0) {
                        for (int j = 0; j < detailEarmarkInfoBean.size(); j++) {
                            list.add(detailEarmarkInfoBean.get(j).getEarmark());
                        }
                    }
                }
                intent.putStringArrayListExtra("list", list);
                intent.putParcelableArrayListExtra("dataList", (ArrayList<? extends Parcelable>) earmarkGroups.get(intervalLabels.get(groupPosition)));
                intent.putExtra("group", groupPosition);
                intent.putExtra("IsCB", isCb);
                intent.putExtra("ID", billId);
                intent.putExtra("billCode", billCode);
                intent.putExtra("INSURTYPE", insurType);
                intent.putExtra("name", getIntent().getStringExtra("name"));
                intent.putExtra("number", getIntent().getStringExtra("number"));
                intent.putExtra("insuranceClause", insuranceClause);
                intent.putExtra("isCheck", isCheck);
                intent.putExtra("biao", tableType);
                intent.putExtra("earmarktype", earmarkType);
                startActivityForResult(intent, 1993);
                return true;
            }
        });
    }

    @Override
    public void processOnclick(View view) {
        switch (view.getId()) {
            // The result reuses the launching Intent, so its other extras go back unchanged.
            // number is overwritten with the int entry count, and adminEarmark carries the rebuilt
            // JSON.
            case R.id.toolbar_back: {
                HideKeyboardUtils.hideKeyboard(this);
                List<EarmarkInfoBean> earmarkInfoBeanList = new ArrayList<>();
                for (int i = 0; i < intervalLabels.size(); i++) {
                    List<EarmarkInfoBean> detailEarmarkInfoBean = earmarkGroups.get(intervalLabels.get(i));
                    for (int j = 0; j < detailEarmarkInfoBean.size(); j++) {
                        String photos = detailEarmarkInfoBean.get(j).getPhotos();
                        if (!TextUtils.isEmpty(photos) && photos.length() != 0) {
                            // Only one trailing comma is removed: "a.jpg,b.jpg," becomes
                            // "a.jpg,b.jpg", while a string without a trailing comma is kept as
                            // is.
                            if (String.valueOf(photos.charAt(photos.length() - 1)).equals(",")) {
                                photos = photos.substring(0, photos.length() - 1);
                            }
                        }
                        EarmarkInfoBean infoBean = new EarmarkInfoBean(detailEarmarkInfoBean.get(j).getEarmark(),
                                detailEarmarkInfoBean.get(j).getWeight(), detailEarmarkInfoBean.get(j).getHeigh(),
                                photos, detailEarmarkInfoBean.get(j).getDate(), detailEarmarkInfoBean.get(j).getIsPay());
                        earmarkInfoBeanList.add(infoBean);
                    }
                }
                Intent intent = getIntent();
                intent.putExtra("number", earmarkInfoBeanList.size());
                String json = buildEarmarkJson(earmarkInfoBeanList);
                intent.putExtra("adminEarmark", json);
                setResult(84, intent);
                finish();
                // Runs after finish(). saveEarmarkToDb reads the groups again and cleans the photo
                // strings itself.
                saveEarmarkToDb();
                break;
            }
            case R.id.toolbar_right:
                // Turns every earmark into a LengthInfo tagged with its group's length code,
                // today's date, photos without a trailing comma, "latitude,longitude" from the
                // last location and the report code.
                List<LengthInfo> lengthInfos = new ArrayList<>();
                for (int i = 0; i < intervalLabels.size(); i++) {
                    String lengthType;
                    // Length code by group index: clause "1" gives 200, 300, 400, 450, 500; any
                    // other clause gives 30, 100, 200, 350, 500. For example, group 2 under clause
                    // "1" yields "400".
                    switch (i) {
                        case 0:
                            if (insuranceClause != null && insuranceClause.equals("1")) {
                                lengthType = "200";
                            } else {
                                lengthType = "30";
                            }
                            break;
                        case 1:
                            if (insuranceClause != null && insuranceClause.equals("1")) {
                                lengthType = "300";
                            } else {
                                lengthType = "100";
                            }
                            break;
                        case 2:
                            if (insuranceClause != null && insuranceClause.equals("1")) {
                                lengthType = "400";
                            } else {
                                lengthType = "200";
                            }
                            break;
                        case 3:
                            if (insuranceClause != null && insuranceClause.equals("1")) {
                                lengthType = "450";
                            } else {
                                lengthType = "350";
                            }
                            break;
                        case 4:
                            lengthType = "500";
                            break;
                        default:
                            lengthType = "30";
                            break;
                    }
                    List<EarmarkInfoBean> detailEarmarkInfoBean = earmarkGroups.get(intervalLabels.get(i));
                    for (int j = 0; j < detailEarmarkInfoBean.size(); j++) {
                        String photos = detailEarmarkInfoBean.get(j).getPhotos();
                        if (!TextUtils.isEmpty(photos) && photos.length() != 0) {
                            if (String.valueOf(photos.charAt(photos.length() - 1)).equals(",")) {
                                photos = photos.substring(0, photos.length() - 1);
                            }
                        }
                        lengthInfos.add(new LengthInfo(detailEarmarkInfoBean.get(j).getEarmark(),
                                detailEarmarkInfoBean.get(j).getHeigh(),
                                detailEarmarkInfoBean.get(j).getWeight(),
                                DateUtils.today(),
                                photos,
                                latitude + "," + longitude, lengthType, reportCode));
                    }
                }
                // With entries, type "13" only hides the button and every other type gets the
                // confirm dialog. With no entries at all, an error tip says no earmarks are fitted
                // yet.
                if (lengthInfos.size() > 0) {
                    if (insurType.equals("13")) {
                        mShare.setVisibility(View.GONE);
                    } else {
                        showShareConfirmDialog(lengthInfos);
                    }
                } else {
                    DialogHelper.showErrorTipWithListener(this, "您尚未佩戴耳标", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.bt_admin_earmark_statistics:
                // Passes the group map and the label list. HashMap is Serializable and
                // intervalLabels was created as an ArrayList, so both casts hold.
                Intent statisticsIntent = new Intent(this, StatisticsActivity.class);
                statisticsIntent.putExtra("data", (Serializable) earmarkGroups);
                statisticsIntent.putExtra("insuranceClause", insuranceClause);
                statisticsIntent.putExtra("billId", billId);
                statisticsIntent.putStringArrayListExtra("groupList", (ArrayList<String>) intervalLabels);
                startActivity(statisticsIntent);
                break;
            // Same path as toolbar back: rebuild the JSON, return it with result 84, finish, then
            // save to the database.
            case R.id.bt_admin_earmark_finish: {
                List<EarmarkInfoBean> earmarkInfoBeanList = new ArrayList<>();
                for (int i = 0; i < intervalLabels.size(); i++) {
                    List<EarmarkInfoBean> detailEarmarkInfoBean = earmarkGroups.get(intervalLabels.get(i));
                    for (int j = 0; j < detailEarmarkInfoBean.size(); j++) {
                        String photos = detailEarmarkInfoBean.get(j).getPhotos();
                        if (!TextUtils.isEmpty(photos) && photos.length() != 0) {
                            if (String.valueOf(photos.charAt(photos.length() - 1)).equals(",")) {
                                photos = photos.substring(0, photos.length() - 1);
                            }
                        }
                        EarmarkInfoBean infoBean = new EarmarkInfoBean(detailEarmarkInfoBean.get(j).getEarmark(),
                                detailEarmarkInfoBean.get(j).getWeight(), detailEarmarkInfoBean.get(j).getHeigh(),
                                photos, detailEarmarkInfoBean.get(j).getDate(), detailEarmarkInfoBean.get(j).getIsPay());

                        earmarkInfoBeanList.add(infoBean);
                    }
                }
                Intent intent = getIntent();
                intent.putExtra("number", earmarkInfoBeanList.size());
                String json = buildEarmarkJson(earmarkInfoBeanList);
                intent.putExtra("adminEarmark", json);
                setResult(84, intent);
                finish();
                saveEarmarkToDb();
                break;
            }
        }
    }

    /**
     * The positive button opens the web view with the bill id and the records. The negative button
     * skips it and goes straight to the bottom share sheet.
     */
    private void showShareConfirmDialog(final List<LengthInfo> lengthInfos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AdminEarmarkActivity.this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips))
                .setMessage("是否分享快速理赔单和移送单？")
                .setPositiveButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(AdminEarmarkActivity.this, MyWebViewAcivity.class);
                        intent.putExtra("billid", billId);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) lengthInfos);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }).setNegativeButton("直接分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showShareDialog(lengthInfos);
                    }
                });
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back runs the same return-and-save path as the toolbar back. super.onKeyDown is
        // skipped for this key because the activity has already been finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("tag", "按下了back键   onKeyDown()");
            List<EarmarkInfoBean> earmarkInfoBeanList = new ArrayList<>();
            for (int i = 0; i < intervalLabels.size(); i++) {
                List<EarmarkInfoBean> detailEarmarkInfoBean = earmarkGroups.get(intervalLabels.get(i));
                for (int j = 0; j < detailEarmarkInfoBean.size(); j++) {
                    String photos = detailEarmarkInfoBean.get(j).getPhotos();
                    if (!TextUtils.isEmpty(photos) && photos.length() != 0) {
                        if (String.valueOf(photos.charAt(photos.length() - 1)).equals(",")) {
                            photos = photos.substring(0, photos.length() - 1);
                        }
                    }
                    EarmarkInfoBean infoBean = new EarmarkInfoBean(detailEarmarkInfoBean.get(j).getEarmark(),
                            detailEarmarkInfoBean.get(j).getWeight(), detailEarmarkInfoBean.get(j).getHeigh(),
                            photos, detailEarmarkInfoBean.get(j).getDate(), detailEarmarkInfoBean.get(j).getIsPay());
                    earmarkInfoBeanList.add(infoBean);
                }
            }
            Intent intent = getIntent();
            intent.putExtra("number", earmarkInfoBeanList.size());
            String json = buildEarmarkJson(earmarkInfoBeanList);
            intent.putExtra("adminEarmark", json);
            setResult(84, intent);
            finish();
            saveEarmarkToDb();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @NonNull
    private String buildEarmarkJson(List<EarmarkInfoBean> earmarkInfoBeanList) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < earmarkInfoBeanList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("earmark", earmarkInfoBeanList.get(i).getEarmark());
                jsonObject.put("heigh", earmarkInfoBeanList.get(i).getHeigh());
                jsonObject.put("weight", earmarkInfoBeanList.get(i).getWeight());
                jsonObject.put("photos", earmarkInfoBeanList.get(i).getPhotos());
                jsonObject.put("date", earmarkInfoBeanList.get(i).getDate());
                // loadEarmarks reads IsPay back, so it has to be written here too
                jsonObject.put("IsPay", earmarkInfoBeanList.get(i).getIsPay());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("tag", "jsonArray.toString(): " + jsonArray.toString());
        return jsonArray.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a 1994 result to request 1993 counts. A null or empty earmark string leaves the
        // groups as they were; otherwise every group is emptied first, because loadEarmarks only
        // appends.
        if (requestCode == 1993 && resultCode == 1994) {
            String adminEarmarkTo = data.getStringExtra("adminEarmark");
            if (!TextUtils.isEmpty(adminEarmarkTo)) {
                if (adminEarmarkTo.length() > 0) {
                    for (int i = 0; i < intervalLabels.size(); i++) {
                        earmarkGroups.get(intervalLabels.get(i)).clear();
                    }
                    loadEarmarks(adminEarmarkTo);
                }
            }
        }

    }

    /**
     * Rebuilds the list with trailing commas stripped, then stores its JSON under billCode. A
     * record of type 0 is updated in place. Any other record, including one with a null type, is
     * deleted and replaced by a new type 1 record. That record holds the bill id and code, the
     * insurance type, the user id from the ID preference and the clause when present. With no
     * record at all, the same new type 1 record is inserted.
     */
    public void saveEarmarkToDb() {
        List<EarmarkInfoBean> earmarkInfoBeanList = new ArrayList<>();
        for (int i = 0; i < intervalLabels.size(); i++) {
            List<EarmarkInfoBean> detailEarmarkInfoBean = earmarkGroups.get(intervalLabels.get(i));
            for (int j = 0; j < detailEarmarkInfoBean.size(); j++) {
                String photos = detailEarmarkInfoBean.get(j).getPhotos();
                if (!TextUtils.isEmpty(photos) && photos.length() != 0) {
                    if (String.valueOf(photos.charAt(photos.length() - 1)).equals(",")) {
                        photos = photos.substring(0, photos.length() - 1);
                    }
                }
                EarmarkInfoBean infoBean = new EarmarkInfoBean(detailEarmarkInfoBean.get(j).getEarmark(),
                        detailEarmarkInfoBean.get(j).getWeight(), detailEarmarkInfoBean.get(j).getHeigh(),
                        photos, detailEarmarkInfoBean.get(j).getDate(), detailEarmarkInfoBean.get(j).getIsPay());

                earmarkInfoBeanList.add(infoBean);
            }
        }
        SurveyInfo surveyInfo = DBManager.getInstance(AdminEarmarkActivity.this).queryOne(billCode);
        if (surveyInfo != null) {
            if (surveyInfo.getType() != null && surveyInfo.getType() == 0) {
                surveyInfo.setAdminEarmark(buildEarmarkJson(earmarkInfoBeanList));
                DBManager.getInstance(AdminEarmarkActivity.this).updateOne(surveyInfo);

            } else {
                DBManager.getInstance(AdminEarmarkActivity.this).deleteOne(surveyInfo);
                //无论是否有变化都保存至数据库
                SurveyInfo newSurveyInfo = new SurveyInfo();
                newSurveyInfo.setBillId(billId);
                newSurveyInfo.setBillCode(billCode);
                newSurveyInfo.setType(1);
                newSurveyInfo.setAdminEarmark(buildEarmarkJson(earmarkInfoBeanList));
                newSurveyInfo.setInsurType(insurType);
                newSurveyInfo.setUserId(PrefsHelper.getString("ID", this));
                if (insuranceClause != null){
                    newSurveyInfo.setInsuranceClause(insuranceClause);
                }
                DBManager.getInstance(AdminEarmarkActivity.this).insertOne(newSurveyInfo);
                Log.i("tag", "saveDB: " + newSurveyInfo.toString());
            }
        } else {
            //无论是否有变化都保存至数据库
            SurveyInfo newSurveyInfo = new SurveyInfo();
            newSurveyInfo.setBillId(billId);
            newSurveyInfo.setBillCode(billCode);
            newSurveyInfo.setType(1);
            newSurveyInfo.setAdminEarmark(buildEarmarkJson(earmarkInfoBeanList));
            newSurveyInfo.setInsurType(insurType);
            newSurveyInfo.setUserId(PrefsHelper.getString("ID", this));
            if (insuranceClause != null){
                newSurveyInfo.setInsuranceClause(insuranceClause);
            }
            DBManager.getInstance(AdminEarmarkActivity.this).insertOne(newSurveyInfo);
            Log.i("tag", "saveDB: " + newSurveyInfo.toString());
        }
    }

    private void showShareDialog(final List<LengthInfo> lengthInfos) {
        Log.i("tag", lengthInfos.toString());
        // Bottom sheet holding a grid of share targets from getShareItems. Only position 0 is
        // handled.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        dialog.setContentView(view);

        GridView gridView = view.findViewById(R.id.gridView_dialog_share);
        TextView btnCancel = view.findViewById(R.id.tv_dialog_share);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fast repeat click is ignored; otherwise the sheet closes.
                if (AppUtils.isFastClick()) return;
                else dialog.dismiss();
            }
        });

        // These keys must match the map keys set in getShareItems: image is shown in R.id.image
        // and text in R.id.text.
        String[] from = new String[]{"image", "text"};
        int[] to = new int[]{R.id.image, R.id.text};

        SimpleAdapter adapter = new SimpleAdapter(this, getShareItems(), R.layout.item_dialog_share_gridview, from, to);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        shareToEJianTong(lengthInfos);
                        dialog.dismiss();
                        break;
                }
            }
        });

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The sheet spans the screen width less 16dp, with an 8dp gap below it, and is pinned to
        // the bottom of the window.
        params.width = getResources().getDisplayMetrics().widthPixels - NumberUtil.dpToPx(this, 16);
        params.bottomMargin = NumberUtil.dpToPx(this, 8);
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * Builds one map per share target, pairing the image and text arrays by index. There is a
     * single target here.
     */
    public List<Map<String, Object>> getShareItems() {
        int[] image = new int[]{R.mipmap.ic_ejiantong};
        String[] text = new String[]{"E键通"};

        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < image.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", image[i]);
            map.put("text", text[i]);
            list.add(map);
        }
        return list;
    }


    /**
     * For each record whose photo path contains "jpg", each comma-separated path is replaced by a
     * file of the same name in the app's qcpdj365 storage directory. If every file exists, the
     * record is rewritten to those local paths. For example, "x/y/1.jpg,x/y/2.jpg" becomes
     * "<dir>/1.jpg,<dir>/2.jpg". The first missing file clears the flag for good, so later records
     * are not rewritten.
     */
    private void shareToEJianTong(List<LengthInfo> lengthInfos) {
        //安卓接E键通
        boolean hasProImages = true;
        for (int i = 0; i < lengthInfos.size(); i++) {
            String tempStr = lengthInfos.get(i).getImgPath();
            if (tempStr.contains("jpg")) {
                StringBuilder sbImgPath = new StringBuilder();
                // 图片
                String[] imgs = tempStr.split(",");
                for (int j = 0; j < imgs.length; j++) {
                    String[] temp = imgs[j].split("/");
                    String s = temp[temp.length - 1];
                    File outDir = new File(StorageUtils.getInstance().getDirectory(
                            MyApplication.getContext(), "qcpdj365" + File.separator), s);
                    if (!outDir.exists()) {
                        hasProImages = false;
                        break;
                    }
                    sbImgPath.append(outDir.getAbsolutePath()).append(",");
                }
                if (hasProImages) {
                    lengthInfos.get(i).setImgPath(sbImgPath.deleteCharAt(sbImgPath.length() - 1).toString().trim());
                }
            }
        }


        Log.i("tag", "shareEJianTong: " + lengthInfos.toString());
        //有没有做过图片处理 getImgPath获取本地地址
        if (hasProImages) {

            // All local photos were found, so the external app's login screen is started by
            // explicit component, with the records as JSON under bl_data. If the launch throws,
            // for example because that app is not installed, a warning tip is shown instead.
            try {
                ComponentName componentName = new ComponentName("cn.sinonetwork.insurance.activity", "cn.sinonetwork.insurance.activity.LoginActivity");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                String json = EarmarkReader.buildJson(lengthInfos);
                bundle.putString("bl_data", json);
                Log.i("tag", json);
                intent.putExtras(bundle);
                intent.setComponent(componentName);
                startActivity(intent);
            } catch (Exception e) {
                DialogHelper.showWarningTip(this, "您没有安装E键通,请安装后再使用本功能");
            }
        } else {
            // Some photo file was missing, so the check screen gets the records instead. Records
            // handled before the missing file may already carry local paths.
            Log.i("tag", "shareEJianTong: ");
            Intent intent = new Intent(AdminEarmarkActivity.this, ShareCheckActivity.class);
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) lengthInfos);
            startActivity(intent);

        }
    }
}
