/*
 * Adapts ApiModule's AppRepository binding to Dagger's Provider interface. A component holds the
 * instance made by create, and each get() pulls an AppRepositoryImpl from the wrapped provider,
 * hands it to the module method and rejects a null result. The static proxy applies the same check
 * for a caller that already holds both the module and the implementation.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.AppRepository;
import com.alvovik.taskdaily.domain.repository.impl.AppRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAppRepositotyFactory implements Factory<AppRepository> {
  private final ApiModule module;

  /**
   * Supplies the argument for every get(). Whether repeated calls return the same object depends
   * on this provider, not on the factory.
   */
  private final Provider<AppRepositoryImpl> appRepositotyProvider;

  public ApiModule_ProvideAppRepositotyFactory(
      ApiModule module, Provider<AppRepositoryImpl> appRepositotyProvider) {
    this.module = module;
    this.appRepositotyProvider = appRepositotyProvider;
  }

  @Override
  public AppRepository get() {
    // The module method passes its argument straight back, so a null here comes from the
    // implementation provider.
    return Preconditions.checkNotNull(
        module.provideAppRepositoty(appRepositotyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideAppRepositotyFactory create(
      ApiModule module, Provider<AppRepositoryImpl> appRepositotyProvider) {
    return new ApiModule_ProvideAppRepositotyFactory(module, appRepositotyProvider);
  }

  /** Proxies {@link ApiModule#provideAppRepositoty(AppRepositoryImpl)}. */
  public static AppRepository proxyProvideAppRepositoty(
      ApiModule instance, AppRepositoryImpl appRepositoty) {
    return Preconditions.checkNotNull(
        instance.provideAppRepositoty(appRepositoty),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
