/*
 * Screen that both creates and edits a note, chosen by whether noteId is positive. In edit mode
 * onCreate shows the delete button and asks NoteEditPresent for the note, which comes back in
 * setNoteItem. Save builds one parameter map and routes it to update or add. Each of the three
 * success callbacks shows a toast and closes the screen. The presenter is bound in onCreate and
 * disposed in onDestroy.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.interactor.NoteItemEditView;
import com.alvovik.taskdaily.present.NoteEditPresent;
import com.alvovik.taskdaily.ui.NoticeDialog;
import com.alvovik.taskdaily.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * One note. With "bundle_note_id" it loads that note for editing or deleting; without it, it
 * creates a note in the group passed under "bundle_note_item_id".
 */
public class NoteDetailActivity extends BaseActivity implements NoteItemEditView {
    @Inject
    NoteEditPresent present;

    private EditText etTitle;
    private EditText etContent;
    private TextView tvTime;
    /**
     * 0 means a new note.
     */
    private int noteId;
    /**
     * Group for a new note. Only the create path in save sends it.
     */
    private int groupId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        present.setView(this);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        tvTime = findViewById(R.id.tv_time);
        View tvDelete = findViewById(R.id.tv_delete);
        // A missing extra gives 0, which selects the create branch below.
        noteId = getIntent().getIntExtra("bundle_note_id", 0);
        // Also read in edit mode, where NoteListAdapter passes it, but only create mode sends it.
        groupId = getIntent().getIntExtra("bundle_note_item_id", 0);
        setRightText("保存");
        // tvRightText is only used after setRightText has put the save label on it.
        tvRightText.setOnClickListener(v -> save());
        // Example: opened with bundle_note_id 12, the screen is titled for editing, shows delete
        // and loads note 12. Opened with no id, it is titled for creating and delete stays hidden.
        if (noteId > 0) {
            setTitle("编辑笔记");
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(v -> showDelete());
            present.getNoteItem(noteId);
        } else {
            setTitle("新建笔记");
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNoteItem(NoteItemBean bean) {
        // A null result leaves the fields as they are, empty or as typed.
        if (bean == null) {
            return;
        }
        etTitle.setText(bean.getTitle());
        etContent.setText(bean.getContent());
        // A time of 0 or less shows no line at all rather than a formatted zero stamp.
        tvTime.setText(bean.getTime() > 0 ? "最后修改：" + TimeUtils.stampToNum(bean.getTime()) : "");
    }

    private void save() {
        // Only the title is trimmed. The content keeps its whitespace and is sent as typed.
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString();
        // Whitespace-only content is rejected, while an empty title is allowed.
        if (TextUtils.isEmpty(content.trim())) {
            showToast("请输入内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        // An existing note is keyed by its id. A new note is keyed by its group instead, so the
        // two paths never send both.
        if (noteId > 0) {
            // Ids are sent as strings, the same as in the add branch.
            params.put("id", String.valueOf(noteId));
            present.updateNoteItem(params);
        } else {
            params.put("groupId", String.valueOf(groupId));
            present.addNoteItem(params);
        }
    }

    private void showDelete() {
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setDialogInfo("确认删除该笔记？", "", new NoticeDialog.NoticeDialogListener() {
            @Override
            public void onCancel() {
                noticeDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                noticeDialog.dismiss();
                // noteId is positive here, since the delete button is only wired in edit mode.
                present.removeNoteItem(noteId);
            }
        });
        noticeDialog.show();
    }

    @Override
    public void addNoteSuc() {
        showToast("添加成功");
        // Closing returns to the caller, which sees the new note only if it reloads itself.
        finish();
    }

    @Override
    public void updateNoteSuc() {
        showToast("保存成功");
        finish();
    }

    @Override
    public void removeNoteSuc() {
        showToast("删除成功");
        finish();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where present was never injected.
        if (present != null) {
            present.dispose();
        }
    }
}
