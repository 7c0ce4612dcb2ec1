/*
 * Dagger members injector for TaskFragment: injectMembers takes one CountDetailPresent from
 * presentProvider on each call and passes it to injectPresent, which writes the package-private
 * present field directly.
 */
package com.alvovik.taskdaily.fragment;

import com.alvovik.taskdaily.present.CountDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskFragment_MembersInjector implements MembersInjector<TaskFragment> {
  private final Provider<CountDetailPresent> presentProvider;

  public TaskFragment_MembersInjector(Provider<CountDetailPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<TaskFragment> create(
      Provider<CountDetailPresent> presentProvider) {
    return new TaskFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(TaskFragment instance) {
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Replaces whatever presenter the fragment already held.
   */
  public static void injectPresent(TaskFragment instance, CountDetailPresent present) {
    instance.present = present;
  }
}
