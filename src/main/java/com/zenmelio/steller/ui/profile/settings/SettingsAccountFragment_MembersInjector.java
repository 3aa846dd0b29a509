/*
 * Sets SettingsAccountFragment's presenter field directly to the injected instance.
 */
package com.zenmelio.steller.ui.profile.settings;

public final class SettingsAccountFragment_MembersInjector {
  public static void injectPresenter(
      SettingsAccountFragment instance, SettingsAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
