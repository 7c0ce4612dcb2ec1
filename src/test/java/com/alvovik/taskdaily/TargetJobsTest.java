/*
 * Exercises the target feature end to end with Robolectric and native graphics: targets are
 * created or checked in through the app's own TargetService as the logged-in user, then the
 * screens are built and their views, started intents, dialogs, notifications and drawn pixels are
 * checked. Every test runs with the default time zone shifted so the local clock reads noon,
 * letting reminder times such as 11:00 and 12:01 fall just before or after now; the zone is
 * restored after each test. Shared helpers wait for started screens, tap with a looper idle,
 * simulate pull-to-refresh and drag gestures, and locate a day cell in the calendar's month
 * bitmap.
 */
package com.alvovik.taskdaily;

import static com.alvovik.taskdaily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvovik.taskdaily.activity.AddTargetActivity;
import com.alvovik.taskdaily.activity.TargetRecommonActivity;
import com.alvovik.taskdaily.activity.TargetResultActivity;
import com.alvovik.taskdaily.activity.TargetSelectIconActivity;
import com.alvovik.taskdaily.activity.TargetSquareActivity;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.domain.network.TargetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.fragment.TargetFragment;
import com.alvovik.taskdaily.greendao.TargetEntityDao;
import com.alvovik.taskdaily.greendao.entity.TargetEntity;
import com.alvovik.taskdaily.service.TargetTipService;
import com.alvovik.taskdaily.ui.ShapeView;
import com.alvovik.taskdaily.utils.NotiUtil;
import com.alvovik.taskdaily.utils.TimeUtils;
import com.alvovik.taskdaily.viewholder.TargetOthersViewHolder;
import com.alvovik.taskdaily.viewholder.TargetRecommonViewHolder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Targets: my list, recommended, add/edit, check-in with its calendar, delete, edit and share, the
 * local reminders and their notification, the overdue popup, and the target square.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TargetJobsTest {
    /**
     * Weeks are stored as a comma-prefixed list of app weekdays, 1 to 7; the edit test reads back
     * ",2,7" in the same form.
     */
    static final String EVERY_DAY = ",1,2,3,4,5,6,7";
    /**
     * Captured once when the class loads, before any test moves the default zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test so that each one starts at local noon.
        localTimeNow(12, 0, 0);
    }

    @After
    public void restoreTimeZone() {
        // TimeZone.setDefault is JVM-wide, so the original zone is put back after each test.
        TimeZone.setDefault(ZONE);
    }

    /** Moves the device's time zone (by whole seconds) so that its clock reads h:m:s now; time itself stays real. */
    static void localTimeNow(int h, int m, int s) {
        // Milliseconds in a day.
        long day = 86_400_000L;
        // Target time of day minus the current UTC time of day (truncated to whole seconds),
        // wrapped into 0..day; for example UTC 10:30:00 with a noon target gives 1.5 h.
        long offset = Math.floorMod(((h * 60L + m) * 60 + s) * 1000 - System.currentTimeMillis() / 1000 * 1000 % day, day);
        // Offsets over twelve hours are taken the other way round: UTC 20:00 with a noon target
        // wraps to +16 h and becomes -8 h.
        offset = offset > day / 2 ? offset - day : offset;
        // The id shows only whole minutes, while the raw offset passed to SimpleTimeZone keeps the
        // seconds; 1.5 h gives "GMT+01:30".
        long minutes = Math.abs(offset) / 60_000;
        String id = String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", minutes / 60, minutes % 60);
        TimeZone.setDefault(new SimpleTimeZone((int) offset, id));
    }

    /** Today's weekday as the app counts it (Monday 1 … Sunday 7). */
    static int weekday() {
        // Calendar counts Sunday as 1 and Saturday as 7, so subtracting one gives Monday 1 and
        // leaves Sunday at 0.
        int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        return d == 0 ? 7 : d;
    }

    static TargetService service() {
        return RetrofitApi.getInstance().getService(TargetService.class);
    }

    /**
     * Keeps the target off the square by passing isPublic 0.
     */
    static TargetItemBean addTarget(String title, String remindTime, String weeks) {
        return addTarget(title, remindTime, weeks, 0);
    }

    /** Adds a target for the logged-in user through the app's own TargetService; isPublic 1 puts it on the square. */
    static TargetItemBean addTarget(String title, String remindTime, String weeks, int isPublic) {
        // Icon 1 and colour 2 are fixed, and the description is the title plus a suffix, which the
        // list test reads back.
        Map<String, Object> q = Map.of("title", title, "descp", title + "每一天", "iconPosition", 1,
                "colorPosition", 2, "remindTime", remindTime, "weeks", weeks, "isPublic", isPublic);
        // The add call answers with a list, and the new target is picked out of it by title.
        return mine(title, service().addTarget(q).blockingFirst().getResult().getList());
    }

    static void checkIn(TargetItemBean bean) {
        // Checks the target in at the current epoch second.
        service().targetOver(bean.getTargetId(), System.currentTimeMillis() / 1000).blockingFirst();
    }

    static TargetItemBean mine(String title) {
        return mine(title, service().mineList().blockingFirst().getResult().getList());
    }

    private static TargetItemBean mine(String title, List<TargetItemBean> list) {
        // Returns the first target with that title, or null when none matches, which is how the
        // delete test checks removal.
        return list.stream().filter(bean -> bean.getTitle().equals(title)).findFirst().orElse(null);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Searches the whole window so that views outside the content layout are found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The next screen started, by an activity or through ARouter (which starts it from its executor). */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // Peeks first so that waiting leaves the intent in the queue, then consumes it, so every
        // call returns the next screen in order.
        waitFor("a started screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** A tap; idling lets ButterKnife's click debounce open again. */
    static void click(View view) {
        view.performClick();
        // Runs pending main-looper tasks without moving the clock forward.
        idle(0);
    }

    static void idle(int millis) {
        // Moves the main looper's clock forward by the given time, running whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void myTargetsShowEmptyStateThenMarksAfterRefreshAndTheNotificationBanner() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        // With notifications off, the fragment shows its notice banner.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // Selecting the targets tab and idling creates TargetFragment's view before it is
            // looked up.
            main.get().findViewById(R.id.navigation_target).performClick();
            idle(0);
            View root = TargetFragment.getInstance().getView();
            View empty = root.findViewById(R.id.ll_empty);
            View notice = root.findViewById(R.id.ll_notice);
            waitFor("the empty state", () -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, notice.getVisibility());

            // One target is checked in and one left pending, so both row states appear after the
            // refresh.
            checkIn(addTarget("读书", "21:00", EVERY_DAY));
            addTarget("跑步", "21:00", EVERY_DAY);
            RecyclerView list = root.findViewById(R.id.recycler_view);
            // The targets are added on the server after the fragment loaded, so only a refresh
            // brings them in.
            pullDown(root.findViewById(R.id.refresh_layout));
            waitFor("the two targets", () -> list.getChildCount() == 2);
            assertEquals(View.GONE, empty.getVisibility());
            // The first row is the checked-in target, showing its done label and a one-day streak
            // in place of its description.
            View done = list.getChildAt(0);
            View pending = list.getChildAt(1);
            assertEquals("读书", text(done, R.id.tv_title));
            assertEquals("已完成", text(done, R.id.tv_over_target));
            assertEquals("已坚持1天", text(done, R.id.tv_desc));
            assertEquals("去打卡", text(pending, R.id.tv_over_target));
            assertEquals("跑步每一天", text(pending, R.id.tv_desc));

            // Tapping a pending row opens the result screen with the tapped target passed as a
            // serializable extra.
            pending.performClick();
            Intent result = nextStarted();
            assertEquals(TargetResultActivity.class.getName(), result.getComponent().getClassName());
            assertEquals("跑步", ((TargetItemBean) result.getSerializableExtra("bundle_target_item")).getTitle());

            notice.performClick();
            // The banner links to this app's notification settings.
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextStarted().getAction());
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
            for (TargetItemBean bean : service().mineList().blockingFirst().getResult().getList()) {
                service().delTarget(bean.getTargetId()).blockingFirst();
            }
            // With notifications enabled and every target deleted on the server, pausing and
            // resuming alone must hide the banner and empty the list, with no pull.
            main.pause().resume();
            assertEquals(View.GONE, notice.getVisibility());
            waitFor("the empty state again", () -> empty.getVisibility() == View.VISIBLE);
            assertEquals("the deleted targets leave the list", 0, list.getAdapter().getItemCount());
        } finally {
            // The activity is always torn down, even when an assertion fails, so it cannot leak
            // into later tests.
            main.pause().stop().destroy();
        }
    }

    /**
     * A user's pull on the list. SwipeRefreshLayout calls its listener when the spinner's animation
     * ends, which Robolectric never draws, so that call is made here.
     */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // Every event shares one timestamp; the drag runs from y 20 to y 600 in steps of 20 px.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 600, 0));
        // The layout must already be refreshing from the drag, so the gesture itself is still
        // checked.
        assertTrue(layout.isRefreshing());
        // Reads the private mListener field by reflection, so this breaks if SwipeRefreshLayout
        // renames it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void recommendedTargetsOpenTheAddFormFilledOrBlank() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent recommend;
        try {
            main.get().findViewById(R.id.navigation_target).performClick();
            idle(0);
            // The floating button opens the recommended-targets screen, captured before the main
            // activity is torn down.
            TargetFragment.getInstance().getView().findViewById(R.id.fa_button).performClick();
            recommend = nextStarted();
        } finally {
            main.pause().stop().destroy();
        }
        assertEquals(TargetRecommonActivity.class.getName(), recommend.getComponent().getClassName());
        // The captured intent is used to build the screen, so any extras it carries reach it.
        TargetRecommonActivity screen = Robolectric.buildActivity(TargetRecommonActivity.class, recommend).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The count of nine and more than two laid-out children ensure the rows used below exist.
        waitFor("the recommended targets", () -> list.getAdapter().getItemCount() == 9 && list.getChildCount() > 2);
        // Row 1 holds the first recommendation; row 0 opens a blank form.
        assertEquals("早起", text(list.getChildAt(1), R.id.tv_title));

        list.getChildAt(1).performClick();
        Intent filled = nextStarted();
        assertEquals(AddTargetActivity.class.getName(), filled.getComponent().getClassName());
        // As in click, idling lets the next tap through; here the clock moves 600 ms before it.
        idle(600);
        list.getChildAt(0).performClick();
        Intent blank = nextStarted();
        assertEquals(AddTargetActivity.class.getName(), blank.getComponent().getClassName());
        // The blank form is started without the fill extra that the filled one carries.
        assertFalse(blank.hasExtra("bundle_target_fill_item"));

        AddTargetActivity form = Robolectric.buildActivity(AddTargetActivity.class, filled).setup().get();
        assertEquals("添加目标", text(form, R.id.toolbar_title));
        assertEquals("早起", text(form, R.id.et_title));
        // The recommendation fills the title, the reminder time and the day boxes.
        assertEquals("06:30", text(form, R.id.tv_remind_time));
        assertTrue(((CheckBox) form.findViewById(R.id.checkbox7)).isChecked());
    }

    @Test
    public void addTargetWithIconTimeAndDaysThenEditKeepsItsRemindTime() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        AddTargetActivity add = Robolectric.buildActivity(AddTargetActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_title)).setText("背诗");
        ((EditText) add.findViewById(R.id.et_desc)).setText("每天一首");

        click(add.findViewById(R.id.ll_select_icon));
        // The icon picker is started for a result, which is captured to be handed back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(TargetSelectIconActivity.class.getName(), pick.intent.getComponent().getClassName());
        ActivityController<TargetSelectIconActivity> iconScreen =
                Robolectric.buildActivity(TargetSelectIconActivity.class, pick.intent).setup();
        TargetSelectIconActivity icons = iconScreen.get();
        // Idling lets both recycler views lay out their children before they are clicked.
        idle(0);
        ((RecyclerView) icons.findViewById(R.id.item_recycler_view)).getChildAt(3).performClick();
        ((RecyclerView) icons.findViewById(R.id.menu_recycler_view)).getChildAt(2).performClick();
        icons.findViewById(R.id.tv_confirm).performClick();
        // The picker answers with result code 1234, which the form is expected to accept.
        assertEquals(1234, shadowOf(icons).getResultCode());
        // Robolectric does not return results between separately built activities, so the picker's
        // answer is passed to the form here.
        shadowOf(add).receiveResult(pick.intent, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        iconScreen.pause().stop().destroy();
        // A ShapeView built with a gradient and a 90-degree angle must draw bottom to top.
        ShapeView shape = new ShapeView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sv_gradient, "true").addAttribute(R.attr.sv_angle, "90").build());
        assertEquals("the angle turns the gradient", GradientDrawable.Orientation.BOTTOM_TOP,
                ((GradientDrawable) shape.getBackground()).getOrientation());

        click(add.findViewById(R.id.ll_select_time));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Choosing 7:05 must be shown zero-padded as "07:05".
        picker.updateTime(7, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("07:05", text(add, R.id.tv_remind_time));
        add.findViewById(R.id.checkbox2).performClick();
        add.findViewById(R.id.checkbox7).performClick();
        // The three clicks tick Tuesday and Sunday and turn the public switch on, so the target is
        // saved with weeks ",2,7" and isPublic 1.
        add.findViewById(R.id.public_switch).performClick();
        click(add.findViewById(R.id.tv_save));
        waitFor("the new target", add::isFinishing);
        TargetItemBean saved = mine("背诗");
        // Icon child 3 and colour child 2 become icon 3 and colour 2 on the server.
        assertEquals("每天一首 3 2 07:05 ,2,7", saved.getDesc() + " " + saved.getIconPosition() + " "
                + saved.getColorPosition() + " " + saved.getRemindTime() + " " + saved.getWeeks());
        assertEquals(1, saved.getIsPublic());

        // Passing the saved target turns the form into edit mode.
        Intent editIntent = new Intent(app, AddTargetActivity.class).putExtra("bundle_target_item", saved);
        AddTargetActivity edit = Robolectric.buildActivity(AddTargetActivity.class, editIntent).setup().get();
        assertEquals("修改目标", text(edit, R.id.toolbar_title));
        assertEquals("07:05", text(edit, R.id.tv_remind_time));
        assertTrue(((CheckBox) edit.findViewById(R.id.checkbox2)).isChecked());
        assertFalse(((CheckBox) edit.findViewById(R.id.checkbox1)).isChecked());
        Switch publicSwitch = edit.findViewById(R.id.public_switch);
        assertTrue("the switch opens as saved", publicSwitch.isChecked());
        // Turning the switch off and changing the title must keep the same target id, reminder
        // time, days and icon, with isPublic now 0.
        publicSwitch.performClick();
        ((EditText) edit.findViewById(R.id.et_title)).setText("背古诗");
        click(edit.findViewById(R.id.tv_save));
        waitFor("the edit", edit::isFinishing);
        TargetItemBean edited = mine("背古诗");
        assertEquals(saved.getTargetId(), edited.getTargetId());
        assertEquals("07:05 ,2,7 3 0", edited.getRemindTime() + " " + edited.getWeeks() + " " + edited.getIconPosition()
                + " " + edited.getIsPublic());
    }

    @Test
    public void addTargetRefusesMissingTitleDescriptionOrDays() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        AddTargetActivity add = Robolectric.buildActivity(AddTargetActivity.class).setup().get();
        // Validation checks the title first, then the description, then the days, so each save
        // shows the next missing field.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("散步");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_desc)).setText("饭后散步");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择重复时间", ShadowToast.getTextOfLatestToast());
        // After the toasts, half a second passes with the form still open and nothing stored.
        idle(500);
        assertFalse(add.isFinishing());
        assertTrue(service().mineList().blockingFirst().getResult().getList().isEmpty());
    }

    @Test
    public void slideChecksInAndTheCalendarMarksTodayThenShareEditAndDelete() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        TargetItemBean bean = addTarget("冥想", "21:00", EVERY_DAY);
        Intent open = new Intent(app, TargetResultActivity.class).putExtra("bundle_target_item", bean);
        TargetResultActivity result = Robolectric.buildActivity(TargetResultActivity.class, open).setup().get();
        assertEquals("冥想", text(result, R.id.tv_target));
        View calendarBox = result.findViewById(R.id.ll_calender);
        CalendarView calendar = result.findViewById(R.id.calendarView);
        assertEquals(View.GONE, calendarBox.getVisibility());

        // Dragging the block up checks the target in; the calendar box shows afterwards, and its
        // height must be non-zero before pixels are read.
        slideUp(result.findViewById(R.id.iv_block));
        waitFor("the check-in", () -> calendarBox.getVisibility() == View.VISIBLE && calendar.getHeight() > 0);
        assertEquals("恭喜完成了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(result, R.id.tv_count));
        // The check-in time reads as noon because setUp moved the clock to 12:00.
        assertEquals("12:00", text(result, R.id.tv_time));
        assertEquals(1, mine("冥想").getStatus());
        assertTrue("today is marked", isMarked(calendar, 0));
        // On Sunday, which the app counts as 7 and the grid shows in its first column, the
        // following day is checked instead of the previous one.
        assertFalse("the day beside it is not", isMarked(calendar, weekday() == 7 ? 1 : -1));

        click(result.findViewById(R.id.tv_share));
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share chooser wraps a fixed store link as its text.
        assertEquals("http://app.mi.com/details?id=com.alvovik.taskdaily",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        click(result.findViewById(R.id.tv_set));
        // The settings dialog's first item opens the edit form with this target and finishes the
        // result screen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = nextStarted();
        assertEquals(AddTargetActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(bean.getTargetId(), ((TargetItemBean) edit.getSerializableExtra("bundle_target_item")).getTargetId());
        assertTrue(result.isFinishing());

        // A fresh result screen from the same intent is used for the second item, which deletes
        // the target.
        TargetResultActivity again = Robolectric.buildActivity(TargetResultActivity.class, open).setup().get();
        click(again.findViewById(R.id.tv_set));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor("the delete", again::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The deleted target is gone from the server's list.
        assertNull(mine("冥想"));
    }

    /** Drags the slide block up by 70 px (more than its 50dp at mdpi) and lets go. */
    private static void slideUp(View block) {
        // Touches go down at y 300 and move up in 10 px steps to y 230.
        long t = SystemClock.uptimeMillis();
        block.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
        for (int y = 290; y >= 230; y -= 10) {
            block.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, y, 0));
        }
        block.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, 230, 0));
    }

    /** Whether the month grid (Sunday first) fills the cell of today + dayOffset with the selection colour. */
    private static boolean isMarked(CalendarView calendar, int dayOffset) {
        // The calendar's first child holds the month grid that is drawn to a bitmap.
        View month = calendar.getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888);
        month.draw(new Canvas(bitmap));
        Calendar first = Calendar.getInstance();
        // Cell index equals the day of the month minus one, plus the offset, plus the weekday of
        // the 1st minus one; with the 1st on a Wednesday (4) and today the 10th, cell 12 lies in
        // column 5 of row 1.
        int cell = first.get(Calendar.DAY_OF_MONTH) - 1 + dayOffset;
        first.set(Calendar.DAY_OF_MONTH, 1);
        cell += first.get(Calendar.DAY_OF_WEEK) - 1;
        int w = month.getWidth() / 7;
        // The grid is taken as seven columns by six rows of equal size.
        int h = month.getHeight() / 6;
        // The integer steps give radius = 2 × (min(w, h) / 5); with 100 by 80 px cells that is 32.
        int radius = Math.min(w, h) / 5 * 2;
        // Samples left of the cell centre by three quarters of the radius, inside the marked
        // circle, against the selection colour given as an opaque ARGB value.
        return bitmap.getPixel(cell % 7 * w + w / 2 - radius * 3 / 4, cell / 7 * h + h / 2) == 0xFF5C9DF8;
    }

    /**
     * With the clock at noon: one target overdue today, one done today, one due at 12:01 today and
     * one overdue but set for another weekday.
     */
    private static void fourTargets() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        // The app weekday is built into the same comma-prefixed form that weeks use.
        String today = "," + weekday();
        addTarget("早起", "11:00", today);
        checkIn(addTarget("喝水", "11:00", today));
        addTarget("阅读", "12:01", today);
        // The formula gives the next app weekday, wrapping from 7 to 1, so it never matches today.
        addTarget("健身", "11:00", "," + (weekday() % 7 + 1));
    }

    @Test
    public void mainStoresTodaysPendingRemindersAndTheServiceNotifiesEachAtItsTime() throws Exception {
        fourTargets();
        // A second reminder due at 12:01 makes two notifications expected.
        addTarget("散步", "12:01", "," + weekday());
        // MainActivity handles its target list when the main looper first runs: set the clock 8 s
        // before 12:01 just ahead of that, so the reminder falls due 8 s later, even on a slow machine.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> localTimeNow(12, 0, 52));
        // The clock now reads 12:00:52 when MainActivity selects its reminders, so the two targets
        // due at 12:01 are stored and the overdue and off-day ones are not.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            TargetEntityDao dao = TaskApp.getInstance().getDaoSession().getTargetEntityDao();
            waitFor("the stored reminders", () -> dao.count() > 0);
            List<TargetEntity> stored = dao.loadAll();
            // Only targets still ahead today and not checked in are kept, in the order they were
            // added.
            assertEquals(2, stored.size());
            assertEquals("阅读 散步", stored.get(0).getTitle() + " " + stored.get(1).getTitle());
            // The stored time is compared with today's 12:01 as the app's TimeUtils turns it into
            // a timestamp.
            long due = TimeUtils.getTimeStampByHM("12:01");
            assertEquals(due, (long) stored.get(0).getTime());

            // MainActivity starts TargetTipService, which is then built and run by hand.
            Intent start = shadowOf(app).getNextStartedService();
            assertEquals(TargetTipService.class.getName(), start.getComponent().getClassName());
            Robolectric.buildService(TargetTipService.class, start).create().startCommand(0, 1);
            ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
            idle(1000);
            // One second of looper time still leaves the reminder eight seconds away.
            assertEquals("no reminder before its time", 0, notifications.size());
            // the next tick comes after the due second has passed
            Thread.sleep(Math.max(0, due + 1500 - System.currentTimeMillis()));
            idle(1000);
            idle(1000);
            // The two looper seconds run enough ticks to show both reminders, and the count of two
            // shows neither was repeated.
            assertEquals("one notification each, once", 2, notifications.size());
            Notification shown = notifications.getAllNotifications().get(0);
            assertEquals("目标完成提醒", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("阅读", shown.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("散步", notifications.getAllNotifications().get(1).extras.getString(Notification.EXTRA_TEXT));

            // The notification's tap opens a deep link that resolves to MainActivity.
            shown.contentIntent.send();
            Intent tap = nextStarted();
            assertEquals(Uri.parse("xsj://action_mine"), tap.getData());
            assertEquals(MainActivity.class.getName(),
                    app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
            // a later notification leaves the extras of one already shown alone
            NotiUtil.getInstance(app).showSimpleNotification(-1, "甲", new Intent(tap).putExtra("n", 1));
            NotiUtil.getInstance(app).showSimpleNotification(-2, "乙", new Intent(tap).putExtra("n", 2));
            // The notification with id -1 still carries its own extra after one with id -2 is
            // shown.
            assertEquals(1, shadowOf(notifications.getNotification(-1).contentIntent).getSavedIntent().getIntExtra("n", 0));
        } finally {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void overduePopupCountsTodaysPendingTargetsAndOpensTheTargetsTab() throws Exception {
        fourTargets();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            waitFor("the popup", () -> shadowOf(app).getLatestPopupWindow() != null);
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            View content = popup.getContentView();
            // Only the 11:00 target that is due today and not checked in is counted: one target is
            // done, one is due later and one belongs to another weekday.
            assertEquals("你有 1 个目标待打卡，现在去打卡吗？", text(content, R.id.tv_count));
            // Confirming closes the popup and switches the bottom bar to the targets tab.
            content.findViewById(R.id.tv_confirm).performClick();
            idle(0);
            assertFalse(popup.isShowing());
            assertEquals(R.id.navigation_target,
                    ((BottomNavigationView) main.get().findViewById(R.id.nav_view)).getSelectedItemId());
            assertTrue(TargetFragment.getInstance().isVisible());
        } finally {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void squareShowsDefaultAndOtherUsersPublicTargetsOnTwoPagesAndAddsATarget() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        // The first user adds one public and one private target; the second login then views the
        // square as someone else.
        addTarget("别人的目标", "20:00", EVERY_DAY, 1);
        addTarget("私密日记", "20:00", EVERY_DAY, 0);
        TestSupport.loginNewUser(TestSupport.newPhone());
        TargetSquareActivity square = Robolectric.buildActivity(TargetSquareActivity.class,
                new Intent(app, TargetSquareActivity.class)).setup().get();
        assertEquals("目标广场", text(square, R.id.toolbar_title));
        List<Fragment> pages = square.getSupportFragmentManager().getFragments();
        // The square holds two pages: built-in targets and other users' public targets.
        assertEquals(2, pages.size());
        RecyclerView office = pages.get(0).getView().findViewById(R.id.recycler_view);
        RecyclerView others = pages.get(1).getView().findViewById(R.id.recycler_view);
        waitFor("both pages", () -> office.getChildCount() > 1 && others.getChildCount() > 1);

        // The built-in page has nine items and the item at position 8 is the end-of-list footer.
        assertEquals(9, office.getAdapter().getItemCount());
        assertEquals("早起", text(office.getChildAt(0), R.id.tv_title));
        assertEquals(TargetRecommonViewHolder.class, office.getChildViewHolder(office.getChildAt(0)).getClass());
        assertEquals("别人的目标", text(others.getChildAt(0), R.id.tv_title));
        assertEquals(TargetOthersViewHolder.class, others.getChildViewHolder(others.getChildAt(0)).getClass());
        // The other page holds the public target and its footer; the private target is left out.
        assertEquals("only the public one", 2, others.getAdapter().getItemCount());
        assertEquals("没有更多了！", text(others.getChildAt(1), R.id.tv_status));

        office.getChildAt(0).performClick();
        Intent fill = nextStarted();
        assertEquals(AddTargetActivity.class.getName(), fill.getComponent().getClassName());
        // Tapping a built-in target opens the form filled through the fill extra.
        assertEquals("早起", ((TargetItemBean) fill.getSerializableExtra("bundle_target_fill_item")).getTitle());
        office.scrollToPosition(8);
        // Scrolling only requests a layout, so the footer's holder is awaited before it is read.
        waitFor("the office footer", () -> office.findViewHolderForAdapterPosition(8) != null);
        assertEquals("没有更多了！", text(office.findViewHolderForAdapterPosition(8).itemView, R.id.tv_status));
        // Idling lets the last tap through before the add button is used.
        idle(600);
        square.findViewById(R.id.ll_add_target).performClick();
        Intent add = nextStarted();
        assertEquals(AddTargetActivity.class.getName(), add.getComponent().getClassName());
        // The add button opens a blank form without the fill extra.
        assertFalse(add.hasExtra("bundle_target_fill_item"));
    }
}
