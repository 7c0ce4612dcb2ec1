package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.TaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new TaskListPresent and then injects taskData from
 * taskDataProvider.
 */
public final class TaskListPresent_Factory implements Factory<TaskListPresent> {
  private final Provider<TaskData> taskDataProvider;

  public TaskListPresent_Factory(Provider<TaskData> taskDataProvider) {
    this.taskDataProvider = taskDataProvider;
  }

  @Override
  public TaskListPresent get() {
    TaskListPresent instance = new TaskListPresent();
    TaskListPresent_MembersInjector.injectTaskData(instance, taskDataProvider.get());
    return instance;
  }

  public static TaskListPresent_Factory create(Provider<TaskData> taskDataProvider) {
    return new TaskListPresent_Factory(taskDataProvider);
  }

  /**
   * Only constructs; taskData stays null until injectTaskData runs.
   */
  public static TaskListPresent newTaskListPresent() {
    return new TaskListPresent();
  }
}
