/*
 * Dagger factory for TaskData. Each get() pulls fresh objects from the three providers, constructs
 * TaskData with the two executors, then sets its repository field through
 * TaskData_MembersInjector. The instance reaches the caller only after both steps, so the methods
 * never see a null repository when it comes from here. create() and newTaskData() are static entry
 * points for the component.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.repository.TaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TaskData in two steps: the constructor takes the executors, then the repository field is
 * injected.
 *
 * @ClassName: TaskData_Factory
 */
public final class TaskData_Factory implements Factory<TaskData> {

    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Read only after construction, when the field is injected.
     */
    private final Provider<TaskRepository> repositoryProvider;

    public TaskData_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                            Provider<PostExecutionThread> postExecutionThreadProvider,
                            Provider<TaskRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TaskData get() {
        // Constructing first is required, because the repository is a field and not a constructor
        // argument.
        TaskData instance = new TaskData(threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Without this call every TaskData method would throw NullPointerException on the null
        // repository.
        TaskData_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    /**
     * Same as the constructor; the providers are stored and read on each get().
     */
    public static TaskData_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                          Provider<PostExecutionThread> postExecutionThreadProvider,
                                          Provider<TaskRepository> repositoryProvider) {
        return new TaskData_Factory(threadExecutorProvider, postExecutionThreadProvider,
                repositoryProvider);
    }

    /**
     * Only constructs; the caller must still inject the repository before use.
     */
    public static TaskData newTaskData(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        return new TaskData(threadExecutor, postExecutionThread);
    }
}
