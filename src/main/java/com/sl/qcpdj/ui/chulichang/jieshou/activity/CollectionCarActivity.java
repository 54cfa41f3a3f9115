/*
 * Runs a receiving screen in which a tab group swaps fragments in frame_collection and a right
 * slide menu holds a filter panel. At startup it requests checkers, cars and factories from
 * CallManager.getBaseAPI(), using IDs stored in PrefsHelper, and the responses fill the lists
 * behind the popups and the county grid. Filter choices are kept in fields (checkerId,
 * collectorId, carOuId, countyId, flag). They reach a fragment only as arguments of a freshly
 * created instance, built on a tab change or when the panel's confirm button is pressed. The right
 * panel is either the collection filter or the date-range panel, and each setup method detaches
 * whichever panel views exist before inflating its own. A Handler switches tabs or toggles the
 * panel for message codes 1, 3 and 4.
 */
package com.sl.qcpdj.ui.chulichang.jieshou.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.GridView;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.bean.CarListByIDBean;
import com.sl.qcpdj.bean.CollectionPointTypeBean;
import com.sl.qcpdj.bean.ReceiveManBean;
import com.sl.qcpdj.bean.ResultFactorys;
import com.sl.qcpdj.ui.chulichang.jieshou.fragment.CollectionNoManyFragment;
import com.sl.qcpdj.ui.chulichang.jieshou.fragment.CollectionNoPCFragment;
import com.sl.qcpdj.ui.chulichang.jieshou.fragment.NewCollectionCarFragment;
import com.sl.qcpdj.ui.chulichang.jieshou.fragment.YijiaoTongjiFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.TownGridAdapter;

/**
 * Collection car related operation activity.
 */

public class CollectionCarActivity extends AppCompatActivity implements TownGridAdapter.OnItemCheckedListener {

