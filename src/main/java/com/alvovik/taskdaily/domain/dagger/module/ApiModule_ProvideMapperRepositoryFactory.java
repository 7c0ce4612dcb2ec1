/*
 * Adapts ApiModule's MapperRepository binding into a Provider. Each get() fetches a
 * MapperRepositoryImpl from the stored provider, routes it through provideMapperRepository and
 * then null-checks it, so the module method runs once per request. create is the entry point a
 * component uses to build this factory. The static proxy serves callers that construct the
 * implementation themselves and only need the module call plus the same null check.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.MapperRepository;
import com.alvovik.taskdaily.domain.repository.impl.MapperRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMapperRepositoryFactory implements Factory<MapperRepository> {
  private final ApiModule module;

  /**
   * Called anew on every get(); the factory itself caches nothing.
   */
  private final Provider<MapperRepositoryImpl> mapperRepositoryProvider;

  public ApiModule_ProvideMapperRepositoryFactory(
      ApiModule module, Provider<MapperRepositoryImpl> mapperRepositoryProvider) {
    this.module = module;
    this.mapperRepositoryProvider = mapperRepositoryProvider;
  }

  @Override
  public MapperRepository get() {
    // checkNotNull throws a NullPointerException with the given message instead of letting null
    // reach an injected field.
    return Preconditions.checkNotNull(
        module.provideMapperRepository(mapperRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideMapperRepositoryFactory create(
      ApiModule module, Provider<MapperRepositoryImpl> mapperRepositoryProvider) {
    return new ApiModule_ProvideMapperRepositoryFactory(module, mapperRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideMapperRepository(MapperRepositoryImpl)}. */
  public static MapperRepository proxyProvideMapperRepository(
      ApiModule instance, MapperRepositoryImpl mapperRepository) {
    // Same null rule as get(), but the implementation is supplied directly rather than through a
    // provider.
    return Preconditions.checkNotNull(
        instance.provideMapperRepository(mapperRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
