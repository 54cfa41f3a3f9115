package com.haibin.calendarview;

/** Taps a day of the calendar stand-in, as a finger on its month grid would. */
public class CalendarTaps {

    public static void tap(CalendarView view, int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        view.selectDay(c, true);
    }
}
