/*
 * Runs a screen with three tabs (scan receive, pending hand-over, hand-over record), each shown by
 * replacing the fragment in frame_collection. Switching tabs happens through the RadioGroup
 * listener or through the public messageHandler, which call the same show*Fragment methods. Those
 * methods also swap what the right slide panel rightLayout holds: the town filter from
 * initTownDialog, the date filter from initCollectionDialog, or nothing. The region list townItems
 * is filled asynchronously by loadRegions and shared with every town adapter. Its confirm button
 * rebuilds the scan fragment with the chosen town.
 */
package com.sl.qcpdj.ui.shoujiche.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.bean.TownItemBean;
import com.sl.qcpdj.ui.shoujiche.fragment.DaiShouJIFragment;
import com.sl.qcpdj.ui.shoujiche.fragment.DaiYiJiaoFragment;
import com.sl.qcpdj.ui.shoujiche.fragment.YiJiaoJiLuFragment;
import com.sl.qcpdj.view.NoScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.TownGridAdapter2;

/**
 * Hosts three tabs (scan receive, pending hand-over, hand-over record) in frame_collection. The
 * right slide panel rightLayout holds at most one filter view at a time: the town filter for the scan tab
 * or the date filter for the record tab.
 */
public class ShouJiCarActivity extends AppCompatActivity {
    /**
     * Title text, set once in initViews; bindViews does not look it up again.
     */
    @BindView(R.id.suchdeaths_tv)
    TextView suchdeathsTv;
    @BindView(R.id.SlideMenu_coll)
    SlideMenuLayout slideMenuLayout;
    @BindView(R.id.rb_collection_receive)
    RadioButton receiveRadio;
    @BindView(R.id.rb_collection_record)
    RadioButton recordRadio;
    @BindView(R.id.rb_collection_move)
    RadioButton moveRadio;
    @BindView(R.id.rg_tab_lemove)
    RadioGroup rgTabLemove;
    @BindView(R.id.frame_collection)
    FrameLayout frameCollection;
    @BindView(R.id.layout_right)
    LinearLayout rightLayout;//右侧划出布局
    @BindView(R.id.tv_search_collect)
    TextView tvSearchCollect;
    @BindView(R.id.tv_search_collect_icon)
    TextView tvSearchCollectIcon;
    @BindView(R.id.fm_slide_content)
    LinearLayout fmSlideContent;
    @BindView(R.id.ll_coll_2)
    LinearLayout secondLayout;
    private TextView startDateTv, endDateTv;//开始日期、结束日期
    /**
     * Read from the intent extras "type" and "vehicleID", both defaulting to 0, and forwarded to
     * every fragment and to NewCollectionActivity.
     */
    private int type, vehicleId;//类型，车辆id
    DaiShouJIFragment daiShouJiFragment;//待收集
    DaiYiJiaoFragment daiYiJiaoFragment;//待移交
    YiJiaoJiLuFragment yiJiaoJiLuFragment;//移交记录
    View previousView;
    /**
     * Date filter panel for the record tab; null until initCollectionDialog first runs, then
     * inflated anew on each call.
     */
    View collectionDialogView;
    /**
     * Town filter panel for the scan tab; inflated anew on each initTownDialog call, which
     * detaches the previous instance from rightLayout first.
     */
    View townDialogView;
    /**
     * 区域筛选部分
     */
    TextView townTitleTv;
    NoScrollGridView townGridView;
    NoScrollGridView townGridView2;
    Button townConfirmButton;
    /**
     * Replaced on each initTownDialog call, but every instance wraps the same townItems list, so
     * regions loaded once appear in any later panel.
     */
    private TownGridAdapter2 townAdapter;

