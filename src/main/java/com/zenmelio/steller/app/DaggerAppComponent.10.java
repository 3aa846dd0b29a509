package com.zenmelio.steller.app;

import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.rx.RxFile;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.Videos;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.data.service.font.FontService;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.authoring.AddPageFragment;
import com.zenmelio.steller.ui.authoring.AddPageFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.AddPagePresenter;
import com.zenmelio.steller.ui.authoring.AddPagePresenter_Factory;
import com.zenmelio.steller.ui.authoring.AuthoringActivity;
import com.zenmelio.steller.ui.authoring.AuthoringActivity_MembersInjector;
import com.zenmelio.steller.ui.authoring.AuthoringComponent;
import com.zenmelio.steller.ui.authoring.AuthoringPresenter;
import com.zenmelio.steller.ui.authoring.AuthoringPresenter_Factory;
import com.zenmelio.steller.ui.authoring.DisplayMediaGenerator_Factory;
import com.zenmelio.steller.ui.authoring.LoaderFragment;
import com.zenmelio.steller.ui.authoring.LoaderPresenter;
import com.zenmelio.steller.ui.authoring.LoaderPresenter_Factory;
import com.zenmelio.steller.ui.authoring.PageImporter_Factory;
import com.zenmelio.steller.ui.authoring.ParagraphEditingFragment;
import com.zenmelio.steller.ui.authoring.ParagraphEditingPresenter;
import com.zenmelio.steller.ui.authoring.ParagraphEditingPresenter_Factory;
import com.zenmelio.steller.ui.authoring.PreviewFragment;
import com.zenmelio.steller.ui.authoring.PreviewPresenter;
import com.zenmelio.steller.ui.authoring.PreviewPresenter_Factory;
import com.zenmelio.steller.ui.authoring.ReorderFragment;
import com.zenmelio.steller.ui.authoring.ReorderPresenter;
import com.zenmelio.steller.ui.authoring.ReorderPresenter_Factory;
import com.zenmelio.steller.ui.authoring.ReplaceMediaFragment;
import com.zenmelio.steller.ui.authoring.ReplaceMediaPresenter;
import com.zenmelio.steller.ui.authoring.ReplaceMediaPresenter_Factory;
import com.zenmelio.steller.ui.authoring.TemplateListFragment;
import com.zenmelio.steller.ui.authoring.TemplateListPresenter;
import com.zenmelio.steller.ui.authoring.TemplateListPresenter_Factory;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Activity;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Activity_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Component;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Presenter;
import com.zenmelio.steller.ui.authoring.v2.CropFragment;
import com.zenmelio.steller.ui.authoring.v2.CropFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.CropPresenter;
import com.zenmelio.steller.ui.authoring.v2.EditorFragment;
import com.zenmelio.steller.ui.authoring.v2.EditorFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.EditorPresenter;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerFragment;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.LocationPickerPresenter;
import com.zenmelio.steller.ui.authoring.v2.PublisherFragment;
import com.zenmelio.steller.ui.authoring.v2.PublisherFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.PublisherPresenter;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimFragment_MembersInjector;
import com.zenmelio.steller.ui.authoring.v2.video.trim.TrimPresenter;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetContextFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetGlideRequestManagerFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory_Factory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageFactory_Factory;
import com.zenmelio.steller.ui.theme.ThemePickerFragment;
import com.zenmelio.steller.ui.theme.ThemePickerPresenter;
import com.zenmelio.steller.ui.theme.ThemePickerPresenter_Factory;
import com.zenmelio.steller.ui.theme.ThemePreviewFragment;
import com.zenmelio.steller.ui.theme.ThemePreviewPresenter;
import com.zenmelio.steller.ui.theme.ThemePreviewPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. The nested authoring components are inner classes, so they read
 * these providers from the enclosing instance rather than holding their own copies.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<ConnectivityChecker> connectivityCheckerProvider;

    private Provider<FontService> fontServiceProvider;

    private Provider<IAnalytics> getAnalyticsProvider;

    private Provider<Context> getContextProvider;

    private Provider<Images> imagesProvider;

    private Provider<RxFile> rxFileProvider;

    private Provider<SchedulerManager> schedulerManagerProvider;

    private Provider<VideoService> videoServiceProvider;

    private Provider<Videos> videosProvider;

    /**
     * Authoring component built around one ActivityModule. Presenters wrapped in DoubleCheck live
     * exactly as long as this component instance. The other presenters are created fresh on every
     * injection.
     */
    private final class AuthoringComponentImpl implements AuthoringComponent {
        /**
         * Kept so the get and inject helpers can call the module directly through the proxy
         * methods, without going through a provider.
         */
        private ActivityModule activityModule;

        private Provider<AuthoringPresenter> authoringPresenterProvider;

        private ActivityModule_GetActivityNavigatorFactory getActivityNavigatorProvider;

        private ActivityModule_GetContextFactory getContextProvider;

        private ActivityModule_GetFragmentNavigatorFactory getFragmentNavigatorProvider;

        private ActivityModule_GetGlideRequestManagerFactory getGlideRequestManagerProvider;

        private PageImporter_Factory pageImporterProvider;

        private Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;

        private Provider<ThemePickerPresenter> themePickerPresenterProvider;

        /**
         * Used only as an input to displayMediaGeneratorProvider. Presenters that need a
         * PageFactory get a new one from getPageFactory() instead.
         */
        private PageFactory_Factory pageFactoryProvider;

        private DisplayMediaGenerator_Factory displayMediaGeneratorProvider;

        /**
         * A null module is rejected inside initialize(), so construction fails with a
         * NullPointerException rather than on first injection.
         */
        private AuthoringComponentImpl(ActivityModule activityModuleParam) {

            initialize(activityModuleParam);
        }

        /**
         * Builds a new presenter on each call, but its AuthoringPresenter is the single scoped
         * instance, which the activity and the other fragments also receive.
         */
        private AddPagePresenter getAddPagePresenter() {
            return injectAddPagePresenter(
                    AddPagePresenter_Factory.newAddPagePresenter(
                            authoringPresenterProvider.get(),
                            schedulerManagerProvider.get()));
        }

        /**
         * Not scoped. Each call builds its own PageFactory, so presenters never share one.
         * Argument order must match the PageFactory constructor: context, Glide request manager,
         * font service, video service.
         */
        private PageFactory getPageFactory() {
            return new PageFactory(
                    ActivityModule_GetContextFactory.proxyGetContext(activityModule),
                    ActivityModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(
                            activityModule),
                    fontServiceProvider.get(),

                    videoServiceProvider.get());
        }

        /**
         * Names in this class use fully qualified v1 authoring types. The simple names are
         * imported from the v2 package and refer to different classes.
         */
        private com.zenmelio.steller.ui.authoring.CropPresenter getCropPresenter() {
            return injectCropPresenter(
                    com.zenmelio.steller.ui.authoring.CropPresenter_Factory.newCropPresenter(getPageFactory()));
        }

        private com.zenmelio.steller.ui.authoring.EditorPresenter getEditorPresenter() {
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
         * The scheduler comes before the authoring presenter here, unlike the other presenters.
         * The order follows the constructor signature and must not be swapped.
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
         * The order of assignments matters. Each create() call receives the current field value,
         * so a provider used as an argument must be assigned first. Otherwise the factory keeps a
         * null reference. For example, pageFactoryProvider needs the context and Glide providers,
         * and displayMediaGeneratorProvider needs pageFactoryProvider.
         */
        private void initialize(final ActivityModule activityModuleParam) {

            // Must run before any factory below is created, since they all capture activityModule.
            this.activityModule = Preconditions.checkNotNull(activityModuleParam);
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
            // DoubleCheck caches the first instance it builds, thread-safely. The activity and
            // every fragment presenter of this component therefore share one AuthoringPresenter.
            // Unwrapping it would give each caller a separate one.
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
            // Scoped for the same reason: editor and theme preview presenters share one preloader
            // factory per component.
            this.pagePreloaderFactoryProvider =
                    DoubleCheck.provider(
                            PagePreloaderFactory_Factory.create(
                                    getGlideRequestManagerProvider, videoServiceProvider));

            // Scoped, but no inject method here reads it, so ThemePickerFragment receives whatever
            // injectThemePickerFragment supplies.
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

        /**
         * Field injection runs after the constructor has returned. A presenter therefore cannot
         * use its navigators in its constructor. Both navigators are requested from the module on
         * each call instead of being cached here.
         */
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

        /**
         * Hands the activity the scoped AuthoringPresenter. This is the same object that
         * getAddPagePresenter, getEditorPresenter and the other helpers pass to their presenters.
         */
        @CanIgnoreReturnValue
        private AuthoringActivity injectAuthoringActivity(AuthoringActivity instance) {
            AuthoringActivity_MembersInjector.injectPresenter(
                    instance, authoringPresenterProvider.get());
            return instance;
        }

        /**
         * v1 crop presenter: it gets only the two navigators and no schedulers, unlike the editor
         * and loader presenters.
         */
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

        /**
         * Besides the navigators, the editor presenter also needs the scheduler manager as a
         * field. The scheduler manager is set last and comes from the root provider, not from the
         * activity module.
         */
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

        /**
         * Same three members as the editor presenter. The scheduler manager is injected as a field
         * even though the loader presenter's constructor takes only the authoring presenter.
         */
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

    }

    /**
     * Component for the v2 authoring flow. The unqualified CropPresenter, EditorPresenter and
     * PublisherPresenter here are the v2 classes, which differ from the fully qualified v1 types
     * used above.
     */
    private final class Authoring2ComponentImpl implements Authoring2Component {
        private ActivityModule activityModule;

        /**
         * Supplies the single presenter handed to Authoring2Activity. It is read on every activity
         * injection, so it must be assigned before inject is called.
         */
        private Provider<Authoring2Presenter> authoring2PresenterProvider;

        /**
         * Injects the activity with whatever authoring2PresenterProvider returns. A repeated
         * injection gets the same object only if that provider caches.
         */
        @CanIgnoreReturnValue
        private Authoring2Activity injectAuthoring2Activity(Authoring2Activity instance) {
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

        /**
         * The presenter is set before the Glide manager. The Glide request manager comes straight
         * from the module, so it is tied to the activity the module was built with.
         */
        @CanIgnoreReturnValue
        private CropFragment injectCropFragment(CropFragment instance) {
            CropFragment_MembersInjector.injectPresenter(instance, getCropPresenter());
            CropFragment_MembersInjector.injectGlideManager(
                    instance,
                    ActivityModule_GetGlideRequestManagerFactory.proxyGetGlideRequestManager(
                            activityModule));
            return instance;
        }

        /**
         * Sets the navigators first and then the scheduler manager from the root component. The
         * constructor has already run by then and cannot see any of these fields.
         */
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

        /**
         * Gets navigators only. There is no scheduler injection here, unlike the v2 editor
         * presenter.
         */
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

        /**
         * v2 publisher presenter: it gets navigators only, while the v1 publisher receives
         * schedulers and analytics through its constructor instead.
         */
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

        /**
         * The trim presenter gets the two navigators and nothing else as fields.
         */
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

        /**
         * A new trim presenter is requested on every injection, so recreated fragments do not
         * share presenter state through this component.
         */
        @CanIgnoreReturnValue
        private TrimFragment injectTrimFragment(TrimFragment instance) {
            TrimFragment_MembersInjector.injectPresenter(instance, getTrimPresenter());
            return instance;
        }

    }
}
