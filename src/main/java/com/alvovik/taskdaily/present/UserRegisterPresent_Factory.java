package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new UserRegisterPresent and then injects userData from
 * userDataProvider.
 */
public final class UserRegisterPresent_Factory implements Factory<UserRegisterPresent> {
  private final Provider<UserData> userDataProvider;

  public UserRegisterPresent_Factory(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  @Override
  public UserRegisterPresent get() {
    UserRegisterPresent instance = new UserRegisterPresent();
    UserRegisterPresent_MembersInjector.injectUserData(instance, userDataProvider.get());
    return instance;
  }

  public static UserRegisterPresent_Factory create(Provider<UserData> userDataProvider) {
    return new UserRegisterPresent_Factory(userDataProvider);
  }

  /**
   * Only constructs; userData stays null until injectUserData runs.
   */
  public static UserRegisterPresent newUserRegisterPresent() {
    return new UserRegisterPresent();
  }
}
