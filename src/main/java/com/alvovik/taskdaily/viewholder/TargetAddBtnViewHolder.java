package com.alvovik.taskdaily.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.utils.UiHelper;

/**
 * Full-width button above the recommended targets; opens a blank add-target form.
 */
public class TargetAddBtnViewHolder extends BaseViewHolder {

    public TargetAddBtnViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_target_add_btn);
        itemView.setOnClickListener(v -> UiHelper.startActivity(v.getContext(), "/target/addTarget"));
    }
}
