/*
 * Injects UserSetPresent into a UserInfoSettingActivity. injectMembers asks the provider for one
 * presenter and hands it to the static injectPresent, which writes the field.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.UserSetPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UserInfoSettingActivity.present from the provider. The field is written directly, so it must
 * stay non-private within this package.
 */
public final class UserInfoSettingActivity_MembersInjector
    implements MembersInjector<UserInfoSettingActivity> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<UserSetPresent> presentProvider;

  public UserInfoSettingActivity_MembersInjector(Provider<UserSetPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<UserInfoSettingActivity> create(
      Provider<UserSetPresent> presentProvider) {
    return new UserInfoSettingActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(UserInfoSettingActivity instance) {
    // get() runs on every call, so the provider's binding decides whether the presenter is newly
    // built or shared.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without building an injector.
   */
  public static void injectPresent(UserInfoSettingActivity instance, UserSetPresent present) {
    instance.present = present;
  }
}
