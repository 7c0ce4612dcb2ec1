/*
 * Exposes ApiModule's TargetRepository binding as a Provider for components. The module and a
 * provider of TargetRepositoryImpl are captured at construction and never change. Each get() draws
 * an implementation, passes it through provideTargetRepository and throws a NullPointerException
 * if the result is null. create is the factory method a component calls when wiring itself, and
 * the static proxy runs the module method on objects the caller already holds.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.TargetRepository;
import com.alvovik.taskdaily.domain.repository.impl.TargetRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTargetRepositoryFactory implements Factory<TargetRepository> {
  private final ApiModule module;

  /**
   * Asked once per get(); the factory stores no result between calls.
   */
  private final Provider<TargetRepositoryImpl> targetRepositoryProvider;

  public ApiModule_ProvideTargetRepositoryFactory(
      ApiModule module, Provider<TargetRepositoryImpl> targetRepositoryProvider) {
    this.module = module;
    this.targetRepositoryProvider = targetRepositoryProvider;
  }

  @Override
  public TargetRepository get() {
    // Because provideTargetRepository returns its argument, a failure here traces back to this
    // provider yielding null.
    return Preconditions.checkNotNull(
        module.provideTargetRepository(targetRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideTargetRepositoryFactory create(
      ApiModule module, Provider<TargetRepositoryImpl> targetRepositoryProvider) {
    return new ApiModule_ProvideTargetRepositoryFactory(module, targetRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideTargetRepository(TargetRepositoryImpl)}. */
  public static TargetRepository proxyProvideTargetRepository(
      ApiModule instance, TargetRepositoryImpl targetRepository) {
    // The direct-call path applies the same non-null rule as get().
    return Preconditions.checkNotNull(
        instance.provideTargetRepository(targetRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
