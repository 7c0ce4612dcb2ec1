/*
 * Each get() resolves the bound NoteItemRepository in three steps. It takes a
 * NoteItemRepositoryImpl from the provider, passes it through provideNoteItemRepository, and fails
 * fast if that yields null. The static proxy repeats the module call and the check without going
 * through a provider.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.NoteItemRepository;
import com.alvovik.taskdaily.domain.repository.impl.NoteItemRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NoteItemRepository by passing a NoteItemRepositoryImpl from the provider through the
 * module method.
 */
public final class ApiModule_ProvideNoteItemRepositoryFactory
    implements Factory<NoteItemRepository> {
  private final ApiModule module;

  /**
   * This provider is read again on every get(), and the factory caches nothing between calls.
   */
  private final Provider<NoteItemRepositoryImpl> noteItemRepositoryProvider;

  public ApiModule_ProvideNoteItemRepositoryFactory(
      ApiModule module, Provider<NoteItemRepositoryImpl> noteItemRepositoryProvider) {
    this.module = module;
    this.noteItemRepositoryProvider = noteItemRepositoryProvider;
  }

  @Override
  public NoteItemRepository get() {
    // The order is provider, then module, then checkNotNull. A module method that returns null
    // raises a NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.provideNoteItemRepository(noteItemRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideNoteItemRepositoryFactory create(
      ApiModule module, Provider<NoteItemRepositoryImpl> noteItemRepositoryProvider) {
    return new ApiModule_ProvideNoteItemRepositoryFactory(module, noteItemRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideNoteItemRepository(NoteItemRepositoryImpl)}. */
  public static NoteItemRepository proxyProvideNoteItemRepository(
      ApiModule instance, NoteItemRepositoryImpl noteItemRepository) {
    return Preconditions.checkNotNull(
        instance.provideNoteItemRepository(noteItemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
