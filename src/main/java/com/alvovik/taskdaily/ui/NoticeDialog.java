/*
 * A confirm/cancel dialog with a title and a body. setDialogInfo fills the texts and forwards
 * button taps to a NoticeDialogListener. Nothing here dismisses the dialog on a tap, so the
 * listener has to do it.
 */
package com.alvovik.taskdaily.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvovik.taskdaily.R;

public class NoticeDialog extends Dialog {

    private TextView tvTitle, tvContent, tvCancel, tvConfirm;

    public NoticeDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_notice);

        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.r16_ffffff));

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

        LinearLayout llMain = findViewById(R.id.ll_main);
        // The width is the screen width minus 180 raw pixels, so a 1080 px screen gives 900 px.
        llMain.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels - 180;
    }

    public void setDialogInfo(String title, String content, String cancel, String confirm, NoticeDialogListener listener) {
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
        setDialogInfo(title, content, listener);
    }

    /**
     * Without custom texts, the buttons keep the texts from dialog_notice.
     */
    public void setDialogInfo(String title, String content, NoticeDialogListener listener) {
        tvTitle.setText(title);
        tvContent.setText(content);

        // With a null listener, the buttons get no click handler.
        if (listener != null) {
            tvCancel.setOnClickListener(view -> listener.onCancel());

            tvConfirm.setOnClickListener(view -> listener.onConfirm());
        }
    }

    public interface NoticeDialogListener {
        void onCancel();

        void onConfirm();
    }
}
