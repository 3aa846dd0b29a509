package com.zenmelio.steller.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.app.user.UserModule;
import com.zenmelio.steller.app.user.UserModule_GetAccessTokenFactory;
import com.zenmelio.steller.app.user.UserModule_GetAuthUserIdFactory;
import com.zenmelio.steller.app.user.UserModule_GetDraftDbFactory;
import com.zenmelio.steller.app.user.UserModule_GetLanguageFactory;
import com.zenmelio.steller.app.user.UserModule_GetUserDbFactory;
import com.zenmelio.steller.app.user.UserModule_IsAuthenticatedFactory;
import com.zenmelio.steller.app.user.UserStartupTasks;
import com.zenmelio.steller.app.user.UserStartupTasks_Factory;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.UserApiModule;
import com.zenmelio.steller.data.api.UserApiModule_GetCollectionServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetCommentServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetInfoServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetNotificationServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetRetrofitFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetStoryServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetStyleServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetTemplateServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetThemeServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetTopicServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetUploadServiceFactory;
import com.zenmelio.steller.data.api.UserApiModule_GetUserServiceFactory;
import com.zenmelio.steller.data.api.collection.CollectionApiService;
import com.zenmelio.steller.data.api.comment.CommentApiService;
import com.zenmelio.steller.data.api.info.InfoApiService;
import com.zenmelio.steller.data.api.notification.NotificationApiService;
import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.api.style.StyleApiService;
import com.zenmelio.steller.data.api.template.TemplateApiService;
import com.zenmelio.steller.data.api.theme.ThemeApiService;
import com.zenmelio.steller.data.api.topic.TopicApiService;
import com.zenmelio.steller.data.api.upload.UploadApiService;
import com.zenmelio.steller.data.api.user.UserApiService;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.ChangeBus_Factory;
import com.zenmelio.steller.data.db.collection.CollectionQueries;
import com.zenmelio.steller.data.db.collection.CollectionQueries_Factory;
import com.zenmelio.steller.data.db.collection.CollectionRepository;
import com.zenmelio.steller.data.db.collection.CollectionRepository_Factory;
import com.zenmelio.steller.data.db.document.DocumentQueries;
import com.zenmelio.steller.data.db.document.DocumentQueries_Factory;
import com.zenmelio.steller.data.db.document.DocumentRepository;
import com.zenmelio.steller.data.db.document.DocumentRepository_Factory;
import com.zenmelio.steller.data.db.draft.DraftQueries;
import com.zenmelio.steller.data.db.draft.DraftQueries_Factory;
import com.zenmelio.steller.data.db.draft.DraftRepository;
import com.zenmelio.steller.data.db.draft.DraftRepository_Factory;
import com.zenmelio.steller.data.db.feed.FeedQueries;
import com.zenmelio.steller.data.db.feed.FeedQueries_Factory;
import com.zenmelio.steller.data.db.story.StoryQueries;
import com.zenmelio.steller.data.db.story.StoryQueries_Factory;
import com.zenmelio.steller.data.db.story.StoryRepository;
import com.zenmelio.steller.data.db.story.StoryRepository_Factory;
import com.zenmelio.steller.data.db.style.StyleQueries;
import com.zenmelio.steller.data.db.style.StyleQueries_Factory;
import com.zenmelio.steller.data.db.style.StyleRepository;
import com.zenmelio.steller.data.db.style.StyleRepository_Factory;
import com.zenmelio.steller.data.db.template.TemplateQueries;
import com.zenmelio.steller.data.db.template.TemplateQueries_Factory;
import com.zenmelio.steller.data.db.template.TemplateRepository;
import com.zenmelio.steller.data.db.template.TemplateRepository_Factory;
import com.zenmelio.steller.data.db.theme.ThemeQueries;
import com.zenmelio.steller.data.db.theme.ThemeQueries_Factory;
import com.zenmelio.steller.data.db.theme.ThemeRepository;
import com.zenmelio.steller.data.db.theme.ThemeRepository_Factory;
import com.zenmelio.steller.data.db.topic.TopicQueries;
import com.zenmelio.steller.data.db.topic.TopicQueries_Factory;
import com.zenmelio.steller.data.db.topic.TopicRepository;
import com.zenmelio.steller.data.db.topic.TopicRepository_Factory;
import com.zenmelio.steller.data.db.user.FeaturedUserQueries;
import com.zenmelio.steller.data.db.user.FeaturedUserQueries_Factory;
import com.zenmelio.steller.data.db.user.FeaturedUserRepository;
import com.zenmelio.steller.data.db.user.FeaturedUserRepository_Factory;
import com.zenmelio.steller.data.db.user.UserQueries;
import com.zenmelio.steller.data.db.user.UserQueries_Factory;
import com.zenmelio.steller.data.db.user.UserRepository;
import com.zenmelio.steller.data.db.user.UserRepository_Factory;
import com.zenmelio.steller.data.service.collection.CollectionCache;
import com.zenmelio.steller.data.service.collection.CollectionCache_Factory;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.data.service.collection.CollectionService_Factory;
import com.zenmelio.steller.data.service.comment.CommentService;
import com.zenmelio.steller.data.service.comment.CommentService_Factory;
import com.zenmelio.steller.data.service.common.CachePruner;
import com.zenmelio.steller.data.service.common.CachePruner_Factory;
import com.zenmelio.steller.data.service.document.DocumentCache_Factory;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.data.service.draft.DraftService_Factory;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.data.service.info.InfoService_Factory;
import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.data.service.story.HashtagService_Factory;
import com.zenmelio.steller.data.service.story.StoryCache;
import com.zenmelio.steller.data.service.story.StoryCache_Factory;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.story.StoryService_Factory;
import com.zenmelio.steller.data.service.style.StyleCache;
import com.zenmelio.steller.data.service.style.StyleCache_Factory;
import com.zenmelio.steller.data.service.style.StyleService;
import com.zenmelio.steller.data.service.style.StyleService_Factory;
import com.zenmelio.steller.data.service.template.TemplateCache;
import com.zenmelio.steller.data.service.template.TemplateCache_Factory;
import com.zenmelio.steller.data.service.theme.ThemeCache;
import com.zenmelio.steller.data.service.theme.ThemeCache_Factory;
import com.zenmelio.steller.data.service.theme.ThemeService_Factory;
import com.zenmelio.steller.data.service.topic.TopicCache;
import com.zenmelio.steller.data.service.topic.TopicCache_Factory;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.data.service.topic.TopicService_Factory;
import com.zenmelio.steller.data.service.upload.UploadService_Factory;
import com.zenmelio.steller.data.service.user.DeviceTokenService;
import com.zenmelio.steller.data.service.user.DeviceTokenService_Factory;
import com.zenmelio.steller.data.service.user.FeaturedUserCache;
import com.zenmelio.steller.data.service.user.FeaturedUserCache_Factory;
import com.zenmelio.steller.data.service.user.FeaturedUserService;
import com.zenmelio.steller.data.service.user.FeaturedUserService_Factory;
import com.zenmelio.steller.data.service.user.GcmTokens;
import com.zenmelio.steller.data.service.user.GcmTokens_Factory;
import com.zenmelio.steller.data.service.user.UserCache;
import com.zenmelio.steller.data.service.user.UserCache_Factory;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.data.service.user.UserService_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * App-wide component. UserComponentImpl reads these provider fields directly, so every user
 * component it builds shares them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Preferences> preferencesProvider;

  private Provider<Context> getContextProvider;

  private Provider<OkHttpClient> getHttpClientProvider;

  private Provider<ObjectMapper> getObjectMapperProvider;

  private Provider<Executor> getRetrofitCallbackExecutorProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<RxHttp> rxHttpProvider;

  /**
   * App-wide database. The draft repository receives it from every user component.
   */
  private Provider<SQLiteDatabase> getSharedDbProvider;

  /**
   * Per-user object graph. Providers wrapped in DoubleCheck.provider create their instance lazily
   * on first get(). That first creation is thread-safe, and the same instance is returned for the
   * life of this component. The four fields typed as bare factories (language, theme service,
   * upload service, document cache) are not memoized, so they build a new value on every get().
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<Long> getAuthUserIdProvider;

    private Provider<SQLiteDatabase> getUserDbProvider;

    private Provider<String> getAccessTokenProvider;

    private Provider<UserQueries> userQueriesProvider;

    private Provider<FeedQueries> feedQueriesProvider;

    private Provider<FeaturedUserQueries> featuredUserQueriesProvider;

    private Provider<StoryQueries> storyQueriesProvider;

    private Provider<TopicQueries> topicQueriesProvider;

    private Provider<FeaturedUserRepository> featuredUserRepositoryProvider;

    private UserApiModule userApiModule;

    private Provider<FeaturedUserCache> featuredUserCacheProvider;

    private UserModule_GetLanguageFactory getLanguageProvider;

    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UserApiService> getUserServiceProvider;

    private Provider<CollectionQueries> collectionQueriesProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SQLiteDatabase> getDraftDbProvider;

    private Provider<DraftQueries> draftQueriesProvider;

    private Provider<DraftRepository> draftRepositoryProvider;

    private Provider<StyleQueries> styleQueriesProvider;

    private Provider<StyleRepository> styleRepositoryProvider;

    private Provider<StyleCache> styleCacheProvider;

    private Provider<StoryRepository> storyRepositoryProvider;

    private Provider<StoryCache> storyCacheProvider;

    private Provider<Boolean> isAuthenticatedProvider;

    private ThemeService_Factory themeServiceProvider;

    private UploadService_Factory uploadServiceProvider;

    private Provider<CollectionRepository> collectionRepositoryProvider;

    private Provider<ThemeQueries> themeQueriesProvider;

    private Provider<ThemeRepository> themeRepositoryProvider;

    private Provider<TopicRepository> topicRepositoryProvider;

    private Provider<TopicCache> topicCacheProvider;

    private DocumentCache_Factory documentCacheProvider;

    private Provider<DocumentRepository> documentRepositoryProvider;

    private Provider<DeviceTokenService> deviceTokenServiceProvider;

    private Provider<GcmTokens> gcmTokensProvider;

    private Provider<CachePruner> cachePrunerProvider;

    private Provider<UserStartupTasks> userStartupTasksProvider;

    private Provider<ChangeBus> changeBusProvider;

    private Provider<DraftService> draftServiceProvider;

    private UserModule userModule;

    private Provider<UserCache> userCacheProvider;

    private Provider<HashtagService> hashtagServiceProvider;

    private Provider<InfoService> infoServiceProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<FeaturedUserService> featuredUserServiceProvider;

    private Provider<CommentApiService> getCommentServiceProvider;

    private Provider<StoryService> storyServiceProvider;

    private Provider<NotificationApiService> getNotificationServiceProvider;

    private Provider<CommentService> commentServiceProvider;

    private Provider<CollectionApiService> getCollectionServiceProvider;

    private Provider<StyleService> styleServiceProvider;

    private Provider<TemplateApiService> getTemplateServiceProvider;

    private Provider<TemplateQueries> templateQueriesProvider;

    private Provider<TemplateRepository> templateRepositoryProvider;

    private Provider<TemplateCache> templateCacheProvider;

    private Provider<TopicService> topicServiceProvider;

    private Provider<CollectionCache> collectionCacheProvider;

    private Provider<UploadApiService> getUploadServiceProvider;

    private Provider<StyleApiService> getStyleServiceProvider;

    private Provider<ThemeCache> themeCacheProvider;

    private Provider<StoryApiService> getStoryServiceProvider;

    private Provider<InfoApiService> getInfoServiceProvider;

    private Provider<TopicApiService> getTopicServiceProvider;

    private Provider<DocumentQueries> documentQueriesProvider;

    private Provider<CollectionService> collectionServiceProvider;

    private Provider<ThemeApiService> getThemeServiceProvider;

    /**
     * Builds the per-user graph. Each factory keeps the provider objects it is given when create
     * is called. A provider must therefore be assigned before any later line passes it on. Moving
     * a line above the assignment of something it uses would hand that factory null. The enclosing
     * component's providers (context, HTTP client, object mapper, preferences, callback executor,
     * RxHttp, shared database) must likewise be set before this runs.
     */
    private void initialize(final UserModule userModuleParam) {
      // Created first because the collection, user, draft, story, style and topic repositories and
      // the draft service all take it. It is memoized per component, so repositories in different
      // user components never share a bus.
      this.changeBusProvider = DoubleCheck.provider(ChangeBus_Factory.create());
      // A fresh module per component, so no API service or Retrofit instance is reused across
      // users.
      this.userApiModule = new UserApiModule();
      // Throws NullPointerException on a null module before any factory captures it. This must
      // stay above every factory that takes userModule.
      this.userModule = Preconditions.checkNotNull(userModuleParam);
      // Not wrapped in DoubleCheck. Every get() goes back to the module instead of reusing the
      // first value. Retrofit and the user database both take this provider rather than a fixed
      // string.
      this.getLanguageProvider = UserModule_GetLanguageFactory.create(userModule, getContextProvider);
      // Memoized, so the token is read from the module once per component. Retrofit below is
      // memoized too and is built from this provider, so a different token needs a new
      // UserComponentImpl.
      this.getAccessTokenProvider =
          DoubleCheck.provider(UserModule_GetAccessTokenFactory.create(userModule));
      // One Retrofit per user component. Every API service below is created from this single
      // instance, so all of them share its HTTP client, executor, language and access token.
      this.getRetrofitProvider =
          DoubleCheck.provider(
              UserApiModule_GetRetrofitFactory.create(
                  userApiModule,
                  getHttpClientProvider,
                  getObjectMapperProvider,
                  preferencesProvider,
                  getRetrofitCallbackExecutorProvider,
                  getLanguageProvider,
                  getAccessTokenProvider));
      // The first API service built from the memoized Retrofit above.
      this.getCollectionServiceProvider =
          DoubleCheck.provider(
              UserApiModule_GetCollectionServiceFactory.create(userApiModule, getRetrofitProvider));
      // Memoized per component and handed the language provider. Only the language read during the
      // first get() can affect this database instance. Later language changes reach it only
      // through a new component.
      this.getUserDbProvider =
          DoubleCheck.provider(UserModule_GetUserDbFactory.create(userModule, getContextProvider, getLanguageProvider));
      // Assigned ahead of the other queries because user, collection, topic, style, story, theme,
      // template and featured-user queries all take it.
      this.feedQueriesProvider = DoubleCheck.provider(FeedQueries_Factory.create(getUserDbProvider));
      // Collection, story and featured-user queries take this, so it must precede them.
      this.userQueriesProvider =
          DoubleCheck.provider(UserQueries_Factory.create(getUserDbProvider, feedQueriesProvider));
      this.collectionQueriesProvider =
          DoubleCheck.provider(
              CollectionQueries_Factory.create(
                  getUserDbProvider, feedQueriesProvider, userQueriesProvider));
      // Collection service, user service and cache pruner all rely on this single repository
      // instance.
      this.collectionRepositoryProvider =
          DoubleCheck.provider(
              CollectionRepository_Factory.create(
                  changeBusProvider, getUserDbProvider, collectionQueriesProvider));
      this.collectionCacheProvider =
          DoubleCheck.provider(CollectionCache_Factory.create(collectionRepositoryProvider));
      this.getUploadServiceProvider =
          DoubleCheck.provider(UserApiModule_GetUploadServiceFactory.create(userApiModule, getRetrofitProvider));
      // Not memoized. Collection, draft and user services each receive this factory and get their
      // own UploadService from it. They do share the memoized upload API service.
      this.uploadServiceProvider =
          UploadService_Factory.create(rxHttpProvider, getUploadServiceProvider);
      // Shared by collection service, user cache and user service.
      this.userRepositoryProvider =
          DoubleCheck.provider(
              UserRepository_Factory.create(changeBusProvider, getUserDbProvider, userQueriesProvider));
      // Memoized, so the user id is fixed for the component's life. Collection, draft, story,
      // topic, user and device token services and the cache pruner all see the same value.
      this.getAuthUserIdProvider =
          DoubleCheck.provider(UserModule_GetAuthUserIdFactory.create(userModule));
      this.collectionServiceProvider =
          DoubleCheck.provider(
              CollectionService_Factory.create(
                  getCollectionServiceProvider,
                  collectionCacheProvider,
                  collectionRepositoryProvider,
                  uploadServiceProvider,
                  userRepositoryProvider,
                  getAuthUserIdProvider));
      this.getCommentServiceProvider =
          DoubleCheck.provider(UserApiModule_GetCommentServiceFactory.create(userApiModule, getRetrofitProvider));
      this.commentServiceProvider =
          DoubleCheck.provider(CommentService_Factory.create(getCommentServiceProvider));
      // Memoized per component; built from the context only, without the language provider.
      this.getDraftDbProvider =
          DoubleCheck.provider(UserModule_GetDraftDbFactory.create(userModule, getContextProvider));
      // Uses the per-user draft database, not the user database the other queries use.
      this.draftQueriesProvider = DoubleCheck.provider(DraftQueries_Factory.create(getDraftDbProvider));
      this.draftRepositoryProvider =
          DoubleCheck.provider(
              DraftRepository_Factory.create(
                  changeBusProvider, getSharedDbProvider, draftQueriesProvider));
      this.getStoryServiceProvider = DoubleCheck.provider(UserApiModule_GetStoryServiceFactory.create(userApiModule, getRetrofitProvider));
      this.topicQueriesProvider =
          DoubleCheck.provider(TopicQueries_Factory.create(getUserDbProvider, feedQueriesProvider));
      this.styleQueriesProvider =
          DoubleCheck.provider(StyleQueries_Factory.create(getUserDbProvider, feedQueriesProvider));
      // Needs topic, collection and style queries, so those three are assigned above. Theme
      // queries and featured-user queries in turn take this one.
      this.storyQueriesProvider =
          DoubleCheck.provider(
              StoryQueries_Factory.create(
                  getUserDbProvider,
                  feedQueriesProvider,
                  userQueriesProvider,
                  topicQueriesProvider,
                  collectionQueriesProvider,
                  styleQueriesProvider));
      this.storyRepositoryProvider =
          DoubleCheck.provider(
              StoryRepository_Factory.create(changeBusProvider, getUserDbProvider, storyQueriesProvider));
      this.getThemeServiceProvider =
          DoubleCheck.provider(
              UserApiModule_GetThemeServiceFactory.create(userApiModule, getRetrofitProvider));
      // Needs story queries, so it must follow the story query assignment.
      this.themeQueriesProvider =
          DoubleCheck.provider(
              ThemeQueries_Factory.create(
                  getUserDbProvider, feedQueriesProvider, storyQueriesProvider));
      this.themeRepositoryProvider =
          DoubleCheck.provider(ThemeRepository_Factory.create(getUserDbProvider, themeQueriesProvider));
      this.themeCacheProvider =
          DoubleCheck.provider(ThemeCache_Factory.create(themeRepositoryProvider));
      // Not memoized. The draft service and startup tasks each get a separate theme service from
      // get(), but both read through the single theme cache above.
      this.themeServiceProvider =
          ThemeService_Factory.create(getThemeServiceProvider, themeCacheProvider);
      // Needs the story API service, story repository, theme service and upload service. This
      // keeps it below all of their assignments.
      this.draftServiceProvider =
          DoubleCheck.provider(
              DraftService_Factory.create(
                  getContextProvider,
                  changeBusProvider,
                  draftRepositoryProvider,
                  rxHttpProvider,
                  getStoryServiceProvider,
                  storyRepositoryProvider,
                  themeServiceProvider,
                  uploadServiceProvider,
                  getAuthUserIdProvider));
      this.getUserServiceProvider = DoubleCheck.provider(UserApiModule_GetUserServiceFactory.create(userApiModule, getRetrofitProvider));
      // Needs feed, story and user queries, all assigned above.
      this.featuredUserQueriesProvider =
          DoubleCheck.provider(
              FeaturedUserQueries_Factory.create(
                  getUserDbProvider, feedQueriesProvider, storyQueriesProvider, userQueriesProvider));
      this.featuredUserRepositoryProvider =
          DoubleCheck.provider(
              FeaturedUserRepository_Factory.create(getUserDbProvider, featuredUserQueriesProvider));
      this.featuredUserCacheProvider =
          DoubleCheck.provider(FeaturedUserCache_Factory.create(featuredUserRepositoryProvider));
      // Uses the same memoized user API service as the user and device token services.
      this.featuredUserServiceProvider =
          DoubleCheck.provider(
              FeaturedUserService_Factory.create(getUserServiceProvider, featuredUserCacheProvider));
      this.hashtagServiceProvider = DoubleCheck.provider(HashtagService_Factory.create(getStoryServiceProvider));
      this.getInfoServiceProvider = DoubleCheck.provider(UserApiModule_GetInfoServiceFactory.create(userApiModule, getRetrofitProvider));
      this.documentQueriesProvider =
          DoubleCheck.provider(DocumentQueries_Factory.create(getUserDbProvider));
      this.documentRepositoryProvider =
          DoubleCheck.provider(
              DocumentRepository_Factory.create(getUserDbProvider, documentQueriesProvider));
      // Reads through the document repository and object mapper, the same pair the document cache
      // uses.
      this.infoServiceProvider =
          DoubleCheck.provider(
              InfoService_Factory.create(
                  getInfoServiceProvider, documentRepositoryProvider, getObjectMapperProvider));
      this.getNotificationServiceProvider =
          DoubleCheck.provider(
              UserApiModule_GetNotificationServiceFactory.create(userApiModule, getRetrofitProvider));
      this.storyCacheProvider =
          DoubleCheck.provider(StoryCache_Factory.create(storyRepositoryProvider));
      // Story cache and repository must be assigned before this line. The repository was built
      // earlier for the draft service.
      this.storyServiceProvider =
          DoubleCheck.provider(
              StoryService_Factory.create(
                  getStoryServiceProvider,
                  storyCacheProvider,
                  storyRepositoryProvider,
                  getAuthUserIdProvider));
      this.getStyleServiceProvider =
          DoubleCheck.provider(UserApiModule_GetStyleServiceFactory.create(userApiModule, getRetrofitProvider));
      this.styleRepositoryProvider =
          DoubleCheck.provider(
              StyleRepository_Factory.create(changeBusProvider, getUserDbProvider, styleQueriesProvider));
      this.styleCacheProvider =
          DoubleCheck.provider(StyleCache_Factory.create(styleRepositoryProvider));
      // The style repository is built from the style queries already used by story queries.
      this.styleServiceProvider =
          DoubleCheck.provider(
              StyleService_Factory.create(getStyleServiceProvider, styleCacheProvider));
      this.getTemplateServiceProvider =
          DoubleCheck.provider(
              UserApiModule_GetTemplateServiceFactory.create(userApiModule, getRetrofitProvider));
      this.templateQueriesProvider =
          DoubleCheck.provider(
              TemplateQueries_Factory.create(getUserDbProvider, feedQueriesProvider));
      this.templateRepositoryProvider =
          DoubleCheck.provider(
              TemplateRepository_Factory.create(getUserDbProvider, templateQueriesProvider));
      this.templateCacheProvider =
          DoubleCheck.provider(TemplateCache_Factory.create(templateRepositoryProvider));
      this.getTopicServiceProvider =
          DoubleCheck.provider(UserApiModule_GetTopicServiceFactory.create(userApiModule, getRetrofitProvider));
      this.topicRepositoryProvider =
          DoubleCheck.provider(
              TopicRepository_Factory.create(changeBusProvider, getUserDbProvider, topicQueriesProvider));
      this.topicCacheProvider =
          DoubleCheck.provider(TopicCache_Factory.create(topicRepositoryProvider));
      // The topic repository uses the topic queries built earlier for story queries, so both share
      // one instance.
      this.topicServiceProvider =
          DoubleCheck.provider(
              TopicService_Factory.create(
                  getTopicServiceProvider, topicCacheProvider, topicRepositoryProvider, getAuthUserIdProvider));
      // Not memoized. Each get() yields a new document cache, but every one reads the single
      // document repository and object mapper.
      this.documentCacheProvider =
          DocumentCache_Factory.create(documentRepositoryProvider, getObjectMapperProvider);
      this.userCacheProvider =
          DoubleCheck.provider(UserCache_Factory.create(userRepositoryProvider));
      // Depends on the document cache, repositories, upload service and auth user id. Each of
      // these is assigned above.
      this.userServiceProvider =
          DoubleCheck.provider(
              UserService_Factory.create(
                  documentCacheProvider,
                  documentRepositoryProvider,
                  getUserServiceProvider,
                  userCacheProvider,
                  userRepositoryProvider,
                  collectionRepositoryProvider,
                  uploadServiceProvider,
                  getAuthUserIdProvider));
      this.gcmTokensProvider =
          DoubleCheck.provider(GcmTokens_Factory.create(getContextProvider));
      // Needs the user API service, GCM tokens and auth user id, all assigned earlier.
      this.deviceTokenServiceProvider =
          DoubleCheck.provider(
              DeviceTokenService_Factory.create(getUserServiceProvider, gcmTokensProvider, getAuthUserIdProvider));
      // Memoized, so the authentication state is read from the module once. Startup tasks see the
      // value from that first read for the life of the component.
      this.isAuthenticatedProvider =
          DoubleCheck.provider(UserModule_IsAuthenticatedFactory.create(userModule));
      // Takes the user database and every queries object built on it. All of them must be assigned
      // above this line.
      this.cachePrunerProvider =
          DoubleCheck.provider(
              CachePruner_Factory.create(
                  getAuthUserIdProvider,
                  getUserDbProvider,
                  collectionQueriesProvider,
                  featuredUserQueriesProvider,
                  feedQueriesProvider,
                  storyQueriesProvider,
                  templateQueriesProvider,
                  themeQueriesProvider,
                  topicQueriesProvider,
                  userQueriesProvider));
      // Placed last because it depends on the info, theme, device token and user services and the
      // cache pruner, which must all exist first.
      this.userStartupTasksProvider =
          DoubleCheck.provider(
              UserStartupTasks_Factory.create(
                  isAuthenticatedProvider,
                  infoServiceProvider,
                  themeServiceProvider,
                  deviceTokenServiceProvider,
                  userServiceProvider,
                  cachePrunerProvider));
    }
  }
}