    /**
     * ButterKnife fills these fields in onCreate; bindViews later reassigns most of them by
     * looking their ids up again.
     */
    @BindView(R.id.rb_collection_move)
    RadioButton moveRadio;
    @BindView(R.id.rb_collection_record)
    RadioButton recordRadio;
    @BindView(R.id.rb_collection_receive)
    RadioButton receiveRadio;
    @BindView(R.id.ll_coll_2)
    LinearLayout collLayout2;
    @BindView(R.id.get_back_tv)
    TextView getBackTv;
    @BindView(R.id.suchdeaths_tv)
    TextView suchdeathsTv;
    @BindView(R.id.SlideMenu_coll)
    SlideMenuLayout slideMenuLayout;
    @BindView(R.id.frame_collection)
    FrameLayout frameCollection;
    @BindView(R.id.fm_slide_content)
    LinearLayout fmSlideContent;
    @BindView(R.id.tv_search_collect)
    TextView tvSearchCollect;
    @BindView(R.id.rg_tab_lemove)
    RadioGroup rgTabLemove;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_search_collect_icon)
    TextView tvSearchCollectIcon;
    /**
     * Each display path creates a new fragment instance and stores it here instead of reusing the
     * previous one.
     */
    CollectionNoManyFragment noManyFragment;
    NewCollectionCarFragment newCarFragment;
    CollectionNoPCFragment noPcFragment;
    YijiaoTongjiFragment yijiaoStatFragment;
    /**
     * Checked state from the last county grid callback; handler case 3 replays it together with
     * selectedText into loadCarList.
     */
    boolean showFlag = false;
    /**
     * Selector labels inside the collection panel; they are rebuilt each time setupCollectionView
     * inflates the panel, and the popups drop below them and write the chosen name back.
     */
    TextView weeklyCheckTv;
    TextView weeklyCollectTv;
    /**
     * The right-panel views; both setup methods detach whichever are attached before inflating a
     * new one, so layoutRight holds one panel at a time.
     */
    View collNo2View;
    View dialogView;
    View spareView;
    private Context context;
    /**
     * Chooses which selector row the collection panel shows and which fragment the confirm button
     * builds; the receive tab sets 11 and the record tab sets 12.
     */
    private int flag = 11;//11 查勘完毕，12收集完毕
    // car information list.
    private List<CarListByIDBean.DataBean> carList = new ArrayList<>();
    // the list of collecting point type.
    private List<CollectionPointTypeBean.DataBean.CollectionPointBean> collectionPointList = new ArrayList<>();
    // the list of factory.
    private List<ResultFactorys.DataBean> countyList = new ArrayList<>();
    // the list of collecting checker
    private List<ReceiveManBean> checkerList = new ArrayList<>();
    // type passed in by the launching intent.
    private int listType;
    // selected checker Id.
    private String checkerId = "";
    // selected collector id
    private String collectorId = "";
    // selected car id
    private String carOuId = "";
    // selected county id
    private String countyId = "";
    /**
     * Assigned only when more than one factory is loaded; while it is null the confirm button
     * leaves countyId unchanged.
     */
    private TownGridAdapter countyAdapter;
    /**
     * Date labels of the range panel; the search button sends their displayed text as the start
     * and end arguments.
     */
    private TextView startDateTv;
    private TextView endDateTv;
    /**
     * Grade from the last county grid callback, replayed by handler case 3.
     */
    private String selectedText = "";
    /**
     * These picker values use Calendar's zero-based month, so 0 is the first month;
     * setupYijiaoView seeds them and the date listeners overwrite them.
     */
    int startYear;
    int startMonth;
    int startDay;
    int endYear;
    int endMonth;
    int endDay;
    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the activity. Message codes other than 1, 3 and 4 are ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // If the check changes, checking recordRadio first fires the group listener and
                // runs the record-tab branch. This case then commits its own replace, and because
                // transactions run in commit order, the NoMany fragment without arguments is the
                // one left shown.
                case 1:
                    bindViews();
                    noManyFragment = new CollectionNoManyFragment();
                    recordRadio.setChecked(true);
                    tvSearchCollect.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, noManyFragment).commit();
                    break;
                // Checking moveRadio can already show the statistics through the listener;
                // showYijiaoStats then runs again here, and the car list is reloaded with the
                // grade and checked state last stored by onItemChecked.
                case 3:
                    bindViews();
                    moveRadio.setChecked(true);
                    showYijiaoStats();
                    Log.i("tag", selectedText);
                    Log.e("tag", selectedText);
                    loadCarList(selectedText, showFlag);
                    break;
                // Opens or closes the right filter panel.
                case 4:
                    bindViews();
                    slideMenuLayout.toggleRightSlide();
                    break;
            }
        }
    };

    // date picker.
    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            setStartDate(year, month, day);
        }
    };

    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            setEndDate(year, month, day);
        }
    };

    /**
     * setContentView must run before ButterKnife.bind so the ids resolve, and context is set
     * before init because the load methods pass it to DialogHelper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        this.context = this;
        init();

    }

    public void init() {
        // Requests camera access with request code 1 if it is not yet granted; the request is
        // asynchronous and init continues without waiting for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        suchdeathsTv.setText("无害化接收");
        getBackTv.setVisibility(View.VISIBLE);
        bindViews();
        // Defaults to 0 when the extra is absent; the date-range search passes it to
        // YijiaoTongjiFragment as type.
        listType = getIntent().getIntExtra("type", 0);
        slideMenuLayout.setAllowTogging(true);
        receiveRadio.setText("查勘完毕");
        recordRadio.setText("收集完毕");
        moveRadio.setText("接收记录");
        // The three requests run independently. Each shows the loading dialog and dismisses it in
        // its own callback, and their completion order is not fixed.
        loadCheckers("");
        loadCarList("", false);
        loadFactories();
        // Shows the receive-tab fragment with the default flag 11 and empty filters before any
        // response has arrived.
        showNoManyFragment();
        // showNoManyFragment has already built the collection panel; if the move tab starts
        // checked, that panel is swapped for the date-range panel, otherwise the collection panel
        // is rebuilt.
        if (rgTabLemove.getCheckedRadioButtonId() == moveRadio.getId()) {
            setupYijiaoView();
        } else {
            setupCollectionView();
        }

        // Every tab switch rebuilds the right panel and replaces the fragment; which filter fields
        // are reset depends on the case.
        rgTabLemove.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    // 查勘完毕
                    case R.id.rb_collection_receive:
                        bindViews();
                        // Empty checker and collector ids give the new fragment no person filter;
                        // countyId and carOuId are kept.
                        checkerId = "";
                        collectorId = "";
                        flag = 11;
                        showNoManyFragment();
                        break;

                    // 收集完毕
                    case R.id.rb_collection_record:
                        bindViews();
                        flag = 12;
                        // Clears the car choice; flag 12 makes the rebuilt panel show the car row
                        // instead of the checker row.
                        carOuId = "";
                        // The stored Controllers string decides between the two fragments; the
                        // panel's confirm button repeats the same test.
                        if (PrefsHelper.getString("Controllers", CollectionCarActivity.this).contains("31")) {
                            showNoPcFragment();
                        } else {
                            showNewCarFragment();
                        }

                        break;

                    // 接收记录
                    case R.id.rb_collection_move:

                        bindViews();
                        showYijiaoStats();
                        break;
                }
            }
        });
    }

    /**
     * load checker information.
     */
    public void loadCheckers(String key) {
        // Sends the stored ID and the search key; startup passes an empty key, and county grid
        // callbacks later pass a grade.
        Call<List<ReceiveManBean>> allChecker = CallManager.getBaseAPI().GetReceiveCheckMan(PrefsHelper.getString("ID", context), key);
        Log.i("initChecker", PrefsHelper.getString("ID", context) + "====" + key);
        // show default loading tip.
        DialogHelper.showDefaultLoading(context);
        allChecker.enqueue(new Callback<List<ReceiveManBean>>() {
            @Override
            public void onResponse(Call<List<ReceiveManBean>> call, Response<List<ReceiveManBean>> response) {

                DialogHelper.dismissProgress(CollectionCarActivity.this);
                // Clearing first means a response with a null body leaves the list empty, so the
                // popup offers only the all entry; onFailure leaves the previous list in place.
                checkerList.clear();
                if (response.body() != null) {
                    checkerList.addAll(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ReceiveManBean>> call, Throwable t) {

                DialogHelper.dismissProgress(CollectionCarActivity.this);
                DialogHelper.showErrorTip(context, "网络连接失败,initChecker()" + t.toString());
            }
        });
    }

    /**
     * load car information list either all the info or by conditions.
     *
     * @param key   key word
     * @param mFlag enabled flag
     */
    private void loadCarList(String key, boolean mFlag) {
        // The query sends the stored time string, the key, the literal "true", the stored OuId and
        // the flag.
        Call<CarListByIDBean> allCars = CallManager.getBaseAPI().GetCarList(PrefsHelper.getString("时间", this), key, "true", PrefsHelper.getString("OuId", this), mFlag);
        Log.i("initCollectionCar", PrefsHelper.getString("时间", this) + PrefsHelper.getString("CountyID", this));
        // show default loading tip.
        DialogHelper.showDefaultLoading(context);
        allCars.enqueue(new Callback<CarListByIDBean>() {
            @Override
            public void onResponse(Call<CarListByIDBean> call, Response<CarListByIDBean> response) {

                DialogHelper.dismissProgress(CollectionCarActivity.this);
                CarListByIDBean body = response.body();
                // An error flag or missing data shows the server message, or a generic text when
                // the body is null, and keeps the previous carList.
                if (body == null || body.isIsError() || body.getData() == null) {
                    DialogHelper.showErrorTip(context, body == null ? "网络请求失败，稍后再试" : body.getMessage());
                } else {
                    // Swaps in the response's list reference instead of copying into the existing
                    // list; car popups opened afterwards read the new list.
                    carList = body.getData();
                }
            }

            @Override
            public void onFailure(Call<CarListByIDBean> call, Throwable t) {

                DialogHelper.dismissProgress(CollectionCarActivity.this);
                DialogHelper.showErrorTip(context, "网络超时initCollectionCar()" + t.toString());
            }
        });
    }

    /**
     * load factories by date time
     */
    private void loadFactories() {
        // show default loading tip.
        DialogHelper.showDefaultLoading(context);
        // get factories by date and ou.
        Call<ResultFactorys> countyCall = CallManager.getBaseAPI().GetFactory(
                PrefsHelper.getString("时间", this), PrefsHelper.getString("OuId", this));
        Log.i("tag", PrefsHelper.getString("时间", this) + PrefsHelper.getString("OuId", this));
        // obtain the response
        countyCall.enqueue(new Callback<ResultFactorys>() {
            @Override
            public void onResponse(Call<ResultFactorys> call, Response<ResultFactorys> response) {

                DialogHelper.dismissProgress(CollectionCarActivity.this);
                ResultFactorys body = response.body();
                // An empty factory list counts as failure: the tip shows, and the panel is not
                // rebuilt.
                if (body == null || body.getData() == null || body.getData().size() <= 0) {
                    DialogHelper.dismissProgress(CollectionCarActivity.this);
                    DialogHelper.showErrorTip(CollectionCarActivity.this, body == null ? "网络请求失败，稍后再试" : body.getMessage());
                    return;
                }
                // Appends without clearing, then rebuilds the collection panel so the county grid
                // appears once more than one factory has arrived; the rebuild happens whichever
                // tab is checked.
                countyList.addAll(body.getData());
                setupCollectionView();
            }

            @Override
            public void onFailure(Call<ResultFactorys> call, Throwable t) {

                DialogHelper.dismissProgress(CollectionCarActivity.this);
                DialogHelper.showErrorTip(context, "网络请求失败，稍后再试" + t.toString());
            }
        });
    }

    /**
     * obtain fragment with no many.
     */
    private void showNoManyFragment() {

        // Rebuilds the collection panel first so its row visibility follows the current flag.
        setupCollectionView();

        noManyFragment = new CollectionNoManyFragment();
        // Each show method installs a fresh listener on the filter header that opens or closes the
        // right panel.
        collLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollect.setText("筛选");
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        // Drops the stored BillIDs entry before a new list fragment is shown.
        PrefsHelper.remove("BillIDs", this);
        // The arguments capture the filter fields as they are now; later changes to those fields
        // have no effect until another fragment is built.
        Bundle bundle = new Bundle();
        bundle.putString("checkerid", checkerId);
        bundle.putInt("flag", flag);
        bundle.putString("colloctionerid", collectorId);
        bundle.putString("countyID", countyId);
        noManyFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, noManyFragment).commit();
    }

    /**
     * obtain the fragment for new car collection
     */
    private void showNewCarFragment() {
        // Unlike the receive path, only the car and county filters are passed.
        setupCollectionView();
        // fragment for car information collection
        newCarFragment = new NewCollectionCarFragment();
        collLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollect.setText("筛选");
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        PrefsHelper.remove("BillIDs", this);

        Bundle bundle = new Bundle();
        bundle.putString("carOuID", carOuId);
        bundle.putString("countyID", countyId);
        newCarFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, newCarFragment).commit();
    }

    /**
     * obtain fragment for no pc
     */
    private void showNoPcFragment() {

        // Follows the same steps as showNewCarFragment and differs only in the fragment class.
        setupCollectionView();
        noPcFragment = new CollectionNoPCFragment();
        collLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollect.setText("筛选");
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        PrefsHelper.remove("BillIDs", this);

        Bundle bundle = new Bundle();
        bundle.putString("carOuID", carOuId);
        bundle.putString("countyID", countyId);
        noPcFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, noPcFragment).commit();
    }

    /**
     * 接收统计
     */
    private void showYijiaoStats() {

        // Unlike the collection show methods, this leaves the BillIDs entry in place.
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        slideMenuLayout.setAllowTogging(true);
        tvSearchCollect.setText("筛选");
        collLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });

        // Swaps the right panel for the date-range panel, resetting its dates to the span from one
        // month ago to today.
        setupYijiaoView();
        yijiaoStatFragment = new YijiaoTongjiFragment();
        Bundle bundle = new Bundle();
        // This default view passes type 6 and no dates, while the panel's search button passes
        // listType and the chosen dates.
        bundle.putInt("type", 6);
        yijiaoStatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, yijiaoStatFragment).commit();

    }

    /**
     * get a calendar one month earlier
     *
     * @param c time
     * @return a copy of the calendar moved back one month
     */
    public static Calendar minusOneMonth(Calendar c) {
        // Cloning leaves the caller's Calendar unchanged. Calendar.add clamps the day to the
        // length of the target month, so the 31st of a month whose previous month has 30 days
        // becomes the 30th.
        Calendar calendar = (Calendar) c.clone();
        calendar.add(Calendar.MONTH, -1);
        return calendar;
    }

    /**
     * parse date
     *
     * @param s time
     * @return calendar
     */
    public static Calendar parseDate(String s) {
        // The pattern uses the default locale; text that does not match it makes parse throw
        // ParseException, which is rethrown as IllegalArgumentException.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = format.parse(s);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Returns a date one month earlier than the parsed one, not the parsed date itself.
            return minusOneMonth(calendar);
        } catch (ParseException ex) {
            throw new IllegalArgumentException("Invalid date format(yyyy年MM月dd日): " + s);
        }
    }

    /**
     * 接收统计界面
     */
    private void setupYijiaoView() {
        // remove previously added views
        if (collNo2View != null) {
            // The cast holds because collNo2View and dialogView are only ever added to
            // layoutRight, a LinearLayout; a view with no parent is skipped.
            LinearLayout parent = (LinearLayout) collNo2View.getParent();
            if (parent != null) {

                parent.removeView(collNo2View);
            }

        }

        if (spareView != null) {
            LinearLayout parent = (LinearLayout) spareView.getParent();
            if (parent != null) {
                parent.removeView(spareView);
            }

        }

        if (dialogView != null) {
            LinearLayout parent = (LinearLayout) dialogView.getParent();
            if (parent != null) {

                parent.removeView(dialogView);
            }

        }
        // Inflated with no parent and then appended to layoutRight; the lookups below must search
        // this new view because the earlier copies were just removed.
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_collection, null);
        layoutRight.addView(dialogView);
        RelativeLayout yijiaoStartRl = (RelativeLayout) dialogView.findViewById(R.id.rel_yijiao_start);
        RelativeLayout yijiaoEndRl = (RelativeLayout) dialogView.findViewById(R.id.rel_yijiao_end);
        startDateTv = dialogView.findViewById(R.id.tv_yijiao_start);
        endDateTv = dialogView.findViewById(R.id.tv_yijiao_end);
        RelativeLayout yijiaoSearchRl = dialogView.findViewById(R.id.bt_yijiao);
        ImageView close = dialogView.findViewById(R.id.bt_yijiao_close);
        // set time period.
        Calendar c = Calendar.getInstance();
        // The end picker fields start at today's year, zero-based month and day.
        endYear = c.get(Calendar.YEAR);
        endMonth = c.get(Calendar.MONTH);
        endDay = c.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String startDate = sdf.format(new Date());
        // The start text comes from formatting today, parsing it back through parseDate (which
        // subtracts a month) and formatting again, so both labels start out zero-padded.
        Calendar calendar = parseDate(startDate);
        String ds = sdf.format(calendar.getTime());
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startDateTv.setText(ds);
        endDateTv.setText(startDate);
        yijiaoStartRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at the stored start fields, which setStartDate updates, so
                // reopening it shows the last choice.
                DatePickerDialog dialog = new DatePickerDialog(CollectionCarActivity.this, startDateListener, startYear, startMonth, startDay);
                dialog.show();
            }
        });

        yijiaoEndRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dialog = new DatePickerDialog(CollectionCarActivity.this, endDateListener, endYear, endMonth, endDay);
                dialog.show();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });
        yijiaoSearchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                // The search acts only while the move tab is checked; otherwise the click does
                // nothing and the panel stays open.
                if (rgTabLemove.getCheckedRadioButtonId() == moveRadio.getId()) {

                    yijiaoStatFragment = new YijiaoTongjiFragment();
                    Bundle bundle = new Bundle();
                    // Dates are sent as the displayed text, so the fragment receives the
                    // zero-padded form or the unpadded listener form, depending on whether a date
                    // was picked.
                    bundle.putString("start", startDateTv.getText().toString());
                    bundle.putString("end", endDateTv.getText().toString());
                    bundle.putInt("type", listType);
                    yijiaoStatFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, yijiaoStatFragment).commit();

                    // Closes the right panel after the new fragment is committed.
                    slideMenuLayout.toggleRightSlide();
                }
            }
        });

    }

    // set up collection view.
    public void setupCollectionView() {
        // remove view
        if (collNo2View != null) {
            LinearLayout parent = (LinearLayout) collNo2View.getParent();
            if (parent != null) {
                parent.removeView(collNo2View);
            }
        }

        // remove view
        if (dialogView != null) {
            LinearLayout parent = (LinearLayout) dialogView.getParent();
            if (parent != null) {
                parent.removeView(dialogView);
            }
        }
        // remove view
        if (spareView != null) {
            LinearLayout parent = (LinearLayout) spareView.getParent();
            if (parent != null) {
                parent.removeView(spareView);
            }
        }

        // A new panel is inflated on every call, so selector labels chosen earlier revert to the
        // layout's text while checkerId and carOuId keep their values.
        collNo2View = LayoutInflater.from(this).inflate(R.layout.layout_coll_no2, null);
        layoutRight.addView(collNo2View);
        weeklyCheckTv = collNo2View.findViewById(R.id.tv_weekly_chakan);
        weeklyCollectTv = collNo2View.findViewById(R.id.tv_weekly_shouji);
        TextView countryTv = collNo2View.findViewById(R.id.tv_dialog_coll_district);
        LinearLayout ll_countryselet = collNo2View.findViewById(R.id.ll_countryselet);
        GridView countryGv = collNo2View.findViewById(R.id.gv_sml_survey_list_3);
        // The county grid shows only when more than one factory is loaded; with zero or one, the
        // label and selector row are hidden and countyAdapter keeps its previous value.
        if (countyList != null && countyList.size() > 1) {
            countryTv.setVisibility(View.VISIBLE);
            countyAdapter = new TownGridAdapter(this, countyList);
            // Registers this activity so grid checks reach onItemChecked.
            countyAdapter.setListener(this);
            countryGv.setAdapter(countyAdapter);
        } else {
            countryTv.setVisibility(View.GONE);
            ll_countryselet.setVisibility(View.GONE);
        }

        LinearLayout checkLl = collNo2View.findViewById(R.id.ll_coll_no_chakan);
        LinearLayout collectLl = collNo2View.findViewById(R.id.ll_coll_no_shouji);
        Button sureBt = collNo2View.findViewById(R.id.bt_lay_coll_no);
        ImageView close = collNo2View.findViewById(R.id.bt_yijiao_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                slideMenuLayout.toggleRightSlide();
            }
        });
        // Shows the checker row for flag 11 and the car row otherwise.
        if (flag == 11) {
            collectLl.setVisibility(View.GONE);
        } else {
            checkLl.setVisibility(View.GONE);
        }
        weeklyCheckTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCheckerPopup();
            }
        });

        weeklyCollectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCarPopup();
            }
        });

        sureBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                // pick the checked region id
                if (countyAdapter != null) {
                    List<ResultFactorys.DataBean> list = countyAdapter.getItems();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            countyId = list.get(i).getRegionID();
                            break;
                        } else {
                            if (i == list.size() - 1) {
                                countyId = "";
                            }
                        }
                    }
                }


                // Builds the fragment for the current tab from the fields as they stand, then
                // closes the panel.
                if (flag == 11) {

                    noManyFragment = new CollectionNoManyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("checkerid", checkerId);
                    bundle.putString("colloctionerid", collectorId);
                    bundle.putInt("flag", flag);
                    bundle.putString("countyID", countyId);
                    noManyFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, noManyFragment).commit();
                } else {

                    if (PrefsHelper.getString("Controllers", CollectionCarActivity.this).contains("31")) {

                        noPcFragment = new CollectionNoPCFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("carOuID", carOuId);
                        bundle.putString("countyID", countyId);
                        noPcFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, noPcFragment).commit();
                    } else {

                        newCarFragment = new NewCollectionCarFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("carOuID", carOuId);
                        bundle.putString("countyID", countyId);
                        newCarFragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, newCarFragment).commit();

                    }

                }
                slideMenuLayout.toggleRightSlide();

            }
        });

    }


    @Override
    public void onBackPressed() {
        // Back first closes whichever side panel is open; only when both are closed does the
        // activity handle it normally.
        bindViews();
        if (slideMenuLayout.isLeftSlideOpen() || slideMenuLayout.isRightSlideOpen()) {
            slideMenuLayout.closeLeftSlide();
            slideMenuLayout.closeRightSlide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * bind views
     */
    private void bindViews() {
        // Reassigns the ButterKnife fields by looking each id up again in the current content
        // view, so later calls act on whatever view now carries the id.
        tvSearchCollect = findViewById(R.id.tv_search_collect);
        tvSearchCollectIcon = findViewById(R.id.tv_search_collect_icon);
        layoutRight = findViewById(R.id.layout_right);
        collLayout2 = findViewById(R.id.ll_coll_2);
        slideMenuLayout = findViewById(R.id.SlideMenu_coll);
        receiveRadio = findViewById(R.id.rb_collection_receive);
        moveRadio = findViewById(R.id.rb_collection_move);
        recordRadio = findViewById(R.id.rb_collection_record);
        rgTabLemove = findViewById(R.id.rg_tab_lemove);
    }

    @Override
    public void onItemChecked(int position, String grade, boolean isChecked) {

        // Stores the grade and checked state for handler case 3, then reloads checkers and cars
        // filtered by that grade; each request shows its own loading dialog.
        selectedText = grade;
        showFlag = isChecked;
        Log.i("tag", grade);
        loadCheckers(grade);
        loadCarList(grade, isChecked);

    }

    /**
     * set window transparency.
     *
     * @param alpha alpha value
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window; 0.5 dims it while a popup is open and
        // 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * show checker popup window.
     */
    private void showCheckerPopup() {
        // The popup width matches the selector label, so the list drops directly under it with a 5
        // px offset.
        final ListView pop = new ListView(this);
        final PopupWindow popup = new PopupWindow(pop, weeklyCheckTv.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // set soft mode
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // set window alpha value.
        setWindowAlpha(0.5f);
        popup.setOnDismissListener(new AlphaResetListener());
        popup.setFocusable(true);
        popup.showAsDropDown(weeklyCheckTv, 0, 5);

        // Index 0 is the all entry, so list position p maps to checkerList[p-1]; picking position
        // 2 selects the second checker.
        final List<String> items = new ArrayList<>();
        items.add("全部");
        if (checkerList != null && checkerList.size() > 0) {
            for (int i = 0; i < checkerList.size(); i++) {
                items.add(checkerList.get(i).getName());
            }
        }
        // show checker list
        pop.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only stores the id; it reaches a fragment when the confirm button rebuilds one.
                weeklyCheckTv.setText(items.get(position));
                if (position == 0) {
                    checkerId = "";
                } else {
                    checkerId = checkerList.get(position - 1).getId() + "";
                }
                popup.dismiss();
            }
        });
    }

    /**
     * Shared by both popups to undo the dimming however the popup is dismissed.
     */
    class AlphaResetListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }

    /**
     * show car popup window
     */
    private void showCarPopup() {
        final ListView pop = new ListView(this);
        // This popup is 100 px wider than its anchor.
        final PopupWindow popup = new PopupWindow(pop, weeklyCollectTv.getWidth() + 100, WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // set soft mode.
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // set window alpha value.
        setWindowAlpha(0.5f);
        popup.setOnDismissListener(new AlphaResetListener());
        popup.setFocusable(true);
        popup.showAsDropDown(weeklyCollectTv, 0, 5);
        // car list
        final List<String> items = new ArrayList<>();
        // Items are copied when the popup opens, while the click reads carList at click time;
        // position p maps to carList[p-1].
        items.add("全部");
        if (carList != null && carList.size() > 0) {
            for (int i = 0; i < carList.size(); i++) {
                items.add(carList.get(i).getPlateNumber());
            }
        }
        // show car list
        pop.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                weeklyCollectTv.setText(items.get(position));
                if (position == 0) {
                    carOuId = "";
                } else {
                    // The car's ID becomes the carOuID string that the record-tab fragments
                    // receive.
                    carOuId = carList.get(position - 1).getID() + "";
                }
                popup.dismiss();
            }
        });
    }

    // set start date.
    public void setStartDate(int year, int month, int day) {
        // Stores the zero-based month for the next picker and displays it plus one; with month 0
        // and day 5 the label reads …年1月5日, without the zero padding of the initial text.
        startYear = year;
        startDay = day;
        startMonth = month;
        //显示到按钮上面
        startDateTv.setText(new StringBuffer().append(year).append("年").append(month + 1)
                .append("月").append(day).append("日"));
    }

    // set end date.
    public void setEndDate(int year, int month, int day) {
        // Mirrors setStartDate for the end label and the end picker fields.
        endYear = year;
        endDay = day;
        endMonth = month;
        //显示到按钮上面
        endDateTv.setText(new StringBuffer().append(year).append("年").append(month + 1)
                .append("月").append(day).append("日"));
    }

    /**
     * Hides the keyboard before finishing the activity.
     */
    @OnClick({R.id.get_back_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_back_tv:
                HideKeyboardUtils.hideKeyboard(CollectionCarActivity.this);
                finish();
                break;
            default:
                break;
        }
    }
}
