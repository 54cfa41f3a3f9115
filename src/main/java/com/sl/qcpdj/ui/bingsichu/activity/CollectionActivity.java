/*
 * Runs a collection screen in two modes chosen by the intent extra "type". Value 6 gives a receive
 * flow whose list tabs show CollectionNoFragment filtered by checker and collector. Any other
 * value gives a collection flow that shows NewCollectionFragment filtered by town and collection
 * point. Each tab swaps a fresh fragment into frame_collection and inflates a matching filter
 * panel into the right slide menu. Filter choices live in activity fields and reach the next
 * fragment through its argument Bundle. The lookup lists behind the filters are fetched
 * asynchronously in initView and read later, when a popup or grid is shown.
 */
package com.sl.qcpdj.ui.bingsichu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jkb.slidemenu.SlideMenuLayout;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.resultBean.ResultGetRegion;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.CollectionPointTypeBean;
import com.sl.qcpdj.bean.ReceiveManBean;
import com.sl.qcpdj.bean.TownItemBean;
import com.sl.qcpdj.ui.bingsichu.fragment.CollectionFragment;
import com.sl.qcpdj.ui.bingsichu.fragment.CollectionNoFragment;
import com.sl.qcpdj.ui.bingsichu.fragment.NewCollectionFragment;
import com.sl.qcpdj.ui.chulichang.jieshou.fragment.YijiaoTongjiFragment;
import com.sl.qcpdj.ui.shoujiche.activity.NewCollectionActivity;
import com.sl.qcpdj.view.BaseActivity;
import com.sl.qcpdj.view.NoScrollGridView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.HttpClient;
import unnamed.DialogHelper;
import unnamed.HideKeyboardUtils;
import unnamed.PrefsHelper;
import unnamed.TownGridAdapter2;

