/*
 * Dagger factory that assembles NoteItemRepositoryImpl from a Retrofit provider.
 */
package com.alvovik.taskdaily.domain.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NoteItemRepositoryImpl_Factory implements Factory<NoteItemRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public NoteItemRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoteItemRepositoryImpl get() {
    // On every call Retrofit is taken from the provider, and a new repository is returned.
    return new NoteItemRepositoryImpl(retrofitProvider.get());
  }

  /**
   * Static helper that just forwards to the constructor.
   */
  public static NoteItemRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new NoteItemRepositoryImpl_Factory(retrofitProvider);
  }
}
