package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountPresenter_Factory implements Factory<SettingsAccountPresenter> {
  private final Provider<InstagramAuthClient> instagramAuthClientProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public SettingsAccountPresenter_Factory(
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.instagramAuthClientProvider = instagramAuthClientProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SettingsAccountPresenter get() {
    return provideInstance(
        instagramAuthClientProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static SettingsAccountPresenter provideInstance(
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    SettingsAccountPresenter instance =
        new SettingsAccountPresenter(instagramAuthClientProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static SettingsAccountPresenter_Factory create(
      Provider<InstagramAuthClient> instagramAuthClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new SettingsAccountPresenter_Factory(
        instagramAuthClientProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  /** Proxies {@link SettingsAccountPresenter#SettingsAccountPresenter(InstagramAuthClient)}. */
  public static SettingsAccountPresenter newSettingsAccountPresenter(
      InstagramAuthClient instagramAuthClient) {
    return new SettingsAccountPresenter(instagramAuthClient);
  }
}
