/*
 * Dagger factory for SuggestPresent. get pulls an AppData from the stored provider on every call
 * and wraps it in a new presenter.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.AppData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestPresent_Factory implements Factory<SuggestPresent> {
  private final Provider<AppData> appDataProvider;

  public SuggestPresent_Factory(Provider<AppData> appDataProvider) {
    this.appDataProvider = appDataProvider;
  }

  @Override
  public SuggestPresent get() {
    return new SuggestPresent(appDataProvider.get());
  }

  /**
   * Static shorthand for the constructor. It keeps the provider for later get calls.
   */
  public static SuggestPresent_Factory create(Provider<AppData> appDataProvider) {
    return new SuggestPresent_Factory(appDataProvider);
  }
}
