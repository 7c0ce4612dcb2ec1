/*
 * A row that inflates view_count_item into itself and shows a title and a number, each of which
 * can take a colour from a colour resource.
 */
package com.alvovik.taskdaily.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alvovik.taskdaily.R;

public class CountItemView extends LinearLayout {

    private Context mContext;

    private TextView tvTitle, tvCount;

    public CountItemView(Context context) {
        this(context, null);
    }

    public CountItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Attaches the layout's views as children of this LinearLayout, which is why the
        // findViewById calls below can find them.
        inflate(context, R.layout.view_count_item, this);

        tvTitle = findViewById(R.id.tv_title);
        tvCount = findViewById(R.id.tv_count);
    }

    public void setTvTitle(@NonNull String title) {
        setTvTitle(title, 0);
    }

    public void setTvTitle(@NonNull String title, @ColorRes int colorResId) {
        tvTitle.setText(title);
        // A colorResId of 0 keeps the current text colour, and the overloads without a colour pass
        // 0 for exactly that reason.
        if (colorResId != 0) tvTitle.setTextColor(ContextCompat.getColor(mContext, colorResId));
    }

    public void setTvCount(int count) {
        setTvCount(count, 0);
    }

    public void setTvCount(int count, @ColorRes int colorResId) {
        // The count is shown as plain decimal text, so 12 becomes "12".
        tvCount.setText(String.valueOf(count));
        if (colorResId != 0) tvCount.setTextColor(ContextCompat.getColor(mContext, colorResId));
    }
}
