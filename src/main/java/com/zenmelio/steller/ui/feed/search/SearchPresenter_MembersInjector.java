/*
 * Dagger members injector for search presenters: it holds one provider per dependency. When asked
 * to inject an instance, it takes a value from each provider and hands it to the static inject
 * helpers of the presenter's parent types. It fills two navigators and a scheduler manager, in
 * that order.
 */
package com.zenmelio.steller.ui.feed.search;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector<T>
        implements MembersInjector<SearchPresenter<T>> {

    private final Provider<ActivityNavigator> activityNavigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<SchedulerManager> schedulersProvider;

    public SearchPresenter_MembersInjector(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {

        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static factory that keeps the generic type parameter; it produces the same result as the
     * public constructor.
     */
    public static <T> MembersInjector<SearchPresenter<T>> create(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {

        return new SearchPresenter_MembersInjector<T>(
                activityNavigatorProvider,
                fragmentNavigatorProvider,
                schedulersProvider);
    }

    @Override
    public void injectMembers(SearchPresenter<T> instance) {

        // Each field is set through the static helper of the parent-type injector that owns it,
        // not by direct assignment here.
        NavigatingPresenter_MembersInjector.injectActivityNavigator(instance,
                activityNavigatorProvider.get());

        NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance,
                fragmentNavigatorProvider.get());

        UserScopedPresenter_MembersInjector.injectSchedulers(instance,
                schedulersProvider.get());
    }
}
