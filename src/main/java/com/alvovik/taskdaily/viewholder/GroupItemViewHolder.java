package com.alvovik.taskdaily.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvovik.taskdaily.R;

/**
 * One task group row; GroupListAdapter fills tvTitle and sets the listeners on itemView.
 */
public class GroupItemViewHolder extends BaseViewHolder {
    public TextView tvTitle;

    public GroupItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_group_item);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }
}
