/*
 * Helpers between resources and the calendar library. One sets a tinted vector icon picked by
 * index; the other turns timestamps in seconds into com.haibin.calendarview Calendar objects
 * carrying year, month and day.
 */
package com.alvovik.taskdaily.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.haibin.calendarview.Calendar;
import com.alvovik.taskdaily.common.CommonConstants;

import java.util.Date;
import java.util.List;

public class ToolUtils {

    public static void setImageRes(Context context, ImageView imageView, int iconIndex, int colorIndex) {
        // Both indexes must be valid positions in CommonConstants' icon and color arrays, or the
        // lookup throws.
        VectorDrawableCompat icon = VectorDrawableCompat.create(context.getResources(), CommonConstants.ICON_IMAGE_LIST[iconIndex], context.getTheme());
        icon.setTint(ContextCompat.getColor(context, CommonConstants.ICON_COLOR_LIST[colorIndex]));
        imageView.setImageDrawable(icon);
    }

    public static Calendar[] timestampToCalender(List<Long> list) {
        // Null or empty input returns null, not an empty array.
        if (list != null && list.size() > 0) {
            Calendar[] calendars = new Calendar[list.size()];
            java.util.Calendar cal = java.util.Calendar.getInstance();
            for (int i = 0; i < list.size(); i++) {
                // Timestamps are in seconds; the 1000L keeps the multiplication in long. One
                // java.util.Calendar is reused across elements.
                cal.setTime(new Date(list.get(i) * 1000L));
                Calendar calendar = new Calendar();
                calendar.setYear(cal.get(java.util.Calendar.YEAR));
                // The +1 turns java.util.Calendar's zero-based month into a one-based one.
                calendar.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
                calendar.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH));
                calendars[i] = calendar;
            }
            return calendars;
        }
        return null;
    }


}
