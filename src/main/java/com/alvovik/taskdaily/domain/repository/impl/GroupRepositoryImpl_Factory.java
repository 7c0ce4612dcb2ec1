/*
 * Dagger factory that produces GroupRepositoryImpl from a Retrofit provider.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupRepositoryImpl_Factory implements Factory<GroupRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public GroupRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupRepositoryImpl get() {
    return new GroupRepositoryImpl(retrofitProvider.get());
  }

  /**
   * Static creation method matching the constructor.
   */
  public static GroupRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new GroupRepositoryImpl_Factory(retrofitProvider);
  }
}