    /**
     * Message codes: 1 checks recordRadio and hides the search text; 3 checks moveRadio and shows the record
     * tab; 4 toggles the right menu; 5 checks recordRadio and shows the pending tab. setChecked fires the group
     * listener only if the check state changes, so 3 and 5 may replace the fragment twice.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each case calls bindViews first, so the view fields are looked up again with
                    // findViewById before they are used.
                    bindViews();
                    recordRadio.setChecked(true);
                    tvSearchCollect.setVisibility(View.GONE);
                    break;
                case 3:
                    bindViews();
                    moveRadio.setChecked(true);
                    showRecordFragment();
                    break;
                case 4:
                    bindViews();
                    slideMenuLayout.toggleRightSlide();
                    break;
                case 5:
                    bindViews();
                    recordRadio.setChecked(true);
                    showPendingFragment();
                    break;
            }

        }
    };
    //区域数据
    private List<TownItemBean> townItems = new ArrayList<>();
    /**
     * An empty string means no town filter; it is sent to DaiShouJIFragment as "town" and kept
     * across tab switches, so returning to the scan tab reapplies the last choice.
     */
    private String selectedTown = "";//选择的区域

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Must run before initViews, which reads suchdeathsTv, slideMenuLayout and rgTabLemove;
        // without it those fields are null.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Looks up the same ids ButterKnife binds, except suchdeathsTv, frameCollection and
     * fmSlideContent, and refreshes those fields.
     */
    private void bindViews() {
        tvSearchCollect = (TextView) findViewById(R.id.tv_search_collect);
        tvSearchCollectIcon = (TextView) findViewById(R.id.tv_search_collect_icon);
        rightLayout = (LinearLayout) findViewById(R.id.layout_right);
        secondLayout = (LinearLayout) findViewById(R.id.ll_coll_2);
        slideMenuLayout = (SlideMenuLayout) findViewById(R.id.SlideMenu_coll);
        receiveRadio = (RadioButton) findViewById(R.id.rb_collection_receive);
        moveRadio = (RadioButton) findViewById(R.id.rb_collection_move);
        recordRadio = (RadioButton) findViewById(R.id.rb_collection_record);
        rgTabLemove = (RadioGroup) findViewById(R.id.rg_tab_lemove);
    }


    /**
     * Wired to get_back_tv by the binding class; it hides the keyboard before finishing so the
     * keyboard does not stay up over the previous screen.
     */
    @OnClick({R.id.get_back_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_back_tv:
                HideKeyboardUtils.hideKeyboard(ShouJiCarActivity.this);
                this.finish();
                return;
            default:
                return;
        }
    }


    public void initViews() {
        suchdeathsTv.setText("收集车收集");


        // Requests the camera permission, with request code 1, only while it is not granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        }


        slideMenuLayout.setAllowTogging(true);
        // type and vehicleId must be read before loadRegions and showScanFragment, because both
        // send vehicleId.
        type = getIntent().getIntExtra("type", 0);
        vehicleId = getIntent().getIntExtra("vehicleID", 0);
        loadRegions();//加载区域数据
        showScanFragment();//扫码接收
        // showScanFragment has already built a town panel; this call detaches it, inflates another
        // and replaces townAdapter.
        initTownDialog();//加载区域筛选
        rgTabLemove.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_collection_receive://扫码接收
                        // Sets the preference flag "isrefresh" to true before a new scan fragment
                        // is created, as the town confirm button also does.
                        PrefsHelper.putBoolean(ShouJiCarActivity.this, "isrefresh", true);
                        bindViews();
                        showScanFragment();
                        break;
                    case R.id.rb_collection_record://待移交
                        bindViews();
                        showPendingFragment();
                        break;
                    case R.id.rb_collection_move: //移交记录
                        bindViews();
                        showRecordFragment();
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        bindViews();
        // When a side menu is open, back closes both menus and the activity stays open; otherwise
        // back behaves as usual.
        if (slideMenuLayout.isLeftSlideOpen() || slideMenuLayout.isRightSlideOpen()) {
            slideMenuLayout.closeLeftSlide();
            slideMenuLayout.closeRightSlide();
        } else {
            super.onBackPressed();
        }

    }

