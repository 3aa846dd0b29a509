/*
 * Assembles the app's object graph. The root class turns each app-wide dependency into a memoized
 * provider: the HTTP stack, Retrofit, preferences, analytics, fonts, media and connectivity
 * helpers. Each factory method returns a new inner component that keeps the ActivityModule,
 * FragmentModule or UserModule it was given and reads the outer providers directly. Screen
 * components mostly build a new presenter on every inject call. Each one constructs the presenter,
 * sets its activity and fragment navigators and, for many, its schedulers, then hands it to the
 * fragment or activity. The user component holds a separate graph of Retrofit, two databases,
 * queries, repositories, caches and services, memoized per component instance. The Builder insists
 * on an AppModule and fills in defaults for the other five modules before construction runs
 * initialize.
 */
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
import com.zenmelio.steller.app.user.UserModule_GetAccessTokenFactory;
import com.zenmelio.steller.app.user.UserModule_GetAuthUserIdFactory;
import com.zenmelio.steller.app.user.UserModule_GetDraftDbFactory;
import com.zenmelio.steller.app.user.UserModule_GetLanguageFactory;
import com.zenmelio.steller.app.user.UserModule_GetUserDbFactory;
import com.zenmelio.steller.app.user.UserModule_IsAuthenticatedFactory;
import com.zenmelio.steller.app.user.UserStartupTasks;
import com.zenmelio.steller.app.user.UserStartupTasks_Factory;
import com.zenmelio.steller.data.DataModule;
import com.zenmelio.steller.data.api.ApiModule;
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
import com.zenmelio.steller.data.service.document.DocumentCache;
import com.zenmelio.steller.data.service.document.DocumentCache_Factory;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.data.service.draft.DraftService_Factory;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.data.service.info.InfoService_Factory;
import com.zenmelio.steller.data.service.notification.NotificationService;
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
import com.zenmelio.steller.data.service.template.TemplateService;
import com.zenmelio.steller.data.service.theme.ThemeCache;
import com.zenmelio.steller.data.service.theme.ThemeCache_Factory;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.data.service.theme.ThemeService_Factory;
import com.zenmelio.steller.data.service.topic.TopicCache;
import com.zenmelio.steller.data.service.topic.TopicCache_Factory;
import com.zenmelio.steller.data.service.topic.TopicService;
import com.zenmelio.steller.data.service.topic.TopicService_Factory;
import com.zenmelio.steller.data.service.upload.UploadService;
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
import com.zenmelio.steller.ui.authoring.AddPageFragment;
import com.zenmelio.steller.ui.authoring.AddPageFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.AddPagePresenter;
import com.zenmelio.steller.ui.authoring.AddPagePresenter_Factory;
import com.zenmelio.steller.ui.authoring.AuthoringActivity;
import com.zenmelio.steller.ui.authoring.AuthoringActivity_MembersInjector;
import com.zenmelio.steller.ui.authoring.AuthoringPresenter;
import com.zenmelio.steller.ui.authoring.AuthoringPresenter_Factory;
import com.zenmelio.steller.ui.authoring.DisplayMediaGenerator_Factory;
import com.zenmelio.steller.ui.authoring.LoaderFragment;
import com.zenmelio.steller.ui.authoring.LoaderFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.LoaderPresenter;
import com.zenmelio.steller.ui.authoring.LoaderPresenter_Factory;
import com.zenmelio.steller.ui.authoring.PageImporter_Factory;
import com.zenmelio.steller.ui.authoring.ParagraphEditingFragment;
import com.zenmelio.steller.ui.authoring.ParagraphEditingFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.ParagraphEditingPresenter;
import com.zenmelio.steller.ui.authoring.ParagraphEditingPresenter_Factory;
import com.zenmelio.steller.ui.authoring.PreviewFragment;
import com.zenmelio.steller.ui.authoring.PreviewFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.PreviewPresenter;
import com.zenmelio.steller.ui.authoring.PreviewPresenter_Factory;
import com.zenmelio.steller.ui.authoring.ReorderFragment;
import com.zenmelio.steller.ui.authoring.ReorderFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.ReorderPresenter;
import com.zenmelio.steller.ui.authoring.ReorderPresenter_Factory;
import com.zenmelio.steller.ui.authoring.ReplaceMediaFragment;
import com.zenmelio.steller.ui.authoring.ReplaceMediaFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.ReplaceMediaPresenter;
import com.zenmelio.steller.ui.authoring.ReplaceMediaPresenter_Factory;
import com.zenmelio.steller.ui.authoring.TemplateListFragment;
import com.zenmelio.steller.ui.authoring.TemplateListFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.TemplateListPresenter;
import com.zenmelio.steller.ui.authoring.TemplateListPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Activity;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Activity_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Presenter;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Presenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.CropFragment;
import com.zenmelio.steller.ui.authoring.v2.CropFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.CropPresenter;
import com.zenmelio.steller.ui.authoring.v2.CropPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.EditorFragment;
import com.zenmelio.steller.ui.authoring.v2.EditorFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.EditorPresenter;
import com.zenmelio.steller.ui.authoring.v2.EditorPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerFragment;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerPresenter;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.MediaImporter;
import com.zenmelio.steller.ui.authoring.v2.MediaImporter_Factory;
import com.zenmelio.steller.ui.authoring.v2.PublisherFragment;
import com.zenmelio.steller.ui.authoring.v2.PublisherFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.PublisherPresenter;
import com.zenmelio.steller.ui.authoring.v2.PublisherPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimPresenter;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimPresenter_Factory;
import com.zenmelio.steller.ui.collection.CollectionFragment;
import com.zenmelio.steller.ui.collection.CollectionFragment_MembersInjector;
import com.zenmelio.steller.ui.collection.CollectionPresenter;
import com.zenmelio.steller.ui.collection.CollectionPresenter_Factory;
import com.zenmelio.steller.ui.collection.EditCollectionActivity;
import com.zenmelio.steller.ui.collection.EditCollectionActivity_MembersInjector;
import com.zenmelio.steller.ui.collection.EditCollectionPresenter;
import com.zenmelio.steller.ui.collection.EditCollectionPresenter_Factory;
import com.zenmelio.steller.ui.collection.RepublishFragment;
import com.zenmelio.steller.ui.collection.RepublishFragment_MembersInjector;
import com.zenmelio.steller.ui.collection.RepublishPresenter;
import com.zenmelio.steller.ui.collection.RepublishPresenter_Factory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetContextFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetContextFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory_Factory;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity_MembersInjector;
import com.zenmelio.steller.ui.common.navigation.NavigationPresenter;
import com.zenmelio.steller.ui.common.navigation.NavigationPresenter_Factory;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment_MembersInjector;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootPresenter;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootPresenter_Factory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter_Factory;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter_Factory;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButtonPresenter_Factory;
import com.zenmelio.steller.ui.deeplink.DeepLinkActivity;
import com.zenmelio.steller.ui.deeplink.DeepLinkActivity_MembersInjector;
import com.zenmelio.steller.ui.deeplink.DeepLinkPresenter;
import com.zenmelio.steller.ui.deeplink.DeepLinkPresenter_Factory;
import com.zenmelio.steller.ui.explore.ExploreFragment;
import com.zenmelio.steller.ui.explore.ExploreFragment_MembersInjector;
import com.zenmelio.steller.ui.explore.ExplorePresenter;
import com.zenmelio.steller.ui.explore.ExplorePresenter_Factory;
import com.zenmelio.steller.ui.explore.ExploreSearchFragment;
import com.zenmelio.steller.ui.explore.ExploreSearchFragment_MembersInjector;
import com.zenmelio.steller.ui.explore.ExploreSearchPresenter;
import com.zenmelio.steller.ui.explore.ExploreSearchPresenter_Factory;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedPresenter;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.comment.CommentFeedFragment;
import com.zenmelio.steller.ui.feed.comment.CommentFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.comment.CommentFeedPresenter;
import com.zenmelio.steller.ui.feed.comment.CommentFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.draft.DraftFeedFragment;
import com.zenmelio.steller.ui.feed.draft.DraftFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.draft.DraftFeedPresenter;
import com.zenmelio.steller.ui.feed.draft.DraftFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedFragment;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedPresenter;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedFragment;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedPresenter;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedFragment;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedPresenter;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchFragment;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchPresenter;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchPresenter_Factory;
import com.zenmelio.steller.ui.feed.search.user.UserSearchFragment;
import com.zenmelio.steller.ui.feed.search.user.UserSearchFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.search.user.UserSearchPresenter;
import com.zenmelio.steller.ui.feed.search.user.UserSearchPresenter_Factory;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.story.StoryFeedPresenter;
import com.zenmelio.steller.ui.feed.story.StoryFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.template.TemplateFeedFragment;
import com.zenmelio.steller.ui.feed.template.TemplateFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.template.TemplateFeedPresenter;
import com.zenmelio.steller.ui.feed.template.TemplateFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.topic.TopicFeedFragment;
import com.zenmelio.steller.ui.feed.topic.TopicFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.topic.TopicFeedPresenter;
import com.zenmelio.steller.ui.feed.topic.TopicFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.user.UserFeedFragment;
import com.zenmelio.steller.ui.feed.user.UserFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.user.UserFeedPresenter;
import com.zenmelio.steller.ui.feed.user.UserFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedFragment;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedPresenter;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedPresenter_Factory;
import com.zenmelio.steller.ui.friends.FindFriendsFragment;
import com.zenmelio.steller.ui.friends.FindFriendsFragment_MembersInjector;
import com.zenmelio.steller.ui.friends.FindFriendsLocalFragment;
import com.zenmelio.steller.ui.friends.FindFriendsLocalFragment_MembersInjector;
import com.zenmelio.steller.ui.friends.FindFriendsLocalPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsLocalPresenter_Factory;
import com.zenmelio.steller.ui.friends.FindFriendsPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsPresenter_Factory;
import com.zenmelio.steller.ui.friends.FindFriendsSocialFragment;
import com.zenmelio.steller.ui.friends.FindFriendsSocialFragment_MembersInjector;
import com.zenmelio.steller.ui.friends.FindFriendsSocialPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsSocialPresenter_Factory;
import com.zenmelio.steller.ui.home.HomeFragment;
import com.zenmelio.steller.ui.home.HomeFragment_MembersInjector;
import com.zenmelio.steller.ui.home.HomePresenter;
import com.zenmelio.steller.ui.home.HomePresenter_Factory;
import com.zenmelio.steller.ui.list.comment.CommentListFragment;
import com.zenmelio.steller.ui.list.comment.CommentListFragment_MembersInjector;
import com.zenmelio.steller.ui.list.comment.CommentListPresenter;
import com.zenmelio.steller.ui.list.comment.CommentListPresenter_Factory;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.main.StellerTabActivity_MembersInjector;
import com.zenmelio.steller.ui.main.StellerTabPresenter;
import com.zenmelio.steller.ui.main.StellerTabPresenter_Factory;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment_MembersInjector;
import com.zenmelio.steller.ui.mediapicker.MediaPickerPresenter;
import com.zenmelio.steller.ui.mediapicker.MediaPickerPresenter_Factory;
import com.zenmelio.steller.ui.mostviewed.MostViewedFragment;
import com.zenmelio.steller.ui.mostviewed.MostViewedFragment_MembersInjector;
import com.zenmelio.steller.ui.mostviewed.MostViewedPresenter;
import com.zenmelio.steller.ui.mostviewed.MostViewedPresenter_Factory;
import com.zenmelio.steller.ui.onboarding.OnboardingActivity;
import com.zenmelio.steller.ui.onboarding.OnboardingActivity_MembersInjector;
import com.zenmelio.steller.ui.onboarding.OnboardingPresenter;
import com.zenmelio.steller.ui.onboarding.OnboardingPresenter_Factory;
import com.zenmelio.steller.ui.player.DraftPlayerFragment;
import com.zenmelio.steller.ui.player.DraftPlayerFragment_MembersInjector;
import com.zenmelio.steller.ui.player.DraftPlayerPresenter;
import com.zenmelio.steller.ui.player.DraftPlayerPresenter_Factory;
import com.zenmelio.steller.ui.player.PlayerFragment;
import com.zenmelio.steller.ui.player.PlayerFragment_MembersInjector;
import com.zenmelio.steller.ui.player.PlayerLoaderFragment;
import com.zenmelio.steller.ui.player.PlayerLoaderFragment_MembersInjector;
import com.zenmelio.steller.ui.player.PlayerLoadingPresenter;
import com.zenmelio.steller.ui.player.PlayerLoadingPresenter_Factory;
import com.zenmelio.steller.ui.player.PlayerPresenter;
import com.zenmelio.steller.ui.player.PlayerPresenter_Factory;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageFactory_Factory;
import com.zenmelio.steller.ui.player.view.endpage.EndPageFragment;
import com.zenmelio.steller.ui.player.view.endpage.EndPageFragment_MembersInjector;
import com.zenmelio.steller.ui.player.view.endpage.EndPagePresenter;
import com.zenmelio.steller.ui.player.view.endpage.EndPagePresenter_Factory;
import com.zenmelio.steller.ui.profile.EditAvatarActivity;
import com.zenmelio.steller.ui.profile.EditAvatarActivity_MembersInjector;
import com.zenmelio.steller.ui.profile.EditAvatarPresenter;
import com.zenmelio.steller.ui.profile.EditAvatarPresenter_Factory;
import com.zenmelio.steller.ui.profile.EditProfileActivity;
import com.zenmelio.steller.ui.profile.EditProfileActivity_MembersInjector;
import com.zenmelio.steller.ui.profile.EditProfilePresenter;
import com.zenmelio.steller.ui.profile.EditProfilePresenter_Factory;
import com.zenmelio.steller.ui.profile.ProfileFragment;
import com.zenmelio.steller.ui.profile.ProfileFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.ProfilePresenter;
import com.zenmelio.steller.ui.profile.ProfilePresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.AboutFragment;
import com.zenmelio.steller.ui.profile.settings.AboutFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordFragment;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetFragment;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.NotificationsFragment;
import com.zenmelio.steller.ui.profile.settings.NotificationsFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountFragment;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListFragment;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileDialog;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileDialog_MembersInjector;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileFragment;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePresenter;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePresenter_Factory;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePreviewPresenter;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePreviewPresenter_Factory;
import com.zenmelio.steller.ui.settings.SettingsFragment;
import com.zenmelio.steller.ui.settings.SettingsFragment_MembersInjector;
import com.zenmelio.steller.ui.sharing.ShareStoryDialog;
import com.zenmelio.steller.ui.sharing.ShareStoryDialog_MembersInjector;
import com.zenmelio.steller.ui.sharing.ShareStoryPresenter;
import com.zenmelio.steller.ui.sharing.ShareStoryPresenter_Factory;
import com.zenmelio.steller.ui.signin.AuthPresenter;
import com.zenmelio.steller.ui.signin.AuthPresenter_Factory;
import com.zenmelio.steller.ui.signin.RegistrationFragment;
import com.zenmelio.steller.ui.signin.RegistrationFragment_MembersInjector;
import com.zenmelio.steller.ui.signin.RegistrationPresenter;
import com.zenmelio.steller.ui.signin.RegistrationPresenter_Factory;
import com.zenmelio.steller.ui.signin.ResetPasswordFragment;
import com.zenmelio.steller.ui.signin.ResetPasswordFragment_MembersInjector;
import com.zenmelio.steller.ui.signin.ResetPasswordPresenter;
import com.zenmelio.steller.ui.signin.ResetPasswordPresenter_Factory;
import com.zenmelio.steller.ui.signin.SignInFragment;
import com.zenmelio.steller.ui.signin.SignInFragment_MembersInjector;
import com.zenmelio.steller.ui.signin.SignUpFragment;
import com.zenmelio.steller.ui.signin.SignUpFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemeFeedFragment;
import com.zenmelio.steller.ui.theme.ThemeFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemeFeedPresenter;
import com.zenmelio.steller.ui.theme.ThemeFeedPresenter_Factory;
import com.zenmelio.steller.ui.theme.ThemePickerFragment;
import com.zenmelio.steller.ui.theme.ThemePickerFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemePickerPresenter;
import com.zenmelio.steller.ui.theme.ThemePickerPresenter_Factory;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment_MembersInjector;
import com.zenmelio.steller.ui.theme.ThemePreviewPresenter;
import com.zenmelio.steller.ui.theme.ThemePreviewPresenter_Factory;
import com.zenmelio.steller.ui.topic.TopicFragment;
import com.zenmelio.steller.ui.topic.TopicFragment_MembersInjector;
import com.zenmelio.steller.ui.topic.TopicPresenter;
import com.zenmelio.steller.ui.topic.TopicPresenter_Factory;
import dagger.internal.Preconditions;

