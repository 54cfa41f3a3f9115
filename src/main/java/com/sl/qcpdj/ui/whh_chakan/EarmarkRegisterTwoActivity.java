package com.sl.qcpdj.ui.whh_chakan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.base.NetLog;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.DBUtils;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.ui.whh_chakan.adapter.EarmarkTwoAdapter;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.recyclerview.SwipeMenuItem;
import com.sl.qcpdj.view.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.DialogHelper;
import unnamed.PhotoChangedEvent;
import com.sl.qcpdj.view.recyclerview.SwipeMenuItemClickListener;
import com.sl.qcpdj.view.recyclerview.SwipeMenuBridge;
import com.sl.qcpdj.view.recyclerview.SwipeMenuCreator;
import org.greenrobot.eventbus.EventBus;

/**
 * 耳标登记列表（第二步）界面
 */
public class EarmarkRegisterTwoActivity extends BaseActivity  implements EarmarkTwoAdapter.OnEarmarkClickListener {
    @BindView(R.id.toolbar_back)
    RelativeLayout mReturn;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.toolbar_right)
    TextView  titleOther;
    @BindView(R.id.tv_little_title_erw)
    TextView  mLittleTitle;
    /**
     * Kept index-aligned with earmarkNumbers.
     */
    private List<EarmarkInfoBean> earmarkInfos = new ArrayList<>();
    /**
     * Passed to the scan screens as "list".
     */
    private ArrayList<String> earmarkNumbers = new ArrayList<>();
    private EarmarkTwoAdapter adapter;
    private int isCb;
    private String recordId, farmId, billCode, address,insuranceClause;
    private String insurType;
    /**
     * -1 means no row is selected. Every add option resets it.
     */
    private int selectedPosition = -1;
    private double latitude, longitude;
    /**
     * Both defaults stay null until updateCountTitle sees group 0 to 4.
     */
    private String defaultLength = null;
    private String defaultWeight = null;
    private boolean isCheck;

    @BindView(R.id.rv_ert)
    SwipeRecyclerView rvErt;
    @BindView(R.id.ll_one_erw)
    LinearLayout llOneErw;
    @BindView(R.id.ll_all1_erw)
    LinearLayout llAll1Erw;
    @BindView(R.id.ll_all2_erw)
    LinearLayout llAll2Erw;

    private int isPay;
    private int biaoMode;
    private int earmarkType;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadEarmarks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus.getDefault().register(this) call made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        mTitle.setText("耳标登记");
        EventBus.getDefault().register(this);
        // isCheck defaults to true. False also hides the three add options in initView.
        isCheck = getIntent().getBooleanExtra("isCheck", true);
        isPay = getIntent().getIntExtra("IsPay",0);
        rvErt.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        rvErt.addItemDecoration(itemDecoration);
        if (isCheck) {
            // When isCheck is false, no swipe menu is set, so rows cannot be deleted here.
            rvErt.setSwipeMenuCreator(swipeMenuCreator);
        } else {
            rvErt.setSwipeMenuCreator(null);
        }

        rvErt.setOnItemMenuClickListener(itemMenuListener);
        titleOther.setVisibility(View.VISIBLE);
        titleOther.setText("刷新");
        titleOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the reload does not run twice in a row.
                if (AppUtils.isFastClick()){
                    return;
                }
                loadEarmarks();
                Toast.makeText(EarmarkRegisterTwoActivity.this,"刷新成功",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Rebuilds both lists from the local database for billCode. Only rows whose isPay matches are
     * kept, and each row is then bucketed by the "group" extra: by weight when insuranceClause is
     * "1", otherwise by body length.
     */
    private void loadEarmarks(){
        earmarkInfos.clear();
        earmarkNumbers.clear();
        List<EarmarkBean> earmarkBeans = DBManager.getInstance(this).queryEarmarkList(billCode);
        if(earmarkBeans!=null&&earmarkBeans.size()>0){
            for (int i = 0; i <earmarkBeans.size() ; i++) {
                if(earmarkBeans.get(i).getIsPay()==isPay){
                    StringBuilder pics = new StringBuilder();
                    EarmarkInfoBean earmarkInfoBean = new EarmarkInfoBean(earmarkBeans.get(i).getEarmark(),earmarkBeans.get(i).getWeight(),earmarkBeans.get(i).getHeigh(),pics.toString(),earmarkBeans.get(i).getDate(),earmarkBeans.get(i).getIsPay());
                    List<PicBean> picBeans=DBManager.getInstance(this).queryPicList(billCode,2,earmarkBeans.get(i).getEarmark());
                    if(picBeans!=null&&picBeans.size()>0){
                        for (int j = 0; j < picBeans.size(); j++) {
                            // Only pictures with a non-zero oper are joined. The network name is
                            // preferred and the local name is used when it is empty, giving for
                            // example "a.jpg,b.jpg," with a trailing comma.
                            if(picBeans.get(j).getOper()!=0){
                                pics.append(TextUtils.isEmpty(picBeans.get(j).getNetFileName())?picBeans.get(j).getBaseFileName():picBeans.get(j).getNetFileName());
                                pics.append(",");
                            }
                        }
                    }
                    earmarkInfoBean.setPhotos(pics.toString());


                    // With no "group" extra this is -1, which matches no bucket, so the list stays
                    // empty.
                    int group = getIntent().getIntExtra("group",-1);
                    if(insuranceClause!=null&&insuranceClause.equals("1"))
                    {

                        if(TextUtils.isEmpty(earmarkInfoBean.getWeight())){
                            earmarkInfoBean.setWeight("0");
                        }

                        // Empty values count as 0, and the sign is dropped, so the placeholder
                        // "-59" buckets as 59 and lands in group 1. A non-numeric value throws
                        // NumberFormatException.
                        double weight = Math.abs(Double.parseDouble(earmarkInfoBean.getWeight())) ;
                        // With isPay 1, group 0 needs a weight of at least 10, so a weight of 5 is
                        // listed in no group. With isPay 0, group 0 takes everything below 30,
                        // including a missing weight turned into 0.
                        if(isPay==1){
                            if(weight>=10&&weight<30&&group==0){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=30&&weight<60&&group==1){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=60&&weight<80&&group==2){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=80&&weight<100&&group==3){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=100&&group==4){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            } }else {
                            if(weight<30&&group==0){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=30&&weight<60&&group==1){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=60&&weight<80&&group==2){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=80&&weight<100&&group==3){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }else  if(weight>=100&&group==4){
                                earmarkInfos.add(earmarkInfoBean);
                                earmarkNumbers.add(earmarkInfoBean.getEarmark());
                            }
                        }


                    }else {
                        if(TextUtils.isEmpty(earmarkInfoBean.getHeigh())){
                            earmarkInfoBean.setHeigh("0");
                        }

                        double heigh = Math.abs(Double.parseDouble(earmarkInfoBean.getHeigh()));
                        // Length buckets are closed at the top: 55 goes to group 0, 55.5 to group
                        // 1 and 131 to group 4.
                        if(heigh<=55&&group==0){
                            earmarkInfos.add(earmarkInfoBean);
                            earmarkNumbers.add(earmarkInfoBean.getEarmark());
                        }else  if(heigh>55&&heigh<=80&&group==1){
                            earmarkInfos.add(earmarkInfoBean);
                            earmarkNumbers.add(earmarkInfoBean.getEarmark());
                        }else  if(heigh>80&&heigh<=100&&group==2){
                            earmarkInfos.add(earmarkInfoBean);
                            earmarkNumbers.add(earmarkInfoBean.getEarmark());
                        }else  if(heigh>100&&heigh<=130&&group==3){
                            earmarkInfos.add(earmarkInfoBean);
                            earmarkNumbers.add(earmarkInfoBean.getEarmark());
                        }else  if(heigh>130&&group==4){
                            earmarkInfos.add(earmarkInfoBean);
                            earmarkNumbers.add(earmarkInfoBean.getEarmark());
                        }

                    }
                }

            }
        }

        // This call does more than set the title. It also sets defaultWeight or defaultLength,
        // which the back checks and newly scanned rows depend on, so it must run after every
        // reload.
        updateCountTitle(earmarkInfos.size());

        // The adapter holds the same list objects, which are cleared and refilled in place, so
        // notifyDataSetChanged is enough on later reloads.
        if(adapter==null){
            adapter = new EarmarkTwoAdapter(this, earmarkInfos);
            rvErt.setAdapter(adapter);
            adapter.setListener(this);
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void initView() {
        // Until this callback fires, latitude and longitude stay 0.0 and address stays null, so
        // the "location" extra is then "0.0,0.0".
        AddressLocator.locateWithRetry(this, this::setLocation);
        isCb = getIntent().getIntExtra("IsCB", -1);
        recordId = getIntent().getStringExtra("ID");
        farmId = getIntent().getStringExtra("farmId");
        billCode = getIntent().getStringExtra("billCode");
        insurType = getIntent().getStringExtra("INSURTYPE");
        insuranceClause = getIntent().getStringExtra("insuranceClause");
        earmarkType = getIntent().getIntExtra("earmarktype",0);
        biaoMode = getIntent().getIntExtra("biao",0);

        // billCode, insuranceClause and earmarkType must be read before this call, since
        // loadEarmarks and updateCountTitle use them.
        loadEarmarks();
        updateCountTitle(earmarkInfos.size());
        adapter = new EarmarkTwoAdapter(this, earmarkInfos);
        rvErt.setAdapter(adapter);
        adapter.setListener(this);
        setOptionsVisible(getIntent().getBooleanExtra("isCheck", true));
    }

    private void setLocation(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }


    /**
     * Chooses the title and the default value from the "group" extra (0 to 4). A negative default
     * marks a placeholder that must be replaced before leaving; for example, group 2 with
     * insuranceClause "1" gives defaultWeight "-79". Any other group leaves both defaults
     * untouched, so they can stay null.
     */
    private void updateCountTitle(int count) {
        int earmarkType  = getIntent().getIntExtra("group",-1);
        switch (earmarkType) {
            case 0:
                if(insuranceClause!=null&&insuranceClause.equals("1")){
                    // Only insurType "12" gets a non-negative default. That sends the back check
                    // to the at-least-10 rule instead of the placeholder rule.
                    if(insurType.equals("12")){
                        defaultWeight = "29";
                    }else {
                        defaultWeight = "-29";
                    }
                    if(isPay==1){
                        if(insurType.equals("13")||insurType.equals("12")||insurType.equals("11")){
                            mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_one_A_people) + "(<font color = red>" + count + "</font>)枚"));
                        }else {
                            mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_one_A) + "(<font color = red>" + count + "</font>)枚"));
                        }
                    }else {
                        mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_one_A_people_no) + "(<font color = red>" + count + "</font>)枚"));
                        // With isPay != 1 this overrides the "29" or "-29" set above, so group 0
                        // always gets "-9".
                        defaultWeight = "-9";
                    }

                }else {
                    defaultLength = "0";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_one) + "(<font color = red>" + count + "</font>)枚"));
                }

                break;
            case 1:
                if(insuranceClause!=null&&insuranceClause.equals("1")){
                    defaultWeight = "-59";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_two_A) + "(<font color = red>" + count + "</font>)枚"));
                }else {
                    defaultLength = "-70";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_two) + "(<font color = red>" + count + "</font>)枚"));
                }

                break;
            case 2:
                if(insuranceClause!=null&&insuranceClause.equals("1")){
                    defaultWeight = "-79";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_three_A) + "(<font color = red>" + count + "</font>)枚"));
                }else {
                    defaultLength = "-90";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_three) + "(<font color = red>" + count + "</font>)枚"));
                }

                break;
            case 3:
                if(insuranceClause!=null&&insuranceClause.equals("1")){
                    defaultWeight = "-99";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_four_A) + "(<font color = red>" + count + "</font>)枚"));
                }else {
                    defaultLength = "-110";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_four) + "(<font color = red>" + count + "</font>)枚"));
                }



                break;
            case 4:
                if(insuranceClause!=null&&insuranceClause.equals("1")){
                    defaultWeight = "-100";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_five_A) + "(<font color = red>" + count + "</font>)枚"));
                }else {
                    defaultLength = "-140";
                    mLittleTitle.setText(Html.fromHtml(getResources().getString(R.string.interval_five) + "(<font color = red>" + count + "</font>)枚"));
                }

                break;
        }
    }

    @Override
    public void initListener() {
        setOnClick(llOneErw);
        setOnClick(llAll1Erw);
        setOnClick(llAll2Erw);
        setOnClick(mReturn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earmark_register_two;
    }

    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
               // isPay 0 closes without checking any values.
               if(isPay==0){
                   finish();
               }else {
                   if(insuranceClause!=null&&insuranceClause.equals("1")){
                       // 判断体重
                       if(defaultWeight!=null){
                           // A negative default with at least one row means every row must hold a
                           // non-empty, non-negative weight. Otherwise every weight must be at
                           // least 10. With an empty list, isAllWeightAtLeast10 returns true and
                           // the screen closes.
                           if(Float.parseFloat(defaultWeight)<0&&earmarkInfos.size()>0){
                               boolean allWeightValid = isAllWeightValid();
                               if(allWeightValid)
                                   finish();
                               else
                                   DialogHelper.showWarningTip(EarmarkRegisterTwoActivity.this,"请填写体重信息");
                           }else {
                               boolean isAll10 = isAllWeightAtLeast10();
                               if(isAll10){
                                   finish();
                               }else {
                                   String message = "体重信息必须大于等于"+(insurType.equals("13")||insurType.equals("11")||insurType.equals("12")?"15":"10")+"kg";
                                   DialogHelper.showWarningTip(EarmarkRegisterTwoActivity.this,message);
                               }
                           }
                       }else {
                           // defaultWeight is still null when "group" is outside 0 to 4, so the
                           // screen cannot be left with back while isPay != 0.
                           DialogHelper.showErrorTip(EarmarkRegisterTwoActivity.this,"默认值为空");
                       }
                   }else {
                       if(defaultLength!=null){
                           // For length, the check only applies when the default is negative and
                           // rows exist. A non-negative default or an empty list closes the screen
                           // straight away.
                           if(Float.parseFloat(defaultLength)<0&&earmarkInfos.size()>0){
                               boolean allHeightValid = isAllHeighValid();
                               if(allHeightValid)
                                   finish();
                               else
                                   DialogHelper.showWarningTip(EarmarkRegisterTwoActivity.this,"请填写体长信息");
                           }else {
                               finish();
                           }
                       }else {
                           DialogHelper.showErrorTip(EarmarkRegisterTwoActivity.this,"默认值为空");
                       }
                   }
               }

                break;
            case R.id.ll_one_erw:
                {
                    selectedPosition = -1;
                    NetLog netLog = new NetLog(this);
                    netLog.saveVisitLog("逐一扫标");
                    // biaoMode 9 uses the QR reader and passes the mode as "earmarktype2". Other
                    // modes pass earmarkType as "earmarktype". Both are started without a result
                    // and are picked up on the next onResume.
                    if(biaoMode==9){
                        Intent intent = new Intent(this, OpenQrReadEarMarkActivity.class);
                        intent.putExtra("name", getIntent().getStringExtra("name"));
                        intent.putExtra("number", getIntent().getStringExtra("number"));
                        intent.putExtra("location", latitude + "," + longitude);
                        intent.putExtra("IsPay", isPay);
                        intent.putExtra("address", address);
                        intent.putStringArrayListExtra("list", earmarkNumbers);
                        intent.putParcelableArrayListExtra("allData", new ArrayList<>());
                        intent.putExtra("ID", recordId);
                        intent.putExtra("billCode", billCode);
                        intent.putExtra("INSURTYPE", insurType);
                        intent.putExtra("IsCB", isCb);

                        // Html.fromHtml drops the font tag, so "title" is the text before "(". For
                        // example, "区间一(3)枚" gives "区间一".
                        intent.putExtra("title", mLittleTitle.getText().toString().split("\\(")[0]);
                        Log.i("tag", "EarmarkRegisterTwoActivity.class --title  : "+mLittleTitle.getText().toString().split("\\(")[0]);
                        intent.putExtra("insuranceClause", insuranceClause);
                        intent.putExtra("earmarktype2", biaoMode);
                        if (insuranceClause!=null&&insuranceClause.equals("1")) {
                            intent.putExtra("weight", defaultWeight);
                        } else {
                            intent.putExtra("length", defaultLength);
                        }
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(this, HarmlessReadEarMarkActivity.class);
                        intent.putExtra("name", getIntent().getStringExtra("name"));
                        intent.putExtra("number", getIntent().getStringExtra("number"));
                        intent.putExtra("location", latitude + "," + longitude);
                        intent.putExtra("IsPay", isPay);
                        intent.putExtra("address", address);
                        intent.putStringArrayListExtra("list", earmarkNumbers);
                        intent.putParcelableArrayListExtra("allData", new ArrayList<>());
                        intent.putExtra("ID", recordId);
                        intent.putExtra("billCode", billCode);
                        intent.putExtra("INSURTYPE", insurType);
                        intent.putExtra("IsCB", isCb);

                        intent.putExtra("title", mLittleTitle.getText().toString().split("\\(")[0]);
                        intent.putExtra("earmarktype", earmarkType);
                        intent.putExtra("insuranceClause", insuranceClause);

                        if (insuranceClause!=null&&insuranceClause.equals("1")) {
                            intent.putExtra("weight", defaultWeight);
                        } else {
                            intent.putExtra("length", defaultLength);
                        }
                        startActivity(intent);
                    }


                }

                break;
            case R.id.ll_all1_erw:
                {
                    selectedPosition = -1;

                    Intent intent = new Intent(this, ScanBiaoQianActivity.class);
                    intent.putExtra("number", getIntent().getStringExtra("number"));
                    intent.putExtra("ID", getIntent().getStringExtra("ID"));
                    intent.putExtra("IsPay",isPay);
                    intent.putExtra("billCode", billCode);
                    intent.putStringArrayListExtra("list", earmarkNumbers);
                    // Request 73 and request 83 results are only applied when the result code is
                    // 81.
                    startActivityForResult(intent, 73);
                }

                break;
            case R.id.ll_all2_erw:

                {
                    selectedPosition = -1;
                    NetLog netLog = new NetLog(this);
                    netLog.saveVisitLog("批量耳标");

                    if(biaoMode==9){
                        Intent intent = new Intent(this, OpenPLQrReadEarMarkActivity.class);
                        intent.putStringArrayListExtra("list", earmarkNumbers);
                        intent.putExtra("number", getIntent().getStringExtra("number"));
                        intent.putExtra("ID", recordId);
                        intent.putExtra("farmId", farmId);
                        intent.putExtra("billCode", billCode);
                        intent.putExtra("IsPay",isPay);
                        startActivityForResult(intent, 83);

                    }else {
                        Intent intent = new Intent(this, AllWearActivity.class);
                        intent.putStringArrayListExtra("list", earmarkNumbers);
                        intent.putExtra("number", getIntent().getStringExtra("number"));
                        intent.putExtra("ID", recordId);
                        intent.putExtra("farmId", farmId);
                        intent.putExtra("billCode", billCode);
                        intent.putExtra("IsPay",isPay);
                        startActivityForResult(intent, 83);
                    }
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isPay==0){
                return super.onKeyDown(keyCode, event);
            }
           if(insuranceClause!=null&&insuranceClause.equals("1")){
               // 判断体重
               if(defaultWeight!=null){
                   if(Float.parseFloat(defaultWeight)<0&&earmarkInfos.size()>0){
                       boolean allWeightValid = isAllWeightValid();
                       if(allWeightValid)
                           finish();
                       else
                           DialogHelper.showWarningTip(EarmarkRegisterTwoActivity.this,"请填写体重信息");
                   }else {
                       // Same rule as the toolbar back, but this message always says 10kg.
                       boolean isAll10 = isAllWeightAtLeast10();
                       if(isAll10){
                           finish();
                       }else {
                           String message = "体重信息必须大于等于10kg";
                           DialogHelper.showWarningTip(EarmarkRegisterTwoActivity.this,message);
                       }
                   }
               }else {
                   DialogHelper.showErrorTip(EarmarkRegisterTwoActivity.this,"默认值为空");
               }
           }else {
               if(defaultLength!=null){
                   if(Float.parseFloat(defaultLength)<0&&earmarkInfos.size()>0){
                       boolean allHeightValid = isAllHeighValid();
                       if(allHeightValid)
                           finish();
                       else
                           DialogHelper.showWarningTip(EarmarkRegisterTwoActivity.this,"请填写体长信息");
                   }else {
                       finish();
                   }
               }else {
                   DialogHelper.showErrorTip(EarmarkRegisterTwoActivity.this,"默认值为空");
               }
           }

            // For BACK with isPay != 0, super is never called, so the activity closes only through
            // the finish() calls above.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // onActivityResult runs before onResume, so these in-memory additions are replaced almost
        // at once by the loadEarmarks call in onResume, which also drops rows that fall outside
        // the current group.
        if (requestCode == 83 && resultCode == 81) {
            String earList = data.getStringExtra("earList");
            if (!TextUtils.isEmpty(earList)) {
                String[] split = earList.split(",");
                for (int i = 0; i < split.length; i++) {
                    String earid = split[i];
                    // Each trimmed number is checked against earmarkNumbers, which grows inside
                    // the loop, so repeats are skipped within one batch too. For example, "A, B,A"
                    // adds A and B once each.
                    if (!earmarkNumbers.contains(earid.trim())) {
                        EarmarkInfoBean earmarkInfoBean;
                        if (insuranceClause!=null&&insuranceClause.equals("1")) {
                            // New rows get the group default as their weight or length, so a
                            // negative placeholder keeps the back checks blocking until a real
                            // value is entered.
                            earmarkInfoBean = new EarmarkInfoBean(earid.trim(), defaultWeight, "", "", DateUtils.getCurrentTime(),isPay);
                            //保存本地数据库
                            DBUtils.saveEarmarkFroDB(EarmarkRegisterTwoActivity.this,billCode,1,isPay,earid.trim(),"",defaultWeight);
                        } else {
                            earmarkInfoBean = new EarmarkInfoBean(earid.trim(), "", defaultLength, "", DateUtils.getCurrentTime(),isPay);
                            //保存本地数据库
                            DBUtils.saveEarmarkFroDB(EarmarkRegisterTwoActivity.this,billCode,1,isPay,earid.trim(),defaultLength,"");
                        }
                        earmarkInfos.add(earmarkInfoBean);
                        earmarkNumbers.add(earid.trim());
                    }
                }
                EventBus.getDefault().post(new PhotoChangedEvent(null));
                adapter.notifyDataSetChanged();
                updateCountTitle(earmarkInfos.size());
            }
        } else if (requestCode == 73 && resultCode == 81) {
            String earList = data.getStringExtra("earList");
            if (!TextUtils.isEmpty(earList)) {
                String[] split = earList.split(",");
                for (int i = 0; i < split.length; i++) {
                    String earid = split[i];
                    if (!earmarkNumbers.contains(earid.trim())) {
                        EarmarkInfoBean earmarkInfoBean;
                        if (insuranceClause!=null&&insuranceClause.equals("1")) {
                            earmarkInfoBean = new EarmarkInfoBean(earid.trim(), defaultWeight, "", "", DateUtils.getCurrentTime(),isPay);
                            //保存本地数据库
                            DBUtils.saveEarmarkFroDB(EarmarkRegisterTwoActivity.this,billCode,1,isPay,earid.trim(),"",defaultWeight);
                        } else {
                            earmarkInfoBean = new EarmarkInfoBean(earid.trim(), "", defaultLength, "", DateUtils.getCurrentTime(),isPay);
                            //保存本地数据库
                            DBUtils.saveEarmarkFroDB(EarmarkRegisterTwoActivity.this,billCode,1,isPay,earid.trim(),defaultLength,"");

                        }
                        earmarkInfos.add(earmarkInfoBean);
                        earmarkNumbers.add(earid.trim());
                    }
                }
                EventBus.getDefault().post(new PhotoChangedEvent(null));
                adapter.notifyDataSetChanged();
                updateCountTitle(earmarkInfos.size());
            }
        }
    }

    @Override
    public void onItemClick2(final int position) {
        // A stale position after a reload throws IndexOutOfBoundsException. The list is then
        // reloaded instead of opening the detail screen.
        try {
            selectedPosition = position;
            Intent intent = new Intent(this, EarmarkRegisterThreeActivity.class);
            intent.putExtra("bean", earmarkInfos.get(position));
            intent.putExtra("billCode", billCode);
            intent.putExtra("address", address);
            intent.putExtra("IsCB", isCb);
            intent.putStringArrayListExtra("earmarkList", earmarkNumbers);
            intent.putExtra("insuranceClause", insuranceClause);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("INSURTYPE", getIntent().getStringExtra("INSURTYPE"));
            intent.putExtra("location", String.valueOf(latitude) + "," + String.valueOf(longitude));
            intent.putExtra("isCheck", isCheck);
            // Edits made on that screen reach this list through the loadEarmarks call in onResume.
            startActivityForResult(intent, 1993);
        } catch (IndexOutOfBoundsException indexException) {
            loadEarmarks();
        }
    }
    @Override
    public void onItemLongClick(final int position) {

    }



    /**
     * Builds a single delete item on the left menu.
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        int height = getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(EarmarkRegisterTwoActivity.this)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(height)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeLeftMenu.addMenuItem(deleteItem);
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener itemMenuListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 操作前先关闭菜单
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            // Only direction 1 deletes. Any other direction just leaves after the menu calls
            // above.
            if (direction != 1) {
                return;
            }
            EarmarkInfoBean earmarkInfoBean = earmarkInfos.get(position);
            // The stored row is looked up by earmark number alone. Its pictures are removed by
            // billCode, type 2 and the same number.
            EarmarkBean earmarkBeans = DBManager.getInstance(EarmarkRegisterTwoActivity.this).queryEarmarkOne(earmarkInfoBean.getEarmark());
            if(earmarkBeans!=null){
                DBManager.getInstance(EarmarkRegisterTwoActivity.this).deleteEarmarkOne(earmarkBeans.getEarmark());
                DBManager.getInstance(EarmarkRegisterTwoActivity.this).deletePicForEarmark(billCode,2,earmarkBeans.getEarmark());
            }
            // earmarkNumbers and earmarkInfos are parallel lists with the same order, so both must
            // lose the same index. Removing only one would shift every later number against its
            // bean.
            earmarkNumbers.remove(position);
            Gson gson = new Gson();
            EventBus.getDefault().post(new PhotoChangedEvent(gson.toJson(earmarkInfos.get(position))));
            earmarkInfos.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, earmarkInfos.size());
            updateCountTitle(earmarkInfos.size());
        }
    };

    /**
     * An empty list passes, and so does a length of 0. Only an empty or negative value fails,
     * which is how an unreplaced placeholder is detected.
     */
    private boolean isAllHeighValid() {
        for (int i = 0; i < earmarkInfos.size(); i++) {
            EarmarkInfoBean earmarkInfoBean = earmarkInfos.get(i);
            final String heigh = earmarkInfoBean.getHeigh();
            if(TextUtils.isEmpty(heigh) ||Float.parseFloat(heigh)<0 ){
                return false;
            }
        }
        return true;
    }
    private boolean isAllWeightValid() {
        for (int i = 0; i < earmarkInfos.size(); i++) {
            EarmarkInfoBean earmarkInfoBean = earmarkInfos.get(i);
            final String weight = earmarkInfoBean.getWeight();
            if(TextUtils.isEmpty(weight) ||Float.parseFloat(weight)<0 ){
                return false;
            }
        }
        return true;
    }
    /**
     * An empty list passes. A non-numeric weight throws NumberFormatException.
     */
    private boolean isAllWeightAtLeast10() {
        for (int i = 0; i < earmarkInfos.size(); i++) {
            EarmarkInfoBean earmarkInfoBean = earmarkInfos.get(i);
            final String weight = earmarkInfoBean.getWeight();
            if(TextUtils.isEmpty(weight) ||Float.parseFloat(weight)<10 ){
                return false;
            }
        }
        return true;
    }
    private void setOptionsVisible(boolean visible) {
        if (visible) {
            llOneErw.setVisibility(View.VISIBLE);
            llAll1Erw.setVisibility(View.VISIBLE);
            llAll2Erw.setVisibility(View.VISIBLE);
        } else {
            llOneErw.setVisibility(View.GONE);
            llAll1Erw.setVisibility(View.GONE);
            llAll2Erw.setVisibility(View.GONE);
        }
    }
}
