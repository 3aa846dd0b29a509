/*
 * Fills CommentListFragment's presenter field from a Provider. Each injectMembers call asks the
 * provider for a presenter and assigns it directly to the package-visible field, which is why that
 * field cannot be private.
 */
package com.zenmelio.steller.ui.list.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListFragment_MembersInjector implements MembersInjector<CommentListFragment> {
  private final Provider<CommentListPresenter> presenterProvider;

  public CommentListFragment_MembersInjector(Provider<CommentListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentListFragment> create(Provider<CommentListPresenter> presenterProvider) {
    return new CommentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentListFragment instance, CommentListPresenter presenter) {
    instance.presenter = presenter;
  }
}
