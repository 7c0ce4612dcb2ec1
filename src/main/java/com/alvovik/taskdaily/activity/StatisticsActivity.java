/*
 * Statistics screen that shows delay summary texts and a two-column grid of count items, all from
 * CountDetailPresent. onCreate links the presenter to this view, sets up pull-to-refresh and the
 * grid, then requests data. The initial load and every pull-to-refresh call the same loadData, and
 * each answer arrives in setCountData. The presenter is disposed in onDestroy.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.adapter.CountItemAdapter;
import com.alvovik.taskdaily.bean.CountListBean;
import com.alvovik.taskdaily.interactor.CountDetailView;
import com.alvovik.taskdaily.present.CountDetailPresent;

import javax.inject.Inject;

public class StatisticsActivity extends BaseActivity implements CountDetailView {
    @Inject
    CountDetailPresent present;
    @BindView(R.id.tv_delay_text)
    TextView tvDelayText;
    @BindView(R.id.tv_delay_format)
    TextView tvDelayFormat;
    @BindView(R.id.tv_delay_desc)
    TextView tvDelayDesc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_delay)
    RelativeLayout rlDelay;

    private CountItemAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("统计");
        present.setView(this);
        initView();
        loadData();
    }

    @Override
    public void setCountData(CountListBean bean) {
        // Stops the refresh spinner first, so it ends after a pull-to-refresh as well as after the
        // first load.
        refreshLayout.setRefreshing(false);
        // Each of the three summary texts is copied directly from the bean.
        tvDelayDesc.setText(bean.getDelayDesc());
        tvDelayFormat.setText(bean.getDelayCount());
        tvDelayText.setText(bean.getDelayText());
        // Each response builds a new adapter and replaces the old one, so the grid shows only the
        // latest list.
        adapter = new CountItemAdapter(this, bean.getList());
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        // Pull-to-refresh repeats the same request as the initial load.
        refreshLayout.setOnRefreshListener(this::loadData);
        // Items are laid out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void loadData() {
        present.getCountDetail();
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
}
