package com.alvovik.taskdaily.bean;

import java.util.List;

/**
 * All notebooks of the user; not paged.
 */
public class NoteGroupListBean {
    private List<NoteGroupItemBean> list;

    public List<NoteGroupItemBean> getList() {
        return list;
    }
}
