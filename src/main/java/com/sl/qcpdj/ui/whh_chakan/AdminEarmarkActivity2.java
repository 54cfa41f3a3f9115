/*
 * Hosts a two-page earmark management screen for one bill. initData copies the bill's intent
 * extras into fields, hands one shared Bundle to both earmark fragments in the ViewPager, and
 * records the device location for later share records. Leaving through the toolbar back button,
 * the hardware back key or handler message 1 passes the same gate: when the local database holds
 * earmark records for billCode and insuranceClause is "1", every paid, operated record needs a
 * weight of at least 10 before finish runs. The share button turns the first fragment's earmarks
 * into LengthInfo records and sends them to a web view, an external app or ShareCheckActivity.
 */
package com.sl.qcpdj.ui.whh_chakan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.qcpdj.R;
import com.sl.qcpdj.api.paramsBean.LengthInfo;
import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.MyPageAdapter;
import com.sl.qcpdj.db.DBManager;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.ui.whh_chakan.fragment.AdminEarmark2Fragment;
import com.sl.qcpdj.ui.whh_chakan.fragment.AdminEarmarkFragment;
import com.sl.qcpdj.view.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddressLocator;
import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.DialogHelper;
import unnamed.EarmarkReader;
import unnamed.NumberUtil;
import unnamed.StorageUtils;

