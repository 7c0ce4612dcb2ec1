/*
 * Dagger factory for UserData. Each get() pulls fresh objects from the three providers, constructs
 * UserData with the two executors, then sets its repository field through
 * UserData_MembersInjector. The caller gets the instance only after both steps, so login and
 * register never see a null repository when it comes from here. create() and newUserData() are
 * static entry points for the component.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserData in two steps: the constructor takes the executors, then the repository field is
 * injected.
 *
 * @ClassName: UserData_Factory
 */
public final class UserData_Factory implements Factory<UserData> {

    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    /**
     * Read only after construction, when the field is injected.
     */
    private final Provider<UserRepository> repositoryProvider;

    public UserData_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                            Provider<PostExecutionThread> postExecutionThreadProvider,
                            Provider<UserRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UserData get() {
        // Constructing first is required, because the repository is a field and not a constructor
        // argument.
        UserData instance = new UserData(threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Without this call login and register would throw NullPointerException on the null
        // repository.
        UserData_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    /**
     * Same as the constructor; the providers are stored and read on each get().
     */
    public static UserData_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                          Provider<PostExecutionThread> postExecutionThreadProvider,
                                          Provider<UserRepository> repositoryProvider) {
        return new UserData_Factory(threadExecutorProvider, postExecutionThreadProvider,
                repositoryProvider);
    }

    /**
     * Only constructs; the caller must still inject the repository before use.
     */
    public static UserData newUserData(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        return new UserData(threadExecutor, postExecutionThread);
    }
}
