/*
 * Exercises launch, the main screen and the Mine tab's screens under Robolectric against
 * StubServer. build records every ActivityController it creates, and destroyScreens tears them
 * down in reverse order after each test; relaunch destroys the newest one and starts MainActivity
 * afresh. Notice and update tests configure StubServer before building MainActivity and clear it
 * in finally, so later tests start with no notice. Screens are judged by their views, toasts,
 * clipboard, started intents, and for push, the log lines the receivers write.
 */
package com.alvovik.taskdaily;

import static com.alvovik.taskdaily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alvovik.taskdaily.activity.AboutActivity;
import com.alvovik.taskdaily.activity.AdHsActivity;
import com.alvovik.taskdaily.activity.LoginActivity;
import com.alvovik.taskdaily.activity.MessageActivity;
import com.alvovik.taskdaily.activity.SplashActivity;
import com.alvovik.taskdaily.activity.StatisticsActivity;
import com.alvovik.taskdaily.activity.SuggestActivity;
import com.alvovik.taskdaily.activity.WelcomeSetActivity;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.fragment.MineFragment;
import com.alvovik.taskdaily.fragment.NoteFragment;
import com.alvovik.taskdaily.fragment.TargetFragment;
import com.alvovik.taskdaily.fragment.TaskFragment;
import com.alvovik.taskdaily.ui.NoticeDialog;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.robolectric.util.ReflectionHelpers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Issue 8: launch, the main screen and the entries of the Mine tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in creation order. The teardown walks the list backwards so that later screens
     * close before the ones beneath them.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();

    /** Destroys every screen the test built. */
    @After
    public void destroyScreens() {
        // Idles first so that queued main-thread work from the test runs before the screens are
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = built.size() - 1; i >= 0; i--) {
            built.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        built.add(controller);
        return controller.setup().get();
    }

    /**
     * The download URL the update offer uses in these tests. The update test checks that
     * DownloadManager was handed exactly this URI.
     */
    private static final String APK = "http://127.0.0.1:8866/files/renwuji.apk";

    /**
     * Collects every NoticeDialog shown so far, in order, including dismissed ones. Tests count
     * the result to tell when a new reply has produced its dialogs.
     */
    private static List<NoticeDialog> notices() {
        List<NoticeDialog> notices = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NoticeDialog) {
                notices.add((NoticeDialog) dialog);
            }
        }
        return notices;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String title(Dialog notice) {
        return text(notice.findViewById(R.id.tv_title));
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message));
    }

    /**
     * Reads the first item of the primary clip. If nothing was copied, the call fails and so does
     * the test.
     */
    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    /**
     * Marks the privacy dialog as accepted and grants the launch permissions so the splash goes
     * straight to its config. Returns once the quote title has text.
     */
    private SplashActivity launch() {
        SharedPreferencesUtils.putBoolean("is_launch_secret", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = build(SplashActivity.class, null);
        waitFor("the launch config", () -> text(splash.findViewById(R.id.tv_title)).length() > 0);
        return splash;
    }

    /**
     * Logs a fresh user in first so that MainActivity runs for a logged-in user and its startup
     * requests succeed.
     */
    private MainActivity main() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        return build(MainActivity.class, null);
    }

    /** Closes the last screen (the main screen) and starts the main screen again. */
    private MainActivity relaunch() {
        // Removing the controller from built keeps the teardown from destroying it a second time.
        // Callers must have built MainActivity last.
        built.remove(built.size() - 1).pause().stop().destroy();
        return build(MainActivity.class, null);
    }

    /** Taps an entry of the Mine tab of a new MainActivity and returns what it started. */
    private Intent tapMine(int entry) throws Exception {
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        return nextStarted(main);
    }

    /**
     * Fails unless the tap started exactly the expected screen. It then builds that screen from
     * the same intent so any extras reach it.
     */
    private <T extends Activity> T fromMine(int entry, Class<T> expected) throws Exception {
        Intent next = tapMine(entry);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return build(expected, next);
    }

    @Test
    public void launchShowsTheQuoteForFourSecondsThenRoutesALoggedInUserToMain() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        // Measured before launch so that the 4000 ms bound covers the whole splash. The splash
        // must still be open once the quote shows and finish only after at least that much uptime.
        long launched = SystemClock.uptimeMillis();
        SplashActivity splash = launch();
        assertTrue(text(splash.findViewById(R.id.tv_title)).contains("每一个不曾起舞的日子"));
        assertEquals("—— 尼采", text(splash.findViewById(R.id.tv_author)));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_main).getVisibility());
        assertFalse(splash.isFinishing());

        waitFor("the route", splash::isFinishing);
        assertTrue(SystemClock.uptimeMillis() - launched >= 4000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void mainShowsFourTabsAndExitsOnASecondBackWithinThreeSeconds() throws Exception {
        // Shows each tab, then recreates the activity. The fragment manager must then hold exactly
        // four fragments in the container, with the Mine tab still visible and selected.
        MainActivity main = main();
        showEachTab(main);
        // recreated (a rotation, a restored process), it takes back its four restored tabs
        MineFragment shared = MineFragment.getInstance();
        // recreate() swaps the activity held by the same controller, so the teardown later
        // destroys the new instance.
        main = (MainActivity) built.get(built.size() - 1).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container).count());
        assertTrue("the last tab still shows", main.getSupportFragmentManager().findFragmentByTag("mine").isVisible());
        assertEquals(R.id.navigation_notifications, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getSelectedItemId());
        showEachTab(main);
        assertNotSame("the old screen's tab is not handed out again", shared, MineFragment.getInstance());

        // The first back press only shows the exit tip. A second within three seconds finishes the
        // screen.
        pressBack(main);
        assertEquals(main.getString(R.string.exit_tip), toast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /** Selects each tab in turn: only its fragment shows. */
    private static void showEachTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        int[] items = {R.id.navigation_home, R.id.navigation_target, R.id.navigation_dashboard, R.id.navigation_notifications};
        Class<?>[] tabs = {TaskFragment.class, TargetFragment.class, NoteFragment.class, MineFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                assertEquals(f.getClass().getSimpleName(), tabs[i].isInstance(f), f.isVisible());
            }
        }
    }

    private static void pressBack(Activity activity) {
        // Dispatches a full key press, down then up, as the hardware key would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void noticeShowsAtMostOnceADayAndItsButtonOpensItsUrl() throws Exception {
        // the same answer carries an update offer, which shows every time: it tells when the answer has arrived
        StubServer.setUpdateNotice(120, "新版本", "修复问题", APK);
        StubServer.setAlertNotice("新功能", "意见反馈上线了", "", "去看看", "/app/suggest");
        try {
            MainActivity main = main();
            waitFor("the notice", () -> notices().size() == 2);
            // Index 1 is the alert, which shows after the update offer.
            NoticeDialog notice = notices().get(1);
            assertEquals("新功能", title(notice));
            assertEquals("取消", text(notice.findViewById(R.id.tv_cancel)));
            notice.findViewById(R.id.tv_confirm).performClick();
            assertFalse(notice.isShowing());
            assertEquals(SuggestActivity.class.getName(), nextStarted(main).getComponent().getClassName());

            relaunch();
            waitFor("the second answer", () -> notices().size() == 3);
            assertEquals("not again the same day", "新版本", title(notices().get(2)));

            // 25 hours before now is more than a day ago, so the next relaunch must show the alert
            // again.
            SharedPreferencesUtils.putLong("sp_main_notice_tip", System.currentTimeMillis() - 25 * 3600 * 1000L);
            relaunch();
            waitFor("the next day's notice", () -> notices().size() == 5);
            assertEquals("新功能", title(notices().get(4)));
        } finally {
            StubServer.clearNotice();
        }
    }

    /** Accepts the offer and lets the DownloadManager finish the download it was given. */
    private ShadowDownloadManager.ShadowRequest download(Dialog offer) {
        // Confirming starts a DownloadManager request whose id the app saves under
        // update_download_id. The helper looks the request up by that id and marks it successful,
        // as a finished download would be.
        offer.findViewById(R.id.tv_confirm).performClick();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest download = shadowOf(shadowOf(dm).getRequest(SharedPreferencesUtils.getLong("update_download_id", 0)));
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        return download;
    }

    @Test
    public void updateAbove119IsDownloadedAndOpenedOnlyWhenThePackageChecksOut() throws Exception {
        StubServer.setUpdateNotice(119, "新版本", "修复问题", APK);
        StubServer.setAlertNotice("公告", "周末维护", "", "", "");
        try {
            main();
            waitFor("the answer", () -> notices().size() == 1);
            assertEquals("no offer for 119, the installed version", "公告", title(notices().get(0)));

            StubServer.setUpdateNotice(120, "新版本", "修复问题", APK);
            MainActivity main = relaunch();
            waitFor("the update offer", () -> notices().size() == 2);
            Dialog offer = notices().get(1);
            assertEquals("新版本", title(offer));
            assertEquals("立即升级", text(offer.findViewById(R.id.tv_confirm)));
            ShadowDownloadManager.ShadowRequest download = download(offer);
            assertEquals(APK, download.getUri().toString());

            // a package signed by someone else is removed, not opened
            PackageManager pm = app.getPackageManager();
            // The installed package gets one signature and the downloaded archive another, so the
            // completion handler has to compare them and reject the archive.
            shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
            PackageInfo archive = new PackageInfo();
            archive.packageName = app.getPackageName();
            archive.signatures = new Signature[]{new Signature("0c0d")};
            shadowOf(pm).setPackageArchiveInfo(download.getDestination().getPath(), archive);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(nextStarted(main));
            // A request count of zero shows that the rejected download was removed from
            // DownloadManager.
            assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

            // the next launch offers it again; the same package with the same signature goes to the installer
            main = relaunch();
            waitFor("the offer again", () -> notices().size() == 3);
            download(notices().get(2));
            // The same archive object now carries the installed signature, so this completion must
            // open the installer.
            archive.signatures = new Signature[]{new Signature("0a0b")};
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = nextStarted(main);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            StubServer.clearNotice();
        }
    }

    @Test
    public void statisticsShowTheFiguresAndRefresh() throws Exception {
        // The new user has no tasks, so the delay card shows its empty text and the grid holds 9
        // cells. After a group and one task are added on the server, a refresh must produce a new
        // adapter whose first cell shows a count of 1.
        StatisticsActivity stats = fromMine(R.id.tv_statistics, StatisticsActivity.class);
        RecyclerView grid = stats.findViewById(R.id.recycler_view);
        waitFor("the figures", () -> grid.getAdapter() != null);
        assertEquals("延期任务", text(stats.findViewById(R.id.tv_delay_text)));
        assertEquals("暂无延期任务，继续保持", text(stats.findViewById(R.id.tv_delay_desc)));
        assertEquals(9, grid.getAdapter().getItemCount());

        NetService net = RetrofitApi.getInstance().getService(NetService.class);
        net.addGroup("工作").blockingFirst();
        // Task times are sent in seconds. The task runs from a minute ago to an hour ahead, so it
        // is current.
        long now = System.currentTimeMillis() / 1000;
        net.addtask(Map.of("title", "写周报", "groupId", net.groupList().blockingFirst().getResult().getList().get(0).getId(),
                "startTime", now - 60, "endTime", now + 3600)).blockingFirst();
        RecyclerView.Adapter<?> before = grid.getAdapter();
        // the pull gesture's effect: the layout calls its listener
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(stats.findViewById(R.id.refresh_layout), "mListener")).onRefresh();
        // A refresh must replace the adapter rather than update it in place, so the wait compares
        // identity with before.
        waitFor("the refreshed figures", () -> grid.getAdapter() != before);
        // Laying the grid out gives it child views to read the first cell from.
        grid.layout(0, 0, 1000, 2000);
        assertEquals("全部任务", text(grid.getChildAt(0).findViewById(R.id.tv_title)));
        assertEquals("1", text(grid.getChildAt(0).findViewById(R.id.tv_count)));
    }

    @Test
    public void feedbackRefusesEmptyFieldsThenSends() throws Exception {
        SuggestActivity suggest = fromMine(R.id.tv_suggest, SuggestActivity.class);
        EditText contact = suggest.findViewById(R.id.et_phone);
        EditText content = suggest.findViewById(R.id.et_content);
        View send = suggest.findViewById(R.id.tv_confirm);
        send.performClick();
        assertEquals("请输入联系方式", toast());
        contact.setText("13900000000");
        send.performClick();
        assertEquals("请输入您宝贵意见", toast());
        content.setText("   ");
        send.performClick();
        waitFor("the server's refusal", () -> "请输入反馈内容".equals(toast()));

        content.setText("希望能导出任务");
        send.performClick();
        waitFor("the thanks", suggest::isFinishing);
        assertEquals("提交成功，感谢反馈", toast());
        List<Map<String, Object>> saved = TestSupport.server().store().suggestions();
        Map<String, Object> last = saved.get(saved.size() - 1);
        assertEquals("13900000000", last.get("contact"));
        assertEquals("希望能导出任务", last.get("content"));
    }

    /**
     * Opens the edit dialog, types the text and confirms. Idling runs the follow-up work on the
     * main thread.
     */
    private void editWelcome(WelcomeSetActivity screen, String text) {
        screen.findViewById(R.id.tv_welcome).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void welcomeTextIsInsertedUpdatedAndSwitchedAndTheNextLaunchShowsIt() throws Exception {
        WelcomeSetActivity screen = fromMine(R.id.tv_welcome, WelcomeSetActivity.class);
        assertEquals("欢迎语设置", text(screen.findViewById(R.id.toolbar_title)));
        View row = screen.findViewById(R.id.rl_switch);
        SwitchCompat open = screen.findViewById(R.id.swith);
        waitFor("the config", open::isChecked);
        assertEquals(View.GONE, row.getVisibility());
        editWelcome(screen, "  ");
        assertEquals("请输入", toast());

        editWelcome(screen, "早起的鸟儿有虫吃");
        waitFor("the inserted text", () -> row.getVisibility() == View.VISIBLE);
        assertEquals("修改成功", toast());
        editWelcome(screen, "今天也要加油");
        waitFor("the update", () -> "修改成功".equals(toast()));
        SplashActivity splash = launch();
        assertTrue(text(splash.findViewById(R.id.tv_title)).contains("今天也要加油"));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_main).getVisibility());

        // Reset so that the wait sees only the toast from the switch, not the earlier success
        // toast.
        ShadowToast.reset();
        open.performClick();
        waitFor("the switch saved", () -> ShadowToast.getLatestToast() != null);
        assertEquals("修改成功", toast());
        splash = launch();
        assertNotEquals(View.VISIBLE, splash.findViewById(R.id.rl_main).getVisibility());
    }

    @Test
    public void extensionPoolShowsPicturesCopiesTheCodeAndOpensTheLink() throws Exception {
        // The pool shows an invitation code, three pictures and a download link, and copying puts
        // the code on the clipboard. A second user must get a different code. With an invalid
        // token the screen shows the login prompt and leaves the code empty.
        AdHsActivity pool = fromMine(R.id.tv_down_hs, AdHsActivity.class);
        TextView code = pool.findViewById(R.id.my_invitation_code);
        waitFor("the pool", () -> code.getText().length() > 0);
        String mine = code.getText().toString();
        ViewPager pictures = pool.findViewById(R.id.view_pager);
        assertEquals(3, pictures.getAdapter().getCount());
        waitFor("the first picture", () -> ((ImageView) pictures.getChildAt(0).findViewById(R.id.sdv_pic)).getDrawable() != null);

        pool.findViewById(R.id.tv_copy_invitation_code).performClick();
        assertEquals(mine, clipboard());
        assertEquals("已复制", toast());
        pool.findViewById(R.id.tv_down).performClick();
        Intent web = nextStarted(pool);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://app.mi.com/details?id=com.alvovik.taskdaily", web.getDataString());

        TestSupport.loginNewUser(TestSupport.newPhone());
        TextView other = build(AdHsActivity.class, null).findViewById(R.id.my_invitation_code);
        waitFor("another user's pool", () -> other.getText().length() > 0);
        assertNotEquals("each user has a code of its own", mine, other.getText().toString());

        // The server refuses this token, so the new screen gets no code to show.
        TaskApp.getInstance().setToken("expired");
        AdHsActivity failed = build(AdHsActivity.class, null);
        waitFor("the failure", () -> "请先登录".equals(toast()));
        assertEquals("", text(failed.findViewById(R.id.my_invitation_code)));
    }

    @Test
    public void aboutOpensFromLoginAndMineCopiesTheContactAndLinksTheAgreements() throws Exception {
        LoginActivity login = build(LoginActivity.class, null);
        login.findViewById(R.id.ll_helper).performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        AboutActivity about = fromMine(R.id.tv_about_us, AboutActivity.class);
        about.findViewById(R.id.tv_qq).performClick();
        assertEquals("123456789", clipboard());
        assertEquals("qq已复制", toast());

        TextView agreement = about.findViewById(R.id.tv_agreement);
        Spanned text = (Spanned) agreement.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertTrue(text.toString().contains("《隐私政策》") && text.toString().contains("《注册服务协议》"));
        for (URLSpan link : links) {
            link.onClick(agreement);
            Intent web = nextStarted(about);
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(Uri.parse(link.getURL()), web.getData());
            HttpURLConnection page = (HttpURLConnection) new URL(link.getURL()).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(page.getContentType().startsWith("text/html"));
            // Each link's text is wrapped in one bracket character on each side. Dropping one
            // character at each end leaves the bare name, which the page's h1 must contain after
            // the fixed prefix.
            String name = text.subSequence(text.getSpanStart(link) + 1, text.getSpanEnd(link) - 1).toString();
            assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>任务记" + name));
        }
    }

    @Test
    public void messagesShowTheEmptyState() throws Exception {
        // With no messages, the screen shows its empty text and hides the create button.
        MessageActivity messages = fromMine(R.id.tv_message, MessageActivity.class);
        assertEquals("消息", text(messages.findViewById(R.id.toolbar_title)));
        assertEquals("暂无消息", text(messages.findViewById(R.id.tv_empty_text)));
        assertEquals(View.GONE, messages.findViewById(R.id.tv_create).getVisibility());
    }

    @Test
    public void shareOffersTheAppLinkInAChooser() throws Exception {
        // The chooser must wrap an ACTION_SEND whose text is the app's store page address.
        Intent chooser = tapMine(R.id.tv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://app.mi.com/details?id=com.alvovik.taskdaily", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void miPushBroadcastsReachTheReceiverCallbacksAndAreLogged() {
        Intent message = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName());
        app.sendBroadcast(new Intent(message).putExtra("message_id", "m1").putExtra("content", "该打卡了"));
        app.sendBroadcast(new Intent(message).setAction("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("message_id", "m2"));
        app.sendBroadcast(new Intent(message).putExtra("message_id", "m3").putExtra("notified", true));
        app.sendBroadcast(new Intent(message).putExtra("command", "register").putExtra("command_arguments", new String[]{"r9"}));
        app.sendBroadcast(new Intent(message).setAction("com.xiaomi.mipush.ERROR").putExtra("command", "set-alias"));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("pushMessage")) {
            // Entries below error level get a prefix so they cannot match, which makes the
            // assertion check the log level too.
            logged.add((item.type == android.util.Log.ERROR ? "" : "not an error: ") + item.msg);
        }
        String m = "MiPushMessage{messageId=", c = "MiPushCommandMessage{command=";
        assertEquals(Arrays.asList(m + "m1, title=null, description=null, content=该打卡了, alias=null, notified=false}",
                m + "m2, title=null, description=null, content=null, alias=null, notified=true}",
                m + "m3, title=null, description=null, content=null, alias=null, notified=true}",
                c + "register, arguments=[r9], resultCode=0, reason=null, category=null}",
                c + "register, arguments=[r9], resultCode=0, reason=null, category=null}",
                c + "set-alias, arguments=[], resultCode=1, reason=null, category=null}"),
                logged.subList(logged.size() - 6, logged.size()));
    }

    @Test
    public void otherChannelsFetchAnHmsTokenThatReachesThePushService() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        assertEquals("huawei", TaskApp.getInstance().getChannel());
        main();
        waitFor("the HMS token", () -> !ShadowLog.getLogsForTag("hmsToken").isEmpty());
        String token = ShadowLog.getLogsForTag("hmsToken").get(0).msg;
        Intent event;
        // Skips other started services until the one with the HMS messaging action.
        do {
            event = shadowOf(app).getNextStartedService();
        } while (!"com.huawei.push.action.MESSAGING_EVENT".equals(event.getAction()));
        Robolectric.buildService(com.alvovik.taskdaily.receiver.TaskHmsMessageService.class, event).create().startCommand(0, 1);
        assertEquals(token, ShadowLog.getLogsForTag("newToken:").get(0).msg);
    }
}
