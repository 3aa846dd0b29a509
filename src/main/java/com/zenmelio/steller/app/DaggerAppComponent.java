package com.zenmelio.steller.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.rx.RxFile_Factory;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.rx.RxHttp_Factory;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.SchedulerManager_Factory;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.common.utils.Videos_Factory;
import com.zenmelio.steller.app.notifications.NotificationParser;
import com.zenmelio.steller.app.notifications.NotificationParser_Factory;
import com.zenmelio.steller.app.notifications.PushNotificationComponent;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.app.user.UserModule;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.common.ConnectivityChecker_Factory;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.common.Images_Factory;
import com.zenmelio.steller.data.DataModule_GetHttpClientFactory;
import com.zenmelio.steller.data.DataModule_GetObjectMapperFactory;
import com.zenmelio.steller.data.DataModule_GetSharedPreferencesFactory;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.Preferences_Factory;
import com.zenmelio.steller.data.api.ApiModule_GetFontServiceFactory;
import com.zenmelio.steller.data.api.ApiModule_GetOAuthServiceFactory;
import com.zenmelio.steller.data.api.ApiModule_GetRetrofitCallbackExecutorFactory;
import com.zenmelio.steller.data.api.ApiModule_GetRetrofitFactory;
import com.zenmelio.steller.data.api.font.FontApiService;
import com.zenmelio.steller.data.api.instagram.InstagramApiService;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.data.api.instagram.InstagramModule_GetInstagramServiceFactory;
import com.zenmelio.steller.data.api.instagram.InstagramModule_GetRetrofitFactory;
import com.zenmelio.steller.data.api.oauth.OAuthApiService;
import com.zenmelio.steller.data.db.font.FontQueries;
import com.zenmelio.steller.data.db.font.FontQueries_Factory;
import com.zenmelio.steller.data.db.font.FontRepository;
import com.zenmelio.steller.data.db.font.FontRepository_Factory;
import com.zenmelio.steller.data.service.audio.AudioService;
import com.zenmelio.steller.data.service.audio.AudioService_Factory;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.authentication.AuthenticationService_Factory;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.font.FontService_Factory;
import com.zenmelio.steller.data.service.instagram.InstagramService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.data.service.video.VideoService_Factory;
import com.zenmelio.steller.ui.authoring.AuthoringComponent;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Component;
import com.zenmelio.steller.ui.collection.CollectionComponent;
import com.zenmelio.steller.ui.collection.EditCollectionComponent;
import com.zenmelio.steller.ui.collection.RepublishComponent;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.RangeTitleGenerator;
import com.zenmelio.steller.ui.common.RangeTitleGenerator_Factory;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.navigation.NavigationComponent;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootComponent;
import com.zenmelio.steller.ui.deeplink.DeepLinkComponent;
import com.zenmelio.steller.ui.explore.ExploreComponent;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedComponent;
import com.zenmelio.steller.ui.feed.comment.CommentFeedComponent;
import com.zenmelio.steller.ui.feed.draft.DraftFeedComponent;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedComponent;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedComponent;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchComponent;
import com.zenmelio.steller.ui.feed.search.user.UserSearchComponent;
import com.zenmelio.steller.ui.feed.story.StoryFeedComponent;
import com.zenmelio.steller.ui.feed.template.TemplateFeedComponent;
import com.zenmelio.steller.ui.feed.topic.TopicFeedComponent;
import com.zenmelio.steller.ui.feed.user.UserFeedComponent;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedComponent;
import com.zenmelio.steller.ui.friends.FindFriendsComponent;
import com.zenmelio.steller.ui.home.HomeComponent;
import com.zenmelio.steller.ui.list.comment.CommentListComponent;
import com.zenmelio.steller.ui.main.StellerTabComponent;
import com.zenmelio.steller.ui.mediapicker.MediaPickerComponent;
import com.zenmelio.steller.ui.mostviewed.MostViewedComponent;
import com.zenmelio.steller.ui.notifications.NotificationsComponent;
import com.zenmelio.steller.ui.onboarding.OnboardingComponent;
import com.zenmelio.steller.ui.player.DraftPlayerComponent;
import com.zenmelio.steller.ui.player.PlayerComponent;
import com.zenmelio.steller.ui.player.view.endpage.EndPageComponent;
import com.zenmelio.steller.ui.profile.EditAvatarComponent;
import com.zenmelio.steller.ui.profile.EditProfileComponent;
import com.zenmelio.steller.ui.profile.ProfileComponent;
import com.zenmelio.steller.ui.profile.settings.AboutPresenter;
import com.zenmelio.steller.ui.profile.settings.AboutPresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordPresenter;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordPresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetPresenter;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetPresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.NotificationsPresenter;
import com.zenmelio.steller.ui.profile.settings.NotificationsPresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountPresenter;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountPresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.UserSettingsComponent;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListPresenter;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListPresenter_Factory;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileComponent;
import com.zenmelio.steller.ui.settings.SettingsComponent;
import com.zenmelio.steller.ui.sharing.ShareComponent;
import com.zenmelio.steller.ui.signin.SignInComponent;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;
import com.zenmelio.steller.ui.theme.ThemeFeedComponent;
import com.zenmelio.steller.ui.theme.ThemePickerComponent;
import com.zenmelio.steller.ui.theme.ThemePreviewComponent;
import com.zenmelio.steller.ui.topic.TopicComponent;

