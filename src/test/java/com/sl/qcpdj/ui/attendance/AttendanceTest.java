package com.sl.qcpdj.ui.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarTaps;
import com.haibin.calendarview.CalendarView;
import com.sl.qcpdj.R;
import com.sl.qcpdj.testing.Screens;
import com.sl.qcpdj.testing.StandInRule;
import com.sl.qcpdj.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Menu 官方兽医扁平化管理: a past day's report state, then its entry page. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private AttendanceCalendarChoose tapDaysAgo(int days) {
        MainActivity main = StandInRule.login("vet01", "vet01pass");
        // the menu 官方兽医扁平化管理 is the picture above the others
        StandInRule.click(Screens.row(main.findViewById(R.id.rv_main_top), 0));
        AttendanceCalendarChoose screen = Screens.next(main, AttendanceCalendarChoose.class);
        // Lets the calendar screen's start-up work run before the day is tapped.
        StandInRule.waitFor(() -> true);
        Calendar day = Calendar.getInstance();
        // Uses the same day arithmetic as daysAgo, so the URL's date matches. Calendar months
        // start at 0, hence the +1 below.
        day.add(Calendar.DAY_OF_MONTH, -days);
        CalendarTaps.tap((CalendarView) screen.findViewById(R.id.calendarView),
                day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        return screen;
    }

    @Test
    public void pastDayShowsItsReviewAndOpensItsEntryPage() {
        AttendanceCalendarChoose screen = tapDaysAgo(1);
        View info = screen.findViewById(R.id.lila_info);
        // The info panel turns visible only once the answer for the day arrives; reading the texts
        // earlier would see them unset.
        StandInRule.waitFor(() -> info.getVisibility() == View.VISIBLE);
        assertEquals("已审核", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("审核通过", ((TextView) screen.findViewById(R.id.tv_type_show)).getText().toString());
        String date = StandInRule.daysAgo(1);

        StandInRule.click(screen.findViewById(R.id.tv_edit));

        AttendanceEditMain entry = Screens.next(screen, AttendanceEditMain.class);
        String url = shadowOf((WebView) entry.findViewById(R.id.web_main)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://203.0.113.10:7002/appDailyEntry?"));
        // The ampersands on both sides of the user id make the check match the whole parameter
        // value, not a prefix of a longer one.
        assertTrue(url, url.contains("&SSOUserID=1001&") && url.contains("&PerformanceDate=" + date + "&OperationType=1"));
    }

    @Test
    public void dayWithoutReportAndTodayAreTold() {
        AttendanceCalendarChoose screen = tapDaysAgo(2);
        StandInRule.waitFor(() -> screen.findViewById(R.id.lila_info).getVisibility() == View.VISIBLE);
        assertEquals("未填写", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("填报", ((TextView) screen.findViewById(R.id.tv_edit)).getText().toString());

        // This logs in again and opens a fresh calendar. The toast is read right after the tap
        // with no wait, so the refusal must be shown during the tap itself.
        tapDaysAgo(0);
        assertEquals("只能选择今天之前的日期,且不包含今天!", ShadowToast.getTextOfLatestToast());
    }
}
