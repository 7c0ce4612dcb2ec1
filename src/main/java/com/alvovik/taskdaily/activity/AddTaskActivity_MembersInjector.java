/*
 * Injects the task-add presenter into an AddTaskActivity. create wraps a provider, and each
 * injectMembers call asks that provider for a presenter and passes it to injectPresent, which
 * assigns the field.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.TaskAddPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddTaskActivity.present from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class AddTaskActivity_MembersInjector implements MembersInjector<AddTaskActivity> {
  /**
   * Supplies the presenter. It is asked once per injectMembers call.
   */
  private final Provider<TaskAddPresent> presentProvider;

  public AddTaskActivity_MembersInjector(Provider<TaskAddPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<AddTaskActivity> create(Provider<TaskAddPresent> presentProvider) {
    return new AddTaskActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(AddTaskActivity instance) {
    // Each call runs get() again, so the provider's binding decides whether activities share a
    // presenter.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so the field can be set with a presenter already in hand, without a provider or an
   * injector instance.
   */
  public static void injectPresent(AddTaskActivity instance, TaskAddPresent present) {
    instance.present = present;
  }
}
