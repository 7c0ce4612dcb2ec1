/*
 * Injects UserRegisterPresent into a RegisterActivity. injectMembers obtains one presenter from
 * the provider and passes it to the static injectPresent, which assigns the field.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.UserRegisterPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RegisterActivity.present from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<UserRegisterPresent> presentProvider;

  public RegisterActivity_MembersInjector(Provider<UserRegisterPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<UserRegisterPresent> presentProvider) {
    return new RegisterActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // get() runs on every call, so the provider's binding decides whether a fresh or shared
    // presenter arrives.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so the field can be set with a presenter already in hand and no injector instance.
   */
  public static void injectPresent(RegisterActivity instance, UserRegisterPresent present) {
    instance.present = present;
  }
}
