/*
 * Dagger members injector for NoteFragment: injectMembers takes one NoteGroupPresent from
 * presentProvider on each call and passes it to injectPresent, which writes the package-private
 * present field directly.
 */
package com.alvovik.taskdaily.fragment;

import com.alvovik.taskdaily.present.NoteGroupPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<NoteGroupPresent> presentProvider;

  public NoteFragment_MembersInjector(Provider<NoteGroupPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<NoteFragment> create(Provider<NoteGroupPresent> presentProvider) {
    return new NoteFragment_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Replaces whatever presenter the fragment already held.
   */
  public static void injectPresent(NoteFragment instance, NoteGroupPresent present) {
    instance.present = present;
  }
}
