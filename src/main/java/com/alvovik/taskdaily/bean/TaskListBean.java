package com.alvovik.taskdaily.bean;

import java.util.List;

/**
 * One page of tasks. startRow is the offset of the next page; end is true on the last page.
 */
public class TaskListBean {
    private List<TaskItemBean> list;
    private int startRow;
    private boolean end;

    public List<TaskItemBean> getList() {
        return list;
    }

    public int getStartRow() {
        return startRow;
    }

    public boolean isEnd() {
        return end;
    }
}
