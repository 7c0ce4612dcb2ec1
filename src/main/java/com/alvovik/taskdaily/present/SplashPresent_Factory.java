/*
 * Dagger factory for SplashPresent. Each get call asks the provider for a SplashData and builds a
 * new presenter around it, so two calls never return the same instance.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.SplashData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresent_Factory implements Factory<SplashPresent> {
  private final Provider<SplashData> splashDataProvider;

  public SplashPresent_Factory(Provider<SplashData> splashDataProvider) {
    this.splashDataProvider = splashDataProvider;
  }

  @Override
  public SplashPresent get() {
    return new SplashPresent(splashDataProvider.get());
  }

  public static SplashPresent_Factory create(Provider<SplashData> splashDataProvider) {
    return new SplashPresent_Factory(splashDataProvider);
  }
}
