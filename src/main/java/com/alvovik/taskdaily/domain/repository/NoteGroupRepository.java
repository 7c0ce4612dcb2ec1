/*
 * Reactive operations on note groups: list them, remove one by id, rename one by id, or add one by
 * name.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.NoteGroupListBean;

import io.reactivex.Observable;

public interface NoteGroupRepository {

    Observable<NoteGroupListBean> noteGroupList();

    Observable<Object> removeNoteGroup(int id);

    Observable<Object> updateNoteGroup(int id, String name);

    Observable<Object> addNoteGroup(String name);
}
