/*
 * Menu screen with two rows, each opening another screen through UiHelper by route path: one row
 * opens "/mapper/other" and the other opens "/mapper/me". The rows are bound during
 * BaseActivity.onCreate, so the click handlers are attached only after super.onCreate returns.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.utils.UiHelper;

@Route(path = "/mapper/index")
public class MapperActivity extends BaseActivity {
    @BindView(R.id.ll_mapper)
    LinearLayout llMapper;
    @BindView(R.id.ll_be_mapper)
    LinearLayout llBeMapper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mapper;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("监督功能");
        // Each tap starts a new screen; this activity stays open beneath it.
        llMapper.setOnClickListener(v -> {
            UiHelper.startActivity(this, "/mapper/other");
        });
        llBeMapper.setOnClickListener(v -> {
            UiHelper.startActivity(this, "/mapper/me");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        getViewComponent().inject(this);
    }
}
