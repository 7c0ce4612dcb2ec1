/*
 * Reactive operations on groups: fetch the list, add one by name, rename one by id, or remove one
 * by id.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.GroupListBean;

import io.reactivex.Observable;

public interface GroupRepository {

    Observable<GroupListBean> index();

    Observable<Object> add(String name);

    Observable<Object> update(int id, String name);

    Observable<Object> remove(int id);
}
