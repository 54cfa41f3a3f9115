package com.sl.qcpdj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Month cell renderer. A scheme starting with "1" or "2" gets a filled circle behind the date. Any
 * other scheme gets no circle, but its text is still drawn.
 */
public class CustomMonthView extends MonthView {

    private Paint schemeDotPaint = new Paint();
    private Paint solarTermPaint = new Paint();
    private Paint boldTextPaint = new Paint();
    private Paint selectedCirclePaint = new Paint();
    private Paint redTextPaint = new Paint();

    private int circleRadius;
    private float dotRadius;
    private int dotBottomOffset;
    private float textBaseline;
    private float smallGap;

    public CustomMonthView(Context context) {
        super(context);
        schemeDotPaint.setTextSize(dpToPx(context, 8));
        schemeDotPaint.setColor(Color.WHITE);
        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setFakeBoldText(true);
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

        // dpToPx rounds to whole pixels, so at density 2.0 smallGap is 14 (7*2+0.5 = 14.5) and
        // dotBottomOffset is 6.
        smallGap = dpToPx(getContext(), 7);
        dotBottomOffset = dpToPx(getContext(), 3);
        dotRadius=dpToPx(context,3);
        Paint.FontMetrics metrics = boldTextPaint.getFontMetrics();
        // Computed once from boldTextPaint's metrics at construction, so later text size changes
        // on that paint do not move it.
        textBaseline = smallGap - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * Rounds half up for positive values: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5 px.
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void d() {
        // solarTermPaint copies j's text size each time this runs, not once in the constructor.
        solarTermPaint.setTextSize(j.getTextSize());
        // Integer division happens before the multiply. min(w, v) = 100 gives 100/15*6 = 36, not
        // 40.
        circleRadius = Math.min(w, v) / 15 * 6;

    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills a circle of circleRadius with paint o, centred at x + w/2, y + v/2.
        int cx = x + w / 2;
        int cy = y + v / 2;
        canvas.drawCircle(cx, cy, circleRadius, o);
        return true;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y) {
        // The dot paint is shared by every cell, so its colour is reset from this calendar's
        // scheme colour on each call.
        schemeDotPaint.setColor(calendar.getSchemeColor());
        // The dot sits dotBottomOffset px above y + v, then moves down by a raw 3 px that does not
        // scale with density.
        canvas.drawCircle(x+w/2,y+v-dotBottomOffset+3,dotRadius,schemeDotPaint);

    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        int cy = y + v / 2;
        int top = y - v / 6;

        // Today, when not selected, keeps the full circleRadius. In the else branch, which covers
        // selected days, today's circle shrinks by 5 px.
        if (calendar.isCurrentDay() && !isSelected) {
            if (hasScheme) {
                if (calendar.getScheme().startsWith("1")) {
                    selectedCirclePaint.setColor(0xff00baad);
                    canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
                } else if (calendar.getScheme().startsWith("2")) {
                    selectedCirclePaint.setColor(0xffd8dae3);
                    canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
                }
                // selectedCirclePaint is shared across cells, so its colour is put back after
                // every scheme draw.
                selectedCirclePaint.setColor(0xffeaeaea);
            }
        } else {
            if (hasScheme) {
                if (calendar.getScheme().startsWith("1")) {
                    selectedCirclePaint.setColor(0xff00baad);
                    canvas.drawCircle(cx, cy, calendar.isCurrentDay() ? circleRadius - 5 : circleRadius, selectedCirclePaint);
                } else if (calendar.getScheme().startsWith("2")) {
                    selectedCirclePaint.setColor(0xffd8dae3);
                    canvas.drawCircle(cx, cy, calendar.isCurrentDay() ? circleRadius - 5 : circleRadius, selectedCirclePaint);
                }
                selectedCirclePaint.setColor(0xffeaeaea);
            }
        }


        // These six paints are shared, so every cell recolours them. Weekend days in the current
        // month get one colour set; all other days get the other.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            h.setColor(0xff489dff);
            j.setColor(0xff489dff);
            p.setColor(0xff489dff);
            m.setColor(0xff489dff);
            l.setColor(0xff489dff);
            this.i.setColor(0xff489dff);
        } else {
            h.setColor(0xff333333);
            j.setColor(0xffcfcfcf);
            p.setColor(0xff333333);
            m.setColor(0xffcfcfcf);
            this.i.setColor( 0xffe1e1e1);
            l.setColor(0xffe1e1e1);
        }
        // Selection wins over scheme, and scheme wins over the plain styles.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.x + top, q);
            canvas.drawText(calendar.getLunar(), cx, this.x + y + v / 10, k);
        } else if (hasScheme) {
            if (calendar.getScheme().startsWith("1")) {
                // The "1" and "2" branches recolour p, i, m and solarTermPaint. Only
                // solarTermPaint is restored after them; the others are reset by the block above
                // on the next cell.
                p.setColor(Color.WHITE);
                this.i.setColor(Color.WHITE);
                solarTermPaint.setColor(Color.WHITE);
                m.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, this.x + top, calendar.isCurrentMonth() ? p : this.i);
                // TextUtils.isEmpty treats null as empty, so a missing solar term falls back to m.
                canvas.drawText(calendar.getLunar(), cx, this.x + y + v / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : m);
            } else if (calendar.getScheme().startsWith("2")) {
                p.setColor(0xff333333);
                this.i.setColor(0xff333333);
                solarTermPaint.setColor(0xff333333);
                m.setColor(0xff333333);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, this.x + top, calendar.isCurrentMonth() ? p : this.i);
                canvas.drawText(calendar.getLunar(), cx, this.x + y + v / 10, !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : m);
            }
            solarTermPaint.setColor(0xff489dff);
        } else {
            // Today uses r; otherwise current-month days use h, and days outside the month use i.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, this.x + top, calendar.isCurrentDay() ? r : calendar.isCurrentMonth() ? h : this.i);

            canvas.drawText(calendar.getLunar(), cx, this.x + y + v / 10,
                    calendar.isCurrentDay() ? this.s : calendar.isCurrentMonth() ?
                            !TextUtils.isEmpty(calendar.getSolarTerm()) ?
                                    solarTermPaint : j : l);
        }
    }
}
