/*
 * Sets userData on a UserRegisterPresent. UserRegisterPresent_Factory uses the static
 * injectUserData after it constructs the presenter, while injectMembers serves an instance built
 * outside the factory and pulls its value from the provider.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UserRegisterPresent.userData from the provider. The field is written directly, so it must
 * stay non-private within this package.
 */
public final class UserRegisterPresent_MembersInjector
    implements MembersInjector<UserRegisterPresent> {
  private final Provider<UserData> userDataProvider;

  public UserRegisterPresent_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<UserRegisterPresent> create(Provider<UserData> userDataProvider) {
    return new UserRegisterPresent_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(UserRegisterPresent instance) {
    // Each call asks the provider anew, so two injected presenters share a UserData only if the
    // provider returns the same one.
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectUserData(UserRegisterPresent instance, UserData userData) {
    instance.userData = userData;
  }
}
