package com.alvovik.taskdaily.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Footer adapter over one list of items that all share TYPE_ITEM. setList replaces the items,
 * addList appends a page; both refill viewTypeCache, since the footer slot moves with the size.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter {
    public static final int TYPE_ITEM = TYPE_FOOTER + 1;

    protected final List<T> list = new ArrayList<>();

    public BaseListAdapter(Context context) {
        super(context);
    }

    public void setList(List<T> items) {
        list.clear();
        addList(items);
    }

    public void addList(List<T> items) {
        if (items != null) {
            list.addAll(items);
        }
        viewTypeCache.clear();
        for (int i = 0; i < list.size(); i++) {
            viewTypeCache.put(i, TYPE_ITEM);
        }
    }

    @Override
    public int getCustomItemCount() {
        return list.size();
    }
}
