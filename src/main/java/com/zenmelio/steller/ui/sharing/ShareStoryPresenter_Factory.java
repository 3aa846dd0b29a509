/*
 * Builds ShareStoryPresenter instances for dependency injection: it holds providers for the
 * scheduler manager and two navigators, and on each get it constructs a presenter and then sets
 * its inherited navigator and scheduler members. Construction always comes before member
 * injection, because the injectors need a live instance.
 */
package com.zenmelio.steller.ui.sharing;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareStoryPresenter_Factory implements Factory<ShareStoryPresenter> {

    private final Provider<SchedulerManager> schedulersProvider;
    private final Provider<ActivityNavigator> activityNavigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;

    public ShareStoryPresenter_Factory(
        Provider<SchedulerManager> schedulersProvider,
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider) {
        this.schedulersProvider = schedulersProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    }

    @Override
    public ShareStoryPresenter get() {
        return provideInstance(
            schedulersProvider,
            activityNavigatorProvider,
            fragmentNavigatorProvider);
    }

    /**
     * Calls schedulersProvider.get twice, once for the constructor and once for the
     * UserScopedPresenter member, so both receive the same object only if that provider returns
     * one shared instance.
     */
    public static ShareStoryPresenter provideInstance(
        Provider<SchedulerManager> schedulersProvider,
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider) {
        ShareStoryPresenter instance = newShareStoryPresenter(schedulersProvider.get());
        NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
        UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; nothing is fetched from them until get is called.
     */
    public static ShareStoryPresenter_Factory create(
        Provider<SchedulerManager> schedulersProvider,
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider) {
        return new ShareStoryPresenter_Factory(
            schedulersProvider,
            activityNavigatorProvider,
            fragmentNavigatorProvider);
    }

    /**
     * Runs the constructor alone; the navigator and scheduler members stay unset unless they are
     * injected afterwards.
     */
    public static ShareStoryPresenter newShareStoryPresenter(SchedulerManager schedulers) {
        return new ShareStoryPresenter(schedulers);
    }
}
