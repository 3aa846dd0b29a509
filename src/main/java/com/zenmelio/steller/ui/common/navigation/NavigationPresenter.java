/*
 * Presenter for NavigationActivity whose only real logic is back handling. It pops the root
 * fragment when more than one entry is stacked, and otherwise reports the press as unhandled.
 */
package com.zenmelio.steller.ui.common.navigation;

import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class NavigationPresenter extends NavigatingPresenter {
    private NavigationActivity view;

    @Inject
    public NavigationPresenter() {}

    public void setView(NavigationActivity view) {
        this.view = view;
    }

    public void onCreate() {

    }

    public boolean onBackPressed() {
        // Needs setView first, because view stays null until the activity's onCreate sets it.
        NavRootFragment navRoot = view.getRootFragment();
        if (navRoot.canPopFragment()) {
            navRoot.popFragment();
            return true;
        }
        else {
            return false;
        }
    }
}
