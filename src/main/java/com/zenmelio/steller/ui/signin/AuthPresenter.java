/*
 * Runs sign-in by password and by Facebook, Twitter or Instagram, turning each provider's token
 * into an AuthenticationService call and reporting the outcome through the attached AuthFragment.
 * The state field records which provider login is pending, so a second social request is ignored
 * and onActivityResult reaches that provider's client. Every server call is held in one
 * SerialSubscription: starting a new call unsubscribes the previous one, and onDestroy cancels
 * whichever is live. On a social login, an InvalidGrantException from the server means no matching
 * account, and the user goes to registration with the provider's credentials.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.api.error.InvalidGrantException;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.R;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.authentication.Registration;
import com.zenmelio.steller.ui.common.TwitterFragmentActivityWrapper;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class AuthPresenter extends NavigatingPresenter {

    private static final Logger logger = LoggerFactory.getLogger(AuthPresenter.class);
    /**
     * Read permissions handed to the Facebook login; the immutable list cannot be altered at
     * runtime.
     */
    private static final List<String> FACEBOOK_PERMISSIONS = ImmutableList.of("public_profile", "email", "user_friends");

    private final AuthenticationService service;
    private final ConnectivityChecker connectivityChecker;
    private final SchedulerManager schedulers;
    private final InstagramAuthClient instagramAuthClient;
    private final IAnalytics analytics;

    /**
     * Both clients are created lazily by their own flow and then kept, because the login screen
     * they launch reports back to that same instance through onActivityResult.
     */
    private TwitterAuthClient twitterAuthClient;
    private CallbackManager callbackManager;
    private AuthFragment view;
    /**
     * Holds at most one live server subscription; set() unsubscribes the previous one, so a newer
     * sign-in attempt cancels an earlier call still running.
     */
    private final SerialSubscription authSubscription = new SerialSubscription();

    private State state = State.IDLE;
    /**
     * Read only by onBrowseClick; starting at true blocks browsing until setAnonymous(false) is
     * called.
     */
    private boolean anonymous = true;

    private enum State {
        IDLE, TWITTER, FACEBOOK, INSTAGRAM;
    }

    @Inject
    public AuthPresenter(
            AuthenticationService service,
            ConnectivityChecker connectivityChecker,
            SchedulerManager schedulers,
            InstagramAuthClient instagramAuthClient,
            IAnalytics analytics) {
        this.service = service;
        this.connectivityChecker = connectivityChecker;
        this.schedulers = schedulers;
        this.instagramAuthClient = instagramAuthClient;
        this.analytics = analytics;
    }

    /**
     * Must be called before any sign-in method, since all of them dereference view; each call also
     * records a sign-in start in analytics.
     */
    public void setView(AuthFragment view) {
        this.view = view;
        this.analytics.startSignIn();
    }

    /**
     * Routes the result by the pending provider; while IDLE the result is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (state) {
            case IDLE:
                break;
            case TWITTER:
                twitterAuthClient.onActivityResult(requestCode, resultCode, data);
                break;
            case FACEBOOK:
                callbackManager.onActivityResult(requestCode, resultCode, data);
                break;
            case INSTAGRAM:
                instagramAuthClient.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Does not check or change state; the form stays disabled until the server call succeeds or
     * fails.
     */
    public void onSignIn(final String username, String password) {
        ((SignInFragment) view).setFormEnabled(false);
        view.showProgressDialog();
        // Results are observed on the main thread because every callback touches views.
        authSubscription.set(service.authenticate(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override public void onCompleted() {
                        analytics.finishSignInWithAccountProvider(Registration.GrantType.PASSWORD.name());
                        ((SignInFragment) view).setFormEnabled(true);
                        view.hideProgressDialog();
                        // Result code 100 is the one every successful sign-in path passes to
                        // dismiss.
                        view.dismiss(100);
                    }
                    @Override public void onError(Throwable e) {
                        ((SignInFragment) view).setFormEnabled(true);
                        view.hideProgressDialog();
                        // A rejected grant means wrong credentials and is shown as a dialog; other
                        // failures are logged and shown as either a network or a generic error.
                        if (e instanceof InvalidGrantException) {
                            view.showErrorDialog(R.string.sign_in_error, R.string.invalid_username_password);
                        } else {
                            logger.warn("Failed signing in", e);
                            if (connectivityChecker.isNetworkError(e)) {
                                view.showError(R.string.network_error);
                            } else {
                                view.showGenericError();
                            }
                        }
                    }
                    @Override public void onNext(Void response) {}
                }));
    }

    public void onSignInFacebook() {
        // A tap is ignored while any provider login is pending.
        if (state != State.IDLE) return;
        state = State.FACEBOOK;
        if (callbackManager == null) callbackManager = CallbackManager.Factory.create();
        view.showProgressDialog();
        LoginManager loginManager = LoginManager.getInstance();
        // Logging out first keeps a previous Facebook session from being reused silently.
        loginManager.logOut();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override public void onSuccess(LoginResult result) {
                // state returns to IDLE as soon as Facebook answers; the server call that follows
                // is tracked only by authSubscription.
                state = State.IDLE;
                final String token = result.getAccessToken().getToken();
                view.showProgressDialog();
                authSubscription.set(service.authenticateFacebook(token)
                        .observeOn(schedulers.forMainThread())
                        .lift(pauseWhileNotResumed())
                        .subscribe(new Subscriber<Void>() {
                            @Override public void onCompleted() {
                                analytics.finishSignInWithAccountProvider(Registration.GrantType.FACEBOOK.name());
                                view.hideProgressDialog();
                                view.dismiss(100);
                            }
                            @Override public void onError(Throwable e) {
                                view.hideProgressDialog();
                                // The server knows no account for this Facebook token, so
                                // registration opens with the token filled in.
                                if (e instanceof InvalidGrantException) {
                                    Registration registration = new Registration();
                                    registration.setGrantType(Registration.GrantType.FACEBOOK);
                                    registration.setFacebookAccessToken(token);
                                    view.showRegistration(registration);
                                } else {
                                    logger.warn("Failed signing in", e);
                                    view.showGenericError();
                                }
                            }
                            @Override public void onNext(Void response) {}
                        }));
            }
            @Override public void onCancel() {
                logger.info("Cancelled signing in with Facebook");
                state = State.IDLE;
                view.hideProgressDialog();
            }
            @Override public void onError(FacebookException e) {
                logger.info("Failed signing in with Facebook", e);
                state = State.IDLE;
                if (connectivityChecker.isNetworkError(e)) {
                    view.showError(R.string.network_error);
                } else {
                    view.showGenericError();
                }
                view.hideProgressDialog();
            }
        });
        // The login result comes back through onActivityResult, which passes it to callbackManager
        // and so to the callback registered above.
        loginManager.logInWithReadPermissions(view, FACEBOOK_PERMISSIONS);
    }

    public void onSignInTwitter() {
        if (state != State.IDLE) return;
        state = State.TWITTER;
        if (twitterAuthClient == null) twitterAuthClient = new TwitterAuthClient();
        // The result returns through onActivityResult while state is TWITTER; the progress bar
        // appears only after authorization succeeds.
        twitterAuthClient.authorize(new TwitterFragmentActivityWrapper(view), new Callback<TwitterSession>() {
            @Override public void success(final Result<TwitterSession> result) {
                state = State.IDLE;
                final TwitterAuthToken token = result.data.getAuthToken();
                view.showProgressDialog();
                authSubscription.set(service.authenticateTwitter(token.token, token.secret)
                        .observeOn(schedulers.forMainThread())
                        .lift(pauseWhileNotResumed())
                        .subscribe(new Subscriber<Void>() {
                            @Override public void onCompleted() {}
                            @Override public void onError(Throwable e) {
                                view.hideProgressDialog();
                                if (e instanceof InvalidGrantException) {
                                    Registration registration = new Registration();
                                    registration.setGrantType(Registration.GrantType.TWITTER);
                                    registration.setTwitterOAuthToken(token.token);
                                    registration.setTwitterOAuthTokenSecret(token.secret);
                                    // Besides the OAuth token and secret, registration gets the
                                    // Twitter screen name as its username.
                                    registration.setUsername(result.data.getUserName());
                                    view.showRegistration(registration);
                                } else {
                                    logger.warn("Failed signing in", e);
                                    view.showGenericError();
                                }
                            }
                            // Unlike the password and Facebook flows, this flow finishes on the
                            // emitted item rather than on completion.
                            @Override public void onNext(Void response) {
                                analytics.finishSignInWithAccountProvider(Registration.GrantType.TWITTER.name());
                                view.hideProgressDialog();
                                view.dismiss(100);
                            }
                        }));
            }
            @Override public void failure(TwitterException e) {
                logger.info("Failed signing in with twitter", e);
                state = State.IDLE;
                // Only network errors reach the user; any other Twitter failure is just logged.
                if (connectivityChecker.isNetworkError(e)) {
                    view.showError(R.string.network_error);
                }
            }
        });
    }

    public void onSignInInstagram() {
        if (state != State.IDLE) return;
        state = State.INSTAGRAM;
        // Instagram authorization is chained into the server call, so one subscription covers
        // both, and state stays INSTAGRAM until the whole chain ends.
        authSubscription.set(instagramAuthClient.authorize(view)
                .flatMap(instagramToken -> service.authenticateInstagram(instagramToken)
                        .doOnNext(v -> {
                            view.hideProgressDialog();
                            view.dismiss(100);
                        })
                        // An unknown account is sent to registration with the Instagram username
                        .onErrorResumeNext(e -> {
                            if (e instanceof InvalidGrantException) {
                                // For an unknown account, the username is fetched from Instagram
                                // before registration opens; the map's null then flows on as an
                                // ordinary item.
                                return instagramAuthClient.fetchUsername(instagramToken)
                                        .map(username -> {
                                            view.hideProgressDialog();
                                            Registration registration = new Registration();
                                            registration.setGrantType(Registration.GrantType.INSTAGRAM);
                                            registration.setInstagramAccessToken(instagramToken);
                                            registration.setUsername(username);
                                            view.showRegistration(registration);
                                            return null;
                                        });
                            } else {
                                // Any other error passes through unchanged to the subscriber's
                                // onError.
                                return Observable.error(e);
                            }
                        }))
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    // Also runs after the registration branch completes, so analytics records an
                    // Instagram finish in both cases.
                    @Override public void onCompleted() {
                        analytics.finishSignInWithAccountProvider(Registration.GrantType.INSTAGRAM.name());
                        state = State.IDLE;
                    }
                    @Override public void onError(Throwable e) {
                        logger.warn("Failed signing in with Instagram", e);
                        state = State.IDLE;
                        view.hideProgressDialog();
                        view.showGenericError();
                    }

                    @Override
                    public void onNext(Void v) {
                        // Do nothing
                    }
                }));
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    /**
     * Opens the main app only after setAnonymous(false); otherwise the tap does nothing.
     */
    public void onBrowseClick() {
        if (!anonymous) {
            activityNavigator.navigateToSteller();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any server call still running; an unsubscribed SerialSubscription also
        // unsubscribes anything set on it afterwards, so no late callback reaches the view.
        authSubscription.unsubscribe();
    }
}
