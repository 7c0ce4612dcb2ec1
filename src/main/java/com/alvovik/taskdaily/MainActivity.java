/*
 * Hosts the four bottom-navigation tabs as fragments that are hidden and shown in one container,
 * and on start drives two injected presenters that call back into setDataView and setNoticeInfo.
 * The target-list callback stores the targets and may pop up a count of due check-ins, whose
 * confirm button switches to the target tab. The notice callback may show an update dialog whose
 * confirm queues an APK download. The download ID is kept in shared preferences so that
 * MainReceiver, on a download-complete broadcast, can look it up in queryDownloadStatus and open
 * the installer only when package name and signatures match this app. onCreate calls both
 * presenters, so initializeInjector must have filled them first, and onDestroy disposes them and
 * unregisters the receiver.
 */
package com.alvovik.taskdaily;

import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alvovik.taskdaily.activity.BaseActivity;
import com.alvovik.taskdaily.bean.NoticeBean;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.dagger.HasComponent;
import com.alvovik.taskdaily.domain.dagger.component.ViewComponent;
import com.alvovik.taskdaily.fragment.MineFragment;
import com.alvovik.taskdaily.fragment.NoteFragment;
import com.alvovik.taskdaily.fragment.TargetFragment;
import com.alvovik.taskdaily.fragment.TaskFragment;
import com.alvovik.taskdaily.interactor.MainView;
import com.alvovik.taskdaily.interactor.TargetIndexView;
import com.alvovik.taskdaily.present.MainPresent;
import com.alvovik.taskdaily.present.TargetIndexListPresent;
import com.alvovik.taskdaily.service.TargetTipService;
import com.alvovik.taskdaily.ui.NoticeDialog;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;
import com.alvovik.taskdaily.utils.TaskHelper;
import com.alvovik.taskdaily.utils.TimeUtils;
import com.alvovik.taskdaily.utils.UiHelper;
import com.huawei.hms.aaid.HmsInstanceId;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered under the ARouter path /main/index so other screens can open it by path.
 */
@Route(path = "/main/index")
public class MainActivity extends BaseActivity implements HasComponent<ViewComponent>, MainView, TargetIndexView {

    /**
     * Anchor for the check-in popup; it is set in onCreate before the target list is requested.
     */
    private View parentView;
    /**
     * Obtained in onCreate and used by downloadApk and queryDownloadStatus.
     */
    private DownloadManager downloadManager;

    @Inject
    MainPresent present;
    @Inject
    TargetIndexListPresent targetPresent;

    /**
     * View-scoped injector built in initializeInjector and returned by getComponent.
     */
    private ViewComponent component;
    private BottomNavigationView navView;

    /**
     * One cached fragment per tab; null means the tab has not been added yet, which switchFragment
     * uses to choose between add and show.
     */
    private Fragment taskFragment;
    private Fragment targetFragment;
    private Fragment noteFragment;
    private Fragment mineFragment;

    /**
     * Time of the last back press that showed the exit tip; 0 means no press yet.
     */
    private long backClickTime = 0;
    private MainReceiver mainReceiver;

