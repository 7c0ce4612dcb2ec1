/*
 * Each get() pulls a UserRepositoryImpl from the provider, passes it to provideUserRepository and
 * rejects null, so the binding is rebuilt through the module on every request. The factory keeps
 * only the module and the provider. The static proxy does the module call and null check for
 * objects already in hand.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.UserRepository;
import com.alvovik.taskdaily.domain.repository.impl.UserRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserRepository by passing a UserRepositoryImpl from the provider through the module
 * method.
 */
public final class ApiModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApiModule module;

  private final Provider<UserRepositoryImpl> userRepositoryProvider;

  public ApiModule_ProvideUserRepositoryFactory(
      ApiModule module, Provider<UserRepositoryImpl> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // If provideUserRepository returns null, checkNotNull throws a NullPointerException with the
    // message below rather than returning it.
    return Preconditions.checkNotNull(
        module.provideUserRepository(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideUserRepositoryFactory create(
      ApiModule module, Provider<UserRepositoryImpl> userRepositoryProvider) {
    return new ApiModule_ProvideUserRepositoryFactory(module, userRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideUserRepository(UserRepositoryImpl)}. */
  public static UserRepository proxyProvideUserRepository(
      ApiModule instance, UserRepositoryImpl userRepository) {
    // This applies the same null rule as get(), with the implementation passed in by the caller
    // instead of read from a provider.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
