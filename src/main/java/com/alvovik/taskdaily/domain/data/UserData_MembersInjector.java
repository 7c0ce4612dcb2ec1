/*
 * Dagger members injector that writes a UserRepository into UserData's package-private repository
 * field, either from its provider or from a value the caller passes.
 */
package com.alvovik.taskdaily.domain.data;

import com.alvovik.taskdaily.domain.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UserData.repository from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class UserData_MembersInjector implements MembersInjector<UserData> {
  private final Provider<UserRepository> repositoryProvider;

  public UserData_MembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserData> create(Provider<UserRepository> repositoryProvider) {
    return new UserData_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserData instance) {
    // Fetches a new value from the provider on each call.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static so UserData_Factory can inject without making an injector.
   */
  public static void injectRepository(UserData instance, UserRepository repository) {
    instance.repository = repository;
  }
}
