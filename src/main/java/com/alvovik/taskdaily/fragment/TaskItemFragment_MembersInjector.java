package com.alvovik.taskdaily.fragment;

import com.alvovik.taskdaily.present.GroupListPresent;
import com.alvovik.taskdaily.present.TaskListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that writes the present and groupListPresent fields of TaskItemFragment. Both
 * are written directly, so they must stay non-private within this package.
 */
public final class TaskItemFragment_MembersInjector implements MembersInjector<TaskItemFragment> {
  private final Provider<TaskListPresent> presentProvider;

  private final Provider<GroupListPresent> groupListPresentProvider;

  public TaskItemFragment_MembersInjector(Provider<TaskListPresent> presentProvider,
      Provider<GroupListPresent> groupListPresentProvider) {
    this.presentProvider = presentProvider;
    this.groupListPresentProvider = groupListPresentProvider;
  }

  public static MembersInjector<TaskItemFragment> create(Provider<TaskListPresent> presentProvider,
      Provider<GroupListPresent> groupListPresentProvider) {
    return new TaskItemFragment_MembersInjector(presentProvider, groupListPresentProvider);
  }

  @Override
  public void injectMembers(TaskItemFragment instance) {
    // Takes one value from each provider per injection, present first, then groupListPresent.
    injectPresent(instance, presentProvider.get());
    injectGroupListPresent(instance, groupListPresentProvider.get());
  }

  public static void injectPresent(TaskItemFragment instance, TaskListPresent present) {
    instance.present = present;
  }

  public static void injectGroupListPresent(TaskItemFragment instance,
      GroupListPresent groupListPresent) {
    instance.groupListPresent = groupListPresent;
  }
}
