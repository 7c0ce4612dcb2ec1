/*
 * Supplies TargetRepositoryImpl instances for Dagger. get() asks the Retrofit provider for an
 * instance and passes it to the constructor, so each call yields a new repository, and the static
 * create() wraps a provider into a factory.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TargetRepositoryImpl_Factory implements Factory<TargetRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public TargetRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TargetRepositoryImpl get() {
    return new TargetRepositoryImpl(retrofitProvider.get());
  }

  public static TargetRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new TargetRepositoryImpl_Factory(retrofitProvider);
  }
}
