/*
 * Reactive CRUD contract for task items. Add, update and list take loosely typed maps of request
 * fields, while single items are addressed by integer id.
 */
package com.alvovik.taskdaily.domain.repository;

import com.alvovik.taskdaily.bean.TaskItemBean;
import com.alvovik.taskdaily.bean.TaskListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface TaskRepository {

  Observable<Object> addItem(Map<String,Object> data);

  Observable<Object> updateItem(Map<String,Object> data);

  Observable<Object> removeItem(int id);

  Observable<TaskItemBean> getItem(int id);

  Observable<TaskListBean> getList(Map<String,Object> data);

}
