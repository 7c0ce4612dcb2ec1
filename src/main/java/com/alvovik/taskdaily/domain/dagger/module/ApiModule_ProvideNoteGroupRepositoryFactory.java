/*
 * Each get() asks the provider for a NoteGroupRepositoryImpl, hands it to
 * provideNoteGroupRepository and refuses a null answer. The factory keeps only the module and the
 * provider, never a repository of its own. The static proxy offers the same path to callers that
 * already hold the module and an implementation.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.NoteGroupRepository;
import com.alvovik.taskdaily.domain.repository.impl.NoteGroupRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NoteGroupRepository by passing a NoteGroupRepositoryImpl from the provider through the
 * module method.
 */
public final class ApiModule_ProvideNoteGroupRepositoryFactory
    implements Factory<NoteGroupRepository> {
  private final ApiModule module;

  private final Provider<NoteGroupRepositoryImpl> noteGroupRepositoryProvider;

  public ApiModule_ProvideNoteGroupRepositoryFactory(
      ApiModule module, Provider<NoteGroupRepositoryImpl> noteGroupRepositoryProvider) {
    this.module = module;
    this.noteGroupRepositoryProvider = noteGroupRepositoryProvider;
  }

  @Override
  public NoteGroupRepository get() {
    // The provider is read first and the module second. A null from the module ends in a
    // NullPointerException carrying the message below instead of a null binding.
    return Preconditions.checkNotNull(
        module.provideNoteGroupRepository(noteGroupRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideNoteGroupRepositoryFactory create(
      ApiModule module, Provider<NoteGroupRepositoryImpl> noteGroupRepositoryProvider) {
    return new ApiModule_ProvideNoteGroupRepositoryFactory(module, noteGroupRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideNoteGroupRepository(NoteGroupRepositoryImpl)}. */
  public static NoteGroupRepository proxyProvideNoteGroupRepository(
      ApiModule instance, NoteGroupRepositoryImpl noteGroupRepository) {
    // This runs the same null check as get(), but the caller passes the implementation directly,
    // so no provider is read.
    return Preconditions.checkNotNull(
        instance.provideNoteGroupRepository(noteGroupRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
