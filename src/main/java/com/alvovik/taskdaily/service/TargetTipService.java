package com.alvovik.taskdaily.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.greendao.entity.TargetEntity;
import com.alvovik.taskdaily.utils.NotiUtil;

import java.util.List;

public class TargetTipService extends Service {

    /**
     * Created with the service on the main thread, so the DAO query in runnable runs on the main
     * looper.
     */
    Handler handler = new Handler();

    /**
     * The epoch second up to which targets were checked: the service's start, then the last tick.
     */
    long lastSecond;

    /**
     * Fires each target whose epoch second falls after the previous tick and up to now, so a late
     * tick skips none and none fires twice. The runnable reposts itself, looping until onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis() / 1000;
            List<TargetEntity> list = TaskApp.getInstance().getDaoSession().getTargetEntityDao().loadAll();
            if (list != null && list.size() > 0) {
                for (TargetEntity entity : list) {
                    long second = entity.getTime() / 1000;
                    Log.d(TargetTipService.class.getSimpleName(), now + "--" + second);
                    if (second > lastSecond && second <= now) {
                        Log.d(TargetTipService.class.getSimpleName(), "remind" + entity.getTitle());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xsj://action_mine"));
                        // The target's own id, so targets due together each get a notification.
                        NotiUtil.getInstance(TargetTipService.this).showSimpleNotification(entity.getId().intValue(), entity.getTitle(), intent);
                    }
                }
            }
            lastSecond = now;
            handler.postDelayed(runnable, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        lastSecond = System.currentTimeMillis() / 1000;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated starts from stacking extra polling loops.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
