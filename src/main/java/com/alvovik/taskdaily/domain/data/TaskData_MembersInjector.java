/*
 * Dagger members injector that writes a TaskRepository into TaskData's package-private repository
 * field, either from its provider or from a value the caller passes.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.repository.TaskRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TaskData.repository from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class TaskData_MembersInjector implements MembersInjector<TaskData> {
  private final Provider<TaskRepository> repositoryProvider;

  public TaskData_MembersInjector(Provider<TaskRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TaskData> create(Provider<TaskRepository> repositoryProvider) {
    return new TaskData_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TaskData instance) {
    // Fetches a new value from the provider on each call.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so TaskData_Factory can inject without making an injector.
   */
  public static void injectRepository(TaskData instance, TaskRepository repository) {
    instance.repository = repository;
  }
}
