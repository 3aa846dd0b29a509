/*
 * Loads the signed-in user's profile for a share preview and hands each version that has a
 * landscape share image to the view. The cache is read first, then the API. Once a user is shown,
 * the presenter watches that user's id on the change bus and redraws when a change applies.
 * onUserComponent must supply the user service and change bus, and setView must be called, before
 * load runs. A load failure ends in a fatal dialog whose message depends on whether it counts as a
 * network error.
 */
package com.zenmelio.steller.ui.profile.sharing;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserChanges;
import com.zenmelio.steller.data.db.user.UserProjections;
import com.zenmelio.steller.data.service.authentication.AuthUser;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.io.IOException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subscriptions.SerialSubscription;

/**
 * Presents a preview of the share profile
 */
@ActivityScope
public class ShareProfilePreviewPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ShareProfilePreviewPresenter.class);

    private final ConnectivityChecker connectivityChecker;
    /**
     * Setting a new subscription unsubscribes the previous one, so calling load again replaces the
     * running load instead of adding a second one.
     */
    private final SerialSubscription userSubscription = new SerialSubscription();
    /**
     * Replaced each time a user is loaded, so only the latest user's id is watched.
     */
    private final SerialSubscription userChangedSubscription = new SerialSubscription();

    private UserService userService;
    private ChangeBus changeBus;

    private ShareProfileFragment view;
    /**
     * Null until onUserLoaded runs, so before a successful load getUser returns null and
     * onClickShare passes null to the view.
     */
    private User user;

    @Inject
    public ShareProfilePreviewPresenter(ConnectivityChecker connectivityChecker) {
        this.connectivityChecker = connectivityChecker;

        register(userSubscription);
        register(userChangedSubscription);
    }

    public void setView(ShareProfileFragment view) {
        this.view = view;
    }

    public User getUser() {
        return user;
    }

    public void onClickShare() {
        view.showSharing(user);
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        userService = component.userService();
        changeBus = component.changes();
    }

    /**
     * Can run twice per load, once for a cached user and once for the API user, and each call
     * points the change subscription at the newer user.
     */
    final void onUserLoaded(User user) {
        this.user = user;
        view.showUser(user);

        userChangedSubscription.set(changeBus.observeUser(user.getId())
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(this::onUserChanged,
                        Observables::onErrorLog));
    }

    final void onUserChanged(Change<User> change) {
        // Redraws only when apply returns true, so a change it reports as not applying leaves the
        // view as it is.
        if (UserChanges.apply(user, UserProjections.FULL, change)) {
            view.showUser(user);
        }
    }

    @Override
    protected void load() {
        // The cache and API results arrive in sequence. If the cached user lacks the image and the
        // API user has it, only the API user is shown. If neither has it, the filtered stream
        // completes empty and switchIfEmpty turns that into an IOException for the error handler
        // below.
        userSubscription.set(
                userService.self(FetchStrategy.CACHED_ONLY)
                        .concatWith(userService.self(FetchStrategy.API_WITH_FALLBACK))
                        .filter(u -> u.getLandscapeShareImage() != null)
                        .observeOn(schedulers.forMainThread())
                        .lift(pauseWhileNotResumed())
                        .switchIfEmpty(
                                Observable.defer(() -> Observable.<AuthUser>error(
                                        new IOException("missing landscapeShareImage in cache only user"))))
                        .subscribe(this::onUserLoaded,
                                ex -> {
                                    logger.warn("Error loading user", ex);
                                    // Chooses between a network message and a generic one for the
                                    // same fatal dialog.
                                    if (connectivityChecker.isNetworkError(ex)) {
                                        view.showFatalErrorDialog(R.string.network_error);
                                    } else {
                                        view.showFatalErrorDialog(R.string.unable_to_open_share_profile);
                                    }
                                }));
    }
}