/**
 * Implements AppComponent with one provider field per app-wide dependency; the inner classes below
 * implement every subcomponent and read these fields without qualification or through
 * DaggerAppComponent.this, which mean the same thing unless an inner field of the same name hides
 * the outer one. Since initialize runs inside the constructor, every field here is assigned before
 * any subcomponent can be created.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized analytics facade assembled from the app Context, Crashlytics, Answers and
   * FirebaseAnalytics. The same instance reaches the authentication service, the app startup
   * tasks, AuthoringPresenter and the v1 publisher, and the story feed, comment, profile, player,
   * sign-in and registration presenters, so an event logged anywhere goes through one object.
   */
  private Provider<IAnalytics> getAnalyticsProvider;
  /**
   * Answers instance from FabricModule; its only reader is the analytics factory.
   */
  private Provider<Answers> getAnswersProvider;
  /**
   * Application Context from AppModule and the root of most providers below. ShareProfilePresenter
   * and the v2 MediaImporter receive this app Context, whereas PageFactory, TopicFeedPresenter and
   * the v1 authoring factories take the screen Context from their own ActivityModule or
   * FragmentModule.
   */
  private Provider<Context> getContextProvider;

  /**
   * ContentResolver from AppModule, built from the app Context; MediaPickerPresenter is its only
   * consumer.
   */
  private Provider<ContentResolver> getContentResolverProvider;
  /**
   * Crashlytics instance from FabricModule; read only while building the analytics facade.
   */
  private Provider<Crashlytics> getCrashlyticsProvider;
  /**
   * ConnectivityManager from AppModule; it is wrapped once by ConnectivityChecker and read nowhere
   * else.
   */
  private Provider<ConnectivityManager> getConnectivityManagerProvider;
  /**
   * FirebaseAnalytics built from the app Context and passed only to the analytics factory.
   */
  private Provider<FirebaseAnalytics> getFirebaseAnalyticsProvider;

  /**
   * App-wide database. The font queries and font repository share it.
   */
  private Provider<SQLiteDatabase> getSharedDbProvider;
  /**
   * SharedPreferences from DataModule opened with the app Context. Nothing here reads it except
   * the Preferences wrapper, so code in this file reaches stored settings only through
   * preferencesProvider.
   */
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  /**
   * Single Preferences wrapper. It goes to the app, user and Instagram Retrofit builders, the
   * authentication service, the startup tasks, every fragment navigator built from a
   * FragmentModule, StellerTabPresenter, StoryFeedPresenter, SettingsFragment and
   * NotificationService.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * One OkHttpClient from DataModule, built with no inputs. The app Retrofit, each per-user
   * Retrofit, each Instagram Retrofit, RxHttp and the startup tasks all receive it, so a change to
   * how the module sets up this client reaches every one of them.
   */
  private Provider<OkHttpClient> getHttpClientProvider;

  /**
   * Shared Jackson ObjectMapper from DataModule. It feeds every Retrofit built in this file as
   * well as the startup tasks, NotificationParser, InfoService and DocumentCache, so all of them
   * parse JSON with the same settings.
   */
  private Provider<ObjectMapper> getObjectMapperProvider;

  /**
   * Callback executor from ApiModule. The app Retrofit, each user Retrofit and each Instagram
   * Retrofit are all built with it, so their callbacks run on the same executor.
   */
  private Provider<Executor> getRetrofitCallbackExecutorProvider;

  /**
   * App-wide Retrofit from ApiModule combining client, mapper, callback executor and Preferences.
   * Only the OAuth and font API services are cut from it; the user component declares its own
   * field with the same name, which hides this one inside that class.
   */
  private Provider<Retrofit> getRetrofitProvider;
  /**
   * OAuth API service from the app Retrofit; AuthenticationService is its only consumer.
   */
  private Provider<OAuthApiService> getOAuthServiceProvider;

  /**
   * Memoized AuthenticationService built from Context, Preferences, the OAuth API and analytics.
   * The sign-in, registration and password reset presenters, UserSettingsListPresenter,
   * SettingsFragment and the app StartupTasks all share this one instance.
   */
  private Provider<AuthenticationService> authenticationServiceProvider;
  /**
   * Font API service from the app Retrofit, read only by FontService.
   */
  private Provider<FontApiService> getFontServiceProvider;
  /**
   * Memoized font queries whose only consumer is the font repository factory.
   */
  private Provider<FontQueries> fontQueriesProvider;
  /**
   * Font repository; FontService is its only reader, so font rows in the shared database are
   * reached through FontService.
   */
  private Provider<FontRepository> fontRepositoryProvider;

  /**
   * RxHttp wraps the shared OkHttpClient with the app Context. FontService, VideoService,
   * AudioService, the per-user upload and draft services, ShareProfilePresenter and
   * EditAvatarPresenter all share this instance.
   */
  private Provider<RxHttp> rxHttpProvider;

    /**
     * FontService joins the font API, the font repository and RxHttp. It goes to the app startup
     * tasks, to every PageFactory built in this file, to the v2 editor presenter, the v5 player
     * presenter and TemplateListPresenter.
     */
    private Provider<FontService> fontServiceProvider;
  /**
   * Memoized startup tasks for the app, injected into StellerApp; they draw on authentication,
   * fonts, the object mapper, Preferences, the HTTP client and analytics.
   */
  private Provider<StartupTasks> startupTasksProvider;
    /**
     * ConnectivityChecker over the ConnectivityManager. The same instance goes to the player,
     * theme preview, authoring, editor, publisher, template list, sign-in, password reset,
     * share-profile-preview and story feed presenters.
     */
    private Provider<ConnectivityChecker> connectivityCheckerProvider;

    /**
     * RxFile bound to the app Context; read by the v2 MediaImporter and by the v1 display media
     * generator and page importer.
     */
    private Provider<RxFile> rxFileProvider;

    /**
     * SchedulerManager, built with no inputs, is the one scheduler source here: Images depends on
     * it and most presenters receive it, either through
     * UserScopedPresenter_MembersInjector.injectSchedulers or through their constructor, so all of
     * them share one instance.
     */
    private Provider<SchedulerManager> schedulerManagerProvider;
  /**
   * Images helper built on the scheduler manager; the edit avatar, edit collection and edit
   * profile presenters and the v1 display media generator use it.
   */
  private Provider<Images> imagesProvider;

    /**
     * Videos helper with no inputs, used by the authoring importers and the display media
     * generator.
     */
    private Provider<Videos> videosProvider;

    /**
     * VideoService over RxHttp. Every PageFactory, every PagePreloaderFactory, the v2 editor and
     * the v5 player receive this one instance.
     */
    private Provider<VideoService> videoServiceProvider;

  /**
   * RangeTitleGenerator built from the app Context and injected only into MostViewedFragment.
   */
  private Provider<RangeTitleGenerator> rangeTitleGeneratorProvider;

  /**
   * AudioService over RxHttp; only the v5 player presenter takes it.
   */
  private Provider<AudioService> audioServiceProvider;

  /**
   * NotificationParser over the shared ObjectMapper, exposed only through
   * PushNotificationComponent.
   */
  private Provider<NotificationParser> notificationParserProvider;

  /**
   * Private so the only way in is Builder.build, which has already checked for an AppModule and
   * filled in the default modules that initialize reads from the builder.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; builders share nothing with one another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each app-wide provider once. A factory keeps the provider values it is given at the
   * moment it is created, so a field must be assigned above any line that passes it on; moving the
   * Preferences line below the Retrofit line, for example, would leave the Retrofit factory
   * holding null. Every entry is wrapped in DoubleCheck, which builds nothing here: the first
   * get() creates the object under double-checked locking and later get() calls return it.
   */
  private void initialize(final Builder builder) {
    // Context is wired first because shared preferences, Firebase, analytics, authentication, the
    // shared database, RxHttp and many later factories take it.
    this.getContextProvider = DoubleCheck.provider(AppModule_GetContextFactory.create(builder.appModule));
    // DataModule's preferences factory captures the Context provider assigned just above.
    this.getSharedPreferencesProvider = DoubleCheck.provider(DataModule_GetSharedPreferencesFactory.create(builder.dataModule, getContextProvider));
    // Preferences must be ready before the Retrofit line below, which takes it as its last input.
    this.preferencesProvider = DoubleCheck.provider(Preferences_Factory.create(getSharedPreferencesProvider));
    this.getHttpClientProvider = DoubleCheck.provider(DataModule_GetHttpClientFactory.create(builder.dataModule));
    this.getObjectMapperProvider = DoubleCheck.provider(DataModule_GetObjectMapperFactory.create(builder.dataModule));
    this.getRetrofitCallbackExecutorProvider = DoubleCheck.provider(ApiModule_GetRetrofitCallbackExecutorFactory.create(builder.apiModule));
    // Shows the lazy chain: the first get() on this provider builds the HTTP client, the mapper,
    // the executor and Preferences, and through Preferences the SharedPreferences and Context,
    // before it builds the Retrofit; every later get() returns that same Retrofit.
    this.getRetrofitProvider = DoubleCheck.provider(ApiModule_GetRetrofitFactory.create(builder.apiModule, getHttpClientProvider, getObjectMapperProvider, getRetrofitCallbackExecutorProvider, preferencesProvider));
    this.getOAuthServiceProvider = DoubleCheck.provider(ApiModule_GetOAuthServiceFactory.create(builder.apiModule, getRetrofitProvider));
    // Crashlytics, Answers and Firebase are wired here because the analytics line right after them
    // captures all three.
    this.getCrashlyticsProvider = DoubleCheck.provider(FabricModule_GetCrashlyticsFactory.create(builder.fabricModule));
    this.getAnswersProvider = DoubleCheck.provider(FabricModule_GetAnswersFactory.create(builder.fabricModule));
    this.getFirebaseAnalyticsProvider = DoubleCheck.provider(FirebaseModule_GetFirebaseAnalyticsFactory.create(builder.firebaseModule, getContextProvider));
    // Analytics captures Context plus the three vendor providers above, so it cannot move above
    // any of them.
    this.getAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_GetAnalyticsFactory.create(builder.analyticsModule, getContextProvider, getCrashlyticsProvider, getAnswersProvider, getFirebaseAnalyticsProvider));
    // The authentication service needs Preferences, the OAuth API and analytics, so it follows all
    // three.
    this.authenticationServiceProvider = DoubleCheck.provider(AuthenticationService_Factory.create(getContextProvider, preferencesProvider, getOAuthServiceProvider, getAnalyticsProvider));
    this.getFontServiceProvider = DoubleCheck.provider(ApiModule_GetFontServiceFactory.create(builder.apiModule, getRetrofitProvider));
    // The shared database is assigned just before the font queries and repository that capture it.
    this.getSharedDbProvider = DoubleCheck.provider(AppModule_GetSharedDbFactory.create(builder.appModule, getContextProvider));
    this.fontQueriesProvider = DoubleCheck.provider(FontQueries_Factory.create(getSharedDbProvider));
    this.fontRepositoryProvider = DoubleCheck.provider(FontRepository_Factory.create(getSharedDbProvider, fontQueriesProvider));
    // RxHttp reuses the one OkHttpClient rather than a client of its own; FontService on the next
    // line and the video and audio services further down capture it.
    this.rxHttpProvider = DoubleCheck.provider(RxHttp_Factory.create(getHttpClientProvider, getContextProvider));
    this.fontServiceProvider = DoubleCheck.provider(FontService_Factory.create(getContextProvider, getFontServiceProvider, fontRepositoryProvider, rxHttpProvider));
    // StartupTasks comes after the authentication and font services it depends on;
    // injectStellerApp is what first calls get() on it, and that call builds most of the graph
    // above.
    this.startupTasksProvider = DoubleCheck.provider(StartupTasks_Factory.create(getContextProvider, authenticationServiceProvider, fontServiceProvider, getObjectMapperProvider, preferencesProvider, getHttpClientProvider, getAnalyticsProvider));
    this.getConnectivityManagerProvider = DoubleCheck.provider(AppModule_GetConnectivityManagerFactory.create(builder.appModule, getContextProvider));
    this.connectivityCheckerProvider = DoubleCheck.provider(ConnectivityChecker_Factory.create(getConnectivityManagerProvider));
    this.rxFileProvider = DoubleCheck.provider(RxFile_Factory.create(getContextProvider));
    // SchedulerManager takes no inputs, so the only order it must keep is being above Images, its
    // first dependent here; the inner components read it later.
    this.schedulerManagerProvider = DoubleCheck.provider(SchedulerManager_Factory.create());
    this.imagesProvider = DoubleCheck.provider(Images_Factory.create(schedulerManagerProvider));
    this.videosProvider = DoubleCheck.provider(Videos_Factory.create());
    // VideoService reuses the RxHttp wrapper from above; the page factories and preloaders of
    // several inner components read it.
    this.videoServiceProvider = DoubleCheck.provider(VideoService_Factory.create(getContextProvider, rxHttpProvider));
    this.getContentResolverProvider = DoubleCheck.provider(AppModule_GetContentResolverFactory.create(builder.appModule, getContextProvider));
    this.rangeTitleGeneratorProvider = DoubleCheck.provider(RangeTitleGenerator_Factory.create(getContextProvider));
    this.audioServiceProvider = DoubleCheck.provider(AudioService_Factory.create(getContextProvider, rxHttpProvider));
    // NotificationParser only needs the object mapper and is created the first time the push
    // component asks for it.
    this.notificationParserProvider = DoubleCheck.provider(NotificationParser_Factory.create(getObjectMapperProvider));
  }

  @Override
  public void inject(StellerApp app) {
    // Calling this again on the same or another StellerApp hands over the same memoized
    // StartupTasks, since the provider is memoized.
    injectStellerApp(app);
  }

  @Override
  public AuthoringComponent authoring(ActivityModule module) {
    // Returns a new authoring component on every call, so its memoized AuthoringPresenter,
    // preloader factory and theme picker presenter belong to that one component instance and are
    // not shared with another activity.
    return new AuthoringComponentImpl(module);
  }

  @Override
  public Authoring2Component authoringV2(ActivityModule module) {
    // Each call gets its own memoized Authoring2Presenter, shared only by the activity and the
    // editor injected through that component.
    return new Authoring2ComponentImpl(module);
  }

  @Override
  public CollectionComponent collection(FragmentModule module) {
    // A new component per call that keeps only the FragmentModule; it memoizes nothing of its own,
    // so presenters are rebuilt on every inject.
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
    // Explore outside the tab activity: this component takes navigators from the FragmentModule,
    // whereas StellerTabComponent serves the same ExploreFragment class with ActivityModule
    // navigators.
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
    // The standalone notifications screen; the same presenter and fragment classes are also served
    // by StellerTabComponent, which uses ActivityModule navigators instead of a FragmentModule.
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

  @Override
  public PushNotificationComponent pushNotification() {
    // The returned component holds no state; any number of them hand out the one app-wide
    // NotificationParser.
    return new PushNotificationComponentImpl();
  }

  @Override
  public RepublishComponent republish(FragmentModule module) {
    return new RepublishComponentImpl(module);
  }

  @Override
  public SettingsComponent settings(ActivityModule module) {
    // Its single injector fills SettingsFragment from app-wide singletons.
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
    // Serves the tab activity and the notifications and explore fragments it hosts.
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

  @Override
  public UserComponent user(UserModule module) {
    // Each call builds a separate user graph with its own ChangeBus, Retrofit, databases, caches
    // and services, memoized per returned component; two calls share nothing beyond the app-wide
    // providers they both read.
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
   * The annotation lets inject() drop the returned instance without an Error Prone warning.
   */
  @CanIgnoreReturnValue
  private StellerApp injectStellerApp(StellerApp instance) {
    // The app's only injected field. The first call here triggers the whole StartupTasks chain,
    // including authentication, fonts, HTTP and analytics, on the calling thread.
    StellerApp_MembersInjector.injectStartupTasks(instance, startupTasksProvider.get());
    return instance;
  }

  /**
   * Serves the six settings fragments. Every inject builds a fresh presenter and sets its activity
   * navigator from the FragmentModule and a fragment navigator built from the module and
   * Preferences. Four of them also get schedulers, and only the settings account presenter pulls
   * in the Instagram chain.
   */
  private final class UserSettingsComponentImpl implements UserSettingsComponent {
    /**
     * Assigned once in initialize after a non-null check, so every navigator and presenter below
     * can rely on it.
     */
    private FragmentModule fragmentModule;

    /**
     * Created by this component rather than supplied by the caller; each settings component has
     * its own module instance.
     */
    private InstagramModule instagramModule;

    private UserSettingsComponentImpl(FragmentModule module) {
      initialize(module);
    }

    private FragmentNavigator getFragmentNavigator() {
      // Calls the module with the app-wide Preferences on each use; nothing caches the result, so
      // each presenter injected below gets the navigator from a separate module call.
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private AboutPresenter getAboutPresenter() {
      // The presenter has no constructor arguments; its dependencies arrive only through member
      // injection.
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
     * executor. It is separate from the shared getRetrofitProvider instance and is rooted at the
     * Instagram endpoint of Preferences. Each settings account presenter therefore gets its own
     * Instagram service chain.
     */
    private Retrofit getNamedRetrofit() {
      return InstagramModule_GetRetrofitFactory.proxyGetRetrofit(instagramModule, DaggerAppComponent.this.getHttpClientProvider.get(), DaggerAppComponent.this.getObjectMapperProvider.get(), DaggerAppComponent.this.getRetrofitCallbackExecutorProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
    }

    private InstagramApiService getInstagramApiService() {
      // Receives a freshly built Retrofit, so the API service and every layer above it in this
      // chain are rebuilt on each call as well.
      return InstagramModule_GetInstagramServiceFactory.proxyGetInstagramService(instagramModule, getNamedRetrofit());
    }

    private InstagramService getInstagramService() {
      // InstagramService and InstagramAuthClient are constructed directly, each wrapping one new
      // instance of the layer below.
      return new InstagramService(getInstagramApiService());
    }

    private InstagramAuthClient getInstagramAuthClient() {
      return new InstagramAuthClient(getInstagramService());
    }

    private SettingsAccountPresenter getSettingsAccountPresenter() {
      // The auth client is the only constructor argument; navigators and schedulers are added
      // afterwards by member injection.
      return injectSettingsAccountPresenter(SettingsAccountPresenter_Factory.newSettingsAccountPresenter(getInstagramAuthClient()));
    }

    private UserSettingsListPresenter getUserSettingsListPresenter() {
      // The authentication service passed here is the app-wide memoized instance, so every list
      // presenter shares it, unlike the Instagram objects above.
      return injectUserSettingsListPresenter(UserSettingsListPresenter_Factory.newUserSettingsListPresenter(DaggerAppComponent.this.authenticationServiceProvider.get()));
    }



    private void initialize(final FragmentModule fragmentModuleParam) {
      // Throws NullPointerException for a null module before any presenter can be built with it.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      // A new InstagramModule per component, used by getNamedRetrofit and getInstagramApiService.
      this.instagramModule = new InstagramModule();

    }

    @Override
    public void inject(AboutFragment fragment) {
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

    @CanIgnoreReturnValue
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      // The About and HTML asset presenters get both navigators but no schedulers; in this
      // component only the change password, notifications, settings account and settings list
      // presenters call injectSchedulers.
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private AboutFragment injectAboutFragment(AboutFragment instance) {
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
      // Schedulers come from the app-wide SchedulerManager, so every presenter here shares one
      // instance.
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
      // Building the presenter here is what builds the Instagram Retrofit, so each
      // SettingsAccountFragment injection costs one new Retrofit and service stack.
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
      // The settings list presenter is built around the shared AuthenticationService, then gets
      // navigators and schedulers.
      UserSettingsListFragment_MembersInjector.injectPresenter(instance, getUserSettingsListPresenter());
      return instance;
    }

  }

  /**
   * Serves UserSearchFragment with a presenter built around a follow-button presenter; both get
   * navigators and schedulers from this component, and a new pair is made per injection.
   */
  private final class UserSearchComponentImpl implements UserSearchComponent {
    private FragmentModule fragmentModule;

    private UserSearchComponentImpl(FragmentModule fragmentModuleParam) {

      initialize(fragmentModuleParam);

    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      // The follow button's constructor already takes an activity navigator, and
      // injectFollowButtonPresenter sets one again by member injection; each comes from a separate
      // module call.
      return injectFollowButtonPresenter(FollowButtonPresenter_Factory.newFollowButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private UserSearchPresenter getUserSearchPresenter() {
      // The follow button is built first, so one injection calls the fragment navigator method
      // twice, once for the button and once for the search presenter.
      return injectUserSearchPresenter(UserSearchPresenter_Factory.newUserSearchPresenter(getFollowButtonPresenter()));
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);

    }

    @Override
    public void inject(UserSearchFragment fragment) {
      // Returns nothing; the injected fragment is the caller's own object, modified in place.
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
   * Same shape as the user search component: a user feed presenter built around its own
   * follow-button presenter, both rebuilt for every injected fragment.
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
      // The follow button passed in is new on each call, so two feed fragments never share one.
      return injectUserFeedPresenter(UserFeedPresenter_Factory.newUserFeedPresenter(getFollowButtonPresenter()));
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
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
   * Per-user graph. Its initialize wires a Retrofit carrying language and access token, a user
   * database and a separate draft database, and per-table queries, repositories, caches and
   * services, nearly all memoized for the life of this component instance. The repositories that
   * publish changes share one ChangeBus. Most accessor methods return the memoized instance, while
   * notification, template, theme and upload services are built anew on each call.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Kept so initialize can pass it to the module factories for language, token, user id,
     * authentication flag and both databases.
     */
    private UserModule userModule;

    /**
     * Created by this component; it builds the user Retrofit and every user API service cut from
     * it.
     */
    private UserApiModule userApiModule;

    /**
     * Plain factory, not memoized: each get() asks UserModule for the language again, using the
     * outer app Context provider.
     */
    private UserModule_GetLanguageFactory getLanguageProvider;

    /**
     * Memoized user id from UserModule; the collection, draft, story, topic, user, device token,
     * cache pruning and notification services all receive it.
     */
    private Provider<Long> getAuthUserIdProvider;

    /**
     * Drafts live in their own database from UserModule, read only by the draft queries and the
     * draft repository; every other query class here uses the user database.
     */
    private Provider<SQLiteDatabase> getDraftDbProvider;

    private Provider<FeedQueries> feedQueriesProvider;

    private Provider<DocumentQueries> documentQueriesProvider;

    private Provider<UserQueries> userQueriesProvider;

    private Provider<CollectionQueries> collectionQueriesProvider;

    private Provider<StyleQueries> styleQueriesProvider;

    /**
     * One bus per user component, passed to the collection, user, draft, story, style and topic
     * repositories and to DraftService, and returned by changes().
     */
    private Provider<ChangeBus> changeBusProvider;

    private Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * Not memoized: each get() builds a new DocumentCache, and UserService receives this factory
     * rather than a single cache.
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

    /**
     * Also unmemoized: each get() builds a new ThemeService. DraftService and UserStartupTasks
     * receive this factory, and themeService() below constructs one more directly.
     */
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

    /**
     * Memoized token from UserModule, handed to the user Retrofit factory and returned by
     * getAccessToken().
     */
    private Provider<String> getAccessTokenProvider;

    /**
     * Memoized flag from UserModule; UserStartupTasks takes it and isAuthenticated() unboxes it.
     */
    private Provider<Boolean> isAuthenticatedProvider;

    /**
     * Memoized user database built from the app Context and the language factory; every query
     * class here except the draft ones reads it.
     */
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
     * User-scoped Retrofit. Inside this class the name hides the outer app-wide
     * getRetrofitProvider, so every user API service below is cut from this one, which also
     * carries the language and access token.
     */
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<UploadApiService> getUploadServiceProvider;

    /**
     * Unmemoized UploadService factory handed to the collection, draft and user services;
     * uploadService() builds its own instance directly.
     */
    private UploadService_Factory uploadServiceProvider;

    private Provider<GcmTokens> gcmTokensProvider;

    private Provider<UserApiService> getUserServiceProvider;

    private Provider<UserService> userServiceProvider;

    private Provider<FeaturedUserService> featuredUserServiceProvider;

    /**
     * Pruner over eight query classes plus the user database and user id; it is one of the inputs
     * of UserStartupTasks.
     */
    private Provider<CachePruner> cachePrunerProvider;

    private Provider<StyleApiService> getStyleServiceProvider;

    private Provider<StyleService> styleServiceProvider;

    /**
     * Gathers the authentication flag, the info, theme, device token and user services and the
     * cache pruner; startupTasks() returns it.
     */
    private Provider<UserStartupTasks> userStartupTasksProvider;

    private UserComponentImpl(UserModule userModuleParam) {

      initialize(userModuleParam);

    }

    /**
     * Builds a new DocumentCache directly on each call, without going through
     * documentCacheProvider; notificationService() is its only caller.
     */
    private DocumentCache getDocumentCache() {
      return new DocumentCache(documentRepositoryProvider.get(), getObjectMapperProvider.get());
    }



    /**
     * Follows dependency order: each provider field is assigned above any line that passes it on,
     * because a factory keeps the value it is given at that moment, and placing a line above one
     * of its inputs would leave that input null inside the factory. As in the app component,
     * DoubleCheck defers construction, so nothing is opened or fetched until the first get().
     */
    private void initialize(final UserModule userModuleParam) {
      // The bus takes no inputs and is wired first so every repository below can capture it.
      this.changeBusProvider = DoubleCheck.provider(ChangeBus_Factory.create());
      // A new UserApiModule per user component; it must exist before the Retrofit and service
      // factories that take it.
      this.userApiModule = new UserApiModule();
      // Throws NullPointerException for a null UserModule before any module factory captures it.
      this.userModule = Preconditions.checkNotNull(userModuleParam);
      // Reads the outer app Context provider, since this class has no Context field of its own.
      this.getLanguageProvider = UserModule_GetLanguageFactory.create(userModule, getContextProvider);
      this.getAccessTokenProvider =
          DoubleCheck.provider(UserModule_GetAccessTokenFactory.create(userModule));
      // Besides the app-wide client, mapper, Preferences and executor, this Retrofit needs the
      // language and token providers wired just above, so it cannot move higher.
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
      this.getCollectionServiceProvider =
          DoubleCheck.provider(
              UserApiModule_GetCollectionServiceFactory.create(userApiModule, getRetrofitProvider));
      // The database depends on the language factory as well as Context; being memoized, it is
      // built once per user component.
      this.getUserDbProvider =
          DoubleCheck.provider(UserModule_GetUserDbFactory.create(userModule, getContextProvider, getLanguageProvider));
      // Feed queries come early because the user, collection, topic, style, story, theme, template
      // and featured user queries and the cache pruner all build on them.
      this.feedQueriesProvider = DoubleCheck.provider(FeedQueries_Factory.create(getUserDbProvider));
      this.userQueriesProvider =
          DoubleCheck.provider(UserQueries_Factory.create(getUserDbProvider, feedQueriesProvider));
      // Collection queries need both feed and user queries, so they follow both.
      this.collectionQueriesProvider =
          DoubleCheck.provider(
              CollectionQueries_Factory.create(
                  getUserDbProvider, feedQueriesProvider, userQueriesProvider));
      this.collectionRepositoryProvider =
          DoubleCheck.provider(
              CollectionRepository_Factory.create(
                  changeBusProvider, getUserDbProvider, collectionQueriesProvider));
      this.collectionCacheProvider =
          DoubleCheck.provider(CollectionCache_Factory.create(collectionRepositoryProvider));
      this.getUploadServiceProvider =
          DoubleCheck.provider(UserApiModule_GetUploadServiceFactory.create(userApiModule, getRetrofitProvider));
      // Stays a plain factory, so each get() yields a new UploadService over the shared RxHttp and
      // the memoized upload API.
      this.uploadServiceProvider =
          UploadService_Factory.create(rxHttpProvider, getUploadServiceProvider);
      this.userRepositoryProvider =
          DoubleCheck.provider(
              UserRepository_Factory.create(changeBusProvider, getUserDbProvider, userQueriesProvider));
      // Wired just before CollectionService, the first factory in this method that captures it.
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
      // The draft database takes only the app Context, without the language factory the user
      // database receives.
      this.getDraftDbProvider =
          DoubleCheck.provider(UserModule_GetDraftDbFactory.create(userModule, getContextProvider));
      this.draftQueriesProvider = DoubleCheck.provider(DraftQueries_Factory.create(getDraftDbProvider));
      this.draftRepositoryProvider =
          DoubleCheck.provider(
              DraftRepository_Factory.create(
                  changeBusProvider, getDraftDbProvider, draftQueriesProvider));
      this.getStoryServiceProvider = DoubleCheck.provider(UserApiModule_GetStoryServiceFactory.create(userApiModule, getRetrofitProvider));
      this.topicQueriesProvider =
          DoubleCheck.provider(TopicQueries_Factory.create(getUserDbProvider, feedQueriesProvider));
      this.styleQueriesProvider =
          DoubleCheck.provider(StyleQueries_Factory.create(getUserDbProvider, feedQueriesProvider));
      // Story queries build on five other query classes plus the user database, and in turn feed
      // the theme and featured user queries and the cache pruner, which is why this block sits
      // above those.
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
      // Theme queries capture the story queries, so this assignment must stay below the story
      // queries line.
      this.themeQueriesProvider =
          DoubleCheck.provider(
              ThemeQueries_Factory.create(
                  getUserDbProvider, feedQueriesProvider, storyQueriesProvider));
      this.themeRepositoryProvider =
          DoubleCheck.provider(ThemeRepository_Factory.create(getUserDbProvider, themeQueriesProvider));
      this.themeCacheProvider =
          DoubleCheck.provider(ThemeCache_Factory.create(themeRepositoryProvider));
      // Assigned above DraftService, which captures this unmemoized factory.
      this.themeServiceProvider =
          ThemeService_Factory.create(getThemeServiceProvider, themeCacheProvider);
      // DraftService mixes the draft repository over the draft database with the story API and the
      // story repository over the user database, plus the shared RxHttp, the theme and upload
      // factories and the user id.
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
      this.featuredUserQueriesProvider =
          DoubleCheck.provider(
              FeaturedUserQueries_Factory.create(
                  getUserDbProvider, feedQueriesProvider, storyQueriesProvider, userQueriesProvider));
      // Unlike most repositories here, the featured user repository takes no ChangeBus; neither do
      // the theme, template and document repositories.
      this.featuredUserRepositoryProvider =
          DoubleCheck.provider(
              FeaturedUserRepository_Factory.create(getUserDbProvider, featuredUserQueriesProvider));
      this.featuredUserCacheProvider =
          DoubleCheck.provider(FeaturedUserCache_Factory.create(featuredUserRepositoryProvider));
      this.featuredUserServiceProvider =
          DoubleCheck.provider(
              FeaturedUserService_Factory.create(getUserServiceProvider, featuredUserCacheProvider));
      // Hashtag lookups go through the story API service rather than an API of their own.
      this.hashtagServiceProvider = DoubleCheck.provider(HashtagService_Factory.create(getStoryServiceProvider));
      this.getInfoServiceProvider = DoubleCheck.provider(UserApiModule_GetInfoServiceFactory.create(userApiModule, getRetrofitProvider));
      this.documentQueriesProvider =
          DoubleCheck.provider(DocumentQueries_Factory.create(getUserDbProvider));
      this.documentRepositoryProvider =
          DoubleCheck.provider(
              DocumentRepository_Factory.create(getUserDbProvider, documentQueriesProvider));
      // InfoService takes the document repository and the shared ObjectMapper alongside its API.
      this.infoServiceProvider =
          DoubleCheck.provider(
              InfoService_Factory.create(
                  getInfoServiceProvider, documentRepositoryProvider, getObjectMapperProvider));
      this.getNotificationServiceProvider =
          DoubleCheck.provider(
              UserApiModule_GetNotificationServiceFactory.create(userApiModule, getRetrofitProvider));
      this.storyCacheProvider =
          DoubleCheck.provider(StoryCache_Factory.create(storyRepositoryProvider));
      // StoryService gets the story API, cache, repository and user id; the cache and the service
      // share the same memoized repository.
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
      this.topicServiceProvider =
          DoubleCheck.provider(
              TopicService_Factory.create(
                  getTopicServiceProvider, topicCacheProvider, topicRepositoryProvider, getAuthUserIdProvider));
      // Plain factory, so UserService gets a new DocumentCache, over the same memoized repository
      // and mapper, on each get().
      this.documentCacheProvider =
          DocumentCache_Factory.create(documentRepositoryProvider, getObjectMapperProvider);
      this.userCacheProvider =
          DoubleCheck.provider(UserCache_Factory.create(userRepositoryProvider));
      // UserService takes eight inputs; the document cache and upload service among them are
      // unmemoized factories, while the rest are memoized.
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
      // GcmTokens needs only the app Context; DeviceTokenService is its sole consumer.
      this.gcmTokensProvider =
          DoubleCheck.provider(GcmTokens_Factory.create(getContextProvider));
      this.deviceTokenServiceProvider =
          DoubleCheck.provider(
              DeviceTokenService_Factory.create(getUserServiceProvider, gcmTokensProvider, getAuthUserIdProvider));
      this.isAuthenticatedProvider =
          DoubleCheck.provider(UserModule_IsAuthenticatedFactory.create(userModule));
      // The pruner covers collection, featured user, feed, story, template, theme, topic and user
      // queries; style, document and draft queries are not passed to it.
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
      // Wired last because it captures services assembled throughout this method; startupTasks()
      // returns it.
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



    @Override
    public ChangeBus changes() {
      // Repeated calls return the same bus the repositories publish on.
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
      // Not memoized: every call builds a new NotificationService with a new DocumentCache, while
      // the API service, user repository, Preferences and user id it receives are the shared ones.
      return new NotificationService(getNotificationServiceProvider.get(), userRepositoryProvider.get(), getDocumentCache(), preferencesProvider.get(), getAuthUserIdProvider.get());
    }

    @Override
    public TemplateService templateService() {
      // Every call returns a new TemplateService around the memoized template API and cache; no
      // provider field holds a TemplateService.
      return new TemplateService(getTemplateServiceProvider.get(), templateCacheProvider.get());
    }

    @Override
    public ThemeService themeService() {
      // Built directly rather than through themeServiceProvider, so it is a different instance
      // from the ones DraftService and UserStartupTasks obtain, though all of them share one theme
      // API and cache.
      return new ThemeService(getThemeServiceProvider.get(), themeCacheProvider.get());
    }

    @Override
    public UploadService uploadService() {
      // A new UploadService per call, over the shared RxHttp and the memoized upload API.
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
      // The provider yields a Long that is unboxed here; a null from UserModule would throw
      // NullPointerException at this point.
      return getAuthUserIdProvider.get();
    }

    @Override
    public String getAccessToken() {
      return getAccessTokenProvider.get();
    }

    @Override
    public boolean isAuthenticated() {
      // The Boolean is unboxed the same way, so a null flag would throw here.
      return isAuthenticatedProvider.get();
    }

  }

  /**
   * Serves two fragment types, the onboarding topic feed and the topic feed, each with a fresh
   * presenter that gets both navigators and schedulers.
   */
  private final class TopicFeedComponentImpl implements TopicFeedComponent {
    private FragmentModule fragmentModule;

    private TopicFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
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
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnboardingTopicFeedFragment injectOnboardingTopicFeedFragment(OnboardingTopicFeedFragment instance) {
      OnboardingTopicFeedFragment_MembersInjector.injectPresenter(instance, getOnboardingTopicFeedPresenter());
      return instance;
    }

    private OnboardingTopicFeedPresenter getOnboardingTopicFeedPresenter() {
      // No constructor arguments; the onboarding presenter's dependencies come only from member
      // injection.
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
      // The topic feed presenter is constructed with the fragment's Context from the
      // FragmentModule, not the app Context.
      return injectTopicFeedPresenter(TopicFeedPresenter_Factory.newTopicFeedPresenter(FragmentModule_GetContextFactory.proxyGetContext(fragmentModule)));
    }

  }

  /**
   * TopicPresenter is built around a FollowTopicButtonPresenter; both get navigators and
   * schedulers, and a new pair is made for each injected TopicFragment.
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
      return injectFollowTopicButtonPresenter(FollowTopicButtonPresenter_Factory.newFollowTopicButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private TopicPresenter getTopicPresenter() {
      return injectTopicPresenter(TopicPresenter_Factory.newTopicPresenter(getFollowTopicButtonPresenter()));
    }

  }

  /**
   * Holds one memoized PagePreloaderFactory for this component while building a new PageFactory
   * and presenter for each injected ThemePreviewFragment.
   */
  private final class ThemePreviewComponentImpl implements ThemePreviewComponent {
    private FragmentModule fragmentModule;

    /**
     * Unmemoized factory that asks the FragmentModule for the Glide request manager on each get();
     * the preloader factory captures it.
     */
    private FragmentModule_GetGlideRequestManagerFactory getGlideRequestManagerProvider;

    private Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

    private ThemePreviewComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      this.getGlideRequestManagerProvider = FragmentModule_GetGlideRequestManagerFactory.create(fragmentModule);
      // Memoized per component, so repeated injections through one ThemePreviewComponent share the
      // preloader.
      this.pagePreloaderFactoryProvider = DoubleCheck.provider(PagePreloaderFactory_Factory.create(getGlideRequestManagerProvider, videoServiceProvider));
    }

    private PageFactory getPageFactory() {
      // Built directly on each call from the fragment Context and Glide manager plus the app-wide
      // font and video services.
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
      // The presenter takes the shared preloader, a fresh PageFactory and the app
      // ConnectivityChecker, then gets navigators and schedulers.
      return injectThemePreviewPresenter(ThemePreviewPresenter_Factory.newThemePreviewPresenter(pagePreloaderFactoryProvider.get(), getPageFactory(), connectivityCheckerProvider.get()));
    }

  }

  /**
   * This component memoizes its presenter: every ThemePickerFragment injected through the same
   * component gets one ThemePickerPresenter.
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
      this.getActivityNavigatorProvider = FragmentModule_GetActivityNavigatorFactory.create(fragmentModule);
      this.getFragmentNavigatorProvider = FragmentModule_GetFragmentNavigatorFactory.create(fragmentModule, preferencesProvider);
      // The presenter factory captures navigator factories rather than navigators, so the module
      // is asked for navigators when the memoized presenter is first built.
      this.themePickerPresenterProvider = DoubleCheck.provider(ThemePickerPresenter_Factory.create(getActivityNavigatorProvider, getFragmentNavigatorProvider));
    }

    @Override
    public void inject(ThemePickerFragment themePickerFragment) {
      injectThemePickerFragment(themePickerFragment);
    }

    @CanIgnoreReturnValue
    private ThemePickerFragment injectThemePickerFragment(ThemePickerFragment instance) {
      // Only the presenter is injected; no navigator or scheduler injection follows here.
      ThemePickerFragment_MembersInjector.injectPresenter(instance, themePickerPresenterProvider.get());
      return instance;
    }

  }

  /**
   * A fresh ThemeFeedPresenter per injection, with no constructor arguments; its dependencies come
   * only from member injection.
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
      return injectThemeFeedPresenter(ThemeFeedPresenter_Factory.newThemeFeedPresenter());
    }

  }

  /**
   * The template feed fragment receives two things, its presenter and a PageFactory, each built
   * new on every injection.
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
      return new PageFactory(FragmentModule_GetContextFactory.proxyGetContext(fragmentModule), FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule), fontServiceProvider.get(), videoServiceProvider.get());
    }

    @Override
    public void inject(TemplateFeedFragment templateFeedFragment) {
      injectTemplateFeedFragment(templateFeedFragment);
    }

    @CanIgnoreReturnValue
    private TemplateFeedPresenter injectTemplateFeedPresenter(TemplateFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TemplateFeedFragment injectTemplateFeedFragment(TemplateFeedFragment instance) {
      TemplateFeedFragment_MembersInjector.injectPresenter(
          instance, getTemplateFeedPresenter());
      // In this component the PageFactory goes into the fragment, not the presenter.
      TemplateFeedFragment_MembersInjector.injectPageFactory(
          instance, getPageFactory());
      return instance;
    }

  }

  /**
   * StoryFeedPresenter takes connectivity, Preferences and analytics in its constructor, then
   * navigators and schedulers by member injection.
   */
  private final class StoryFeedComponentImpl implements StoryFeedComponent {
    private FragmentModule fragmentModule;

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private StoryFeedPresenter getStoryFeedPresenter() {
      return injectStoryFeedPresenter(StoryFeedPresenter_Factory.newStoryFeedPresenter(connectivityCheckerProvider.get(), preferencesProvider.get(), getAnalyticsProvider.get()));
    }

    @CanIgnoreReturnValue
    private StoryFeedPresenter injectStoryFeedPresenter(StoryFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private StoryFeedFragment injectStoryFeedFragment(StoryFeedFragment instance) {
      StoryFeedFragment_MembersInjector.injectPresenter(
          instance, getStoryFeedPresenter());
      return instance;
    }

    private StoryFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(StoryFeedFragment fragment) {
      injectStoryFeedFragment(fragment);
    }

  }

  /**
   * Backs StellerTabActivity plus the notifications and explore fragments it serves; every
   * navigator in this component comes from the ActivityModule rather than a FragmentModule.
   */
  private final class StellerTabComponentImpl implements StellerTabComponent {
    private ActivityModule activityModule;

    private StellerTabPresenter getStellerTabPresenter() {
      // The tab presenter is the only one in this component with a constructor argument, the
      // app-wide Preferences.
      return injectStellerTabPresenter(StellerTabPresenter_Factory.newStellerTabPresenter(preferencesProvider.get()));
    }

    @CanIgnoreReturnValue
    private StellerTabPresenter injectStellerTabPresenter(StellerTabPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private StellerTabActivity injectStellerTabActivity(StellerTabActivity instance) {
      StellerTabActivity_MembersInjector.injectPresenter(instance, getStellerTabPresenter());
      return instance;
    }

    private com.zenmelio.steller.ui.notifications.NotificationsPresenter getNotificationsPresenter() {
      // Fully qualified names pick the ui.notifications classes, which differ from the settings
      // NotificationsPresenter and NotificationsFragment imported by simple name.
      return injectNotificationsPresenter(com.zenmelio.steller.ui.notifications.NotificationsPresenter_Factory.newNotificationsPresenter());
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.notifications.NotificationsPresenter injectNotificationsPresenter(com.zenmelio.steller.ui.notifications.NotificationsPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.notifications.NotificationsFragment injectNotificationsFragment(com.zenmelio.steller.ui.notifications.NotificationsFragment instance) {
      com.zenmelio.steller.ui.notifications.NotificationsFragment_MembersInjector.injectPresenter(
          instance, getNotificationsPresenter());
      return instance;
    }

    private ExplorePresenter getExplorePresenter() {
      // Same ExplorePresenter class as in ExploreComponentImpl, here given ActivityModule
      // navigators.
      return injectExplorePresenter(ExplorePresenter_Factory.newExplorePresenter());
    }

    @CanIgnoreReturnValue
    private ExplorePresenter injectExplorePresenter(ExplorePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectPresenter(
          instance, getExplorePresenter());
      return instance;
    }

    private StellerTabComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(StellerTabActivity activity) {
      injectStellerTabActivity(activity);
    }

    @Override
    public void inject(com.zenmelio.steller.ui.notifications.NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

  }

  /**
   * Sign-in, sign-up, registration and password reset fragments. Sign-in and sign-up each get
   * their own AuthPresenter, and each AuthPresenter triggers a new Instagram Retrofit chain
   * through getInstagramAuthClient.
   */
  private final class SignInComponentImpl implements SignInComponent {
    private FragmentModule fragmentModule;

    private InstagramModule instagramModule;

    /**
     * Same chain as in the settings component: every call builds a new Retrofit through this
     * component's InstagramModule with the shared client, mapper, executor and Preferences.
     */
    private Retrofit getNamedRetrofit() {
      return InstagramModule_GetRetrofitFactory.proxyGetRetrofit(instagramModule, getHttpClientProvider.get(), getObjectMapperProvider.get(), getRetrofitCallbackExecutorProvider.get(), preferencesProvider.get());
    }

    private InstagramApiService getInstagramApiService() {
      return InstagramModule_GetInstagramServiceFactory.proxyGetInstagramService(instagramModule, getNamedRetrofit());
    }

    private InstagramService getInstagramService() {
      return new InstagramService(getInstagramApiService());
    }

    private InstagramAuthClient getInstagramAuthClient() {
      return new InstagramAuthClient(getInstagramService());
    }

    private AuthPresenter getAuthPresenter() {
      // AuthPresenter gets the scheduler manager through its constructor; its member injection
      // sets only the two navigators, unlike RegistrationPresenter below.
      return injectAuthPresenter(AuthPresenter_Factory.newAuthPresenter(authenticationServiceProvider.get(), connectivityCheckerProvider.get(), schedulerManagerProvider.get(), getInstagramAuthClient(), getAnalyticsProvider.get()));
    }

    @CanIgnoreReturnValue
    private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    @CanIgnoreReturnValue
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectPresenter(
          instance, getAuthPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectPresenter(
          instance, getAuthPresenter());
      return instance;
    }

    private RegistrationPresenter getRegistrationPresenter() {
      // Registration takes the authentication service and analytics, then gets navigators and
      // schedulers.
      return injectRegistrationPresenter(RegistrationPresenter_Factory.newRegistrationPresenter(authenticationServiceProvider.get(), getAnalyticsProvider.get()));
    }

    @CanIgnoreReturnValue
    private RegistrationPresenter injectRegistrationPresenter(RegistrationPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      RegistrationFragment_MembersInjector.injectPresenter(
          instance, getRegistrationPresenter());
      return instance;
    }

    private ResetPasswordPresenter getResetPasswordPresenter() {
      // ResetPasswordPresenter gets the authentication service and connectivity checker and, like
      // AuthPresenter, only navigators by member injection.
      return injectResetPasswordPresenter(ResetPasswordPresenter_Factory.newResetPasswordPresenter(authenticationServiceProvider.get(), connectivityCheckerProvider.get()));
    }

    @CanIgnoreReturnValue
    private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectPresenter(
          instance, getResetPasswordPresenter());
      return instance;
    }

    private SignInComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModuleParam) {
      // Creates this component's own InstagramModule, then throws NullPointerException for a null
      // FragmentModule.
      this.instagramModule = new InstagramModule();
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(SignInFragment fragment) {
      // Sign-in and sign-up share a presenter class but never an instance, since each inject
      // builds one.
      injectSignInFragment(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    @Override
    public void inject(RegistrationFragment fragment) {
      injectRegistrationFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragment(fragment);
    }

  }

  /**
   * ShareProfileDialog gets a new ShareProfilePresenter per injection, while ShareProfileFragment
   * gets a preview presenter memoized for the component, plus a Glide manager.
   */
  private final class ShareProfileComponentImpl implements ShareProfileComponent {
    private FragmentModule fragmentModule;

    private FragmentModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private FragmentModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

    private Provider<ShareProfilePreviewPresenter> shareProfilePreviewPresenterProvider;

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private ShareProfilePresenter getShareProfilePresenter() {
      // Constructed with the app Context rather than the fragment's, plus the scheduler manager
      // and RxHttp.
      return injectShareProfilePresenter(ShareProfilePresenter_Factory.newShareProfilePresenter(getContextProvider.get(), schedulerManagerProvider.get(), rxHttpProvider.get()));
    }

    @CanIgnoreReturnValue
    private ShareProfilePresenter injectShareProfilePresenter(ShareProfilePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareProfileDialog injectShareProfileDialog(ShareProfileDialog instance) {
      ShareProfileDialog_MembersInjector.injectPresenter(
          instance, getShareProfilePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareProfileFragment injectShareProfileFragment(ShareProfileFragment instance) {
      ShareProfileFragment_MembersInjector.injectPresenter(
          instance, shareProfilePreviewPresenterProvider.get());
      ShareProfileFragment_MembersInjector.injectGlideManager(
          instance, FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule));
      return instance;
    }

    private ShareProfileComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      this.getActivityNavigatorProvider = FragmentModule_GetActivityNavigatorFactory.create(fragmentModuleParam);
      this.getFragmentNavigatorProvider = FragmentModule_GetFragmentNavigatorFactory.create(fragmentModuleParam, preferencesProvider);
      // The memoized preview presenter captures connectivity, two unmemoized navigator factories
      // and schedulers; the navigators are obtained when the presenter is first built.
      this.shareProfilePreviewPresenterProvider = DoubleCheck.provider(ShareProfilePreviewPresenter_Factory.create(connectivityCheckerProvider, getActivityNavigatorProvider, getFragmentNavigatorProvider, schedulerManagerProvider));
    }

    @Override
    public void inject(ShareProfileFragment fragment) {
      injectShareProfileFragment(fragment);
    }

    @Override
    public void inject(ShareProfileDialog dialog) {
      injectShareProfileDialog(dialog);
    }

  }

  /**
   * One memoized ShareStoryPresenter per component instance, given to every ShareStoryDialog
   * injected through it.
   */
  private final class ShareComponentImpl implements ShareComponent {
    private FragmentModule fragmentModule;

    private Provider<ShareStoryPresenter> shareStoryPresenterProvider;

    private FragmentModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private FragmentModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

    private ShareComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      this.getActivityNavigatorProvider =
          FragmentModule_GetActivityNavigatorFactory.create(fragmentModule);
      this.getFragmentNavigatorProvider =
          FragmentModule_GetFragmentNavigatorFactory.create(
              fragmentModule, DaggerAppComponent.this.preferencesProvider);
      // The presenter takes the scheduler manager and navigator factories in its constructor, and
      // no member injection follows.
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

    @CanIgnoreReturnValue
    private ShareStoryDialog injectShareStoryDialog(ShareStoryDialog instance) {
      ShareStoryDialog_MembersInjector.injectPresenter(
          instance, shareStoryPresenterProvider.get());
      return instance;
    }

  }

  /**
   * Fills SettingsFragment with the app-wide Preferences and AuthenticationService; no presenter
   * or navigator is involved.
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
   * RepublishPresenter has no constructor arguments; each RepublishFragment injection builds and
   * fills a new one.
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
   * Holds no state; notificationParser() returns the app-wide memoized parser.
   */
  private final class PushNotificationComponentImpl implements PushNotificationComponent {
    @Override
    public NotificationParser notificationParser() {
      return notificationParserProvider.get();
    }

  }

  /**
   * ProfilePresenter is built around a new FollowButtonPresenter and the analytics facade; both
   * then receive navigators and schedulers.
   */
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

    private ProfilePresenter getProfilePresenter() {
      ProfilePresenter instance =
          ProfilePresenter_Factory.newProfilePresenter(
              getFollowButtonPresenter(), DaggerAppComponent.this.getAnalyticsProvider.get());
      return injectProfilePresenter(instance);
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      FollowButtonPresenter instance =
          FollowButtonPresenter_Factory.newFollowButtonPresenter(
              FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      return injectFollowButtonPresenter(instance);
    }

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

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

  }

  /**
   * Injects three fragments: the player, the player loader and the v5 player. The
   * PagePreloaderFactory is memoized per component, while the PageFactory and the follow-button
   * and player presenters are rebuilt on each injection.
   */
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
      // The preloader shares the app VideoService with every PageFactory and the v5 presenter.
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
     * The v5 PlayerFragment is a different class with the same simple name, so it is named in full
     * and routed to injectPlayerFragment2.
     */
    @Override
    public void inject(com.zenmelio.steller.ui.player.v5.PlayerFragment target) {
      injectPlayerFragment2(target);
    }

    @CanIgnoreReturnValue
    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      // Besides the presenter, the fragment receives a Glide manager and the analytics facade that
      // the presenter also holds.
      PlayerFragment_MembersInjector.injectPresenter(instance, getPlayerPresenter());
      PlayerFragment_MembersInjector.injectGlideManager(
          instance,
          FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule));
      PlayerFragment_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.getAnalyticsProvider.get());
      return instance;
    }

    private PlayerPresenter getPlayerPresenter() {
      // Five constructor inputs: connectivity, the component's preloader, a fresh PageFactory, a
      // fresh follow-button presenter and analytics.
      PlayerPresenter instance =
          PlayerPresenter_Factory.newPlayerPresenter(
              DaggerAppComponent.this.connectivityCheckerProvider.get(),
              pagePreloaderFactoryProvider.get(),
              getPageFactory(),
              getFollowButtonPresenter(),
              DaggerAppComponent.this.getAnalyticsProvider.get());
      return injectPlayerPresenter(instance);
    }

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

    private PlayerLoadingPresenter getPlayerLoadingPresenter() {
      // The loader presenter needs only connectivity in its constructor.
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

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.player.v5.PlayerFragment injectPlayerFragment2(
        com.zenmelio.steller.ui.player.v5.PlayerFragment instance) {
      // The v5 fragment also gets its own fragment navigator, from a module call separate from the
      // ones its presenter and follow button receive.
      com.zenmelio.steller.ui.player.v5.PlayerFragment_MembersInjector.injectPresenter(
          instance, getPlayerPresenter2());
      com.zenmelio.steller.ui.player.v5.PlayerFragment_MembersInjector.injectNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    private com.zenmelio.steller.ui.player.v5.PlayerPresenter getPlayerPresenter2() {
      // The v5 presenter takes the font, video and audio services and the Glide manager directly
      // instead of a PageFactory or a preloader.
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

  /**
   * A new OnboardingUserFeedPresenter per injected fragment, filled with navigators and
   * schedulers.
   */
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
   * The onboarding presenter's navigators come from the ActivityModule; it also gets schedulers.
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
    @CanIgnoreReturnValue
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectPresenter(instance, getOnboardingPresenter());
      return instance;
    }

  }

  /**
   * Same presenter class as in the tab component, but its navigators come from the FragmentModule
   * and Preferences.
   */
  private final class NotificationsComponentImpl implements NotificationsComponent {
    private FragmentModule fragmentModule;

    private NotificationsComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private com.zenmelio.steller.ui.notifications.NotificationsPresenter getNotificationsPresenter() {
      return injectNotificationsPresenter(
          com.zenmelio.steller.ui.notifications.NotificationsPresenter_Factory
              .newNotificationsPresenter());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(com.zenmelio.steller.ui.notifications.NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.notifications.NotificationsPresenter injectNotificationsPresenter(
        com.zenmelio.steller.ui.notifications.NotificationsPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.notifications.NotificationsFragment injectNotificationsFragment(
        com.zenmelio.steller.ui.notifications.NotificationsFragment instance) {
      com.zenmelio.steller.ui.notifications.NotificationsFragment_MembersInjector.injectPresenter(
          instance, getNotificationsPresenter());
      return instance;
    }

  }

  /**
   * The notification feed presenter wraps its own follow-button presenter; both are rebuilt per
   * injection.
   */
  private final class NotificationFeedComponentImpl implements NotificationFeedComponent {
    private FragmentModule fragmentModule;

    private NotificationFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      return injectFollowButtonPresenter(
          FollowButtonPresenter_Factory.newFollowButtonPresenter(
              FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private NotificationFeedPresenter getNotificationFeedPresenter() {
      return injectNotificationFeedPresenter(
          NotificationFeedPresenter_Factory.newNotificationFeedPresenter(
              getFollowButtonPresenter()));
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(NotificationFeedFragment fragment) {
      injectNotificationFeedFragment(fragment);
    }

    @CanIgnoreReturnValue
    private FollowButtonPresenter injectFollowButtonPresenter(
        FollowButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationFeedPresenter injectNotificationFeedPresenter(
        NotificationFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationFeedFragment injectNotificationFeedFragment(NotificationFeedFragment instance) {
      NotificationFeedFragment_MembersInjector.injectPresenter(instance, getNotificationFeedPresenter());
      return instance;
    }

  }

  /**
   * NavRootPresenter takes an activity navigator in its constructor and is given navigators again
   * by member injection, without schedulers.
   */
  private final class NavRootComponentImpl implements NavRootComponent {
    private FragmentModule fragmentModule;

    private NavRootComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private NavRootPresenter getNavRootPresenter() {
      return injectNavRootPresenter(
          NavRootPresenter_Factory.newNavRootPresenter(
              FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(NavRootFragment fragment) {
      injectNavRootFragment(fragment);
    }

    @CanIgnoreReturnValue
    private NavRootPresenter injectNavRootPresenter(NavRootPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private NavRootFragment injectNavRootFragment(NavRootFragment instance) {
      NavRootFragment_MembersInjector.injectPresenter(instance, getNavRootPresenter());
      return instance;
    }

  }

  /**
   * The navigation activity gets a presenter and, separately, an activity navigator of its own.
   */
  private final class NavigationComponentImpl implements NavigationComponent {
    private ActivityModule activityModule;

    private NavigationComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private NavigationPresenter getNavigationPresenter() {
      return injectNavigationPresenter(NavigationPresenter_Factory.newNavigationPresenter());
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(NavigationActivity activity) {
      injectNavigationActivity(activity);
    }

    @CanIgnoreReturnValue
    private NavigationPresenter injectNavigationPresenter(NavigationPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private NavigationActivity injectNavigationActivity(NavigationActivity instance) {
      NavigationActivity_MembersInjector.injectPresenter(instance, getNavigationPresenter());
      // The activity's navigator comes from a separate module call, independent of the one given
      // to its presenter.
      NavigationActivity_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      return instance;
    }

  }

  /**
   * The most viewed fragment gets a fresh presenter plus the app-wide RangeTitleGenerator.
   */
  private final class MostViewedComponentImpl implements MostViewedComponent {
    private FragmentModule fragmentModule;

    private MostViewedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private MostViewedPresenter getMostViewedPresenter() {
      return injectMostViewedPresenter(MostViewedPresenter_Factory.newMostViewedPresenter());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(MostViewedFragment fragment) {
      injectMostViewedFragment(fragment);
    }

    @CanIgnoreReturnValue
    private MostViewedPresenter injectMostViewedPresenter(MostViewedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MostViewedFragment injectMostViewedFragment(MostViewedFragment instance) {
      MostViewedFragment_MembersInjector.injectPresenter(instance, getMostViewedPresenter());
      MostViewedFragment_MembersInjector.injectRangeTitleGenerator(
          instance, DaggerAppComponent.this.rangeTitleGeneratorProvider.get());
      return instance;
    }

  }

  /**
   * The media picker presenter takes the ContentResolver and the scheduler manager in its
   * constructor and receives the same scheduler manager again by member injection.
   */
  private final class MediaPickerComponentImpl implements MediaPickerComponent {
    private FragmentModule fragmentModule;

    private MediaPickerComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private MediaPickerPresenter getMediaPickerPresenter() {
      return injectMediaPickerPresenter(
          MediaPickerPresenter_Factory.newMediaPickerPresenter(
              DaggerAppComponent.this.getContentResolverProvider.get(),
              DaggerAppComponent.this.schedulerManagerProvider.get()));
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(MediaPickerFragment fragment) {
      injectMediaPickerFragment(fragment);
    }

    @CanIgnoreReturnValue
    private MediaPickerPresenter injectMediaPickerPresenter(MediaPickerPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MediaPickerFragment injectMediaPickerFragment(MediaPickerFragment instance) {
      MediaPickerFragment_MembersInjector.injectPresenter(instance, getMediaPickerPresenter());
      return instance;
    }

  }

  /**
   * The home presenter has no constructor arguments and gets only the two navigators, no
   * schedulers.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private FragmentModule fragmentModule;

    private HomeComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private HomePresenter getHomePresenter() {
      return injectHomePresenter(HomePresenter_Factory.newHomePresenter());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HomePresenter injectHomePresenter(HomePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
      return instance;
    }

  }

  /**
   * HashtagSearchPresenter gets navigators and schedulers and nothing else from this component.
   */
  private final class HashtagSearchComponentImpl implements HashtagSearchComponent {
    private FragmentModule fragmentModule;

    private HashtagSearchComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private HashtagSearchPresenter getHashtagSearchPresenter() {
      return injectHashtagSearchPresenter(
          HashtagSearchPresenter_Factory.newHashtagSearchPresenter());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(HashtagSearchFragment fragment) {
      injectHashtagSearchFragment(fragment);
    }

    @CanIgnoreReturnValue
    private HashtagSearchPresenter injectHashtagSearchPresenter(HashtagSearchPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HashtagSearchFragment injectHashtagSearchFragment(HashtagSearchFragment instance) {
      HashtagSearchFragment_MembersInjector.injectPresenter(instance, getHashtagSearchPresenter());
      return instance;
    }

  }

  /**
   * Three fragments: find friends, its local variant and its social variant; only the social
   * presenter reaches the Instagram chain.
   */
  private final class FindFriendsComponentImpl implements FindFriendsComponent {

    private InstagramModule instagramModule;

    private FragmentModule fragmentModule;

    private FindFriendsComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private InstagramApiService getInstagramApiService() {
      return InstagramModule_GetInstagramServiceFactory.proxyGetInstagramService(
          instagramModule, getNamedRetrofit());
    }

    private InstagramService getInstagramService() {
      return new InstagramService(getInstagramApiService());
    }

    private InstagramAuthClient getInstagramAuthClient() {
      return new InstagramAuthClient(getInstagramService());
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    private FindFriendsPresenter getFindFriendsPresenter() {
      return injectFindFriendsPresenter(FindFriendsPresenter_Factory.newFindFriendsPresenter());
    }

    private FindFriendsLocalPresenter getFindFriendsLocalPresenter() {
      return injectFindFriendsLocalPresenter(
          FindFriendsLocalPresenter_Factory.newFindFriendsLocalPresenter());
    }

    /**
     * Builds a new Instagram Retrofit on each call, like the sign-in and settings components,
     * through this component's InstagramModule.
     */
    private Retrofit getNamedRetrofit() {
      return InstagramModule_GetRetrofitFactory.proxyGetRetrofit(
          instagramModule, DaggerAppComponent.this.getHttpClientProvider.get(), DaggerAppComponent.this.getObjectMapperProvider.get(), DaggerAppComponent.this.getRetrofitCallbackExecutorProvider.get(), DaggerAppComponent.this.preferencesProvider.get());
    }



    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      this.instagramModule = new InstagramModule();
    }

    @Override
    public void inject(FindFriendsFragment target) {
      injectFindFriendsFragment(target);
    }

    @Override
    public void inject(FindFriendsLocalFragment target) {
      injectFindFriendsLocalFragment(target);
    }

    @Override
    public void inject(FindFriendsSocialFragment target) {
      injectFindFriendsSocialFragment(target);
    }

    /**
     * The top-level find friends presenter gets navigators only; the local and social ones also
     * get schedulers.
     */
    @CanIgnoreReturnValue
    private FindFriendsPresenter injectFindFriendsPresenter(FindFriendsPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsFragment injectFindFriendsFragment(FindFriendsFragment instance) {
      FindFriendsFragment_MembersInjector.injectPresenter(instance, getFindFriendsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsLocalPresenter injectFindFriendsLocalPresenter(
        FindFriendsLocalPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsLocalFragment injectFindFriendsLocalFragment(
        FindFriendsLocalFragment instance) {
      FindFriendsLocalFragment_MembersInjector.injectPresenter(instance, getFindFriendsLocalPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsSocialPresenter injectFindFriendsSocialPresenter(
        FindFriendsSocialPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsSocialFragment injectFindFriendsSocialFragment(
        FindFriendsSocialFragment instance) {
      FindFriendsSocialFragment_MembersInjector.injectPresenter(instance, getFindFriendsSocialPresenter());
      return instance;
    }

    private FindFriendsSocialPresenter getFindFriendsSocialPresenter() {
      // Each FindFriendsSocialFragment injection therefore builds a new auth client, service, API
      // service and Retrofit.
      return injectFindFriendsSocialPresenter(FindFriendsSocialPresenter_Factory.newFindFriendsSocialPresenter(getInstagramAuthClient()));
    }

  }

  /**
   * A draft feed presenter per injection, with navigators and schedulers.
   */
  private final class DraftFeedComponentImpl implements DraftFeedComponent {
    private FragmentModule fragmentModule;

    private DraftFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(DraftFeedFragment target) {
      injectDraftFeedFragment(target);
    }

    @CanIgnoreReturnValue
    private DraftFeedPresenter injectDraftFeedPresenter(DraftFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DraftFeedFragment injectDraftFeedFragment(DraftFeedFragment instance) {
      DraftFeedFragment_MembersInjector.injectPresenter(instance, getDraftFeedPresenter());
      return instance;
    }

    private DraftFeedPresenter getDraftFeedPresenter() {
      return injectDraftFeedPresenter(DraftFeedPresenter_Factory.newDraftFeedPresenter());
    }

  }

  /**
   * The edit avatar presenter takes Images, RxHttp and the scheduler manager, then gets
   * ActivityModule navigators and schedulers.
   */
  private final class EditAvatarComponentImpl implements EditAvatarComponent {
    private ActivityModule activityModule;

    private EditAvatarComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(EditAvatarActivity target) {
      injectEditAvatarActivity(target);
    }

    @CanIgnoreReturnValue
    private EditAvatarPresenter injectEditAvatarPresenter(EditAvatarPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditAvatarActivity injectEditAvatarActivity(EditAvatarActivity instance) {
      EditAvatarActivity_MembersInjector.injectPresenter(instance, getEditAvatarPresenter());
      return instance;
    }

    private EditAvatarPresenter getEditAvatarPresenter() {
      return injectEditAvatarPresenter(EditAvatarPresenter_Factory.newEditAvatarPresenter(imagesProvider.get(), rxHttpProvider.get(), schedulerManagerProvider.get()));
    }

  }

  /**
   * Edit collection is built like edit profile: Images and schedulers in the constructor,
   * ActivityModule navigators and schedulers by member injection.
   */
  private final class EditCollectionComponentImpl implements EditCollectionComponent {
    private ActivityModule activityModule;

    private EditCollectionComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(EditCollectionActivity target) {
      injectEditCollectionActivity(target);
    }

    @CanIgnoreReturnValue
    private EditCollectionPresenter injectEditCollectionPresenter(EditCollectionPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditCollectionActivity injectEditCollectionActivity(EditCollectionActivity instance) {
      EditCollectionActivity_MembersInjector.injectPresenter(instance, getEditCollectionPresenter());
      return instance;
    }

    private EditCollectionPresenter getEditCollectionPresenter() {
      return injectEditCollectionPresenter(EditCollectionPresenter_Factory.newEditCollectionPresenter(imagesProvider.get(), schedulerManagerProvider.get()));
    }

  }

  /**
   * Edit profile presenter: Images and the scheduler manager in the constructor, then navigators
   * and schedulers.
   */
  private final class EditProfileComponentImpl implements EditProfileComponent {
    private ActivityModule activityModule;

    private EditProfileComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(EditProfileActivity target) {
      injectEditProfileActivity(target);
    }

    @CanIgnoreReturnValue
    private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectPresenter(instance, getEditProfilePresenter());
      return instance;
    }

    private EditProfilePresenter getEditProfilePresenter() {
      return injectEditProfilePresenter(EditProfilePresenter_Factory.newEditProfilePresenter(imagesProvider.get(), schedulerManagerProvider.get()));
    }

  }

  /**
   * The end page presenter has no constructor arguments; navigators and schedulers come from
   * member injection.
   */
  private final class EndPageComponentImpl implements EndPageComponent {
    private FragmentModule fragmentModule;

    private EndPageComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(EndPageFragment target) {
      injectEndPageFragment(target);
    }

    @CanIgnoreReturnValue
    private EndPagePresenter injectEndPagePresenter(EndPagePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EndPageFragment injectEndPageFragment(EndPageFragment instance) {
      EndPageFragment_MembersInjector.injectPresenter(instance, getEndPagePresenter());
      return instance;
    }

    private EndPagePresenter getEndPagePresenter() {
      return injectEndPagePresenter(EndPagePresenter_Factory.newEndPagePresenter());
    }

  }

  /**
   * The explore presenter gets schedulers, while the explore search presenter gets only
   * navigators.
   */
  private final class ExploreComponentImpl implements ExploreComponent {
    private FragmentModule fragmentModule;

    private ExploreComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(ExploreFragment target) {
      injectExploreFragment(target);
    }

    @Override
    public void inject(ExploreSearchFragment target) {
      injectExploreSearchFragment(target);
    }

    @CanIgnoreReturnValue
    private ExplorePresenter injectExplorePresenter(ExplorePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectPresenter(instance, getExplorePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExploreSearchPresenter injectExploreSearchPresenter(
        ExploreSearchPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExploreSearchFragment injectExploreSearchFragment(ExploreSearchFragment instance) {
      ExploreSearchFragment_MembersInjector.injectPresenter(instance, getExploreSearchPresenter());
      return instance;
    }

    private ExplorePresenter getExplorePresenter() {
      return injectExplorePresenter(ExplorePresenter_Factory.newExplorePresenter());
    }

    private ExploreSearchPresenter getExploreSearchPresenter() {
      return injectExploreSearchPresenter(ExploreSearchPresenter_Factory.newExploreSearchPresenter());
    }

  }

  /**
   * The featured user feed presenter is built around its own follow-button presenter, both rebuilt
   * per injection.
   */
  private final class FeaturedUserFeedComponentImpl implements FeaturedUserFeedComponent {
    private FragmentModule fragmentModule;

    private FeaturedUserFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(FeaturedUserFeedFragment target) {
      injectFeaturedUserFeedFragment(target);
    }

    @CanIgnoreReturnValue
    private FollowButtonPresenter injectFollowButtonPresenter(FollowButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeaturedUserFeedPresenter injectFeaturedUserFeedPresenter(
        FeaturedUserFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeaturedUserFeedFragment injectFeaturedUserFeedFragment(
        FeaturedUserFeedFragment instance) {
      FeaturedUserFeedFragment_MembersInjector.injectPresenter(instance, getFeaturedUserFeedPresenter());
      return instance;
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      return injectFollowButtonPresenter(FollowButtonPresenter_Factory.newFollowButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private FeaturedUserFeedPresenter getFeaturedUserFeedPresenter() {
      return injectFeaturedUserFeedPresenter(FeaturedUserFeedPresenter_Factory.newFeaturedUserFeedPresenter(getFollowButtonPresenter()));
    }

  }

  /**
   * The deep link presenter is filled with ActivityModule navigators and no schedulers.
   */
  private final class DeepLinkComponentImpl implements DeepLinkComponent {
    private ActivityModule activityModule;

    private DeepLinkComponentImpl(ActivityModule activityModule) {

      initialize(activityModule);
    }

    private void initialize(final ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    @Override
    public void inject(DeepLinkActivity activity) {
      injectDeepLinkActivity(activity);
    }

    private DeepLinkPresenter getDeepLinkPresenter() {
      return injectDeepLinkPresenter(DeepLinkPresenter_Factory.newDeepLinkPresenter());
    }

    @CanIgnoreReturnValue
    private DeepLinkPresenter injectDeepLinkPresenter(DeepLinkPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
      DeepLinkActivity_MembersInjector.injectPresenter(instance, getDeepLinkPresenter());
      return instance;
    }

  }

  /**
   * A memoized preloader per component, with a fresh PageFactory and presenter per injection.
   */
  private final class DraftPlayerComponentImpl implements DraftPlayerComponent {
    private FragmentModule fragmentModule;

    private Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

    private FragmentModule_GetGlideRequestManagerFactory getGlideRequestManagerProvider;

    private DraftPlayerComponentImpl(FragmentModule fragmentModule) {

      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      // The Glide factory takes the field set on the line above, which has already passed the null
      // check.
      this.getGlideRequestManagerProvider = FragmentModule_GetGlideRequestManagerFactory.create(this.fragmentModule);
      this.pagePreloaderFactoryProvider = DoubleCheck.provider(PagePreloaderFactory_Factory.create(getGlideRequestManagerProvider, videoServiceProvider));
    }

    @Override
    public void inject(DraftPlayerFragment fragment) {
      injectDraftPlayerFragment(fragment);
    }

    private PageFactory getPageFactory() {
      return new PageFactory(FragmentModule_GetContextFactory.proxyGetContext(fragmentModule), FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule), fontServiceProvider.get(), videoServiceProvider.get());
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private DraftPlayerPresenter getDraftPlayerPresenter() {
      return injectDraftPlayerPresenter(DraftPlayerPresenter_Factory.newDraftPlayerPresenter(pagePreloaderFactoryProvider.get(), getPageFactory()));
    }

    @CanIgnoreReturnValue
    private DraftPlayerPresenter injectDraftPlayerPresenter(DraftPlayerPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DraftPlayerFragment injectDraftPlayerFragment(DraftPlayerFragment instance) {
      DraftPlayerFragment_MembersInjector.injectPresenter(instance, getDraftPlayerPresenter());
      return instance;
    }

  }

  /**
   * The comment list presenter takes analytics in its constructor, then navigators and schedulers.
   */
  private final class CommentListComponentImpl implements CommentListComponent {
    private FragmentModule fragmentModule;

    private CommentListComponentImpl(FragmentModule fragmentModule) {

      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(CommentListFragment fragment) {
      injectCommentListFragment(fragment);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private CommentListPresenter getCommentListPresenter() {
      return injectCommentListPresenter(CommentListPresenter_Factory.newCommentListPresenter(getAnalyticsProvider.get()));
    }

    @CanIgnoreReturnValue
    private CommentListPresenter injectCommentListPresenter(CommentListPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
      CommentListFragment_MembersInjector.injectPresenter(instance, getCommentListPresenter());
      return instance;
    }

  }

  /**
   * Built the same way as the comment list component, with analytics in the constructor.
   */
  private final class CommentFeedComponentImpl implements CommentFeedComponent {
    private FragmentModule fragmentModule;

    private CommentFeedComponentImpl(FragmentModule fragmentModule) {

      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(CommentFeedFragment fragment) {
      injectCommentFeedFragment(fragment);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private CommentFeedPresenter getCommentFeedPresenter() {
      return injectCommentFeedPresenter(CommentFeedPresenter_Factory.newCommentFeedPresenter(getAnalyticsProvider.get()));
    }

    @CanIgnoreReturnValue
    private CommentFeedPresenter injectCommentFeedPresenter(CommentFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CommentFeedFragment injectCommentFeedFragment(CommentFeedFragment instance) {
      CommentFeedFragment_MembersInjector.injectPresenter(instance, getCommentFeedPresenter());
      return instance;
    }

  }

  /**
   * The collection feed presenter wraps a FollowCollectionButtonPresenter; both get navigators and
   * schedulers and are rebuilt per injection.
   */
  private final class CollectionFeedComponentImpl implements CollectionFeedComponent {
    private FragmentModule fragmentModule;

    private CollectionFeedComponentImpl(FragmentModule fragmentModule) {

      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(CollectionFeedFragment fragment) {
      injectCollectionFeedFragment(fragment);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private FollowCollectionButtonPresenter getFollowCollectionButtonPresenter() {
      return injectFollowCollectionButtonPresenter(FollowCollectionButtonPresenter_Factory.newFollowCollectionButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    @CanIgnoreReturnValue
    private FollowCollectionButtonPresenter injectFollowCollectionButtonPresenter(FollowCollectionButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    private CollectionFeedPresenter getCollectionFeedPresenter() {
      return injectCollectionFeedPresenter(CollectionFeedPresenter_Factory.newCollectionFeedPresenter(getFollowCollectionButtonPresenter()));
    }

    @CanIgnoreReturnValue
    private CollectionFeedPresenter injectCollectionFeedPresenter(CollectionFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CollectionFeedFragment injectCollectionFeedFragment(CollectionFeedFragment instance) {
      CollectionFeedFragment_MembersInjector.injectPresenter(instance, getCollectionFeedPresenter());
      return instance;
    }

  }

  /**
   * Same follow-collection button setup as the collection feed component, around
   * CollectionPresenter.
   */
  private final class CollectionComponentImpl implements CollectionComponent {
    private FragmentModule fragmentModule;

    private CollectionComponentImpl(FragmentModule fragmentModule) {

      initialize(fragmentModule);
    }

    private void initialize(final FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
    }

    @Override
    public void inject(CollectionFragment fragment) {
      injectCollectionFragment(fragment);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private FollowCollectionButtonPresenter getFollowCollectionButtonPresenter() {
      return injectFollowCollectionButtonPresenter(FollowCollectionButtonPresenter_Factory.newFollowCollectionButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    @CanIgnoreReturnValue
    private FollowCollectionButtonPresenter injectFollowCollectionButtonPresenter(FollowCollectionButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    private CollectionPresenter getCollectionPresenter() {
      return injectCollectionPresenter(CollectionPresenter_Factory.newCollectionPresenter(getFollowCollectionButtonPresenter()));
    }

    @CanIgnoreReturnValue
    private CollectionPresenter injectCollectionPresenter(CollectionPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
      CollectionFragment_MembersInjector.injectPresenter(instance, getCollectionPresenter());
      return instance;
    }

  }

  /**
   * Holds one memoized Authoring2Presenter per component instance. The activity receives it
   * directly and EditorPresenter takes it as a constructor argument, so both work on the same
   * object; the crop, location, publisher and trim presenters are independent and rebuilt per
   * injection.
   */
  private final class Authoring2ComponentImpl implements Authoring2Component {
    /**
     * Unmemoized factory captured by Authoring2Presenter; getMediaImporter builds a separate
     * MediaImporter for the editor.
     */
    private MediaImporter_Factory mediaImporterProvider;
        private ActivityModule activityModule;

    private ActivityModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private ActivityModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

        private Provider<Authoring2Presenter> authoring2PresenterProvider;

    private Authoring2ComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);

    }

    private void initialize(final ActivityModule activityModule) {
      // Reads the outer app Context, RxFile and Videos providers, so the v2 importer uses the
      // application Context; it does not touch activityModule, so running before the null check is
      // harmless.
      this.mediaImporterProvider = MediaImporter_Factory.create(getContextProvider, rxFileProvider, videosProvider);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.getActivityNavigatorProvider = ActivityModule_GetActivityNavigatorFactory.create(this.activityModule);
      this.getFragmentNavigatorProvider = ActivityModule_GetFragmentNavigatorFactory.create(this.activityModule);
      // The presenter captures navigator factories and the scheduler manager; it is built on the
      // first get(), from the activity injection or the editor presenter, whichever comes first.
      this.authoring2PresenterProvider = DoubleCheck.provider(Authoring2Presenter_Factory.create(mediaImporterProvider, getActivityNavigatorProvider, getFragmentNavigatorProvider, schedulerManagerProvider));

    }

    @Override
    public void inject(Authoring2Activity activity) {
      injectAuthoring2Activity(activity);
    }

    @Override
    public void inject(PublisherFragment fragment) {
      injectPublisherFragment(fragment);
    }

    private PublisherPresenter getPublisherPresenter() {
      return injectPublisherPresenter(PublisherPresenter_Factory.newPublisherPresenter());
    }

    @Override
    public void inject(LocationPickerFragment fragment) {
      injectLocationPickerFragment(fragment);
    }

    private LocationPickerPresenter getLocationPickerPresenter() {
      return injectLocationPickerPresenter(LocationPickerPresenter_Factory.newLocationPickerPresenter());
    }

    @Override
    public void inject(EditorFragment fragment) {
      injectEditorFragment(fragment);
    }

    private MediaImporter getMediaImporter() {
      // Constructed directly with the app Context; a different instance from anything
      // mediaImporterProvider yields.
      return new MediaImporter(getContextProvider.get(), rxFileProvider.get(), videosProvider.get());
    }

    private EditorPresenter getEditorPresenter() {
      // The editor takes the font and video services, the activity's Glide manager, a new
      // MediaImporter and the shared Authoring2Presenter.
      return injectEditorPresenter(EditorPresenter_Factory.newEditorPresenter(fontServiceProvider.get(), ActivityModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(activityModule), videoServiceProvider.get(), getMediaImporter(), authoring2PresenterProvider.get()));
    }

    @Override
    public void inject(CropFragment fragment) {
      injectCropFragment(fragment);
    }

    private CropPresenter getCropPresenter() {
      return injectCropPresenter(CropPresenter_Factory.newCropPresenter());
    }

    @Override
    public void inject(TrimFragment fragment) {
      injectTrimFragment(fragment);
    }

    private TrimPresenter getTrimPresenter() {
      // The trim presenter receives the scheduler manager in its constructor and only navigators
      // in injectTrimPresenter.
      return injectTrimPresenter(TrimPresenter_Factory.newTrimPresenter(schedulerManagerProvider.get()));
    }



        @CanIgnoreReturnValue
        private Authoring2Activity injectAuthoring2Activity(Authoring2Activity instance) {
            // The activity gets the same memoized presenter that the editor is constructed with.
            Authoring2Activity_MembersInjector.injectPresenter(
                    instance, authoring2PresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CropPresenter injectCropPresenter(CropPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private CropFragment injectCropFragment(CropFragment instance) {
            CropFragment_MembersInjector.injectPresenter(instance, getCropPresenter());
            // The crop fragment also gets the activity's Glide manager directly.
            CropFragment_MembersInjector.injectGlideManager(
                    instance,
                    ActivityModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(
                            activityModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private EditorPresenter injectEditorPresenter(EditorPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            UserScopedPresenter_MembersInjector.injectSchedulers(
                    instance, schedulerManagerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private EditorFragment injectEditorFragment(EditorFragment instance) {
            EditorFragment_MembersInjector.injectPresenter(instance, getEditorPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LocationPickerPresenter injectLocationPickerPresenter(
                LocationPickerPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private LocationPickerFragment injectLocationPickerFragment(
                LocationPickerFragment instance) {
            LocationPickerFragment_MembersInjector.injectPresenter(
                    instance, getLocationPickerPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private PublisherPresenter injectPublisherPresenter(PublisherPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private PublisherFragment injectPublisherFragment(PublisherFragment instance) {
            PublisherFragment_MembersInjector.injectPresenter(instance, getPublisherPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private TrimPresenter injectTrimPresenter(TrimPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private TrimFragment injectTrimFragment(TrimFragment instance) {
            TrimFragment_MembersInjector.injectPresenter(instance, getTrimPresenter());
            return instance;
        }

  }

    /**
     * Centres on one memoized AuthoringPresenter per component: the activity gets it directly, and
     * the add page, editor, loader, preview, publisher, reorder and replace media presenters take
     * it in their constructors. The preloader factory and theme picker presenter are memoized per
     * component as well, while PageFactory instances are rebuilt each time one is needed.
     */
    private final class AuthoringComponentImpl implements AuthoringComponent {
        private ActivityModule activityModule;

        private Provider<AuthoringPresenter> authoringPresenterProvider;

        private ActivityModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

        /**
         * Named like the outer app-wide getContextProvider, this field hides it inside this class,
         * so the page factory wiring below receives the activity's Context.
         */
        private ActivityModule_GetContextFactory getContextProvider;

        private ActivityModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

        private ActivityModule_GetGlideRequestManagerFactory getGlideRequestManagerProvider;

        /**
         * Unmemoized importer factory over Videos and RxFile, captured by AuthoringPresenter.
         */
        private PageImporter_Factory pageImporterProvider;

        private Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

        private Provider<ThemePickerPresenter> themePickerPresenterProvider;

        /**
         * Used only by the display media generator; the presenters below get PageFactory instances
         * from getPageFactory instead.
         */
        private PageFactory_Factory pageFactoryProvider;

        /**
         * Display media generator factory over RxFile, Images, Videos, page factories and
         * schedulers; AuthoringPresenter captures it.
         */
        private DisplayMediaGenerator_Factory displayMediaGeneratorProvider;

        private AuthoringComponentImpl(ActivityModule activityModuleParam) {

            initialize(activityModuleParam);
        }

        /**
         * The add page presenter shares the memoized AuthoringPresenter with the other authoring
         * presenters built by this component.
         */
        private AddPagePresenter getAddPagePresenter() {
            return injectAddPagePresenter(
                    AddPagePresenter_Factory.newAddPagePresenter(
                            authoringPresenterProvider.get(),
                            schedulerManagerProvider.get()));
        }

        private PageFactory getPageFactory() {
            // Reads activityModule directly, so the Context and Glide manager come from the
            // authoring activity.
            return new PageFactory(
                    ActivityModule_GetContextFactory.proxyGetContext(activityModule),
                    ActivityModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(
                            activityModule),
                    fontServiceProvider.get(),

                    videoServiceProvider.get());
        }

        /**
         * Named in full because the v2 CropPresenter is imported under the simple name.
         */
        private com.zenmelio.steller.ui.authoring.CropPresenter getCropPresenter() {
            return injectCropPresenter(
                    com.zenmelio.steller.ui.authoring.CropPresenter_Factory.newCropPresenter(getPageFactory()));
        }

        private com.zenmelio.steller.ui.authoring.EditorPresenter getEditorPresenter() {
            // Takes the shared AuthoringPresenter, the component's preloader factory, a fresh
            // PageFactory and connectivity.
            return injectEditorPresenter(
                    com.zenmelio.steller.ui.authoring.EditorPresenter_Factory.newEditorPresenter(
                            authoringPresenterProvider.get(),
                            pagePreloaderFactoryProvider.get(),
                            getPageFactory(),

                            connectivityCheckerProvider.get()));
        }

        private LoaderPresenter getLoaderPresenter() {
            return injectLoaderPresenter(
                    LoaderPresenter_Factory.newLoaderPresenter(authoringPresenterProvider.get()));
        }

        private ParagraphEditingPresenter getParagraphEditingPresenter() {
            return injectParagraphEditingPresenter(
                    ParagraphEditingPresenter_Factory.newParagraphEditingPresenter(
                            getPageFactory()));
        }

        private PreviewPresenter getPreviewPresenter() {
            return injectPreviewPresenter(
                    PreviewPresenter_Factory.newPreviewPresenter(
                            authoringPresenterProvider.get(),
                            getPageFactory(),

                            schedulerManagerProvider.get()));
        }

        /**
         * The v1 publisher takes the scheduler manager, the shared authoring presenter,
         * connectivity and analytics; member injection then adds navigators only.
         */
        private com.zenmelio.steller.ui.authoring.PublisherPresenter getPublisherPresenter() {
            return injectPublisherPresenter(
                    com.zenmelio.steller.ui.authoring.PublisherPresenter_Factory.newPublisherPresenter(
                            schedulerManagerProvider.get(), authoringPresenterProvider.get(),

                            connectivityCheckerProvider.get(),
                            getAnalyticsProvider.get()));
        }

        private ReorderPresenter getReorderPresenter() {
            return injectReorderPresenter(
                    ReorderPresenter_Factory.newReorderPresenter(
                            authoringPresenterProvider.get(),
                            getPageFactory()));
        }

        private ReplaceMediaPresenter getReplaceMediaPresenter() {
            return injectReplaceMediaPresenter(
                    ReplaceMediaPresenter_Factory.newReplaceMediaPresenter(
                            authoringPresenterProvider.get(), schedulerManagerProvider.get()));
        }

        /**
         * Template list, crop, paragraph editing and theme preview presenters do not take the
         * AuthoringPresenter; this one gets fonts, a PageFactory, schedulers and connectivity.
         */
        private TemplateListPresenter getTemplateListPresenter() {
            return injectTemplateListPresenter(
                    TemplateListPresenter_Factory.newTemplateListPresenter(
                            fontServiceProvider.get(),
                            getPageFactory(),

                            schedulerManagerProvider.get(),
                            connectivityCheckerProvider.get()));
        }

        private ThemePreviewPresenter getThemePreviewPresenter() {
            return injectThemePreviewPresenter(
                    ThemePreviewPresenter_Factory.newThemePreviewPresenter(
                            pagePreloaderFactoryProvider.get(),
                            getPageFactory(),

                            connectivityCheckerProvider.get()));
        }

        /**
         * Wires in dependency order: Context and Glide factories first, then the page factory,
         * then the display generator that captures it, then the importer and navigator factories,
         * and finally the AuthoringPresenter that captures all of them. Assigning the presenter
         * any earlier would hand its factory null fields.
         */
        private void initialize(final ActivityModule activityModuleParam) {

            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
            // Assigns the hiding field, so later references to getContextProvider in this class
            // mean the activity Context.
            this.getContextProvider = ActivityModule_GetContextFactory.create(activityModule);
            this.getGlideRequestManagerProvider =
                    ActivityModule_GetGlideRequestManagerFactory.create(activityModule);
            this.pageFactoryProvider =
                    PageFactory_Factory.create(
                            getContextProvider,
                            getGlideRequestManagerProvider,
                            fontServiceProvider,
                            videoServiceProvider);
            this.displayMediaGeneratorProvider =
                    DisplayMediaGenerator_Factory.create(
                            rxFileProvider, imagesProvider, videosProvider,
                            pageFactoryProvider,
                            schedulerManagerProvider);
            this.pageImporterProvider =
                    PageImporter_Factory.create(videosProvider, rxFileProvider);
            this.getActivityNavigatorProvider =
                    ActivityModule_GetActivityNavigatorFactory.create(activityModule);
            this.getFragmentNavigatorProvider =
                    ActivityModule_GetFragmentNavigatorFactory.create(activityModule);
            // Memoized per component; several of its seven captured inputs are unmemoized
            // factories, which are read when the presenter is first built.
            this.authoringPresenterProvider =
                    DoubleCheck.provider(
                            AuthoringPresenter_Factory.create(
                                    connectivityCheckerProvider,
                                    displayMediaGeneratorProvider,
                                    pageImporterProvider,
                                    getAnalyticsProvider,
                                    getActivityNavigatorProvider,
                                    getFragmentNavigatorProvider,
                                    schedulerManagerProvider));
            // The preloader uses the activity's Glide factory and the app VideoService; the editor
            // and theme preview presenters share it.
            this.pagePreloaderFactoryProvider =
                    DoubleCheck.provider(
                            PagePreloaderFactory_Factory.create(
                                    getGlideRequestManagerProvider, videoServiceProvider));

            // Memoized theme picker presenter for this component, separate from the one
            // ThemePickerComponentImpl holds.
            this.themePickerPresenterProvider =
                    DoubleCheck.provider(
                            ThemePickerPresenter_Factory.create(
                                    getActivityNavigatorProvider,
                                    getFragmentNavigatorProvider));
        }

        @Override
        public void inject(AddPageFragment addPageFragment) {
            injectAddPageFragment(addPageFragment);
        }

        @Override
        public void inject(AuthoringActivity activity) {
            injectAuthoringActivity(activity);
        }

        @Override
        public void inject(com.zenmelio.steller.ui.authoring.CropFragment cropFragment) {
            injectCropFragment(cropFragment);
        }

        @Override
        public void inject(com.zenmelio.steller.ui.authoring.EditorFragment editorFragment) {
            injectEditorFragment(editorFragment);
        }

        @Override
        public void inject(LoaderFragment loaderFragment) {
            injectLoaderFragment(loaderFragment);
        }

        @Override
        public void inject(ParagraphEditingFragment paragraphEditingFragment) {
            injectParagraphEditingFragment(paragraphEditingFragment);
        }

        @Override
        public void inject(PreviewFragment previewFragment) {
            injectPreviewFragment(previewFragment);
        }

        @Override
        public void inject(com.zenmelio.steller.ui.authoring.PublisherFragment publisherFragment) {
            injectPublisherFragment(publisherFragment);
        }

        @Override
        public void inject(ReorderFragment reorderFragment) {
            injectReorderFragment(reorderFragment);
        }

        @Override
        public void inject(ReplaceMediaFragment replaceMediaFragment) {
            injectReplaceMediaFragment(replaceMediaFragment);
        }

        @Override
        public void inject(TemplateListFragment templateListFragment) {
            injectTemplateListFragment(templateListFragment);
        }

        @Override
        public void inject(ThemePickerFragment themePickerFragment) {
            injectThemePickerFragment(themePickerFragment);
        }

        @Override
        public void inject(ThemePreviewFragment themePreviewFragment) {
            injectThemePreviewFragment(themePreviewFragment);
        }

        @CanIgnoreReturnValue
        private AddPagePresenter injectAddPagePresenter(AddPagePresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private AddPageFragment injectAddPageFragment(AddPageFragment instance) {
            AddPageFragment_MembersInjector.injectPresenter(instance, getAddPagePresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private AuthoringActivity injectAuthoringActivity(AuthoringActivity instance) {
            // The activity receives the same AuthoringPresenter instance the fragment presenters
            // are constructed with.
            AuthoringActivity_MembersInjector.injectPresenter(
                    instance, authoringPresenterProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private com.zenmelio.steller.ui.authoring.CropPresenter injectCropPresenter(
                com.zenmelio.steller.ui.authoring.CropPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            return instance;
        }

        @CanIgnoreReturnValue
        private com.zenmelio.steller.ui.authoring.CropFragment injectCropFragment(
                com.zenmelio.steller.ui.authoring.CropFragment instance) {
            com.zenmelio.steller.ui.authoring.CropFragment_MembersInjector.injectPresenter(
                    instance, getCropPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private com.zenmelio.steller.ui.authoring.EditorPresenter injectEditorPresenter(
                com.zenmelio.steller.ui.authoring.EditorPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            // Of the v1 authoring presenters, the editor, loader and theme preview ones receive
            // schedulers by member injection; the others get navigators only.
            UserScopedPresenter_MembersInjector.injectSchedulers(
                    instance, schedulerManagerProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private com.zenmelio.steller.ui.authoring.EditorFragment injectEditorFragment(
                com.zenmelio.steller.ui.authoring.EditorFragment instance) {
            com.zenmelio.steller.ui.authoring.EditorFragment_MembersInjector.injectPresenter(
                    instance, getEditorPresenter());
            return instance;
        }

        @CanIgnoreReturnValue
        private LoaderPresenter injectLoaderPresenter(LoaderPresenter instance) {
            NavigatingPresenter_MembersInjector.injectActivityNavigator(
                    instance,
                    ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(
                            activityModule));
            NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                    instance,
                    ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
                            activityModule));
            UserScopedPresenter_MembersInjector.injectSchedulers(
                    instance, schedulerManagerProvider.get());
            return instance;
        }



    @CanIgnoreReturnValue
    private LoaderFragment injectLoaderFragment(LoaderFragment instance) {
      LoaderFragment_MembersInjector.injectPresenter(instance, getLoaderPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ParagraphEditingPresenter injectParagraphEditingPresenter(
        ParagraphEditingPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ParagraphEditingFragment injectParagraphEditingFragment(
        ParagraphEditingFragment instance) {
      ParagraphEditingFragment_MembersInjector.injectPresenter(instance, getParagraphEditingPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PreviewPresenter injectPreviewPresenter(PreviewPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      PreviewFragment_MembersInjector.injectPresenter(instance, getPreviewPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.authoring.PublisherPresenter injectPublisherPresenter(
        com.zenmelio.steller.ui.authoring.PublisherPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.authoring.PublisherFragment injectPublisherFragment(
        com.zenmelio.steller.ui.authoring.PublisherFragment instance) {
      com.zenmelio.steller.ui.authoring.PublisherFragment_MembersInjector.injectPresenter(
          instance, getPublisherPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReorderPresenter injectReorderPresenter(ReorderPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ReorderFragment injectReorderFragment(ReorderFragment instance) {
      ReorderFragment_MembersInjector.injectPresenter(instance, getReorderPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReplaceMediaPresenter injectReplaceMediaPresenter(ReplaceMediaPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private ReplaceMediaFragment injectReplaceMediaFragment(ReplaceMediaFragment instance) {
      ReplaceMediaFragment_MembersInjector.injectPresenter(instance, getReplaceMediaPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TemplateListPresenter injectTemplateListPresenter(TemplateListPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      return instance;
    }

    @CanIgnoreReturnValue
    private TemplateListFragment injectTemplateListFragment(TemplateListFragment instance) {
      TemplateListFragment_MembersInjector.injectPresenter(instance, getTemplateListPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemePickerFragment injectThemePickerFragment(ThemePickerFragment instance) {
      // Uses the component's memoized presenter, so repeated ThemePickerFragment injections here
      // share it.
      ThemePickerFragment_MembersInjector.injectPresenter(instance, themePickerPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemePreviewPresenter injectThemePreviewPresenter(ThemePreviewPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ThemePreviewFragment injectThemePreviewFragment(ThemePreviewFragment instance) {
      ThemePreviewFragment_MembersInjector.injectPresenter(instance, getThemePreviewPresenter());
      return instance;
    }

  }

  /**
   * Collects the six modules; AppModule is the only one without a default.
   */
  public static final class Builder {
    private AppModule appModule;
    private DataModule dataModule;
    private ApiModule apiModule;
    private FabricModule fabricModule;
    private FirebaseModule firebaseModule;
    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    /**
     * Checks AppModule first and throws IllegalStateException naming its class when it is missing;
     * every other unset module is then replaced by a new default. Example:
     * builder().appModule(m).build() yields a component holding m plus new DataModule, ApiModule,
     * FabricModule, FirebaseModule and AnalyticsModule instances. The builder keeps these fields,
     * so a second build() reuses the same module objects in a new component.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (fabricModule == null) {
        this.fabricModule = new FabricModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // The constructor runs initialize with this builder, which reads the module fields set
      // above.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Each setter throws NullPointerException for null and returns the builder for chaining; a
      // later call for the same module replaces the earlier value.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder fabricModule(FabricModule fabricModule) {
      this.fabricModule = Preconditions.checkNotNull(fabricModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

  }
}
