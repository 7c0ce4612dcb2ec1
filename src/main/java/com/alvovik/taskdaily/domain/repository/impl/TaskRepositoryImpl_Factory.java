/*
 * Supplies TaskRepositoryImpl instances for Dagger. get() draws a Retrofit from the provider and
 * constructs a new repository each time it is called, and the static create() wraps a provider
 * into a factory.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public TaskRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    return new TaskRepositoryImpl(retrofitProvider.get());
  }

  public static TaskRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new TaskRepositoryImpl_Factory(retrofitProvider);
  }
}
