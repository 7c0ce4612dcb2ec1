/*
 * Dagger factory for TargetIndexListPresent. Each get call takes a TargetData from the provider
 * and returns a new presenter built around it.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.TargetData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TargetIndexListPresent_Factory implements Factory<TargetIndexListPresent> {
  private final Provider<TargetData> dataProvider;

  public TargetIndexListPresent_Factory(Provider<TargetData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public TargetIndexListPresent get() {
    return new TargetIndexListPresent(dataProvider.get());
  }

  public static TargetIndexListPresent_Factory create(Provider<TargetData> dataProvider) {
    return new TargetIndexListPresent_Factory(dataProvider);
  }
}
