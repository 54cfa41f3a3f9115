// Stand-in for CalendarView (com.haibin.calendarview): a month grid drawn by the set MonthView; reports the picked day and month changes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one month (six weeks, Sunday first) through the {@link MonthView} subclass given to {@link #setMonthView}.
 * Today is picked at the start. A tap on a day picks it ({@code isClick} true); a horizontal swipe shows the next or
 * previous month.
 */
public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        /** {@code month} is 1 to 12. */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /** A picked day outside the allowed range; this stand-in sets no range. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final List<Calendar> monthItems = new ArrayList<>();
    private MonthView monthView;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    private final int touchSlop;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        selected = today();
        showMonth(selected.getYear(), selected.getMonth(), false);
    }

    /** Draws the month through a new instance of {@code cls}, which has a {@code (Context)} constructor. */
    public void setMonthView(Class<?> cls) {
        MonthView view;
        try {
            view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month view " + cls, e);
        }
        if (monthView != null) {
            removeView(monthView);
        }
        monthView = view;
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Sets the listener and tells it at once of the day picked now (not a click). */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    /** Shows the current month and picks today (not a click). */
    public void scrollToCurrent() {
        Calendar today = today();
        if (today.getYear() != shownYear || today.getMonth() != shownMonth) {
            showMonth(today.getYear(), today.getMonth(), true);
        }
        selectDay(findItem(today), false);
    }

    /** Marks days: each key is a day's {@link Calendar#toString()} (yyyyMMdd), each value holds scheme and colour. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.putAll(schemeDates);
        applySchemes();
    }

    public void clearSchemeDate() {
        schemes.clear();
        applySchemes();
    }

    // ---- used by MonthView ----

    List<Calendar> getMonthItems() {
        return monthItems;
    }

    Calendar getSelectedCalendar() {
        return selected;
    }

    void selectDay(Calendar day, boolean isClick) {
        if (day == null) {
            return;
        }
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            showMonth(day.getYear(), day.getMonth(), true);
            day = findItem(day);
        }
        selected = day;
        invalidateMonth();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(day, isClick);
        }
    }

    // ---- month grid ----

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar c = new Calendar();
        c.setYear(now.get(java.util.Calendar.YEAR));
        c.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        c.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        return c;
    }

    private Calendar findItem(Calendar day) {
        for (Calendar c : monthItems) {
            if (c.equals(day) && c.isCurrentMonth()) {
                return c;
            }
        }
        return day;
    }

    private void showMonth(int year, int month, boolean notify) {
        shownYear = year;
        shownMonth = month;
        Calendar today = today();
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        monthItems.clear();
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar();
            c.setYear(cursor.get(java.util.Calendar.YEAR));
            c.setMonth(cursor.get(java.util.Calendar.MONTH) + 1);
            c.setDay(cursor.get(java.util.Calendar.DAY_OF_MONTH));
            c.setWeek(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(today));
            monthItems.add(c);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        applySchemes();
        if (notify && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void applySchemes() {
        for (Calendar c : monthItems) {
            Calendar mark = schemes.get(c.toString());
            c.setScheme(mark == null ? null : mark.getScheme());
            c.setSchemeColor(mark == null ? 0 : mark.getSchemeColor());
        }
        invalidateMonth();
    }

    private void invalidateMonth() {
        if (monthView != null) {
            monthView.invalidate();
        }
    }

    private void moveMonth(int by) {
        int index = shownYear * 12 + (shownMonth - 1) + by;
        showMonth(index / 12, index % 12 + 1, true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                moveMonth(dx < 0 ? 1 : -1);
            }
        }
        return true;
    }
}
