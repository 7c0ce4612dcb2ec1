/*
 * Shows the user's notebooks in a three-column grid and lets the user add, rename and delete them
 * through dialogs. onCreate injects the presenter, gives it this fragment as its view and
 * registers for EventBus events, and init wires up the views. Every onResume, pull-to-refresh and
 * add, update or remove success asks the presenter for the whole list again, and setGroupList
 * redraws the grid and shows or hides the empty view. A long press on a notebook arrives as a
 * NoteGroupLongClickEvent and opens a menu that leads to renaming or removal. One shared instance
 * is kept until onDestroy clears it.
 */
package com.alvovik.taskdaily.fragment;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.adapter.NoteGroupAdapter;
import com.alvovik.taskdaily.bean.NoteGroupItemBean;
import com.alvovik.taskdaily.bean.NoteGroupListBean;
import com.alvovik.taskdaily.bean.event.NoteGroupLongClickEvent;
import com.alvovik.taskdaily.domain.dagger.component.ViewComponent;
import com.alvovik.taskdaily.interactor.NoteGroupView;
import com.alvovik.taskdaily.present.NoteGroupPresent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoteFragment extends BaseViewFragment implements NoteGroupView {


    /**
     * Shared instance handed out by getInstance; onDestroy sets it back to null only when the
     * fragment being destroyed is this same one.
     */
    private static NoteFragment noteFragment;
    private RecyclerView recyclerView;
    private NoteGroupAdapter adapter;
    /**
     * Assigned by NoteFragment_MembersInjector from the same package, so it must stay non-private;
     * it is null until onCreate runs the injection.
     */
    @Inject
    NoteGroupPresent present;
    private SwipeRefreshLayout refreshLayout;
    private FloatingActionButton floatingActionButton;
    private TextView tvEmpty;
    private LinearLayout llEmpty;
    private TextView tvCreate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering needs at least one @Subscribe method on this class, which onReceive
        // supplies; onDestroy undoes the registration.
        EventBus.getDefault().register(this);
        // Injection has to come before the next line, which would otherwise call setNoteGroupView
        // on a null presenter.
        getComponent(ViewComponent.class).inject(this);
        present.setNoteGroupView(this);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call
     * until onDestroy clears the field.
     */
    public static NoteFragment getInstance() {
        if (noteFragment == null) {
            noteFragment = new NoteFragment();
        }
        return noteFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so notebooks changed on other screens show up when the user
        // comes back.
        present.getGroupList();
    }

    @Override
    void init() {
        // Every view is looked up in rootView, so rootView must already hold the layout named by
        // getLayoutResId.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        floatingActionButton = rootView.findViewById(R.id.fa_button);
        tvEmpty = rootView.findViewById(R.id.tv_empty_text);
        tvEmpty.setText("没有笔记本，创建一个吧");
        llEmpty = rootView.findViewById(R.id.ll_empty);
        tvCreate = rootView.findViewById(R.id.tv_create);
        // The button in the empty view and the floating button open the same add dialog.
        tvCreate.setOnClickListener((view) -> {
            showAddName();
        });
        floatingActionButton.setOnClickListener((view) -> showAddName());
        refreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        // Three spans per row: each notebook takes one span, and getSpanSize below returns this
        // same 3 for the footer so that it fills a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NoteGroupAdapter(getContext());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // the grid's footer item takes the whole row
                if (NoteGroupAdapter.TYPE_FOOTER == adapter.getItemViewType(position)) {
                    return 3;
                }
                return 1;
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void loadData() {
        present.getGroupList();
    }

    @Override
    public void setGroupList(NoteGroupListBean noteGroupListBean) {
        // Stops the spinner for every answer, whether the reload came from a pull or from a resume
        // or success callback.
        refreshLayout.setRefreshing(false);
        // A null or empty list also empties the adapter, so a deleted last notebook does not stay
        // in the grid under the empty view.
        adapter.setList(noteGroupListBean.getList());
        // The whole list comes in one answer, so the adapter is always told that the end has been
        // reached.
        adapter.setEnd(true);
        adapter.notifyDataSetChanged();
        if (noteGroupListBean.getList() == null || noteGroupListBean.getList().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llEmpty.setVisibility(View.GONE);
    }

    /**
     * Add, update and remove successes all reload the full list instead of patching the adapter,
     * so the grid mirrors the presenter's latest answer.
     */
    @Override
    public void addGroupSuc() {
        loadData();
    }

    @Override
    public void updateGroupSuc() {
        loadData();
    }

    @Override
    public void removeGroupSuc() {
        loadData();
    }

    /**
     * Two-item menu for a long-pressed notebook: index 0 opens the rename dialog, and any other
     * index (here only index 1) asks the presenter to remove the notebook by its id.
     */
    private void showEditDialog(NoteGroupItemBean noteGroupItemBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        String[] itemStr = new String[]{"修改", "删除"};
        builder.setItems(itemStr, (dialogInterface, i) -> {
            if (i == 0) {
                showEditName(noteGroupItemBean);

            } else {
                present.removeGroup(noteGroupItemBean.getId());
            }
        });
        builder.create().show();
    }

    private void showAddName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated with a null parent because the dialog provides its own container through
        // setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_group_name, null);
        builder.setView(view);
        EditText etName = view.findViewById(R.id.et_name);
        builder.setTitle("添加笔记本");
        // The positive button closes the dialog after this listener returns, so a blank name only
        // shows a toast and sends nothing; for example "  " trims to "" and is rejected.
        builder.setPositiveButton("确定", (dialog, which) -> {
            String groupName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                showToast("请输入");
                return;
            }
            present.addGroup(groupName);

        });
        builder.create().show();
    }

    /**
     * Uses the same layout as the add dialog, filled in with the current name; a confirmed
     * non-blank name goes to the presenter together with the notebook's id.
     */
    private void showEditName(NoteGroupItemBean noteGroupItemBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_group_name, null);
        builder.setView(view);
        EditText etName = view.findViewById(R.id.et_name);
        String oldName = noteGroupItemBean.getGroupName();
        if (!TextUtils.isEmpty(oldName)) {
            etName.setText(oldName);
            // Puts the caret after the last character, so typing adds to the end; for example,
            // "Work" puts it at position 4.
            etName.setSelection(oldName.length());
        }
        builder.setTitle("修改笔记本名称");
        builder.setPositiveButton("确定", (dialog, which) -> {
            String groupName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                showToast("请输入");
                return;
            }
            present.updateGroup(noteGroupItemBean.getId(), groupName);
        });
        builder.create().show();
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_note;
    }

    /**
     * Subscribes to Object, so EventBus delivers every posted event here, and the instanceof check
     * keeps only the long clicks.
     */
    @Subscribe
    public void onReceive(Object object) {
        if (object instanceof NoteGroupLongClickEvent) {
            NoteGroupLongClickEvent noteGroupLongClickEvent = (NoteGroupLongClickEvent) object;
            showEditDialog(noteGroupLongClickEvent.getNoteGroupItemBean());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus no longer holds this fragment.
        EventBus.getDefault().unregister(this);
        // The shared instance goes with its destroyed activity; the next getInstance makes a new one.
        if (noteFragment == this) {
            noteFragment = null;
        }
        if (present != null) {
            // Calls the presenter's dispose once the fragment is destroyed; present is null only
            // if the injection in onCreate never ran.
            present.dispose();
        }
    }

    /**
     * Sets item offsets by grid column: columns 0 and 2 take space_30px on their outer edge and
     * space_15px toward the middle, column 1 takes space_15px on both sides, and every non-footer
     * item gets space_15px above it.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Footer items keep zero offsets, so the full-width row is not indented.
            if (NoteGroupAdapter.TYPE_FOOTER == adapter.getItemViewType(position)) {
                return;
            }
            if (column == 1) {

                outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_15px);
                outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_15px);
            } else if (column == 0) {
                outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_15px);
            } else if (column == 2) {
                outRect.right = getResources().getDimensionPixelOffset(R.dimen.space_30px);
                outRect.left = getResources().getDimensionPixelOffset(R.dimen.space_15px);
            }
            outRect.top = getResources().getDimensionPixelOffset(R.dimen.space_15px);


        }
    }
}
