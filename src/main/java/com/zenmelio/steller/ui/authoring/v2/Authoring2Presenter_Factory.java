/*
 * Builds Authoring2Presenter for Dagger by passing MediaImporter to the constructor and then
 * setting the inherited navigator and scheduler members. get and provideInstance pull a value from
 * every provider on each call. The injections run in the same order as in
 * Authoring2Presenter_MembersInjector. newAuthoring2Presenter uses the constructor only, so the
 * navigators and schedulers stay unset.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authoring2Presenter_Factory implements Factory<Authoring2Presenter> {
  private final Provider<MediaImporter> mediaImporterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  public Authoring2Presenter_Factory(
      Provider<MediaImporter> mediaImporterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.mediaImporterProvider = mediaImporterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public Authoring2Presenter get() {
    // Each call makes a new presenter; the ActivityScope annotation on the presenter does not
    // affect this factory by itself.
    return provideInstance(mediaImporterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static Authoring2Presenter provideInstance(
      Provider<MediaImporter> mediaImporterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // The constructor runs first because the member injections need an existing instance.
    Authoring2Presenter instance = new Authoring2Presenter(mediaImporterProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    // Sets the schedulers that onImportMedia and loadAndApplyStyle use for main-thread delivery.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static Authoring2Presenter_Factory create(
      Provider<MediaImporter> mediaImporterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new Authoring2Presenter_Factory(mediaImporterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Runs no member injection, so a caller must set the navigators and schedulers before the
   * presenter is used.
   */
  public static Authoring2Presenter newAuthoring2Presenter(MediaImporter mediaImporter) {
    return new Authoring2Presenter(mediaImporter);
  }
}
