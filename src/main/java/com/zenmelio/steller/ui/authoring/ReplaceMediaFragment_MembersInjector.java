/*
 * Sets the presenter of a ReplaceMediaFragment from its provider. The direct field write in
 * injectPresenter works only because the presenter field is package-private and this class sits in
 * the same package.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplaceMediaFragment_MembersInjector implements MembersInjector<ReplaceMediaFragment> {
  private final Provider<ReplaceMediaPresenter> presenterProvider;

  public ReplaceMediaFragment_MembersInjector(Provider<ReplaceMediaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReplaceMediaFragment> create(
      Provider<ReplaceMediaPresenter> presenterProvider) {
    return new ReplaceMediaFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplaceMediaFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReplaceMediaFragment instance, ReplaceMediaPresenter presenter) {
    instance.presenter = presenter;
  }
}
