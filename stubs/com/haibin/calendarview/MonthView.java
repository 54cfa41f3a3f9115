// Stand-in for CalendarView (com.haibin.calendarview): the month grid a subclass draws; a tap on a day picks it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Lays out the shown month as weeks of seven cells (Sunday first) and, for each cell, calls the subclass:
 * {@link #onDrawSelected} for the picked day, {@link #onDrawScheme} for a marked day and {@link #onDrawText} for every
 * day. The paints and cell sizes are the library's protected fields.
 */
public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    /** The calendar that shows this month view; set when it is added. */
    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        // These paint colours and text sizes are fixed in this stub; in the library, the calendar
        // view sets them from its own attributes when the month view is set up.
        float density = context.getResources().getDisplayMetrics().density;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint, mSelectedLunarTextPaint,
                mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint, mCurDayLunarTextPaint};
        for (Paint p : texts) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(14 * density);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint,
                mSchemeLunarTextPaint, mCurDayLunarTextPaint}) {
            p.setTextSize(10 * density);
        }
        mCurMonthTextPaint.setColor(0xff111111);
        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
        mSelectedLunarTextPaint.setColor(0xffcfcfcf);
        mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        mSchemeLunarTextPaint.setColor(0xffcfcfcf);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setColor(0xff111111);
        mCurDayTextPaint.setColor(Color.RED);
        mCurDayLunarTextPaint.setColor(Color.RED);
        for (Paint p : new Paint[]{mSchemePaint, mSelectedPaint}) {
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.FILL);
        }
        mSchemePaint.setColor(0xffefefef);
        mSelectedPaint.setColor(0x80cfcfcf);
    }

    /** Called before each drawing pass, after the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws the picked day's background; returning true also draws its scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws a marked day's scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws a day's number and label. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    private int rows(List<Calendar> items) {
        return Math.max(1, items.size() / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null) {
            return;
        }
        List<Calendar> items = calendarView.getMonthItems();
        mItemWidth = getWidth() / 7;
        // This stub splits the view's height evenly over the rows; the library uses the item
        // height set on the calendar instead.
        mItemHeight = getHeight() / rows(items);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        Calendar selected = calendarView.getSelectedCalendar();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = calendar.equals(selected);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xffefefef);
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (calendarView == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            List<Calendar> items = calendarView.getMonthItems();
            int cellW = Math.max(1, getWidth() / 7);
            int cellH = Math.max(1, getHeight() / rows(items));
            int col = Math.min(6, (int) (event.getX() / cellW));
            int row = (int) (event.getY() / cellH);
            int index = row * 7 + col;
            if (col >= 0 && row >= 0 && index < items.size()) {
                calendarView.selectDay(items.get(index), true);
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
