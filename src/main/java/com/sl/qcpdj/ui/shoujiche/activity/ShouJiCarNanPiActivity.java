/*
 * Runs a three-tab screen for one collection vehicle. Each tab puts a new fragment into
 * frame_collection and a matching filter panel into the right slide menu. On create it reads type
 * and vehicleID from the intent, starts two async Retrofit calls that fill the town list and the
 * organization list, shows the receive tab, and switches tabs from the radio group. The receive
 * panel picks a town and an organization, and its confirm rebuilds the receive fragment from them.
 * The move panel picks a start and end date, defaulting to one month back through today, and its
 * confirm rebuilds the move fragment with those dates. Fragments and panels are rebuilt rather
 * than reused, so this activity's selection fields carry state between them, and messageHandler
 * lets message codes switch tabs or toggle the menu.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.bean.GetTownOrgBean;
import com.sl.qcpdj.bean.TownItemBean;
import com.sl.qcpdj.ui.shoujiche.fragment.DaiShouJINanPiFragment;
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

import unnamed.TownGridAdapter2;
import unnamed.HideKeyboardUtils;
import unnamed.LogUtil;
import unnamed.PrefsHelper;

public class ShouJiCarNanPiActivity extends AppCompatActivity  {
    @BindView(R.id.fm_slide_content)
    LinearLayout fmSlideContent;

    @BindView(R.id.frame_collection)
    FrameLayout frameCollection;

    @BindView(R.id.tv_search_collect)
    TextView tvSearchCollect;

    @BindView(R.id.tv_search_collect_icon)
    TextView tvSearchCollectIcon;

    @BindView(R.id.layout_right)
    LinearLayout rightLayout;

    @BindView(R.id.ll_coll_2)
    LinearLayout secondLayout;

    @BindView(R.id.SlideMenu_coll)
    SlideMenuLayout slideMenuLayout;

    private View pendingView;
    /**
     * Date filter panel inflated by initDateDialog; every method that adds a panel to rightLayout
     * first detaches this one and townCarDialogView, so at most one of the two sits there.
     */
    private View collectionDialogView;
    /**
     * Town and organization filter panel inflated by initTownDialog; showRecordFragment and
     * initDateDialog detach it from rightLayout.
     */
    private View townCarDialogView;

    private TextView townTextView;
    private NoScrollGridView townGridView, townGridView2;
    private Button confirmButton;

    /**
     * Read from the "type" intent extra, default 0; only the move fragment receives it.
     */
    private int type;
    /**
     * Read from the "vehicleID" intent extra, default 0; it goes into the region request and into
     * every fragment's arguments.
     */
    private int vehicleId;

    @BindView(R.id.rb_collection_receive)
    RadioButton receiveRadio;

    @BindView(R.id.rb_collection_record)
    RadioButton recordRadio;

    @BindView(R.id.rb_collection_move)
    RadioButton moveRadio;

    @BindView(R.id.rg_tab_lemove)
    RadioGroup rgTabLemove;

    private TextView startDateText, endDateText;

    DaiShouJINanPiFragment daiShouJiNanPiFragment;
    DaiYiJiaoFragment daiYiJiaoFragment;
    YiJiaoJiLuFragment yiJiaoJiLuFragment;

    private TownGridAdapter2 townAdapter;

    @BindView(R.id.suchdeaths_tv)
    TextView suchdeathsTv;

    /**
     * Message codes: 3 selects the move tab and shows its fragment; 1 and 5 select the record tab;
     * 4 toggles the right menu; any other code is ignored. Each case calls findViews first.
     * Checking a radio button also fires the group listener from setup when the selection changes,
     * and that listener shows the matching fragment as well.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3: {
                    findViews();
                    moveRadio.setChecked(true);
                    showMoveFragment();
                    break;
                }

                case 1: {
                    findViews();
                    recordRadio.setChecked(true);
                    tvSearchCollect.setVisibility(View.GONE);
                    break;
                }
                case 5: {
                    findViews();
                    recordRadio.setChecked(true);
                    showRecordFragment();
                    break;
                }
                case 4: {
                    findViews();
                    slideMenuLayout.toggleRightSlide();
                    break;
                }
            }
        }
    };

    /**
     * Organization ID sent as checkOrgID; 0 until initTownDialog auto-picks a single organization
     * or the user picks one in showOrgPopup.
     */
    private int checkedOrgId;
    /**
     * List handed to every TownGridAdapter2 built in initTownDialog; loadRegions appends to it and
     * then notifies the current adapter.
     */
    private List<TownItemBean> townItems = new ArrayList<>();
    /**
     * ID of the checked town as a string, or empty when none is checked; sent as the "town"
     * argument. It keeps its value across tab switches, so an earlier filter still applies when
     * the receive tab is rebuilt.
     */
    private String town = "";
    /**
     * Replaced as a whole, not appended to, when loadTownOrgs gets a non-empty result; read by
     * initTownDialog and showOrgPopup.
     */
    private List<GetTownOrgBean.DataBean> orgItems = new ArrayList<>();

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Binding must come before setup, which uses the bound views at once.
        ButterKnife.bind(this);
        setup();
    }

    private void findViews() {
        tvSearchCollect = findViewById(R.id.tv_search_collect);
        tvSearchCollectIcon = findViewById(R.id.tv_search_collect_icon);
        rightLayout = findViewById(R.id.layout_right);
        secondLayout = findViewById(R.id.ll_coll_2);
        slideMenuLayout = findViewById(R.id.SlideMenu_coll);
        receiveRadio = findViewById(R.id.rb_collection_receive);
        moveRadio = findViewById(R.id.rb_collection_move);
        recordRadio = findViewById(R.id.rb_collection_record);
        rgTabLemove = findViewById(R.id.rg_tab_lemove);
    }

    @OnClick({R.id.get_back_tv})
    public void onClick(View v) {
        // Hides the soft keyboard before finishing so it does not stay on screen after the
        // activity closes.
        if (v.getId() == R.id.get_back_tv) {
            HideKeyboardUtils.hideKeyboard(this);
            finish();

        }


    }


    /**
     * Sets the title, requests the camera permission with request code 1 if it is not granted,
     * reads the extras, starts both requests, then builds the receive tab. The extras must be read
     * before loadRegions because that request sends vehicleId.
     */
    public void setup() {
        suchdeathsTv.setText("收集车收集");
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        slideMenuLayout.setAllowTogging(true);


        type = getIntent().getIntExtra("type", 0);
        vehicleId = getIntent().getIntExtra("vehicleID", 0);
        // Both calls are async, so the panels built below may appear before any towns or
        // organizations arrive.
        loadRegions();
        loadTownOrgs();

        showReceiveFragment();
        // showReceiveFragment has already built a town panel; this call detaches it and inflates a
        // new one.
        initTownDialog();

        rgTabLemove.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    // The receive tab sets the "isrefresh" preference to true before rebuilding
                    // its fragment; the other two tabs do not touch it.
                    case R.id.rb_collection_receive:
                        PrefsHelper.putBoolean(ShouJiCarNanPiActivity.this, "isrefresh", true);
                        findViews();
                        showReceiveFragment();
                        break;
                    case R.id.rb_collection_move:
                        findViews();
                        showMoveFragment();
                        break;
                    case R.id.rb_collection_record:
                        findViews();
                        showRecordFragment();
                        break;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        findViews();
        // Back leaves the activity only when no side menu is open. Otherwise it closes both menus
        // and stays on this screen.
        if (slideMenuLayout.isLeftSlideOpen() || slideMenuLayout.isRightSlideOpen()) {
            slideMenuLayout.closeLeftSlide();
            slideMenuLayout.closeRightSlide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Turns on menu toggling and the header label and icon, makes secondLayout toggle the right
     * menu, and swaps in the date panel. The first move fragment gets only type and vehicleID;
     * start and end are passed only after the panel's confirm.
     */
    private void showMoveFragment() {
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        slideMenuLayout.setAllowTogging(true);
        tvSearchCollect.setText("筛选");
        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViews();
                slideMenuLayout.toggleRightSlide();
            }
        });

        initDateDialog();

        yiJiaoJiLuFragment = new YiJiaoJiLuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("vehicleID", vehicleId);
        yiJiaoJiLuFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, yiJiaoJiLuFragment).commit();
    }

    /**
     * The record tab has no filter: menu toggling is turned off, the header is hidden and both
     * panels are detached. Its fragment receives only vehicleID.
     */
    private void showRecordFragment() {
        tvSearchCollect.setVisibility(View.GONE);
        tvSearchCollectIcon.setVisibility(View.GONE);
        slideMenuLayout.setAllowTogging(false);
        if (collectionDialogView != null) {
            LinearLayout layout = (LinearLayout) collectionDialogView.getParent();
            if (layout != null)
                layout.removeView(collectionDialogView);
        }
        if (townCarDialogView != null) {
            LinearLayout layout = (LinearLayout) townCarDialogView.getParent();
            if (layout != null)
                layout.removeView(townCarDialogView);
        }

        daiYiJiaoFragment = new DaiYiJiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("vehicleID", vehicleId);
        daiYiJiaoFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, daiYiJiaoFragment).commit();
    }

    /**
     * Rebuilds the town panel and passes the current town and checkedOrgId, so a filter chosen
     * earlier is kept. Here secondLayout opens NewCollectionActivity with type 12 and this
     * vehicle, not the menu.
     */
    private void showReceiveFragment() {
        initTownDialog();
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollectIcon.setVisibility(View.GONE);
        daiShouJiNanPiFragment = new DaiShouJINanPiFragment();
        slideMenuLayout.setAllowTogging(true);
        tvSearchCollect.setText("扫码接收");

        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShouJiCarNanPiActivity.this, NewCollectionActivity.class);
                // Type 12 tells NewCollectionActivity which flow to run; it is separate from this
                // activity's own type field.
                intent.putExtra("type", 12);
                intent.putExtra("vehicleID", vehicleId);
                startActivity(intent);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("town", town);
        bundle.putInt("checkOrgID", checkedOrgId);
        bundle.putInt("vehicleID", vehicleId);
        daiShouJiNanPiFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, daiShouJiNanPiFragment).commit();
    }

    /**
     * Requests the vehicle's areas, using the preference stored under "时間" and vehicleId. On a
     * body that is not an error, each area becomes an unchecked TownItemBean appended to
     * townItems. A null body, an error flag or a failure leaves the list as it is.
     */
    private void loadRegions() {
        Call<ResultGetRegion> call = CallManager.getBaseAPI().NewGetCollectionPointResponsibleArea(PrefsHelper.getString("时间", this), vehicleId);
        Log.i("ada", PrefsHelper.getString("时间", this) + "====" + vehicleId);
        call.enqueue(new Callback<ResultGetRegion>() {
            @Override
            public void onResponse(Call<ResultGetRegion> call, Response<ResultGetRegion> response) {
                ResultGetRegion rgr = response.body();
                if (rgr != null && !rgr.isIsError()) {
                    List<ResultGetRegion.DataBean> items = rgr.getData();
                    for (int i = 0; i < items.size(); i++) {
                        townItems.add(new TownItemBean(items.get(i).getId(), items.get(i).getName(), false));
                    }
                    // The adapter may not exist yet if the response arrives before initTownDialog;
                    // the later adapter is then built over the already filled list.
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
     * DatePicker gives a 0-based month, and it is passed on unchanged; setStartDate adds 1 only
     * for the displayed text.
     */
    private DatePickerDialog.OnDateSetListener startDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                    setStartDate(year, month, dayOfMonth);
                }
            };

    private DatePickerDialog.OnDateSetListener endDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                    setEndDate(year, month, dayOfMonth);
                }
            };

    /**
     * Picker positions with Calendar's 0-based month; they seed each new DatePickerDialog so
     * reopening a picker shows the last chosen date.
     */
    int startYear, startMonth, startDay, endYear, endMonth, endDay; // 时间选择

    /**
     * Works on a clone, so the caller's calendar is unchanged. Calendar.add clamps the day when
     * the earlier month is shorter, so the 31st of a month after a 30-day month becomes the 30th.
     */
    public static Calendar previousMonth(Calendar calendar) {
        Calendar newCalendar = (Calendar) calendar.clone();
        newCalendar.add(Calendar.MONTH, -1);

        return newCalendar;
    }

    /**
     * Returns one month before the parsed date, not the date itself. The pattern has literal
     * separator characters between year, month and day, and SimpleDateFormat uses the default
     * locale. Text that cannot be parsed becomes an IllegalArgumentException naming the pattern
     * and the input.
     */
    public static Calendar parseDate(String date) {
        String dfs = "yyyy年MM月dd日";

        SimpleDateFormat df = new SimpleDateFormat(dfs);

        try {
            Date d = df.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);

            return previousMonth(calendar);

        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format(" + dfs +
                    "): " + date);
        }
    }

    /**
     * Detaches any panel, inflates the date panel into rightLayout and resets both dates, so each
     * visit to the move tab discards the previous range.
     */
    private void initDateDialog() {
        if (pendingView != null) {
            LinearLayout layout = (LinearLayout) pendingView.getParent();
            if (layout != null)
                layout.removeView(pendingView);
        }
        if (townCarDialogView != null) {
            LinearLayout layout = (LinearLayout) townCarDialogView.getParent();
            if (layout != null)
                layout.removeView(townCarDialogView);
        }
        if (collectionDialogView != null) {
            LinearLayout layout = (LinearLayout) collectionDialogView.getParent();
            if (layout != null)
                layout.removeView(collectionDialogView);
        }

        // 装载滑动抽屉的menu布局文件
        collectionDialogView = LayoutInflater.from(ShouJiCarNanPiActivity.this)
                .inflate(R.layout.dialog_collection, null);
        rightLayout.addView(collectionDialogView);

        RelativeLayout rl_yijiao_startTime = (RelativeLayout) collectionDialogView.findViewById(R.id.rel_yijiao_start);
        RelativeLayout rl_yijiao_endTime = (RelativeLayout) collectionDialogView.findViewById(R.id.rel_yijiao_end);
        startDateText = (TextView) collectionDialogView.findViewById(R.id.tv_yijiao_start);
        endDateText = (TextView) collectionDialogView.findViewById(R.id.tv_yijiao_end);

        RelativeLayout confim = (RelativeLayout) collectionDialogView.findViewById(R.id.bt_yijiao);
        ImageView close = (ImageView) collectionDialogView.findViewById(R.id.bt_yijiao_close);

        // End fields come from the current moment, so the end picker opens on today.
        Calendar calendar = Calendar.getInstance();
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);

        String dfs = "yyyy年MM月dd日";
        SimpleDateFormat df = new SimpleDateFormat(dfs);

        // Today is formatted and then parsed back through parseDate, which drops the time of day
        // and moves back one month. On the 7th, for example, the start text shows the 7th of the
        // previous month with a two-digit month and day.
        String end = df.format(new Date());
        Calendar month = parseDate(end);

        String start = df.format(month.getTime());

        startYear = month.get(Calendar.YEAR);
        startMonth = month.get(Calendar.MONTH);
        startDay = month.get(Calendar.DAY_OF_MONTH);

        startDateText.setText(start);
        endDateText.setText(end);

        // Each click builds a new picker seeded from the current start fields; startDateListener
        // writes the choice back to the fields and the text.
        rl_yijiao_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ShouJiCarNanPiActivity.this,
                        startDateListener,
                        startYear,
                        startMonth,
                        startDay).show();
            }
        });

        rl_yijiao_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ShouJiCarNanPiActivity.this,
                        endDateListener,
                        endYear,
                        endMonth,
                        endDay).show();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViews();
                slideMenuLayout.toggleRightSlide();
            }
        });

        // Acts only while the move tab is checked; otherwise the click does nothing and the menu
        // stays open. It sends the start and end texts exactly as shown, whether zero-padded from
        // initDateDialog or unpadded from setStartDate and setEndDate.
        confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViews();
                if (rgTabLemove.getCheckedRadioButtonId() == moveRadio.getId()) {
                    yiJiaoJiLuFragment = new YiJiaoJiLuFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("start", startDateText.getText().toString());
                    bundle.putString("end", endDateText.getText().toString());
                    bundle.putInt("type", type);
                    bundle.putInt("vehicleID", vehicleId);
                    yiJiaoJiLuFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, yiJiaoJiLuFragment).commit();
                    // The confirm button itself is in the open right menu, so this toggle closes
                    // it.
                    slideMenuLayout.toggleRightSlide();
                }

            }
        });
    }

    /**
     * Detaches any panel, inflates the town panel into rightLayout and builds a new adapter over
     * the shared townItems list on every call.
     */
    private void initTownDialog() {
        // 装载滑动抽屉的布局文件

        if (townCarDialogView != null) {
            LinearLayout layout = (LinearLayout) townCarDialogView.getParent();
            if (layout != null)
                layout.removeView(townCarDialogView);
        }
        if (collectionDialogView != null) {
            LinearLayout layout = (LinearLayout) collectionDialogView.getParent();
            if (layout != null)
                layout.removeView(collectionDialogView);
        }
        if (pendingView != null) {
            LinearLayout layout = (LinearLayout) pendingView.getParent();
            if (layout != null)
                layout.removeView(pendingView);
        }

        townCarDialogView = LayoutInflater.from(ShouJiCarNanPiActivity.this)
                .inflate(R.layout.dialog_collection_town_car, null);
        rightLayout.addView(townCarDialogView);

        townGridView = (NoScrollGridView) townCarDialogView.findViewById(R.id.gv_sml_survey_list);
        townTextView = (TextView) townCarDialogView.findViewById(R.id.tv_dialog_coll_town);
        townGridView2 = (NoScrollGridView) townCarDialogView.findViewById(R.id.gv_sml_survey_list_2);
        confirmButton = (Button) townCarDialogView.findViewById(R.id.btn_sml_survey_list);
        final TextView orgTextView = (TextView) townCarDialogView.findViewById(R.id.tv_dialog_town_jg);

        // Exactly one loaded organization is selected automatically; with none or several, the
        // label keeps its layout text and checkedOrgId keeps its earlier value. orgItems is filled
        // asynchronously, so this works only if the response arrived before the panel was built.
        if (orgItems.size() == 1) {
            orgTextView.setText(orgItems.get(0).getOUNAME());
            checkedOrgId = orgItems.get(0).getID();
        }
        orgTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrgPopup(orgTextView);
            }
        });
        townGridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        townAdapter = new TownGridAdapter2(this, townItems);
        townGridView.setAdapter(townAdapter);

        townTextView.setVisibility(View.GONE);
        // Sets town to the ID of the first checked item and breaks. With items [unchecked, checked
        // B, checked C], town becomes B's ID. If none is checked, the last pass sets it to empty.
        // If the list is empty the loop does not run and town keeps its earlier value.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViews();

                if (townAdapter != null) {
                    List<TownItemBean> ttBeans = townAdapter.getTowns();
                    for (int i = 0; i < ttBeans.size(); i++) {
                        if (ttBeans.get(i).isCheck()) {
                            town = ttBeans.get(i).getId() + "";
                            break;
                        } else if (i == ttBeans.size() - 1) {
                            town = "";
                        }
                    }

                }


                // Same refresh flag the receive tab listener sets, written before the new receive
                // fragment replaces the old one.
                PrefsHelper.putBoolean(ShouJiCarNanPiActivity.this, "isrefresh", true);
                daiShouJiNanPiFragment = new DaiShouJINanPiFragment();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                Bundle bundle = new Bundle();
                // The town, checkOrgID and vehicleID values go into this bundle, as in
                // showReceiveFragment.
                bundle.putString("town", town);
                bundle.putInt("checkOrgID", checkedOrgId);
                bundle.putInt("vehicleID", vehicleId);
                daiShouJiNanPiFragment.setArguments(bundle);
                transaction.replace(R.id.frame_collection, daiShouJiNanPiFragment);
                transaction.commit();
                // Closes the right menu after the fragment swap, since the confirm button is
                // inside it.
                slideMenuLayout.toggleRightSlide();
            }
        });

    }


    /**
     * Asks for the county's town organizations. The CountyID preference is parsed on the calling
     * thread, so a value that is not a decimal integer throws NumberFormatException before any
     * request goes out. Only a non-error body with non-empty data replaces orgItems; any other
     * outcome keeps the current list.
     */
    public void loadTownOrgs() {
        Call<GetTownOrgBean> call = CallManager.getBaseAPI().GetTownOrgType1("" + PrefsHelper.getString("时间", this)
                , Integer.parseInt(PrefsHelper.getString("CountyID", this)));
        LogUtil.infoWithTag("tag", "---" + PrefsHelper.getString("CountyID", this));
        call.enqueue(new Callback<GetTownOrgBean>() {
            @Override
            public void onResponse(Call<GetTownOrgBean> call, Response<GetTownOrgBean> response) {
                if (response.body() != null) {
                    // Logs the whole response body as JSON through Gson before the error flag is
                    // checked.
                    LogUtil.infoWithTag("tag", "onResponse:" + new Gson().toJson(response.body()));
                    if (!response.body().isIsError()) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            orgItems = response.body().getData();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTownOrgBean> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the loaded organizations in a drop-down as wide as the label, 5 px below it, and dims
     * the window to half opacity while it is open. Items are copied from orgItems when the popup
     * opens, and the clicked position indexes orgItems in that same order.
     */
    private void showOrgPopup(final TextView textView) {

        ListView listView = new ListView(this);
        final PopupWindow popupWindow = new PopupWindow(listView, textView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_corner_white));
        popupWindow.setFocusable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Any dismissal, whether by choosing an item or by touching outside, goes through
        // PopupDismissListener and restores full opacity.
        setBackgroundAlpha(0.5f);
        popupWindow.showAsDropDown(textView, 0, 5);

        List<String> items = new ArrayList<>();
        for (int i = 0; i < orgItems.size(); i++) {
            items.add(orgItems.get(i).getOUNAME());
        }

        popupWindow.setOnDismissListener(new PopupDismissListener());

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(orgItems.get(position).getOUNAME());
                // Only stores the choice; it reaches the fragment when the town panel's confirm is
                // pressed.
                checkedOrgId = orgItems.get(position).getID();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, where 0 is transparent and 1 is opaque; it
     * is used here only to dim behind the popup.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Undoes the 0.5 dimming from showOrgPopup by setting window alpha back to 1.
     */
    class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    }

    /**
     * Stores the 0-based month for the next picker and shows month + 1, so picker month 0 appears
     * as 1. The number is not zero-padded, unlike the text initDateDialog writes.
     */
    public void setStartDate(int year, int month, int day) {
        this.startYear = year;
        this.startDay = day;
        this.startMonth = month;
        startDateText.setText(new StringBuffer().append(year).append("年")
                .append(month + 1).append("月").append(day).append("日"));
    }

    /**
     * Mirror of setStartDate for the end fields and endDateText, with the same 0-based month and
     * the same unpadded text.
     */
    public void setEndDate(int year, int month, int day) {
        this.endYear = year;
        this.endDay = day;
        this.endMonth = month;
        endDateText.setText(new StringBuffer().append(year).append("年")
                .append(month + 1).append("月").append(day).append("日"));
    }
}
