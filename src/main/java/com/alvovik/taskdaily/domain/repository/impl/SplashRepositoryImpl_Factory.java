/*
 * Dagger factory that makes SplashRepositoryImpl from a Retrofit provider.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashRepositoryImpl_Factory implements Factory<SplashRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public SplashRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashRepositoryImpl get() {
    // Retrofit is pulled from the provider on every call, and a new repository is constructed from
    // it.
    return new SplashRepositoryImpl(retrofitProvider.get());
  }

  /**
   * Static creation method that mirrors the constructor.
   */
  public static SplashRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SplashRepositoryImpl_Factory(retrofitProvider);
  }
}
