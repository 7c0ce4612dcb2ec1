// Stand-in for the haibin CalendarView library (no registry serves it): base class of a month
// grid that the app subclasses (ui/CustomMultiMonthView). It lays out the month CalendarView
// shows as 6 rows x 7 columns (Sunday first, with the neighbouring months' days in the free cells)
// and draws every cell through the hooks: onDrawSelected for days in the multi-select set (its
// result says whether the scheme is drawn on top), onDrawScheme for days with a scheme, then
// onDrawText. Here the only scheme is today's date. Days after today are intercepted (a future
// day cannot be checked off), and the range is 1970-01-01 .. 2099-12-31.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

/**
 * Each setup call rebuilds the 42 cells from the Sunday on or before the 1st and keeps the given
 * selection set by reference. onDraw then sizes the cells from the view and runs the hooks for
 * each one. onTouchEvent maps a release to a cell for getIndex, but only after a first draw has
 * set the cell sizes.
 */
public abstract class MultiMonthView extends View {

    static final int MIN_YEAR = 1970;
    static final int MAX_YEAR = 2099;
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFC8C8C8);
    protected Paint mCurDayTextPaint = textPaint(0xFFE9573F);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<Calendar> days = new ArrayList<>();
    private Set<Calendar> selected = Collections.emptySet();
    private Calendar touched;

    public MultiMonthView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
                mSchemeTextPaint, mSelectTextPaint}) {
            paint.setTextSize(textSize);
        }
        mSelectedPaint.setColor(0xFF5C9DF8);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFE9573F);
        mSchemePaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Called by CalendarView whenever the shown month or the selection changes. */
    void setup(int year, int month, Set<Calendar> selectedDays) {
        selected = selectedDays;
        days.clear();
        GregorianCalendar cursor = new GregorianCalendar(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -(cursor.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            Calendar day = toDay(cursor);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            days.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    private static Calendar toDay(java.util.Calendar source) {
        Calendar day = new Calendar();
        day.setYear(source.get(java.util.Calendar.YEAR));
        day.setMonth(source.get(java.util.Calendar.MONTH) + 1);
        day.setDay(source.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    private static Calendar shift(Calendar day, int delta) {
        GregorianCalendar cursor = new GregorianCalendar(day.getYear(), day.getMonth() - 1, day.getDay());
        cursor.add(java.util.Calendar.DAY_OF_MONTH, delta);
        return toDay(cursor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) (ROWS * 48 * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        mItemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = getPaddingLeft() + (i % COLUMNS) * mItemWidth;
            int y = getPaddingTop() + (i / COLUMNS) * mItemHeight;
            boolean hasScheme = day.isCurrentDay();
            boolean isSelected = selected.contains(day);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme,
                        selected.contains(shift(day, -1)), selected.contains(shift(day, 1))) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y, isSelected);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = (int) (event.getX() - getPaddingLeft()) / mItemWidth;
            int row = (int) (event.getY() - getPaddingTop()) / mItemHeight;
            if (column >= 0 && column < COLUMNS && row >= 0 && row < ROWS && !days.isEmpty()) {
                touched = days.get(row * COLUMNS + column);
                performClick();
            }
        }
        return true;
    }

    /** The day under the last touch, or null before the first one. */
    protected Calendar getIndex() {
        return touched;
    }

    /**
     * Only the year is compared, against fixed bounds, whereas the library checks the calendar
     * against the range configured on the CalendarView.
     */
    protected boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= MIN_YEAR && calendar.getYear() <= MAX_YEAR;
    }

    /**
     * Any day after the device's current date is intercepted here, whereas the library asks the
     * CalendarView's intercept listener and intercepts nothing when none is set.
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return calendar.toKey() > toDay(java.util.Calendar.getInstance()).toKey();
    }

    protected abstract void onPreviewHook();

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                              boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                                       boolean hasScheme, boolean isSelected);
}