    /**
     * Returning true tells the bottom bar to mark the tapped item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switchFragment(item.getItemId());
        return true;
    };

    /**
     * Selecting navigation_home fires the listener, so the first tab is added through
     * switchFragment; a restored screen keeps the tab and selection it had. The receiver is
     * registered here and unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        parentView = findViewById(R.id.parent_view);
        // Requests the target list, whose result reaches setDataView to be stored and counted for
        // the check-in popup.
        reqTargetInfo();
        // The Huawei push token is fetched on every channel except xiaomi; TaskApp registers
        // MiPush for that channel instead.
        if (!TaskApp.getInstance().getChannel().equals("xiaomi")) {
            initHmsPush();
        }
        // Tabs restored from saved state are taken back by tag, so switchFragment hides and shows
        // them instead of adding a second copy over them.
        taskFragment = getSupportFragmentManager().findFragmentByTag("task");
        targetFragment = getSupportFragmentManager().findFragmentByTag("target");
        noteFragment = getSupportFragmentManager().findFragmentByTag("note");
        mineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        if (savedInstanceState == null) {
            navView.setSelectedItemId(R.id.navigation_home);
        }
        mainReceiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Listens for download-complete broadcasts while the activity lives, so an update that
        // finishes while this screen exists is checked in queryDownloadStatus.
        registerReceiver(mainReceiver, filter);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        present.setView(this);
        targetPresent.setView(this);
        // The notice result arrives in setNoticeInfo.
        present.getNoticeData();
        Log.e("time", Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + "");
        // Creates the notification channel before starting TargetTipService, so the channel exists
        // by the time the service runs.
        startRemindService();
    }

    /**
     * Back is consumed and shows the exit tip unless it comes within 3000 ms of the last tip; that
     * second press falls through to super. Example: presses at 0 ms (tip), 5000 ms (gap 5000 >
     * 3000, tip again, timer reset), 6000 ms (gap 1000, passed to super).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backClickTime == 0) {
                showToast(getString(R.string.exit_tip));
                backClickTime = System.currentTimeMillis();
                return true;
            }
            if (System.currentTimeMillis() - backClickTime > 3000) {
                //超过3秒
                showToast(getString(R.string.exit_tip));
                backClickTime = System.currentTimeMillis();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ViewComponent getComponent() {
        return component;
    }

    /**
     * 初始化对象注入器
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        component = getViewComponent();
        component.inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 切换Fragment
     *
     * @param resId fragment的Id
     */
    private void switchFragment(int resId) {
        // Every cached tab is hidden first, then only the selected one is added (first time, with
        // its tag) or shown, so at most one tab is visible after the commit. Example: on the
        // target tab, tapping home hides target and shows or adds task in the same transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (taskFragment != null)
            transaction.hide(taskFragment);
        if (targetFragment != null)
            transaction.hide(targetFragment);
        if (noteFragment != null)
            transaction.hide(noteFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
        switch (resId) {
            case R.id.navigation_home:
                if (taskFragment == null) {
                    taskFragment = TaskFragment.getInstance();
                    // The tag must match the one looked up in onCreate, or a restored fragment
                    // would not be found and a second copy would be added.
                    transaction.add(R.id.container, taskFragment, "task");
                } else {
                    transaction.show(taskFragment);
                }
                break;
            case R.id.navigation_target:
                if (targetFragment == null) {
                    targetFragment = TargetFragment.getInstance();
                    transaction.add(R.id.container, targetFragment, "target");
                } else {
                    transaction.show(targetFragment);
                }
                break;
            case R.id.navigation_dashboard:
                if (noteFragment == null) {
                    noteFragment = NoteFragment.getInstance();
                    transaction.add(R.id.container, noteFragment, "note");
                } else {
                    transaction.show(noteFragment);
                }
                break;
            case R.id.navigation_notifications:
                if (mineFragment == null) {
                    mineFragment = MineFragment.getInstance();
                    transaction.add(R.id.container, mineFragment, "mine");
                } else {
                    transaction.show(mineFragment);
                }
                break;
            // An unknown id leaves every tab hidden.
            default:
                break;
        }
        transaction.commit();//碎片的事务一定要提交
    }

    private void reqTargetInfo() {
        targetPresent.getTargetList();
    }

    @Override
    public void setDataView(TargetSquareListBean listBean) {
        // Null or empty lists are ignored; otherwise targets are stored locally through TaskHelper
        // before the due ones are counted.
        if (listBean != null && listBean.getList() != null && listBean.getList().size() > 0) {
            TaskHelper.insertTargetDao(listBean.getList());
            showTargetPop(listBean.getList());
        }
    }

    /**
     * 提示打卡
     */
    private void showTargetPop(List<TargetItemBean> targetList) {
        // Counts targets scheduled for today's weekday with status 0 whose remind time, turned
        // into a timestamp by TimeUtils.getTimeStampByHM, is already past. Example: a target whose
        // remind stamp is 08:00 today counts at 09:00 but not at 07:00.
        int size = 0;
        for (TargetItemBean bean : targetList) {
            if (TaskHelper.isInDayWeek(bean.getWeeks()) && bean.getStatus() == 0) {
                if (System.currentTimeMillis() > TimeUtils.getTimeStampByHM(bean.getRemindTime()))
                    size++;
            }
        }
        // No popup when nothing is due.
        if (size == 0) {
            return;
        }
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.pop_view_re,null);
        TextView tv_count = view.findViewById(R.id.tv_count);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_count.setText(String.format(getString(R.string.target_ready_over), size));
        // Sized to its content and shown at the top of parentView; setOutsideTouchable(false)
        // keeps outside touches from dismissing it, and the two buttons dismiss it.
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.customAnimStyle);
        popupWindow.showAtLocation(parentView, Gravity.TOP, 0, 0);
        tv_cancel.setOnClickListener((view1 -> popupWindow.dismiss()));
        tv_confirm.setOnClickListener((view1 -> {
            // Selecting the target item fires the navigation listener, which switches to the
            // target tab.
            navView.setSelectedItemId(R.id.navigation_target);
            popupWindow.dismiss();
        }));
    }

    /**
     * 启动提醒服务
     */
    private void startRemindService() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, hence the version check; creating a channel
        // whose ID already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id",
                        "目标提醒",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true); //开启指示灯
                notificationChannel.setLightColor(Color.RED); //指示灯颜色
                notificationChannel.enableVibration(true); //是否在通知到达时产生振动
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        Intent intent = new Intent(this, TargetTipService.class);
        // Started on every onCreate; starting an already running service delivers the intent to it
        // again instead of creating another instance.
        startService(intent);
    }

    @Override
    public void setNoticeInfo(NoticeBean noticeInfo) {
        if (noticeInfo == null)
            return;
        // One notice result can carry both an update and an alert; each dialog decides on its own
        // whether to show.
        showUpdateDialog(noticeInfo.getUpdateBean());
        showNoticeDialog(noticeInfo.getAlertBean());
    }

    private void showUpdateDialog(NoticeBean.UpdateBean updateBean) {
        // Shown only when the server's versionCode is above 119; for example 120 shows the dialog,
        // while 119 or lower returns.
        if (updateBean == null
                || 119 >= updateBean.getVersionCode()) {
            return;
        }
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setDialogInfo(updateBean.getNoticeTitle(), updateBean.getNoticeText(),
                "下次再说", "立即升级",
                new NoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onCancel() {
                        noticeDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Only queues the download; installing happens later, when the complete
                        // broadcast reaches MainReceiver.
                        downloadApk(updateBean.getDownloadUrl());
                        noticeDialog.dismiss();
                    }
                });
        noticeDialog.show();
    }

    private void showNoticeDialog(NoticeBean.NoticeItemBean noticeBean) {
        if (noticeBean == null)
            return;
        // Time the alert was last shown, -1 if never. Within 24 hours (86400 s) of it the alert is
        // skipped. Example: shown 10 hours ago gives 36000 s < 86400, so return; shown 25 hours
        // ago gives 90000 s, so it shows again.
        long tipTime = SharedPreferencesUtils.getLong("sp_main_notice_tip", -1L);
        if (tipTime > 0 && ((System.currentTimeMillis() - tipTime)/1000 < 24*60*60))
            return;
        NoticeDialog noticeDialog = new NoticeDialog(this);
        // Empty button labels from the server fall back to built-in default labels.
        noticeDialog.setDialogInfo(noticeBean.getTitle(), noticeBean.getContent(),
                TextUtils.isEmpty(noticeBean.getLeftBtn()) ? "取消" : noticeBean.getLeftBtn(),
                TextUtils.isEmpty(noticeBean.getRightBtn()) ? "确定" : noticeBean.getRightBtn(),
                new NoticeDialog.NoticeDialogListener() {
                    @Override
                    public void onCancel() {
                        noticeDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Only opens the URL when one is given, through UiHelper.
                        if (!TextUtils.isEmpty(noticeBean.getUrl())) {
                            UiHelper.startActivity(MainActivity.this, noticeBean.getUrl());
                        }
                        noticeDialog.dismiss();
                    }
                });
        // Saved when shown rather than on confirm, so dismissing the dialog also starts the
        // 24-hour quiet period.
        SharedPreferencesUtils.putLong("sp_main_notice_tip", System.currentTimeMillis());
        noticeDialog.show();
    }

    /**
     * Queues the file as renwuji.apk in the app's external Downloads files directory, over Wi-Fi
     * or mobile data but not while roaming, and keeps the ID under update_download_id for
     * queryDownloadStatus.
     */
    private void downloadApk(String downloadUrl) {
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "renwuji.apk");
        long downloadId = downloadManager.enqueue(request);
        SharedPreferencesUtils.putLong("update_download_id", downloadId);
    }


    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        // The broadcast's own extras are not read; the status always comes from the ID saved by
        // downloadApk, or 0 when none is saved.
        long downloadId = SharedPreferencesUtils.getLong("update_download_id", 0);
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // No row means DownloadManager does not know the ID, and nothing happens.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Still in progress: a later broadcast will check again.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // The file is removed and its ID forgotten unless it has this app's package
                    // name and the same signatures as the installed app.
                    if (localUri == null || !isSameAppPackage(Uri.parse(localUri).getPath())) {
                        downloadManager.remove(downloadId);
                        SharedPreferencesUtils.remove("update_download_id");
                        break;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From Android N the installer reads the content URI returned by
                        // getUriForDownloadedFile through this grant.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId),
                                "application/vnd.android.package-archive");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    //清除之前下载的内容
                    downloadManager.remove(SharedPreferencesUtils.getLong("update_download_id", 0));
                    SharedPreferencesUtils.remove("update_download_id");
                    break;
                default:
                    break;
            }
        }
        // Closed on every path, including when no row was found.
        c.close();
    }

    /**
     * Parses the archive with its signatures and returns true only when its package name equals
     * this app's and its non-empty signature array equals the installed one element by element; an
     * empty path or any exception gives false.
     */
    private boolean isSameAppPackage(String apkPath) {
        if (TextUtils.isEmpty(apkPath))
            return false;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName))
                return false;
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Inner class so it can call queryDownloadStatus; only DOWNLOAD_COMPLETE is handled, matching
     * the filter registered in onCreate.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null)
                return;
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                queryDownloadStatus();
            }
        }
    }

    /**
     * getToken blocks, so it runs on its own thread; any exception is ignored and leaves no token.
     */
    private void initHmsPush() {
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "HMS_APP_ID";
                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                    Log.e("hmsToken", token);
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Disposes both presenters and unregisters the receiver from onCreate; each step is skipped
     * when its field is null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (present != null)
            present.dispose();
        if (mainReceiver != null)
            unregisterReceiver(mainReceiver);
        if (targetPresent != null)
            targetPresent.dispose();
    }
}
