/*
 * Drives a four-tab main screen. It records which tab is shown, and switches tabs by hiding the
 * current tab's fragment before showing the next one. It saves that tab into the instance-state
 * Bundle and restores it later. The notifications and profile tabs need a signed-in session.
 * Without one, the presenter starts sign-in with a request code that encodes the wanted tab, and
 * onActivityResult turns the result back into a tab. onResume picks the tab to show, and
 * onBackPressed asks the fragment, then the tab's stack, then the home tab whether to consume
 * back.
 */
package com.zenmelio.steller.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.steller.app.notifications.NotificationListenerService;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.ui.common.DeepLinkDispatcher;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StellerTabPresenter extends UserScopedPresenter {
    private static final String STATE_KEY = "com.zenmelio.steller.stellerTabActivity.state";
    /**
     * Base request code. A tab-specific sign-in uses SIGN_IN_REQUEST plus the tab's value, so the
     * codes run from 100 to 103; for example, PROFILE is 103.
     */
    private static final int SIGN_IN_REQUEST = 100;
    private static final Logger logger = LoggerFactory.getLogger(StellerTabPresenter.class);
    /**
     * This is static, so it outlives any single presenter instance. The sign-in check in onCreate
     * runs only on the first onCreate in the process.
     */
    private static boolean firstLaunch = true;
    /**
     * This is static like firstLaunch, so load opens the last ephemeral draft only once per
     * process.
     */
    private static boolean firstUserLoad = true;

    private final String apiEndpoint;
    private StellerTabActivity view;

    /**
     * Holds a restored tab that has not yet been applied. onResume clears it after using it, and a
     * deep link discards it.
     */
    private State pendingState;
    private State state;
    /**
     * Set after a deep link is dispatched, so that back leaves to the link's source instead of
     * walking back to home. Tapping a different tab clears it.
     */
    private boolean goBackToDeepLinkSourceDirectly;

    private DraftService draftService;

    @Inject
    public StellerTabPresenter(Preferences preferences) {
        this.apiEndpoint = preferences.getApiEndpoint();
    }

    public void setView(StellerTabActivity view) {
        this.view = view;
    }

    public void onCreate() {
        logger.info("onCreate: firstLaunch = {}", firstLaunch);
        if (firstLaunch) {
            firstLaunch = false;

            if (!Session.isAuthenticated()) {
                activityNavigator.navigateToSignIn(SIGN_IN_REQUEST);
            }
        }
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state == null)
            return;

        // Holds null when the key is absent. In that case pendingState keeps whatever value it
        // already had.
        State savedState = (State)state.getSerializable(STATE_KEY);
        if (savedState != null) {
            pendingState = savedState;
            logger.info("onRestoreInstanceState: pendingState = {}", pendingState);
        }
    }

    public void onSaveInstanceState(Bundle state) {
        // Stores null if no tab has been shown yet.
        state.putSerializable(STATE_KEY, this.state);
        logger.info("onSaveInstanceState: state = {}", this.state);
    }

    private boolean isActivityRequest(int requestCode) {
        // Accepts 100 through 103 inclusive, which is SIGN_IN_REQUEST plus PROFILE's value of 3.
        // The same range check is applied to result codes.
        return requestCode >= SIGN_IN_REQUEST && requestCode <= State.last().getValue() + SIGN_IN_REQUEST;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isActivityRequest(requestCode))
            return;

        // Waits for activation, then posts the work to a Handler on the current thread's looper.
        // If the view has been unbound by the time the work runs, the work is dropped.
        register(activation.subscribe(() -> {
            new Handler().post(() -> {
                if (!view.isBound())
                    return;

                if (requestCode == SIGN_IN_REQUEST) {
                    // The result code carries the tab. For example, resultCode 102 gives
                    // fromValue(2), which is NOTIFICATIONS. Codes outside 100–103, such as
                    // RESULT_OK (-1) or RESULT_CANCELED (0), leave the tab unchanged.
                    if (!isActivityRequest(resultCode)) {
                        logger.info("onActivityResult: no tab for result code {}", resultCode);
                        return;
                    }
                    State state = State.fromValue(resultCode - SIGN_IN_REQUEST);
                    logger.info("onActivityResult: {}", state);
                    navigateToState(state);
                } else {
                    // For the tab-specific codes (101–103) the result code is not read. A pending
                    // restored tab is shown if there is one. Otherwise only the toolbar selection
                    // is re-synced, and only for HOME or SEARCH.
                    if (pendingState != null) {
                        navigateToState(pendingState);
                    } else if (state != null) {
                        switch (state) {
                            case HOME:
                                view.getTabToolbarView().setHomeSelected();
                                break;
                            case SEARCH:
                                view.getTabToolbarView().setSearchSelected();
                                break;
                        }
                    }
                }
            });
        }, Observables::onErrorLog));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Precedence is: the initial tag, then a deep link, then the current tab, then the
        // restored pendingState, then HOME.
        String initialTag = view.consumeInitialTabTag();
        logger.info("onResume: initial tab = {}", initialTag);
        view.hideAllFragments();
        if (initialTag == null) {
            Uri deepLinkUri = view.consumeDeepLinkUri();
            if (deepLinkUri != null) {
                // A deep link overrides any restored tab. Home is shown first, then the link is
                // dispatched through the view's current navigator, and the notification named by
                // the intent extras is cancelled. If no dispatcher matches the link, only home is
                // shown.
                pendingState = null;
                navigateToHome();

                DeepLinkDispatcher.Dispatcher dispatcher = DeepLinkDispatcher.getDispatcher(deepLinkUri, apiEndpoint);

                if (dispatcher != null) {
                    dispatcher.dispatch(view.getCurrentFragmentNavigator());
                    goBackToDeepLinkSourceDirectly = true;

                    NotificationListenerService.cancelNotification(view,
                            view.getIntent().getExtras());
                }
            } else {
                State state = this.state != null
                        ? this.state
                        : pendingState != null
                        ? pendingState
                        : State.HOME;
                pendingState = null;
                navigateToState(state);
            }
        } else {
            // The tag must be one of the four LOOKUP keys, because fromTag returns null for any
            // other tag and navigateToState switches on the result.
            navigateToState(State.fromTag(initialTag));
        }
    }

    @Override
    protected void onUserComponent(UserComponent user) {
        // load dereferences this field, so this method must run before load.
        draftService = user.draftService();
    }

    @Override
    protected void load() {
        logger.info("load: firstUserLoad = {}", firstUserLoad);
        if (firstUserLoad) {
            // Each draft this stream emits opens the draft editor, and the call is made on the
            // main thread.
            register(draftService.lastEphemeral()
                    .observeOn(schedulers.forMainThread())
                    .doOnNext(draft -> activityNavigator.navigateToEditDraft(draft.getId()))
                    .subscribe(BackgroundObserver.get()));
            firstUserLoad = false;
        }
    }

    /**
     * State must not be null, because a switch on a null enum throws.
     */
    private void navigateToState(State state) {
        logger.info("navigateToState: {}", state);
        switch (state) {
            case HOME:
                navigateToHome();
                break;
            case SEARCH:
                navigateToSearch();
                break;
            case NOTIFICATIONS:
                navigateToNotifications();
                break;
            case PROFILE:
                navigateToProfile();
                break;
        }
    }

    /**
     * Reads the tab that is still recorded in state. The navigateTo methods therefore call this
     * before they overwrite state. Before the first tab is shown, this method does nothing.
     */
    private void hideCurrent() {
        if (this.state == null)
            return;

        switch (this.state) {
            case HOME:
                view.hideHome();
                break;
            case SEARCH:
                view.hideSearch();
                break;
            case NOTIFICATIONS:
                view.hideNotifications();
                break;
            case PROFILE:
                view.hideProfile();
                break;
        }
    }

    public void navigateToSettings() {
        activityNavigator.navigateToSettings();
    }

    /**
     * Returns true when the back press was consumed here. A fragment that handles back itself
     * takes priority over everything else.
     */
    public boolean onBackPressed() {
        NavigatingFragment currentFragment = view.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof BackButtonHandler) {
            if (((BackButtonHandler) currentFragment).onBackPressed())
                return true;
        }

        // If the current fragment can
        // be popped, then pop it and consume the back press.
        NavRootFragment currentNavFragment = view.getCurrentNavFragment();
        if (currentNavFragment != null)
        {
            // After a deep link, when the tab's stack is exactly two deep, back is not consumed,
            // so the activity returns to the link's source instead of popping.
            if (goBackToDeepLinkSourceDirectly && currentNavFragment.getBackStackDepth() == 2)
                return false;

            if (currentNavFragment.canPopFragment())
            {
                currentNavFragment.popFragment();
                return true;
            }
        }

        if (goBackToDeepLinkSourceDirectly)
            return false;

        // If home tab isn't the current tab then navigate to the
        // home tab and consume the back press.
        if (state != State.HOME) {
            // Pressing back on a non-home tab switches to home and goes no further.
            navigateToHome();
            return true;
        }

        // Allow back press to bubble up.
        return false;
    }

    /**
     * Tapping the already-selected tab resets that tab. Tapping a different tab switches to it and
     * ends the deep-link back behaviour.
     */
    public void onHomeClick() {
        if (state == State.HOME)
            view.onResetTabState();
        else {
            navigateToHome();
            goBackToDeepLinkSourceDirectly = false;
        }
    }

    public void navigateToHome() {
        // Must run before state is reassigned below, so that the old tab's fragment is the one
        // hidden.
        hideCurrent();
        view.showHome();
        view.getTabToolbarView().setHomeSelected();
        state = State.HOME;
    }

    public void onSearchClick() {
        if (state == State.SEARCH)
            view.onResetTabState();
        else {
            navigateToSearch();
            goBackToDeepLinkSourceDirectly = false;
        }
    }

    public void navigateToSearch() {
        hideCurrent();
        view.showSearch();
        view.getTabToolbarView().setSearchSelected();
        state = State.SEARCH;
    }

    public void onNotificationsClick() {
        if (state == State.NOTIFICATIONS)
            view.onResetTabState();
        else {
            navigateToNotifications();
            goBackToDeepLinkSourceDirectly = false;
        }
    }

    public void navigateToNotifications() {
        // When signed out, the shown tab stays as it is, and sign-in starts with code 102 so the
        // result can bring the user back to this tab.
        if (Session.isAuthenticated()) {
            hideCurrent();
            view.showNotifications();
            view.getTabToolbarView().setNotificationsSelected();
            state = State.NOTIFICATIONS;
        } else {
            activityNavigator.navigateToSignIn(SIGN_IN_REQUEST + State.NOTIFICATIONS.getValue());
        }
    }

    public void onProfileClick() {
        if (state == State.PROFILE)
            view.onResetTabState();
        else {
            navigateToProfile();
            goBackToDeepLinkSourceDirectly = false;
        }
    }

    public void navigateToProfile() {
        if (Session.isAuthenticated()) {
            hideCurrent();
            view.showProfile();
            view.getTabToolbarView().setProfileSelected();
            state = State.PROFILE;
        } else {
            // Request code 103. A successful result with a matching result code navigates to
            // PROFILE through onActivityResult.
            activityNavigator.navigateToSignIn(SIGN_IN_REQUEST + State.PROFILE.getValue());
        }
    }

    /**
     * Value serves both as the index in fromValue and as the offset added to SIGN_IN_REQUEST. The
     * values must stay 0 to n-1 in declaration order.
     */
    private enum State {
        HOME(0),
        SEARCH(1),
        NOTIFICATIONS(2),
        PROFILE(3);

        /**
         * Keys are the fragment tags that onResume receives as the initial tab tag.
         */
        private static final Map<String, State> LOOKUP =
                new ImmutableMap.Builder<String, State>()
                        .put("home_fragment", HOME)
                        .put("search_fragment", SEARCH)
                        .put("notifications_fragment", NOTIFICATIONS)
                        .put("profile_fragment", PROFILE)
                        .build();

        private int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * ImmutableList.get throws IndexOutOfBoundsException for any value outside 0–3.
         */
        public static State fromValue(int value) {
            return ImmutableList.of(
                    HOME,
                    SEARCH,
                    NOTIFICATIONS,
                    PROFILE
            ).get(value);
        }

        public static State fromTag(String tag) {
            return LOOKUP.get(tag);
        }

        /**
         * Upper bound for isActivityRequest. If a tab is added after PROFILE, this must return the
         * new last tab.
         */
        public static State last() {
            return PROFILE;
        }
    }
}
