/*
 * Runs RxJava streams for subclasses, subscribing on a background executor and delivering results
 * on the Android main thread. It tracks every subscription so it can cancel either the latest one
 * or all of them.
 */
package com.alvovik.taskdaily.domain.network;

import com.alvovik.taskdaily.domain.dagger.executor.IoExecutor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * @packageName: com.alvovik.taskdaily.domain.network
 * @ClassName: LoadPresent
 */
public abstract class LoadPresent {

    protected boolean isLoading = false;
    private DisposableObserver currentDisposableObserver;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public <T> void execute(Observable<T> observable, DisposableObserver<T> observer) {
        // A null stream or observer is ignored silently, and nothing is tracked.
        if (observable == null || observer == null) return;
        // A new IoExecutor is wrapped on every call, so separate calls do not share one executor
        // instance.
        currentDisposableObserver = observable
                .subscribeOn(Schedulers.from(new IoExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
        addDisposable(currentDisposableObserver);
    }

    public void dispose() {
        // A disposed CompositeDisposable stays disposed, so any later execute has its subscription
        // cancelled as soon as it is added.
        if (!disposables.isDisposed()) disposables.dispose();
    }

    /**
     * Cancels only the most recent subscription; earlier ones keep running until dispose.
     */
    public void disposeCurrent() {
        if (currentDisposableObserver != null) {
            currentDisposableObserver.dispose();
        }
    }

    private void addDisposable(Disposable disposable) {
        if (disposable != null) disposables.add(disposable);
    }
}
