/*
 * Dagger members injector for TargetFragment: injectMembers takes one TargetIndexListPresent from
 * presentProvider on each call and hands it to injectPresent, which assigns the package-private
 * present field from the same package.
 */
package com.alvovik.taskdaily.fragment;

import com.alvovik.taskdaily.present.TargetIndexListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetFragment_MembersInjector implements MembersInjector<TargetFragment> {
  private final Provider<TargetIndexListPresent> presentProvider;

  public TargetFragment_MembersInjector(Provider<TargetIndexListPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<TargetFragment> create(
      Provider<TargetIndexListPresent> presentProvider) {
    return new TargetFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(TargetFragment instance) {
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Replaces whatever presenter the fragment already held.
   */
  public static void injectPresent(TargetFragment instance, TargetIndexListPresent present) {
    instance.present = present;
  }
}
