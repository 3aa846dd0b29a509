/*
 * Fills the inherited fields of an already constructed MediaPickerPresenter: the activity
 * navigator, the fragment navigator and the scheduler manager. It uses the same static setters
 * that the presenter factory calls after construction.
 */
package com.zenmelio.steller.ui.mediapicker;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members Injector for Presenter
 */
public final class MediaPickerPresenter_MembersInjector
    implements MembersInjector<MediaPickerPresenter> {

    private final Provider<ActivityNavigator> activityNavigatorProvider;

    private final Provider<FragmentNavigator> fragmentNavigatorProvider;

    private final Provider<SchedulerManager> schedulersProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public MediaPickerPresenter_MembersInjector(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.fragmentNavigatorProvider = fragmentNavigatorProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Static entry point with the same effect as the constructor, returned as the MembersInjector
     * interface.
     */
    public static MembersInjector<MediaPickerPresenter> create(
            Provider<ActivityNavigator> activityNavigatorProvider,
            Provider<FragmentNavigator> fragmentNavigatorProvider,
            Provider<SchedulerManager> schedulersProvider) {
        return new MediaPickerPresenter_MembersInjector(
                activityNavigatorProvider, fragmentNavigatorProvider, schedulersProvider);
    }

    /**
     * Each call asks every provider again, so injecting twice may install different objects if the
     * providers are unscoped. The constructor's own arguments are left untouched, which fits
     * presenters built with newMediaPickerPresenter.
     */
    @Override
    public void injectMembers(MediaPickerPresenter instance) {
        NavigatingPresenter_MembersInjector.injectActivityNavigator(
                instance, activityNavigatorProvider.get());
        NavigatingPresenter_MembersInjector.injectFragmentNavigator(
                instance, fragmentNavigatorProvider.get());
        UserScopedPresenter_MembersInjector.injectSchedulers(
                instance, schedulersProvider.get());
    }
}
