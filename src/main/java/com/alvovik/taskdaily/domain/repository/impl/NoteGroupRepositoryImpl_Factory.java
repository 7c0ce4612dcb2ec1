/*
 * Dagger factory that yields NoteGroupRepositoryImpl from a Retrofit provider.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NoteGroupRepositoryImpl_Factory implements Factory<NoteGroupRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public NoteGroupRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoteGroupRepositoryImpl get() {
    // Asks the provider for Retrofit on each call and wraps it in a fresh repository instance.
    return new NoteGroupRepositoryImpl(retrofitProvider.get());
  }

  /**
   * Static creation method, equivalent to calling the constructor.
   */
  public static NoteGroupRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new NoteGroupRepositoryImpl_Factory(retrofitProvider);
  }
}
