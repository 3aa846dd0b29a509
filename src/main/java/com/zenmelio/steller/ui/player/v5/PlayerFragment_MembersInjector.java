/*
 * Fills PlayerFragment's injected fields: injectMembers takes one presenter and one navigator from
 * their providers and writes them straight into the fragment's package-private fields, presenter
 * first. The static inject methods let callers set a single field with a value they already hold,
 * and create builds an injector from the two providers.
 */
package com.zenmelio.steller.ui.player.v5;

import com.zenmelio.steller.ui.common.FragmentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerPresenter> presenterProvider;

  private final Provider<FragmentNavigator> navigatorProvider;

  public PlayerFragment_MembersInjector(Provider<PlayerPresenter> presenterProvider,
      Provider<FragmentNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<PlayerPresenter> presenterProvider,
      Provider<FragmentNavigator> navigatorProvider) {
    return new PlayerFragment_MembersInjector(presenterProvider, navigatorProvider);
  }

  // Each call asks the providers again, so whether the fragment gets a shared or a fresh instance
  // depends on how the providers are scoped.
  @Override
  public void injectMembers(PlayerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(PlayerFragment instance, PlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(PlayerFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
