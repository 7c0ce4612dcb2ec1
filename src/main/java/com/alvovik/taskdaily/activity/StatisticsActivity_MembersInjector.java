/*
 * Sets a StatisticsActivity's present field from a Provider of CountDetailPresent. injectMembers
 * takes a value from the provider each time and assigns it through the static injectPresent, which
 * can also be called directly.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.CountDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsActivity_MembersInjector implements MembersInjector<StatisticsActivity> {
  private final Provider<CountDetailPresent> presentProvider;

  public StatisticsActivity_MembersInjector(Provider<CountDetailPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<StatisticsActivity> create(
      Provider<CountDetailPresent> presentProvider) {
    // Static factory that does the same as the constructor.
    return new StatisticsActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(StatisticsActivity instance) {
    // The provider decides whether this is a fresh presenter or a shared one.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(StatisticsActivity instance, CountDetailPresent present) {
    instance.present = present;
  }
}
