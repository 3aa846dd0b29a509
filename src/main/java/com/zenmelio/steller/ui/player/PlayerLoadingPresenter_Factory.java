/*
 * Builds a PlayerLoadingPresenter from its one dependency, the connectivity checker it uses to
 * sort load errors.
 */
package com.zenmelio.steller.ui.player;

import com.zenmelio.steller.common.ConnectivityChecker;

public final class PlayerLoadingPresenter_Factory {
  public static PlayerLoadingPresenter newPlayerLoadingPresenter(
      ConnectivityChecker connectivityChecker) {
    return new PlayerLoadingPresenter(connectivityChecker);
  }
}
