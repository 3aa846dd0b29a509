/*
 * Fills the base-class fields of a FollowCollectionButtonPresenter that already exists, using
 * three providers. It performs the same three injections as the factory's provideInstance, in the
 * same order, without calling the constructor.
 */
package com.zenmelio.steller.ui.common.view.follow;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowCollectionButtonPresenter_MembersInjector
        implements
                MembersInjector<FollowCollectionButtonPresenter> {
    private final Provider<ActivityNavigator> activityNavigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<SchedulerManager> schedulersProvider;

    public FollowCollectionButtonPresenter_MembersInjector(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static entry point that returns the injector typed as a MembersInjector for the presenter.
     */
    public static MembersInjector<FollowCollectionButtonPresenter> create(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        return new FollowCollectionButtonPresenter_MembersInjector(
                activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
    }

    /**
     * Overwrites whatever those base-class fields hold. The presenter's own final
     * activityNavigator, set by its constructor, is not changed here.
     */
    @Override
    public void injectMembers(FollowCollectionButtonPresenter instance) {
        NavigatingPresenter_MembersInjector.injectActivityNavigator(
                instance, activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                instance, fragmentNavigatorProvider.get());
        // Schedulers are injected last, into the UserScopedPresenter field.
        UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    }
}
