/*
 * Turns ApiModule's SplashRepository binding into a Provider that a component can hold. A
 * component creates it once through create with the module instance and a provider for
 * SplashRepositoryImpl. On each get() the implementation is fetched, passed through
 * provideSplashRepository and checked for null, so a missing implementation fails immediately. The
 * static proxy covers the direct-call path with the same check when the caller already has both
 * objects.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.SplashRepository;
import com.alvovik.taskdaily.domain.repository.impl.SplashRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  private final ApiModule module;

  /**
   * Holds the source of implementation objects; repeated get() calls share an instance only if
   * this provider does.
   */
  private final Provider<SplashRepositoryImpl> splashRepositoryProvider;

  public ApiModule_ProvideSplashRepositoryFactory(
      ApiModule module, Provider<SplashRepositoryImpl> splashRepositoryProvider) {
    this.module = module;
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashRepository get() {
    // Fetching, providing and null-checking all happen inside this one call, so nothing is
    // prepared ahead of the first request.
    return Preconditions.checkNotNull(
        module.provideSplashRepository(splashRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideSplashRepositoryFactory create(
      ApiModule module, Provider<SplashRepositoryImpl> splashRepositoryProvider) {
    return new ApiModule_ProvideSplashRepositoryFactory(module, splashRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideSplashRepository(SplashRepositoryImpl)}. */
  public static SplashRepository proxyProvideSplashRepository(
      ApiModule instance, SplashRepositoryImpl splashRepository) {
    // Gives the same null guarantee as get() for callers bypassing the provider.
    return Preconditions.checkNotNull(
        instance.provideSplashRepository(splashRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
