/*
 * Dagger factory for TargetSquareListPresent. Each get call obtains a TargetData from the provider
 * and wraps it in a new presenter, so instances are never reused between calls.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.TargetData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetSquareListPresent_Factory implements Factory<TargetSquareListPresent> {
  private final Provider<TargetData> dataProvider;

  public TargetSquareListPresent_Factory(Provider<TargetData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public TargetSquareListPresent get() {
    return new TargetSquareListPresent(dataProvider.get());
  }

  public static TargetSquareListPresent_Factory create(Provider<TargetData> dataProvider) {
    return new TargetSquareListPresent_Factory(dataProvider);
  }
}
