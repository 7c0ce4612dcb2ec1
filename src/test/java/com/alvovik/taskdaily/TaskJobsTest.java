/*
 * Drives the app's task screens end to end under Robolectric, against the server that TestSupport
 * starts. Each test logs in a fresh user, seeds groups and tasks directly through NetService, then
 * opens MainActivity or a task activity and checks rows, dialogs and toasts. Network replies
 * arrive off the main thread, so every check that depends on them goes through waitFor, which
 * idles the main looper until the condition holds. Activities the app starts are not launched by
 * Robolectric: the test takes the started Intent from a shadow, builds that activity itself, and
 * returns results with receiveResult. The current main screen lives in the field main; startMain
 * replaces it and closeMain tears it down after each test.
 */
package com.alvovik.taskdaily;

import static com.alvovik.taskdaily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alvovik.taskdaily.activity.AddTaskActivity;
import com.alvovik.taskdaily.activity.SelectGroupActivity;
import com.alvovik.taskdaily.activity.TaskDetailActivity;
import com.alvovik.taskdaily.bean.GroupItemBean;
import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.fragment.TaskFragment;
import com.alvovik.taskdaily.ui.NoticeDialog;
import com.alvovik.taskdaily.ui.TaskTipDialog;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;
import com.alvovik.taskdaily.utils.TimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    /**
     * One day in seconds. Task times here are Unix seconds (currentTimeMillis / 1000), so now +
     * DAY is the same moment tomorrow.
     */
    private static final long DAY = 24 * 3600;
    /**
     * Controller of the MainActivity a test is driving. startMain overwrites it, so a test that
     * opens a second main screen destroys the first one before that call.
     */
    private ActivityController<MainActivity> main;

    /**
     * Tears down the main screen after each test. Tests that never call startMain leave the field
     * null and skip this.
     */
    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void taskListsShowEachKindRefreshLoadMoreAndOpenDetail() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        long now = System.currentTimeMillis() / 1000;
        int group = addGroup("工作");
        // Each of the 21 tasks started an hour ago and ends just over a day from now; the extra i
        // seconds give them distinct end times.
        for (int i = 1; i <= 21; i++) addTask("现在" + i, group, now - 3600, now + DAY + i);
        addTask("将来1", group, now + 2 * DAY, now + 3 * DAY);
        int past = addTask("以前1", group, now - 3 * DAY, now - 2 * DAY);

        startMain();
        RecyclerView nowList = page(0);
        // 21 rows means the first fetch brought 20 tasks plus one footer row.
        waitFor("the first page", () -> nowList.getAdapter().getItemCount() == 21);
        assertEquals("现在1", row(nowList, 0, R.id.tv_title));
        // the footer coming into view loads the second page
        nowList.scrollToPosition(20);
        // After the second page arrives, the list holds all 21 tasks plus the footer, which now
        // shows the no-more text.
        waitFor("the second page", () -> nowList.getAdapter().getItemCount() == 22);
        assertEquals("现在21", row(nowList, 20, R.id.tv_title));
        assertEquals("没有更多了！", row(nowList, 21, R.id.tv_status));

        // This task ends before any other task in the first tab, and the assertion below expects
        // it at row 0 after the refresh. The count drops back to 21 because a refresh reloads only
        // the first 20 tasks plus the footer.
        addTask("现在0", group, now - 3600, now + DAY);
        nowList.scrollToPosition(0);
        pullToRefresh(page(0));
        // The refresh is complete once SwipeRefreshLayout, the list's parent, stops showing its
        // spinner.
        waitFor("the refreshed first page", () -> !((SwipeRefreshLayout) nowList.getParent()).isRefreshing());
        assertEquals(21, nowList.getAdapter().getItemCount());
        assertEquals("现在0", row(nowList, 0, R.id.tv_title));

        RecyclerView future = page(1);
        // Two rows: the single future task plus the footer. The past page below is counted the
        // same way.
        waitFor("the future page", () -> future.getAdapter().getItemCount() == 2);
        assertEquals("将来1", row(future, 0, R.id.tv_title));
        RecyclerView past3 = page(2);
        waitFor("the past page", () -> past3.getAdapter().getItemCount() == 2);
        assertEquals("以前1", row(past3, 0, R.id.tv_title));
        RecyclerView all = page(3);
        // 23 tasks exist in all, so the first page of the all-tasks tab shows 20 of them plus the
        // footer.
        waitFor("the page of all", () -> all.getAdapter().getItemCount() == 21);

        page(2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the task id in the extra bundle_task_item_id, and it must
        // match the id that addTask returned.
        assertEquals(past, detail.getIntExtra("bundle_task_item_id", 0));
    }

    @Test
    public void collectTipShowsOnceADayAndOnTheCollectIcon() throws Exception {
        String phone = TestSupport.newPhone();
        TestSupport.loginNewUser(phone);
        long now = System.currentTimeMillis() / 1000;
        int group = addGroup("工作");
        addTask("现在", group, now - 3600, now + DAY);
        addTask("将来", group, now + 2 * DAY, now + 3 * DAY);
        addTask("以前", group, now - 3 * DAY, now - 2 * DAY);
        // This task spans today like the first one, but it is marked done just below by sending
        // status 3.
        int done = addTask("已完成", group, now - 3600, now + DAY);
        Map<String, Object> q = new HashMap<>();
        q.put("id", String.valueOf(done));
        q.put("status", "3");
        net().updatetask(q).blockingFirst();

        startMain();
        waitFor("the tip", () -> ShadowDialog.getLatestDialog() instanceof TaskTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("Hello," + phone, text(tip.findViewById(R.id.tv_username)));
        // Expected counts for the four tasks: 3 are unfinished, 1 is overdue (the past one), 2
        // fall on today (the current one and the done one), 1 is finished and 1 is in the future.
        // The overdue task ended two days ago, so the delay text starts with 2 days.
        assertEquals("4", text(tip.findViewById(R.id.tv_total)));
        assertEquals("3", text(tip.findViewById(R.id.tv_no_finish)));
        assertEquals("1", text(tip.findViewById(R.id.tv_delay_total)));
        assertEquals("2", text(tip.findViewById(R.id.tv_today)));
        assertEquals("1", text(tip.findViewById(R.id.tv_finished)));
        assertEquals("1", text(tip.findViewById(R.id.tv_future)));
        assertTrue(text(tip.findViewById(R.id.tv_delay_format)).startsWith("总延时时间：2天"));
        tip.findViewById(R.id.tv_close).performClick();
        assertFalse(tip.isShowing());

        // within the day a new main screen does not show it again
        main.pause().stop().destroy();
        startMain();
        RecyclerView list = page(0);
        // Three rows are expected: the two tasks that span today plus the footer.
        waitFor("the list", () -> list.getAdapter().getItemCount() == 3);
        // Waits half a second of real time and drains the looper so that a delayed tip would have
        // appeared. The latest dialog is still the closed tip from before.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The collect icon shows the tip on demand, whatever the once-a-day check says. A new
        // dialog instance is required, so the closed one cannot satisfy the wait.
        fragment().getView().findViewById(R.id.iv_collect).performClick();
        waitFor("the tip on the icon", () -> ShadowDialog.getLatestDialog() != tip
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof TaskTipDialog);

        // a day later it shows on its own again
        again.dismiss();
        main.pause().stop().destroy();
        // Sets the last-shown time, in milliseconds, to 25 hours ago so the next main screen
        // treats the tip as more than a day old.
        SharedPreferencesUtils.putLong("sp_collect_tip", System.currentTimeMillis() - 25 * 3600 * 1000L);
        startMain();
        waitFor("the next day's tip", () -> ShadowDialog.getLatestDialog() != again
                && ShadowDialog.getLatestDialog() instanceof TaskTipDialog);
    }

    @Test
    public void addTaskRefusesMissingFieldsThenShowsTheTaskInItsList() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        addGroup("学习");
        startMain();
        fragment().getView().findViewById(R.id.fa_button).performClick();
        // The floating button starts AddTaskActivity through the application context, so the
        // Intent is read from the application's shadow and not the activity's.
        waitFor("the route", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddTaskActivity.class.getName(), route.getComponent().getClassName());
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class, route).setup().get();

        // Three saves are tried: with no title, with a title but no other fields, and finally with
        // every field filled.
        click(add.findViewById(R.id.toolbar_right_text));
        assertEquals("请输入任务", toast());
        ((EditText) add.findViewById(R.id.et_title)).setText("背单词");
        click(add.findViewById(R.id.toolbar_right_text));
        assertEquals("请完善信息", toast());

        click(add.findViewById(R.id.rl_group));
        // The group picker is started for a result. The test builds SelectGroupActivity from that
        // Intent and later passes its result back to add.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectGroupActivity select = Robolectric.buildActivity(SelectGroupActivity.class, pick).setup().get();
        RecyclerView groups = select.findViewById(R.id.recycler_view);
        waitFor("the groups", () -> groups.findViewHolderForAdapterPosition(0) != null);
        click(groups.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(select.isFinishing());
        assertEquals(AddTaskActivity.RESULT_CODE, shadowOf(select).getResultCode());
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("学习", text(add.findViewById(R.id.tv_group_name)));

        click(add.findViewById(R.id.rl_level));
        // Picks the second entry of the level list, which the assertion below expects to read as
        // 高.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("高", text(add.findViewById(R.id.tv_group_level)));
        Calendar today = Calendar.getInstance();
        // The date text has no zero padding and adds 1 to Calendar's zero-based month. Confirming
        // both pickers without changes is expected to give today's date.
        String day = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        for (int id : new int[]{R.id.rl_start_time, R.id.rl_end_time}) {
            click(add.findViewById(id));
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            click(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        }
        assertEquals(day, text(add.findViewById(R.id.tv_start_time)));
        assertEquals(day, text(add.findViewById(R.id.tv_end_time)));

        click(add.findViewById(R.id.toolbar_right_text));
        waitFor("the added task", add::isFinishing);
        assertEquals("添加成功", toast());
        // Pausing and resuming the main screen makes it reload the list, which then shows the new
        // task plus the footer.
        main.pause().resume();
        RecyclerView list = page(0);
        waitFor("the task in 现在", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("背单词", row(list, 0, R.id.tv_title));
        assertEquals("学习", row(list, 0, R.id.tv_group_name));
        assertEquals("高", row(list, 0, R.id.tv_level));
    }

    @Test
    public void taskGroupsAddRenameDeleteAndEmptyState() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        // The picker is built without an Intent, which is enough for managing groups. A new user
        // has none, so the empty state shows first.
        SelectGroupActivity select = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        View empty = select.findViewById(R.id.ll_empty);
        RecyclerView groups = select.findViewById(R.id.recycler_view);
        waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("您还没有创建分组", text(select.findViewById(R.id.tv_empty_text)));

        click(select.findViewById(R.id.tv_create));
        // A name of only a space is refused with a toast and no group is added.
        nameDialog("新增分组", " ");
        assertEquals("请输入", toast());
        click(select.findViewById(R.id.tv_create));
        nameDialog("新增分组", "家务");
        waitFor("the first group", () -> groups.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        // The toolbar text opens the same new-group dialog as the empty state's button. Reusing an
        // existing name is refused by the server, which is why the test waits for the toast.
        click(select.findViewById(R.id.toolbar_right_text));
        nameDialog("新增分组", "家务");
        waitFor("the refusal", () -> "分组名称已存在".equals(toast()));
        click(select.findViewById(R.id.toolbar_right_text));
        nameDialog("新增分组", "购物");
        waitFor("the second group", () -> groups.getAdapter().getItemCount() == 2);

        // Long-press menus offer item 0 to rename and item 1 to delete. nameDialog returns the
        // field's prefilled text, so the rename dialog is shown to start with the old name.
        longPress(groups, 0, 0);
        assertEquals("家务", nameDialog("修改分组", "家事"));
        waitFor("the renamed group", () -> "家事".equals(row(groups, 0, R.id.tv_title)));

        // Deletes the second group (the one added second), then the one that remains, which brings
        // back the empty state.
        longPress(groups, 1, 1);
        waitFor("one group left", () -> groups.getAdapter().getItemCount() == 1);
        longPress(groups, 0, 1);
        waitFor("the empty state again", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, groups.getAdapter().getItemCount());
        // The deletions must also reach the server, not only the list.
        assertTrue(net().groupList().blockingFirst().getResult().getList().isEmpty());
    }

    @Test
    public void taskDetailShowsUpdatesAndDeletesTheTask() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        long now = System.currentTimeMillis() / 1000;
        int id = addTask("写周报", addGroup("工作"), now - 3600, now + DAY);
        startMain();
        RecyclerView list = page(0);
        // One task plus the footer.
        waitFor("the list", () -> list.getAdapter().getItemCount() == 2);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        EditText title = detail.findViewById(R.id.et_title);
        waitFor("the task", () -> "写周报".equals(title.getText().toString()));
        assertEquals("工作", text(detail.findViewById(R.id.tv_group_name)));
        // The level text comes from the level 2 that addTask sends.
        assertEquals("高", text(detail.findViewById(R.id.tv_level)));
        assertEquals("未开始", text(detail.findViewById(R.id.tv_status)));
        // Start and end times appear in the format of TimeUtils.stampToNum for the same second
        // values that were stored.
        assertEquals(TimeUtils.stampToNum(now - 3600), text(detail.findViewById(R.id.tv_start_time)));
        assertEquals(TimeUtils.stampToNum(now + DAY), text(detail.findViewById(R.id.tv_end_time)));

        // Saving with nothing changed, and then with a blank title, is refused by a toast and
        // sends nothing.
        click(detail.findViewById(R.id.toolbar_right_text));
        assertEquals("没有修改", toast());
        title.setText(" ");
        click(detail.findViewById(R.id.toolbar_right_text));
        assertEquals("请输入任务", toast());

        title.setText("写月报");
        click(detail.findViewById(R.id.rl_status));
        // Picks the third status entry. The task then reads back with status 3, and its row is
        // expected to show 已完成.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(detail.findViewById(R.id.toolbar_right_text));
        waitFor("the update", () -> "修改成功".equals(toast()));
        TaskItemBean saved = net().taskItem(id).blockingFirst().getResult();
        assertEquals("写月报", saved.getTitle());
        assertEquals(3, saved.getStatus());
        main.pause().resume();
        waitFor("the changed row", () -> "写月报".equals(row(list, 0, R.id.tv_title)));
        assertEquals("已完成", row(list, 0, R.id.tv_status));

        click(detail.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof NoticeDialog);
        click(confirm.findViewById(R.id.tv_confirm));
        waitFor("the delete", detail::isFinishing);
        assertEquals("删除成功", toast());
        main.pause().resume();
        // The empty view is a sibling of the SwipeRefreshLayout, so it is found from the list's
        // grandparent. After the delete the list has no rows at all, not even a footer.
        View empty = ((View) list.getParent().getParent()).findViewById(R.id.ll_empty);
        waitFor("the empty list", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // a detail opened without a task id leaves at once
        TaskDetailActivity none = Robolectric.buildActivity(TaskDetailActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("任务不存在", toast());
    }

    /**
     * Uses the same Retrofit service as the app, so requests carry the token that loginNewUser
     * stored.
     */
    private NetService net() {
        return RetrofitApi.getInstance().getService(NetService.class);
    }

    /**
     * Creates the group, then looks up its id by name in the user's group list. If no group of
     * that name comes back, the test fails.
     */
    private int addGroup(String name) {
        net().addGroup(name).blockingFirst();
        for (GroupItemBean g : net().groupList().blockingFirst().getResult().getList()) {
            if (g.getGroupName().equals(name)) return g.getId();
        }
        throw new AssertionError("no group " + name);
    }

    /** Adds a task of level 高 and returns its id (the newest task of the user). */
    private int addTask(String title, int groupId, long start, long end) {
        Map<String, Object> q = new HashMap<>();
        q.put("title", title);
        q.put("groupId", String.valueOf(groupId));
        q.put("level", "2");
        q.put("startTime", String.valueOf(start));
        q.put("endTime", String.valueOf(end));
        assertEquals(1001, net().addtask(q).blockingFirst().getStatus().getCode());
        int id = 0;
        Map<String, Object> all = new HashMap<>();
        all.put("type", "4");
        for (int row = 0; ; row += 20) {
            all.put("startRow", String.valueOf(row));
            List<TaskItemBean> page = net().taskList(all).blockingFirst().getResult().getList();
            for (TaskItemBean t : page) id = Math.max(id, t.getId());
            if (page.size() < 20) return id;
        }
    }

    /** MainActivity as the app starts it. */
    private void startMain() throws Exception {
        // setup runs create, start and resume and lays out the views, so the task fragment is
        // attached when this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * The task tab fragment that MainActivity places in R.id.container; fragment and page lookups
     * go through it.
     */
    private Fragment fragment() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Shows the pager page and returns its list. */
    private RecyclerView page(int index) {
        // Jumps to the page without animation and drains the looper so its fragment exists. Each
        // page fragment carries a type argument one higher than its pager index, so index 0 is
        // type 1.
        ViewPager pager = fragment().getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fragment().getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == index + 1) return f.getView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * A row that is not laid out has no view holder, so the list is scrolled to it and the method
     * waits until one is bound.
     */
    private static String row(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return text(holder.itemView.findViewById(viewId));
    }

    /**
     * Long-presses a row and picks entry item from the menu dialog that opens, then drains the
     * looper so the choice takes effect.
     */
    private static void longPress(RecyclerView list, int position, int item) {
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the group name dialog and confirms it; returns the name it was opened with. */
    private static String nameDialog(String title, String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the dialog's title first, so a rename can't pass as an add and an add can't pass
        // as a rename.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        EditText field = dialog.findViewById(R.id.et_name);
        String before = field.getText().toString();
        field.setText(name);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return before;
    }

    /**
     * Drags the list down far enough for SwipeRefreshLayout to start its refresh. The layout tells its
     * listener when its spinner animation ends, which Robolectric never draws, so that call is made here.
     */
    private static void pullToRefresh(RecyclerView list) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // One down event at y 10, then moves from 40 to 1000 in steps of 30 (33 moves), then an up
        // at 1000. The drag is long enough that the layout enters its refreshing state, which the
        // assert checks.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(layout.isRefreshing());
        // The private field mListener holds the listener that the list's screen registered, and
        // onRefresh runs the reload.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Clicks and lets the main looper run (ButterKnife's debounce re-arms on it). */
    private static void click(View view) {
        // performClick returns true only when the view has a click listener, so a view with no
        // handler fails here.
        assertNotNull(view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String toast() {
        // Returns null when no toast has been shown. App toasts use a custom view, so the text is
        // read from tv_toast_message rather than from the toast's own text.
        if (ShadowToast.getLatestToast() == null) return null;
        return text(ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message));
    }
}
