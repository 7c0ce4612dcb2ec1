/*
 * Builds a new AdHsPresent on each get call, pulling AppData from its provider at that moment
 * rather than once.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.AppData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdHsPresent_Factory implements Factory<AdHsPresent> {
  private final Provider<AppData> appDataProvider;

  public AdHsPresent_Factory(Provider<AppData> appDataProvider) {
    this.appDataProvider = appDataProvider;
  }

  @Override
  public AdHsPresent get() {
    return new AdHsPresent(appDataProvider.get());
  }

  /**
   * A static entry point that simply wraps the given provider in a new factory.
   */
  public static AdHsPresent_Factory create(Provider<AppData> appDataProvider) {
    return new AdHsPresent_Factory(appDataProvider);
  }
}
