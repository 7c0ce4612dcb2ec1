/*
 * Message screen on the shared empty-state layout: it sets a fixed title and empty text and hides
 * the layout's create button, and it loads nothing.
 */
package com.alvovik.taskdaily.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alvovik.taskdaily.R;

/**
 * Message centre. There is no message endpoint, so it shows the empty state.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息");
        TextView tvEmpty = findViewById(R.id.tv_empty_text);
        tvEmpty.setText("暂无消息");
        // Hidden so that only the empty text shows. The layout offers nothing to create here.
        findViewById(R.id.tv_create).setVisibility(View.GONE);
    }
}
