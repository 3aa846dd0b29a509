/*
 * Starts per-user background work once the platform signals UI_LOADED: a server info sync, a
 * Crashlytics identity update for signed-in users, a cache prune followed by a featured-theme
 * refresh, and device token registration. Only the outer wait is held in a static
 * SerialSubscription, so a later run replaces an earlier run that has not fired yet. The inner
 * requests are not tracked and run to their own end, each one reporting through
 * BackgroundObserver.
 */
package com.zenmelio.steller.app.user;

import com.crashlytics.android.Crashlytics;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.ui.Platform;
import com.zenmelio.steller.data.service.common.CachePruner;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.data.service.user.DeviceTokenService;
import com.zenmelio.steller.data.service.user.UserService;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.subscriptions.SerialSubscription;

@UserScope
public class UserStartupTasks {

    /**
     * Static so that it spans instances: set unsubscribes whatever it held before, which cancels a
     * previous user's wait that is still pending.
     */
    private final static SerialSubscription subscription = new SerialSubscription();

    private final boolean authenticated;

    private final InfoService infoService;

    private final ThemeService themeService;

    private final DeviceTokenService deviceTokenService;

    private final UserService userService;

    private final CachePruner pruner;

    @Inject
    public UserStartupTasks(@Named("authenticated") boolean authenticated,
                            InfoService infoService,
                            ThemeService themeService,
                            DeviceTokenService deviceTokenService,
                            UserService userService,
                            CachePruner pruner) {
        this.authenticated = authenticated;
        this.infoService = infoService;
        this.themeService = themeService;
        this.userService = userService;
        this.deviceTokenService = deviceTokenService;
        this.pruner = pruner;
    }

    public void run() {
        subscription.set(Platform.UI_LOADED
                .subscribe(() -> {
                    // Sync with server
                    infoService.sync()
                            .subscribe(BackgroundObserver.get());

                    // Identify user to Crashlytics
                    if (authenticated) {
                        // Runs only when authenticated, a flag fixed at construction from the
                        // component's named binding.
                        userService.self(FetchStrategy.API_WITH_FALLBACK)
                                .doOnNext(user -> {
                                    Crashlytics.setUserIdentifier(String.valueOf(user.getId()));
                                    Crashlytics.setUserName(user.getUsername());
                                    Crashlytics.setUserEmail(user.getEmail());
                                })
                                .subscribe(BackgroundObserver.get());
                    }

                    // Prune the cache, then update featured themes
                    Observable<Void> updates = themeService.getFeaturedThemes(FetchStrategy.API_WITH_FALLBACK)
                            .ignoreElements()
                            .map(Observables::toVoid);

                    // ignoreElements keeps only the prune's terminal event, and materialize turns
                    // that event, error or completion, into an ordinary item. As a result,
                    // concatWith still subscribes to the theme update after a failed prune. The
                    // theme stream is materialized too, so its failure also arrives as an item.
                    pruner.prune()
                            .ignoreElements()
                            .materialize()
                            .concatWith(updates.materialize())
                            .subscribe(BackgroundObserver.get());

                    // Register the device token
                    deviceTokenService.registerDeviceToken()
                            .subscribe(BackgroundObserver.get());
                }, Observables::onErrorLog));
    }
}
