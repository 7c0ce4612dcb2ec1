/*
 * Group picker that lists task groups from GroupListPresent, lets the user add, rename or delete
 * them through dialogs, and returns a chosen group to the caller. onCreate wires the views and
 * adapter, then asks the presenter for the list; the presenter answers through setGroupList.
 * editSuccess reloads the list so a change reported there shows up. Choosing an item sends it back
 * under "result" with AddTaskActivity.RESULT_CODE and closes the screen.
 */
package com.alvovik.taskdaily.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.adapter.GroupListAdapter;
import com.alvovik.taskdaily.bean.GroupItemBean;
import com.alvovik.taskdaily.bean.GroupListBean;
import com.alvovik.taskdaily.interactor.GroupListView;
import com.alvovik.taskdaily.present.GroupListPresent;

import javax.inject.Inject;

public class SelectGroupActivity extends BaseActivity implements GroupListView {
    @Inject
    GroupListPresent present;
    /**
     * These views are looked up by id in onCreate rather than bound by annotation.
     */
    private RecyclerView recyclerView;
    private LinearLayout llEmpty;
    private TextView tvEmpty;
    private TextView tvCreate;
    private GroupListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        present.setView(this);
        setTitle("选择分组");
        setRightText("新增");
        // The header text and the empty-state create button both open the add dialog; the id 0
        // passed here is unused when adding.
        tvRightText.setOnClickListener(v -> showEditDialog(true, 0, ""));
        recyclerView = findViewById(R.id.recycler_view);
        llEmpty = findViewById(R.id.ll_empty);
        tvEmpty = findViewById(R.id.tv_empty_text);
        tvCreate = findViewById(R.id.tv_create);
        tvEmpty.setText("您还没有创建分组");
        tvCreate.setOnClickListener(v -> showEditDialog(true, 0, ""));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupListAdapter(this);
        // showEdit opens the edit or delete menu for the item, while selectItem returns the item
        // to the caller.
        adapter.setListener(new GroupListAdapter.OnItemLongClick() {
            @Override
            public void showEdit(GroupItemBean bean) {
                showSelectDialog(bean.getId(), bean.getGroupName());
            }

            @Override
            public void selectItem(GroupItemBean bean) {
                Intent intent = new Intent();
                intent.putExtra("result", bean);
                // Returns AddTaskActivity.RESULT_CODE with the chosen GroupItemBean under "result". Callers must
                // check for that code, not RESULT_OK.
                setResult(AddTaskActivity.RESULT_CODE, intent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        // The first load is requested only after the adapter is attached, since setGroupList
        // writes into it.
        present.getGroupList();
    }

    @Override
    public void setGroupList(GroupListBean bean) {
        // A null bean leaves the screen unchanged. An empty list also empties the adapter, so a
        // deleted last group does not stay listed under the empty view.
        if (bean == null) {
            return;
        }
        adapter.setList(bean.getList());
        // A null list and a zero-size list both count as empty and show the empty view.
        if (bean.getList() == null || bean.getList().size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Hides the empty view once at least one group is present.
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void editSuccess() {
        //编辑成功
        present.getGroupList();
    }

    private void showSelectDialog(int id, String groupName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = {"编辑", "删除"};
        // Index 0 is the edit entry; any other index deletes the group at once, with no
        // confirmation.
        builder.setItems(items, (dialog, which) -> {
            if (which == 0) {
                showEditDialog(false, id, groupName);
            }  else {
                present.remove(id);
            }
        });
        builder.create().show();
    }

    private void showEditDialog(boolean isAdd, int id, String groupName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_group_name, findViewById(R.id.ll_main));
        builder.setView(view);
        EditText editText = view.findViewById(R.id.et_name);
        // An existing name is prefilled with the cursor placed after its last character; for an
        // add the field starts blank.
        if (!TextUtils.isEmpty(groupName)) {
            editText.setText(groupName);
            editText.setSelection(groupName.length());
        }
        builder.setTitle(isAdd ? "新增分组" : "修改分组");
        builder.setPositiveButton("确定", (dialog, which) -> {
            // The name is trimmed, so a name of spaces only is rejected with a toast and nothing
            // is sent.
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showToast("请输入");
                return;
            }
            // The same dialog serves both cases: isAdd sends add(text), otherwise update(id, text)
            // for the group being renamed.
            if (isAdd) {
                present.add(text);
            } else {
                present.update(id, text);
            }
        });
        builder.create().show();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_group;
    }
}
