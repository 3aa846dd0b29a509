/*
 * Builds EditCollectionPresenter objects for Dagger. The constructor receives images and
 * schedulers, and then the activity navigator, fragment navigator and schedulers are written
 * through the superclass member injectors. get hands its stored providers to the static
 * provideInstance, so a graph holding a factory and a caller using the static method build the
 * presenter the same way. Each call to get reads every provider again, and whether the results are
 * shared objects depends on how those providers are scoped.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCollectionPresenter_Factory
    implements Factory<EditCollectionPresenter> {
  /**
   * The four providers are only stored here and are read when get runs, so creating the factory
   * resolves no dependencies.
   */
  private final Provider<Images> imagesProvider;

  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public EditCollectionPresenter_Factory(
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
  public EditCollectionPresenter get() {  
    return provideInstance(
      imagesProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  public static EditCollectionPresenter provideInstance(
      Provider<Images> imagesProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {  
    // Constructor arguments come first and member injection comes after, so the navigator and
    // scheduler fields are written only once the constructor has returned and cannot be relied on
    // inside it.
    EditCollectionPresenter instance = new EditCollectionPresenter(
        imagesProvider.get(), 
        schedulersProvider.get());
    NavigatingPresenter_MembersInjector.injectActivityNavigator(instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(instance, fragmentNavigatorProvider.get());
    // The schedulers provider is read a second time here, apart from the constructor argument, so
    // with an unscoped provider the two may be different objects.
    UserScopedPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    return instance;
  }

  public static EditCollectionPresenter_Factory create(
      Provider<Images> imagesProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {  
    return new EditCollectionPresenter_Factory(
        imagesProvider, schedulersProvider, activityNavigatorProvider, fragmentNavigatorProvider);
  }

  /**
   * Builds a presenter from values that are already resolved and does no member injection, so its
   * navigator and scheduler fields still need injecting, for example with the members injector.
   */
  public static EditCollectionPresenter newEditCollectionPresenter(
      Images images, SchedulerManager schedulers) {  
    return new EditCollectionPresenter(images, schedulers);
  }
}
