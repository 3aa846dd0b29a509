/*
 * Fills the fragment's presenter field: injectMembers asks the Provider for a presenter at each
 * call and assigns it through injectPresenter.
 */
package com.zenmelio.steller.ui.authoring;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateListFragment_MembersInjector implements MembersInjector<TemplateListFragment> {
  private final Provider<TemplateListPresenter> presenterProvider;

  public TemplateListFragment_MembersInjector(Provider<TemplateListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TemplateListFragment> create(Provider<TemplateListPresenter> presenterProvider) {
    return new TemplateListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TemplateListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TemplateListFragment instance, TemplateListPresenter presenter) {
    // The field is written directly, so presenter must stay non-private and reachable from this
    // package.
    instance.presenter = presenter;
  }
}
