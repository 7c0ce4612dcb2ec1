/*
 * Fills userData on a UserLoginPresent that was built elsewhere. injectMembers takes one UserData
 * from the provider per call, and UserLoginPresent_Factory calls the static injectUserData right
 * after it constructs the presenter.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UserLoginPresent.userData from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class UserLoginPresent_MembersInjector implements MembersInjector<UserLoginPresent> {
  private final Provider<UserData> userDataProvider;

  public UserLoginPresent_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<UserLoginPresent> create(Provider<UserData> userDataProvider) {
    return new UserLoginPresent_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(UserLoginPresent instance) {
    // get() runs again on each injection, so sharing depends on how the provider is bound.
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectUserData(UserLoginPresent instance, UserData userData) {
    instance.userData = userData;
  }
}
