package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPagePresenter_Factory implements Factory<AddPagePresenter> {
  private final Provider<AuthoringPresenter> authoringPresenterProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public AddPagePresenter_Factory(Provider<AuthoringPresenter> authoringPresenterProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public AddPagePresenter get() {
    return provideInstance(
        authoringPresenterProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static AddPagePresenter provideInstance(
      Provider<AuthoringPresenter> authoringPresenterProvider, Provider<SchedulerManager> schedulersProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
    AddPagePresenter instance = new AddPagePresenter(authoringPresenterProvider.get(), schedulersProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    return instance;
  }

  public static AddPagePresenter_Factory create(
      Provider<AuthoringPresenter> authoringPresenterProvider, Provider<SchedulerManager> schedulersProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new AddPagePresenter_Factory(authoringPresenterProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static AddPagePresenter newAddPagePresenter(AuthoringPresenter authoringPresenter, SchedulerManager schedulers) {
    return new AddPagePresenter(authoringPresenter, schedulers);
  }
}
