/*
 * Builds the app-wide objects from the one TaskApp passed in: the app itself (as both Context and
 * TaskApp), a JobExecutor for background work, a UIThread for delivering results, and Retrofit in
 * two steps. provideRetrofit depends on provideRetrofitBuilder, so Dagger resolves the builder
 * before building.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import android.content.Context;

import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.domain.dagger.executor.JobExecutor;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.dagger.executor.UIThread;
import com.alvovik.taskdaily.domain.network.handler.RetrofitApi;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * App-wide singletons exposed by AppComponent.
 */
@dagger.Module
public class AppModule {

  /**
   * The same instance is returned by provideContext and provideTaskApp, so both bindings point to
   * one object.
   */
  private final TaskApp app;

  public AppModule(TaskApp app) {
    this.app = app;
  }

  @Provides @Singleton ThreadExecutor provideThreadExecutor() {
    return new JobExecutor();
  }

  @Provides @Singleton PostExecutionThread providePostExecutionThread() {
    return new UIThread();
  }

  @Provides @Singleton Context provideContext() {
    return app;
  }

  @Provides @Singleton TaskApp provideTaskApp() {
    return app;
  }

  /**
   * Runs on first use, after TaskApp.onCreate, because the base URL is read from TaskApp there.
   */
  @Provides @Singleton Retrofit.Builder provideRetrofitBuilder() {
    return RetrofitApi.builder();
  }

  /**
   * Gets the scoped builder from provideRetrofitBuilder, so build() runs on the builder that
   * RetrofitApi.builder() configured.
   */
  @Provides @Singleton Retrofit provideRetrofit(Retrofit.Builder builder) {
    return builder.build();
  }
}
