package com.zenmelio.steller.ui.common;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.ui.RxFragment;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A fragment with a navigator.
 */
public abstract class NavigatingFragment extends RxFragment {

    private static final Logger logger = LoggerFactory.getLogger(NavigatingFragment.class);

    /**
     * Defaults to false. It stays false unless setInitialTabFragment is called.
     */
    private boolean initialTabFragment = false;

    public boolean isInitialTabFragment() {
        return initialTabFragment;
    }

    /**
     * Sets whether this fragment is the initial fragment of its tab.
     */
    public void setInitialTabFragment(boolean initialTabFragment) {
        this.initialTabFragment = initialTabFragment;
    }


    @Override
    public void finish() {
        logger.info("finish: {}", this);

        // A NavigatingPresenter with a navigator sends finishing through the root's back stack.
        // Without one, this falls back to RxFragment's own finish.
        Presenter presenter = getPresenter();
        if (presenter instanceof NavigatingPresenter) {
            FragmentNavigator navigator = ((NavigatingPresenter) presenter).navigator();
            if (navigator != null) {
                navigator.finishCurrent();
                // Returning here keeps super.finish from also running after the navigator has
                // popped.
                return;
            }
        }
        super.finish();
    }

    /**
     * Handles state changes of the main Toolbar.
     */
    public void onToolbarStateChanged(boolean isHidden) {
    }

    /**
     * Resets the fragment state; does nothing by default.
     */
    public void onResetState() {
    }

    /**
     * Override this to return the RecyclerView to track; null by default.
     */
    public RecyclerView getTrackingRecyclerView() {
        return null;
    }

    public void up() {
        // Inside a NavigationActivity, up is delegated to the activity. Otherwise every fragment
        // on the nearest NavRootFragment's stack is popped.
        NavigationActivity activity = Fragments.getOptionalAncestor(this, NavigationActivity.class);
        if (activity != null) {
            activity.onSupportNavigateUp();
        } else {
            Fragments.getAncestor(this, NavRootFragment.class).popAllFragments();
        }
    }
}
