/*
 * Task detail screen. onCreate wires the views, then loads the task by id from TaskDetailPresent,
 * and the result arrives in setItemData, which stores it as item. The status dialog changes only
 * the local status field. save compares the edited title and that status with item and sends just
 * the changes. After a successful update the task is loaded again, which refreshes item. Deletion
 * is confirmed in a dialog and closes the screen on success.
 */
package com.alvovik.taskdaily.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.interactor.TaskDetailView;
import com.alvovik.taskdaily.present.TaskDetailPresent;
import com.alvovik.taskdaily.ui.NoticeDialog;
import com.alvovik.taskdaily.utils.TaskHelper;
import com.alvovik.taskdaily.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows one task, opened with its id under "bundle_task_item_id". The title and status can be
 * changed and saved; the task can also be deleted.
 */
public class TaskDetailActivity extends BaseActivity implements TaskDetailView {
    @Inject
    TaskDetailPresent present;

    private EditText etTitle;
    private TextView tvGroupName;
    private TextView tvLevel;
    private TextView tvStatus;
    private TextView tvStartTime;
    private TextView tvEndTime;

    private int taskId;
    /**
     * The task as last loaded; save sends only what differs from it. Null until loaded.
     */
    private TaskItemBean item;
    /**
     * Status the user has chosen, in the range 1 to 3 once picked from the dialog. It starts as
     * the loaded task's status.
     */
    private int status;
    /**
     * Dialog labels. Position i stands for status i + 1.
     */
    private String[] statusArray = {"未开始", "进行中", "已完成"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("任务详情");
        setRightText("保存");
        present.setView(this);
        etTitle = findViewById(R.id.et_title);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvLevel = findViewById(R.id.tv_level);
        tvStatus = findViewById(R.id.tv_status);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvRightText.setOnClickListener(v -> save());
        findViewById(R.id.rl_status).setOnClickListener(v -> showStatusSelect());
        findViewById(R.id.tv_delete).setOnClickListener(v -> showDelete());

        // onCreate has already wired the save, status and delete buttons before this check.
        taskId = getIntent().getIntExtra("bundle_task_item_id", 0);
        // An absent extra reads as 0, so the screen closes without calling the presenter.
        if (taskId == 0) {
            showToast("任务不存在");
            finish();
            return;
        }
        // The answer arrives in setItemData. Until then item stays null and save does nothing.
        present.getItemDetail(taskId);
    }

    @Override
    public void setItemData(TaskItemBean bean) {
        if (bean == null) {
            return;
        }
        // Stored before the fields are filled, so that later saves compare against this version.
        item = bean;
        status = bean.getStatus();
        String title = bean.getTitle() == null ? "" : bean.getTitle();
        etTitle.setText(title);
        // Puts the cursor after the last character. A null title was turned into "" above, so
        // length() cannot fail.
        etTitle.setSelection(title.length());
        tvGroupName.setText(bean.getGroupName());
        tvLevel.setText(TaskHelper.getLevelName(bean.getLevel()));
        tvStatus.setText(TaskHelper.getStatusName(status));
        tvStartTime.setText(TimeUtils.stampToNum(bean.getStartTime()));
        tvEndTime.setText(TimeUtils.stampToNum(bean.getEndTime()));
    }

    private void showStatusSelect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择任务状态");
        // Index 0 to 2 is status 1 to 3.
        builder.setItems(statusArray, (dialog, which) -> {
            // Example: tapping the third entry gives which 2, which sets status 3 and shows that
            // label. Nothing is sent until save.
            status = which + 1;
            tvStatus.setText(statusArray[which]);
        });
        builder.create().show();
    }

    private void save() {
        // Covers a save tapped before the detail has loaded.
        if (item == null) {
            return;
        }
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入任务");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The title is trimmed before the comparison, so only added spaces around an unchanged
        // title count as no change.
        if (!title.equals(item.getTitle())) {
            params.put("title", title);
        }
        // Example: loaded status 1 and picked status 2 adds "status" as "2". Picking 1 again adds
        // nothing.
        if (status != item.getStatus()) {
            params.put("status", String.valueOf(status));
        }
        // Runs before "id" is added below, so the id alone never counts as a change.
        if (params.isEmpty()) {
            showToast("没有修改");
            return;
        }
        params.put("id", String.valueOf(taskId));
        present.updateTask(params);
    }

    private void showDelete() {
        NoticeDialog noticeDialog = new NoticeDialog(this);
        noticeDialog.setDialogInfo("确认删除该任务？", "", new NoticeDialog.NoticeDialogListener() {
            @Override
            public void onCancel() {
                noticeDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                noticeDialog.dismiss();
                present.delTask(taskId);
            }
        });
        noticeDialog.show();
    }

    @Override
    public void updateSuccess() {
        showToast("修改成功");
        // Reloads so that item matches the server again. Otherwise the next save would diff
        // against stale values.
        present.getItemDetail(taskId);
    }

    @Override
    public void delSuccess() {
        showToast("删除成功");
        // Closes the screen because the task it shows no longer exists.
        finish();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Sets the @Inject present field that onCreate dereferences.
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
