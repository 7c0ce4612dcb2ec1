/*
 * Fills MapperOtherActivity's package-visible present field from a Provider; each injectMembers
 * call takes one presenter from it and assigns it through injectPresent.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.MapperOtherPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapperOtherActivity_MembersInjector implements MembersInjector<MapperOtherActivity> {
  private final Provider<MapperOtherPresent> presentProvider;

  public MapperOtherActivity_MembersInjector(Provider<MapperOtherPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<MapperOtherActivity> create(
      Provider<MapperOtherPresent> presentProvider) {
    return new MapperOtherActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(MapperOtherActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on how the provider
    // is bound.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(MapperOtherActivity instance, MapperOtherPresent present) {
    instance.present = present;
  }
}
