/*
 * Creates a SettingsAccountPresenter, handing the Instagram auth client to its constructor, which
 * passes it on to the base presenter.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;

public final class SettingsAccountPresenter_Factory {
  /** Proxies {@link SettingsAccountPresenter#SettingsAccountPresenter(InstagramAuthClient)}. */
  public static SettingsAccountPresenter newSettingsAccountPresenter(
      InstagramAuthClient instagramAuthClient) {
    return new SettingsAccountPresenter(instagramAuthClient);
  }
}
