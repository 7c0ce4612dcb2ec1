/*
 * Form for creating or editing a target. onCreate reads two optional serialized extras.
 * "bundle_target_item" switches the screen to edit mode and prefills it, while
 * "bundle_target_fill_item" only prefills a new target. Save checks title, description and at
 * least one weekday, builds params and calls the presenter's addTarget, or editTarget with the id.
 * The presenter answers through setAddSuccess or setEditSuccess, which store the returned list
 * through TaskHelper and close the screen. The icon and color come back from
 * TargetSelectIconActivity, and the time comes from a TimePickerDialog.
 */
package com.alvovik.taskdaily.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.interactor.AddTargetView;
import com.alvovik.taskdaily.present.AddTargetPresent;
import com.alvovik.taskdaily.utils.TaskHelper;
import com.alvovik.taskdaily.utils.ToolUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加目标
 */
@Route(path = "/target/addTarget")
public class AddTargetActivity extends BaseActivity implements AddTargetView {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.checkbox6)
    CheckBox checkbox6;
    @BindView(R.id.checkbox7)
    CheckBox checkbox7;
    @BindView(R.id.public_switch)
    Switch publicSwitch;

    /**
     * Sent as remindTime on save: 20:00, the prefilled item's time, or the time picked. The picker
     * always opens on 20:00.
     */
    private String selectTime = "20:00";
    /**
     * Indexes into the icon set and color set that ToolUtils.setImageRes draws. Both default to 0
     * and are replaced by a prefilled item or a picker result.
     */
    private int imagePos = 0;
    private int colorPos = 0;

    private AddTargetPresent present;
    /**
     * true only when "bundle_target_item" was supplied, and it decides between editTarget and
     * addTarget on save.
     */
    private boolean isUpdate = false;
    private TargetItemBean targetItemBean;
    /**
     * Used only when no item to edit was passed; it prefills the form but keeps add mode.
     */
    private TargetItemBean fillItemBean;

    /**
     * A single map reused for every save; it is cleared at the start of each save so keys such as
     * id do not carry over.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either extra may be absent and then stays null, which gives add mode with default
        // values.
        if (getIntent() != null) {
            targetItemBean = (TargetItemBean) getIntent().getSerializableExtra("bundle_target_item");
            fillItemBean = (TargetItemBean) getIntent().getSerializableExtra("bundle_target_fill_item");
        }


        present = new AddTargetPresent(this);

        if (targetItemBean != null) {
            setTitle("修改目标");
            isUpdate = true;
            setPageView(targetItemBean);
            // The switch is set only in edit mode, where isPublic 1 means checked. A fill item
            // leaves it at the layout default.
            publicSwitch.setChecked(targetItemBean.getIsPublic() == 1);
        } else {
            if (fillItemBean != null) {
                setPageView(fillItemBean);
            }
            setTitle("添加目标");
        }

        // Drawn after any prefill, so the icon shows the item's positions, or 0 and 0 when nothing
        // was prefilled.
        ToolUtils.setImageRes(this, ivIcon, imagePos, colorPos);
    }

    @Override
    public void setAddSuccess(TargetSquareListBean result) {
        //更新目标Recycler缓存数据
        TaskHelper.insertTargetDao(result.getList());
        finish();
    }

    @Override
    public void setEditSuccess(TargetSquareListBean result) {
        //更新目标Recycler缓存数据
        TaskHelper.insertTargetDao(result.getList());
        finish();
    }

    private void setPageView(TargetItemBean item) {
        imagePos = item.getIconPosition();
        colorPos = item.getColorPosition();

        etTitle.setText(item.getTitle());
        etDesc.setText(item.getDesc());
        // The prefilled time replaces the 20:00 default and is what gets saved unless the user
        // picks another.
        selectTime = item.getRemindTime();
        tvRemindTime.setText(selectTime);

        //选择周
        setCheckView(item.getWeeks());
    }

    @OnClick({R.id.ll_select_icon, R.id.ll_select_time, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_icon:
                // onActivityResult checks the result code, not this request code, so the picker
                // has to return result code 1234 for its choice to be applied.
                startActivityForResult(new Intent(this, TargetSelectIconActivity.class), 1234);
                break;
            case R.id.ll_select_time:
                showTimePicke();
                break;
            case R.id.tv_save:
                //保存
                String daysCheckStr = getCheckStr();
                params.clear();

                if (TextUtils.isEmpty(etTitle.getText())) {
                    showToast("请输入标题");
                    return;
                }

                if (TextUtils.isEmpty(etDesc.getText())) {
                    showToast("请输入描述");
                    return;
                }

                if (TextUtils.isEmpty(daysCheckStr)) {
                    showToast("请选择重复时间");
                    return;
                }


                Log.d("targetRes", etTitle.getText().toString() + "\n" +
                        etDesc.getText().toString() + "\n" + daysCheckStr + "\n" +
                        selectTime + "\n" + imagePos + "--" + colorPos);


                params.put("title", etTitle.getText().toString());
                params.put("descp", etDesc.getText().toString());
                params.put("iconPosition", imagePos);
                params.put("colorPosition", colorPos);
                params.put("remindTime", selectTime);
                params.put("weeks", daysCheckStr);
                params.put("isPublic", publicSwitch.isChecked() ? 1 : 0);

                // 编辑目标
                if (isUpdate) {
                    // The id is sent only when editing, and it comes from the item passed in at
                    // creation.
                    params.put("id", targetItemBean.getTargetId());
                    present.editTarget(params);
                } else {
                    // 添加目标
                    present.addTarget(params);
                }
                break;
        }
    }

    /*********************
     * 选择目标时间
     * <p>
     * ***********************/
    private void showTimePicke() {
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour;
                String mint;

                // Hours and minutes are zero-padded to two digits, so 9:05 becomes "09:05" and
                // 14:30 stays "14:30".
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = String.valueOf(hourOfDay);
                }

                if (minute < 10) {
                    mint = "0" + minute;
                } else {
                    mint = String.valueOf(minute);
                }
                selectTime = hour + ":" + mint;
                tvRemindTime.setText(selectTime);
            }
        }, 20, 0, true);//true表示是24小时制，false就上午下午这样。
        dialog.show();
    }

    /*********************
     * 返回选择的目标图标和颜色
     * <p>
     * ***********************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras fall back to 0 when missing.
        if (resultCode == 1234 && data != null) {
            imagePos = data.getIntExtra("image", 0);
            colorPos = data.getIntExtra("color", 0);
            ToolUtils.setImageRes(this, ivIcon, imagePos, colorPos);
        }
    }

    /*********************
     * 获取周选择的内容
     * <p>
     * ***********************/
    private String getCheckStr() {
        // Each checked box adds ",n" in order from 1 to 7, and the leading comma is kept. For
        // example, boxes 1, 3 and 7 give ",1,3,7", and no boxes give "".
        return (checkbox1.isChecked() ? ",1" : "") +
                (checkbox2.isChecked() ? ",2" : "") +
                (checkbox3.isChecked() ? ",3" : "") +
                (checkbox4.isChecked() ? ",4" : "") +
                (checkbox5.isChecked() ? ",5" : "") +
                (checkbox6.isChecked() ? ",6" : "") +
                (checkbox7.isChecked() ? ",7" : "");
    }

    /*********************
     * 根据编辑的内容初始化选择
     * <p>
     * ***********************/
    private void setCheckView(String weeks) {
        // A leading comma yields an empty first element, which does no harm because only "1" to
        // "7" are looked up. So ",1,3" and "1,3" check the same boxes.
        List<String> checkedDays = new ArrayList<String>(Arrays.asList(weeks.split(",")));
        checkbox1.setChecked(checkedDays.contains("1"));
        checkbox2.setChecked(checkedDays.contains("2"));
        checkbox3.setChecked(checkedDays.contains("3"));
        checkbox4.setChecked(checkedDays.contains("4"));
        checkbox5.setChecked(checkedDays.contains("5"));
        checkbox6.setChecked(checkedDays.contains("6"));
        checkbox7.setChecked(checkedDays.contains("7"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers an onCreate that ended before the presenter was created.
        if (present != null) {
            present.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_target;
    }
}
