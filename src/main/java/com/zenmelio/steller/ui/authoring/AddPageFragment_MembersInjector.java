package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPageFragment_MembersInjector implements MembersInjector<AddPageFragment> {
  private final Provider<AddPagePresenter> presenterProvider;

  public AddPageFragment_MembersInjector(Provider<AddPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPageFragment> create(
      Provider<AddPagePresenter> presenterProvider) {
    return new AddPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddPageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddPageFragment instance, AddPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
