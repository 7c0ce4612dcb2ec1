package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ThreadExecutor from AppModule.provideThreadExecutor().
 * DaggerAppComponent wraps it in DoubleCheck, so the module method runs once per component.
 */
public final class AppModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final AppModule module;

  public AppModule_ProvideThreadExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ThreadExecutor get() {
    return Preconditions.checkNotNull(
        module.provideThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideThreadExecutorFactory create(AppModule module) {
    return new AppModule_ProvideThreadExecutorFactory(module);
  }
}
