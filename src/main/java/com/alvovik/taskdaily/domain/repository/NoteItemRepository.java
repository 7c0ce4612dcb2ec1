package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.bean.NoteListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface NoteItemRepository {

    /**
     * The implementation passes the first argument on as an offset, not an id.
     */
    Observable<NoteListBean> noteList(int id, int noteGroupId);

    Observable<NoteItemBean> noteItem(int id);

    Observable<Object> addNote(Map<String, Object> data);

    Observable<Object> updateNote(Map<String, Object> data);

    Observable<Object> removeNote(int id);
}
