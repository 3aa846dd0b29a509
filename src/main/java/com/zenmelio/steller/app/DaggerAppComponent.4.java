package com.zenmelio.steller.app;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.app.user.UserStartupTasks;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.notification.NotificationApiService;
import com.zenmelio.steller.data.api.template.TemplateApiService;
import com.zenmelio.steller.data.api.theme.ThemeApiService;
import com.zenmelio.steller.data.api.upload.UploadApiService;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.data.service.comment.CommentService;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.data.service.notification.NotificationService;
import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.style.StyleService;
import com.zenmelio.steller.data.service.template.TemplateCache;
import com.zenmelio.steller.data.service.template.TemplateService;
import com.zenmelio.steller.data.service.theme.ThemeCache;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.data.service.upload.UploadService;
import com.zenmelio.steller.data.service.user.DeviceTokenService;
import com.zenmelio.steller.data.service.user.FeaturedUserService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetContextFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory_Factory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButtonPresenter_Factory;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedFragment;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedPresenter;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.template.TemplateFeedComponent;
import com.zenmelio.steller.ui.feed.template.TemplateFeedFragment;
import com.zenmelio.steller.ui.feed.template.TemplateFeedPresenter;
import com.zenmelio.steller.ui.feed.template.TemplateFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.topic.TopicFeedComponent;
import com.zenmelio.steller.ui.feed.topic.TopicFeedFragment;
import com.zenmelio.steller.ui.feed.topic.TopicFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.topic.TopicFeedPresenter;
import com.zenmelio.steller.ui.feed.topic.TopicFeedPresenter_Factory;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.theme.ThemeFeedComponent;
import com.zenmelio.steller.ui.theme.ThemeFeedFragment;
import com.zenmelio.steller.ui.theme.ThemeFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemeFeedPresenter;
import com.zenmelio.steller.ui.theme.ThemeFeedPresenter_Factory;
import com.zenmelio.steller.ui.theme.ThemePickerComponent;
import com.zenmelio.steller.ui.theme.ThemePickerFragment;
import com.zenmelio.steller.ui.theme.ThemePickerFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemePickerPresenter;
import com.zenmelio.steller.ui.theme.ThemePickerPresenter_Factory;
import com.zenmelio.steller.ui.theme.ThemePreviewComponent;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemePreviewPresenter;
import com.zenmelio.steller.ui.theme.ThemePreviewPresenter_Factory;
import com.zenmelio.steller.ui.topic.TopicComponent;
import com.zenmelio.steller.ui.topic.TopicFragment;
import com.zenmelio.steller.ui.topic.TopicFragment_MembersInjector;
import com.zenmelio.steller.ui.topic.TopicPresenter;
import com.zenmelio.steller.ui.topic.TopicPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide object graph. The nested component classes are inner classes, so they read this
 * class's providers (preferences, schedulers, fonts, video, connectivity, HTTP) directly rather
 * than receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<ConnectivityChecker> connectivityCheckerProvider;
  private Provider<RxHttp> rxHttpProvider;
  private Provider<FontService> fontServiceProvider;
  private Provider<VideoService> videoServiceProvider;
  private Provider<SchedulerManager> schedulerManagerProvider;
  private Provider<Preferences> preferencesProvider;

  /**
   * Per-user graph. Accessors backed by a provider return whatever that provider yields.
   * NotificationService, TemplateService, ThemeService and UploadService are instead constructed
   * on every call, so callers must not rely on getting the same instance twice.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<String> getAccessTokenProvider;

    private Provider<Long> getAuthUserIdProvider;

    private Provider<Boolean> isAuthenticatedProvider;

    private Provider<ChangeBus> changeBusProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<TopicService> topicServiceProvider;

    private Provider<HashtagService> hashtagServiceProvider;

    private Provider<StoryService> storyServiceProvider;

    private Provider<CommentService> commentServiceProvider;

    private Provider<StyleService> styleServiceProvider;

    private Provider<FeaturedUserService> featuredUserServiceProvider;

    private Provider<CollectionService> collectionServiceProvider;

    private Provider<DraftService> draftServiceProvider;

    private Provider<InfoService> infoServiceProvider;

    private Provider<NotificationApiService> getNotificationServiceProvider;

    private Provider<TemplateApiService> getTemplateServiceProvider;

    private Provider<TemplateCache> templateCacheProvider;

    private Provider<ThemeApiService> getThemeServiceProvider;

    private Provider<ThemeCache> themeCacheProvider;

    private Provider<UploadApiService> getUploadServiceProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<DeviceTokenService> deviceTokenServiceProvider;

    private Provider<UserStartupTasks> userStartupTasksProvider;

    @Override
    public ChangeBus changes() {
      return changeBusProvider.get();
    }

    @Override
    public TopicService topicService() {
      return topicServiceProvider.get();
    }

    @Override
    public HashtagService hashtagService() {
      return hashtagServiceProvider.get();
    }

    @Override
    public StoryService storyService() {
      return storyServiceProvider.get();
    }

    @Override
    public CommentService commentService() {
      return commentServiceProvider.get();
    }

    @Override
    public StyleService styleService() {
      return styleServiceProvider.get();
    }

    @Override
    public FeaturedUserService featuredUserService() {
      return featuredUserServiceProvider.get();
    }

    @Override
    public CollectionService collectionService() {
      return collectionServiceProvider.get();
    }

    @Override
    public DraftService draftService() {
      return draftServiceProvider.get();
    }

    @Override
    public InfoService infoService() {
      return infoServiceProvider.get();
    }

    @Override
    public NotificationService notificationService() {
      // A new NotificationService each call. The current authenticated user id is captured at
      // construction, so a held instance keeps the id it was built with.
      return new NotificationService(getNotificationServiceProvider.get(), userRepositoryProvider.get(), getDocumentCache(), preferencesProvider.get(), getAuthUserIdProvider.get());
    }

    @Override
    public TemplateService templateService() {
      // Built per call from the API service and the template cache. Any shared state lives in the
      // cache, not in this object.
      return new TemplateService(getTemplateServiceProvider.get(), templateCacheProvider.get());
    }

    @Override
    public ThemeService themeService() {
      return new ThemeService(getThemeServiceProvider.get(), themeCacheProvider.get());
    }

    @Override
    public UploadService uploadService() {
      // Built per call. The HTTP client comes from the outer component and is shared with the rest
      // of the app.
      return new UploadService(rxHttpProvider.get(), getUploadServiceProvider.get());
    }

    @Override
    public UserService userService() {
      return userServiceProvider.get();
    }

    @Override
    public DeviceTokenService deviceTokenService() {
      return deviceTokenServiceProvider.get();
    }

    @Override
    public UserStartupTasks startupTasks() {
      return userStartupTasksProvider.get();
    }

    @Override
    public long getAuthUserId() {
      // The boxed Long is unboxed on return, so a null from the provider surfaces here as a
      // NullPointerException.
      return getAuthUserIdProvider.get();
    }

    @Override
    public String getAccessToken() {
      return getAccessTokenProvider.get();
    }

    @Override
    public boolean isAuthenticated() {
      // The Boolean is unboxed on return, so a null from the provider throws a
      // NullPointerException here.
      return isAuthenticatedProvider.get();
    }
  }

  /**
   * Fragment-scoped graph for topic feeds. Each inject call builds a new presenter and gives it
   * its own navigators.
   */
  private final class TopicFeedComponentImpl implements TopicFeedComponent {
    private FragmentModule fragmentModule;

    private TopicFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      // Rejecting a null module at construction makes the failure point at component creation, not
      // at the first inject call.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      // Creates a new FragmentNavigator per call, reading preferences at that moment. Each
      // presenter gets its own navigator instance.
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    @Override
    public void inject(OnboardingTopicFeedFragment onboardingTopicFeedFragment) {
      injectOnboardingTopicFeedFragment(onboardingTopicFeedFragment);
    }

    @Override
    public void inject(TopicFeedFragment topicFeedFragment) {
      injectTopicFeedFragment(topicFeedFragment);
    }

    @CanIgnoreReturnValue
    private OnboardingTopicFeedPresenter injectOnboardingTopicFeedPresenter(OnboardingTopicFeedPresenter instance) {
      // Field injection runs after the presenter's constructor has returned. These navigators and
      // schedulers are therefore not yet set while the constructor runs.
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnboardingTopicFeedFragment injectOnboardingTopicFeedFragment(OnboardingTopicFeedFragment instance) {
      // A presenter is built fresh for each injected fragment. Re-injecting a fragment replaces
      // its presenter.
      OnboardingTopicFeedFragment_MembersInjector.injectPresenter(instance, getOnboardingTopicFeedPresenter());
      return instance;
    }

    private OnboardingTopicFeedPresenter getOnboardingTopicFeedPresenter() {
      return injectOnboardingTopicFeedPresenter(OnboardingTopicFeedPresenter_Factory.newOnboardingTopicFeedPresenter());
    }

    @CanIgnoreReturnValue
    private TopicFeedPresenter injectTopicFeedPresenter(TopicFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TopicFeedFragment injectTopicFeedFragment(TopicFeedFragment instance) {
      TopicFeedFragment_MembersInjector.injectPresenter(instance, getTopicFeedPresenter());
      return instance;
    }

    private TopicFeedPresenter getTopicFeedPresenter() {
      // The context comes from the fragment module at construction time and is bound to this
      // component's fragment.
      return injectTopicFeedPresenter(TopicFeedPresenter_Factory.newTopicFeedPresenter(FragmentModule_GetContextFactory.proxyGetContext(fragmentModule)));
    }
  }

  /**
   * Fragment-scoped graph for a single topic screen. It builds the topic presenter together with
   * the follow-button presenter it depends on.
   */
  private final class TopicComponentImpl implements TopicComponent {
    private FragmentModule fragmentModule;

    private TopicComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    @Override
    public void inject(TopicFragment topicFragment) {
      injectTopicFragment(topicFragment);
    }

    @CanIgnoreReturnValue
    private FollowTopicButtonPresenter injectFollowTopicButtonPresenter(FollowTopicButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TopicPresenter injectTopicPresenter(TopicPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TopicFragment injectTopicFragment(TopicFragment instance) {
      TopicFragment_MembersInjector.injectPresenter(instance, getTopicPresenter());
      return instance;
    }

    private FollowTopicButtonPresenter getFollowTopicButtonPresenter() {
      // The activity navigator is requested from the module twice for this presenter: once as a
      // constructor argument and once again during member injection.
      return injectFollowTopicButtonPresenter(FollowTopicButtonPresenter_Factory.newFollowTopicButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private TopicPresenter getTopicPresenter() {
      // The follow-button presenter is created inside this call, so each TopicPresenter owns its
      // own follow-button presenter. The follow-button presenter is fully injected before the
      // TopicPresenter is constructed.
      return injectTopicPresenter(TopicPresenter_Factory.newTopicPresenter(getFollowTopicButtonPresenter()));
    }
  }

  /**
   * Fragment-scoped graph for theme previews. It combines a memoized page preloader with per-call
   * page factories.
   */
  private final class ThemePreviewComponentImpl implements ThemePreviewComponent {
    private FragmentModule fragmentModule;

    private FragmentModule_GetGlideRequestManagerFactory getGlideRequestManagerProvider;

    private Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

    private ThemePreviewComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      // This provider reads the Glide request manager from the module each time it is asked. The
      // memoized preloader factory asks for it only once.
      this.getGlideRequestManagerProvider = FragmentModule_GetGlideRequestManagerFactory.create(fragmentModule);
      // Wrapped in DoubleCheck, so one PagePreloaderFactory is created lazily and then reused for
      // every presenter this component builds. PageFactory, by contrast, is constructed anew on
      // each getPageFactory call.
      this.pagePreloaderFactoryProvider = DoubleCheck.provider(PagePreloaderFactory_Factory.create(getGlideRequestManagerProvider, videoServiceProvider));
    }

    private PageFactory getPageFactory() {
      // Fetches the Glide request manager straight from the module, in a call separate from the
      // one the preloader factory makes.
      return new PageFactory(FragmentModule_GetContextFactory.proxyGetContext(fragmentModule), FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule), fontServiceProvider.get(), videoServiceProvider.get());
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    @Override
    public void inject(ThemePreviewFragment themePreviewFragment) {
      injectThemePreviewFragment(themePreviewFragment);
    }

    @CanIgnoreReturnValue
    private ThemePreviewPresenter injectThemePreviewPresenter(ThemePreviewPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemePreviewFragment injectThemePreviewFragment(ThemePreviewFragment instance) {
      ThemePreviewFragment_MembersInjector.injectPresenter(instance, getThemePreviewPresenter());
      return instance;
    }

    private ThemePreviewPresenter getThemePreviewPresenter() {
      // Argument order matches the presenter constructor: preloader factory, page factory, then
      // connectivity checker.
      return injectThemePreviewPresenter(ThemePreviewPresenter_Factory.newThemePreviewPresenter(pagePreloaderFactoryProvider.get(), getPageFactory(), connectivityCheckerProvider.get()));
    }
  }

  /**
   * Fragment-scoped graph for the theme picker. Unlike its siblings, it hands out one memoized
   * presenter per component.
   */
  private final class ThemePickerComponentImpl implements ThemePickerComponent {
    private FragmentModule fragmentModule;

    private FragmentModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private FragmentModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

    private Provider<ThemePickerPresenter> themePickerPresenterProvider;

    private ThemePickerComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      // These module-backed providers exist only to feed the memoized presenter provider below.
      // The navigators are built at most once per component, on the first injection.
      this.getActivityNavigatorProvider = FragmentModule_GetActivityNavigatorFactory.create(fragmentModule);
      // Receives the preferences provider itself rather than its value, so preferences are only
      // read when the navigator is first requested through the memoized presenter provider.
      this.getFragmentNavigatorProvider = FragmentModule_GetFragmentNavigatorFactory.create(fragmentModule, preferencesProvider);
      // DoubleCheck memoizes the presenter for the life of this component. Every
      // ThemePickerFragment injected through the same component instance gets the same
      // ThemePickerPresenter. In the other fragment components, each injection builds a fresh
      // presenter.
      this.themePickerPresenterProvider = DoubleCheck.provider(ThemePickerPresenter_Factory.create(getActivityNavigatorProvider, getFragmentNavigatorProvider));
    }

    @Override
    public void inject(ThemePickerFragment themePickerFragment) {
      injectThemePickerFragment(themePickerFragment);
    }

    @CanIgnoreReturnValue
    private ThemePickerFragment injectThemePickerFragment(ThemePickerFragment instance) {
      // Returns the memoized presenter, so repeated injections through this component share one
      // presenter instance.
      ThemePickerFragment_MembersInjector.injectPresenter(instance, themePickerPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-scoped graph for the theme feed. Each injection creates a new presenter with its own
   * fragment navigator.
   */
  private final class ThemeFeedComponentImpl implements ThemeFeedComponent {
    private FragmentModule fragmentModule;

    private ThemeFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    @Override
    public void inject(ThemeFeedFragment themeFeedFragment) {
      injectThemeFeedFragment(themeFeedFragment);
    }

    @CanIgnoreReturnValue
    private ThemeFeedPresenter injectThemeFeedPresenter(ThemeFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemeFeedFragment injectThemeFeedFragment(ThemeFeedFragment instance) {
      ThemeFeedFragment_MembersInjector.injectPresenter(instance, getThemeFeedPresenter());
      return instance;
    }

    private ThemeFeedPresenter getThemeFeedPresenter() {
      // The presenter is constructed with no arguments. Everything it needs arrives through member
      // injection in injectThemeFeedPresenter.
      return injectThemeFeedPresenter(ThemeFeedPresenter_Factory.newThemeFeedPresenter());
    }
  }

  /**
   * Fragment-scoped graph for the template feed. It needs the same module-supplied context and
   * Glide request manager as the theme preview.
   */
  private final class TemplateFeedComponentImpl implements TemplateFeedComponent {
    private FragmentModule fragmentModule;

    private TemplateFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private TemplateFeedPresenter getTemplateFeedPresenter() {
      return injectTemplateFeedPresenter(TemplateFeedPresenter_Factory.newTemplateFeedPresenter());
    }

    private PageFactory getPageFactory() {
      // Builds a new PageFactory on each call, with the context and Glide request manager taken
      // from this component's module.
      return new PageFactory(FragmentModule_GetContextFactory.proxyGetContext(fragmentModule), FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule), fontServiceProvider.get(), videoServiceProvider.get());
    }

    @Override
    public void inject(TemplateFeedFragment templateFeedFragment) {
      injectTemplateFeedFragment(templateFeedFragment);
    }
  }
}
