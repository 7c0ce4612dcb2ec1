package com.alvovik.taskdaily.domain.network;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the data classes. One instance can run several requests at once: each runs on the
 * thread executor, reports on the post-execution thread, and is kept until dispose().
 */
public abstract class MultiUseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected MultiUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected <T> void execute(DisposableObserver<T> observer, Observable<T> observable) {
        disposables.add(observable
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribeWith(observer));
    }

    /**
     * Cancels every running request. The instance stays usable for later calls.
     */
    public void dispose() {
        disposables.clear();
    }
}
