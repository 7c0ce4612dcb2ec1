/*
 * Helpers for daily tasks: rebuilding the reminder table, sharing the app, and mapping level and
 * status codes to labels. insertTargetDao empties the TargetEntity table and refills it with
 * reminders still due today. It uses isInDayWeek to match today's weekday and
 * TimeUtils.getTimeStampByHM to turn an "HH:mm" string into today's millisecond timestamp.
 */
package com.alvovik.taskdaily.utils;

import android.content.Context;
import android.content.Intent;

import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.greendao.TargetEntityDao;
import com.alvovik.taskdaily.greendao.entity.TargetEntity;

import java.util.Calendar;
import java.util.List;

public class TaskHelper {

    public static void insertTargetDao(List<TargetItemBean> itemBeanList) {
        // A null list leaves the table untouched, while an empty list clears it and returns.
        if (itemBeanList == null) {
            return;
        }
        TargetEntityDao entityDao = TaskApp.getInstance().getDaoSession().getTargetEntityDao();
        entityDao.deleteAll();
        if (itemBeanList.size() == 0) {
            return;
        }
        for (TargetItemBean item : itemBeanList) {
            // An item is stored only if it repeats today, has status 0 and its reminder time today
            // is still ahead; an unparseable time converts to 0 and is therefore skipped.
            if (isInDayWeek(item.getWeeks())
                    && item.getStatus() == 0
                    && System.currentTimeMillis() < TimeUtils.getTimeStampByHM(item.getRemindTime())) {
                TargetEntity entity = new TargetEntity();
                entity.setMessage(item.getDesc());
                entity.setTitle(item.getTitle());
                entity.setTime(TimeUtils.getTimeStampByHM(item.getRemindTime()));
                entityDao.insert(entity);
            }
        }
    }

    public static void shareApp(Context context) {
        // Sends a plain-text share through the system chooser so the user picks the target app.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setType("text/plain");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_TEXT, "http://app.mi.com/details?id=com.alvovik.taskdaily");//添加分享内容
        share_intent = Intent.createChooser(share_intent, "分享");
        context.startActivity(share_intent);
    }

    /**
     * 用于判断当前是否在集合中
     * @param range 集合-固定1-7
     * @return boolean
     */
    public static boolean isInDayWeek(String range) {
        try {
            // range is comma-separated day numbers with Monday = 1 through Sunday = 7; tokens are
            // compared as exact strings.
            String[] weeks = range.split(",");
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs Sunday = 1 to Saturday = 7, so subtracting 1 gives Monday = 1 and
            // Sunday = 0, which becomes 7; on a Sunday, "6,7" matches.
            int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (weekIndex == 0) {
                weekIndex = 7;
            }
            for (String week : weeks) {
                if (week.equals(String.valueOf(weekIndex))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A null range throws in split and ends here as false.
            return false;
        }
        return false;
    }

    /**
     * 根据重要等级获取名称
     * @param level 等级
     */
    public static String getLevelName(int level) {
        // Only levels 1 to 3 have a label; any other value returns an empty string.
        switch (level) {
            case 1:
                return "普通";
            case 2:
                return "高";
            case 3:
                return "低";
            default:
                return "";
        }
    }

    /**
     * 根据状态获取状态名称
     * @param status 状态
     */
    public static String getStatusName(int status) {
        // Only statuses 1 to 3 have a label; any other value returns an empty string.
        switch (status) {
            case 1:
                return "未开始";
            case 2:
                return "进行中";
            case 3:
                return "已完成";
            default:
                return "";
        }
    }
}
