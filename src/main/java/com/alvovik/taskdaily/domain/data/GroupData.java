/*
 * Group requests: each method gets an Observable from GroupRepository and hands it, with the
 * caller's observer, to MultiUseCase.execute. The work runs on the thread executor, results arrive
 * on the post-execution thread, and the subscription is held until dispose(). Calls may overlap,
 * and each result goes only to its own observer.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.GroupListBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.GroupRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * @ClassName: GroupData
 */
public class GroupData extends MultiUseCase {

    /**
     * Set in the constructor, so it is present before any method runs.
     */
    private GroupRepository repository;

    @Inject
    public GroupData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, GroupRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void getGroupList(DisposableObserver<GroupListBean> observer) {
        execute(observer, repository.index());
    }

    public void addGroup(DisposableObserver<Object> observer, String name) {
        execute(observer, repository.add(name));
    }

    /**
     * id and name are passed to the repository unchanged.
     */
    public void updateGroup(DisposableObserver<Object> observer, int id, String name) {
        execute(observer, repository.update(id, name));
    }

    public void removeGroup(DisposableObserver<Object> observer, int id) {
        execute(observer, repository.remove(id));
    }
}
