/*
 * Injects TaskDetailPresent into a TaskDetailActivity. injectMembers pulls one presenter from the
 * provider and passes it to the static injectPresent, which sets the field.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.TaskDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TaskDetailActivity.present from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class TaskDetailActivity_MembersInjector
    implements MembersInjector<TaskDetailActivity> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<TaskDetailPresent> presentProvider;

  public TaskDetailActivity_MembersInjector(Provider<TaskDetailPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<TaskDetailActivity> create(
      Provider<TaskDetailPresent> presentProvider) {
    return new TaskDetailActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(TaskDetailActivity instance) {
    // get() runs on every call, so the provider's binding decides between a new presenter and a
    // shared one.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so the field can be set with a presenter in hand and without an injector instance.
   */
  public static void injectPresent(TaskDetailActivity instance, TaskDetailPresent present) {
    instance.present = present;
  }
}
