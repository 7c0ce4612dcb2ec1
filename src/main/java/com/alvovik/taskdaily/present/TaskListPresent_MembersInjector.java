package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.TaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TaskListPresent.taskData from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class TaskListPresent_MembersInjector implements MembersInjector<TaskListPresent> {
  private final Provider<TaskData> taskDataProvider;

  public TaskListPresent_MembersInjector(Provider<TaskData> taskDataProvider) {
    this.taskDataProvider = taskDataProvider;
  }

  public static MembersInjector<TaskListPresent> create(Provider<TaskData> taskDataProvider) {
    return new TaskListPresent_MembersInjector(taskDataProvider);
  }

  @Override
  public void injectMembers(TaskListPresent instance) {
    injectTaskData(instance, taskDataProvider.get());
  }

  public static void injectTaskData(TaskListPresent instance, TaskData taskData) {
    instance.taskData = taskData;
  }
}
