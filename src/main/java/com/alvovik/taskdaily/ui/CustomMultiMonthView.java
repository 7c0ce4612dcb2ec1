/*
 * Draws each day cell of a multi-select month grid. A selected day gets a filled circle, joined by
 * bands to selected neighbours so that a run of days reads as one pill. A marked day gets a ring,
 * and the paint for the day number depends on selection, marks and whether the day can be used.
 */
package com.alvovik.taskdaily.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiMonthView;

public class CustomMultiMonthView extends MultiMonthView {

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    private int mRadius;

    @Override
    protected void onPreviewHook() {
        // Integer maths: a 100 px cell gives 100/5*2 = 40, and a 52 px cell gives 10*2 = 20.
        // mRadius is set only here, so the draw methods need this hook to run first, and the
        // stroke style turns scheme circles into rings.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // A day in the middle of a run fills the cell width with a band. A day at the end of a run
        // draws a half band toward its neighbour plus a circle, and a lone day draws just the
        // circle.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;

        boolean isInRange = isInRange(calendar);
        // A day the calendar intercepts is drawn like a day from another month, even when it falls
        // within the current month.
        boolean isAvailable = !onCalendarIntercept(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isAvailable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isAvailable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected Calendar getIndex() {
        return null;
    }
}
