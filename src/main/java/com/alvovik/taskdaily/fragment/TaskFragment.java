/*
 * Hosts four task tabs in a ViewPager and may show a tip dialog that the presenter supplies. init
 * wires the tabs and the add button, and it asks the presenter for a tip when none has been shown
 * in the last 24 hours; tapping the collect icon asks at any time. The presenter answers through
 * setCollectEntity. Showing the dialog stores the current time under "sp_collect_tip", and the
 * next init compares against that time.
 */
package com.alvovik.taskdaily.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.CollectEntity;
import com.alvovik.taskdaily.domain.dagger.component.ViewComponent;
import com.alvovik.taskdaily.interactor.TaskFragmentView;
import com.alvovik.taskdaily.present.CountDetailPresent;
import com.alvovik.taskdaily.ui.TaskTipDialog;
import com.alvovik.taskdaily.utils.SharedPreferencesUtils;
import com.alvovik.taskdaily.utils.UiHelper;

import javax.inject.Inject;

public class TaskFragment extends BaseViewFragment implements TaskFragmentView {

    /**
     * Shared instance from getInstance, cleared in onDestroy only when this fragment is the one
     * being destroyed.
     */
    private static TaskFragment taskFragment;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Tab titles in page order; their count sets the number of pages.
     */
    private String[] titles = new String[]{"现在", "将来", "以前", "全部"};
    private ImageView ivCollect;
    private FloatingActionButton floatingActionButton;
    @Inject
    CountDetailPresent present;

    public static TaskFragment getInstance() {
        if (taskFragment == null) {
            taskFragment = new TaskFragment();
        }
        return taskFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ViewComponent.class).inject(this);
    }

    @Override
    void init() {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        ivCollect = rootView.findViewById(R.id.iv_collect);
        ivCollect.setOnClickListener(v -> present.getCollectTip(TaskFragment.this));
        floatingActionButton = rootView.findViewById(R.id.fa_button);
        floatingActionButton.setOnClickListener((view) -> {
            UiHelper.startActivity(getContext(), "/task/addItem");
        });
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new MyPageFragmentAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // -1 means no tip time has been stored. For example, a tip stored at 10:00 yesterday and
        // checked at 11:00 today gives 90000 seconds, which is above 86400, so a new tip is
        // requested.
        long tipTime = SharedPreferencesUtils.getLong("sp_collect_tip", -1);
        if (tipTime < 0 || (System.currentTimeMillis() - tipTime) / 1000 > 24 * 3600) {//超过24小时再取值
            present.getCollectTip(this);
        }

    }

    @Override
    public void setCollectEntity(CollectEntity collect) {
        // A null answer shows nothing and leaves the stored time as it was, so the next init asks
        // again.
        if (collect != null) {
            showTaskCollectDialog(collect);
        }
    }

    private void showTaskCollectDialog(CollectEntity collectEntity) {
        TaskTipDialog taskTipDialog = new TaskTipDialog(getContext(), collectEntity);
        taskTipDialog.setCanceledOnTouchOutside(false);
        taskTipDialog.show();
        // The time is stored when the dialog is shown, not when the request is sent.
        SharedPreferencesUtils.putLong("sp_collect_tip", System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared instance goes with its destroyed activity; the next getInstance makes a new one.
        if (taskFragment == this) {
            taskFragment = null;
        }
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_task;
    }


    class MyPageFragmentAdapter extends FragmentPagerAdapter {

        public MyPageFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Page positions 0 to 3 become TaskItemFragment.getInstance arguments 1 to 4.
            return TaskItemFragment.getInstance(position + 1);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
