/*
 * Adds nothing to NavigatingPresenter; its @Inject no-argument constructor lets the injector build
 * it.
 */
package com.zenmelio.steller.ui.explore;

import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class ExploreSearchPresenter extends NavigatingPresenter {

    @Inject
    public ExploreSearchPresenter() {
    }
}
