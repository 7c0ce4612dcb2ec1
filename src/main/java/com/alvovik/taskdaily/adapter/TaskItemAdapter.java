/*
 * Binds each TaskItemBean to a row showing its title, group, level and status names, and its
 * start-to-end dates. Level and status names come from TaskHelper and dates from TimeUtils. When a
 * task has no group name, the adapter looks one up in groupNames, a map the owner supplies through
 * setGroupNames. A tap starts TaskDetailActivity with the task's id.
 */
package com.alvovik.taskdaily.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.activity.TaskDetailActivity;
import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.utils.TaskHelper;
import com.alvovik.taskdaily.utils.TimeUtils;
import com.alvovik.taskdaily.viewholder.BaseViewHolder;

/**
 * Task rows with a load-more footer: title, group, level, status and the date range. A tap opens
 * TaskDetailActivity for the task.
 */
public class TaskItemAdapter extends BaseListAdapter<TaskItemBean> {
    /**
     * Group names by id, used when a task arrives without its group name.
     */
    private SparseArray<String> groupNames = new SparseArray<>();

    public TaskItemAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole map by reference and does not refresh rows, so rows already bound show
     * the new names only when rebound.
     */
    public void setGroupNames(SparseArray<String> groupNames) {
        this.groupNames = groupNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskViewHolder(context, parent);
    }

    @Override
    public void onBindCustomViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskItemBean bean = list.get(position);
        TaskViewHolder h = (TaskViewHolder) holder;
        h.tvTitle.setText(bean.getTitle());
        String groupName = bean.getGroupName();
        // Example: a task with an empty group name and group id 4 shows groupNames' entry for 4,
        // or "" if there is none. A non-empty name from the task always wins.
        h.tvGroupName.setText(TextUtils.isEmpty(groupName) ? groupNames.get(bean.getGroupId(), "") : groupName);
        h.tvLevel.setText(TaskHelper.getLevelName(bean.getLevel()));
        h.tvStatus.setText(TaskHelper.getStatusName(bean.getStatus()));
        // Example: stamps a and b show as stampToNum(a) + " ~ " + stampToNum(b). A zero stamp is
        // formatted like any other value.
        h.tvTime.setText(TimeUtils.stampToNum(bean.getStartTime()) + " ~ " + TimeUtils.stampToNum(bean.getEndTime()));
        h.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TaskDetailActivity.class);
            // Passed under the key that TaskDetailActivity reads. An id of 0 would make that
            // screen close at once.
            intent.putExtra("bundle_task_item_id", bean.getId());
            context.startActivity(intent);
        });
    }

    /**
     * Looks up its five views once, at creation, so binding only sets their text.
     */
    class TaskViewHolder extends BaseViewHolder {
        TextView tvTitle;
        TextView tvGroupName;
        TextView tvLevel;
        TextView tvStatus;
        TextView tvTime;

        TaskViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.vh_task_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvLevel = itemView.findViewById(R.id.tv_level);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
