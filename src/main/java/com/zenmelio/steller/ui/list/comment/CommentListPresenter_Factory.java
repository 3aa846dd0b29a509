/*
 * Creates CommentListPresenter instances for Dagger. The presenter is constructed with the
 * analytics value, then its activity navigator, fragment navigator and schedulers are set through
 * the NavigatingPresenter and UserScopedPresenter member injectors. get delegates to
 * provideInstance, which reads each provider once per call, so every get yields a new presenter
 * filled with what the providers return. create only wraps the providers, while
 * newCommentListPresenter builds a presenter with none of the injected members set.
 */
package com.zenmelio.steller.ui.list.comment;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
    private final Provider<IAnalytics> analyticsProvider;
    private final Provider<ActivityNavigator> activityNavigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<SchedulerManager> schedulersProvider;

    public CommentListPresenter_Factory(
        Provider<IAnalytics> analyticsProvider,
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider,
        Provider<SchedulerManager> schedulersProvider) {  
      this.analyticsProvider = analyticsProvider;
      this.activityNavigatorProvider = activityNavigatorProvider;
      this.fragmentNavigatorProvider = fragmentNavigatorProvider;
      this.schedulersProvider = schedulersProvider;
    }

    @Override
    public CommentListPresenter get() {  
      return provideInstance(
          analyticsProvider,
          activityNavigatorProvider,
          fragmentNavigatorProvider,
          schedulersProvider);
    }

    public static CommentListPresenter provideInstance(
        Provider<IAnalytics> analyticsProvider,
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider,
        Provider<SchedulerManager> schedulersProvider) {  
      // Members are injected only after construction, so the constructor cannot use the navigators
      // or schedulers.
      CommentListPresenter instance = new CommentListPresenter(analyticsProvider.get());
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, activityNavigatorProvider.get());
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, fragmentNavigatorProvider.get());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulersProvider.get());
      return instance;
    }

    public static CommentListPresenter_Factory create(
        Provider<IAnalytics> analyticsProvider,
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider,
        Provider<SchedulerManager> schedulersProvider) {  
      return new CommentListPresenter_Factory(
          analyticsProvider,
          activityNavigatorProvider,
          fragmentNavigatorProvider,
          schedulersProvider);
    }

    /**
     * The navigators and schedulers are left unset here; presenter methods that use them need them
     * injected first, for example through CommentListPresenter_MembersInjector.
     */
    public static CommentListPresenter newCommentListPresenter(IAnalytics analytics) {
      return new CommentListPresenter(analytics);
    }
}
