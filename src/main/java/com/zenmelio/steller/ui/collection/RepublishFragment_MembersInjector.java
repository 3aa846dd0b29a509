/*
 * Writes RepublishFragment's presenter field. injectMembers reads the provider on each call, and
 * injectPresenter lets a caller set a presenter it already holds.
 */
package com.zenmelio.steller.ui.collection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepublishFragment_MembersInjector implements MembersInjector<RepublishFragment> {
  private final Provider<RepublishPresenter> presenterProvider;

  public RepublishFragment_MembersInjector(Provider<RepublishPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepublishFragment> create(Provider<RepublishPresenter> presenterProvider) {  
    return new RepublishFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepublishFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs presenter to be visible within the package rather than
   * private.
   */
  public static void injectPresenter(RepublishFragment instance, RepublishPresenter presenter) {  
    instance.presenter = presenter;
  }
}
