/*
 * Dagger members injector that sets the hashtag search fragment's presenter field from a provider.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HashtagSearchFragment_MembersInjector
        implements MembersInjector<HashtagSearchFragment> {

    private final Provider<HashtagSearchPresenter> presenterProvider;

    public HashtagSearchFragment_MembersInjector(
            Provider<HashtagSearchPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HashtagSearchFragment> create(
            Provider<HashtagSearchPresenter> presenterProvider) {

        return new HashtagSearchFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HashtagSearchFragment instance) {

        // Takes one presenter from the provider on each call.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class is in the
     * fragment's package.
     */
    public static void injectPresenter(
            HashtagSearchFragment instance,
            HashtagSearchPresenter presenter) {

        instance.presenter = presenter;
    }
}