public class AdminEarmarkActivity2 extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout getBackTv;
    @BindView(R.id.toolbar_title)
    TextView suchdeathsTv;
    @BindView(R.id.toolbar_right)
    TextView mShare;
    @BindView(R.id.vp_admin_earmark)
    ViewPager mViewPager;
    /**
     * Page 0; the share button reads its grouped earmarks, so it must stay set after
     * initFragments.
     */
    private AdminEarmarkFragment earmarkFragment;
    private AdminEarmark2Fragment earmark2Fragment;
    /**
     * The "IsCB" extra, -1 when absent; the value 0 hides the share button.
     */
    private int isCb;
    private String insurType;
    private String billId;
    private String farmId;
    private String billCode;
    /**
     * The "" default is overwritten in initData by the extra, which is null when the intent lacks
     * it.
     */
    private String reportCode = "";
    /**
     * Both coordinates stay 0.0 until the locate callback fires, and are written as
     * "longitude,latitude" into every share record.
     */
    private double longitude;
    private double latitude;
    private boolean isCheck;
    private int biaoType;
    private String insuranceClause;
    private int earmarkType;
    /**
     * List order is page order: index 0 is earmarkFragment, index 1 is earmark2Fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyPageAdapter pageAdapter;



    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mShare.setVisibility(View.GONE);
                    break;
                case 1:
                    // The gate applies only when the bill exists locally and has at least one
                    // earmark record; otherwise the screen closes at once.
                    if (DBManager.getInstance(AdminEarmarkActivity2.this).queryOne(billCode) != null &&
                            DBManager.getInstance(AdminEarmarkActivity2.this).queryEarmarkList(billCode) != null &&
                            DBManager.getInstance(AdminEarmarkActivity2.this).queryEarmarkList(billCode).size() > 0) {
                        // Weight rules apply only when insuranceClause is exactly "1"; null or any
                        // other value finishes directly.
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            if (isWeightFilled()) {
                                if (isWeightAbove10kg()) {
                                    finish();
                                } else {
                                    // The warning names 15kg when insurType is "13" and 10kg
                                    // otherwise, while the check itself compares against 10.
                                    DialogHelper.showWarningTip(AdminEarmarkActivity2.this, "体重信息必须大于等于" + (insurType.equals("13") ? "15kg" : "10kg"));
                                }
                            } else {
                                DialogHelper.showWarningTip(AdminEarmarkActivity2.this, "体重信息必须大于等于" + (insurType.equals("13") ? "15kg" : "10kg"));
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                    break;
                case 2://险种13或IsCB为0时不显示分享
                    if ("13".equals(getIntent().getStringExtra("INSURTYPE")) || getIntent().getIntExtra("IsCB", -1) == 0) {
                        mShare.setVisibility(View.GONE);
                    } else {
                        mShare.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_earmark2;
    }

    @Override
    public void processOnclick(View v) {
    }

    @Override
    public void initData() {
        // Missing extras default to -1 for ints, true for isCheck and null for strings.
        isCb = getIntent().getIntExtra("IsCB", -1);
        insurType = getIntent().getStringExtra("INSURTYPE");
        billCode = getIntent().getStringExtra("billCode");
        billId = getIntent().getStringExtra("ID");
        farmId = getIntent().getStringExtra("farmId");
        reportCode = getIntent().getStringExtra("REPORTCODE");
        insuranceClause = getIntent().getStringExtra("insuranceClause");
        isCheck = getIntent().getBooleanExtra("isCheck", true);
        biaoType = getIntent().getIntExtra("biao", -1);
        earmarkType = getIntent().getIntExtra("earmarktype", -1);
        // Must run before the MyPageAdapter is built, since the adapter receives the fragments
        // list.
        initFragments();
        // Asynchronous: the result arrives later through setLocation, so a share made before then
        // carries 0.0 coordinates.
        AddressLocator.locateWithRetry(this, (latitude, longitude, address) -> {
            // 获取地址信息成功
            setLocation(latitude, longitude, address);
        });
        pageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setCurrentItem(0);
        // All three callbacks are empty, so changing pages triggers no work here.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
    /**
     * Only the coordinates are stored; the address argument is dropped.
     */
    private void setLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back goes through the weight gate instead of the default handling.
            case KeyEvent.KEYCODE_BACK:
                if (DBManager.getInstance(this).queryOne(billCode) != null &&
                        DBManager.getInstance(this).queryEarmarkList(billCode) != null &&
                        DBManager.getInstance(this).queryEarmarkList(billCode).size() > 0) {
                    if (insuranceClause != null && insuranceClause.equals("1")) {
                        if (isWeightFilled()) {
                            if (isWeightAbove10kg()) {
                                finish();
                            } else {
                                DialogHelper.showWarningTip(AdminEarmarkActivity2.this, "体重信息必须大于等于" + (insurType.equals("13") ? "15kg" : "10kg"));
                            }
                        } else {
                            DialogHelper.showWarningTip(AdminEarmarkActivity2.this, "体重信息必须大于等于" + (insurType.equals("13") ? "15kg" : "10kg"));
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                // Returning false without calling super keeps the default back behaviour from
                // closing the screen, so only the finish calls above end it.
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询所有数据体重是否填完
     */
    private boolean isWeightFilled() {
        // Returns true when the bill or its earmark list is missing or empty, so callers check
        // those conditions first themselves.
        if (DBManager.getInstance(this).queryOne(billCode) != null &&
                DBManager.getInstance(this).queryEarmarkList(billCode) != null &&
                DBManager.getInstance(this).queryEarmarkList(billCode).size() > 0) {
            List<EarmarkBean> mList = DBManager.getInstance(this).queryEarmarkList(billCode);
            for (int i = 0; i < mList.size(); i++) {
                // Only records with oper not 0 and isPay equal to 1 are checked; others may have
                // any weight.
                if (mList.get(i).getOper() != 0 && mList.get(i).getIsPay() == 1) {
                    String weight = mList.get(i).getWeight();
                    // An empty weight or a negative one such as "-1" fails; "0" passes here and is
                    // caught by the 10 threshold instead.
                    if (TextUtils.isEmpty(weight) || Float.parseFloat(weight) < 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 查询所有数据体重是否大于10
     */
    private boolean isWeightAbove10kg() {
        // Same scan as isWeightFilled with a threshold of 10: weights "9.5" fail and "10" passes.
        if (DBManager.getInstance(this).queryOne(billCode) != null &&
                DBManager.getInstance(this).queryEarmarkList(billCode) != null &&
                DBManager.getInstance(this).queryEarmarkList(billCode).size() > 0) {
            List<EarmarkBean> mList = DBManager.getInstance(this).queryEarmarkList(billCode);
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getOper() != 0 && mList.get(i).getIsPay() == 1) {
                    String weight = mList.get(i).getWeight();
                    if (TextUtils.isEmpty(weight) || Float.parseFloat(weight) < 10) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void initView() {
        suchdeathsTv.setText("耳标管理");
        // Made visible first and then re-hidden below when the rule applies.
        mShare.setVisibility(View.VISIBLE);
        mShare.setText("分享");
        // Reads the intent directly rather than the fields, giving the same result as handler
        // message 2.
        if ("13".equals(getIntent().getStringExtra("INSURTYPE")) || getIntent().getIntExtra("IsCB", -1) == 0) {
            mShare.setVisibility(View.GONE);
        } else {
            mShare.setVisibility(View.VISIBLE);
        }
    }

    private void initFragments() {
        earmarkFragment = new AdminEarmarkFragment();
        // One Bundle instance serves both fragments, so both receive identical arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("IsCB", isCb);
        bundle.putString("INSURTYPE", insurType);
        bundle.putString("ID", billId);
        bundle.putString("farmId",farmId);
        bundle.putString("billCode", billCode);
        bundle.putString("REPORTCODE", reportCode);
        bundle.putString("insuranceClause", insuranceClause);
        bundle.putBoolean("isCheck", isCheck);
        bundle.putInt("biao", biaoType);
        bundle.putInt("earmarktype", earmarkType);
        // These three extras go straight from the intent to the fragments without being kept in
        // fields.
        bundle.putString("number", getIntent().getStringExtra("number"));
        bundle.putString("number2", getIntent().getStringExtra("number2"));
        bundle.putString("name", getIntent().getStringExtra("name"));
        earmarkFragment.setArguments(bundle);
        earmark2Fragment = new AdminEarmark2Fragment();
        earmark2Fragment.setArguments(bundle);
        fragments.add(earmarkFragment);
        fragments.add(earmark2Fragment);
    }
    @Override
    public void initListener() {
        getBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops rapid repeat taps, decided by AppUtils.isFastClick.
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (DBManager.getInstance(AdminEarmarkActivity2.this).queryOne(billCode) != null &&
                        DBManager.getInstance(AdminEarmarkActivity2.this).queryEarmarkList(billCode) != null &&
                        DBManager.getInstance(AdminEarmarkActivity2.this).queryEarmarkList(billCode).size() > 0) {
                    if (insuranceClause != null && insuranceClause.equals("1")) {
                        if (isWeightFilled()) {
                            if (isWeightAbove10kg()) {
                                finish();
                            } else {
                                // Unlike the handler and back key, this message always says 10kg
                                // whatever the insurType.
                                DialogHelper.showWarningTip(AdminEarmarkActivity2.this, "体重信息必须大于等于10kg");
                            }
                        } else {
                            DialogHelper.showWarningTip(AdminEarmarkActivity2.this, "体重信息必须大于等于10kg");
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }


            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                // Created as an ArrayList so the casts to ArrayList in showShareDialog and
                // shareToEJianTong succeed.
                List<LengthInfo> lengthInfoList = new ArrayList<>();
                // Walks the first fragment's earmark groups in order; each group index picks the
                // code stored as the record's insurType.
                for (int i = 0; i < earmarkFragment.getChildEarmarkNos().size(); i++) {
                    String insurType = "";
                    // Index 0 gets "200" when insuranceClause is "1" and "30" otherwise; index 4
                    // gets "500" either way, and index 5 onwards falls back to "30".
                    if (i == 0) {
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            insurType = "200";
                        } else {
                            insurType = "30";
                        }
                    } else if (i == 1) {
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            insurType = "300";
                        } else {
                            insurType = "100";
                        }
                    } else if (i == 2) {
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            insurType = "400";
                        } else {
                            insurType = "200";
                        }

                    } else if (i == 3) {
                        if (insuranceClause != null && insuranceClause.equals("1")) {
                            insurType = "450";
                        } else {
                            insurType = "350";
                        }
                    } else if (i == 4) {
                        insurType = "500";
                    } else {
                        insurType = "30";
                    }
                    // Looks up the group's earmark list by its key from getChildEarmarkNos.
                    List<EarmarkInfoBean> listChild = earmarkFragment.getChildEarmarkMap().get(earmarkFragment.getChildEarmarkNos().get(i));
                    for (int j = 0; j < listChild.size(); j++) {
                        String photos = listChild.get(j).getPhotos();
                        // Removes one trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                        if (!TextUtils.isEmpty(photos) && photos.length() != 0 && String.valueOf(photos.charAt(photos.length() - 1)).equals(",")) {
                            photos = photos.substring(0, photos.length() - 1);
                        }
                        // Each record carries the earmark, height, weight, today's date, the
                        // trimmed photo list, the location string, the group code and the report
                        // code.
                        LengthInfo lengthInfo = new LengthInfo(listChild.get(j).getEarmark(), listChild.get(j).getHeigh(), listChild.get(j).getWeight(), DateUtils.today(), photos, longitude + "," + latitude, insurType, reportCode);
                        lengthInfoList.add(lengthInfo);
                    }
                }
                if (lengthInfoList.size() > 0) {
                    //险种13不分享
                    if (!insurType.equals("13")) {
                        showShareDialog(lengthInfoList);
                    } else {
                        mShare.setVisibility(View.GONE);
                    }

                } else {
                    // Shown when no group holds any earmark.
                    DialogHelper.showErrorTipWithListener(AdminEarmarkActivity2.this, "您尚未佩戴耳标", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }


            }
        });
    }
    private void showShareDialog(List<LengthInfo> lengthInfoList) {
        // "Yes" opens MyWebViewAcivity with the bill id and records; the negative button opens the
        // direct share sheet instead.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppUtils.getStringRes(R.string.tips))
                .setMessage("是否分享快速理赔单和移送单？")
                .setPositiveButton(AppUtils.getStringRes(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1){
                        Intent intent = new Intent(AdminEarmarkActivity2.this, MyWebViewAcivity.class);
                        intent.putExtra("billid", billId);
                        Bundle bundle = new Bundle();
                        // The list travels as a Parcelable ArrayList, which works because
                        // LengthInfo is Parcelable and the list is an ArrayList.
                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) lengthInfoList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("直接分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        showDirectShareDialog(lengthInfoList);
                    }
                });
        builder.create().show();
    }

    private void showDirectShareDialog(List<LengthInfo> lengthInfoList) {
        Log.i("tag", lengthInfoList.toString());
        // Builds a bottom sheet whose grid lists getShareItems and whose cancel text dismisses it.
        final Dialog dialog = new Dialog(AdminEarmarkActivity2.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(AdminEarmarkActivity2.this).inflate(R.layout.dialog_share, null);
        //初始化视图
        dialog.setContentView(contentView);
        GridView gridView = (GridView) contentView.findViewById(R.id.gridView_dialog_share);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_dialog_share);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        String[] from = {"image", "text"};
        int[] to = {R.id.image, R.id.text};
        //填充数据
        SimpleAdapter adapter = new SimpleAdapter(AdminEarmarkActivity2.this, getShareItems(), R.layout.item_dialog_share_gridview, from, to);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first grid item has an action; taps on others leave the sheet open.
                if (position == 0) {
                    shareToEJianTong(lengthInfoList);
                    dialog.dismiss();
                }
            }
        });

        // The cast needs the params set by setContentView to be MarginLayoutParams; if dpToPx
        // turns 16dp into 48px on a 1080px screen, the sheet is 1032px wide.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - NumberUtil.dpToPx(AdminEarmarkActivity2.this, 16.0F);
        layoutParams.bottomMargin = NumberUtil.dpToPx(AdminEarmarkActivity2.this, 8.0F);
        contentView.setLayoutParams(layoutParams);
        // Anchors the sheet to the bottom edge with its own animation style.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    //获取分享的内容
    public List<Map<String, Object>> getShareItems() {
        // Parallel arrays: images[i] pairs with texts[i], so both need the same length.
        int[] images = {R.mipmap.ic_ejiantong};
        String[] texts = {"E键通"};
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("image", images[i]);
            item.put("text", texts[i]);
            items.add(item);
        }
        return items;
    }
    //分享至E键通
    private void shareToEJianTong(List<LengthInfo> lengthInfoList) {
        // Cleared once any referenced picture is missing, and never set back for the records that
        // follow.
        boolean isShare = true; //图片是否都已存在本地
        //将图片路径替换为本地文件路径
        for (int i = 0; i < lengthInfoList.size(); i++) {
            String imgPath = lengthInfoList.get(i).getImgPath();
            // Only image paths containing "jpg" are rewritten; others pass through unchanged.
            if (imgPath.contains("jpg")) {
                StringBuilder sb = new StringBuilder();
                // For "p/1/a.jpg,p/2/b.jpg" the names "a.jpg" and "b.jpg" are looked up in the app
                // storage folder "qcpdj365".
                String[] attr = imgPath.split(",");
                for (int j = 0; j < attr.length; j++) {
                    String[] att = attr[j].split("/");
                    String picName = att[att.length - 1];
                    String directory = StorageUtils.getInstance().getDirectory(MyApplication.getContext(), "qcpdj365"
                            + File.separator);
                    File file = new File(directory, picName);
                    if (file.exists()) {
                        sb.append(file.getAbsolutePath());
                        sb.append(",");
                    } else {
                        isShare = false;
                        // Stops this record's scan, leaving its imgPath unchanged.
                        break;
                    }
                }
                if (isShare) {
                    // Drops the trailing comma, so "/d/a.jpg,/d/b.jpg," becomes
                    // "/d/a.jpg,/d/b.jpg"; records rewritten before a miss keep their new paths.
                    lengthInfoList.get(i).setImgPath(sb.deleteCharAt(sb.length() - 1).toString().trim());
                }
            }
        }
        Log.i("tag", "shareEJianTong: " + lengthInfoList.toString());
        if (isShare) {
            try {
                //传包名以及类路径
                ComponentName componentName = new ComponentName("cn.sinonetwork.insurance.activity", "cn.sinonetwork.insurance.activity.LoginActivity");
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putString("bl_data", EarmarkReader.buildJson(lengthInfoList));
                Log.i("tag", EarmarkReader.buildJson(lengthInfoList));
                intent2.putExtras(bundle2);
                intent2.setComponent(componentName);
                startActivity(intent2);
            } catch (Exception e) {
                // startActivity throws when no installed app matches the component, and that case
                // lands here as a warning.
                DialogHelper.showWarningTip(this, "您没有安装E键通,请安装后再使用本功能");
            }
        } else {
            Log.i("tag", "shareEJianTong: ");
            // With any local picture missing, the records go to ShareCheckActivity instead.
            Intent intent = new Intent(this, ShareCheckActivity.class);
            intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) lengthInfoList);
            startActivity(intent);
        }
    }

}
