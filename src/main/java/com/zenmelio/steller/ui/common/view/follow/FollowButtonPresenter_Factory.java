/*
 * Builds FollowButtonPresenter instances for Dagger. It holds one provider per dependency, and on
 * each get it constructs a presenter and then fills the fields declared on its base presenters.
 * The order is fixed: construct the presenter, then inject the activity navigator, the fragment
 * navigator and the schedulers.
 */
package com.zenmelio.steller.ui.common.view.follow;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowButtonPresenter_Factory
        implements Factory<FollowButtonPresenter> {
    /**
     * Used for both the constructor argument and the NavigatingPresenter field, through two
     * separate get calls.
     */
    private final Provider<ActivityNavigator> activityNavigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<SchedulerManager> schedulersProvider;

    public FollowButtonPresenter_Factory(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public FollowButtonPresenter get() {
        return provideInstance(activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
    }

    public static FollowButtonPresenter provideInstance(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        // A Provider may return a new object on each get unless its binding is scoped, so the
        // navigator passed to the constructor and the injected one are the same only for a scoped
        // binding.
        FollowButtonPresenter instance =
                new FollowButtonPresenter(activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectActivityNavigator(
                instance, activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                instance, fragmentNavigatorProvider.get());
        // Schedulers go into the UserScopedPresenter field, because the presenter's own
        // constructor does not take them.
        UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        return instance;
    }

    /**
     * Static entry point that creates the factory from its three providers.
     */
    public static FollowButtonPresenter_Factory create(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        return new FollowButtonPresenter_Factory(
                activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
    }

    /**
     * Builds a presenter with the constructor only. None of the base-class fields are injected, so
     * the caller must inject them itself.
     */
    public static FollowButtonPresenter newFollowButtonPresenter(
            ActivityNavigator activityNavigator) {
        return new FollowButtonPresenter(activityNavigator);
    }
}
