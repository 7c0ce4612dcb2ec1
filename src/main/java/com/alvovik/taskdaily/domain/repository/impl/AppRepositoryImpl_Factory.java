/*
 * Dagger factory that builds AppRepositoryImpl from a Retrofit provider.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public AppRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    return new AppRepositoryImpl(retrofitProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static AppRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AppRepositoryImpl_Factory(retrofitProvider);
  }
}
