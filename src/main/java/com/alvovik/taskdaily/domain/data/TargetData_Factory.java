/*
 * Dagger-style factory that builds TargetData from providers of the thread executor, the
 * post-execution thread and the target repository. It hands their values to the constructor in
 * that order.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.repository.TargetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @ClassName: TargetData_Factory
 */
public final class TargetData_Factory implements Factory<TargetData> {

    /**
     * Providers are kept instead of values, so each get call asks them again.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<TargetRepository> repositoryProvider;

    public TargetData_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                Provider<PostExecutionThread> postExecutionThreadProvider,
                                Provider<TargetRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Creates a new TargetData on every call and calls each provider once; sharing of the
     * dependencies depends only on the providers.
     */
    @Override
    public TargetData get() {
        return new TargetData(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                repositoryProvider.get());
    }

    /**
     * Static shortcut equal to calling the constructor with the same three providers.
     */
    public static TargetData_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                            Provider<PostExecutionThread> postExecutionThreadProvider,
                                            Provider<TargetRepository> repositoryProvider) {
        return new TargetData_Factory(threadExecutorProvider, postExecutionThreadProvider,
                repositoryProvider);
    }
}
