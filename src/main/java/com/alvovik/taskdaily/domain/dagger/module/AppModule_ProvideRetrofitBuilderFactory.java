package com.alvovik.taskdaily.domain.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit.Builder from AppModule.provideRetrofitBuilder(). DaggerAppComponent wraps it in
 * DoubleCheck, so the module method runs once per component.
 */
public final class AppModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppModule module;

  public AppModule_ProvideRetrofitBuilderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideRetrofitBuilderFactory create(AppModule module) {
    return new AppModule_ProvideRetrofitBuilderFactory(module);
  }
}
