package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.TaskApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TaskApp from AppModule.provideTaskApp().
 * DaggerAppComponent wraps it in DoubleCheck, so the module method runs once per component.
 */
public final class AppModule_ProvideTaskAppFactory implements Factory<TaskApp> {
  private final AppModule module;

  public AppModule_ProvideTaskAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TaskApp get() {
    return Preconditions.checkNotNull(
        module.provideTaskApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideTaskAppFactory create(AppModule module) {
    return new AppModule_ProvideTaskAppFactory(module);
  }
}
