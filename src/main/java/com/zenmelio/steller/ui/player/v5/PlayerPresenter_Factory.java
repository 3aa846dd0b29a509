/*
 * Builds PlayerPresenter instances for dependency injection from ten providers. Seven of them
 * supply constructor arguments. The other three are an activity navigator, a fragment navigator
 * and a scheduler manager, and they are set afterwards through the member injectors named for
 * NavigatingPresenter and UserScopedPresenter. A factory is made once through create or the
 * constructor, which only stores the providers. Each get call then passes them to provideInstance,
 * which calls every provider and assembles a presenter. newPlayerPresenter is the constructor-only
 * path and leaves the three injected members for the caller to set.
 */
package com.zenmelio.steller.ui.player.v5;

import com.bumptech.glide.RequestManager;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.service.audio.AudioService;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private final Provider<FontService> fontsProvider;

  private final Provider<RequestManager> glideManagerProvider;

  private final Provider<VideoService> videosProvider;

  private final Provider<AudioService> audioServiceProvider;

  private final Provider<FollowButtonPresenter> followButtonPresenterProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<IAnalytics> analyticsProvider;

  /**
   * This provider and the two after it are never passed to the PlayerPresenter constructor;
   * provideInstance uses them only for member injection once the presenter exists.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  /**
   * Only stores the providers; none of them is called here, so no dependency is resolved until get
   * runs.
   */
  public PlayerPresenter_Factory(
      Provider<FontService> fontsProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<VideoService> videosProvider,
      Provider<AudioService> audioServiceProvider,
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    this.fontsProvider = fontsProvider;
    this.glideManagerProvider = glideManagerProvider;
    this.videosProvider = videosProvider;
    this.audioServiceProvider = audioServiceProvider;
    this.followButtonPresenterProvider = followButtonPresenterProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PlayerPresenter get() {
    // Delegates to provideInstance with the stored providers, so each call performs a fresh round
    // of provider lookups and constructs a separate PlayerPresenter object.
    return provideInstance(
        fontsProvider,
        glideManagerProvider,
        videosProvider,
        audioServiceProvider,
        followButtonPresenterProvider,
        connectivityCheckerProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static PlayerPresenter provideInstance(
      Provider<FontService> fontsProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<VideoService> videosProvider,
      Provider<AudioService> audioServiceProvider,
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Argument order must match the PlayerPresenter constructor: fonts, Glide manager, videos,
    // audio service, follow button presenter, connectivity checker, analytics.
    PlayerPresenter instance = new PlayerPresenter(fontsProvider.get(), glideManagerProvider.get(), videosProvider.get(), audioServiceProvider.get(), followButtonPresenterProvider.get(), connectivityCheckerProvider.get(), analyticsProvider.get());
    // Member injection runs only after the constructor returns, so these three values are not yet
    // set while the PlayerPresenter constructor runs.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static PlayerPresenter_Factory create(
      Provider<FontService> fontsProvider,
      Provider<RequestManager> glideManagerProvider,
      Provider<VideoService> videosProvider,
      Provider<AudioService> audioServiceProvider,
      Provider<FollowButtonPresenter> followButtonPresenterProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider,
      Provider<SchedulerManager> schedulersProvider) {
    // Static entry point used in place of the constructor; it returns a factory holding the same
    // providers and, like the constructor, resolves none of them.
    return new PlayerPresenter_Factory(
        fontsProvider,
        glideManagerProvider,
        videosProvider,
        audioServiceProvider,
        followButtonPresenterProvider,
        connectivityCheckerProvider,
        analyticsProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider,
        schedulersProvider);
  }

  public static PlayerPresenter newPlayerPresenter(FontService fonts,
      RequestManager glideManager, VideoService videos, AudioService audioService,
      FollowButtonPresenter followButtonPresenter, ConnectivityChecker connectivityChecker,
      IAnalytics analytics) {
    // Takes values that are already resolved and skips the navigator and scheduler injection, so a
    // presenter built here still needs those three members set, for example through
    // PlayerPresenter_MembersInjector.
    return new PlayerPresenter(fonts, glideManager, videos, audioService, followButtonPresenter, connectivityChecker, analytics);
  }
}
