/*
 * Each get() fetches a TaskRepositoryImpl from the provider, lets provideTaskRepository turn it
 * into the TaskRepository binding, and throws if the result is null. The factory stores only the
 * module and the provider. The static proxy performs the same call and check for an implementation
 * the caller already has.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.TaskRepository;
import com.alvovik.taskdaily.domain.repository.impl.TaskRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TaskRepository by passing a TaskRepositoryImpl from the provider through the module
 * method.
 */
public final class ApiModule_ProvideTaskRepositoryFactory implements Factory<TaskRepository> {
  private final ApiModule module;

  private final Provider<TaskRepositoryImpl> taskRepositoryProvider;

  public ApiModule_ProvideTaskRepositoryFactory(
      ApiModule module, Provider<TaskRepositoryImpl> taskRepositoryProvider) {
    this.module = module;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskRepository get() {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.provideTaskRepository(taskRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideTaskRepositoryFactory create(
      ApiModule module, Provider<TaskRepositoryImpl> taskRepositoryProvider) {
    // create stores the two references without reading the provider.
    return new ApiModule_ProvideTaskRepositoryFactory(module, taskRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideTaskRepository(TaskRepositoryImpl)}. */
  public static TaskRepository proxyProvideTaskRepository(
      ApiModule instance, TaskRepositoryImpl taskRepository) {
    return Preconditions.checkNotNull(
        instance.provideTaskRepository(taskRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
