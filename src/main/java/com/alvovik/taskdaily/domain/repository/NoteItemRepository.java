/*
 * Reactive operations on notes: list them from a row offset within a note group, fetch one, add or
 * update one from a map, or remove one by id.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.bean.NoteListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface NoteItemRepository {

    Observable<NoteListBean> noteList(int startRow, int noteGroupId);

    Observable<NoteItemBean> noteItem(int id);

    Observable<Object> addNote(Map<String, Object> data);

    Observable<Object> updateNote(Map<String, Object> data);

    Observable<Object> removeNote(int id);
}
