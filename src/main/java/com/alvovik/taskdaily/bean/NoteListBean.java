package com.alvovik.taskdaily.bean;

import java.util.List;

/**
 * One page of notes. startRow is the offset of the next page; end is true on the last page.
 */
public class NoteListBean {
    private int startRow;
    private boolean end;
    private List<NoteItemBean> list;

    public int getStartRow() {
        return startRow;
    }

    public boolean isEnd() {
        return end;
    }

    public List<NoteItemBean> getList() {
        return list;
    }
}
