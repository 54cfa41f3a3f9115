/*
 * Home screen: shows the user and agency, loads the menus of the user's role and opens a screen
 * for each menu tap. initData shows the cached names and starts five independent loads.
 * Enumerations, photo settings, insured animal kinds and label tables go straight into preferences
 * or static state. The user-info load stores the profile, settles the agency, logs in to the
 * platform and then fills the two menu lists. SCREENS maps each menu uri to a screen class and its
 * extras; openMenu reads it and is static and public, so other screens can open menus the same
 * way. chooseAgency runs before loginPlatform, so the platform login sends the AgencyID that
 * chooseAgency may just have stored.
 */
package com.sl.qcpdj.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.api.CallManager;
import com.sl.qcpdj.api.paramsBean.LoginBean;
import com.sl.qcpdj.api.resultBean.ResultGetInsEnum;
import com.sl.qcpdj.api.resultBean.ResultLogin;
import com.sl.qcpdj.api.bean_back.DeclarationImageConfgDataBack;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.Constant;
import com.sl.qcpdj.base.MyApplication;
import com.sl.qcpdj.base.OnItemClickListener;
import com.sl.qcpdj.base.Url;
import com.sl.qcpdj.bean.request.ServerEnumsRequest;
import com.sl.qcpdj.bean.result.EnumsResult;
import com.sl.qcpdj.bean.result.LoginResult;
import com.sl.qcpdj.bean.result.MenusEntity;
import com.sl.qcpdj.bean.result.ResultPublic;
import com.sl.qcpdj.ui.attendance.AttendanceCalendarChoose;
import com.sl.qcpdj.ui.bingsichu.activity.CollectionActivity;
import com.sl.qcpdj.ui.breakageear.BreakageEarHistoryListActivity;
import com.sl.qcpdj.ui.carrecord.MapActivity;
import com.sl.qcpdj.ui.carrecord.QueryCarActivity;
import com.sl.qcpdj.ui.carrecord.RecordActivity;
import com.sl.qcpdj.ui.chulichang.chuli.activity.WuhaihuaChuliActivity;
import com.sl.qcpdj.ui.chulichang.jieshou.activity.CollectionCarActivity;
import com.sl.qcpdj.ui.declare.CertificateListActivity;
import com.sl.qcpdj.ui.declare.DeclareActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkAdjustActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkFaFangActivity;
import com.sl.qcpdj.ui.earmark.activity.EarmarkQianShouActivity;
import com.sl.qcpdj.ui.earmark.activity.NewEarmarkDistributionActivity;
import com.sl.qcpdj.ui.immunity.ImmunityArchivesListActivity;
import com.sl.qcpdj.ui.setting.SettingActivity;
import com.sl.qcpdj.ui.shoujiche.activity.NewCollectionActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ReadEarMarkActivity;
import com.sl.qcpdj.ui.shoujiche.activity.ShouJiCarActivity;
import com.sl.qcpdj.ui.signname.activity.JieShouChuliSignActivity;
import com.sl.qcpdj.ui.signname.activity.SignActivity;
import com.sl.qcpdj.ui.signname.activity.SignSyActivity;
import com.sl.qcpdj.ui.web.ReviewWebActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyListActivity;
import com.sl.qcpdj.ui.whh_chakan.SurveyRecordDQActivity;
import com.sl.qcpdj.ui.whh_shenbao.BaoAnActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AppUtils;
import unnamed.DeviceUtil;
import unnamed.HttpClient;
import unnamed.PrefsHelper;

/**
 * Main menu: the logged-in user and agency, the menus of the user's role (from the user-info
 * call) and the settings icon. Each menu uri opens the screen listed in SCREENS.
 */
public class MainActivity extends BaseActivity {

    /** The menu shown on its own row above the others. */
    private static final String FLAT_MANAGEMENT = "官方兽医扁平化管理";

    /**
     * Screen for each menu uri: its class, then extra key/value pairs (an Integer goes as an int).
     * A uri without a line opens nothing.
     */
    static final Map<String, Object[]> SCREENS = new HashMap<>();

