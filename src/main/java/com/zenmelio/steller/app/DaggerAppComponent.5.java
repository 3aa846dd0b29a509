package com.zenmelio.steller.app;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.instagram.InstagramApiService;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.data.api.instagram.InstagramModule_GetInstagramServiceFactory;
import com.zenmelio.steller.data.api.instagram.InstagramModule_GetRetrofitFactory;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.instagram.InstagramService;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.explore.ExploreFragment;
import com.zenmelio.steller.ui.explore.ExploreFragment_MembersInjector;
import com.zenmelio.steller.ui.explore.ExplorePresenter;
import com.zenmelio.steller.ui.explore.ExplorePresenter_Factory;
import com.zenmelio.steller.ui.feed.story.StoryFeedComponent;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.story.StoryFeedPresenter;
import com.zenmelio.steller.ui.feed.story.StoryFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.template.TemplateFeedComponent;
import com.zenmelio.steller.ui.feed.template.TemplateFeedFragment;
import com.zenmelio.steller.ui.feed.template.TemplateFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.template.TemplateFeedPresenter;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.main.StellerTabActivity_MembersInjector;
import com.zenmelio.steller.ui.main.StellerTabComponent;
import com.zenmelio.steller.ui.main.StellerTabPresenter;
import com.zenmelio.steller.ui.main.StellerTabPresenter_Factory;
import com.zenmelio.steller.ui.profile.settings.NotificationsFragment;
import com.zenmelio.steller.ui.profile.settings.NotificationsFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.settings.NotificationsPresenter;
import com.zenmelio.steller.ui.profile.settings.NotificationsPresenter_Factory;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileComponent;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileDialog;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileDialog_MembersInjector;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileFragment;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileFragment_MembersInjector;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePresenter;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePresenter_Factory;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePreviewPresenter;
import com.zenmelio.steller.ui.profile.sharing.ShareProfilePreviewPresenter_Factory;
import com.zenmelio.steller.ui.sharing.ShareComponent;
import com.zenmelio.steller.ui.sharing.ShareStoryPresenter;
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
import com.zenmelio.steller.ui.signin.SignInComponent;
import com.zenmelio.steller.ui.signin.SignInFragment;
import com.zenmelio.steller.ui.signin.SignInFragment_MembersInjector;
import com.zenmelio.steller.ui.signin.SignUpFragment;
import com.zenmelio.steller.ui.signin.SignUpFragment_MembersInjector;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component holding the app-wide providers. Each screen component below is an inner class, so
 * it reads these providers through the enclosing instance, and one root serves many screen
 * components.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are shared by every screen component. The screen components only call get() on
   * them and never reassign them.
   */
  private Provider<Context> getContextProvider;

  private Provider<OkHttpClient> getHttpClientProvider;

  private Provider<ObjectMapper> getObjectMapperProvider;

  private Provider<Executor> getRetrofitCallbackExecutorProvider;

  private Provider<IAnalytics> getAnalyticsProvider;

  private Provider<RxHttp> rxHttpProvider;

  private Provider<SchedulerManager> schedulerManagerProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private final class TemplateFeedComponentImpl implements TemplateFeedComponent {
    private FragmentModule fragmentModule;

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
      TemplateFeedFragment_MembersInjector.injectPageFactory(
          instance, getPageFactory());
      return instance;
    }
  }

  /**
   * Scope for the story feed screen. Every inject() call builds a new presenter, with nothing kept
   * between calls.
   */
  private final class StoryFeedComponentImpl implements StoryFeedComponent {
    private FragmentModule fragmentModule;

    /**
     * A new navigator is built on every call, and Preferences is fetched again each time, so two
     * presenters never share a navigator.
     */
    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    /**
     * Constructor dependencies go in first. Navigators and schedulers are set afterwards by field
     * injection, so the presenter is not usable until injectStoryFeedPresenter returns.
     */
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
   * Scope for the tab activity and its tab fragments. Navigators come from ActivityModule, whose
   * fragment navigator takes no Preferences, unlike the FragmentModule one.
   */
  private final class StellerTabComponentImpl implements StellerTabComponent {
    private ActivityModule activityModule;

    private StellerTabPresenter getStellerTabPresenter() {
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

    /**
     * This is fully qualified because a NotificationsPresenter from the profile settings package
     * is also imported. The short name refers to that other class.
     */
    private com.zenmelio.steller.ui.notifications.NotificationsPresenter getNotificationsPresenter() {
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

    /**
     * This is the notifications fragment, not the imported settings NotificationsFragment. Each
     * injection gets its own new presenter.
     */
    @CanIgnoreReturnValue
    private com.zenmelio.steller.ui.notifications.NotificationsFragment injectNotificationsFragment(com.zenmelio.steller.ui.notifications.NotificationsFragment instance) {
      com.zenmelio.steller.ui.notifications.NotificationsFragment_MembersInjector.injectPresenter(
          instance, getNotificationsPresenter());
      return instance;
    }

    /**
     * Like every presenter in this class, a new instance is made on each call, so the activity and
     * each fragment hold separate presenters.
     */
    private ExplorePresenter getExplorePresenter() {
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
   * Scope for the sign-in flow. The sign-in and sign-up fragments each get their own
   * AuthPresenter, and presenters never share state between fragments.
   */
  private final class SignInComponentImpl implements SignInComponent {
    private FragmentModule fragmentModule;

    private InstagramModule instagramModule;

    /**
     * A new Retrofit is built on every call from the shared client, mapper and callback executor.
     * As a result, each AuthPresenter ends up with its own Retrofit, InstagramApiService,
     * InstagramService and InstagramAuthClient chain.
     */
    private Retrofit getNamedRetrofit() {
      return InstagramModule_GetRetrofitFactory.proxyGetRetrofit(instagramModule, getHttpClientProvider.get(), getObjectMapperProvider.get(), getRetrofitCallbackExecutorProvider.get());
    }

    private InstagramApiService getInstagramApiService() {
      return InstagramModule_GetInstagramServiceFactory.proxyGetInstagramService(instagramModule, getNamedRetrofit());
    }

    private InstagramService getInstagramService() {
      return new InstagramService(getInstagramApiService());
    }

    /**
     * The chain is built bottom-up: Retrofit, then the API service, then InstagramService, then
     * the auth client. Each step needs the one before it.
     */
    private InstagramAuthClient getInstagramAuthClient() {
      return new InstagramAuthClient(getInstagramService());
    }

    private AuthPresenter getAuthPresenter() {
      // AuthPresenter takes its schedulers through the constructor, so injectAuthPresenter sets
      // only the two navigators.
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

    /**
     * This matches the story feed version: a new navigator on each call, built with the current
     * Preferences.
     */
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
      this.instagramModule = new InstagramModule();
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(SignInFragment fragment) {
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
   * Scope for profile sharing. The preview presenter is held once per component, while the dialog
   * gets a new ShareProfilePresenter on every inject().
   */
  private final class ShareProfileComponentImpl implements ShareProfileComponent {
    private FragmentModule fragmentModule;

    private FragmentModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private FragmentModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

    /**
     * This is wrapped in DoubleCheck, so the first get() creates the presenter and later calls on
     * this component return that same instance, including calls from other threads.
     */
    private Provider<ShareProfilePreviewPresenter> shareProfilePreviewPresenterProvider;

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private ShareProfilePresenter getShareProfilePresenter() {
      // The presenter is built with the shared Context, schedulers and RxHttp, then given
      // navigators and schedulers again by field injection.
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
      // Repeated injections into ShareProfileFragment through the same component receive the same
      // preview presenter.
      ShareProfileFragment_MembersInjector.injectPresenter(
          instance, shareProfilePreviewPresenterProvider.get());
      // The Glide request manager is asked of the FragmentModule on each injection.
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
      // The preview presenter receives connectivity, navigators and schedulers through its
      // factory, not by field injection as the other presenters do.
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

  private final class ShareComponentImpl implements ShareComponent {
    private FragmentModule fragmentModule;

    private Provider<ShareStoryPresenter> shareStoryPresenterProvider;

    private FragmentModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private FragmentModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

    private ShareComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }
  }
}
