package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new UserLoginPresent and then injects userData from
 * userDataProvider.
 */
public final class UserLoginPresent_Factory implements Factory<UserLoginPresent> {
  private final Provider<UserData> userDataProvider;

  public UserLoginPresent_Factory(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  @Override
  public UserLoginPresent get() {
    UserLoginPresent instance = new UserLoginPresent();
    UserLoginPresent_MembersInjector.injectUserData(instance, userDataProvider.get());
    return instance;
  }

  public static UserLoginPresent_Factory create(Provider<UserData> userDataProvider) {
    return new UserLoginPresent_Factory(userDataProvider);
  }

  /**
   * Only constructs; userData stays null until injectUserData runs.
   */
  public static UserLoginPresent newUserLoginPresent() {
    return new UserLoginPresent();
  }
}
