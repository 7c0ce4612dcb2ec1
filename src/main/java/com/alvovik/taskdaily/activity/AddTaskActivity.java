/*
 * Collects a new task's title, group, level and a start/end date range, then hands them as string
 * values to the injected presenter, which calls addItemSuccess when the task is added. The group
 * comes back from SelectGroupActivity through onActivityResult, the level comes from a list dialog
 * and the dates come from date pickers. Each choice is kept in a field and shown in its TextView.
 * addItem checks that every field is set before it builds the map, and each date picker is bounded
 * by the other date so the range stays ordered.
 */
package com.alvovik.taskdaily.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.GroupItemBean;
import com.alvovik.taskdaily.interactor.TaskAddView;
import com.alvovik.taskdaily.present.TaskAddPresent;
import com.alvovik.taskdaily.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Route(path = "/task/addItem")
public class AddTaskActivity extends BaseActivity implements TaskAddView {
    //选择任务组
    public static final int REQ_CODE = 1;
    /**
     * REQ_CODE starts group selection; onActivityResult reads the chosen group only when the
     * result code equals RESULT_CODE.
     */
    public static final int RESULT_CODE = 2;
    @Inject
    TaskAddPresent present;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_level)
    TextView tvGroupLevel;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * level stays 0 until a level is picked and is then 1 to 3. groupId stays 0 until a group
     * comes back. addItem treats 0 in either field as missing.
     */
    private int level = 0;
    private int groupId = 0;

    //单位秒时间
    private Long startTime = 0L;
    /**
     * 0 means no date has been chosen yet. showTimePick multiplies a stored value by 1000 for the
     * picker, and each of the two times bounds the other's picker.
     */
    private Long endTime = 0L;

    /**
     * The picked index plus one becomes the level, so the order here fixes the saved values: index
     * 0 gives level 1 and index 2 gives level 3.
     */
    private String[] levelArray = {"普通", "高", "低"};
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_task;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加任务");
        setRightText("添加");
        // The presenter was injected in BaseActivity.onCreate before this point, so it can be
        // given its view here.
        present.setView(this);
        tvRightText.setOnClickListener(v -> {
            addItem();
        });
    }

    @OnClick({R.id.rl_group, R.id.rl_level, R.id.rl_start_time, R.id.rl_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_end_time:
                showTimePick(endTime, false);
                break;
            case R.id.rl_start_time:
                showTimePick(startTime, true);
                break;
            case R.id.rl_level:
                showLevelSelect();
                break;
            case R.id.rl_group:
                startActivityForResult(new Intent(this, SelectGroupActivity.class), REQ_CODE);
                break;
        }
    }

    @Override
    public void addItemSuccess() {
        showToast("添加成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with RESULT_CODE and a non-null "result" extra updates the group; any
        // other result leaves groupId as it was.
        if (resultCode == RESULT_CODE && data != null && data.getSerializableExtra("result") != null) {
            GroupItemBean bean = (GroupItemBean) data.getSerializableExtra("result");
            if (bean == null) {
                return;
            }
            groupId = bean.getId();
            tvGroupName.setText(bean.getGroupName());
        }
    }

    private void addItem() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入任务");
            return;
        }

        // Every value must be non-zero; any single missing choice stops the add with one general
        // message.
        if (groupId == 0 ||
                level == 0 ||
                startTime == 0 ||
                endTime == 0) {
            showToast("请完善信息");
            return;
        }

        // All values except the title are sent as strings. The map is reused between taps, so each
        // put overwrites the value from the previous attempt.
        params.put("title", title);
        params.put("groupId", String.valueOf(groupId));
        params.put("level", String.valueOf(level));
        params.put("startTime", String.valueOf(startTime));
        params.put("endTime", String.valueOf(endTime));
        present.addItem(params);

    }

    private void showTimePick(Long time, boolean isStartTime) {
        Calendar calendar = Calendar.getInstance();
        // A stored time in seconds is turned into milliseconds so the picker opens on that date;
        // with nothing chosen it opens on today.
        calendar.setTimeInMillis(time > 0 ? time * 1000 : System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, ((view, pickedYear, pickedMonth, dayOfMonth) -> {
            // DatePicker months are zero-based. Picking March gives pickedMonth = 2, which is written
            // as 3.
            String dateStr = pickedYear + "-" + (pickedMonth + 1) + "-" + dayOfMonth;
            if (isStartTime) {
                // The stamp is divided by 1000 so this field holds seconds, like the rest of the
                // screen.
                startTime = TimeUtils.dateToStamp(dateStr) / 1000;
                tvStartTime.setText(formatTime(pickedYear, pickedMonth + 1, dayOfMonth));

            } else {
                // Adding 24 * 3600 - 1 = 86399 seconds puts the end one second before the
                // following day's start. A task that starts and ends on the same date therefore
                // covers that whole day.
                endTime = TimeUtils.dateToStamp(dateStr) / 1000 + (24 * 3600 - 1);
                tvEndTime.setText(formatTime(pickedYear, pickedMonth + 1, dayOfMonth));
            }
        }), year, month, day);

        // These limits keep the start no later than the chosen end and the end no earlier than the
        // chosen start. Each limit is set only once the other date has a value.
        if (isStartTime && endTime > 0) {
            dialog.getDatePicker().setMaxDate(endTime * 1000);
        }
        if (!isStartTime && startTime > 0) {
            dialog.getDatePicker().setMinDate(startTime * 1000);
        }
        dialog.show();
    }

    private void showLevelSelect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(levelArray, (dialog, which) -> {
            tvGroupLevel.setText(levelArray[which]);
            level = which + 1;
        });
        builder.setTitle("选择任务级别");
        builder.create().show();

    }

    /**
     * Parts are not zero-padded, so day 5 of month 3 shows as year-3-5.
     */
    private String formatTime(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (present != null) {
            present.dispose();
        }
        // The map is dropped once the screen is destroyed, so addItem must not run after this
        // point.
        if (this.params != null) {
            this.params.clear();
            this.params = null;
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // This runs from BaseActivity.onCreate before super.onCreate, so present is set before
        // onCreate above uses it.
        getViewComponent().inject(this);
    }
}
