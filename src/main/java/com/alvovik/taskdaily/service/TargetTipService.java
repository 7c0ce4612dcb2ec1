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
     * Compares epoch seconds, so a target fires only if a tick lands in its exact second; a tick
     * delayed past it skips that target. The runnable reposts itself, looping until onDestroy.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            List<TargetEntity> list = TaskApp.getInstance().getDaoSession().getTargetEntityDao().loadAll();
            if (list != null && list.size() > 0) {
                for (TargetEntity entity : list) {
                    Log.d(TargetTipService.class.getSimpleName(), System.currentTimeMillis() / 1000 + "--" + entity.getTime() / 1000);
                    if (System.currentTimeMillis() / 1000 == entity.getTime() / 1000) {
                        Log.d(TargetTipService.class.getSimpleName(), "remind" + entity.getTitle());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xsj://action_mine"));
                        // The notification id is the current epoch second, so targets matched on
                        // the same tick share an id.
                        NotiUtil.getInstance(TargetTipService.this).showSimpleNotification((int) (System.currentTimeMillis() / 1000), entity.getTitle(), intent);
                    }
                }
            }
            handler.postDelayed(runnable, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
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
