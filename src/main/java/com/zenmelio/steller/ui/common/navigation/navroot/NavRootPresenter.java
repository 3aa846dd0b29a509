/*
 * Presenter for the navigation root fragment. It passes each top-level destination request to the
 * ActivityNavigator given to its constructor. Once setView has attached the fragment, onCreate
 * asks that fragment to show its initial screen.
 */
package com.zenmelio.steller.ui.common.navigation.navroot;

import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class NavRootPresenter extends NavigatingPresenter {

    /**
     * Set only through setView. onCreate dereferences it, so setView must be called before
     * onCreate.
     */
    private NavRootFragment view;
    /**
     * Own constructor-supplied field, used by every navigate method. It hides the inherited field
     * of the same name, which member injection sets separately.
     */
    private final ActivityNavigator activityNavigator;

    @Inject
    public NavRootPresenter(ActivityNavigator activityNavigator) {
        this.activityNavigator = activityNavigator;
    }

    public ActivityNavigator getActivityNavigator() {
        return activityNavigator;
    }

    public void navigateToDrafts() {
        activityNavigator.navigateToDrafts();
    }

    public void navigateToExplore() {
        activityNavigator.navigateToExplore();
    }

    public void navigateToHome() {
        activityNavigator.navigateToHome();
    }

    public void navigateToNotifications() {
        activityNavigator.navigateToNotifications();
    }

    public void navigateToSteller() {
        activityNavigator.navigateToSteller();
    }

    public void navigateToUrl(String url) {
        activityNavigator.navigateToUrl(url);
    }

    public void setView(NavRootFragment view) {
        this.view = view;
    }

    public void onCreate() {
        view.showInitialFragment();
    }
}
