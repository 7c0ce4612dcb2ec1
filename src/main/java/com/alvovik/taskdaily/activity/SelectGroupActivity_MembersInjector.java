/*
 * Injects GroupListPresent into a SelectGroupActivity. injectMembers obtains one presenter from
 * the provider and hands it to the static injectPresent, which performs the field assignment.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.GroupListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SelectGroupActivity.present from the provider. The field is written directly, so it must
 * stay non-private within this package.
 */
public final class SelectGroupActivity_MembersInjector
    implements MembersInjector<SelectGroupActivity> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<GroupListPresent> presentProvider;

  public SelectGroupActivity_MembersInjector(Provider<GroupListPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<SelectGroupActivity> create(
      Provider<GroupListPresent> presentProvider) {
    return new SelectGroupActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(SelectGroupActivity instance) {
    // get() runs on every call, so the provider's binding decides whether the presenter is fresh
    // or shared.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without creating an injector.
   */
  public static void injectPresent(SelectGroupActivity instance, GroupListPresent present) {
    instance.present = present;
  }
}
