/*
 * Sets the presenter field of a HtmlAssetFragment. injectMembers draws one presenter from the
 * provider per call and passes it to the static injectPresenter, which writes the package-visible
 * field directly.
 */
package com.zenmelio.steller.ui.profile.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HtmlAssetFragment_MembersInjector implements MembersInjector<HtmlAssetFragment> {
  private final Provider<HtmlAssetPresenter> presenterProvider;

  public HtmlAssetFragment_MembersInjector(Provider<HtmlAssetPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HtmlAssetFragment> create(
      Provider<HtmlAssetPresenter> presenterProvider) {
    return new HtmlAssetFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HtmlAssetFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, it can set the field from a presenter already in hand, without a provider.
   */
  public static void injectPresenter(HtmlAssetFragment instance, HtmlAssetPresenter presenter) {
    instance.presenter = presenter;
  }
}
