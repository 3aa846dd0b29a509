/*
 * Builds ShareProfilePresenter instances for injection. get reads a context, a scheduler manager
 * and an HTTP client from their providers for the constructor. It then sets the navigators and
 * schedulers that the presenter's superclasses take as injected members. create wraps the five
 * providers in a factory, and newShareProfilePresenter calls the constructor without any member
 * injection.
 */
package com.zenmelio.steller.ui.profile.sharing;

import android.content.Context;

import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareProfilePresenter_Factory implements Factory<ShareProfilePresenter> {
  /**
   * The providers are kept rather than their values, so each get call reads fresh values from
   * them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<RxHttp> httpClientProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public ShareProfilePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<RxHttp> httpClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.httpClientProvider = httpClientProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public ShareProfilePresenter get() {
    // Delegates to provideInstance, so a factory and a direct static call build the presenter the
    // same way.
    return provideInstance(
        contextProvider,
        schedulersProvider,
        httpClientProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  public static ShareProfilePresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<RxHttp> httpClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // The constructor runs first, because member injection needs an existing instance.
    ShareProfilePresenter instance =
        new ShareProfilePresenter(
            contextProvider.get(), schedulersProvider.get(), httpClientProvider.get());
    // The navigator fields belong to NavigatingPresenter, so its injector sets them on this
    // subclass instance.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    // schedulersProvider is read a second time here, so the constructor and the superclass field
    // hold the same object only when the provider returns one shared instance.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is read from them until get is called.
   */
  public static ShareProfilePresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<RxHttp> httpClientProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new ShareProfilePresenter_Factory(
        contextProvider,
        schedulersProvider,
        httpClientProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  /**
   * Skips the navigators and the superclass schedulers, so those members stay unset unless they
   * are injected separately.
   */
  public static ShareProfilePresenter newShareProfilePresenter(
      Context context, SchedulerManager schedulers, RxHttp httpClient) {
    return new ShareProfilePresenter(context, schedulers, httpClient);
  }
}
