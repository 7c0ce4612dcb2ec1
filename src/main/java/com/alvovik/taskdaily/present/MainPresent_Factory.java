/*
 * Builds a new MainPresent on each get call, pulling AppData from the provider each time.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.AppData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresent_Factory implements Factory<MainPresent> {
  private final Provider<AppData> appDataProvider;

  public MainPresent_Factory(Provider<AppData> appDataProvider) {
    this.appDataProvider = appDataProvider;
  }

  @Override
  public MainPresent get() {
    return new MainPresent(appDataProvider.get());
  }

  /**
   * A static entry point that wraps the provider in a fresh factory.
   */
  public static MainPresent_Factory create(Provider<AppData> appDataProvider) {
    return new MainPresent_Factory(appDataProvider);
  }
}
