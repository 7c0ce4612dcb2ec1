/*
 * injectMembers takes one value from the provider on each call and passes it to injectPresent,
 * which a caller that already holds a UserSetPresent can call on its own.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.UserSetPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChangePwdActivity.present from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class ChangePwdActivity_MembersInjector implements MembersInjector<ChangePwdActivity> {
  private final Provider<UserSetPresent> presentProvider;

  public ChangePwdActivity_MembersInjector(Provider<UserSetPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<ChangePwdActivity> create(
      Provider<UserSetPresent> presentProvider) {
    return new ChangePwdActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // The provider is asked again on every call, so whether activities share one presenter depends
    // on how that provider is scoped.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(ChangePwdActivity instance, UserSetPresent present) {
    instance.present = present;
  }
}
