/*
 * Shows two tabs, each holding a TargetSquareFragment in a ViewPager linked to a SlidingTabLayout,
 * plus a button that opens the add-target route. The first tab's fragment is built with true and
 * the second with false.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.fragment.TargetSquareFragment;
import com.alvovik.taskdaily.utils.UiHelper;

public class TargetSquareActivity extends BaseActivity {

    /**
     * getCount and getPageTitle both read this array, so it sets the number of tabs and their
     * titles.
     */
    private static final String[] TABS = {"默认目标", "公开目标"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_target_square;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setTitle("目标广场");

        ViewPager viewPager = findViewById(R.id.view_pager);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);

        viewPager.setAdapter(new MyPageFragment(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);

        findViewById(R.id.ll_add_target).setOnClickListener(view -> UiHelper.startActivity(this, "/target/addTarget"));
    }

    class MyPageFragment extends FragmentPagerAdapter {

        MyPageFragment(@NonNull FragmentManager fm) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other page
            // stops at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Position 0 passes true, position 1 passes false.
            return TargetSquareFragment.getInstance(i == 0);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TABS[position];
        }

        @Override
        public int getCount() {
            return TABS.length;
        }
    }
}
