/*
 * Hosts a single NavRootFragment under a fixed tag and routes back and up presses through injected
 * collaborators. onCreate first builds this activity's NavigationComponent and injects the
 * presenter and navigator. It then runs the superclass onCreate, inflates the layout, and reuses
 * or adds the root fragment. Only after that does it hand itself to the presenter. Back presses go
 * to the presenter first and reach the platform default only when it returns false. The
 * NavigationDelegate hooks are empty defaults for subclasses, and getInitialFragment is left for
 * subclasses to implement.
 */
package com.zenmelio.steller.ui.common.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NavigationActivity extends RxActivity
        implements HasComponent<NavigationComponent>, NavigationDelegate {
    private static final Logger logger =
            LoggerFactory.getLogger(NavigationActivity.class);

    /**
     * Tag the root fragment is added under. After recreation, the fragment manager's restored
     * instance is found by this tag instead of a second one being added.
     */
    private static final String ROOT_NAV_TAG = "root_nav";

    @Inject
    NavigationPresenter presenter;

    @Inject
    ActivityNavigator activityNavigator;

    private NavigationComponent component;
    private NavRootFragment rootFragment;

    @Override
    protected NavigationPresenter getPresenter() {
        return presenter;
    }

    @Override
    public NavigationComponent component() {
        return component;
    }

    public NavRootFragment getRootFragment() {
        return rootFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and activityNavigator are already set
        // for anything the superclass does during its own onCreate.
        component = StellerApp.component(this).navigation(new ActivityModule(this));
        component.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_navigation);

        rootFragment = (NavRootFragment)
                getSupportFragmentManager().findFragmentByTag(ROOT_NAV_TAG);
        if (rootFragment == null) {
            rootFragment = NavRootFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, rootFragment, ROOT_NAV_TAG)
                    .commit();
            // Runs the add synchronously instead of on a later loop turn, so the root fragment is
            // attached to the manager before the presenter is wired up below.
            getSupportFragmentManager().executePendingTransactions();
        }

        // The presenter's onBackPressed reads the root fragment through this view, so setView must
        // happen before any back press is handled.
        presenter.setView(this);
        presenter.onCreate();
    }

    @Override
    public void onBackPressed() {
        logger.info("onBackPressed()");

        // True means the root fragment popped one of its children. Otherwise, for example with
        // only one entry left, the press falls through to the platform default.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up always leads to the Steller screen whatever the back stack depth, and returning true
        // marks the event as handled.
        activityNavigator.navigateToSteller();
        return true;
    }

    @Override
    public void onFragmentPushed(Fragment fragment) {
        // Optionally override in subclass.
    }

    @Override
    public void onFragmentPopped(Fragment fragment) {
        // Optionally override in subclass.
    }

    @Override
    public void onTextEntryFocused(boolean focused) {
        // Optionally override in subclass.
    }
}
