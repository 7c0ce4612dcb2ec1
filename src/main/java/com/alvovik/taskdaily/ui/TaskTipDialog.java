/*
 * Shows a summary dialog of one user's task counts taken from a CollectEntity. The constructor
 * sets the content view, then binds the annotated fields through ButterKnife, which searches the
 * window's decor view. It then styles and sizes the content and fills each text view. The close
 * button dismisses the dialog.
 */
package com.alvovik.taskdaily.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.CollectEntity;

public class TaskTipDialog extends Dialog {

    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_delay_format)
    TextView tvDelayFormat;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_today)
    TextView tvToday;

    @BindView(R.id.tv_finished)
    TextView tvFinished;

    @BindView(R.id.tv_future)
    TextView tvFuture;

    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.tv_no_finish)
    TextView tvNoFinish;

    @BindView(R.id.tv_delay_total)
    TextView tvDelayTotal;

    public TaskTipDialog(Context context, CollectEntity collectEntity) {
        super(context);
        setContentView(R.layout.dialog_task_tip);
        // Must follow setContentView, since the bindings look the views up in the content already
        // set.
        ButterKnife.bind(this);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.r16_ffffff));

        // The main layout is made the screen width minus 180 raw pixels, not dp: a 1080px-wide
        // screen gives 900px.
        ViewGroup.LayoutParams params = llMain.getLayoutParams();
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        params.width = maxWidth - 180;

        tvClose.setOnClickListener(view -> dismiss());

        tvUsername.setText(String.format("Hello,%s", collectEntity.getUserName()));
        tvNoFinish.setText(String.valueOf(collectEntity.getNotFinish()));
        tvDelayTotal.setText(String.valueOf(collectEntity.getDelayTotal()));
        // A null or empty delay time hides its line instead of showing a bare label.
        if (TextUtils.isEmpty(collectEntity.getDelayTime())) {
            tvDelayFormat.setVisibility(View.GONE);
        } else {
            tvDelayFormat.setText(String.format("总延时时间：%s", collectEntity.getDelayTime()));
        }
        tvToday.setText(String.valueOf(collectEntity.getTodayTotal()));
        tvTotal.setText(String.valueOf(collectEntity.getTotal()));
        tvFinished.setText(String.valueOf(collectEntity.getFinished()));
        tvFuture.setText(String.valueOf(collectEntity.getFutureTotal()));

    }
}