/**
 * Fills the BaseActivity hooks getLayoutId, initView, initTitle, initListener and processOnclick.
 * The view fields below are bound by ButterKnife in onCreate, and most of them are also reassigned
 * by bindViews before use.
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.get_back_tv)
    TextView getBackTv;
    @BindView(R.id.suchdeaths_tv)
    TextView suchdeathsTv;
    @BindView(R.id.frame_collection)
    FrameLayout frameCollection;
    @BindView(R.id.SlideMenu_coll)
    SlideMenuLayout slideMenuLayout;
    @BindView(R.id.fm_slide_content)
    LinearLayout fmSlideContent;
    @BindView(R.id.rb_collection_receive)
    RadioButton receiveRadio;
    @BindView(R.id.rb_collection_record)
    RadioButton recordRadio;
    @BindView(R.id.tv_search_collect)
    TextView tvSearchCollect;
    @BindView(R.id.tv_search_collect_icon)
    TextView tvSearchCollectIcon;
    @BindView(R.id.rb_collection_move)
    RadioButton moveRadio;
    @BindView(R.id.rg_tab_lemove)
    RadioGroup rgTabLemove;
    @BindView(R.id.ll_coll_2)
    LinearLayout layoutColl2;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;

    /**
     * Each show or apply step assigns a newly built fragment here and replaces the current one in
     * frame_collection, so an instance is never reused.
     */
    CollectionFragment collectionFragment;
    CollectionNoFragment collectionNoFragment;
    NewCollectionFragment newCollectionFragment;
    YijiaoTongjiFragment tongjiFragment;


    /**
     * The three right-panel views. showNoDataView, showDateFilterView and showTownView each detach
     * all three before adding their own, so those builders leave exactly one panel in layoutRight.
     */
    View noDataView;
    View dialogView;
    View townView;
    /**
     * These are the dates the start and end pickers open on. Months are 0-based as in Calendar and
     * DatePickerDialog, and setStartDate and setEndDate add 1 only when writing the label.
     */
    int startYear;
    int startMonth;
    int startDay;
    int endYear;
    int endMonth;
    int endDay;
    /**
     * Set from the intent extra "type" in initView, with default 0. Value 6 selects the receive
     * mode and every other value selects the collection mode.
     */
    private int collectionType;

    TextView checkerText;
    TextView collectorText;
    private TextView startDateText;
    private TextView endDateText;
    TextView townText;
    private TownGridAdapter2 townAdapter;
    private TownGridAdapter2 collectionPointAdapter;
    Button confirmButton;
    /**
     * Set to 11 for the first tab and 12 for the second tab in mode 6. showNoDataView reads it to
     * choose which filter row to show, and it is passed to CollectionNoFragment as "flag".
     */
    private int collectionFlag = 11; //收集接收标志
    /**
     * Holds the raw points from the last GetCollectionPointType response. collectionPointItems is
     * the grid-ready list built from it.
     */
    private List<CollectionPointTypeBean.DataBean.CollectionPointBean> collectionPoints = new ArrayList<>();
    /**
     * Messages by what: 1 checks the second tab, shows a CollectionNoFragment without arguments
     * and hides the search label; 3 checks the third tab and shows statistics; 4 toggles the right
     * panel. Any other value is ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    bindViews();
                    collectionNoFragment = new CollectionNoFragment();
                    // Checking a radio inside rgTabLemove also fires the group listener set in
                    // initView when the check state changes, so that tab's own handling runs
                    // before the replace below.
                    recordRadio.setChecked(true);
                    tvSearchCollect.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, collectionNoFragment).commit();
                    break;
                case 3:
                    bindViews();
                    moveRadio.setChecked(true);
                    showTongjiFragment();
                    break;
                case 4:
                    bindViews();
                    slideMenuLayout.toggleRightSlide();
                    break;
            }
        }
    };
    /**
     * Both lists are replaced wholesale by the two requests in loadReceiveMen. Until a response
     * arrives, the popups list only the 全部 entry.
     */
    private List<ReceiveManBean> checkers = new ArrayList<>();
    private List<ReceiveManBean> collectors = new ArrayList<>();
    /**
     * towns feeds the upper grid and collectionPointItems the lower grid of the town panel.
     * loadCollectionPointData only ever appends to them.
     */
    private List<TownItemBean> towns = new ArrayList<>();
    private List<TownItemBean> collectionPointItems = new ArrayList<>();
    NoScrollGridView townGrid;
    NoScrollGridView collectionPointGrid;
    /**
     * These filter values go to fragments as strings. An empty string means no selection; the 全部
     * entries and the first two tabs in mode 6 set that value.
     */
    private String checkerId = "";
    private String collectorId = "";
    private String townId = "";
    private String collectionPointId = "";

    /**
     * Both picker callbacks store the chosen date and rewrite the current label through
     * setStartDate or setEndDate. The same listeners serve every date panel that
     * showDateFilterView builds.
     */
    private DatePickerDialog.OnDateSetListener startDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    setStartDate(year, monthOfYear, dayOfMonth);

                }
            };

    private DatePickerDialog.OnDateSetListener endDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    setEndDate(year, monthOfYear, dayOfMonth);

                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // suchdeathsTv, getBackTv and frameCollection are set only by this binding. The other view
        // fields are also reassigned by bindViews.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        // 未授予相机权限时请求权限
        if (ContextCompat.checkSelfPermission(CollectionActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request runs asynchronously with request code 1, and initView carries on without
            // waiting for the answer.
            ActivityCompat.requestPermissions(CollectionActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        // Resolves the tab and panel views before anything below touches them.
        bindViews();
        slideMenuLayout.setAllowTogging(true);
        Intent intent = getIntent();
        // When the extra is missing, the default 0 takes the collection branch.
        collectionType = intent.getIntExtra("type", 0);
        if (collectionType == 6) {
            // Starts the checker and collector fetch before relabelling the tabs and showing the
            // filtered list, so the popups can fill once the responses arrive.
            loadReceiveMen();
            receiveRadio.setText("查勘完毕");
            recordRadio.setText("收集完毕");
            moveRadio.setText("接收记录");
            showCollectionNoFragment();

        } else {
            // The fetch is asynchronous. showNewCollectionFragment therefore first builds the town
            // panel over still-empty lists, and the responses later refresh or rebuild it.
            loadCollectionPointData();
            showNewCollectionFragment();
        }

        // In mode 6 the first two tabs clear the checker and collector filters, set collectionFlag
        // to 11 or 12 and refetch the lookup lists before rebuilding the receive list. Otherwise
        // they show the two collection fragments. The third tab shows statistics in either mode.
        rgTabLemove.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {

                switch (checkedId) {
                    case R.id.rb_collection_receive:
                        bindViews();
                        if (collectionType == 6) {
                            checkerId = "";
                            collectorId = "";
                            collectionFlag = 11;
                            loadReceiveMen();
                            showCollectionNoFragment();
                        } else {
                            showNewCollectionFragment();
                        }
                        break;
                    case R.id.rb_collection_record:
                        bindViews();
                        if (collectionType == 6) {
                            collectionFlag = 12;//表明是最后 收集完毕界面
                            checkerId = "";
                            collectorId = "";
                            loadReceiveMen();
                            showCollectionNoFragment();
                        } else {
                            showCollectionFragment();
                        }
                        break;
                    case R.id.rb_collection_move:
                        bindViews();
                        showTongjiFragment();
                        break;
                }
            }
        });
        // Runs after the listener is attached. In mode 6 it rebuilds the side panel to match the
        // checked tab: the date panel for the third tab, the checker and collector panel for the
        // others.
        if (collectionType == 6) {
            if (rgTabLemove.getCheckedRadioButtonId() == moveRadio.getId()) {

                showDateFilterView();

            } else {
                showNoDataView();
            }

        }
    }

    /**
     * The search label becomes a 筛选 button that toggles the date panel. The fragment receives only
     * "type", so it starts without the "start" and "end" arguments that the date panel's button
     * adds.
     */
    private void showTongjiFragment() {
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        slideMenuLayout.setAllowTogging(true);
        tvSearchCollect.setText("筛选");
        layoutColl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });
        showDateFilterView();
        tongjiFragment = new YijiaoTongjiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", collectionType);
        tongjiFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, tongjiFragment).commit();
    }

    /**
     * Shows the collection-mode record list with no filter. The search label and icon are hidden,
     * sliding is turned off, and the date and town panels are detached from the slide area.
     */
    private void showCollectionFragment() {
        tvSearchCollect.setVisibility(View.GONE);
        tvSearchCollectIcon.setVisibility(View.GONE);
        slideMenuLayout.setAllowTogging(false);
        //清除之前界面的收集视图
        if (dialogView != null) {
            LinearLayout parent = (LinearLayout) dialogView.getParent();
            if (parent != null) {
                parent.removeView(dialogView);
            }
        }
        if (townView != null) {
            LinearLayout parent = (LinearLayout) townView.getParent();
            if (parent != null) {
                parent.removeView(townView);
            }
        }
        collectionFragment = new CollectionFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, collectionFragment).commit();
    }

    /**
     * After showTownView runs, townAdapter is set, which the town request callback later uses. The
     * current townId and collectionPointId are passed to the fragment; both are empty on first
     * entry. In this mode the label opens NewCollectionActivity instead of toggling the panel.
     */
    private void showNewCollectionFragment() {
        showTownView();
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollectIcon.setVisibility(View.GONE);
        newCollectionFragment = new NewCollectionFragment();
        slideMenuLayout.setAllowTogging(true);
        tvSearchCollect.setText("扫码接收");
        layoutColl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CollectionActivity.this, NewCollectionActivity.class));
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("town", townId);
        bundle.putString("collectionPoint", collectionPointId);
        newCollectionFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, newCollectionFragment).commit();
    }

    /**
     * Rebuilds the filter panel first so its visible row matches collectionFlag. Then it shows the
     * receive list with the current flag, checker and collector, after removing the stored
     * "BillIDs" entry.
     */
    private void showCollectionNoFragment() {
        showNoDataView();
        collectionNoFragment = new CollectionNoFragment();
        layoutColl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });
        tvSearchCollect.setVisibility(View.VISIBLE);
        tvSearchCollect.setText("筛选");
        tvSearchCollectIcon.setVisibility(View.VISIBLE);
        PrefsHelper.remove("BillIDs", CollectionActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("checkerid", checkerId);
        bundle.putInt("flag", collectionFlag);
        bundle.putString("colloctionerid", collectorId);
        collectionNoFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, collectionNoFragment).commit();
    }

    /**
     * Reassigns the tab, label and panel fields through findView. It is called at the start of
     * most handlers and leaves frameCollection, fmSlideContent and the title views alone.
     */
    private void bindViews() {
        tvSearchCollect = (TextView) findView(R.id.tv_search_collect);
        tvSearchCollectIcon = (TextView) findView(R.id.tv_search_collect_icon);
        layoutRight = (LinearLayout) findView(R.id.layout_right);
        layoutColl2 = (LinearLayout) findView(R.id.ll_coll_2);
        slideMenuLayout = (SlideMenuLayout) findView(R.id.SlideMenu_coll);
        receiveRadio = (RadioButton) findView(R.id.rb_collection_receive);
        moveRadio = (RadioButton) findView(R.id.rb_collection_move);
        recordRadio = (RadioButton) findView(R.id.rb_collection_record);
        rgTabLemove = (RadioGroup) findView(R.id.rg_tab_lemove);

    }

    // 加载收集数据
    private void loadCollectionPointData() {

        // Makes two independent requests keyed by the saved user ID. This Retrofit call fills the
        // town grid and the HttpClient call below fills the collection point grid, with no fixed
        // order between them.
        Call<ResultGetRegion> call = CallManager.getBaseAPI().GetCollectionPointResponsibleArea(PrefsHelper.getString("ID", CollectionActivity.this));
        call.enqueue(new Callback<ResultGetRegion>() {
            @Override
            public void onResponse(Call<ResultGetRegion> call, Response<ResultGetRegion> response) {
                ResultGetRegion body = response.body();
                // A null body, as Retrofit returns for a non-success status, is dropped silently;
                // network failures in onFailure are dropped too.
                if (body == null) {
                    return;
                }
                if (!body.isIsError()) {
                    List<ResultGetRegion.DataBean> reginList = body.getData();
                    // Towns are added unchecked. The list is not cleared first, so each response
                    // appends to whatever towns already holds.
                    for (int i = 0; i < reginList.size(); i++) {
                        towns.add(new TownItemBean(reginList.get(i).getId(), reginList.get(i).getName(), false));
                    }
                    // Depends on townAdapter, which showTownView created when initView reached it
                    // through showNewCollectionFragment.
                    townAdapter.notifyDataSetChanged();
                } else {
                    DialogHelper.showErrorTip(CollectionActivity.this, body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultGetRegion> call, Throwable t) {
            }
        });


        Map<String, String> params = new HashMap<>();
        params.put("userid", PrefsHelper.getString("ID", CollectionActivity.this));

        Log.i("tag", params.toString());
        HttpClient.get(Url.getBaseUrl() + "api/CollectionPoint/GetCollectionPointType", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String data) throws Exception {
                Log.i("tag", data);
                Gson gson = new Gson();
                // Gson throws on malformed data, and onSuccess declares throws Exception, so such
                // an error passes out to HttpClient.
                CollectionPointTypeBean responseBean = gson.fromJson(data, CollectionPointTypeBean.class);
                if (responseBean.isIsError()) {
                    DialogHelper.showErrorTip(CollectionActivity.this, responseBean.getMessage());
                } else {
                    collectionPoints = responseBean.getData().getCollectionPoint();
                    // An empty or missing point list leaves collectionPointItems empty, so
                    // showTownView keeps the lower grid and its title hidden.
                    if (collectionPoints == null || collectionPoints.size() <= 0) {
                        return;
                    }
                    // Two fixed entries come first: id 0 for 全部 and id -1 for 现场, followed by the
                    // server points. For example, two server points give four items at indexes 0
                    // to 3.
                    collectionPointItems.add(new TownItemBean(0, "全部", false));
                    collectionPointItems.add(new TownItemBean(-1, "现场", false));
                    for (int i = 0; i < collectionPoints.size(); i++) {
                        collectionPointItems.add(
                                new TownItemBean(collectionPoints.get(i).getCollectionPointID(),
                                        collectionPoints.get(i).getCollectionPointName(), false));
                    }
                    // Pre-checks the item whose id, as a string, equals the saved collectionPoint
                    // preference. For example, a saved "-1" checks 现场, and no saved value checks
                    // nothing.
                    for (int i = 0; i < collectionPointItems.size(); i++) {
                        if (PrefsHelper.getString("collectionPoint", CollectionActivity.this).equals(String.valueOf(collectionPointItems.get(i).getId()))) {
                            collectionPointItems.get(i).setCheck(true);
                        }
                    }
                    // 收集站数据加载完成后，展示收集界面
                    showTownView();
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });
    }

    private void loadReceiveMen() {
        // Both requests share this one params map. Each success replaces its own list, and a
        // failure leaves the previous list in place.
        final Map<String, String> params = new HashMap<>();
        params.put("userid", PrefsHelper.getString("ID", CollectionActivity.this));
        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetReceiveCheckMan", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String data) throws Exception {
                Log.i("tag", "receive===" + data);
                Gson gson = new Gson();
                // Expects a bare JSON array of people. Gson returns null for an empty body, and
                // the popups' null checks then fall back to only the 全部 entry.
                checkers = gson.fromJson(data, new TypeToken<List<ReceiveManBean>>() {
                }.getType());
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });

        HttpClient.get(Url.getBaseUrl() + "api/WHHfactory/GetReceiveColloctionMan", params, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String data) throws Exception {
                Log.i("tag", data);
                Gson gson = new Gson();
                collectors = gson.fromJson(data, new TypeToken<List<ReceiveManBean>>() {
                }.getType());
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });

    }

    // 构建查勘人、收集人筛选侧栏
    public void showNoDataView() {
        // Detaches every panel before adding a fresh one, so repeated calls never stack copies in
        // layoutRight. Each cast assumes the parent is a LinearLayout.
        if (noDataView != null) {
            LinearLayout parent = (LinearLayout) noDataView.getParent();
            if (parent != null) {
                parent.removeView(noDataView);
            }
        }
        if (dialogView != null) {
            LinearLayout parent = (LinearLayout) dialogView.getParent();
            if (parent != null) {
                parent.removeView(dialogView);
            }
        }
        if (townView != null) {
            LinearLayout parent = (LinearLayout) townView.getParent();
            if (parent != null) {
                parent.removeView(townView);
            }
        }

        // Inflated with a null parent and then added to layoutRight, so layout parameters on the
        // layout's root element are not applied.
        noDataView = LayoutInflater.from(CollectionActivity.this).inflate(R.layout.layout_coll_no, null);

        layoutRight.addView(noDataView);

        // These labels are re-fetched on every rebuild, so the popups anchor to the panel now
        // shown. A rebuilt panel shows the layout's own text even when checkerId or collectorId
        // still holds an earlier choice.
        checkerText = (TextView) noDataView.findViewById(R.id.tv_weekly_chakan);
        collectorText = (TextView) noDataView.findViewById(R.id.tv_weekly_shouji);

        LinearLayout chakan = (LinearLayout) noDataView.findViewById(R.id.ll_coll_no_chakan);
        LinearLayout shouji = (LinearLayout) noDataView.findViewById(R.id.ll_coll_no_shouji);
        Button collBt = (Button) noDataView.findViewById(R.id.bt_lay_coll_no);
        ImageView closeImg = (ImageView) noDataView.findViewById(R.id.bt_yijiao_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                slideMenuLayout.toggleRightSlide();
            }
        });
        // Flag 11 shows only the checker row; any other value shows only the collector row.
        if (collectionFlag == 11) {
            shouji.setVisibility(View.GONE);
        } else {
            chakan.setVisibility(View.GONE);
        }

        checkerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCheckerPopup();
            }
        });


        collectorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCollectorPopup();
            }
        });
        // Applies the filter by rebuilding CollectionNoFragment with the current checker,
        // collector and flag, then closes the panel. Unlike showCollectionNoFragment, it neither
        // removes BillIDs nor rebuilds the panel.
        collBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                collectionNoFragment = new CollectionNoFragment();
                Bundle bundle = new Bundle();
                bundle.putString("checkerid", checkerId);
                bundle.putString("colloctionerid", collectorId);
                bundle.putInt("flag", collectionFlag);
                collectionNoFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, collectionNoFragment).commit();
                slideMenuLayout.toggleRightSlide();
            }
        });

    }

    /**
     * Parses a date in the 年/月/日 pattern and returns the day one month earlier. Calendar.add
     * clamps the day, so a 31st whose previous month has 30 days becomes the 30th, and a January
     * date moves to December of the year before. Text that cannot be parsed raises
     * IllegalArgumentException naming the pattern.
     */
    public static Calendar parseDate(String dateStr) {
        final String format = "yyyy年MM月dd日";
        SimpleDateFormat timeFormat = new SimpleDateFormat(format);
        try {
            Date date = timeFormat.parse(dateStr);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return getPreviousMonth(c);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid date format(" + format + "): " + dateStr);
        }
    }

    /**
     * Works on a clone, so the caller's Calendar keeps its value.
     */
    public static Calendar getPreviousMonth(Calendar calendar) {
        Calendar now = (Calendar) calendar.clone();
        now.add(Calendar.MONTH, -1);
        return now;
    }

    /**
     * Builds the date panel with a default range of one month ending today. The end picker opens
     * on today and the start picker on the same day one month earlier.
     */
    private void showDateFilterView() {
        if (noDataView != null) {
            LinearLayout parent = (LinearLayout) noDataView.getParent();
            if (parent != null) {
                parent.removeView(noDataView);
            }
        }
        if (townView != null) {
            LinearLayout parent = (LinearLayout) townView.getParent();
            if (parent != null) {
                parent.removeView(townView);
            }
        }
        if (dialogView != null) {
            LinearLayout parent = (LinearLayout) dialogView.getParent();
            if (parent != null) {
                parent.removeView(dialogView);
            }
        }
        dialogView = LayoutInflater.from(CollectionActivity.this).inflate(R.layout.dialog_collection, null);
        layoutRight.addView(dialogView);

        RelativeLayout startDate = (RelativeLayout) dialogView.findViewById(R.id.rel_yijiao_start);
        RelativeLayout endDate = (RelativeLayout) dialogView.findViewById(R.id.rel_yijiao_end);

        startDateText = (TextView) dialogView.findViewById(R.id.tv_yijiao_start);
        endDateText = (TextView) dialogView.findViewById(R.id.tv_yijiao_end);
        RelativeLayout button = (RelativeLayout) dialogView.findViewById(R.id.bt_yijiao);
        ImageView closeButton = (ImageView) dialogView.findViewById(R.id.bt_yijiao_close);

        final Calendar c = Calendar.getInstance();
        endYear = c.get(Calendar.YEAR); //获取当前年份
        endMonth = c.get(Calendar.MONTH);//获取当前月份
        endDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        // Today's label is formatted, then parsed back through parseDate to get the start. These
        // labels use two-digit months and days, such as 05月, while labels written by setStartDate
        // and setEndDate are unpadded, such as 5月.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String endTime = sdf.format(new java.util.Date());
        Calendar pre = parseDate(endTime);
        String startTime = sdf.format(pre.getTime());
        startYear = pre.get(Calendar.YEAR);
        startMonth = pre.get(Calendar.MONTH);
        startDay = pre.get(Calendar.DAY_OF_MONTH);
        startDateText.setText(startTime);
        endDateText.setText(endTime);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(CollectionActivity.this, startDateListener, startYear, startMonth, startDay).show();
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new DatePickerDialog(CollectionActivity.this, endDateListener, endYear, endMonth, endDay).show();
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bindViews();
                slideMenuLayout.toggleRightSlide();
            }
        });


        // Acts only while the third tab is checked. It sends the two label texts as "start" and
        // "end", plus "type", to a new YijiaoTongjiFragment and closes the panel; on other tabs
        // the click does nothing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindViews();
                if (rgTabLemove.getCheckedRadioButtonId() == moveRadio.getId()) {
                    tongjiFragment = new YijiaoTongjiFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("start", startDateText.getText().toString());
                    bundle.putString("end", endDateText.getText().toString());
                    bundle.putInt("type", collectionType);
                    tongjiFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_collection, tongjiFragment).commit();
                    slideMenuLayout.toggleRightSlide();
                }

            }
        });


    }


    /**
     * The lower grid and its title appear only when collectionPointItems already holds data.
     * Otherwise collectionPointAdapter keeps whatever adapter an earlier call assigned, or stays
     * null.
     */
    private void showTownView() {
        if (townView != null) {
            LinearLayout parent = (LinearLayout) townView.getParent();
            if (parent != null) {
                parent.removeView(townView);
            }
        }
        if (dialogView != null) {
            LinearLayout parent = (LinearLayout) dialogView.getParent();
            if (parent != null) {
                parent.removeView(dialogView);
            }
        }
        if (noDataView != null) {
            LinearLayout parent = (LinearLayout) noDataView.getParent();
            if (parent != null) {
                parent.removeView(noDataView);
            }
        }
        townView = LayoutInflater.from(CollectionActivity.this).inflate(R.layout.dialog_collection_town, null);
        layoutRight.addView(townView);
        //收集数据 界面 上面是分站 ，下面是收集点
        townGrid = (NoScrollGridView) townView.findViewById(R.id.gv_sml_survey_list);
        townText = (TextView) townView.findViewById(R.id.tv_dialog_coll_town);
        collectionPointGrid = (NoScrollGridView) townView.findViewById(R.id.gv_sml_survey_list_2);
        confirmButton = (Button) townView.findViewById(R.id.btn_sml_survey_list);
        townGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // New adapters are created over the same towns and collectionPointItems lists on every
        // rebuild. The confirm handler reads check state back through these adapters.
        townAdapter = new TownGridAdapter2(CollectionActivity.this, towns);
        townGrid.setAdapter(townAdapter);
        if (collectionPointItems != null && collectionPointItems.size() > 0) {
            townText.setVisibility(View.VISIBLE);
            collectionPointAdapter = new TownGridAdapter2(CollectionActivity.this, collectionPointItems);
            collectionPointGrid.setAdapter(collectionPointAdapter);
        } else {
            townText.setVisibility(View.GONE);
        }


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bindViews();
                // Only townId is reset. When several towns are checked, the loop keeps the last
                // one; when none is checked, townId stays empty.
                townId = "";
                if (townAdapter != null) {
                    List<TownItemBean> townItems = townAdapter.getTowns();
                    for (int i = 0; i < townItems.size(); i++) {
                        if (townItems.get(i).isCheck()) {
                            townId = townItems.get(i).getId() + "";
                        }
                    }

                }
                // collectionPointId is not reset first, so with nothing checked it keeps its
                // previous value. Each checked point is saved to the collectionPoint preference,
                // which loadCollectionPointData reads to pre-check it next time.
                if (collectionPointAdapter != null) {
                    List<TownItemBean> collectionPoints = collectionPointAdapter.getTowns();
                    for (int i = 0; i < collectionPoints.size(); i++) {
                        if (collectionPoints.get(i).isCheck()) {
                            collectionPointId = collectionPoints.get(i).getId() + "";
                            PrefsHelper.putString("collectionPoint", collectionPointId, CollectionActivity.this);
                        }
                    }

                }


                // Rebuilds the list with the chosen ids as strings. For example, town 12 and point
                // -1 become "12" and "-1" in the Bundle.
                newCollectionFragment = new NewCollectionFragment();
                FragmentTransaction f = getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putString("town", townId);
                bundle.putString("collectionPoint", collectionPointId);
                newCollectionFragment.setArguments(bundle);
                f.replace(R.id.frame_collection, newCollectionFragment);
                f.commit();
                slideMenuLayout.toggleRightSlide();
            }
        });

    }

    /**
     * Dims the whole activity window. Each popup sets 0.5 while it is open, and ResetAlphaListener
     * sets 1 on dismiss.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = alpha;

        getWindow().setAttributes(lp);
    }

    /**
     * Dismiss listener shared by both popups. It restores full opacity however the popup closes,
     * including a tap outside the focusable popup.
     */
    class ResetAlphaListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * Shows a drop-down under the checker label, as wide as the label. Entry 0 is 全部 and entry n
     * maps to checkers at n-1, so tapping position 2 picks the second checker's id.
     */
    private void showCheckerPopup() {
        ListView listView = new ListView(CollectionActivity.this);
        final PopupWindow popupWindow = new PopupWindow(listView,
                checkerText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new ResetAlphaListener());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(checkerText, 0, 5);
        final List<String> names = new ArrayList<String>();
        names.add("全部");
        if (checkers != null && checkers.size() > 0) {
            for (int i = 0; i < checkers.size(); i++) {
                names.add(checkers.get(i).getName());
            }
        }

        listView.setAdapter(new ArrayAdapter<String>(CollectionActivity.this, android.R.layout.simple_list_item_1, names));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                checkerText.setText(names.get(position));
                if (position == 0) {
                    checkerId = "";
                } else {
                    // Indexes by position minus one into the current checkers list. The names were
                    // built from that list when the popup opened, but a response arriving while it
                    // is open replaces the list.
                    checkerId = checkers.get(position - 1).getId() + "";
                }

                popupWindow.dismiss();
            }
        });
    }


    /**
     * Works like showCheckerPopup but for collectors, and the popup is 100 pixels wider than its
     * label.
     */
    private void showCollectorPopup() {
        ListView listView = new ListView(CollectionActivity.this);
        final PopupWindow popupWindow = new PopupWindow(listView,
                collectorText.getWidth() + 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new ResetAlphaListener());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(collectorText, 0, 5);
        final List<String> names = new ArrayList<String>();
        names.add("全部");
        if (collectors != null && collectors.size() > 0) {
            for (int i = 0; i < collectors.size(); i++) {
                names.add(collectors.get(i).getName());
            }
        }

        listView.setAdapter(new ArrayAdapter<String>(CollectionActivity.this, android.R.layout.simple_list_item_1, names));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int position,
                                    long id) {
                collectorText.setText(names.get(position));
                if (position == 0) {
                    collectorId = "";
                } else {
                    collectorId = collectors.get(position - 1).getId() + "";
                }

                popupWindow.dismiss();
            }
        });
    }

    /**
     * Stores the picked date for the next picker and writes the label with a 1-based month. For
     * example, month 0 and day 7 become 1月7日 after the year.
     */
    public void setStartDate(int year, int month, int day) {

        startYear = year;
        startDay = day;
        startMonth = month;
        startDateText.setText(new StringBuffer().append(year).append("年").append(
                month + 1).append("月").append(day).append("日"));
    }

    /**
     * Mirrors setStartDate for the end label and the end picker's opening date.
     */
    public void setEndDate(int year, int month, int day) {
        endYear = year;
        endDay = day;
        endMonth = month;
        endDateText.setText(new StringBuffer().append(year).append("年").append(month + 1).append("月").append(day).append("日"));
    }

    /**
     * Back first closes an open slide menu. Only when neither side is open does the activity
     * handle back as usual.
     */
    @Override
    public void onBackPressed() {
        bindViews();
        if (slideMenuLayout.isLeftSlideOpen() || slideMenuLayout.isRightSlideOpen()) {
            slideMenuLayout.closeLeftSlide();
            slideMenuLayout.closeRightSlide();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The title depends on collectionType, which initView reads from the intent; 6 replaces the
     * default text.
     */
    @Override
    public void initTitle() {
        suchdeathsTv.setText("病死畜收集");
        getBackTv.setVisibility(View.VISIBLE);
        if (collectionType == 6) {
            suchdeathsTv.setText("无害化接收");
        }
    }

    @Override
    public void initListener() {
        setOnClick(getBackTv);
    }

    /**
     * Handles only the back label: it hides the soft keyboard, then finishes. Other ids are
     * ignored.
     */
    @Override
    public void processOnclick(View v) {
        switch (v.getId()) {
            case R.id.get_back_tv:
                HideKeyboardUtils.hideKeyboard(CollectionActivity.this);
                finish();
                break;
            default:
                break;
        }
    }
}
