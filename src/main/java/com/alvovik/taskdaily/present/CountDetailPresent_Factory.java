/*
 * Builds a new CountDetailPresent on each get call, taking AppData from the provider each time.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.AppData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountDetailPresent_Factory implements Factory<CountDetailPresent> {
  private final Provider<AppData> appDataProvider;

  public CountDetailPresent_Factory(Provider<AppData> appDataProvider) {
    this.appDataProvider = appDataProvider;
  }

  @Override
  public CountDetailPresent get() {
    return new CountDetailPresent(appDataProvider.get());
  }

  /**
   * A static entry point that wraps the given AppData provider in a new factory instance.
   */
  public static CountDetailPresent_Factory create(Provider<AppData> appDataProvider) {
    return new CountDetailPresent_Factory(appDataProvider);
  }
}