import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These fields are assigned once in initialize and never reassigned.
   */
  private Provider<IAnalytics> getAnalyticsProvider;
  private Provider<Answers> getAnswersProvider;
  private Provider<Context> getContextProvider;
  private Provider<ContentResolver> getContentResolverProvider;
  private Provider<Crashlytics> getCrashlyticsProvider;
  private Provider<ConnectivityManager> getConnectivityManagerProvider;
  private Provider<FirebaseAnalytics> getFirebaseAnalyticsProvider;
  private Provider<SQLiteDatabase> getSharedDbProvider;
  private Provider<SharedPreferences> getSharedPreferencesProvider;
  private Provider<Preferences> preferencesProvider;
  private Provider<OkHttpClient> getHttpClientProvider;
  private Provider<ObjectMapper> getObjectMapperProvider;
  private Provider<Executor> getRetrofitCallbackExecutorProvider;
  private Provider<Retrofit> getRetrofitProvider;
  private Provider<OAuthApiService> getOAuthServiceProvider;
  private Provider<AuthenticationService> authenticationServiceProvider;
  private Provider<FontApiService> getFontServiceProvider;
  private Provider<FontQueries> fontQueriesProvider;
  private Provider<FontRepository> fontRepositoryProvider;
  private Provider<RxHttp> rxHttpProvider;
  private Provider<FontService> fontServiceProvider;
  private Provider<StartupTasks> startupTasksProvider;
  private Provider<ConnectivityChecker> connectivityCheckerProvider;
  private Provider<RxFile> rxFileProvider;
  private Provider<SchedulerManager> schedulerManagerProvider;
  private Provider<Images> imagesProvider;
  private Provider<Videos> videosProvider;
  private Provider<VideoService> videoServiceProvider;
  private Provider<RangeTitleGenerator> rangeTitleGeneratorProvider;
  private Provider<AudioService> audioServiceProvider;
  private Provider<NotificationParser> notificationParserProvider;

  /**
   * The constructor is private, so instances come only through builder(). All providers are set
   * before the constructor returns, so no method can see an unassigned field.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory keeps the Provider objects it is handed when created, so
   * every provider must be assigned before any line that passes it on. Moving a line above one of
   * its dependencies would hand the factory a null provider. DoubleCheck.provider makes each
   * binding lazy and memoized: nothing is built until the first get(), and every later get()
   * returns that same object. Each binding below is therefore one instance per component.
   */
  private void initialize(final Builder builder) {
    this.getContextProvider = DoubleCheck.provider(AppModule_GetContextFactory.create(builder.appModule));
    // SharedPreferences comes from the context, so it must follow the context provider.
    // Preferences wraps this one memoized instance.
    this.getSharedPreferencesProvider = DoubleCheck.provider(DataModule_GetSharedPreferencesFactory.create(builder.dataModule, getContextProvider));
    this.preferencesProvider = DoubleCheck.provider(Preferences_Factory.create(getSharedPreferencesProvider));
    // The HTTP client and object mapper take only the data module and no other provider. They
    // could move earlier, but not below the Retrofit line.
    this.getHttpClientProvider = DoubleCheck.provider(DataModule_GetHttpClientFactory.create(builder.dataModule));
    this.getObjectMapperProvider = DoubleCheck.provider(DataModule_GetObjectMapperFactory.create(builder.dataModule));
    this.getRetrofitCallbackExecutorProvider = DoubleCheck.provider(ApiModule_GetRetrofitCallbackExecutorFactory.create(builder.apiModule));
    // The shared Retrofit combines the single OkHttpClient, ObjectMapper, callback executor and
    // Preferences. The OAuth and font API services below are both built from this one instance.
    this.getRetrofitProvider = DoubleCheck.provider(ApiModule_GetRetrofitFactory.create(builder.apiModule, getHttpClientProvider, getObjectMapperProvider, getRetrofitCallbackExecutorProvider, preferencesProvider));
    this.getOAuthServiceProvider = DoubleCheck.provider(ApiModule_GetOAuthServiceFactory.create(builder.apiModule, getRetrofitProvider));
    this.getCrashlyticsProvider = DoubleCheck.provider(FabricModule_GetCrashlyticsFactory.create(builder.fabricModule));
    this.getAnswersProvider = DoubleCheck.provider(FabricModule_GetAnswersFactory.create(builder.fabricModule));
    this.getFirebaseAnalyticsProvider = DoubleCheck.provider(FirebaseModule_GetFirebaseAnalyticsFactory.create(builder.firebaseModule, getContextProvider));
    // Analytics depends on the context, Crashlytics, Answers and Firebase providers, so all four
    // must be assigned above this line.
    this.getAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_GetAnalyticsFactory.create(builder.analyticsModule, getContextProvider, getCrashlyticsProvider, getAnswersProvider, getFirebaseAnalyticsProvider));
    // Authentication receives the same Preferences that Retrofit and the fragment navigators use.
    this.authenticationServiceProvider = DoubleCheck.provider(AuthenticationService_Factory.create(getContextProvider, preferencesProvider, getOAuthServiceProvider, getAnalyticsProvider));
    this.getFontServiceProvider = DoubleCheck.provider(ApiModule_GetFontServiceFactory.create(builder.apiModule, getRetrofitProvider));
    // There is one database handle, shared by FontQueries and FontRepository because both read the
    // same memoized provider.
    this.getSharedDbProvider = DoubleCheck.provider(AppModule_GetSharedDbFactory.create(builder.appModule, getContextProvider));
    this.fontQueriesProvider = DoubleCheck.provider(FontQueries_Factory.create(getSharedDbProvider));
    this.fontRepositoryProvider = DoubleCheck.provider(FontRepository_Factory.create(getSharedDbProvider, fontQueriesProvider));
    // RxHttp reuses the same OkHttpClient that Retrofit uses. The font, video and audio services
    // all share this single RxHttp.
    this.rxHttpProvider = DoubleCheck.provider(RxHttp_Factory.create(getHttpClientProvider, getContextProvider));
    this.fontServiceProvider = DoubleCheck.provider(FontService_Factory.create(getContextProvider, getFontServiceProvider, fontRepositoryProvider, rxHttpProvider));
    // StartupTasks has the widest set of dependencies. It must stay after the authentication and
    // font service lines, since it takes both providers.
    this.startupTasksProvider = DoubleCheck.provider(StartupTasks_Factory.create(getContextProvider, authenticationServiceProvider, fontServiceProvider, getObjectMapperProvider, preferencesProvider, getHttpClientProvider, getAnalyticsProvider));
    this.getConnectivityManagerProvider = DoubleCheck.provider(AppModule_GetConnectivityManagerFactory.create(builder.appModule, getContextProvider));
    this.connectivityCheckerProvider = DoubleCheck.provider(ConnectivityChecker_Factory.create(getConnectivityManagerProvider));
    this.rxFileProvider = DoubleCheck.provider(RxFile_Factory.create(getContextProvider));
    // SchedulerManager and Videos take no dependencies. Images shares the single SchedulerManager.
    this.schedulerManagerProvider = DoubleCheck.provider(SchedulerManager_Factory.create());
    this.imagesProvider = DoubleCheck.provider(Images_Factory.create(schedulerManagerProvider));
    this.videosProvider = DoubleCheck.provider(Videos_Factory.create());
    this.videoServiceProvider = DoubleCheck.provider(VideoService_Factory.create(getContextProvider, rxHttpProvider));
    this.getContentResolverProvider = DoubleCheck.provider(AppModule_GetContentResolverFactory.create(builder.appModule, getContextProvider));
    this.rangeTitleGeneratorProvider = DoubleCheck.provider(RangeTitleGenerator_Factory.create(getContextProvider));
    this.audioServiceProvider = DoubleCheck.provider(AudioService_Factory.create(getContextProvider, rxHttpProvider));
    this.notificationParserProvider = DoubleCheck.provider(NotificationParser_Factory.create(getObjectMapperProvider));
  }

  @Override
  public void inject(StellerApp app) {
    injectStellerApp(app);
  }

  /**
   * Every subcomponent method returns a new instance on each call, and nothing is cached here.
   * Per-screen objects live only as long as the caller holds the returned component. App-wide
   * bindings still come from the providers above.
   */
  @Override
  public AuthoringComponent authoring(ActivityModule module) {
    return new AuthoringComponentImpl(module);
  }

  @Override
  public Authoring2Component authoringV2(ActivityModule module) {
    return new Authoring2ComponentImpl(module);
  }

  @Override
  public CollectionComponent collection(FragmentModule module) {
    return new CollectionComponentImpl(module);
  }

  @Override
  public CollectionFeedComponent collectionFeed(FragmentModule module) {
    return new CollectionFeedComponentImpl(module);
  }

  @Override
  public CommentFeedComponent commentFeed(FragmentModule module) {
    return new CommentFeedComponentImpl(module);
  }

  @Override
  public CommentListComponent commentList(FragmentModule module) {
    return new CommentListComponentImpl(module);
  }

  @Override
  public DeepLinkComponent deepLink(ActivityModule module) {
    return new DeepLinkComponentImpl(module);
  }

  @Override
  public DraftPlayerComponent draftPlayer(FragmentModule module) {
    return new DraftPlayerComponentImpl(module);
  }

  @Override
  public DraftFeedComponent draftFeed(FragmentModule module) {
    return new DraftFeedComponentImpl(module);
  }

  @Override
  public EditAvatarComponent editAvatar(ActivityModule module) {
    return new EditAvatarComponentImpl(module);
  }

  @Override
  public EditCollectionComponent editCollection(ActivityModule module) {
    return new EditCollectionComponentImpl(module);
  }

  @Override
  public EditProfileComponent editProfile(ActivityModule module) {
    return new EditProfileComponentImpl(module);
  }

  @Override
  public EndPageComponent endPage(FragmentModule module) {
    return new EndPageComponentImpl(module);
  }

  @Override
  public ExploreComponent explore(FragmentModule module) {
    return new ExploreComponentImpl(module);
  }

  @Override
  public FeaturedUserFeedComponent featuredUser(FragmentModule module) {
    return new FeaturedUserFeedComponentImpl(module);
  }

  @Override
  public FindFriendsComponent findFriends(FragmentModule module) {
    return new FindFriendsComponentImpl(module);
  }

  @Override
  public HashtagSearchComponent hashtagSearch(FragmentModule module) {
    return new HashtagSearchComponentImpl(module);
  }

  @Override
  public HomeComponent home(FragmentModule module) {
    return new HomeComponentImpl(module);
  }

  @Override
  public MediaPickerComponent mediaPicker(FragmentModule module) {
    return new MediaPickerComponentImpl(module);
  }

  @Override
  public MostViewedComponent mostViewed(FragmentModule module) {
    return new MostViewedComponentImpl(module);
  }

  @Override
  public NavigationComponent navigation(ActivityModule module) {
    return new NavigationComponentImpl(module);
  }

  @Override
  public NavRootComponent navRoot(FragmentModule module) {
    return new NavRootComponentImpl(module);
  }

  @Override
  public NotificationFeedComponent notificationFeed(FragmentModule module) {
    return new NotificationFeedComponentImpl(module);
  }

  @Override
  public NotificationsComponent notifications(FragmentModule module) {
    return new NotificationsComponentImpl(module);
  }

  @Override
  public OnboardingComponent onboarding(ActivityModule module) {
    return new OnboardingComponentImpl(module);
  }

  @Override
  public OnboardingUserFeedComponent onboardingUser(FragmentModule module) {
    return new OnboardingUserFeedComponentImpl(module);
  }

  @Override
  public PlayerComponent player(FragmentModule module) {
    return new PlayerComponentImpl(module);
  }

  @Override
  public ProfileComponent profile(FragmentModule module) {
    return new ProfileComponentImpl(module);
  }

  /**
   * This is the only subcomponent that takes no module argument.
   */
  @Override
  public PushNotificationComponent pushNotification() {
    return new PushNotificationComponentImpl();
  }

  @Override
  public RepublishComponent republish(FragmentModule module) {
    return new RepublishComponentImpl(module);
  }

  @Override
  public SettingsComponent settings(ActivityModule module) {
    return new SettingsComponentImpl(module);
  }

  @Override
  public ShareComponent share(FragmentModule module) {
    return new ShareComponentImpl(module);
  }

  @Override
  public ShareProfileComponent shareProfile(FragmentModule module) {
    return new ShareProfileComponentImpl(module);
  }

  @Override
  public SignInComponent signIn(FragmentModule module) {
    return new SignInComponentImpl(module);
  }

  @Override
  public StellerTabComponent steller(ActivityModule module) {
    return new StellerTabComponentImpl(module);
  }

  @Override
  public StoryFeedComponent storyFeed(FragmentModule module) {
    return new StoryFeedComponentImpl(module);
  }

  @Override
  public TemplateFeedComponent templateFeed(FragmentModule module) {
    return new TemplateFeedComponentImpl(module);
  }

  @Override
  public ThemeFeedComponent themeFeed(FragmentModule module) {
    return new ThemeFeedComponentImpl(module);
  }

  @Override
  public ThemePickerComponent themePicker(FragmentModule module) {
    return new ThemePickerComponentImpl(module);
  }

  @Override
  public ThemePreviewComponent themePreview(FragmentModule module) {
    return new ThemePreviewComponentImpl(module);
  }

  @Override
  public TopicComponent topic(FragmentModule module) {
    return new TopicComponentImpl(module);
  }

  @Override
  public TopicFeedComponent topicFeed(FragmentModule module) {
    return new TopicFeedComponentImpl(module);
  }

  /**
   * The user subcomponent takes a UserModule rather than an activity or fragment module.
   */
  @Override
  public UserComponent user(UserModule module) {
    return new UserComponentImpl(module);
  }

  @Override
  public UserFeedComponent userFeed(FragmentModule module) {
    return new UserFeedComponentImpl(module);
  }

  @Override
  public UserSearchComponent userSearch(FragmentModule module) {
    return new UserSearchComponentImpl(module);
  }

  @Override
  public UserSettingsComponent userSettings(FragmentModule module) {
    return new UserSettingsComponentImpl(module);
  }

  /**
   * Returns the same instance it was given. inject ignores the result, which the annotation
   * permits.
   */
  @CanIgnoreReturnValue
  private StellerApp injectStellerApp(StellerApp instance) {
    // Calling get() here builds StartupTasks together with everything it depends on:
    // authentication, the font service with its database and HTTP pieces, and analytics. App
    // injection is where that whole graph is first constructed.
    StellerApp_MembersInjector.injectStartupTasks(instance, startupTasksProvider.get());
    return instance;
  }

  /**
   * A new instance is built on each userSettings call. Its getters do not memoize, so each call
   * yields a fresh navigator, presenter or Instagram client. Shared services such as Preferences
   * and AuthenticationService come from the enclosing component.
   */
  private final class UserSettingsComponentImpl implements UserSettingsComponent {
    private FragmentModule fragmentModule;

    private InstagramModule instagramModule;

    private UserSettingsComponentImpl(FragmentModule module) {
      initialize(module);
    }

    private FragmentNavigator getFragmentNavigator() {
      // A new navigator is built on each call, but always with the single app-wide Preferences.
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private AboutPresenter getAboutPresenter() {
      // Each call builds and injects a new presenter. None are kept by this component.
      return injectAboutPresenter(AboutPresenter_Factory.newAboutPresenter());
    }

    private HtmlAssetPresenter getHtmlAssetPresenter() {
      return injectHtmlAssetPresenter(HtmlAssetPresenter_Factory.newHtmlAssetPresenter());
    }

    private ChangePasswordPresenter getChangePasswordPresenter() {
      return injectChangePasswordPresenter(ChangePasswordPresenter_Factory.newChangePasswordPresenter());
    }

    private NotificationsPresenter getNotificationsPresenter() {
      return injectNotificationsPresenter(NotificationsPresenter_Factory.newNotificationsPresenter());
    }

    /**
     * This is not memoized. Every call builds a new Retrofit from the app-wide client, mapper and
     * executor. It is separate from the shared getRetrofitProvider instance and takes no
     * Preferences. Each settings account presenter therefore gets its own Instagram service chain.
     */
    private Retrofit getNamedRetrofit() {
      return InstagramModule_GetRetrofitFactory.proxyGetRetrofit(instagramModule, DaggerAppComponent.this.getHttpClientProvider.get(), DaggerAppComponent.this.getObjectMapperProvider.get(), DaggerAppComponent.this.getRetrofitCallbackExecutorProvider.get());
    }

    private InstagramApiService getInstagramApiService() {
      return InstagramModule_GetInstagramServiceFactory.proxyGetInstagramService(instagramModule, getNamedRetrofit());
    }

    private InstagramService getInstagramService() {
      // InstagramService and InstagramAuthClient are constructed directly, one new instance per
      // call, over a freshly built API service.
      return new InstagramService(getInstagramApiService());
    }

    private InstagramAuthClient getInstagramAuthClient() {
      return new InstagramAuthClient(getInstagramService());
    }

    private SettingsAccountPresenter getSettingsAccountPresenter() {
      // The presenter receives its own InstagramAuthClient, built through the per-call Retrofit
      // above.
      return injectSettingsAccountPresenter(SettingsAccountPresenter_Factory.newSettingsAccountPresenter(getInstagramAuthClient()));
    }

    private UserSettingsListPresenter getUserSettingsListPresenter() {
      // Unlike the Instagram chain, this presenter gets the app-wide AuthenticationService, the
      // same instance StartupTasks holds.
      return injectUserSettingsListPresenter(UserSettingsListPresenter_Factory.newUserSettingsListPresenter(DaggerAppComponent.this.authenticationServiceProvider.get()));
    }
  }
}
