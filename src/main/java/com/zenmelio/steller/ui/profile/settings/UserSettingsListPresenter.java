/*
 * Loads the signed-in user's linked accounts into the settings fragment and turns the fragment's
 * taps into navigation or sign-out. onUserComponent supplies the UserService that load needs. load
 * subscribes to cached accounts first and then to the API result, handles results on the main
 * thread, and goes through the base class's pauseWhileNotResumed operator. Each emitted list is
 * indexed by account type, and the three rows are refreshed together; a type that is absent shows
 * as not connected.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.util.ArrayMap;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.main.StellerTabActivity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.subscriptions.SerialSubscription;

public class UserSettingsListPresenter extends UserScopedPresenter {
    private static final Logger logger = LoggerFactory.getLogger(UserSettingsListPresenter.class);

    private final AuthenticationService authentication;
    /**
     * Setting a new subscription unsubscribes the previous one, so repeated load calls leave only
     * the latest fetch running. It is handed to register in the constructor.
     */
    private final SerialSubscription linkedAccountsSubscription = new SerialSubscription();

    /**
     * Set by onUserComponent. load dereferences it, so onUserComponent has to run first.
     */
    private UserService userService;
    private UserSettingsListFragment view;

    @Inject
    public UserSettingsListPresenter(AuthenticationService authentication) {
        this.authentication = authentication;

        register(linkedAccountsSubscription);
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        this.userService = userComponent.userService();
    }

    @Override
    protected void load() {
        // concatWith subscribes to the API fetch only after the cached stream completes. The view
        // can therefore update twice: once from the cache and again from the API result.
        linkedAccountsSubscription.set(
                userService.linkedAccounts(FetchStrategy.CACHED_ONLY)
                        .concatWith(userService.linkedAccounts(FetchStrategy.API_WITH_FALLBACK))
                        .observeOn(schedulers.forMainThread())
                        .lift(this.<List<LinkedAccount>>pauseWhileNotResumed())
                        .subscribe(new Subscriber<List<LinkedAccount>>() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onError(Throwable e) {
                                // An error ends the whole chain, so a failure in the cached stream
                                // also cancels the API fetch that would follow it.
                                logger.info("Error getting linked accounts: {}", e);
                                view.showGenericError();
                            }

                            @Override
                            public void onNext(List<LinkedAccount> linkedAccounts) {
                                // Convert linked accounts to map
                                Map<LinkedAccount.Type, LinkedAccount> accounts = new ArrayMap<>();
                                for (LinkedAccount account : linkedAccounts) {
                                    accounts.put(account.getType(), account);
                                }
                                view.showFacebookAccount(accounts.get(LinkedAccount.Type.FACEBOOK));
                                view.showTwitterAccount(accounts.get(LinkedAccount.Type.TWITTER));
                                view.showInstagramAccount(accounts.get(LinkedAccount.Type.INSTAGRAM));
                            }
                        })
        );
    }

    public void setView(UserSettingsListFragment view) {
        this.view = view;
    }

    public void onLikedStoriesClick() {
        // The liked-stories screen opens for the current authenticated user id from Session.
        navigator().navigateToLikedStories(Session.getAuthUserId());
    }

    public void onFacebookClick() {
        navigator().navigateToAccountSettings(LinkedAccount.Type.FACEBOOK);
    }

    public void onTwitterClick() {
        navigator().navigateToAccountSettings(LinkedAccount.Type.TWITTER);
    }

    public void onInstagramClick() {
        navigator().navigateToAccountSettings(LinkedAccount.Type.INSTAGRAM);
    }

    public void onNotificationsClick() {
        navigator().navigateToNotificationsSettings();
    }

    public void onChangePasswordClick() {
        navigator().navigateToChangePassword();
    }

    public void onAboutClick() {
        navigator().navigateToAbout();
    }

    public void onSignOutClick() {
        // Sign-out happens before navigation. The sign-in screen receives the home-tab launch
        // intent, built from the fragment's context.
        authentication.signOut();
        activityNavigator.navigateToSignIn(StellerTabActivity.getLaunchIntentForHome(view.getContext()), false);
    }
}
