package com.zenmelio.steller.app;
import android.database.sqlite.SQLiteDatabase;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.app.user.UserModule;
import com.zenmelio.steller.app.user.UserModule_GetLanguageFactory;
import com.zenmelio.steller.app.user.UserStartupTasks;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.UserApiModule;
import com.zenmelio.steller.data.api.collection.CollectionApiService;
import com.zenmelio.steller.data.api.comment.CommentApiService;
import com.zenmelio.steller.data.api.info.InfoApiService;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.data.api.notification.NotificationApiService;
import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.api.style.StyleApiService;
import com.zenmelio.steller.data.api.template.TemplateApiService;
import com.zenmelio.steller.data.api.theme.ThemeApiService;
import com.zenmelio.steller.data.api.topic.TopicApiService;
import com.zenmelio.steller.data.api.upload.UploadApiService;
import com.zenmelio.steller.data.api.user.UserApiService;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.collection.CollectionQueries;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.document.DocumentQueries;
import com.zenmelio.steller.data.db.document.DocumentRepository;
import com.zenmelio.steller.data.db.draft.DraftQueries;
import com.zenmelio.steller.data.db.draft.DraftRepository;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.story.StoryQueries;
import com.zenmelio.steller.data.db.story.StoryRepository;
import com.zenmelio.steller.data.db.style.StyleQueries;
import com.zenmelio.steller.data.db.style.StyleRepository;
import com.zenmelio.steller.data.db.template.TemplateQueries;
import com.zenmelio.steller.data.db.template.TemplateRepository;
import com.zenmelio.steller.data.db.theme.ThemeQueries;
import com.zenmelio.steller.data.db.theme.ThemeRepository;
import com.zenmelio.steller.data.db.topic.TopicQueries;
import com.zenmelio.steller.data.db.topic.TopicRepository;
import com.zenmelio.steller.data.db.user.FeaturedUserQueries;
import com.zenmelio.steller.data.db.user.FeaturedUserRepository;
import com.zenmelio.steller.data.db.user.UserQueries;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.service.collection.CollectionCache;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.data.service.comment.CommentService;
import com.zenmelio.steller.data.service.common.CachePruner;
import com.zenmelio.steller.data.service.document.DocumentCache;
import com.zenmelio.steller.data.service.document.DocumentCache_Factory;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.data.service.story.StoryCache;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.style.StyleCache;
import com.zenmelio.steller.data.service.style.StyleService;
import com.zenmelio.steller.data.service.template.TemplateCache;
import com.zenmelio.steller.data.service.theme.ThemeCache;
import com.zenmelio.steller.data.service.theme.ThemeService_Factory;
import com.zenmelio.steller.data.service.topic.TopicCache;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.data.service.upload.UploadService_Factory;
import com.zenmelio.steller.data.service.user.DeviceTokenService;
import com.zenmelio.steller.data.service.user.FeaturedUserCache;
import com.zenmelio.steller.data.service.user.FeaturedUserService;
import com.zenmelio.steller.data.service.user.GcmTokens;
import com.zenmelio.steller.data.service.user.UserCache;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter_Factory;
import com.zenmelio.steller.ui.feed.search.user.UserSearchComponent;
import com.zenmelio.steller.ui.feed.search.user.UserSearchFragment;
import com.zenmelio.steller.ui.feed.search.user.UserSearchFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.search.user.UserSearchPresenter;
import com.zenmelio.steller.ui.feed.search.user.UserSearchPresenter_Factory;
import com.zenmelio.steller.ui.feed.user.UserFeedComponent;
import com.zenmelio.steller.ui.feed.user.UserFeedFragment;
import com.zenmelio.steller.ui.feed.user.UserFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.user.UserFeedPresenter;
import com.zenmelio.steller.ui.feed.user.UserFeedPresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.AboutFragment;
import com.zenmelio.steller.ui.profile.settings.AboutFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.AboutPresenter;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordFragment;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordPresenter;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetFragment;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetPresenter;
import com.zenmelio.steller.ui.profile.settings.NotificationsFragment;
import com.zenmelio.steller.ui.profile.settings.NotificationsFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.NotificationsPresenter;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountFragment;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountPresenter;
import com.zenmelio.steller.ui.profile.settings.UserSettingsComponent;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListFragment;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The inner component classes are non-static and read this class's providers directly:
 * preferences, schedulers and the object mapper. Those providers must be assigned before any
 * subcomponent injects, or the first get() call fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ObjectMapper> getObjectMapperProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<SchedulerManager> schedulerManagerProvider;

  /**
   * Injects the settings fragments. Each call builds a new presenter for the fragment and wires it
   * to this subcomponent's fragment module.
   */
  private final class UserSettingsComponentImpl implements UserSettingsComponent {
    private FragmentModule fragmentModule;

    private InstagramModule instagramModule;

    private void initialize(final FragmentModule fragmentModuleParam) {
      // Throws NullPointerException for a null module, so the failure happens here rather than
      // later inside an inject call.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      // Each settings subcomponent creates its own InstagramModule instead of receiving one.
      this.instagramModule = new InstagramModule();

    }

    @Override
    public void inject(AboutFragment fragment) {
      // The returned instance is ignored because the fragment passed in is the one that gets the
      // presenter.
      injectAboutFragment(fragment);
    }

    @Override
    public void inject(HtmlAssetFragment fragment) {
      injectHtmlAssetFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(SettingsAccountFragment fragment) {
      injectSettingsAccountFragment(fragment);
    }

    @Override
    public void inject(UserSettingsListFragment fragment) {
      injectUserSettingsListFragment(fragment);
    }

    /**
     * The injectors return their argument so getters can wrap construction in a single expression.
     * The inject(...) entry points discard the result because the fragment is changed in place.
     */
    @CanIgnoreReturnValue
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      // Every presenter injector here follows the same order: activity navigator, then fragment
      // navigator, then schedulers where the presenter takes them. The About and HtmlAsset
      // presenters receive only the two navigators.
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      // The presenter is created and fully injected before it is stored on the fragment, so the
      // fragment never holds a presenter with unset navigators.
      AboutFragment_MembersInjector.injectPresenter(instance, getAboutPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private HtmlAssetPresenter injectHtmlAssetPresenter(HtmlAssetPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private HtmlAssetFragment injectHtmlAssetFragment(HtmlAssetFragment instance) {
      HtmlAssetFragment_MembersInjector.injectPresenter(instance, getHtmlAssetPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      // Schedulers come from the app-level provider and are read once per injection.
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectPresenter(instance, getChangePasswordPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragment_MembersInjector.injectPresenter(instance, getNotificationsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsAccountPresenter injectSettingsAccountPresenter(SettingsAccountPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsAccountFragment injectSettingsAccountFragment(SettingsAccountFragment instance) {
      SettingsAccountFragment_MembersInjector.injectPresenter(instance, getSettingsAccountPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private UserSettingsListPresenter injectUserSettingsListPresenter(UserSettingsListPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UserSettingsListFragment injectUserSettingsListFragment(UserSettingsListFragment instance) {
      UserSettingsListFragment_MembersInjector.injectPresenter(instance, getUserSettingsListPresenter());
      return instance;
    }
  }

  /**
   * Injects UserSearchFragment. Every inject call builds a new search presenter together with its
   * own follow button presenter.
   */
  private final class UserSearchComponentImpl implements UserSearchComponent {
    private FragmentModule fragmentModule;

    private UserSearchComponentImpl(FragmentModule fragmentModuleParam) {

      initialize(fragmentModuleParam);

    }

    private FragmentNavigator getFragmentNavigator() {
      // Reads Preferences at call time and returns a fresh navigator on each call. Presenters
      // injected through this component therefore never share one FragmentNavigator instance.
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      // Builds a new FollowButtonPresenter on every call, so each user search presenter owns its
      // own instance. The activity navigator goes to the constructor here and is set again during
      // member injection, each time from a separate call on the fragment module.
      return injectFollowButtonPresenter(FollowButtonPresenter_Factory.newFollowButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private UserSearchPresenter getUserSearchPresenter() {
      // The follow button presenter is fully injected before it reaches the search presenter's
      // constructor. The search presenter itself gets its navigators and schedulers only after it
      // is constructed.
      return injectUserSearchPresenter(UserSearchPresenter_Factory.newUserSearchPresenter(getFollowButtonPresenter()));
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      // Throws NullPointerException for a null module, so every later navigator lookup can rely on
      // fragmentModule being set.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);

    }

    @Override
    public void inject(UserSearchFragment fragment) {
      injectUserSearchFragment(fragment);
    }

    @CanIgnoreReturnValue
    private FollowButtonPresenter injectFollowButtonPresenter(FollowButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UserSearchPresenter injectUserSearchPresenter(UserSearchPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UserSearchFragment injectUserSearchFragment(UserSearchFragment instance) {
      UserSearchFragment_MembersInjector.injectPresenter(instance, getUserSearchPresenter());
      return instance;
    }
  }

  /**
   * Injects UserFeedFragment. Every inject call builds a new feed presenter together with its own
   * follow button presenter.
   */
  private final class UserFeedComponentImpl implements UserFeedComponent {
    private FragmentModule fragmentModule;

    private UserFeedComponentImpl(FragmentModule fragmentModuleParam) {

      initialize(fragmentModuleParam);

    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      return injectFollowButtonPresenter(FollowButtonPresenter_Factory.newFollowButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private UserFeedPresenter getUserFeedPresenter() {
      // Same sequence as the search component. The follow button presenter is built and injected
      // first, then passed in, and the feed presenter is injected after construction.
      return injectUserFeedPresenter(UserFeedPresenter_Factory.newUserFeedPresenter(getFollowButtonPresenter()));
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      // Throws NullPointerException for a null module, so every later navigator lookup can rely on
      // fragmentModule being set.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);

    }

    @Override
    public void inject(UserFeedFragment fragment) {
      injectUserFeedFragment(fragment);
    }

    @CanIgnoreReturnValue
    private FollowButtonPresenter injectFollowButtonPresenter(FollowButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UserFeedPresenter injectUserFeedPresenter(UserFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UserFeedFragment injectUserFeedFragment(UserFeedFragment instance) {
      UserFeedFragment_MembersInjector.injectPresenter(instance, getUserFeedPresenter());
      return instance;
    }
  }

  /**
   * Holds the data-layer providers for the user subcomponent: queries, repositories, caches and
   * API services. Outer-class providers such as the object mapper are reached directly, not
   * copied.
   */
  private final class UserComponentImpl implements UserComponent {
    private UserModule userModule;

    private UserApiModule userApiModule;

    private UserModule_GetLanguageFactory getLanguageProvider;

    private Provider<Long> getAuthUserIdProvider;

    /**
     * Drafts and user data come from two separate SQLiteDatabase providers, so query classes may
     * target different databases.
     */
    private Provider<SQLiteDatabase> getDraftDbProvider;

    private Provider<FeedQueries> feedQueriesProvider;

    private Provider<DocumentQueries> documentQueriesProvider;

    private Provider<UserQueries> userQueriesProvider;

    private Provider<CollectionQueries> collectionQueriesProvider;

    private Provider<StyleQueries> styleQueriesProvider;

    private Provider<ChangeBus> changeBusProvider;

    private Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * Typed as the concrete factory class, unlike the Provider fields around it. DocumentCache
     * instances are built by getDocumentCache rather than through this field.
     */
    private DocumentCache_Factory documentCacheProvider;

    private Provider<TemplateQueries> templateQueriesProvider;

    private Provider<TemplateRepository> templateRepositoryProvider;

    private Provider<TemplateCache> templateCacheProvider;

    private Provider<TemplateApiService> getTemplateServiceProvider;

    private Provider<ThemeQueries> themeQueriesProvider;

    private Provider<ThemeRepository> themeRepositoryProvider;

    private Provider<ThemeCache> themeCacheProvider;

    private Provider<ThemeApiService> getThemeServiceProvider;

    private Provider<InfoApiService> getInfoServiceProvider;

    private Provider<InfoService> infoServiceProvider;

    private ThemeService_Factory themeServiceProvider;

    private Provider<TopicQueries> topicQueriesProvider;

    private Provider<TopicRepository> topicRepositoryProvider;

    private Provider<TopicCache> topicCacheProvider;

    private Provider<TopicApiService> getTopicServiceProvider;

    private Provider<TopicService> topicServiceProvider;

    private Provider<CollectionRepository> collectionRepositoryProvider;

    private Provider<CollectionCache> collectionCacheProvider;

    private Provider<StyleRepository> styleRepositoryProvider;

    private Provider<StyleCache> styleCacheProvider;

    private Provider<CollectionApiService> getCollectionServiceProvider;

    private Provider<CollectionService> collectionServiceProvider;

    private Provider<DraftQueries> draftQueriesProvider;

    private Provider<DraftRepository> draftRepositoryProvider;

    private Provider<DraftService> draftServiceProvider;

    private Provider<String> getAccessTokenProvider;

    private Provider<Boolean> isAuthenticatedProvider;

    private Provider<SQLiteDatabase> getUserDbProvider;

    private Provider<FeaturedUserQueries> featuredUserQueriesProvider;

    private Provider<FeaturedUserRepository> featuredUserRepositoryProvider;

    private Provider<FeaturedUserCache> featuredUserCacheProvider;

    private Provider<StoryQueries> storyQueriesProvider;

    private Provider<StoryRepository> storyRepositoryProvider;

    private Provider<StoryCache> storyCacheProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<UserCache> userCacheProvider;

    private Provider<StoryApiService> getStoryServiceProvider;

    private Provider<HashtagService> hashtagServiceProvider;

    private Provider<StoryService> storyServiceProvider;

    private Provider<CommentApiService> getCommentServiceProvider;

    private Provider<CommentService> commentServiceProvider;

    private Provider<NotificationApiService> getNotificationServiceProvider;

    private Provider<DeviceTokenService> deviceTokenServiceProvider;

    /**
     * This field shadows the outer component's getRetrofitProvider. Inside this class the bare
     * name means this field, not the app-level one, so a change to one does not reach the other.
     */
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UploadApiService> getUploadServiceProvider;

    private UploadService_Factory uploadServiceProvider;

    private Provider<GcmTokens> gcmTokensProvider;

    private Provider<UserApiService> getUserServiceProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<FeaturedUserService> featuredUserServiceProvider;

    private Provider<CachePruner> cachePrunerProvider;

    private Provider<StyleApiService> getStyleServiceProvider;

    private Provider<StyleService> styleServiceProvider;

    private Provider<UserStartupTasks> userStartupTasksProvider;

    private UserComponentImpl(UserModule userModuleParam) {

      initialize(userModuleParam);

    }

    private DocumentCache getDocumentCache() {
      // Returns a new DocumentCache on every call, built from the repository and ObjectMapper
      // fetched at that moment. Two callers never share a cache through this method.
      return new DocumentCache(documentRepositoryProvider.get(), getObjectMapperProvider.get());
    }

  }

}
