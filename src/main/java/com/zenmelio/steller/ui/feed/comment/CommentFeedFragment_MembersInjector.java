/*
 * Sets CommentFeedFragment's presenter from a provider. injectMembers fetches a presenter on each
 * call and assigns it through injectPresenter.
 */
package com.zenmelio.steller.ui.feed.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFeedFragment_MembersInjector implements MembersInjector<CommentFeedFragment> {
  private final Provider<CommentFeedPresenter> presenterProvider;

  public CommentFeedFragment_MembersInjector(Provider<CommentFeedPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentFeedFragment> create(Provider<CommentFeedPresenter> presenterProvider) {  
      return new CommentFeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentFeedFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(CommentFeedFragment instance, CommentFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
