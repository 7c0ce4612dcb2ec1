/*
 * Dagger member injector for WelcomeSetActivity. Each injectMembers call takes a fresh
 * SplashPresent from the provider and stores it in the activity's present field. The static
 * injectPresent assigns a given presenter directly.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.SplashPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeSetActivity_MembersInjector implements MembersInjector<WelcomeSetActivity> {
  private final Provider<SplashPresent> presentProvider;

  public WelcomeSetActivity_MembersInjector(Provider<SplashPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<WelcomeSetActivity> create(
      Provider<SplashPresent> presentProvider) {
    return new WelcomeSetActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(WelcomeSetActivity instance) {
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(WelcomeSetActivity instance, SplashPresent present) {
    instance.present = present;
  }
}
