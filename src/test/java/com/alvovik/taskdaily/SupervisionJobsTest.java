/*
 * Drives the supervision screens against the live backend: TestSupport logs in fresh users by
 * phone number, and each test builds activities with Robolectric, taps views and waits for server
 * round trips to show up in the views or in the toast. Which user a request acts for is set by the
 * most recent login, or by switching the token on TaskApp, so every login or token switch changes
 * who the next screen and the next service call speak for. Navigation is checked through the
 * application's queue of started activities, and confirmation dialogs through the latest shown
 * dialog.
 */
package com.alvovik.taskdaily;

import static com.alvovik.taskdaily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alvovik.taskdaily.activity.MapperActivity;
import com.alvovik.taskdaily.activity.MapperMeActivity;
import com.alvovik.taskdaily.activity.MapperOtherActivity;
import com.alvovik.taskdaily.bean.UserBean;
import com.alvovik.taskdaily.domain.network.MapperService;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.fragment.MineFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Each test registers its own new phone numbers, so no test depends on another's bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisionJobsTest {

    /**
     * Builds the Retrofit client for the supervision endpoints; calls made through it run as
     * whichever user's token is current.
     */
    private static MapperService mapper() {
        return RetrofitApi.getInstance().getService(MapperService.class);
    }

    private static String toast() {
        // Reads the text from the latest toast's own tv_toast_message view, and gives null while
        // no toast has been shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String nextRouted() {
        // Consumes the next started activity on the application, so each call checks one
        // navigation and a second call sees the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** A tap on a ButterKnife @OnClick view: it takes further taps only after the main looper ran. */
    private static void tap(View view) {
        view.performClick();
        // Running the posted main-looper work before returning is what lets the next tap through.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the NoticeDialog the last tap opened and returns its title. */
    private static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is read before the click, since the confirm button dismisses the dialog.
        String title = ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
        dialog.findViewById(R.id.tv_confirm).performClick();
        return title;
    }

    @Test
    public void supervisionMenuFromMineOpensBothScreens() throws Exception {
        // Logging in first makes the Mine tab and the supervision menu act for a real account.
        TestSupport.loginNewUser(TestSupport.newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        // Runs the queued tab switch so that MineFragment has a view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        tap(MineFragment.getInstance().getView().findViewById(R.id.tv_reg_user));
        assertEquals(MapperActivity.class.getName(), nextRouted());

        // The menu is built directly from its class rather than from the routed intent; only its
        // two entries are checked.
        MapperActivity menu = Robolectric.buildActivity(MapperActivity.class).setup().get();
        assertEquals("监督功能", text(menu, R.id.toolbar_title));
        // Plain performClick is enough here because each tap is followed by exactly one route
        // check.
        menu.findViewById(R.id.ll_mapper).performClick();
        assertEquals(MapperOtherActivity.class.getName(), nextRouted());
        menu.findViewById(R.id.ll_be_mapper).performClick();
        assertEquals(MapperMeActivity.class.getName(), nextRouted());
    }

    @Test
    public void bindASupervisorByPhoneThenShareSwitchAndUnbind() throws Exception {
        String supervisor = TestSupport.newPhone();
        // The supervisor registers first and the second login becomes the current user, so the
        // screen below binds the second user to the supervisor.
        TestSupport.loginNewUser(supervisor);
        TestSupport.loginNewUser(TestSupport.newPhone());
        MapperMeActivity screen = Robolectric.buildActivity(MapperMeActivity.class).setup().get();
        View bindForm = screen.findViewById(R.id.ll_bind);
        View bound = screen.findViewById(R.id.ll_change_bind);
        SwitchCompat share = screen.findViewById(R.id.switch_compat);
        EditText phone = screen.findViewById(R.id.et_phone);
        // With no binding yet the bind form shows; the bound panel is checked only after a
        // successful bind.
        assertEquals(View.VISIBLE, bindForm.getVisibility());

        tap(screen.findViewById(R.id.tv_bind));
        // An empty phone field is refused locally with a toast and no dialog.
        assertEquals("请输入对方手机号", toast());
        String unknown = TestSupport.newPhone();
        phone.setText(unknown);
        tap(screen.findViewById(R.id.tv_bind));
        // The dialog title joins a fixed prefix and the typed number with a dash, so it reads back
        // the unknown number.
        assertEquals("确定绑定账号-" + unknown, confirm());
        // The refusal comes from the server for a number nobody registered, so it arrives
        // asynchronously.
        waitFor("the server's refusal", () -> "该手机号未注册".equals(toast()));

        phone.setText(supervisor);
        tap(screen.findViewById(R.id.tv_bind));
        // Binding to the registered supervisor swaps the form for the bound panel showing the
        // supervisor's phone as the user name.
        confirm();
        waitFor("the bound supervisor", () -> bound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bindForm.getVisibility());
        assertEquals(supervisor, text(screen, R.id.tv_username));
        // A fresh binding starts with sharing switched on.
        assertTrue(share.isChecked());

        share.performClick();
        // Polls the server until sharing reads as closed; the following idle then runs the
        // main-thread update before the switch is checked.
        waitFor("the share switch off", () -> mapper().getBindInfo().blockingFirst().getResult().getIsOpen() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(share.isChecked());

        tap(screen.findViewById(R.id.tv_unbind));
        // Unbinding asks a confirmation with a fixed title, unlike binding.
        assertEquals("确定解绑？", confirm());
        waitFor("the bind form again", () -> bindForm.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bound.getVisibility());
        // After unbinding, the server's bind info no longer carries a user.
        assertNull(mapper().getBindInfo().blockingFirst().getResult().getUserBean());
    }

    @Test
    public void supervisedUsersFiguresOrTheEmptyStateWithInvite() throws Exception {
        String supervisorPhone = TestSupport.newPhone();
        // The supervisor is logged in at first, with nobody bound to them yet.
        UserBean supervisor = TestSupport.loginNewUser(supervisorPhone);
        MapperOtherActivity empty = Robolectric.buildActivity(MapperOtherActivity.class).setup().get();
        // With no supervised user the screen shows the empty state and a toast, and keeps the
        // figures panel hidden.
        waitFor("the empty state", () -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_info).getVisibility());
        assertEquals("还没有人绑定你为监督人", toast());
        // The invite button opens a share chooser whose wrapped ACTION_SEND text contains the
        // app's package name.
        tap(empty.findViewById(R.id.tv_invite));
        Intent chooser = shadowOf(empty).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.alvovik.taskdaily"));

        String watchedPhone = TestSupport.newPhone();
        // Logging in the second user makes the task, group and binding calls below act as the
        // watched user.
        UserBean watched = TestSupport.loginNewUser(watchedPhone);
        NetService net = RetrofitApi.getInstance().getService(NetService.class);
        net.addGroup("工作").blockingFirst();
        // The new account's first group is the one just added, so its id is read from index 0.
        int groupId = net.groupList().blockingFirst().getResult().getList().get(0).getId();
        // Task times are epoch seconds; each window runs from two hours ago to one hour ago, so
        // both tasks have already ended.
        long now = System.currentTimeMillis() / 1000;
        // Statuses 3 and 1 give the screen one finished and one unfinished task, and one of them
        // counts as delayed in the figures asserted below.
        for (int status : new int[]{3, 1}) {
            Map<String, Object> task = new HashMap<>();
            task.put("title", "任务" + status);
            task.put("groupId", groupId);
            task.put("status", status);
            task.put("startTime", now - 7200);
            task.put("endTime", now - 3600);
            net.addtask(task).blockingFirst();
        }
        // The watched user binds the supervisor by phone number, which is what the supervisor's
        // screen then reads.
        mapper().bindUser(supervisorPhone).blockingFirst();

        // Switching the token makes the next screen load as the supervisor without logging in
        // again.
        TaskApp.getInstance().setToken(supervisor.getToken());
        MapperOtherActivity figures = Robolectric.buildActivity(MapperOtherActivity.class).setup().get();
        waitFor("the figures", () -> figures.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, figures.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(watchedPhone, text(figures, R.id.tv_username));
        // Both tasks count toward the total, and the delay line only has its fixed prefix checked
        // since the duration depends on timing.
        assertEquals("2", text(figures, R.id.tv_total));
        assertEquals("1", text(figures, R.id.tv_finished));
        assertEquals("1", text(figures, R.id.tv_no_finish));
        assertEquals("1", text(figures, R.id.tv_delay_total));
        assertTrue(text(figures, R.id.tv_delay_format).startsWith("总延时时间："));

        TaskApp.getInstance().setToken(watched.getToken());
        // The watched user closes sharing; the supervisor then gets a refusal toast, and the
        // screen hides both the figures and the empty state.
        mapper().powerSwitch(0).blockingFirst();
        TaskApp.getInstance().setToken(supervisor.getToken());
        MapperOtherActivity closed = Robolectric.buildActivity(MapperOtherActivity.class).setup().get();
        waitFor("the refusal", () -> "对方已关闭分享".equals(toast()));
        assertEquals(View.GONE, closed.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.ll_empty).getVisibility());
    }
}
