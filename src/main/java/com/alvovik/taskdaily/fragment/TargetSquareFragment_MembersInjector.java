/*
 * Dagger members injector for TargetSquareFragment: injectMembers takes one
 * TargetSquareListPresent from presentProvider on each call and hands it to injectPresent, which
 * sets the package-private present field from the same package.
 */
package com.alvovik.taskdaily.fragment;

import com.alvovik.taskdaily.present.TargetSquareListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetSquareFragment_MembersInjector
    implements MembersInjector<TargetSquareFragment> {
  private final Provider<TargetSquareListPresent> presentProvider;

  public TargetSquareFragment_MembersInjector(Provider<TargetSquareListPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<TargetSquareFragment> create(
      Provider<TargetSquareListPresent> presentProvider) {
    return new TargetSquareFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(TargetSquareFragment instance) {
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Replaces whatever presenter the fragment already held.
   */
  public static void injectPresent(TargetSquareFragment instance, TargetSquareListPresent present) {
    instance.present = present;
  }
}
