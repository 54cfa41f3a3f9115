/*
 * Draws each day cell of a month calendar view built on the calendar library's MonthView. The
 * constructor sets up extra paints and onPreviewHook sizes them from the cell and the library's
 * lunar paint. onDrawSelected and onDrawScheme draw a circle and a coloured dot. onDrawText first
 * paints a background circle when the day's scheme text starts with "1" or "2". It then recolours
 * the inherited text paints for weekend or ordinary days, and draws the day number with the lunar
 * or solar-term text below it. All these paints are shared across cells and recoloured during
 * drawing, so each call must set every colour it relies on.
 */
package com.sl.qcpdj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    private Paint schemeDotPaint = new Paint();
    private Paint solarTermPaint = new Paint();
    private Paint boldTextPaint = new Paint();
    private Paint selectedCirclePaint = new Paint();
    private Paint redTextPaint = new Paint();

    /**
     * Zero until onPreviewHook runs, so circles drawn before that hook have no radius.
     */
    private int circleRadius;
    private float dotRadius;
    private int dotBottomOffset;
    private float textBaseline;
    private float smallGap;

    public CustomMonthView(Context context) {
        super(context);
        // White here only as a starting value; onDrawScheme sets the colour from the calendar for
        // every dot.
        schemeDotPaint.setTextSize(dpToPx(context, 8));
        schemeDotPaint.setColor(Color.WHITE);
        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setFakeBoldText(true);
        // This blue is the default colour for solar-term text, and onDrawText puts it back after
        // each scheme cell.
        solarTermPaint.setColor(0xff489dff);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);
        boldTextPaint.setAntiAlias(true);
        boldTextPaint.setStyle(Paint.Style.FILL);
        boldTextPaint.setTextAlign(Paint.Align.CENTER);
        boldTextPaint.setFakeBoldText(true);
        boldTextPaint.setColor(Color.WHITE);
        selectedCirclePaint.setAntiAlias(true);
        selectedCirclePaint.setStyle(Paint.Style.FILL);
        selectedCirclePaint.setColor(0xffeaeaea);
        redTextPaint.setAntiAlias(true);
        redTextPaint.setStyle(Paint.Style.FILL);
        redTextPaint.setTextAlign(Paint.Align.CENTER);
        redTextPaint.setColor(Color.RED);

        smallGap = dpToPx(getContext(), 7);
        dotBottomOffset = dpToPx(getContext(), 3);
        dotRadius=dpToPx(context,3);
        Paint.FontMetrics metrics = boldTextPaint.getFontMetrics();
        textBaseline = smallGap - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 2.75 gives 8.25
     * + 0.5 = 8.75, so 8 px; 7 dp at density 3 gives 21.5, so 21 px.
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        // solarTermPaint copies mCurMonthLunarTextPaint's text size each time this runs, not once in the constructor.
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division happens before the multiply. min(mItemWidth, mItemHeight) = 100 gives 100/15*6 = 36, not
        // 40.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 15 * 6;

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills a circle of circleRadius with mSelectedPaint, centred in the cell.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The colour is set on every call because the same paint serves every cell.
        schemeDotPaint.setColor(calendar.getSchemeColor());
        // The dot sits dotBottomOffset px above the cell's bottom, then moves down by a raw 3 px that does not
        // scale with density.
        canvas.drawCircle(x+mItemWidth/2,y+mItemHeight-dotBottomOffset+3,dotRadius,schemeDotPaint);

    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The day number's baseline is lifted a sixth of the cell height, and the lunar line below
        // it is pushed down a tenth. For a 120 px cell, the day number sits 20 px above
        // mTextBaseLine + y and the lunar text 12 px below it.
        int top = y - mItemHeight / 6;

        // Today, when not selected, gets a full-size scheme circle. Scheme text starting with
        // neither "1" nor "2" draws no circle at all.
        if (calendar.isCurrentDay() && !isSelected) {
            if (hasScheme) {
                if (calendar.getScheme().startsWith("1")) {
                    selectedCirclePaint.setColor(0xff00baad);
                    canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
                } else if (calendar.getScheme().startsWith("2")) {
                    selectedCirclePaint.setColor(0xffd8dae3);
                    canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
                }
                // Returns the shared circle paint to its default grey so the next cell does not
                // inherit a scheme colour.
                selectedCirclePaint.setColor(0xffeaeaea);
            }
        } else {
            if (hasScheme) {
                if (calendar.getScheme().startsWith("1")) {
                    selectedCirclePaint.setColor(0xff00baad);
                    // This branch covers every day that is not an unselected today, so the smaller
                    // circle only appears on a selected today: a radius of 36 is drawn as 31.
                    canvas.drawCircle(cx, cy, calendar.isCurrentDay() ? circleRadius - 5 : circleRadius, selectedCirclePaint);
                } else if (calendar.getScheme().startsWith("2")) {
                    selectedCirclePaint.setColor(0xffd8dae3);
                    canvas.drawCircle(cx, cy, calendar.isCurrentDay() ? circleRadius - 5 : circleRadius, selectedCirclePaint);
                }
                selectedCirclePaint.setColor(0xffeaeaea);
            }
        }


        // Weekends in the shown month turn all six inherited text paints blue. Every other cell
        // resets them to the grey palette. Because this runs on every cell before any text is
        // drawn, no colour set for one cell leaks into the next.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489dff);
            mCurMonthLunarTextPaint.setColor(0xff489dff);
            mSchemeTextPaint.setColor(0xff489dff);
            mSchemeLunarTextPaint.setColor(0xff489dff);
            mOtherMonthLunarTextPaint.setColor(0xff489dff);
            this.mOtherMonthTextPaint.setColor(0xff489dff);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffcfcfcf);
            this.mOtherMonthTextPaint.setColor( 0xffe1e1e1);
            mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }
        // A selected cell always uses the selection paints, whatever its scheme or weekend state.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, this.mTextBaseLine + y + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            if (calendar.getScheme().startsWith("1")) {
                // The "1" and "2" branches recolour the scheme, other-month and scheme-lunar paints and solarTermPaint. Only
                // solarTermPaint is restored after them; the others are reset by the block above
                // on the next cell.
                mSchemeTextPaint.setColor(Color.WHITE);
                this.mOtherMonthTextPaint.setColor(Color.WHITE);
                solarTermPaint.setColor(Color.WHITE);
                mSchemeLunarTextPaint.setColor(Color.WHITE);
            } else if (calendar.getScheme().startsWith("2")) {
                mSchemeTextPaint.setColor(0xff333333);
                this.mOtherMonthTextPaint.setColor(0xff333333);
                solarTermPaint.setColor(0xff333333);
                mSchemeLunarTextPaint.setColor(0xff333333);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : this.mOtherMonthTextPaint);
            // TextUtils.isEmpty treats null as empty, so a missing solar term falls back to mSchemeLunarTextPaint.
            canvas.drawText(calendar.getLunar(), cx, this.mTextBaseLine + y + mItemHeight / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);
            // Resets solarTermPaint to its constructor blue after the scheme branches may have
            // made it white or dark grey.
            solarTermPaint.setColor(0xff489dff);
        } else {
            // Today uses mCurDayTextPaint; other days use mCurMonthTextPaint or mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : this.mOtherMonthTextPaint);

            // Lunar text paint is chosen in this order: today uses the current-day lunar paint;
            // another day of the shown month uses solarTermPaint when it has a solar term, and
            // otherwise the month lunar paint; days of other months always use the other-month
            // lunar paint, even when they have a solar term.
            canvas.drawText(calendar.getLunar(), cx, this.mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : calendar.isCurrentMonth() ?
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ?
                                    solarTermPaint : mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }
}
