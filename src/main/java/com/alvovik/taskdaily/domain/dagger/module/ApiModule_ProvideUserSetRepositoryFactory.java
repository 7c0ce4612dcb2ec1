/*
 * Each get() obtains a UserSetRepositoryImpl from the provider, runs it through
 * provideUserSetRepository and throws if the module hands back null. No repository is cached here,
 * because the fields are just the module and the provider. The static proxy covers callers that
 * already hold both the module and an implementation.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.UserSetRepository;
import com.alvovik.taskdaily.domain.repository.impl.UserSetRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserSetRepository by passing a UserSetRepositoryImpl from the provider through the
 * module method.
 */
public final class ApiModule_ProvideUserSetRepositoryFactory implements Factory<UserSetRepository> {
  private final ApiModule module;

  private final Provider<UserSetRepositoryImpl> userSetRepositoryProvider;

  public ApiModule_ProvideUserSetRepositoryFactory(
      ApiModule module, Provider<UserSetRepositoryImpl> userSetRepositoryProvider) {
    this.module = module;
    this.userSetRepositoryProvider = userSetRepositoryProvider;
  }

  @Override
  public UserSetRepository get() {
    // The provider is consulted before the module method. A null result becomes a
    // NullPointerException carrying this text, so no null UserSetRepository is ever handed out.
    return Preconditions.checkNotNull(
        module.provideUserSetRepository(userSetRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create just builds the factory, and nothing is resolved until get() is called.
   */
  public static ApiModule_ProvideUserSetRepositoryFactory create(
      ApiModule module, Provider<UserSetRepositoryImpl> userSetRepositoryProvider) {
    return new ApiModule_ProvideUserSetRepositoryFactory(module, userSetRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideUserSetRepository(UserSetRepositoryImpl)}. */
  public static UserSetRepository proxyProvideUserSetRepository(
      ApiModule instance, UserSetRepositoryImpl userSetRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserSetRepository(userSetRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
