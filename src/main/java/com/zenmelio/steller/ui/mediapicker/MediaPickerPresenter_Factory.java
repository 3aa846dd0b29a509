/*
 * Builds MediaPickerPresenter objects for Dagger from four providers. get() delegates to the
 * static provideInstance, which constructs the presenter from a content resolver and a scheduler
 * manager. It then fills the navigator and scheduler fields the presenter inherits from its base
 * presenters. create() only wraps the providers in a new factory, and newMediaPickerPresenter runs
 * the constructor alone.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.content.ContentResolver;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Presenter Factory
 */
public final class MediaPickerPresenter_Factory implements Factory<MediaPickerPresenter> {

    /**
     * Content Resolver Provider
     */
    private final Provider<ContentResolver> contentResolverProvider;

    /**
     * Scheduler Provider
     */
    private final Provider<SchedulerManager> schedulersProvider;

    /**
     * Activity Nav Provider
     */
    private final Provider<ActivityNavigator> activityNavigatorProvider;

    /**
     * Fragment Nav Provider
     */
    private final Provider<FragmentNavigator> fragmentNavigatorProvider;

    /**
     * Init
     * @param contentResolverProvider
     * @param schedulersProvider
     * @param activityNavigatorProvider
     * @param fragmentNavigatorProvider
     */
    public MediaPickerPresenter_Factory(
            Provider<ContentResolver> contentResolverProvider,
            Provider<SchedulerManager> schedulersProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider) {
        // The providers are stored, not resolved, so each dependency is fetched only when a
        // presenter is actually requested.
        this.contentResolverProvider = contentResolverProvider;
        this.schedulersProvider = schedulersProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    }

    /**
     * Create Instance
     * @return
     */
    @Override
    public MediaPickerPresenter get() {
        // Nothing is cached here, so every get() builds a fresh presenter and asks each provider
        // again.
        return provideInstance(
                contentResolverProvider,
                schedulersProvider,
                activityNavigatorProvider,
                fragmentNavigatorProvider);
    }

    /**
     * Create Instance from Providers
     * @param contentResolverProvider
     * @param schedulersProvider
     * @param activityNavigatorProvider
     * @param fragmentNavigatorProvider
     * @return
     */
    public static MediaPickerPresenter provideInstance(
            Provider<ContentResolver> contentResolverProvider,
            Provider<SchedulerManager> schedulersProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider) {
        // The constructor must run first because the member injections below write into an
        // existing instance.
        MediaPickerPresenter instance = new MediaPickerPresenter(
                contentResolverProvider.get(), schedulersProvider.get());
        NavigatingPresenter_MembersInjector.injectActivityNavigator(
                instance, activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                instance, fragmentNavigatorProvider.get());
        // schedulersProvider is read a second time here, so the constructor argument and this
        // injected field are the same object only if the provider returns one shared instance.
        UserScopedPresenter_MembersInjector.injectSchedulers(
                instance, schedulersProvider.get());
        return instance;
    }

    /**
     * Init Factory
     * @param contentResolverProvider
     * @param schedulersProvider
     * @param activityNavigatorProvider
     * @param fragmentNavigatorProvider
     * @return
     */
    public static MediaPickerPresenter_Factory create(
            Provider<ContentResolver> contentResolverProvider,
            Provider<SchedulerManager> schedulersProvider,
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider) {
        // Same effect as calling the public constructor, offered as a static entry point that
        // takes only the providers.
        return new MediaPickerPresenter_Factory(contentResolverProvider, schedulersProvider,
                activityNavigatorProvider, fragmentNavigatorProvider);
    }

    /**
     * Return Presenter
     * @param contentResolver
     * @param schedulers
     * @return
     */
    public static MediaPickerPresenter newMediaPickerPresenter(ContentResolver contentResolver,
                                                               SchedulerManager schedulers) {
        // Only the constructor runs, so the two navigators and the injected schedulers field stay
        // unset until something else injects them, for example
        // MediaPickerPresenter_MembersInjector.
        return new MediaPickerPresenter(contentResolver, schedulers);
    }
}
