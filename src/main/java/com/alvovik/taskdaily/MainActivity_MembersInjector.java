/*
 * Dagger members injector for MainActivity that holds one provider per injected field.
 * injectMembers takes a value from each provider and writes it straight into the package-visible
 * present and targetPresent fields. create and the constructor build the same object, and the
 * static inject methods let a component set one field at a time.
 */
package com.alvovik.taskdaily;

import com.alvovik.taskdaily.present.MainPresent;
import com.alvovik.taskdaily.present.TargetIndexListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresent> presentProvider;

  private final Provider<TargetIndexListPresent> targetPresentProvider;

  public MainActivity_MembersInjector(Provider<MainPresent> presentProvider,
      Provider<TargetIndexListPresent> targetPresentProvider) {
    this.presentProvider = presentProvider;
    this.targetPresentProvider = targetPresentProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresent> presentProvider,
      Provider<TargetIndexListPresent> targetPresentProvider) {
    return new MainActivity_MembersInjector(presentProvider, targetPresentProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresent(instance, presentProvider.get());
    injectTargetPresent(instance, targetPresentProvider.get());
  }

  /**
   * Direct field assignment works because the field is package-private and this class is in the
   * same package.
   */
  public static void injectPresent(MainActivity instance, MainPresent present) {
    instance.present = present;
  }

  public static void injectTargetPresent(MainActivity instance,
      TargetIndexListPresent targetPresent) {
    instance.targetPresent = targetPresent;
  }
}
