/*
 * Converts between timestamps and date strings with SimpleDateFormat in the default time zone.
 * Units differ: getTimeStamp returns seconds and the stampTo methods take seconds. dateToStamp and
 * getTimeStampByHM return milliseconds, and a failed parse gives 0 instead of throwing.
 */
package com.alvovik.taskdaily.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "HH:mm:ss";

    public static long getTimeStamp(int year, int month, int date) {
        Calendar cal = Calendar.getInstance();
        // Only year, zero-based month and day are set, so hour, minute and second keep the current
        // time of day.
        cal.set(year, month, date);

        return (cal.getTimeInMillis() / 1000);
    }

    public static Long getTimeStampByHM(String hm) {
        // Calendar.MONTH is zero-based, hence the +1; hm "08:30" becomes today's date followed by
        // "08:30:00", parsed with DATE_TIME_FORMAT.
        String today = Calendar.getInstance().get(Calendar.YEAR) + "-" +
                (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-" +
                Calendar.getInstance().get(Calendar.DATE) + " " + hm + ":00";
        return dateToStamp(today, TimeUtils.DATE_TIME_FORMAT);
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long dateToStamp(String s) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YEAR_MONTH_DAY);
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {

        }
        // A parse failure is swallowed here and yields 0.
        return date != null ? date.getTime() : 0;
    }

    /**
     * 将字符串转为时间戳
     */
    public static Long dateToStamp(String s, String pattern) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            Log.e("ParseException", e.getMessage());
        }
        return date != null ? date.getTime() : 0;
    }

    /**
     * 时间戳转字符串
     *
     * @param time 单位秒
     */
    public static String stampToNum(long time) {
        SimpleDateFormat format = new SimpleDateFormat(YEAR_MONTH_DAY);
        return format.format(new Date(time * 1000));
    }

    /**
     * 时间戳转字符串
     *
     * @param time 单位秒
     * @return 时分
     */
    public static String stampToHM(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time * 1000));
    }

    /**
     * 时间戳转字符串
     *
     * @param time 单位秒
     */
    public static String stampToNum(String time) {
        // Appending "000" turns seconds into milliseconds as text: "86400" becomes "86400000";
        // non-numeric input makes Long.valueOf throw.
        time = time + "000";
        SimpleDateFormat format = new SimpleDateFormat(YEAR_MONTH_DAY);
        return format.format(new Date(Long.valueOf(time)));
    }


}
