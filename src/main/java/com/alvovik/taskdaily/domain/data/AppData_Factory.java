/*
 * Dagger-style factory that builds AppData from three providers. It passes their values to the
 * AppData constructor in the order thread executor, post-execution thread, repository, which must
 * match that constructor's parameter order.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @ClassName: AppData_Factory
 */
public final class AppData_Factory implements Factory<AppData> {

    /**
     * The providers are held rather than their values, so each get call asks all three of them
     * again.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<AppRepository> repositotyProvider;


    public AppData_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                             Provider<PostExecutionThread> postExecutionThreadProvider,
                             Provider<AppRepository> repositotyProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositotyProvider = repositotyProvider;
    }

    /**
     * Returns a new AppData on every call; whether the three dependencies are shared between calls
     * depends only on what the providers return.
     */
    @Override
    public AppData get() {
        return new AppData(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                repositotyProvider.get());
    }

    /**
     * Same as calling the constructor with the same three providers in the same order.
     */
    public static AppData_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                         Provider<PostExecutionThread> postExecutionThreadProvider,
                                         Provider<AppRepository> repositotyProvider) {

        return new AppData_Factory(threadExecutorProvider, postExecutionThreadProvider,
                repositotyProvider);
    }
}
