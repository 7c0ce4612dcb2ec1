/*
 * Sets SuggestActivity's present field from a Provider: injectMembers asks the provider for a
 * SuggestPresent and passes it to the static injectPresent, which writes the package-visible field
 * directly.
 */
package com.alvovik.taskdaily.activity;

import com.alvovik.taskdaily.present.SuggestPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestActivity_MembersInjector implements MembersInjector<SuggestActivity> {
    private final Provider<SuggestPresent> presentProvider;

    public SuggestActivity_MembersInjector(Provider<SuggestPresent> presentProvider) {
        this.presentProvider = presentProvider;
    }

    public static MembersInjector<SuggestActivity> create(Provider<SuggestPresent> presentProvider) {
        return new SuggestActivity_MembersInjector(presentProvider);
    }

    @Override
    public void injectMembers(SuggestActivity instance) {
        // Calls get() once per injection, so whether activities share one presenter depends on the
        // provider.
        injectPresent(instance, presentProvider.get());
    }

    public static void injectPresent(SuggestActivity instance, SuggestPresent present) {
        instance.present = present;
    }
}
