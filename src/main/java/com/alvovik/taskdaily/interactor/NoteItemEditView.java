package com.alvovik.taskdaily.interactor;

import com.alvovik.taskdaily.bean.NoteItemBean;

/**
 * View for one note: its content and the outcome of add, update and remove.
 */
public interface NoteItemEditView extends LoadDataView{
    void setNoteItem(NoteItemBean noteItem);
    void addNoteSuc();
    void updateNoteSuc();
    void removeNoteSuc();
}
