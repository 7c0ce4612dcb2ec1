/*
 * Injects NoteEditPresent into a NoteDetailActivity. injectMembers pulls one presenter from the
 * provider and passes it to the static injectPresent for the field assignment.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.NoteEditPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NoteDetailActivity.present from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class NoteDetailActivity_MembersInjector
    implements MembersInjector<NoteDetailActivity> {
  /**
   * Queried once on each injectMembers call.
   */
  private final Provider<NoteEditPresent> presentProvider;

  public NoteDetailActivity_MembersInjector(Provider<NoteEditPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<NoteDetailActivity> create(
      Provider<NoteEditPresent> presentProvider) {
    return new NoteDetailActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(NoteDetailActivity instance) {
    // get() runs on every call, so the provider's binding decides between a fresh presenter and a
    // shared one.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so the field can be set with a given presenter and no injector instance.
   */
  public static void injectPresent(NoteDetailActivity instance, NoteEditPresent present) {
    instance.present = present;
  }
}
