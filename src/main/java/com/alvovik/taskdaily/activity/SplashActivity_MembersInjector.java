/*
 * Sets a SplashActivity's present field from a Provider of SplashPresent. injectMembers fetches a
 * value from the provider on each call and passes it to the static injectPresent, which can also
 * be called directly with a ready instance.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.SplashPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresent> presentProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<SplashActivity> create(Provider<SplashPresent> presentProvider) {
    return new SplashActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Whether each call gets a new or a shared presenter depends on the provider.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(SplashActivity instance, SplashPresent present) {
    instance.present = present;
  }
}
