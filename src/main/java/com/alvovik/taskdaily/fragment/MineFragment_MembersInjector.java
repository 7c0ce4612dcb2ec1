/*
 * Fills MineFragment's presenter field. injectMembers takes one UserSetPresent from the provider
 * per call and passes it to injectPresent, which assigns the field directly. The field must
 * therefore stay non-private and inside this package.
 */
package com.alvovik.taskdaily.fragment;

import com.alvovik.taskdaily.present.UserSetPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserSetPresent> presentProvider;

  public MineFragment_MembersInjector(Provider<UserSetPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<UserSetPresent> presentProvider) {
    return new MineFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectPresent(instance, presentProvider.get());
  }

  public static void injectPresent(MineFragment instance, UserSetPresent present) {
    instance.present = present;
  }
}
