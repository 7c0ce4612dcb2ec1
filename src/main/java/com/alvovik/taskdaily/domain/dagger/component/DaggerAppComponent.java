/*
 * Dagger component that hands out the app's background executor, result scheduler, context, app
 * object, Retrofit.Builder and Retrofit. Builder takes the one required AppModule, the private
 * constructor passes it to initialize, which wraps one module factory per binding in a caching
 * provider, and each accessor simply calls get() on its provider. The Retrofit provider is given
 * the Retrofit.Builder provider itself, not a built value, so both bindings are resolved only when
 * first asked for.
 */
package com.alvovik.taskdaily.domain.dagger.component;

import android.content.Context;

import com.alvovik.taskdaily.TaskApp;
import com.alvovik.taskdaily.domain.dagger.executor.PostExecutionThread;
import com.alvovik.taskdaily.domain.dagger.executor.ThreadExecutor;
import com.alvovik.taskdaily.domain.dagger.module.AppModule;
import com.alvovik.taskdaily.domain.dagger.module.AppModule_ProvideContextFactory;
import com.alvovik.taskdaily.domain.dagger.module.AppModule_ProvidePostExecutionThreadFactory;
import com.alvovik.taskdaily.domain.dagger.module.AppModule_ProvideRetrofitBuilderFactory;
import com.alvovik.taskdaily.domain.dagger.module.AppModule_ProvideRetrofitFactory;
import com.alvovik.taskdaily.domain.dagger.module.AppModule_ProvideTaskAppFactory;
import com.alvovik.taskdaily.domain.dagger.module.AppModule_ProvideThreadExecutorFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds every AppModule binding as a @Singleton: each DoubleCheck provider calls its module
 * method on first use and returns that same object afterwards. Nothing is created in build().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TaskApp> provideTaskAppProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Only Builder.build calls this, after it has checked appModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, and every component built from one has its own providers, so
   * the cached instances are shared per component, not across components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Retrofit.Builder provider must be assigned before the Retrofit factory is created, because
   * that factory receives the field's current value; reversing the order would hand it null.
   */
  private void initialize(final Builder builder) {
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(AppModule_ProvideThreadExecutorFactory.create(builder.appModule));
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(AppModule_ProvidePostExecutionThreadFactory.create(builder.appModule));
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideTaskAppProvider =
        DoubleCheck.provider(AppModule_ProvideTaskAppFactory.create(builder.appModule));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(AppModule_ProvideRetrofitBuilderFactory.create(builder.appModule));
    // The Retrofit is built from the singleton builder above, once, on the first sqbRetrofit().
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideRetrofitBuilderProvider));
  }

  @Override
  public ThreadExecutor threadExecutor() {
    // DoubleCheck locks around first creation, so concurrent first calls still receive the same
    // executor object.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public TaskApp app() {
    return provideTaskAppProvider.get();
  }

  @Override
  public Retrofit.Builder retrofitBuilder() {
    return provideRetrofitBuilderProvider.get();
  }

  @Override
  public Retrofit sqbRetrofit() {
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    /**
     * Instances come only from builder().
     */
    private Builder() {}

    /**
     * appModule is required: AppModule has no no-arg constructor to fall back on.
     */
    public AppComponent build() {
      // Checked here because a caller can skip appModule(...) entirely; the setter rejects null
      // itself, so this catches only the never-set case.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null argument throws NullPointerException at once rather than at build(); calling this
      // twice keeps the last module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
