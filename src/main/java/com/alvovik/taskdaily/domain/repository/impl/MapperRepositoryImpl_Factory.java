/*
 * Dagger factory that creates MapperRepositoryImpl from a Retrofit provider.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapperRepositoryImpl_Factory implements Factory<MapperRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public MapperRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapperRepositoryImpl get() {
    // Retrofit is requested from the provider on every call, and a new repository is built each
    // time.
    return new MapperRepositoryImpl(retrofitProvider.get());
  }

  /**
   * Static helper that simply wraps the constructor.
   */
  public static MapperRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MapperRepositoryImpl_Factory(retrofitProvider);
  }
}
