/*
 * Note-group requests: each method gets an Observable from NoteGroupRepository and hands it, with
 * the caller's observer, to MultiUseCase.execute. The work runs on the thread executor, results
 * arrive on the post-execution thread, and dispose() cancels whatever is still running. The method
 * names here differ from the repository names, for example delNoteGroup calls removeNoteGroup.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.NoteGroupListBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.NoteGroupRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * @ClassName: NoteGroupData
 */
public class NoteGroupData extends MultiUseCase {

    /**
     * Set in the constructor, so it is present before any method runs.
     */
    private NoteGroupRepository repository;

    @Inject
    public NoteGroupData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, NoteGroupRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public void getGroupList(DisposableObserver<NoteGroupListBean> observer) {
        execute(observer, repository.noteGroupList());
    }

    public void addNoteGroup(DisposableObserver<Object> observer, String name) {
        execute(observer, repository.addNoteGroup(name));
    }

    public void updateNoteGroup(DisposableObserver<Object> observer, int id, String name) {
        execute(observer, repository.updateNoteGroup(id, name));
    }

    public void delNoteGroup(DisposableObserver<Object> observer, int id) {
        execute(observer, repository.removeNoteGroup(id));
    }
}