    static {
        // FLAT_MANAGEMENT is both a SCREENS key and the uri that showMenus moves to the top list.
        SCREENS.put(FLAT_MANAGEMENT, new Object[]{AttendanceCalendarChoose.class});
        // Several review menus open the same screen and differ only in the "route" extra.
        SCREENS.put("动物申报审核", new Object[]{DeclareActivity.class, "route", "main1"});
        SCREENS.put("产品申报审核", new Object[]{DeclareActivity.class, "route", "main6"});
        SCREENS.put("养殖户审核", new Object[]{DeclareActivity.class, "route", "main2"});
        SCREENS.put("贩运经纪人审核", new Object[]{DeclareActivity.class, "route", "main3"});
        SCREENS.put("检疫收证审核", new Object[]{DeclareActivity.class, "route", "main5"});
        SCREENS.put("出证列表", new Object[]{CertificateListActivity.class});
        SCREENS.put("免疫档案审核", new Object[]{ImmunityArchivesListActivity.class});
        SCREENS.put("报损耳标审核", new Object[]{BreakageEarHistoryListActivity.class});
        SCREENS.put("车辆备案", new Object[]{RecordActivity.class});
        SCREENS.put("车辆查询", new Object[]{QueryCarActivity.class});
        SCREENS.put("收集确认签字", new Object[]{SignActivity.class});
        SCREENS.put("接收处理确认", new Object[]{JieShouChuliSignActivity.class});
        SCREENS.put("自行处理确认", new Object[]{SignSyActivity.class});
        SCREENS.put("病死畜申报受理", new Object[]{BaoAnActivity.class});
        // An Integer value goes out as an int extra, so this screen reads "type" as the int 7.
        SCREENS.put("无害化耳标确认", new Object[]{ReadEarMarkActivity.class, "type", 7});
        SCREENS.put("丢弃病死畜登记", new Object[]{SurveyRecordDQActivity.class, "closeFrom", "MainActivity"});
        SCREENS.put("现场查勘", new Object[]{SurveyListActivity.class});
        SCREENS.put("耳标入库", new Object[]{EarmarkQianShouActivity.class});
        SCREENS.put("耳标发放", new Object[]{EarmarkFaFangActivity.class});
        SCREENS.put("耳标调剂", new Object[]{EarmarkAdjustActivity.class});
        SCREENS.put("耳标分配", new Object[]{NewEarmarkDistributionActivity.class});
        SCREENS.put("耳标查询", new Object[]{ReadEarMarkActivity.class, "type", 3});
        // This value is a String and goes out as a string extra, exactly as written.
        SCREENS.put("实时信息", new Object[]{MapActivity.class, "code", "0x001"});
        SCREENS.put("处理厂处理", new Object[]{WuhaihuaChuliActivity.class});
        SCREENS.put("处理厂接收", new Object[]{CollectionCarActivity.class});
        SCREENS.put("病死畜收集", new Object[]{CollectionActivity.class});
        SCREENS.put("收集车收集", new Object[]{ShouJiCarActivity.class});
        SCREENS.put("检疫出栏", new Object[]{NewCollectionActivity.class, "type", 11});
        SCREENS.put("报损补标", new Object[]{ReadEarMarkActivity.class, "type", 4});
    }

    TextView tvLoginPerName;
    TextView tvLoginJGName;
    ImageView ivMainSetting;
    RecyclerView mRecyclerViewTop;
    RecyclerView mRecyclerView;
    TextView tvMainTel;

