package com.alvovik.taskdaily.bean.event;

import com.alvovik.taskdaily.bean.NoteGroupItemBean;

/**
 * Posted on EventBus when a notebook is long-pressed, to offer rename and delete.
 */
public class NoteGroupLongClickEvent {
    private final NoteGroupItemBean noteGroupItemBean;

    public NoteGroupLongClickEvent(NoteGroupItemBean noteGroupItemBean) {
        this.noteGroupItemBean = noteGroupItemBean;
    }

    public NoteGroupItemBean getNoteGroupItemBean() {
        return noteGroupItemBean;
    }
}
