/*
 * Binds one statistics cell. The constructor inflates vh_count_item through the base holder and
 * finds its CountItemView, and setData copies a bean's title and count into that view.
 */
package com.alvovik.taskdaily.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.alvovik.taskdaily.R;
import com.alvovik.taskdaily.bean.CountItemBean;
import com.alvovik.taskdaily.ui.CountItemView;

/**
 * One statistics cell: a title and its count.
 */
public class CountItemViewHolder extends BaseViewHolder {
    private CountItemView countItemView;

    public CountItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.vh_count_item);
        countItemView = itemView.findViewById(R.id.count_item_view);
    }

    /**
     * A null bean returns at once and leaves the cell showing what it last held. A null title is
     * shown as an empty string rather than passed on.
     */
    public void setData(CountItemBean bean) {
        if (bean == null) {
            return;
        }
        countItemView.setTvTitle(bean.getTitle() == null ? "" : bean.getTitle());
        countItemView.setTvCount(bean.getCount());
    }
}
