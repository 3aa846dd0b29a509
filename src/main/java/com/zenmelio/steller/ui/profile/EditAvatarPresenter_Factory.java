/*
 * Builds EditAvatarPresenter instances for dependency injection from five providers. get delegates
 * to provideInstance. That method runs the constructor with images, rxHttp and schedulers, then
 * sets the navigator fields inherited from NavigatingPresenter and the schedulers field from
 * UserScopedPresenter. create only wraps the providers, and each get pulls new values from them.
 */
package com.zenmelio.steller.ui.profile;

import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAvatarPresenter_Factory implements Factory<EditAvatarPresenter> {
  private final Provider<Images> imagesProvider;

  private final Provider<RxHttp> rxHttpProvider;

  /**
   * Read twice per instance, once as a constructor argument and once for the UserScopedPresenter
   * field, through separate get calls.
   */
  private final Provider<SchedulerManager> schedulersProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  public EditAvatarPresenter_Factory(
      Provider<Images> imagesProvider,
      Provider<RxHttp> rxHttpProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    this.imagesProvider = imagesProvider;
    this.rxHttpProvider = rxHttpProvider;
    this.schedulersProvider = schedulersProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public EditAvatarPresenter get() {
    return provideInstance(
        imagesProvider,
        rxHttpProvider,
        schedulersProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  public static EditAvatarPresenter provideInstance(
      Provider<Images> imagesProvider,
      Provider<RxHttp> rxHttpProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    EditAvatarPresenter instance = new EditAvatarPresenter(
        imagesProvider.get(), rxHttpProvider.get(), schedulersProvider.get());
    // Field injection happens after the constructor returns, so the constructor cannot see the
    // navigators or the inherited schedulers field.
    NavigatingPresenter_MembersInjector.injectActivityNavigator(
        instance, activityNavigatorProvider.get());
    NavigatingPresenter_MembersInjector.injectFragmentNavigator(
        instance, fragmentNavigatorProvider.get());
    UserScopedPresenter_MembersInjector.injectSchedulers(
        instance, schedulersProvider.get());
    return instance;
  }

  public static EditAvatarPresenter_Factory create(
      Provider<Images> imagesProvider,
      Provider<RxHttp> rxHttpProvider,
      Provider<SchedulerManager> schedulersProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<FragmentNavigator> fragmentNavigatorProvider) {
    return new EditAvatarPresenter_Factory(
        imagesProvider,
        rxHttpProvider,
        schedulersProvider,
        activityNavigatorProvider,
        fragmentNavigatorProvider);
  }

  /**
   * Constructs without field injection. The navigator and schedulers fields stay unset until
   * EditAvatarPresenter_MembersInjector or equivalent calls fill them.
   */
  public static EditAvatarPresenter newEditAvatarPresenter(
      Images images, RxHttp rxHttp, SchedulerManager schedulers) {
    return new EditAvatarPresenter(images, rxHttp, schedulers);
  }
}
