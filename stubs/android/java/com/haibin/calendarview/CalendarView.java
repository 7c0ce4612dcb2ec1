// Stand-in for the haibin CalendarView library (no registry serves it): a FrameLayout that shows
// one month at a time in the month view named by the XML attribute app:month_view (a
// MultiMonthView subclass with a (Context) constructor, made by reflection). It starts on the
// current month, keeps a multi-select set of days, and scrollToPre/scrollToNext move one month
// (within 1970..2099) and tell the OnMonthChangeListener. getCurYear/getCurMonth give the month
// shown. Only the month grid is offered: no week bar, year view or other modes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class CalendarView extends FrameLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final MultiMonthView monthView;
    private final Set<Calendar> multiSelect = new HashSet<>();
    private int curYear;
    private int curMonth;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        monthView = createMonthView(context, monthViewClassName(context, attrs));
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        monthView.setup(curYear, curMonth, multiSelect);
    }

    private static String monthViewClassName(Context context, AttributeSet attrs) {
        String name = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        // The compiled layout may carry the app's own namespace instead of res-auto.
        for (int i = 0; name == null && attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                name = attrs.getAttributeValue(i);
            }
        }
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("CalendarView needs app:month_view");
        }
        return name.startsWith(".") ? context.getPackageName() + name : name;
    }

    private static MultiMonthView createMonthView(Context context, String className) {
        try {
            return Class.forName(className, true, context.getClassLoader())
                    .asSubclass(MultiMonthView.class)
                    .getConstructor(Context.class)
                    .newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("cannot create month view " + className, e);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void putMultiSelect(Calendar... calendars) {
        if (calendars == null) {
            return;
        }
        for (Calendar calendar : calendars) {
            if (calendar != null) {
                multiSelect.add(calendar);
            }
        }
        monthView.setup(curYear, curMonth, multiSelect);
    }

    public void scrollToPre(boolean smoothScroll) {
        moveMonth(-1, smoothScroll);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1, smoothScroll);
    }

    private void moveMonth(int delta, boolean smoothScroll) {
        int index = curYear * 12 + (curMonth - 1) + delta;
        int year = index / 12;
        if (year < MultiMonthView.MIN_YEAR || year > MultiMonthView.MAX_YEAR) {
            return;
        }
        curYear = year;
        curMonth = index % 12 + 1;
        monthView.setup(curYear, curMonth, multiSelect);
        if (smoothScroll) {
            monthView.setTranslationX(delta * getWidth() / 4f);
            monthView.setAlpha(0f);
            monthView.animate().translationX(0f).alpha(1f).setDuration(200).start();
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(curYear, curMonth);
        }
    }
}
