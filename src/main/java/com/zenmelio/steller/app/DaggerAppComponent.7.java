package com.zenmelio.steller.app;

import android.content.ContentResolver;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.instagram.InstagramApiService;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.data.api.instagram.InstagramModule_GetInstagramServiceFactory;
import com.zenmelio.steller.data.api.instagram.InstagramModule_GetRetrofitFactory;
import com.zenmelio.steller.data.service.instagram.InstagramService;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.RangeTitleGenerator;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity_MembersInjector;
import com.zenmelio.steller.ui.common.navigation.NavigationComponent;
import com.zenmelio.steller.ui.common.navigation.NavigationPresenter;
import com.zenmelio.steller.ui.common.navigation.NavigationPresenter_Factory;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootComponent;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment_MembersInjector;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootPresenter;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootPresenter_Factory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter_Factory;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedComponent;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedFragment;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedPresenter;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchComponent;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchFragment;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchPresenter;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchPresenter_Factory;
import com.zenmelio.steller.ui.friends.FindFriendsComponent;
import com.zenmelio.steller.ui.friends.FindFriendsLocalPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsLocalPresenter_Factory;
import com.zenmelio.steller.ui.friends.FindFriendsPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsPresenter_Factory;
import com.zenmelio.steller.ui.home.HomeComponent;
import com.zenmelio.steller.ui.home.HomeFragment;
import com.zenmelio.steller.ui.home.HomeFragment_MembersInjector;
import com.zenmelio.steller.ui.home.HomePresenter;
import com.zenmelio.steller.ui.home.HomePresenter_Factory;
import com.zenmelio.steller.ui.mediapicker.MediaPickerComponent;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment_MembersInjector;
import com.zenmelio.steller.ui.mediapicker.MediaPickerPresenter;
import com.zenmelio.steller.ui.mediapicker.MediaPickerPresenter_Factory;
import com.zenmelio.steller.ui.mostviewed.MostViewedComponent;
import com.zenmelio.steller.ui.mostviewed.MostViewedFragment;
import com.zenmelio.steller.ui.mostviewed.MostViewedFragment_MembersInjector;
import com.zenmelio.steller.ui.mostviewed.MostViewedPresenter;
import com.zenmelio.steller.ui.mostviewed.MostViewedPresenter_Factory;
import com.zenmelio.steller.ui.notifications.NotificationsComponent;
import com.zenmelio.steller.ui.onboarding.OnboardingActivity;
import com.zenmelio.steller.ui.onboarding.OnboardingActivity_MembersInjector;
import com.zenmelio.steller.ui.onboarding.OnboardingComponent;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. It holds the app-wide providers, and every inner component reaches them through
 * DaggerAppComponent.this. Each use calls get() anew, so whether two users share one object
 * depends on the provider, not on this class.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ObjectMapper> getObjectMapperProvider;

  private Provider<Executor> getRetrofitCallbackExecutorProvider;

  private Provider<OkHttpClient> getHttpClientProvider;

  private Provider<RangeTitleGenerator> rangeTitleGeneratorProvider;

  private Provider<ContentResolver> getContentResolverProvider;

  private Provider<SchedulerManager> schedulerManagerProvider;

  private final class OnboardingComponentImpl implements OnboardingComponent {
    @CanIgnoreReturnValue
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // Sets the presenter on the activity in place. The return value is only for chaining.
      OnboardingActivity_MembersInjector.injectPresenter(instance, getOnboardingPresenter());
      return instance;
    }
  }

  private final class NotificationsComponentImpl implements NotificationsComponent {
    private FragmentModule fragmentModule;

    private NotificationsComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    /**
     * Each call asks the module for a new navigator and reads Preferences again. Nothing here
     * keeps the result, so each presenter gets its own fragment navigator.
     */
    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    /**
     * A new presenter is made on every call, so each injected fragment gets its own.
     */
    private com.zenmelio.steller.ui.notifications.NotificationsPresenter getNotificationsPresenter() {
      return injectNotificationsPresenter(
          com.zenmelio.steller.ui.notifications.NotificationsPresenter_Factory
              .newNotificationsPresenter());
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null module. A component
     * therefore cannot be built without one, and every getter below may use fragmentModule without
     * a null check.
     */
    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(com.zenmelio.steller.ui.notifications.NotificationsFragment fragment) {
      injectNotificationsFragment(fragment);
    }

    /**
     * Sets the fields in place in this order: activity navigator, fragment navigator, schedulers.
     * The instance is returned only for chaining.
     */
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

    /**
     * The presenter is created and injected before the fragment gets it, so the fragment never
     * holds a presenter with unset navigators or schedulers. The instance is changed in place, and
     * callers may ignore the return value.
     */
    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.notifications.NotificationsFragment injectNotificationsFragment(
        com.zenmelio.steller.ui.notifications.NotificationsFragment instance) {
      com.zenmelio.steller.ui.notifications.NotificationsFragment_MembersInjector.injectPresenter(
          instance, getNotificationsPresenter());
      return instance;
    }
  }

  /**
   * Read by every fragment component's getFragmentNavigator, once per navigator built.
   */
  private Provider<Preferences> preferencesProvider;

  private final class NotificationFeedComponentImpl implements NotificationFeedComponent {
    private FragmentModule fragmentModule;

    private NotificationFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      // The activity navigator goes into the constructor here, and injectFollowButtonPresenter
      // sets it again. The module is asked for it twice for each follow-button presenter.
      return injectFollowButtonPresenter(
          FollowButtonPresenter_Factory.newFollowButtonPresenter(
              FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, DaggerAppComponent.this.preferencesProvider.get());
    }

    /**
     * Order matters here. The follow-button presenter is built and fully injected before the feed
     * presenter's constructor receives it.
     */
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
      // This presenter gets its own navigators and schedulers, separate from the ones given to the
      // feed presenter that holds it.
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
      // Runs the whole presenter build for each fragment. No presenter is shared between
      // fragments.
      NotificationFeedFragment_MembersInjector.injectPresenter(instance, getNotificationFeedPresenter());
      return instance;
    }
  }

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

    /**
     * Unlike the notifications, feed, most-viewed, search and picker presenters, this presenter
     * gets no schedulers. Only the two navigators are set.
     */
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
      // A new presenter is built for each fragment. Its constructor navigator and its injected
      // navigator come from separate module calls.
      NavRootFragment_MembersInjector.injectPresenter(instance, getNavRootPresenter());
      return instance;
    }
  }

  private final class NavigationComponentImpl implements NavigationComponent {
    private ActivityModule activityModule;

    private NavigationComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private NavigationPresenter getNavigationPresenter() {
      return injectNavigationPresenter(NavigationPresenter_Factory.newNavigationPresenter());
    }

    /**
     * Same null rule as the fragment components. The activity module must be non-null before any
     * navigator is created.
     */
    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(NavigationActivity activity) {
      injectNavigationActivity(activity);
    }

    /**
     * Both navigators come from ActivityModule. The fragment navigator here is built without
     * Preferences, unlike the fragment-scoped components.
     */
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
      NavigationActivity_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      return instance;
    }
  }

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
      // The presenter is built and injected before the range title generator is set. The two steps
      // do not depend on each other.
      MostViewedFragment_MembersInjector.injectPresenter(instance, getMostViewedPresenter());
      // The range title generator is set on the fragment, not on its presenter.
      MostViewedFragment_MembersInjector.injectRangeTitleGenerator(
          instance, DaggerAppComponent.this.rangeTitleGeneratorProvider.get());
      return instance;
    }
  }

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
      // The SchedulerManager is fetched once for the constructor and again in
      // injectMediaPickerPresenter for the field. The two match only if the provider returns one
      // shared instance.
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

    /**
     * As with the nav-root presenter, only the navigators are set here. No schedulers are
     * injected.
     */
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

    /**
     * Each call builds a new chain from Retrofit through the API service. Two calls give two
     * separate services.
     */
    private InstagramService getInstagramService() {
      return new InstagramService(getInstagramApiService());
    }

    /**
     * Creates a new InstagramService, and with it a new API service and Retrofit, on every call.
     */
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
     * Builds Retrofit from the shared HTTP client, ObjectMapper and callback executor. These are
     * read from the root providers on every call.
     */
    private Retrofit getNamedRetrofit() {
      return InstagramModule_GetRetrofitFactory.proxyGetRetrofit(
          instagramModule, DaggerAppComponent.this.getHttpClientProvider.get(), DaggerAppComponent.this.getObjectMapperProvider.get(), DaggerAppComponent.this.getRetrofitCallbackExecutorProvider.get());
    }
  }
}
