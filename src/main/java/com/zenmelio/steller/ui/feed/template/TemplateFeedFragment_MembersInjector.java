/*
 * Sets the presenter and pageFactory fields on a TemplateFeedFragment. injectMembers reads one
 * value from each provider and writes it through the static helpers. Those helpers assign the
 * fields directly from the same package, so the fields in TemplateFeedFragment must stay
 * non-private for this to compile.
 */
package com.zenmelio.steller.ui.feed.template;

import com.zenmelio.steller.ui.player.page.PageFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateFeedFragment_MembersInjector
    implements MembersInjector<TemplateFeedFragment> {
  private final Provider<TemplateFeedPresenter> presenterProvider;

  private final Provider<PageFactory> pageFactoryProvider;

  public TemplateFeedFragment_MembersInjector(
      Provider<TemplateFeedPresenter> presenterProvider,
      Provider<PageFactory> pageFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.pageFactoryProvider = pageFactoryProvider;
  }

  public static MembersInjector<TemplateFeedFragment> create(
      Provider<TemplateFeedPresenter> presenterProvider,
      Provider<PageFactory> pageFactoryProvider) {
    return new TemplateFeedFragment_MembersInjector(presenterProvider, pageFactoryProvider);
  }

  /**
   * The presenter is assigned before the page factory, and each call reads both providers again.
   */
  @Override
  public void injectMembers(TemplateFeedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPageFactory(instance, pageFactoryProvider.get());
  }

  public static void injectPresenter(TemplateFeedFragment instance,
      TemplateFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPageFactory(TemplateFeedFragment instance,
      PageFactory pageFactory) {
    instance.pageFactory = pageFactory;
  }
}
