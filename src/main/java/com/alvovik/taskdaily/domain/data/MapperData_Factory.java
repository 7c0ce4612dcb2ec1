/*
 * Dagger-style factory that builds MapperData from providers of the thread executor, the
 * post-execution thread and the mapper repository. It hands their values to the constructor in
 * that same order.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.repository.MapperRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @ClassName: MapperData_Factory
 */
public final class MapperData_Factory implements Factory<MapperData> {

    /**
     * Only providers are stored, so no dependency is created until get is called.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<MapperRepository> repositoryProvider;


    public MapperData_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                Provider<PostExecutionThread> postExecutionThreadProvider,
                                Provider<MapperRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call creates a new MapperData and calls get on every provider once; sharing of the
     * resulting objects is decided by the providers, not here.
     */
    @Override
    public MapperData get() {
        return new MapperData(threadExecutorProvider.get(), postExecutionThreadProvider.get(),
                repositoryProvider.get());
    }

    /**
     * Static shortcut with the same effect as the constructor given the same three providers.
     */
    public static MapperData_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                            Provider<PostExecutionThread> postExecutionThreadProvider,
                                            Provider<MapperRepository> repositoryProvider) {

        return new MapperData_Factory(threadExecutorProvider, postExecutionThreadProvider,
                repositoryProvider);
    }
}
