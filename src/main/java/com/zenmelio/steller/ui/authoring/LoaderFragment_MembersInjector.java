/*
 * Assigns a LoaderPresenter from its provider to the fragment's package-private presenter field,
 * which is why this class sits in the fragment's package.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoaderFragment_MembersInjector 
        implements MembersInjector<LoaderFragment> {
  private final Provider<LoaderPresenter> presenterProvider;

  public LoaderFragment_MembersInjector(
      Provider<LoaderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoaderFragment> create(
      Provider<LoaderPresenter> presenterProvider) {  
    return new LoaderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoaderFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can apply a presenter obtained elsewhere; it writes the field directly with no
   * checks.
   */
  public static void injectPresenter(LoaderFragment instance, LoaderPresenter presenter) {  
    instance.presenter = presenter;
  }
}
