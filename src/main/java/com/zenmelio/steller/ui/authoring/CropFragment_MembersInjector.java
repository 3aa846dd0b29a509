/*
 * Dagger members injector that fills CropFragment's @Inject presenter field. injectMembers takes a
 * CropPresenter from the provider and assigns it directly, which is why the field cannot be
 * private.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
  private final Provider<CropPresenter> presenterProvider;

  public CropFragment_MembersInjector(Provider<CropPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CropFragment> create(Provider<CropPresenter> presenterProvider) {
    return new CropFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CropFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CropFragment instance, CropPresenter presenter) {
    instance.presenter = presenter;
  }
}
