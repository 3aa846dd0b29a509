/*
 * Sets ThemeFeedFragment's presenter field directly to the injected instance.
 */
package com.zenmelio.steller.ui.theme;

public final class ThemeFeedFragment_MembersInjector {
  public static void injectPresenter(ThemeFeedFragment instance, ThemeFeedPresenter presenter) {
    instance.presenter = presenter;
  }
}
