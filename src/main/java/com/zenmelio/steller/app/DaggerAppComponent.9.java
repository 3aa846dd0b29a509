package com.zenmelio.steller.app;
import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Activity;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Component;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Presenter;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Presenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.CropFragment;
import com.zenmelio.steller.ui.authoring.v2.CropPresenter;
import com.zenmelio.steller.ui.authoring.v2.CropPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.EditorFragment;
import com.zenmelio.steller.ui.authoring.v2.EditorPresenter;
import com.zenmelio.steller.ui.authoring.v2.EditorPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerFragment;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerPresenter;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.MediaImporter;
import com.zenmelio.steller.ui.authoring.v2.MediaImporter_Factory;
import com.zenmelio.steller.ui.authoring.v2.PublisherFragment;
import com.zenmelio.steller.ui.authoring.v2.PublisherPresenter;
import com.zenmelio.steller.ui.authoring.v2.PublisherPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimPresenter;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimPresenter_Factory;
import com.zenmelio.steller.ui.collection.CollectionComponent;
import com.zenmelio.steller.ui.collection.CollectionFragment;
import com.zenmelio.steller.ui.collection.CollectionFragment_MembersInjector;
import com.zenmelio.steller.ui.collection.CollectionPresenter;
import com.zenmelio.steller.ui.collection.CollectionPresenter_Factory;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetContextFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory_Factory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter_Factory;
import com.zenmelio.steller.ui.deeplink.DeepLinkActivity;
import com.zenmelio.steller.ui.deeplink.DeepLinkActivity_MembersInjector;
import com.zenmelio.steller.ui.deeplink.DeepLinkComponent;
import com.zenmelio.steller.ui.deeplink.DeepLinkPresenter;
import com.zenmelio.steller.ui.deeplink.DeepLinkPresenter_Factory;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedComponent;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedPresenter;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.comment.CommentFeedComponent;
import com.zenmelio.steller.ui.feed.comment.CommentFeedFragment;
import com.zenmelio.steller.ui.feed.comment.CommentFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.comment.CommentFeedPresenter;
import com.zenmelio.steller.ui.feed.comment.CommentFeedPresenter_Factory;
import com.zenmelio.steller.ui.list.comment.CommentListComponent;
import com.zenmelio.steller.ui.list.comment.CommentListFragment;
import com.zenmelio.steller.ui.list.comment.CommentListFragment_MembersInjector;
import com.zenmelio.steller.ui.list.comment.CommentListPresenter;
import com.zenmelio.steller.ui.list.comment.CommentListPresenter_Factory;
import com.zenmelio.steller.ui.player.DraftPlayerComponent;
import com.zenmelio.steller.ui.player.DraftPlayerFragment;
import com.zenmelio.steller.ui.player.DraftPlayerFragment_MembersInjector;
import com.zenmelio.steller.ui.player.DraftPlayerPresenter;
import com.zenmelio.steller.ui.player.DraftPlayerPresenter_Factory;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> getContextProvider;
  private Provider<IAnalytics> getAnalyticsProvider;
  private Provider<SchedulerManager> schedulerManagerProvider;
  private Provider<FontService> fontServiceProvider;
  private Provider<Preferences> preferencesProvider;
  private Provider<VideoService> videoServiceProvider;
  private Provider<Videos> videosProvider;
  private Provider<RxFile> rxFileProvider;

  /**
   * Scoped to a single ActivityModule. It reads nothing from the outer providers, only the
   * module's navigators.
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
      // The presenter is built with no constructor arguments. Its navigators arrive only through
      // the field injection that follows.
      return injectDeepLinkPresenter(DeepLinkPresenter_Factory.newDeepLinkPresenter());
    }

    /**
     * Returns the same instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private DeepLinkPresenter injectDeepLinkPresenter(DeepLinkPresenter instance) {
      // Both navigators come straight from the activity module on each call, with no caching in
      // this component.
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
   * Holds the per-fragment graph for the draft player. Unlike the comment and collection
   * components, this one captures outer providers when it is constructed, not when a fragment is
   * injected.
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
      // This must be created before the line below, because the preloader factory takes it as an
      // argument. Its request manager comes from this fragment's module.
      this.getGlideRequestManagerProvider = FragmentModule_GetGlideRequestManagerFactory.create(this.fragmentModule);
      // The preloader factory is wrapped so that one instance is built on first use and then
      // reused for every DraftPlayerFragment injected through this component. The outer
      // videoServiceProvider is captured here, at construction, so it must already be assigned
      // before this component is created.
      this.pagePreloaderFactoryProvider = DoubleCheck.provider(PagePreloaderFactory_Factory.create(getGlideRequestManagerProvider, videoServiceProvider));
    }

    @Override
    public void inject(DraftPlayerFragment fragment) {
      injectDraftPlayerFragment(fragment);
    }

    private PageFactory getPageFactory() {
      // Builds a new PageFactory on every call; unlike the preloader factory, nothing here caches
      // it. Context and request manager come from the fragment module, while fonts and video come
      // from the outer providers.
      return new PageFactory(FragmentModule_GetContextFactory.proxyGetContext(fragmentModule), FragmentModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(fragmentModule), fontServiceProvider.get(), videoServiceProvider.get());
    }

    private FragmentNavigator getFragmentNavigator() {
      // Calls the module on every request, and nothing in this class caches the result. The
      // preferences are read from the outer provider at call time.
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(fragmentModule, preferencesProvider.get());
    }

    private DraftPlayerPresenter getDraftPlayerPresenter() {
      // The preloader factory is shared within this component, but the PageFactory and the
      // presenter are new for each injected fragment.
      return injectDraftPlayerPresenter(DraftPlayerPresenter_Factory.newDraftPlayerPresenter(pagePreloaderFactoryProvider.get(), getPageFactory()));
    }

    @CanIgnoreReturnValue
    private DraftPlayerPresenter injectDraftPlayerPresenter(DraftPlayerPresenter instance) {
      // Navigator fields are set first and schedulers last. The presenter is fully populated
      // before it is handed to the fragment.
      NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DraftPlayerFragment injectDraftPlayerFragment(DraftPlayerFragment instance) {
      // Each inject call creates a fresh presenter, so two fragments injected through this
      // component never share a presenter.
      DraftPlayerFragment_MembersInjector.injectPresenter(instance, getDraftPlayerPresenter());
      return instance;
    }
  }

  /**
   * The outer providers are read only when inject runs, so constructing this component does not
   * touch them.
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
      // Analytics is passed through the constructor. Navigators and schedulers are set afterwards
      // by field injection.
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
      // Same wiring as the comment list: analytics in the constructor, then navigators and
      // schedulers.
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
      // The activity navigator reaches this presenter twice: once through the constructor, and
      // again through member injection in the method below. Each one comes from a separate call to
      // the module.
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
      // A new follow-button presenter is built for each feed presenter, so feeds injected
      // separately do not share one.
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
      // Each CollectionPresenter gets its own newly built FollowCollectionButtonPresenter.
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
   * One component serves the activity and all its editing fragments. Only Authoring2Presenter is
   * cached; every other presenter is rebuilt per injection.
   */
  private final class Authoring2ComponentImpl implements Authoring2Component {
    private MediaImporter_Factory mediaImporterProvider;

    private ActivityModule activityModule;

    private ActivityModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

    private ActivityModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

    private Provider<Authoring2Presenter> authoring2PresenterProvider;

    private Authoring2ComponentImpl(ActivityModule activityModule) {
      initialize(activityModule);

    }

    private void initialize(final ActivityModule activityModule) {
      // This does not depend on the activity module, so it may run before the null check. It is an
      // unscoped factory, so each time the Authoring2Presenter is built it gets a new
      // MediaImporter.
      this.mediaImporterProvider = MediaImporter_Factory.create(getContextProvider, rxFileProvider, videosProvider);
      // The null check must come before the two navigator factories below, because they capture
      // this.activityModule. A null module fails here with NullPointerException, not later at
      // injection time.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.getActivityNavigatorProvider = ActivityModule_GetActivityNavigatorFactory.create(this.activityModule);
      this.getFragmentNavigatorProvider = ActivityModule_GetFragmentNavigatorFactory.create(this.activityModule);
      // Authoring2Presenter is cached per component, so every EditorPresenter built here receives
      // the same Authoring2Presenter instance. The outer schedulerManagerProvider, rxFileProvider,
      // videosProvider and getContextProvider are captured as they stand at this point, so they
      // must be assigned before this component is created.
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
      // Builds a new MediaImporter on every call. It is a separate object from the one created
      // through mediaImporterProvider for the Authoring2Presenter.
      return new MediaImporter(getContextProvider.get(), rxFileProvider.get(), videosProvider.get());
    }

    private EditorPresenter getEditorPresenter() {
      // Each call builds a new EditorPresenter with its own MediaImporter, but it shares the
      // cached Authoring2Presenter described above.
      return injectEditorPresenter(EditorPresenter_Factory.newEditorPresenter(fontServiceProvider.get(), ActivityModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(activityModule), videoServiceProvider.get(), getMediaImporter(), authoring2PresenterProvider.get()));
    }

    @Override
    public void inject(CropFragment fragment) {
      injectCropFragment(fragment);
    }

    private CropPresenter getCropPresenter() {
      // Built with no constructor arguments. Any fields are set by the matching member injection.
      return injectCropPresenter(CropPresenter_Factory.newCropPresenter());
    }

    @Override
    public void inject(TrimFragment fragment) {
      injectTrimFragment(fragment);
    }

    private TrimPresenter getTrimPresenter() {
      // The scheduler manager is passed only through the constructor here. The navigators are not
      // supplied by this method.
      return injectTrimPresenter(TrimPresenter_Factory.newTrimPresenter(schedulerManagerProvider.get()));
    }
  }
}
