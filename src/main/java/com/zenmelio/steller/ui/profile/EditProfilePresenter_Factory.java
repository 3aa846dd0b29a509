/*
 * Builds EditProfilePresenter instances for Dagger. get() passes the four stored providers to
 * provideInstance, which constructs the presenter from images and schedulers. It then sets the
 * activity navigator, the fragment navigator and the schedulers through the NavigatingPresenter
 * and UserScopedPresenter member injectors. create is the static way to build the factory.
 * newEditProfilePresenter builds a presenter from constructor arguments only, so the navigator and
 * scheduler fields stay unset.
 */
package com.zenmelio.steller.ui.profile;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<Images> imagesProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public EditProfilePresenter_Factory(
      Provider<Images> imagesProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.imagesProvider = imagesProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public EditProfilePresenter get() {
    return provideInstance(imagesProvider, schedulersProvider,
        activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static EditProfilePresenter provideInstance(Provider<Images> imagesProvider,
        Provider<SchedulerManager> schedulersProvider,
        Provider<ActivityNavigator> activityNavigatorProvider,
        Provider<FragmentNavigator> fragmentNavigatorProvider) {
    // Construction has to come first because the member injectors need a finished instance. Each
    // call of provideInstance calls get() on every provider again.
    EditProfilePresenter instance = new EditProfilePresenter(imagesProvider.get(), schedulersProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    // The schedulers provider is read a second time here, after the constructor already received a
    // value from it. An unscoped provider can therefore hand out two different SchedulerManager
    // objects for one presenter.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static EditProfilePresenter_Factory create(
      Provider<Images> imagesProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new EditProfilePresenter_Factory(imagesProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Unlike provideInstance, this runs no member injection, so the caller must set the navigators
   * and schedulers itself.
   */
  public static EditProfilePresenter newEditProfilePresenter(Images images, SchedulerManager schedulers) {
    return new EditProfilePresenter(images, schedulers);
  }
}
