/*
 * Note requests: each method gets an Observable from NoteItemRepository and passes it, with the
 * caller's observer, to MultiUseCase.execute. That call runs the work on the thread executor and
 * delivers the result on the post-execution thread.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.NoteItemBean;
import com.alvovik.taskdaily.bean.NoteListBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.NoteItemRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

/**
 * @ClassName: NoteItemData
 */
public class NoteItemData extends MultiUseCase {

    private NoteItemRepository repository;

    @Inject
    public NoteItemData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, NoteItemRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The repository takes startRow first and groupId second, the reverse of this method's order.
     * For example, getNoteList(o, 5, 20) calls noteList(20, 5), so the two must not be swapped.
     */
    public void getNoteList(DisposableObserver<NoteListBean> observer, int groupId, int startRow) {
        execute(observer, repository.noteList(startRow, groupId));
    }

    public void getNoteItem(DisposableObserver<NoteItemBean> observer, int id) {
        execute(observer, repository.noteItem(id));
    }

    /**
     * The params map goes to the repository as given; this class neither checks nor copies it.
     */
    public void addNote(DisposableObserver<Object> observer, Map<String, Object> params) {
        execute(observer, repository.addNote(params));
    }

    public void updateNote(DisposableObserver<Object> observer, Map<String, Object> params) {
        execute(observer, repository.updateNote(params));
    }

    public void removeNote(DisposableObserver<Object> observer, int id) {
        execute(observer, repository.removeNote(id));
    }
}
