/*
 * Fills the inherited navigator and scheduler members of a ShareStoryPresenter that already
 * exists, fetching a value from each provider on every injectMembers call. It sets the same three
 * members, in the same order, as ShareStoryPresenter_Factory.provideInstance does after
 * construction.
 */
package com.zenmelio.steller.ui.sharing;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareStoryPresenter_MembersInjector implements MembersInjector<ShareStoryPresenter> {

    private final Provider<ActivityNavigator> activityNavigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<SchedulerManager> schedulersProvider;

    /**
     * Takes the providers in activity navigator, fragment navigator, scheduler order, unlike the
     * factory, which takes the scheduler provider first; create keeps this order.
     */
    public ShareStoryPresenter_MembersInjector(
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider,
        Provider<SchedulerManager> schedulersProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static MembersInjector<ShareStoryPresenter> create(
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider,
        Provider<SchedulerManager> schedulersProvider) {
        return new ShareStoryPresenter_MembersInjector(
            activityNavigatorProvider,
            fragmentNavigatorProvider,
            schedulersProvider);
    }

    /**
     * Leaves the schedulers field set by the presenter's constructor alone; only the
     * UserScopedPresenter member receives a scheduler here.
     */
    @Override
    public void injectMembers(ShareStoryPresenter instance) {
        NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
        UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    }
}
