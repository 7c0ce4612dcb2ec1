/*
 * Supplies UserRepositoryImpl instances for Dagger. get() draws a Retrofit from the provider and
 * constructs a new repository on each call, and the static create() wraps a provider into a
 * factory.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public UserRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    return new UserRepositoryImpl(retrofitProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserRepositoryImpl_Factory(retrofitProvider);
  }
}
