/*
 * Application singleton that builds the app-wide Dagger component, sets up ARouter, opens the
 * habit.db GreenDAO session, starts Umeng analytics and picks push by channel. The xiaomi channel
 * registers MiPush; any other channel unregisters it, and MainActivity fetches a Huawei token
 * instead. The channel comes from the UMENG_CHANNEL manifest meta-data. Token and user id are kept
 * in shared preferences, and login state depends only on the token.
 */
package com.alvovik.taskdaily;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvovik.taskdaily.domain.dagger.component.AppComponent;
import com.alvovik.taskdaily.domain.dagger.component.DaggerAppComponent;
import com.alvovik.taskdaily.domain.dagger.module.AppModule;
import com.alvovik.taskdaily.greendao.DaoMaster;
import com.alvovik.taskdaily.greendao.DaoSession;
import com.alvovik.taskdaily.greendao.UpdateDaoOpenHelper;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class TaskApp extends Application {
    public static final String TAG = "TaskApp";

    private static TaskApp instance;

    private AppComponent appComponent;

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private UpdateDaoOpenHelper daoOpenHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        initializeInjector();
        // getInstance returns null until this line runs; the channel check below goes through it.
        instance = this;
        ARouter.init(this);
        setDataBase();
        initUmeng();
        if (TaskApp.getInstance().getChannel().equals("xiaomi")) {
            initMiPush();
        } else {
            MiPushClient.unregisterPush(this);
        }
    }

    /**
     * 配置数据库
     */
    private void setDataBase() {
        // GreenDAO session over habit.db; getDb returns the same helper's writable database, which
        // SQLiteOpenHelper keeps open once created.
        daoOpenHelper = new UpdateDaoOpenHelper(this, "habit.db", null);
        daoMaster = new DaoMaster(daoOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public SQLiteDatabase getDb() {
        return daoOpenHelper.getWritableDatabase();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private void initMiPush() {
        // Registers only in the main process; other processes of the app skip registration but
        // still install the logger below.
        if (shouldInit()) {
            MiPushClient.registerPush(this, "MIPUSH_APP_ID", "MIPUSH_APP_KEY");
        }

        // Routes MiPush log output to Log.d under TAG; the tag setter is ignored.
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        Logger.setLogger(this, newLogger);
    }

    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static TaskApp getInstance() {
        return instance;
    }

    /**
     * 全应用只有一个AppComponent
     */
    private void initializeInjector() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Builds the component lazily with the same module setup if it is asked for before onCreate
     * has built it, so callers always get a non-null component.
     */
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    /**
     * Returns an empty string when no token is saved, which isLogin treats as logged out.
     */
    public String getToken() {
        return SharedPreferencesUtils.getString("sp_token", "");
    }

    public void setToken(String token) {
        SharedPreferencesUtils.putString("sp_token", token);
    }

    /**
     * 保存用户id信息
     *
     * @param id 用户id
     */
    public void setUserId(String id){
        SharedPreferencesUtils.putString("sp_user_id", id);
    }

    public String getSavedUserId() {
        return SharedPreferencesUtils.getString("sp_user_id", "");
    }

    public boolean isLogin() {
        return  !TextUtils.isEmpty(getToken());
    }

    /**
     * True only when a running process has this process's pid and the application's main process
     * name; a process of the same app running under a different name fails the check.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取渠道
     */
    public String getChannel() {
        // Reads UMENG_CHANNEL from the application's manifest meta-data; any exception, such as
        // missing meta-data, yields an empty string, which never equals xiaomi.
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            Log.e("channel", appInfo.metaData.getString("UMENG_CHANNEL"));
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
