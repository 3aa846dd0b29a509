/*
 * Sets the presenter field of a ShareStoryDialog from a Dagger provider, asking the provider again
 * on each injectMembers call. create wraps a provider in a new injector, and the static
 * injectPresenter assigns a given presenter directly.
 */
package com.zenmelio.steller.ui.sharing;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ShareStoryDialog_MembersInjector implements MembersInjector<ShareStoryDialog> {
    public ShareStoryDialog_MembersInjector(Provider<ShareStoryPresenter> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ShareStoryDialog instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static MembersInjector<ShareStoryDialog> create(Provider<ShareStoryPresenter> presenterProvider) {
        return new ShareStoryDialog_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(ShareStoryDialog instance, ShareStoryPresenter presenter) {
        instance.presenter = presenter;
    }

    private final Provider<ShareStoryPresenter> presenterProvider;
}
