/*
 * Fills MapperMeActivity's package-visible present field from a Provider; injectMembers fetches a
 * presenter and writes it through injectPresent.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.MapperMePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapperMeActivity_MembersInjector implements MembersInjector<MapperMeActivity> {
  private final Provider<MapperMePresent> presentProvider;

  public MapperMeActivity_MembersInjector(Provider<MapperMePresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<MapperMeActivity> create(
      Provider<MapperMePresent> presentProvider) {
    return new MapperMeActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(MapperMeActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is bound.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(MapperMeActivity instance, MapperMePresent present) {
    instance.present = present;
  }
}
