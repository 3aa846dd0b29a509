package com.zenmelio.steller.app;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.app.notifications.NotificationParser;
import com.zenmelio.steller.app.notifications.PushNotificationComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.audio.AudioService;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.collection.RepublishComponent;
import com.zenmelio.steller.ui.collection.RepublishFragment;
import com.zenmelio.steller.ui.collection.RepublishFragment_MembersInjector;
import com.zenmelio.steller.ui.collection.RepublishPresenter;
import com.zenmelio.steller.ui.collection.RepublishPresenter_Factory;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetContextFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory_Factory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter_Factory;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedComponent;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedFragment;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedPresenter;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedPresenter_Factory;
import com.zenmelio.steller.ui.onboarding.OnboardingActivity;
import com.zenmelio.steller.ui.onboarding.OnboardingComponent;
import com.zenmelio.steller.ui.onboarding.OnboardingPresenter;
import com.zenmelio.steller.ui.onboarding.OnboardingPresenter_Factory;
import com.zenmelio.steller.ui.player.PlayerComponent;
import com.zenmelio.steller.ui.player.PlayerFragment;
import com.zenmelio.steller.ui.player.PlayerFragment_MembersInjector;
import com.zenmelio.steller.ui.player.PlayerLoaderFragment;
import com.zenmelio.steller.ui.player.PlayerLoaderFragment_MembersInjector;
import com.zenmelio.steller.ui.player.PlayerLoadingPresenter;
import com.zenmelio.steller.ui.player.PlayerLoadingPresenter_Factory;
import com.zenmelio.steller.ui.player.PlayerPresenter;
import com.zenmelio.steller.ui.player.PlayerPresenter_Factory;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.profile.ProfileComponent;
import com.zenmelio.steller.ui.profile.ProfileFragment;
import com.zenmelio.steller.ui.profile.ProfileFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.ProfilePresenter;
import com.zenmelio.steller.ui.profile.ProfilePresenter_Factory;
import com.zenmelio.steller.ui.settings.SettingsComponent;
import com.zenmelio.steller.ui.settings.SettingsFragment;
import com.zenmelio.steller.ui.settings.SettingsFragment_MembersInjector;
import com.zenmelio.steller.ui.sharing.ShareComponent;
import com.zenmelio.steller.ui.sharing.ShareStoryDialog;
import com.zenmelio.steller.ui.sharing.ShareStoryDialog_MembersInjector;
import com.zenmelio.steller.ui.sharing.ShareStoryPresenter;
import com.zenmelio.steller.ui.sharing.ShareStoryPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation for the app graph. Each nested Impl is an inner, non-static class, so
 * it reads the app-level providers declared below through DaggerAppComponent.this, and those
 * providers must be assigned before any subcomponent builds or injects anything.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<SchedulerManager> schedulerManagerProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<FontService> fontServiceProvider;

  private Provider<VideoService> videoServiceProvider;

  private Provider<AudioService> audioServiceProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<NotificationParser> notificationParserProvider;

  private Provider<IAnalytics> getAnalyticsProvider;

  private final class ShareComponentImpl implements ShareComponent {
    private FragmentModule fragmentModule;

    private FragmentModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private FragmentModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

    private Provider<ShareStoryPresenter> shareStoryPresenterProvider;

    /**
     * Providers are built in dependency order: both navigator factories must exist before
     * ShareStoryPresenter_Factory captures them.
     */
    private void initialize(final FragmentModule fragmentModule) {
      // A null module throws NullPointerException here, at setup, instead of surfacing later on
      // the first injection.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      this.getActivityNavigatorProvider =
          FragmentModule_GetActivityNavigatorFactory.create(fragmentModule);
      // The preferences Provider itself is passed rather than its current value, so Preferences is
      // resolved whenever the factory produces a navigator, not once here.
      this.getFragmentNavigatorProvider =
          FragmentModule_GetFragmentNavigatorFactory.create(
              fragmentModule, DaggerAppComponent.this.preferencesProvider);
      // DoubleCheck creates the presenter on the first get() and then returns that same object, so
      // every ShareStoryDialog injected through this component instance shares one
      // ShareStoryPresenter. Without the wrapper, each dialog would get its own presenter.
      this.shareStoryPresenterProvider =
          DoubleCheck.provider(
              ShareStoryPresenter_Factory.create(
                  DaggerAppComponent.this.schedulerManagerProvider,
                  getActivityNavigatorProvider,
                  getFragmentNavigatorProvider));
    }

    @Override
    public void inject(ShareStoryDialog target) {
      injectShareStoryDialog(target);
    }

    /**
     * CanIgnoreReturnValue lets inject discard the returned instance. The return value is there so
     * getters such as getRepublishPresenter can hand back the injected object.
     */
    @CanIgnoreReturnValue
    private ShareStoryDialog injectShareStoryDialog(ShareStoryDialog instance) {
      ShareStoryDialog_MembersInjector.injectPresenter(
          instance, shareStoryPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Fills the fragment's preferences and authentication fields straight from the app-level
   * providers.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
    private SettingsComponentImpl(ActivityModule activityModule) {}

    @Override
    public void inject(SettingsFragment target) {
      injectSettingsFragment(target);
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPreferences(
          instance, DaggerAppComponent.this.preferencesProvider.get());
      SettingsFragment_MembersInjector.injectAuthentication(
          instance, DaggerAppComponent.this.authenticationServiceProvider.get());
      return instance;
    }
  }

  /**
   * No cached providers: the presenter and its navigators are rebuilt on every inject call.
   */
  private final class RepublishComponentImpl implements RepublishComponent {
    private FragmentModule fragmentModule;

    private RepublishComponentImpl(FragmentModule fragmentModule) {
      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(RepublishFragment target) {
      injectRepublishFragment(target);
    }

    @CanIgnoreReturnValue
    private RepublishFragment injectRepublishFragment(RepublishFragment instance) {
      RepublishFragment_MembersInjector.injectPresenter(instance, getRepublishPresenter());
      return instance;
    }

    /**
     * The presenter has no constructor dependencies; everything it needs is set as members in
     * injectRepublishPresenter.
     */
    private RepublishPresenter getRepublishPresenter() {
      RepublishPresenter instance = RepublishPresenter_Factory.newRepublishPresenter();
      return injectRepublishPresenter(instance);
    }

    @CanIgnoreReturnValue
    private RepublishPresenter injectRepublishPresenter(RepublishPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }
  }

  /**
   * Holds no module state and hands out whatever the outer notificationParserProvider returns.
   */
  private final class PushNotificationComponentImpl implements PushNotificationComponent {
    @Override
    public NotificationParser notificationParser() {
      return notificationParserProvider.get();
    }
  }

  private final class ProfileComponentImpl implements ProfileComponent {
    private FragmentModule fragmentModule;

    private ProfileComponentImpl(FragmentModule fragmentModule) {
      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(ProfileFragment target) {
      injectProfileFragment(target);
    }

    @CanIgnoreReturnValue
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPresenter(instance, getProfilePresenter());
      return instance;
    }

    /**
     * Unscoped: each call constructs a new ProfilePresenter together with a new
     * FollowButtonPresenter, so repeated inject calls never share presenter state.
     */
    private ProfilePresenter getProfilePresenter() {
      ProfilePresenter instance =
          ProfilePresenter_Factory.newProfilePresenter(
              getFollowButtonPresenter(), DaggerAppComponent.this.getAnalyticsProvider.get());
      // Constructor arguments are resolved first, and the navigator and scheduler members are set
      // only afterwards, so the ProfilePresenter constructor cannot rely on them.
      return injectProfilePresenter(instance);
    }

    /**
     * A new FollowButtonPresenter per call, so a ProfilePresenter never shares one with another
     * presenter.
     */
    private FollowButtonPresenter getFollowButtonPresenter() {
      FollowButtonPresenter instance =
          FollowButtonPresenter_Factory.newFollowButtonPresenter(
              FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      return injectFollowButtonPresenter(instance);
    }

    /**
     * Sets the members declared on NavigatingPresenter and UserScopedPresenter. The nested
     * FollowButtonPresenter receives the same three members separately through
     * injectFollowButtonPresenter.
     */
    @CanIgnoreReturnValue
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FollowButtonPresenter injectFollowButtonPresenter(FollowButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    /**
     * Calls preferencesProvider.get() on every call, so each presenter's fragment navigator is
     * built from the Preferences the provider returns at injection time.
     */
    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }
  }

  private final class PlayerComponentImpl implements PlayerComponent {
    private FragmentModule fragmentModule;

    private FragmentModule_GetGlideRequestManagerFactory getGlideRequestManagerProvider;

    private Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

    private PlayerComponentImpl(FragmentModule fragmentModule) {
      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      this.getGlideRequestManagerProvider =
          FragmentModule_GetGlideRequestManagerFactory.create(fragmentModule);
      // DoubleCheck caches the first PagePreloaderFactory, so every PlayerPresenter built by this
      // component shares one preloader factory, even though the presenters themselves are created
      // fresh on each inject.
      this.pagePreloaderFactoryProvider =
          DoubleCheck.provider(
              PagePreloaderFactory_Factory.create(
                  getGlideRequestManagerProvider, DaggerAppComponent.this.videoServiceProvider));
    }

    @Override
    public void inject(PlayerFragment target) {
      injectPlayerFragment(target);
    }

    @Override
    public void inject(PlayerLoaderFragment target) {
      injectPlayerLoaderFragment(target);
    }

    /**
     * This PlayerFragment shares its simple name with the imported one, so it and its presenter
     * are written with full package names, and their helper methods carry the suffix 2.
     */
    @Override
    public void inject(com.zenmelio.steller.ui.player.v5.PlayerFragment target) {
      injectPlayerFragment2(target);
    }

    @CanIgnoreReturnValue
    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      PlayerFragment_MembersInjector.injectPresenter(instance, getPlayerPresenter());
      PlayerFragment_MembersInjector.injectGlideManager(
          instance,
          FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule));
      PlayerFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.getAnalyticsProvider.get());
      return instance;
    }

    /**
     * A new PlayerPresenter on each call. Only the PagePreloaderFactory comes from the cached
     * provider; the PageFactory and FollowButtonPresenter passed in are also created per call.
     */
    private PlayerPresenter getPlayerPresenter() {
      PlayerPresenter instance =
          PlayerPresenter_Factory.newPlayerPresenter(
              DaggerAppComponent.this.connectivityCheckerProvider.get(),
              pagePreloaderFactoryProvider.get(),
              getPageFactory(),
              getFollowButtonPresenter(),
              DaggerAppComponent.this.getAnalyticsProvider.get());
      return injectPlayerPresenter(instance);
    }

    /**
     * Built directly with new, once per PlayerPresenter. Context and Glide request manager come
     * from the fragment module; fonts and video come from the app-level providers.
     */
    private PageFactory getPageFactory() {
      return new PageFactory(
          FragmentModule_GetContextFactory.proxyGetContext(fragmentModule),
          FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule),
          DaggerAppComponent.this.fontServiceProvider.get(),
          DaggerAppComponent.this.videoServiceProvider.get());
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      FollowButtonPresenter instance =
          FollowButtonPresenter_Factory.newFollowButtonPresenter(
              FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      return injectFollowButtonPresenter(instance);
    }

    @CanIgnoreReturnValue
    private PlayerPresenter injectPlayerPresenter(PlayerPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    @CanIgnoreReturnValue
    private FollowButtonPresenter injectFollowButtonPresenter(FollowButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlayerLoaderFragment injectPlayerLoaderFragment(PlayerLoaderFragment instance) {
      PlayerLoaderFragment_MembersInjector.injectPresenter(instance, getPlayerLoadingPresenter());
      PlayerLoaderFragment_MembersInjector.injectGlideManager(
          instance,
          FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule));
      return instance;
    }

    /**
     * A new PlayerLoadingPresenter per injection; the connectivity checker is its only constructor
     * argument.
     */
    private PlayerLoadingPresenter getPlayerLoadingPresenter() {
      PlayerLoadingPresenter instance =
          PlayerLoadingPresenter_Factory.newPlayerLoadingPresenter(
              DaggerAppComponent.this.connectivityCheckerProvider.get());
      return injectPlayerLoadingPresenter(instance);
    }

    @CanIgnoreReturnValue
    private PlayerLoadingPresenter injectPlayerLoadingPresenter(PlayerLoadingPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    /**
     * Besides its presenter, the fragment gets a navigator from its own call to
     * getFragmentNavigator, separate from the call made for the presenter.
     */
    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.player.v5.PlayerFragment injectPlayerFragment2(
        com.zenmelio.steller.ui.player.v5.PlayerFragment instance) {
      com.zenmelio.steller.ui.player.v5.PlayerFragment_MembersInjector.injectPresenter(
          instance, getPlayerPresenter2());
      com.zenmelio.steller.ui.player.v5.PlayerFragment_MembersInjector.injectNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    /**
     * The presenter takes its services as constructor arguments. Navigators and schedulers are set
     * afterwards by injectPlayerPresenter2.
     */
    private com.zenmelio.steller.ui.player.v5.PlayerPresenter getPlayerPresenter2() {
      com.zenmelio.steller.ui.player.v5.PlayerPresenter instance =
          com.zenmelio.steller.ui.player.v5.PlayerPresenter_Factory.newPlayerPresenter(
              DaggerAppComponent.this.fontServiceProvider.get(),
              FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(
                  fragmentModule),
              DaggerAppComponent.this.videoServiceProvider.get(),
              DaggerAppComponent.this.audioServiceProvider.get(),
              getFollowButtonPresenter(),
              DaggerAppComponent.this.connectivityCheckerProvider.get(),
              DaggerAppComponent.this.getAnalyticsProvider.get());
      return injectPlayerPresenter2(instance);
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.player.v5.PlayerPresenter injectPlayerPresenter2(
        com.zenmelio.steller.ui.player.v5.PlayerPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }
  }

  private final class OnboardingUserFeedComponentImpl implements OnboardingUserFeedComponent {
    private FragmentModule fragmentModule;

    private OnboardingUserFeedComponentImpl(FragmentModule fragmentModule) {
      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(OnboardingUserFeedFragment target) {
      injectOnboardingUserFeedFragment(target);
    }

    @CanIgnoreReturnValue
    private OnboardingUserFeedFragment injectOnboardingUserFeedFragment(
        OnboardingUserFeedFragment instance) {
      OnboardingUserFeedFragment_MembersInjector.injectPresenter(
          instance, getOnboardingUserFeedPresenter());
      return instance;
    }

    /**
     * A fresh presenter per injection, with all dependencies set as members afterwards.
     */
    private OnboardingUserFeedPresenter getOnboardingUserFeedPresenter() {
      OnboardingUserFeedPresenter instance =
          OnboardingUserFeedPresenter_Factory.newOnboardingUserFeedPresenter();
      return injectOnboardingUserFeedPresenter(instance);
    }

    @CanIgnoreReturnValue
    private OnboardingUserFeedPresenter injectOnboardingUserFeedPresenter(
        OnboardingUserFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }
  }

  /**
   * Unlike the fragment components, this one takes its navigators from the ActivityModule
   * factories, so it needs no FragmentModule.
   */
  private final class OnboardingComponentImpl implements OnboardingComponent {
    private ActivityModule activityModule;

    private OnboardingComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);
    }

    private void initialize(final ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    @Override
    public void inject(OnboardingActivity target) {
      injectOnboardingActivity(target);
    }

    private OnboardingPresenter getOnboardingPresenter() {
      OnboardingPresenter instance = OnboardingPresenter_Factory.newOnboardingPresenter();
      return injectOnboardingPresenter(instance);
    }

    /**
     * Same member order as the fragment presenters: activity navigator, fragment navigator, then
     * schedulers.
     */
    @CanIgnoreReturnValue
    private OnboardingPresenter injectOnboardingPresenter(OnboardingPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }
  }
}
