/*
 * Builds ThemePreviewPresenter instances from six providers. Three supply constructor arguments,
 * and the other three are injected afterward into members declared by the base presenter classes,
 * through their own member injectors. get delegates to provideInstance, which calls each
 * provider's get on every call, so each call yields a new presenter with fresh dependency lookups.
 * create only wraps the providers in a factory, and newThemePreviewPresenter calls the constructor
 * alone without any member injection.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is used by dagger to create instances of {@link ThemePreviewPresenter}.
 */
public final class ThemePreviewPresenter_Factory implements Factory<ThemePreviewPresenter> {
    /**
     * These three providers feed the presenter constructor in this order.
     */
    private final Provider<PagePreloaderFactory> pagePreloaderFactoryProvider;
    private final Provider<PageFactory> pageFactoryProvider;
    private final Provider<ConnectivityChecker> connectivityCheckerProvider;
    /**
     * These three providers feed members that the presenter inherits rather than receives through
     * its constructor.
     */
    private final Provider<ActivityNavigator> activityNavigatorProvider;
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;
    private final Provider<SchedulerManager> schedulersProvider;

    public ThemePreviewPresenter_Factory(Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
            Provider<PageFactory> pageFactoryProvider,
            Provider<ConnectivityChecker> connectivityCheckerProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        this.pagePreloaderFactoryProvider = pagePreloaderFactoryProvider;
        this.pageFactoryProvider = pageFactoryProvider;
        this.connectivityCheckerProvider = connectivityCheckerProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ThemePreviewPresenter get() {
        // Every call looks up all six providers again, so no presenter or dependency is cached
        // here.
        return provideInstance(pagePreloaderFactoryProvider, pageFactoryProvider,
                connectivityCheckerProvider, activityNavigatorProvider, fragmentNavigatorProvider,
                schedulersProvider);
    }

    public static ThemePreviewPresenter provideInstance(
            Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
            Provider<PageFactory> pageFactoryProvider,
            Provider<ConnectivityChecker> connectivityCheckerProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        // The constructor must run first because the member injectors need an existing instance.
        // The schedulers are set last and are read later, when the presenter builds its streams.
        ThemePreviewPresenter instance = new ThemePreviewPresenter(pagePreloaderFactoryProvider.get(), pageFactoryProvider.get(), connectivityCheckerProvider.get());
        NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
        UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        return instance;
    }

    public static ThemePreviewPresenter_Factory create(
            Provider<PagePreloaderFactory> pagePreloaderFactoryProvider,
            Provider<PageFactory> pageFactoryProvider,
            Provider<ConnectivityChecker> connectivityCheckerProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        return new ThemePreviewPresenter_Factory(pagePreloaderFactoryProvider, pageFactoryProvider,
                connectivityCheckerProvider, activityNavigatorProvider, fragmentNavigatorProvider,
                schedulersProvider);
    }

    /**
     * The presenter returned here has no navigators or schedulers set, so a caller has to inject
     * them separately, for example with ThemePreviewPresenter_MembersInjector, before the
     * presenter subscribes to anything.
     */
    public static ThemePreviewPresenter newThemePreviewPresenter(
            PagePreloaderFactory pagePreloaderFactory,
            PageFactory pageFactory,
            ConnectivityChecker connectivityChecker) {
        return new ThemePreviewPresenter(pagePreloaderFactory, pageFactory, connectivityChecker);
    }
}
