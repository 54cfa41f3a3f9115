/*
 * Shows an attendance calendar for the user stored under "PersonID". Recent report status is
 * fetched on each resume, on the today button and when the view returns to the current month, and
 * each returned day is marked as a scheme on the CalendarView while markedDates remembers it.
 * Clicking a past day other than today loads that day's record into the info panel. The day's
 * audit status, and whether the day is marked, decide the edit button's label. The edit button
 * opens AttendanceEditMain with selectedDate and auditStatus, which onCalendarSelect and
 * showDayInfo set beforehand.
 */
package com.sl.qcpdj.ui.attendance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarView;
import com.sl.qcpdj.R;
import com.sl.qcpdj.api.ApiRetrofit;
import com.sl.qcpdj.base.BaseActivity;
import com.sl.qcpdj.base.BasePresenter;
import com.sl.qcpdj.bean.request.RequestPublic;
import com.sl.qcpdj.bean.request.UserModelBean;
import com.sl.qcpdj.bean.result.AttendanceCalendar;
import com.sl.qcpdj.bean.result.AttendanceOneInfo;
import com.sl.qcpdj.view.CustomMonthView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DateUtils;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendanceCalendarChoose extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_show_day)
    TextView tvShowDay;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.lila_info)
    LinearLayout lilaInfo;
    @BindView(R.id.tv_click_day)
    TextView tvClickDay;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_show)
    TextView tvTypeShow;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Parses the "yyyy-MM-dd" strings built from calendar clicks into midnight of that day in the
     * default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Zero-padded "yyyy-MM-dd" dates from the last successful recent-data load; showDayInfo checks
     * selectedDate against it to decide whether editing or filing is offered.
     */
    private List<String> markedDates = new ArrayList<>();
    //当前所选时间
    private String selectedDate;
    //当前选中时间状态
    private int auditStatus = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the marks when the user comes back from the edit screen.
        loadRecentData();
    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        super.initView();
        //设置当前日期
        tvShowDay.setText(DateUtils.today());
        //设置当前自定义月份视图
        calendarView.setMonthView(CustomMonthView.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(this::onBackClicked);
        tvToday.setOnClickListener(this::onTodayClicked);
        //设置当前显示月份变化监听
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Any open day panel is hidden because the shown day may no longer be in the
                // visible month.
                lilaInfo.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);
                //加载本月数据
                if(year==currentYear && month==(currentMonth+1)){
                    loadRecentData();
                }
            }
        });
        //设置某一天被选中时的监听
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Month and day are zero-padded, so year Y, month 3 and day 5 become "Y-03-05",
                // the same form as markedDates and tvShowDay.
                tvClickDay.setText(calendar.getYear()+"-"+DateUtils.padTwoDigits(calendar.getMonth())+"-"+DateUtils.padTwoDigits(calendar.getDay()));
                selectedDate = tvClickDay.getText().toString().trim();
                //非点击选择时间不查询数据
                if(!isClick){
                    return;
                }
                //获取当前时间
                Date currentDate = new Date();
                try {
                    //判断所选时间是否在当前时间之前
                    if (currentDate.compareTo(dateFormat.parse(selectedDate)) > 0) {
                        if (tvShowDay.getText().toString().equals(selectedDate)) {
                            AppUtils.showAlert("只能选择今天之前的日期,且不包含今天!");
                        } else {
                            loadDayInfo(selectedDate);
                        }
                    } else {
                        lilaInfo.setVisibility(View.GONE);
                        AppUtils.showAlert("只能选择今天之前的日期!");
                    }
                }catch (ParseException e){
                    e.printStackTrace();
                    lilaInfo.setVisibility(View.GONE);
                    AppUtils.showAlert("日期判断异常，请重新选择日期!");
                }
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
        tvEdit.setOnClickListener(this::onEditClicked);
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; both requests go straight through ApiRetrofit.
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_calendar_choose;
    }

    /**
     * 返回按钮
     */
    private void onBackClicked(View view){
        finish();
    }

    /**
     * 今天跳转
     */
    private void onTodayClicked(View view){
        calendarView.scrollToCurrent();
        loadRecentData();
    }

    /**
     * 编辑或查看
     */
    private void onEditClicked(View view){
        // A rapid repeat tap, as reported by AppUtils.isFastClick, is ignored so the edit screen
        // is not opened twice.
        if (!AppUtils.isFastClick()) {
            Intent intent = new Intent(this,AttendanceEditMain.class);
            intent.putExtra("time",selectedDate);
            intent.putExtra("operationType",auditStatus);
            startActivity(intent);
            // The panel is hidden because onResume reloads the marks when the user returns, and
            // the shown info may then be out of date.
            lilaInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 加载近七天的数据
     */
    private void loadRecentData(){
        // handleCalendar or onError closes this dialog; onCompleted leaves it alone.
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        // The request carries only the person ID with a null date; the server chooses which days
        // to return.
        ApiRetrofit.getInstance().ReportStatus7(new RequestPublic(new UserModelBean(preferenceStore.getInt("PersonID",0)),null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCalendar((AttendanceCalendar)o);
                    }

                    public void handleCalendar(AttendanceCalendar attendanceCalendar){
                        hideLoading();
                        if(attendanceCalendar.isIsSuccess()){
                            if(attendanceCalendar.getMyJsonModel().getMyModel()!=null && !attendanceCalendar.getMyJsonModel().getMyModel().isEmpty()){
                                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                                // Old marks are cleared only when the response has models, so a
                                // failed or empty response leaves the previous marks and
                                // markedDates in place.
                                markedDates.clear();
                                calendarView.clearSchemeDate();
                                for (AttendanceCalendar.MyJsonModelBean.MyModelBean myModelBean:attendanceCalendar.getMyJsonModel().getMyModel()){
                                    markedDates.add(myModelBean.getYear()+"-"+DateUtils.padTwoDigits(myModelBean.getMonth())+"-"+DateUtils.padTwoDigits(myModelBean.getDay()));
                                    // Reported days get a color and scheme text chosen by audit
                                    // status, with separate values for 0, 1 and anything else.
                                    // Unreported days get color -1 and text "21". createScheme is
                                    // called twice with identical arguments: once for the key,
                                    // taken from the scheme's toString, and once for the value.
                                    if(myModelBean.isIsReport()){
                                        map.put(createScheme(myModelBean.getYear(),myModelBean.getMonth(),myModelBean.getDay(),
                                                myModelBean.getAudiStatus()==0?0xFF4974F5:(myModelBean.getAudiStatus()==1? 0xFF00BAAD : 0xFFE84848),
                                                myModelBean.getAudiStatus()==0?"13":(myModelBean.getAudiStatus()==1? "11" : "12")).toString(),
                                                createScheme(myModelBean.getYear(),myModelBean.getMonth(),myModelBean.getDay(),
                                                    myModelBean.getAudiStatus()==0?0xFF4974F5:(myModelBean.getAudiStatus()==1? 0xFF00BAAD : 0xFFE84848),
                                                    myModelBean.getAudiStatus()==0?"13":(myModelBean.getAudiStatus()==1? "11" : "12")));
                                    }else{
                                        map.put(createScheme(myModelBean.getYear(),myModelBean.getMonth(),myModelBean.getDay(),-1,"21").toString(),
                                                createScheme(myModelBean.getYear(),myModelBean.getMonth(),myModelBean.getDay(),-1,"21"));
                                    }
                                }
                                calendarView.setSchemeDate(map);
                                map.clear();
                            }else{
                                // Reached when the call succeeds but the model list is null or
                                // empty; the loading dialog was already hidden above.
                                AppUtils.showAlert("为获取到近七天的数据");
                            }
                        }else{
                            AppUtils.showAlert(attendanceCalendar.getMessage());
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * 加载某一天的数据
     */
    private void loadDayInfo(String date){
        // On a normal response onCompleted follows onNext and hides this dialog; onError hides it
        // otherwise.
        showLoading(AppUtils.getStringRes(R.string.waiting_data_init));
        ApiRetrofit.getInstance().ReportResume(new RequestPublic(new UserModelBean(preferenceStore.getInt("PersonID",0)),date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        AppUtils.showAlert(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleOneInfo((AttendanceOneInfo)o);
                    }

                    public void handleOneInfo(AttendanceOneInfo attendanceOneInfo){
                        // Only a successful response fills the panel; otherwise the server message
                        // is shown and the panel keeps its previous state.
                        if(attendanceOneInfo.isIsSuccess()){
                            showDayInfo(attendanceOneInfo);
                        }else{
                            AppUtils.showAlert(attendanceOneInfo.getMessage());
                        }
                    }
                });
    }

    /**
     * 自定义Calendar
     */
    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day, int color, String text) {
        // Builds one library Calendar day carrying a scheme color and text; handleCalendar uses it
        // both as the map value and, through toString, as the map key.
        com.haibin.calendarview.Calendar scheme = new com.haibin.calendarview.Calendar();
        scheme.setYear(year);
        scheme.setMonth(month);
        scheme.setDay(day);
        scheme.setSchemeColor(color);
        scheme.setScheme(text);
        return scheme;
    }

    /**
     * 部署加载状态
     */
    @SuppressLint("NewApi")
    private void showDayInfo(AttendanceOneInfo attendanceOneInfo){
        // The panel and edit button are made visible before branching; only an unreported,
        // unmarked day hides the button again. A status outside -1 to 2 leaves the previous texts
        // in place.
        lilaInfo.setVisibility(View.VISIBLE);
        // True when the day came back in the last recent-data load, which makes editing or filing
        // available.
        boolean isEdit = markedDates.contains(selectedDate);
        tvEdit.setVisibility(View.VISIBLE);
        // Stored so that onEditClicked passes it to the edit page as "operationType".
        auditStatus = attendanceOneInfo.getMyJsonModel().getMyModel().getAudiStatus();
        //1、审核通过 2、被驳回 0、待审核 -1: 未填报
        if(auditStatus==1){
            tvType.setText("已审核");
            // The submission time from formatMillis replaces the date text in tvClickDay;
            // selectedDate still holds the chosen date for the edit screen.
            tvClickDay.setText("填报日期 "+DateUtils.formatMillis(attendanceOneInfo.getMyJsonModel().getMyModel().getTimeCreated()));
            tvType.setTextColor(AppUtils.getColorRes(R.color.att_today));
            tvType.setBackground(AppUtils.getContext().getDrawable(R.drawable.shape_attendance_pass_3));
            tvTypeShow.setText(attendanceOneInfo.getMyJsonModel().getMyModel().getAudioStatusStr());
            // Approved days show one of two view-only labels, chosen by isEdit.
            tvEdit.setText(isEdit?"详细":"查看");
        }
        else if(auditStatus==2){
            tvType.setText("被驳回");
            tvClickDay.setText("填报日期 "+DateUtils.formatMillis(attendanceOneInfo.getMyJsonModel().getMyModel().getTimeCreated()));
            tvType.setTextColor(AppUtils.getColorRes(R.color.att_int_pass_no));
            tvType.setBackground(AppUtils.getContext().getDrawable(R.drawable.shape_attendance_nopass_3));
            tvTypeShow.setText(attendanceOneInfo.getMyJsonModel().getMyModel().getAudioStatusStr());
            // Rejected days can be edited when marked; otherwise they are only viewed.
            tvEdit.setText(isEdit?"编辑":"查看");
        }
        else if(auditStatus==0){
            tvType.setText("待审核");
            tvClickDay.setText("填报日期 "+DateUtils.formatMillis(attendanceOneInfo.getMyJsonModel().getMyModel().getTimeCreated()));
            tvType.setTextColor(AppUtils.getColorRes(R.color.mainColor));
            tvType.setBackground(AppUtils.getContext().getDrawable(R.drawable.shape_attendance_waitpass_3));
            tvTypeShow.setText(attendanceOneInfo.getMyJsonModel().getMyModel().getAudioStatusStr());
            tvEdit.setText(isEdit?"编辑":"查看");
        }
        else if(auditStatus==-1){
            tvType.setText("未填写");
            tvType.setTextColor(AppUtils.getColorRes(R.color.e383838));
            tvType.setBackground(AppUtils.getContext().getDrawable(R.drawable.shape_attendance_noinput_3));
            tvTypeShow.setText("未填写数据。");
            // An unreported day can be filed only if it is marked. Otherwise the button becomes
            // INVISIBLE, which keeps its layout space.
            if(isEdit){
                tvEdit.setText("填报");
            }else{
                tvEdit.setVisibility(View.INVISIBLE);
            }
        }
    }

}