    /**
     * Backing lists of the two adapters; showMenus empties and refills both.
     */
    private final List<MenusEntity> topMenus = new ArrayList<>();
    private final List<MenusEntity> menus = new ArrayList<>();
    private MainAdapter topAdapter;
    private MainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        pageTitle = "首页";
        // The top menu is a single column, and the other menus form a grid three wide.
        mRecyclerViewTop.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        topAdapter = new MainAdapter(topMenus, this);
        adapter = new MainAdapter(menus, this);
        mRecyclerViewTop.setAdapter(topAdapter);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each listener holds the list of its own adapter, so a tap position indexes the list that
        // was tapped.
        topAdapter.setOnItemClickListener(new MenuClick(topMenus));
        adapter.setOnItemClickListener(new MenuClick(menus));
        ivMainSetting.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) openActivity(SettingActivity.class);
        });
        tvMainTel.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) {
                // The service page opens in the web screen, with its title taken from a string
                // resource.
                Intent intent = new Intent(this, ReviewWebActivity.class);
                intent.putExtra("url", "http://service.example/html5/service.html");
                intent.putExtra("title", AppUtils.getStringRes(R.string.xml_main_tel_title));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered in the application's activity list and removed again in onDestroy.
        MyApplication.addActivity(this);
        // Cached values show at once, before any network answer.
        tvLoginPerName.setText(preferenceStore.getString("UserName", ""));
        tvLoginJGName.setText(preferenceStore.getString("checkProfileAgencyName", ""));
        // The five loads run side by side and do not depend on one another; only the user-info
        // load shows a loading dialog.
        loadUserInfo();
        loadEnums();
        loadImageConfig();
        loadInsAnimals();
        loadLabelTables();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The agency name is read again on each return, so a name stored while this screen was
        // hidden is shown.
        tvLoginJGName.setText(preferenceStore.getString("checkProfileAgencyName", ""));
    }

    @Override
    protected void onDestroy() {
        MyApplication.removeActivity(this);
        super.onDestroy();
    }

    /**
     * The user's profile (person id, agencies) and the menus of his role.
     */
    private void loadUserInfo() {
        // Closed in onCompleted on success and in onError on failure.
        showLoading();
        ApiRetrofit.getInstance().GerUserInfo(toRequestBody(preferenceStore.getInt("SSOUserID", 0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        // Parsing and every check are left to showUserInfo.
                        showUserInfo(gson.fromJson(resultPublic.getEncryptionJson(), LoginResult.class));
                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }
                });
    }

    private void showUserInfo(LoginResult result) {
        if (result == null) return;
        // An expired session is checked before success and logs the user out with the server's
        // message.
        if (result.isIsExpired()) {
            MyApplication.logout(true, result.getMessage());
            return;
        }
        if (!result.isIsSuccess()) {
            AppUtils.showAlert(result.getMessage());
            return;
        }
        // Without a user model the profile steps and the platform login are skipped, but the menus
        // are still shown.
        if (result.getMyJsonModel() != null && result.getMyJsonModel().getMyModel() != null) {
            LoginResult.MyJsonModelEntity.MyModelEntity user = result.getMyJsonModel().getMyModel();
            // An empty name keeps the cached one.
            if (!TextUtils.isEmpty(user.getUserName())) {
                preferenceStore.put("UserName", user.getUserName());
                tvLoginPerName.setText(user.getUserName());
            }
            LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity profile = user.getMySSOUserProfileModel();
            if (profile != null) {
                preferenceStore.put("PersonID", profile.getPersonID());
                List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> agencies =
                        profile.getMyProfileAgencyModelList() == null ? new ArrayList<>() : profile.getMyProfileAgencyModelList();
                preferenceStore.putList("myProfilePersonModel", agencies);
                // This runs before loginPlatform, so the platform login sends the AgencyID chosen
                // here.
                chooseAgency(agencies);
            }
            loginPlatform(user);
        }
        // Menus come from the result itself, not from the user model, so they show even when the
        // model is missing.
        showMenus(result.getCurrentRoleMenuList());
    }

    /**
     * Login to the mobile platform (APIService) with the user's SSO id and chosen agency: its user
     * and the agency's unit are the values the platform's screens read from the prefs (ID, name,
     * 手机号码, 监督名称, OuId, the unit's plant, collection area and controllers...).
     */
    private void loginPlatform(LoginResult.MyJsonModelEntity.MyModelEntity user) {
        // The login sends the "时间" value from PrefsHelper, the login name, the SSO id, the device
        // id, an empty string and the app version.
        LoginBean bean = new LoginBean(PrefsHelper.getString("时间", this), user.getLoginName(), user.getSSOUserID(),
                DeviceUtil.getDeviceId(), "", AppUtils.getVersionName());
        // The agency is 0 if none has been stored.
        bean.setSsoAgencyID(preferenceStore.getInt("AgencyID", 0));
        CallManager.getBaseAPI().Login(bean).enqueue(new Callback<ResultLogin>() {
            @Override
            public void onResponse(Call<ResultLogin> call, Response<ResultLogin> response) {
                ResultLogin result = response.body();
                // A missing body, an error flag or missing data leaves every stored value
                // unchanged.
                if (result == null || result.isIsError() || result.getData() == null) return;
                ResultLogin.DataBean data = result.getData();
                // The same platform user id is stored under three keys, and the mobile number
                // under two, so screens reading any of these keys find it.
                PrefsHelper.putString("ID", data.getID(), MainActivity.this);
                PrefsHelper.putString("UserID", data.getID(), MainActivity.this);
                PrefsHelper.putString("QCID", data.getID(), MainActivity.this);
                PrefsHelper.putString("name", data.getName(), MainActivity.this);
                PrefsHelper.putString("手机号码", data.getMobile(), MainActivity.this);
                PrefsHelper.putString("mobile", data.getMobile(), MainActivity.this);
                PrefsHelper.putString("OuId", data.getOuId(), MainActivity.this);
                PrefsHelper.putString("监督名称", data.getOuName(), MainActivity.this);
                PrefsHelper.putString("OuType", data.getOuType(), MainActivity.this);
                PrefsHelper.putString("CountyID", data.getCountyId(), MainActivity.this);
                PrefsHelper.putString("RrgionType", data.getRegionType(), MainActivity.this);
                PrefsHelper.putString("RegionId", data.getRegionId(), MainActivity.this);
                PrefsHelper.putString("RegionCode", data.getRegionCode(), MainActivity.this);
                PrefsHelper.putString("OuResponsibleArea", data.getOuResponsibleArea(), MainActivity.this);
                PrefsHelper.putString("WhhFactoryOuID", data.getWhhFactoryOuID(), MainActivity.this);
                PrefsHelper.putString("CollectionArea", data.getCollectionArea(), MainActivity.this);
                PrefsHelper.putString("Controllers", data.getControllers(), MainActivity.this);
            }

            @Override
            public void onFailure(Call<ResultLogin> call, Throwable t) {
            }
        });
    }

    /**
     * An agency must be chosen before work starts: the only one is taken as it is, with several
     * the settings screen asks for one.
     */
    private void chooseAgency(List<LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity> agencies) {
        // 0 stands for no stored agency.
        int agencyId = preferenceStore.getInt("AgencyID", 0);
        for (LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity agency : agencies) {
            // The stored choice is kept only when it is still in the user's list and the chosen
            // flag is set. For example, with AgencyID 12 stored and the flag on, a list holding
            // agency 12 returns at once.
            if (agency.getAgencyID() == agencyId && preferenceStore.getBoolean("checkProfileAgencyInfo", false)) {
                return;
            }
        }
        // One agency is chosen automatically and its region data are stored with it; with several
        // the settings screen opens; with none nothing happens.
        if (agencies.size() == 1) {
            LoginResult.MyJsonModelEntity.MyModelEntity.MySSOUserProfileModelEntity.MyProfileAgencyModelListEntity agency = agencies.get(0);
            preferenceStore.put("checkProfileAgencyInfo", true);
            preferenceStore.put("AgencyID", agency.getAgencyID());
            preferenceStore.put("checkProfileAgencyName", agency.getAgencyName());
            preferenceStore.put("checkProfileAgencyType", agency.getAgencyType());
            preferenceStore.put("checkProfileAgencyRegionType", agency.getRegionType());
            preferenceStore.put("typeProvinceId", agency.getProvinceID());
            preferenceStore.put("typeCityId", agency.getCityID());
            preferenceStore.put("typeCountyId", agency.getCountyID());
            preferenceStore.put("typeTownId", agency.getTownID());
            preferenceStore.put("ProvinceRegionCode", agency.getProvinceCode());
            preferenceStore.put("CityRegionCode", agency.getCityCode());
            preferenceStore.put("CountyRegionCode", agency.getCountyCode());
            preferenceStore.put("ProvinceRegionName", agency.getProvinceName());
            preferenceStore.put("CityRegionName", agency.getCityName());
            preferenceStore.put("CountyRegionName", agency.getCountyName());
            tvLoginJGName.setText(agency.getAgencyName());
        } else if (agencies.size() > 1) {
            openActivity(SettingActivity.class);
        }
    }

    private void showMenus(List<MenusEntity> roleMenus) {
        topMenus.clear();
        menus.clear();
        if (roleMenus != null) {
            // The copy is sorted, so the server's list keeps its own order.
            List<MenusEntity> sorted = new ArrayList<>(roleMenus);
            // Ascending by sort value; Integer.compare avoids the overflow that subtracting two
            // ints could cause.
            Collections.sort(sorted, (a, b) -> Integer.compare(a.getSort(), b.getSort()));
            for (MenusEntity menu : sorted) {
                // Menus without a uri are dropped, since openMenu could not open them.
                if (menu.getUri() == null) continue;
                // For example, role menus with sort values 3, 1 and 2, where the one sorted 2 is
                // FLAT_MANAGEMENT: the top list gets that one, and the grid gets the others in the
                // order 1, 3.
                if (FLAT_MANAGEMENT.equals(menu.getUri())) {
                    topMenus.add(menu);
                } else {
                    menus.add(menu);
                }
            }
        }
        topAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * The server's enumerations (units, kinds, states...) that Common looks texts up in.
     */
    private void loadEnums() {
        // The request is built with 0 and an empty int array.
        ApiRetrofit.getInstance().GetServerEnums(toRequestBody(new ServerEnumsRequest(0, new int[0])))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        EnumsResult result = gson.fromJson(resultPublic.getEncryptionJson(), EnumsResult.class);
                        // Only a successful, complete answer replaces the stored "Enums";
                        // otherwise the earlier list stays.
                        if (result != null && result.isIsSuccess() && result.getMyJsonModel() != null
                                && result.getMyJsonModel().getMyModel() != null) {
                            preferenceStore.putList("Enums", result.getMyJsonModel().getMyModel().getServerEnumArray());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * The photo settings of the declarations (kinds of picture and how many), read by their list.
     */
    private void loadImageConfig() {
        // The request body is just 0.
        ApiRetrofit.getInstance().GetDeclarationImageConfg(toRequestBody(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultPublic>() {
                    @Override
                    public void onNext(ResultPublic resultPublic) {
                        DeclarationImageConfgDataBack result = gson.fromJson(resultPublic.getEncryptionJson(), DeclarationImageConfgDataBack.class);
                        // Only a successful, complete answer replaces the stored "ImageConfig".
                        if (result != null && result.isIsSuccess() && result.getMyJsonModel() != null
                                && result.getMyJsonModel().getMyModel() != null) {
                            preferenceStore.putList("ImageConfig", result.getMyJsonModel().getMyModel());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * The insured animal kinds (Constant.insAnimals) that the policy and bill lists name their
     * animals by.
     */
    private void loadInsAnimals() {
        CallManager.getBaseAPI().GetInsEnum().enqueue(new Callback<ResultGetInsEnum>() {
            @Override
            public void onResponse(Call<ResultGetInsEnum> call, Response<ResultGetInsEnum> response) {
                ResultGetInsEnum result = response.body();
                if (result != null && !result.isIsError() && result.getData() != null) {
                    // Replaces the static list as a whole, and only after a good answer.
                    Constant.insAnimals = result.getData().getINSAnimal();
                }
            }

            @Override
            public void onFailure(Call<ResultGetInsEnum> call, Throwable t) {
            }
        });
    }

    /**
     * The tables the ear-tag label decoder (TagCodeMaker) reads: region serial to region code
     * ("quhua") and tag maker code to maker ("erbiaochang").
     */
    private void loadLabelTables() {
        HttpClient.get(Url.getBaseUrl() + "api/GetLabelTables", null, new HttpClient.ResponseCallback() {
            @Override
            public void onSuccess(String body) {
                // The body must be a JSON object whose "data" object holds one entry per table
                // name.
                JsonObject tables = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
                // Each table is read as a map from string keys to integer values.
                Type type = new TypeToken<HashMap<String, Integer>>() {
                }.getType();
                for (String table : new String[]{"quhua", "erbiaochang"}) {
                    // Each map is stored under its table name, "quhua" or "erbiaochang".
                    PrefsHelper.putMap(MainActivity.this, table, gson.fromJson(tables.get(table), type));
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }
        });
    }

    /**
     * Opens the screen of a menu uri; false when the uri has none. The collection vehicle's desk
     * gets the collector's vehicle, as the QR code page stores it when he picks one.
     */
    public static boolean openMenu(Activity from, String uri) {
        // An unknown uri opens nothing and returns false.
        Object[] screen = SCREENS.get(uri);
        if (screen == null) return false;
        Intent intent = new Intent(from, (Class<?>) screen[0]);
        // Extras come in key/value pairs starting at index 1. For {DeclareActivity, "route",
        // "main1"} the pass with i = 1 adds route=main1, and i = 3 ends the loop. An odd last
        // element is skipped.
        for (int i = 1; i + 1 < screen.length; i += 2) {
            // An Integer is unboxed into an int extra; every other value is cast to String.
            if (screen[i + 1] instanceof Integer) intent.putExtra((String) screen[i], (int) (Integer) screen[i + 1]);
            else intent.putExtra((String) screen[i], (String) screen[i + 1]);
        }
        // The vehicle id is stored as text and sent as an int only when it is non-empty.
        String vehicle = PrefsHelper.getString("vehicleID", from);
        // Only the collection vehicle's screen gets the vehicle extra.
        if (screen[0] == ShouJiCarActivity.class && !vehicle.isEmpty()) intent.putExtra("vehicleID", Integer.parseInt(vehicle));
        from.startActivity(intent);
        return true;
    }

    private class MenuClick implements OnItemClickListener {
        private final List<MenusEntity> list;

        MenuClick(List<MenusEntity> list) {
            this.list = list;
        }

        @Override
        public void onItemClick(View view, int position) {
            // A position past the end of the list is ignored; an item with no SCREENS entry opens
            // nothing.
            if (position < list.size()) openMenu(MainActivity.this, list.get(position).getUri());
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }
}
