/*
 * Shows one target passed in the intent as a serializable extra under "bundle_target_item": its
 * icon and title, and for status 1 a calendar of completion timestamps with the latest time and
 * the count. Sliding the SlideVerView asks TargetResultPresent to mark the target done at the
 * current epoch second, and targetOverCallback redraws the calendar from the returned bean. A menu
 * either sends the same bean to the add-target route for editing or asks the presenter to delete
 * it; delTargetSuc then hands the returned list to TaskHelper and closes the screen.
 */
package com.alvovik.taskdaily.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.TargetResultModel;
import com.alvovik.taskdaily.bean.TargetItemBean;
import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.interactor.TargetResultContract;
import com.alvovik.taskdaily.present.TargetResultPresent;
import com.alvovik.taskdaily.ui.SlideVerView;
import com.alvovik.taskdaily.utils.TaskHelper;
import com.alvovik.taskdaily.utils.TimeUtils;
import com.alvovik.taskdaily.utils.ToolUtils;
import com.alvovik.taskdaily.utils.UiHelper;

import java.util.List;

@Route(path = "/target/result")
public class TargetResultActivity extends BaseActivity implements TargetResultContract.View {

    @BindView(R.id.slide_lock)
    SlideVerView slideLock;
    @BindView(R.id.ll_slide_view)
    LinearLayout llSlideView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.ll_calender)
    LinearLayout llCalender;
    @BindView(R.id.iv_top_image)
    ImageView ivTopImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    private static final String[] MENU_ARRAY = {"普通", "高", "低"};

    private TargetItemBean targetItemBean;
    private TargetResultContract.Present present;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_target_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // The presenter is built with a new TargetResultModel and this activity as its view.
        present = new TargetResultPresent(new TargetResultModel(), this);

        // toolbar, ivBack and tvTitle come from BaseActivity and are restyled here.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.fill_color_01));
        ivBack.setImageResource(R.mipmap.iv_close_48);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        if(getIntent() != null){
            targetItemBean = (TargetItemBean) getIntent().getSerializableExtra("bundle_target_item");
        }
        // Without a bean only the toolbar is styled; initView is skipped because every step in it
        // reads targetItemBean.
        if(targetItemBean == null){
            return;
        }

        initView();
    }

    private void initView() {
        ToolUtils.setImageRes(this, ivIcon, targetItemBean.getIconPosition(), targetItemBean.getColorPosition());

        tvTarget.setText(targetItemBean.getTitle());

        slideLock = findViewById(R.id.slide_lock);

        // Status 1 swaps the top image for the calendar panel; other statuses keep the image.
        if(targetItemBean.getStatus() == 1){
            setCalendarViewSelect(targetItemBean.getHistoryTime());
        }

        slideLock.setListener(() -> {
            showToast("恭喜完成了");
            // Milliseconds divided by 1000 give seconds, e.g. 1700000000123 becomes 1700000000.
            setTargetOver(System.currentTimeMillis()/1000);
        });
    }

    private void setTargetOver(long time) {
        present.setTargetOver(targetItemBean.getTargetId(), time);
    }

    @Override
    public void targetOverCallback(TargetItemBean bean) {
        if(bean == null){
            return;
        }
        // Only a status of 1 on the returned bean redraws the calendar; other values leave the
        // screen as it is.
        if(bean.getStatus() == 1){
            setCalendarViewSelect(bean.getHistoryTime());
        }
    }

    @Override
    public void delTargetSuc(TargetSquareListBean bean) {
        TaskHelper.insertTargetDao(bean.getList());
        showToast("操作成功");
        finish();
    }

    /**
     * Expects a non-empty list: the last entry supplies the shown hour and minute and the size
     * supplies the count, e.g. three timestamps show count 3 and the third one's time.
     */
    private void setCalendarViewSelect(List<Long> list) {
        llCalender.setVisibility(View.VISIBLE);
        llMore.setVisibility(View.VISIBLE);
        ivTopImage.setVisibility(View.GONE);

        // The header starts at the calendar's current month and is rewritten by the listener on
        // each month change.
        tvDate.setText(calendarView.getCurYear()+"年"+calendarView.getCurMonth()+"月");
        calendarView.setOnMonthChangeListener((year, month) -> tvDate.setText(year+"年"+month+"月"));
        Calendar[] calendars = ToolUtils.timestampToCalender(list);
        // Marks each converted day as selected; a null conversion leaves the calendar unmarked but
        // still sets the time and count below.
        if(calendars != null){
            calendarView.putMultiSelect(calendars);
        }

        tvTime.setText(TimeUtils.stampToHM(list.get(list.size()-1)));
        tvCount.setText(list.size()+"");
    }

    /**
     * The view binding routes four ids here: prev and next page the calendar, tv_set opens the
     * menu, tv_share shares the app.
     */
    @OnClick({R.id.iv_pre, R.id.iv_next, R.id.tv_set, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pre:
                calendarView.scrollToPre(true);
                break;
            case R.id.iv_next:
                calendarView.scrollToNext(true);
                break;
            case R.id.tv_set:
                showMenuSelect();
                break;
            case R.id.tv_share:
                TaskHelper.shareApp(this);
                break;
            default:
                break;
        }
    }

    private void showMenuSelect() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Index 0 edits: the bean goes to the add-target route and this screen finishes; any other
        // index deletes through the presenter, whose success comes back in delTargetSuc.
        builder.setItems(new String[]{"修改目标", "删除目标"}, (DialogInterface dialogInterface, int i) -> {
            if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle_target_item",targetItemBean);
                UiHelper.startActivity(this,"/target/addTarget",bundle);
                finish();
                return;
            }

            present.delTarget(targetItemBean.getTargetId());
        });

        builder.create().show();
    }
}
