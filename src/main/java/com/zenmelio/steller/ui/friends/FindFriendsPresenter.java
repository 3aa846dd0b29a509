/*
 * Adds nothing to NavigatingPresenter; its injectable empty constructor lets Dagger build it.
 */
package com.zenmelio.steller.ui.friends;

import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class FindFriendsPresenter extends NavigatingPresenter {

    @Inject
    public FindFriendsPresenter() {
    }
}
