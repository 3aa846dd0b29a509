package com.zenmelio.common.ui.presenter;

/**
 * Lifecycle callbacks that a host forwards to its presenter.
 */
public interface Presenter {
    /**
     * Called on the resume lifecycle event.
     */
    void onResume();

    /**
     * Called on the pause lifecycle event.
     */
    void onPause();

    /**
     * Called on the destroy lifecycle event.
     */
    void onDestroy();
}
