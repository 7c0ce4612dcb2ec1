/*
 * The factory holds the module and one provider. Each get() pulls an implementation from that
 * provider, runs it through provideGroupRepository and rejects a null result. The static proxy
 * runs the same check for a caller that already has both objects.
 */
package com.alvovik.taskdaily.domain.dagger.module;

import com.alvovik.taskdaily.domain.repository.GroupRepository;
import com.alvovik.taskdaily.domain.repository.impl.GroupRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GroupRepository by passing a GroupRepositoryImpl from the provider through the module
 * method.
 */
public final class ApiModule_ProvideGroupRepositoryFactory implements Factory<GroupRepository> {
  private final ApiModule module;

  private final Provider<GroupRepositoryImpl> groupRepositoryProvider;

  public ApiModule_ProvideGroupRepositoryFactory(
      ApiModule module, Provider<GroupRepositoryImpl> groupRepositoryProvider) {
    this.module = module;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupRepository get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null repository never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideGroupRepository(groupRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps its arguments, and no provider is read until get() runs.
   */
  public static ApiModule_ProvideGroupRepositoryFactory create(
      ApiModule module, Provider<GroupRepositoryImpl> groupRepositoryProvider) {
    return new ApiModule_ProvideGroupRepositoryFactory(module, groupRepositoryProvider);
  }

  /** Proxies {@link ApiModule#provideGroupRepository(GroupRepositoryImpl)}. */
  public static GroupRepository proxyProvideGroupRepository(
      ApiModule instance, GroupRepositoryImpl groupRepository) {
    return Preconditions.checkNotNull(
        instance.provideGroupRepository(groupRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
