package com.alvovik.taskdaily.adapter;

/**
 * Called by BaseRecyclerAdapter when its footer is bound and the list is not at its end.
 */
public interface OnLoadMoreListener {
    void loadMoreData();
}
