package com.alvovik.taskdaily.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.adapter.TaskItemAdapter;
import com.alvovik.taskdaily.bean.GroupItemBean;
import com.alvovik.taskdaily.bean.GroupListBean;
import com.alvovik.taskdaily.bean.TaskListBean;
import com.alvovik.taskdaily.domain.dagger.component.ViewComponent;
import com.alvovik.taskdaily.interactor.GroupListView;
import com.alvovik.taskdaily.interactor.TaskListView;
import com.alvovik.taskdaily.present.GroupListPresent;
import com.alvovik.taskdaily.present.TaskListPresent;
import com.alvovik.taskdaily.utils.UiHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * One tab of TaskFragment: the tasks of one type (1 now, 2 future, 3 past, 4 all), paged with a
 * load-more footer. The groups are loaded only to name a task's group when the task lacks it.
 */
public class TaskItemFragment extends BaseViewFragment implements TaskListView, GroupListView {
    private static final String TYPE = "type";
    private int type;
    /**
     * Offset of the next page, copied from the last response.
     */
    private int startRow = 0;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayout llEmpty;
    private TaskItemAdapter adapter;
    @Inject
    TaskListPresent present;
    @Inject
    GroupListPresent groupListPresent;

    public static TaskItemFragment getInstance(int type) {
        TaskItemFragment fragment = new TaskItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ViewComponent.class).inject(this);
        present.setView(this);
        groupListPresent.setView(this);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
        }
    }

    @Override
    void init() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        llEmpty = rootView.findViewById(R.id.ll_empty);
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty_text);
        tvEmpty.setText("暂无任务");
        rootView.findViewById(R.id.tv_create).setOnClickListener(v -> UiHelper.startActivity(getContext(), "/task/addItem"));
        adapter = new TaskItemAdapter(getContext());
        adapter.setLoadMoreListener(this::loadMore);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::loadData);
        // The names only stand in for a missing groupName, so one load per view is enough.
        groupListPresent.getGroupList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so tasks added or changed on other screens show up.
        loadData();
    }

    private void loadData() {
        present.getTaskList(params(0));
    }

    private void loadMore() {
        present.getMoreTaskList(params(startRow));
    }

    private Map<String, Object> params(int row) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("startRow", String.valueOf(row));
        return map;
    }

    @Override
    public void setTaskList(TaskListBean bean) {
        refreshLayout.setRefreshing(false);
        if (bean == null) {
            return;
        }
        // An empty page also clears the adapter, so a task deleted elsewhere disappears.
        adapter.setList(bean.getList());
        llEmpty.setVisibility(adapter.getCustomItemCount() == 0 ? View.VISIBLE : View.GONE);
        startRow = bean.getStartRow();
        adapter.setEnd(bean.isEnd());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addTaskList(TaskListBean bean) {
        // A pull-to-refresh dropped while this page was loading must not keep its spinner.
        refreshLayout.setRefreshing(false);
        if (bean == null) {
            return;
        }
        startRow = bean.getStartRow();
        adapter.addList(bean.getList());
        adapter.setEnd(bean.isEnd());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setGroupList(GroupListBean bean) {
        if (bean == null || bean.getList() == null) {
            return;
        }
        SparseArray<String> groupNames = new SparseArray<>();
        for (GroupItemBean group : bean.getList()) {
            groupNames.put(group.getId(), group.getGroupName());
        }
        adapter.setGroupNames(groupNames);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void editSuccess() {
        // This screen edits no group; if one changes, the names are fetched again.
        groupListPresent.getGroupList();
    }

    @Override
    public void showToast(String msg) {
        // A failed request must not leave the refresh spinner running.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        super.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.dispose();
        }
        if (groupListPresent != null) {
            groupListPresent.dispose();
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_task_item;
    }
}
