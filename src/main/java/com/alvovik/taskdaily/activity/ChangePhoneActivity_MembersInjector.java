/*
 * Injects UserSetPresent into a ChangePhoneActivity. injectMembers takes one presenter from the
 * provider and hands it to the static injectPresent, which does the assignment.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.UserSetPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChangePhoneActivity.present from the provider. The field is written directly, so it must
 * stay non-private within this package.
 */
public final class ChangePhoneActivity_MembersInjector
    implements MembersInjector<ChangePhoneActivity> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<UserSetPresent> presentProvider;

  public ChangePhoneActivity_MembersInjector(Provider<UserSetPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<ChangePhoneActivity> create(
      Provider<UserSetPresent> presentProvider) {
    return new ChangePhoneActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(ChangePhoneActivity instance) {
    // get() runs on every call, so the provider's binding decides whether a fresh presenter or a
    // shared one arrives.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without an injector instance.
   */
  public static void injectPresent(ChangePhoneActivity instance, UserSetPresent present) {
    instance.present = present;
  }
}
