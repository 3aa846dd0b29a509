/*
 * Builds ProfilePresenter instances for Dagger. get first calls the constructor with the
 * follow-button presenter and analytics, then sets the activity navigator, the fragment navigator
 * and the schedulers through the base presenters' member injectors. Every get asks each provider
 * again, so whether dependencies are shared between presenters depends on how those providers are
 * scoped.
 */
package com.zenmelio.steller.ui.profile;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<FollowButtonPresenter> followButtonPresenterProvider;

  private final Provider<IAnalytics> analyticsProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public ProfilePresenter_Factory(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    this.followButtonPresenterProvider = followButtonPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so each call yields a new presenter.
   */
  @Override public ProfilePresenter get() {  
    return provideInstance(
        followButtonPresenterProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider
        );
  }

  public static ProfilePresenter provideInstance(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    ProfilePresenter instance = new ProfilePresenter(
        followButtonPresenterProvider.get(),
        analyticsProvider.get()
    );
    // Field injection follows construction, so the constructor cannot use these values.
    // ProfilePresenter's constructor only touches the follow-button presenter and analytics, and
    // the navigators and schedulers are first needed in later callbacks such as load.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance,
        activityNavigatorProvider.get()
    );
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance,
        fragmentNavigatorProvider.get()
    );
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance,
        schedulersProvider.get()
    );
    return instance;
  }

  /**
   * Only wraps the providers. No presenter is built until get is called.
   */
  public static ProfilePresenter_Factory create(
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {  
    return new ProfilePresenter_Factory(
        followButtonPresenterProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider
    );
  }

  /**
   * Builds a presenter without the navigators or schedulers. Those must be set afterwards, for
   * instance with ProfilePresenter_MembersInjector.
   */
  public static ProfilePresenter newProfilePresenter(
      FollowButtonPresenter followButtonPresenter,
      IAnalytics analytics) {  
    return new ProfilePresenter(followButtonPresenter, analytics);
  }
}
