/*
 * Creates an AddPagePresenter directly from the authoring presenter and the scheduler manager it
 * needs.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.utils.SchedulerManager;

public final class AddPagePresenter_Factory {
  public static AddPagePresenter newAddPagePresenter(AuthoringPresenter authoringPresenter, SchedulerManager schedulers) {
    return new AddPagePresenter(authoringPresenter, schedulers);
  }
}
