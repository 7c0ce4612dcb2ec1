/*
 * Supplies UserSetRepositoryImpl instances for Dagger. get() draws a Retrofit from the provider
 * and constructs a new repository on every call, and the static create() wraps a provider into a
 * factory.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSetRepositoryImpl_Factory implements Factory<UserSetRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public UserSetRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSetRepositoryImpl get() {
    return new UserSetRepositoryImpl(retrofitProvider.get());
  }

  public static UserSetRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserSetRepositoryImpl_Factory(retrofitProvider);
  }
}
