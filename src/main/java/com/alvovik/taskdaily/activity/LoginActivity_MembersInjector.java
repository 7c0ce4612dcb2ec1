package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.UserLoginPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity.present from the provider. The field is written directly, so it must stay non-
 * private within this package.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserLoginPresent> presentProvider;

  public LoginActivity_MembersInjector(Provider<UserLoginPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<UserLoginPresent> presentProvider) {
    return new LoginActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(LoginActivity instance, UserLoginPresent present) {
    instance.present = present;
  }
}
