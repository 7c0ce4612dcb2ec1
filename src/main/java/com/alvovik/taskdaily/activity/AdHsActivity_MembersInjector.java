/*
 * Dagger members injector for AdHsActivity. injectMembers takes an AdHsPresent from the provider
 * and assigns it to the activity's package-visible present field through the static injectPresent.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.AdHsPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdHsActivity_MembersInjector implements MembersInjector<AdHsActivity> {
  private final Provider<AdHsPresent> presentProvider;

  public AdHsActivity_MembersInjector(Provider<AdHsPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<AdHsActivity> create(Provider<AdHsPresent> presentProvider) {
    return new AdHsActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(AdHsActivity instance) {
    // A value is obtained from the provider on every injection, and the provider's scope decides
    // whether it is shared.
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(AdHsActivity instance, AdHsPresent present) {
    instance.present = present;
  }
}
