/*
 * Builds a new MapperOtherPresent on each get call, pulling MapperData from the provider at that
 * moment.
 */
package com.alvovik.taskdaily.present;

import com.alvovik.taskdaily.domain.data.MapperData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapperOtherPresent_Factory implements Factory<MapperOtherPresent> {
  private final Provider<MapperData> dataProvider;

  public MapperOtherPresent_Factory(Provider<MapperData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MapperOtherPresent get() {
    return new MapperOtherPresent(dataProvider.get());
  }

  /**
   * A static entry point that wraps the given provider in a new factory.
   */
  public static MapperOtherPresent_Factory create(Provider<MapperData> dataProvider) {
    return new MapperOtherPresent_Factory(dataProvider);
  }
}
