/*
 * Builds a new MapperMePresent on each get call, taking MapperData from the provider each time.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.MapperData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperMePresent_Factory implements Factory<MapperMePresent> {
  private final Provider<MapperData> dataProvider;

  public MapperMePresent_Factory(Provider<MapperData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MapperMePresent get() {
    return new MapperMePresent(dataProvider.get());
  }

  /**
   * A static entry point that wraps the MapperData provider in a new factory.
   */
  public static MapperMePresent_Factory create(Provider<MapperData> dataProvider) {
    return new MapperMePresent_Factory(dataProvider);
  }
}
