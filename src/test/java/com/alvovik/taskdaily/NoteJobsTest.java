/*
 * Drives the note-group tab, a group's note list and the note detail screen under Robolectric
 * against the backend that RetrofitApi reaches. Each test logs in a fresh user through
 * TestSupport, seeds groups and notes directly with blocking NetService calls, then clicks views,
 * fills dialogs and waits until the RecyclerView, empty state or toast matches the server. The
 * helpers read Robolectric's global "latest" toast and dialog, so each must run right after the
 * action that produced it. The list screen is paused and resumed around detail screens, and the
 * tests expect it to show the server's changes on resume.
 */
package com.alvovik.taskdaily;

import static com.alvovik.taskdaily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvovik.taskdaily.activity.NoteDetailActivity;
import com.alvovik.taskdaily.activity.NoteListActivity;
import com.alvovik.taskdaily.bean.NoteGroupItemBean;
import com.alvovik.taskdaily.domain.network.NetService;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;
import com.alvovik.taskdaily.fragment.NoteFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NoteJobsTest {

    /**
     * Fetches the service from the shared RetrofitApi instance on each call, so seeding and checks
     * go through the same session as the UI.
     */
    private static NetService net() {
        return RetrofitApi.getInstance().getService(NetService.class);
    }

    private static String toast() {
        // Reads the text from the toast's custom view; it throws if no toast has been shown yet,
        // which is why the rename refusal wait checks for null first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** What a pull on the SwipeRefreshLayout does: it calls the screen's listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reflection is needed because SwipeRefreshLayout has a setter for its listener but no
        // getter; calling onRefresh directly runs the screen's reload without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static AlertDialog typeInDialog(String text) {
        // Takes the most recently shown dialog, then idles the main looper so whatever the
        // positive button triggered gets to run.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Picks an entry of the long-press menu. */
    private static void menu(int item) {
        // As the tests use it, entry 0 opens the rename dialog and entry 1 deletes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static NoteGroupItemBean newGroup(String name) {
        // Looks the new group up by exact name to get its server id; the AssertionError carries
        // the name when no group with it comes back.
        net().addNoteGroup(name).blockingFirst();
        for (NoteGroupItemBean g : net().noteGroupList().blockingFirst().getResult().getList()) {
            if (g.getGroupName().equals(name)) {
                return g;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The title stays empty, so rows are checked by their content text only.
     */
    private static Map<String, Object> note(int groupId, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("title", "");
        map.put("content", content);
        return map;
    }

    private static ActivityController<NoteListActivity> openList(NoteGroupItemBean group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteListActivity.class);
        // setup() takes the screen through create, start and resume; the group goes in as a
        // serializable extra under the key the groups tab also uses.
        intent.putExtra("bundle_note_group", group);
        return Robolectric.buildActivity(NoteListActivity.class, intent).setup();
    }

    @Test
    public void noteGroupsTabAddsRenamesOpensAndDeletesGroups() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        // The dashboard tab's fragment is reached through its static getInstance after the tab
        // switch has been idled.
        View root = NoteFragment.getInstance().getView();
        RecyclerView list = root.findViewById(R.id.recycler_view);
        waitFor("the empty state", () -> root.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        root.findViewById(R.id.fa_button).performClick();
        // A name of only spaces is refused with the prompt toast, and no group is added.
        typeInDialog("  ");
        assertEquals("请输入", toast());
        // The empty state's create link opens the same name dialog as the floating button.
        root.findViewById(R.id.tv_create).performClick();
        typeInDialog("工作");
        // The adapter holds one item more than there are groups: one group gives 2, two give 3,
        // and none gives 0.
        waitFor("the new group", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, root.findViewById(R.id.ll_empty).getVisibility());

        // This group is added behind the screen's back, so only a refresh can make it appear.
        net().addNoteGroup("生活").blockingFirst();
        pull(root.findViewById(R.id.refresh_layout));
        waitFor("the refreshed list", () -> list.getAdapter().getItemCount() == 3);

        // Renaming row 0 to the other group's existing name must be refused by the server.
        list.getChildAt(0).performLongClick();
        menu(0);
        AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("工作", ((EditText) rename.findViewById(R.id.et_name)).getText().toString());
        typeInDialog("生活");
        // The blank-name prompt is still the latest toast, so the wait ends only once a different
        // toast appears.
        waitFor("the server's refusal", () -> ShadowToast.getLatestToast() != null && !"请输入".equals(toast()));
        assertEquals("分组名称已存在", toast());
        list.getChildAt(0).performLongClick();
        menu(0);
        typeInDialog("读书");
        waitFor("the renamed group", () -> "读书".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));

        // A short click starts the group's note list, and the bean passed along must already carry
        // the new name.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoteListActivity.class.getName(), next.getComponent().getClassName());
        NoteGroupItemBean group = (NoteGroupItemBean) next.getSerializableExtra("bundle_note_group");
        assertEquals("读书", group.getGroupName());

        // Deleting one of two groups leaves 2 items in the grid and 1 group on the server.
        list.getChildAt(1).performLongClick();
        menu(1);
        waitFor("one group left", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, net().noteGroupList().blockingFirst().getResult().getList().size());

        // Deleting the last group clears the extra item as well, showing the empty state.
        list.getChildAt(0).performLongClick();
        menu(1);
        waitFor("the empty state", () -> root.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("the last group leaves the grid", 0, list.getAdapter().getItemCount());
    }

    private static String text(RecyclerView list, int position, int id) {
        // Needs a bound view holder at that position and throws otherwise, so callers scroll or
        // wait for the holder first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void notesOfAGroupRefreshAndLoadMoreByStartRowUntilTheEnd() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        NoteGroupItemBean group = newGroup("日记");
        // The list shows notes newest first, so after 25 adds position 0 holds the last one and
        // position 24 the first.
        for (int i = 0; i < 25; i++) {
            net().addNote(note(group.getId(), "第" + i + "条")).blockingFirst();
        }
        NoteListActivity screen = openList(group).get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // A lower bound, so the wait also passes if a later page has already arrived.
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 21);
        assertEquals("第24条", text(list, 0, R.id.tv_content));

        // Scrolling near the end loads the rest: 25 notes plus the status row gives 26.
        list.scrollToPosition(20);
        waitFor("the last page", () -> list.getAdapter().getItemCount() == 26);
        list.scrollToPosition(25);
        waitFor("the last note", () -> list.findViewHolderForAdapterPosition(25) != null);
        assertEquals("第0条", text(list, 24, R.id.tv_content));
        // Once nothing is left to load, the status row at position 25 shows the end-of-list text.
        assertEquals("没有更多了！", text(list, 25, R.id.tv_status));

        // A note added after every page has loaded must show at the top after a pull, because the
        // pull reloads from the first row.
        net().addNote(note(group.getId(), "新的一条")).blockingFirst();
        list.scrollToPosition(0);
        pull(screen.findViewById(R.id.refresh_layout));
        waitFor("the refreshed list", () -> list.findViewHolderForAdapterPosition(0) != null
                && "新的一条".equals(text(list, 0, R.id.tv_content)));
    }

    @Test
    public void emptyGroupOffersCreateForThatGroup() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        NoteGroupItemBean group = newGroup("空的");
        NoteListActivity screen = openList(group).get();
        waitFor("the empty state", () -> screen.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("空的", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // The create link and the floating button must each start the detail screen for a new
        // note: the group's id goes under bundle_note_item_id, and no note id is sent.
        for (int button : new int[]{R.id.tv_create, R.id.fa_button}) {
            screen.findViewById(button).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(NoteDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(group.getId(), next.getIntExtra("bundle_note_item_id", 0));
            assertFalse(next.hasExtra("bundle_note_id"));
        }
        // opened without its group, the screen starts and resumes without a list
        assertFalse(Robolectric.buildActivity(NoteListActivity.class).setup().get().isFinishing());
    }

    private static NoteDetailActivity openDetail(Intent intent) {
        // setup() takes the detail screen through create, start and resume with the given intent.
        return Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
    }

    private static void save(NoteDetailActivity detail, String content, String toast) {
        ((EditText) detail.findViewById(R.id.et_content)).setText(content);
        // toolbar_right_text is the save action; the wait ends when the screen finishes after the
        // server answers, and then the toast must match.
        detail.findViewById(R.id.toolbar_right_text).performClick();
        waitFor(toast, () -> detail.isFinishing());
        assertEquals(toast, toast());
    }

    @Test
    public void noteDetailAddsEditsAndDeletesANoteAndTheListFollows() throws Exception {
        TestSupport.loginNewUser(TestSupport.newPhone());
        NoteGroupItemBean group = newGroup("随笔");
        ActivityController<NoteListActivity> controller = openList(group);
        NoteListActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor("the empty state", () -> screen.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // The list is paused while a detail screen is driven and resumed after it finishes, since
        // the detail screen would cover it.
        screen.findViewById(R.id.tv_create).performClick();
        controller.pause();
        NoteDetailActivity detail = openDetail(shadowOf(screen).getNextStartedActivity());
        assertEquals("新建笔记", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
        // Saving with empty content is refused with a toast, and the screen stays open.
        detail.findViewById(R.id.toolbar_right_text).performClick();
        assertEquals("请输入内容", toast());
        assertFalse(detail.isFinishing());
        save(detail, "买牛奶", "添加成功");
        controller.resume();
        // Two items means the one note plus the status row.
        waitFor("the new note", () -> list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("买牛奶", text(list, 0, R.id.tv_content));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        controller.pause();
        // This intent names the saved note; it is reused for the delete and for the final
        // missing-note check.
        Intent open = shadowOf(screen).getNextStartedActivity();
        detail = openDetail(open);
        EditText content = detail.findViewById(R.id.et_content);
        waitFor("the note", () -> "买牛奶".equals(content.getText().toString()));
        // An existing note loads its content asynchronously, hence the wait, and it shows a
        // last-modified line.
        assertTrue(((TextView) detail.findViewById(R.id.tv_time)).getText().toString().startsWith("最后修改："));
        save(detail, "买牛奶和面包", "保存成功");
        controller.resume();
        waitFor("the edited note", () -> list.findViewHolderForAdapterPosition(0) != null
                && "买牛奶和面包".equals(text(list, 0, R.id.tv_content)));

        controller.pause();
        NoteDetailActivity toDelete = openDetail(open);
        // Deletion waits until the note is loaded; the confirm button is then found in the latest
        // dialog.
        waitFor("the note", () -> ((EditText) toDelete.findViewById(R.id.et_content)).getText().length() > 0);
        toDelete.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the removal", toDelete::isFinishing);
        assertEquals("删除成功", toast());
        controller.resume();
        waitFor("the empty list", () -> screen.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // With no notes left the status row goes too, so the count is 0.
        assertEquals("the last note leaves the list", 0, list.getAdapter().getItemCount());

        // Reopening the deleted note's intent gets the server's not-found message as a toast.
        openDetail(open);
        waitFor("the server's refusal", () -> "笔记不存在".equals(toast()));
    }
}
