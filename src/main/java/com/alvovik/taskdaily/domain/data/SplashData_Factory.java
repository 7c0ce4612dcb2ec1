/*
 * Dagger-style factory that builds SplashData from providers of the thread executor, the
 * post-execution thread and the splash repository. It hands their values to the constructor in
 * that order.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @ClassName: SplashData_Factory
 */
public final class SplashData_Factory implements Factory<SplashData> {

    /**
     * Providers are stored instead of values, so each get call asks them again.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<SplashRepository> repositoryProvider;

    public SplashData_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                Provider<PostExecutionThread> postExecutionThreadProvider,
                                Provider<SplashRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Returns a fresh SplashData per call, calling get on each provider once; whether instances
     * are shared is up to the providers.
     */
    @Override
    public SplashData get() {
        return new SplashData(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                repositoryProvider.get());
    }

    /**
     * Static shortcut equal to calling the constructor with the same three providers.
     */
    public static SplashData_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                            Provider<PostExecutionThread> postExecutionThreadProvider,
                                            Provider<SplashRepository> repositoryProvider) {
        return new SplashData_Factory(threadExecutorProvider, postExecutionThreadProvider,
                repositoryProvider);
    }
}