    /*显示移交记录*/
    private void showRecordFragment() {
        // Record tab: toggling is allowed, and secondLayout toggles the right menu instead of opening a new screen.
        tvSearchCollect.setVisibility(View.VISIBLE);
        // The icon next to the search text is visible only on this tab.
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        slideMenuLayout.setAllowTogging(true);
        tvSearchCollect.setText("筛选");
        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });

        // Puts the date panel in rightLayout before the fragment swap. The record fragment here
        // gets no "start" or "end"; only the date panel's confirm button passes them.
        initCollectionDialog();
        yiJiaoJiLuFragment = new YiJiaoJiLuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("vehicleID", vehicleId);
        yiJiaoJiLuFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_collection, yiJiaoJiLuFragment).commit();


    }

    /*显示待移交*/
    private void showPendingFragment() {
        // On the pending tab the header search is hidden, sliding is disabled, and both filter
        // panels are detached, so rightLayout is left empty.
        tvSearchCollect.setVisibility(View.GONE);
        tvSearchCollectIcon.setVisibility(View.GONE);
        slideMenuLayout.setAllowTogging(false);
        if (collectionDialogView != null) {
            LinearLayout parent1 = (LinearLayout) collectionDialogView.getParent();
            if (parent1 != null)
                parent1.removeView(collectionDialogView);
        }
        if (townDialogView != null) {
            LinearLayout parent1 = (LinearLayout) townDialogView.getParent();
            if (parent1 != null)
                parent1.removeView(townDialogView);
        }

        daiYiJiaoFragment = new DaiYiJiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vehicleID", vehicleId);
        daiYiJiaoFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_collection, daiYiJiaoFragment).commit();
    }

    /*显示扫码接收*/
    private void showScanFragment() {
        // Re-inflates the town panel every time this tab is shown, which also detaches any date
        // panel.
        initTownDialog();
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollectIcon.setVisibility(View.GONE);
        daiShouJiFragment = new DaiShouJIFragment();
        slideMenuLayout.setAllowTogging(true);//有滑动效果
        tvSearchCollect.setText("扫码接收");
        // On this tab secondLayout opens the collection screen instead of toggling the right menu.
        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShouJiCarActivity.this, NewCollectionActivity.class);
                // Passes the fixed type 12, not this activity's own type, together with the
                // vehicle id.
                intent.putExtra("type", 12);
                intent.putExtra("vehicleID", vehicleId);
                startActivity(intent);

            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // selectedTown carries the last confirmed town filter into the new fragment.
        bundle.putString("town", selectedTown);
        bundle.putInt("vehicleID", vehicleId);
        daiShouJiFragment.setArguments(bundle);
        transaction.replace(R.id.frame_collection, daiShouJiFragment);
        transaction.commit();
    }

    //加载区域
    private void loadRegions() {
        // Sends the preference value stored under "时间" and the vehicle id; enqueue runs the
        // request asynchronously, and Retrofit on Android delivers the callback on the main
        // thread.
        Call<ResultGetRegion> call = CallManager.getBaseAPI().NewGetCollectionPointResponsibleArea(PrefsHelper.getString("时间", this), vehicleId);

        Log.i("ada",PrefsHelper.getString("时间",this)+"===="+vehicleId);
        call.enqueue(new Callback<ResultGetRegion>() {
            @Override
            public void onResponse(Call<ResultGetRegion> call, Response<ResultGetRegion> response) {
                ResultGetRegion region = response.body();
                // Items are added only for a non-null body whose error flag is false. Items are
                // appended without clearing the list, and loadRegions is called only once, from
                // initViews.
                if (region != null && !region.isIsError()) {
                    List<ResultGetRegion.DataBean> data = region.getData();
                    for (int i = 0; i < data.size(); i++) {
                        townItems.add(new TownItemBean(data.get(i).getId(), data.get(i).getName(), false));
                    }
                    // Refreshes whichever adapter is current; all of them share townItems.
                    if (townAdapter != null)
                        townAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultGetRegion> call, Throwable t) {
            }
        });

    }

    /**
     * Parses text in the yyyy年MM月dd日 pattern and returns the date one month earlier, not the
     * parsed date itself; text that fails to parse raises IllegalArgumentException.
     */
    public static Calendar parseDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(str));
            return subtractMonth(cal);
        } catch (ParseException e) {
            throw new IllegalArgumentException(
                    "Invalid date format(yyyy年MM月dd日): " + str);
        }
    }

    /**
     * 日期减一个月
     */
    public static Calendar subtractMonth(Calendar startDate) {
        // Works on a clone, so the caller's Calendar is left unchanged. Calendar.add clamps the
        // day, so a 31st of March becomes the last day of February.
        Calendar endDate = (Calendar) startDate.clone();
        endDate.add(Calendar.MONTH, -1);
        return endDate;
    }

    private void initCollectionDialog() {
        // Detaches every panel view so rightLayout holds only the new date panel. The casts rely on each
        // parent being a LinearLayout, as rightLayout is.
        if (previousView != null) {
            LinearLayout parent1 = (LinearLayout) previousView.getParent();
            if (parent1 != null)
                parent1.removeView(previousView);
        }
        if (townDialogView != null) {
            LinearLayout parent1 = (LinearLayout) townDialogView.getParent();
            if (parent1 != null)
                parent1.removeView(townDialogView);
        }
        if (collectionDialogView != null) {
            LinearLayout parent1 = (LinearLayout) collectionDialogView.getParent();
            if (parent1 != null)
                parent1.removeView(collectionDialogView);
        }

        // Inflated without a parent and then added. A fresh panel each time resets both dates to
        // their defaults.
        collectionDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_collection, null);
        rightLayout.addView(collectionDialogView);
        RelativeLayout rel_yijiao_start = collectionDialogView.findViewById(R.id.rel_yijiao_start);
        RelativeLayout rel_yijiao_end = collectionDialogView.findViewById(R.id.rel_yijiao_end);
        startDateTv = collectionDialogView.findViewById(R.id.tv_yijiao_start);
        endDateTv = collectionDialogView.findViewById(R.id.tv_yijiao_end);
        RelativeLayout button = collectionDialogView.findViewById(R.id.bt_yijiao);
        ImageView closeButton = collectionDialogView.findViewById(R.id.bt_yijiao_close);

        //默认当前日期（包括时间）
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, matching what DatePickerDialog expects for its initial
        // month.
        endYear = c.get(Calendar.YEAR);
        endMonth = c.get(Calendar.MONTH);
        endDay = c.get(Calendar.DAY_OF_MONTH);


        //默认当前日期和一个月之前的日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Today is formatted, parsed back and shifted a month earlier, so the default range is one
        // month back up to today; the round trip drops the time of day.
        String endDate = sdf.format(new Date());
        Calendar calendar = parseDate(endDate);
        String startDate = sdf.format(calendar.getTime());

        // The start fields follow the shifted calendar, so the start picker opens on the date
        // already shown.
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        startDateTv.setText(startDate);
        endDateTv.setText(endDate);


        rel_yijiao_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens on the last chosen start date; startDateListener then updates both the
                // fields and the text.
                new DatePickerDialog(ShouJiCarActivity.this, startDateListener, startYear, startMonth, startDay).show();
            }
        });
        rel_yijiao_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ShouJiCarActivity.this, endDateListener, endYear, endMonth, endDay).show();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the right slide; because the button sits inside the open panel, this
                // closes it.
                bindViews();
                slideMenuLayout.toggleRightSlide();

            }
        });
        // Only acts while moveRadio is checked. The shown text is passed as start and end, with no check
        // that start is not after end.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindViews();
                if (rgTabLemove.getCheckedRadioButtonId() == moveRadio.getId()) {//移交记录
                    yiJiaoJiLuFragment = new YiJiaoJiLuFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("start", startDateTv.getText().toString());
                    bundle.putString("end", endDateTv.getText().toString());
                    bundle.putInt("type", type);
                    bundle.putInt("vehicleID", vehicleId);
                    yiJiaoJiLuFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_collection, yiJiaoJiLuFragment).commit();
                    // Closes the panel after the record fragment is replaced with the filtered
                    // one.
                    slideMenuLayout.toggleRightSlide();
                }
            }
        });

    }


    /**
     * 开始日期监听器 日期
     */
    int startYear;
    int startMonth;
    int startDay;
    private DatePickerDialog.OnDateSetListener startDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    setStartDate(year, month, dayOfMonth);
                }
            };


    int endYear;
    int endMonth;
    int endDay;
    private DatePickerDialog.OnDateSetListener endDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    setEndDate(year, month, dayOfMonth);
                }
            };

    //设置开始日期
    public void setStartDate(int year, int month, int day) {
        // Stores the picked values so the next picker opens on them, then writes the text with
        // month + 1. Numbers are not zero-padded, so month 0 and day 5 give "…年1月5日", while the
        // default text from SimpleDateFormat uses "01" and "05".
        startYear = year;
        startDay = day;
        startMonth = month;
        startDateTv
                .setText(new StringBuffer().append(year).append("年").append(month + 1).append("月").append(day).append("日"));

    }

    /**
     * Same as setStartDate, for the end date and the end picker.
     */
    public void setEndDate(int year, int month, int day) {
        endYear = year;
        endDay = day;
        endMonth = month;
        endDateTv
                .setText(new StringBuffer().append(year).append("年").append(month + 1).append("月").append(day).append("日"));

    }


    private void initTownDialog() {
        // Detaches every panel view so rightLayout holds only the new town panel.
        if (townDialogView != null) {
            LinearLayout parent = (LinearLayout) townDialogView.getParent();
            if (parent != null)
                parent.removeView(townDialogView);
        }
        if (collectionDialogView != null) {
            LinearLayout parent = (LinearLayout) collectionDialogView.getParent();
            if (parent != null)
                parent.removeView(collectionDialogView);
        }
        if (previousView != null) {
            LinearLayout parent = (LinearLayout) previousView.getParent();
            if (parent != null)
                parent.removeView(previousView);
        }
        // Inflated without a parent and added to rightLayout, now emptied of both panels.
        townDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_collection_town, null);
        rightLayout.addView(townDialogView);
        townGridView = townDialogView.findViewById(R.id.gv_sml_survey_list);
        townTitleTv = townDialogView.findViewById(R.id.tv_dialog_coll_town);
        townGridView2 = townDialogView.findViewById(R.id.gv_sml_survey_list_2);
        townConfirmButton = townDialogView.findViewById(R.id.btn_sml_survey_list);


        townGridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        // The new adapter wraps the shared townItems, so regions loaded earlier show at once.
        townAdapter = new TownGridAdapter2(this, townItems);

        townGridView.setAdapter(townAdapter);
        townTitleTv.setVisibility(View.GONE);
        townConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindViews();
                // The id of the first checked item wins; for checks [false, true, true] the id at
                // index 1 is used. With none checked, the last pass sets "". With an empty list
                // the loop never runs, and selectedTown keeps its previous value.
                List<TownItemBean> beanList = null;
                if (townAdapter != null) {
                    beanList = townAdapter.getTowns();
                    for (int i = 0; i < beanList.size(); i++) {
                        if (beanList.get(i).isCheck()) {
                            selectedTown = beanList.get(i).getId() + "";
                            break;
                        } else {
                            if (i == beanList.size() - 1)
                                selectedTown = "";
                        }
                    }
                }
                // Rebuilds the scan fragment with the chosen town, then closes the right panel.
                PrefsHelper.putBoolean(ShouJiCarActivity.this, "isrefresh", true);
                daiShouJiFragment = new DaiShouJIFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("town", selectedTown);
                bundle.putInt("vehicleID", vehicleId);
                daiShouJiFragment.setArguments(bundle);
                transaction.replace(R.id.frame_collection, daiShouJiFragment);
                transaction.commit();
                slideMenuLayout.toggleRightSlide();
            }
        });
    }

}
