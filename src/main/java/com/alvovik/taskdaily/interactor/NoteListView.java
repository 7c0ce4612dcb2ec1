package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.NoteListBean;

/**
 * View for the notes of a notebook: a first page, then further pages to append.
 */
public interface NoteListView extends LoadDataView{
    void setNoteList(NoteListBean noteList);
    void setMoreNoteList(NoteListBean noteList);
}
