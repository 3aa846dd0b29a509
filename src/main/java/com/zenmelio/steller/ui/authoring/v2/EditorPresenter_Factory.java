/*
 * Builds EditorPresenter instances in two phases: five providers supply the constructor arguments,
 * then three more supply the activity navigator, fragment navigator and schedulers through
 * NavigatingPresenter_MembersInjector and UserScopedPresenter_MembersInjector. get delegates to
 * provideInstance, which asks every provider for a value on each call, so this class caches
 * nothing. create wraps the eight providers in a new factory. newEditorPresenter only runs the
 * constructor and leaves the three injected members unset.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.bumptech.glide.RequestManager;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditorPresenter_Factory implements Factory<EditorPresenter> {
  private final Provider<FontService> fontsProvider;

  private final Provider<RequestManager> glideManagerProvider;

  private final Provider<VideoService> videosProvider;

  private final Provider<MediaImporter> mediaImporterProvider;

  private final Provider<Authoring2Presenter> authoringPresenterProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  /**
   * Only stores the providers; none of them is queried until get or provideInstance runs.
   */
  public EditorPresenter_Factory(
      Provider<FontService> fontsProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<VideoService> videosProvider,
      Provider<MediaImporter> mediaImporterProvider,
      Provider<Authoring2Presenter> authoringPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.fontsProvider = fontsProvider;
    this.glideManagerProvider = glideManagerProvider;
    this.videosProvider = videosProvider;
    this.mediaImporterProvider = mediaImporterProvider;
    this.authoringPresenterProvider = authoringPresenterProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EditorPresenter get() {
    return provideInstance(fontsProvider, glideManagerProvider, videosProvider, mediaImporterProvider, authoringPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  public static EditorPresenter provideInstance(Provider<FontService> fontsProvider, Provider<RequestManager> glideManagerProvider, Provider<VideoService> videosProvider, Provider<MediaImporter> mediaImporterProvider, Provider<Authoring2Presenter> authoringPresenterProvider, Provider<ActivityNavigator> activityNavigatorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<SchedulerManager> schedulersProvider) {
    // The five constructor arguments are fetched in parameter order and the presenter is fully
    // constructed before any member is injected.
    EditorPresenter instance = new EditorPresenter(fontsProvider.get(), glideManagerProvider.get(), videosProvider.get(), mediaImporterProvider.get(), authoringPresenterProvider.get());
    // Injection happens after the constructor returns, so the EditorPresenter constructor cannot
    // see the navigators or schedulers that these providers supply.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  /**
   * Takes the same eight providers, in the same order, as the constructor.
   */
  public static EditorPresenter_Factory create(
      Provider<FontService> fontsProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<VideoService> videosProvider,
      Provider<MediaImporter> mediaImporterProvider,
      Provider<Authoring2Presenter> authoringPresenterProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    return new EditorPresenter_Factory(fontsProvider, glideManagerProvider, videosProvider, mediaImporterProvider, authoringPresenterProvider, activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
  }

  /**
   * Unlike provideInstance, this skips the navigator and scheduler injection, leaving those
   * members for a separate step such as EditorPresenter_MembersInjector.injectMembers.
   */
  public static EditorPresenter newEditorPresenter(FontService fonts, RequestManager glideManager, VideoService videos, MediaImporter mediaImporter, Authoring2Presenter authoringPresenter) {
    return new EditorPresenter(fonts, glideManager, videos, mediaImporter, authoringPresenter);
  }
}
