/*
 * Puts the presenter into the fragment's package-visible field: injectMembers asks the provider
 * each time it runs and stores the result through the static injectPresenter, which can also be
 * called directly with a ready presenter.
 */
package com.zenmelio.steller.ui.feed.story;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryFeedFragment_MembersInjector implements MembersInjector<StoryFeedFragment> {
    /**
     * Asked once per injectMembers call.
     */
    private final Provider<StoryFeedPresenter> presenterProvider;

    public StoryFeedFragment_MembersInjector(Provider<StoryFeedPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StoryFeedFragment> create(Provider<StoryFeedPresenter> presenterProvider) {
        return new StoryFeedFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StoryFeedFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(StoryFeedFragment instance, StoryFeedPresenter presenter) {
        instance.presenter = presenter;
    }
}
