/*
 * Runs target-list requests (the square list and the caller's own list) and target creation. Each
 * method pairs a repository stream with the caller's observer and passes both to the inherited
 * execute. The repository stream is requested anew on every call.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.bean.TargetSquareListBean;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.network.MultiUseCase;
import com.alvovik.taskdaily.domain.repository.TargetRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

/**
 * @ClassName: TargetData
 */
public class TargetData extends MultiUseCase {

    private TargetRepository repository;

    @Inject
    public TargetData(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, TargetRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The isOffice flag is handed as is to the repository's squareList; this class gives it no
     * other meaning.
     */
    public void getSquareList(DisposableObserver<TargetSquareListBean> observer, boolean isOffice) {
        execute(observer, repository.squareList(isOffice));
    }

    public void getMineList(DisposableObserver<TargetSquareListBean> observer) {
        execute(observer, repository.mineList());
    }

    /**
     * The params map is passed on without being read or copied here.
     */
    public void addItem(DisposableObserver<Object> observer, Map<String, Object> params) {
        execute(observer, repository.addTarget(params));
    }

}
