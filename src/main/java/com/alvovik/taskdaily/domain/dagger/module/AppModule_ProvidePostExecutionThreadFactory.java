/*
 * Dagger factory that calls AppModule.providePostExecutionThread() on each get() and passes the
 * result through a null check.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PostExecutionThread from AppModule.providePostExecutionThread().
 * DaggerAppComponent wraps it in DoubleCheck, so the module method runs once per component.
 */
public final class AppModule_ProvidePostExecutionThreadFactory
    implements Factory<PostExecutionThread> {
  private final AppModule module;

  public AppModule_ProvidePostExecutionThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PostExecutionThread get() {
    // The module method shown always returns a new UIThread, so this check does not fire.
    return Preconditions.checkNotNull(
        module.providePostExecutionThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the component calls this.
   */
  public static AppModule_ProvidePostExecutionThreadFactory create(AppModule module) {
    return new AppModule_ProvidePostExecutionThreadFactory(module);
  }
}
