/*
 * Injects NoteListPresent into a NoteListActivity. injectMembers takes a presenter from the
 * provider and forwards it to the static injectPresent, which assigns the field.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.NoteListPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets NoteListActivity.present from the provider. The field is written directly, so it must stay
 * non-private within this package.
 */
public final class NoteListActivity_MembersInjector implements MembersInjector<NoteListActivity> {
  /**
   * Queried once per injectMembers call.
   */
  private final Provider<NoteListPresent> presentProvider;

  public NoteListActivity_MembersInjector(Provider<NoteListPresent> presentProvider) {
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<NoteListActivity> create(
      Provider<NoteListPresent> presentProvider) {
    return new NoteListActivity_MembersInjector(presentProvider);
  }

  @Override
  public void injectMembers(NoteListActivity instance) {
    // get() runs each time, so the provider's binding decides whether the presenter is new or
    // shared.
    injectPresent(instance, presentProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set the field without an injector instance.
   */
  public static void injectPresent(NoteListActivity instance, NoteListPresent present) {
    instance.present = present;
  }
}
