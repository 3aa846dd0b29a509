/*
 * Links and unlinks the signed-in user's Facebook, Twitter and Instagram accounts. A private state
 * allows only one sign-in flow at a time. Each onLink method returns at once unless the state is
 * IDLE, then runs its provider's sign-in, copies the token onto the LinkedAccount and sends it to
 * the UserService. Results reach the abstract hooks after observeOn(main thread). The host must
 * forward onActivityResult here so the active sign-in client receives its result. All server
 * requests share one SerialSubscription.
 */
package com.zenmelio.steller.ui.common.presenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.common.collect.ImmutableList;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.TwitterFragmentActivityWrapper;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.subscriptions.SerialSubscription;

public abstract class SocialAccountPresenter extends UserScopedPresenter {

    private static final List<String> FACEBOOK_PERMISSIONS =
            ImmutableList.of("public_profile", "email", "user_friends");

    private static final Logger logger = LoggerFactory.getLogger(SocialAccountPresenter.class);

    /**
     * Replaced from each user component in onUserComponent, so it is null until the session has
     * emitted one. A flow that reaches it before then fails.
     */
    protected UserService userService;

    /**
     * Which sign-in flow is running. This enum and the state field below are private to this class
     * and hide the lifecycle State and state inherited from UserScopedPresenter.
     */
    private enum State {
        IDLE,
        TWITTER,
        FACEBOOK,
        INSTAGRAM
    }

    /**
     * In RxJava 1, setting a new subscription unsubscribes the previous one, so a new link or
     * unlink request cancels the one still running. After onDestroy unsubscribes it, any later
     * subscription is unsubscribed as soon as it is set.
     */
    private final SerialSubscription connectSubscription = new SerialSubscription();
    private State state = State.IDLE;

    /**
     * Created on the first Facebook link and reused afterwards. onActivityResult hands results to
     * it only while the state is FACEBOOK.
     */
    private CallbackManager callbackManager;
    private TwitterAuthClient twitterAuthClient;
    private final InstagramAuthClient instagramAuthClient;

    public SocialAccountPresenter(InstagramAuthClient instagramAuthClient) {
        this.instagramAuthClient = instagramAuthClient;
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        userService = userComponent.userService();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the client of the running flow sees the result. In IDLE no case matches, so a
        // result arriving after a callback has reset the state is dropped.
        switch (state) {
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
     * UserScopedPresenter calls load when a user component arrives or on resume after
     * invalidation, and here that does nothing.
     */
    @Override
    protected void load() {
        // Nothing to load.
    }

    public abstract Fragment getView();

    @Override
    public void onDestroy() {
        connectSubscription.unsubscribe();
    }

    public void onUnlink(LinkedAccount linkedAccount) {
        // Refused only while a sign-in flow holds the state. Unlinking never changes the state
        // itself, so a link can start meanwhile and would cancel this request through
        // connectSubscription.
        if (state != State.IDLE) {
            logger.warn("Can't disconnect account - another activity in progress.");
            return;
        }

        // On error the finished hook runs before the error hook. onUnlinkedAccount runs once for
        // each item the service emits.
        connectSubscription.set(userService.unlinkAccount(linkedAccount)
                .observeOn(schedulers.forMainThread())
                .lift(this.<Void>pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        onFinishedLinkingAccountProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFinishedLinkingAccountProgress();
                        onUnlinkingAccountError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        SocialAccountPresenter.this.onUnlinkedAccount();
                    }

                }));
    }

    public void onLinkFacebook(final LinkedAccount linkedAccount) {
        if (state != State.IDLE) {
            return;
        }
        // Set before any sign-in work, so a further link request of any kind is ignored until a
        // Facebook callback returns the state to IDLE.
        state = State.FACEBOOK;

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        onStartedLinkingAccountProgress();

        final LoginManager loginManager = LoginManager.getInstance();

        // Ends any Facebook login already held, so the login below starts without one.
        loginManager.logOut();

        // Registered before the login starts, so the result that comes back through
        // onActivityResult reaches this callback.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Reset before the server call, unlike the Instagram flow. A new link or unlink
                // may therefore start while this request is in flight, and that new request would
                // cancel it.
                state = State.IDLE;

                linkedAccount.setFacebookAccessToken(loginResult.getAccessToken().getToken());

                onStartedLinkingAccountProgress();
                connectSubscription.set(userService.linkAccount(linkedAccount)
                        .observeOn(schedulers.forMainThread())
                        .lift(pauseWhileNotResumed())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                onFinishedLinkingAccountProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                onFinishedLinkingAccountProgress();
                                onLinkingAccountError(e);
                            }

                            @Override
                            public void onNext(Void aVoid) {
                                SocialAccountPresenter.this.onLinkedAccount();
                            }

                        }));
            }

            @Override
            public void onCancel() {
                // Facebook cancel and failure are only logged and the progress is hidden.
                // onLinkingAccountError is not called for them.
                logger.info("Cancelled signing in with facebook");
                state = State.IDLE;
                onFinishedLinkingAccountProgress();
            }

            @Override
            public void onError(FacebookException exception) {
                logger.info("Failed signing in with facebook", exception);
                state = State.IDLE;
                onFinishedLinkingAccountProgress();
            }
        });

        // The view fragment hosts the login screen. Its result must return through
        // onActivityResult while the state is still FACEBOOK.
        loginManager.logInWithReadPermissions(getView(), FACEBOOK_PERMISSIONS);
    }

    public void onLinkTwitter(final LinkedAccount linkedAccount) {
        if (state != State.IDLE) {
            return;
        }
        state = State.TWITTER;

        if (twitterAuthClient == null) {
            twitterAuthClient = new TwitterAuthClient();
        }

        // No progress hook runs until authorization succeeds. Both callback branches reset the
        // state to IDLE first.
        twitterAuthClient.authorize(new TwitterFragmentActivityWrapper(getView()), new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                state = State.IDLE;

                TwitterAuthToken twitterAuthToken = result.data.getAuthToken();
                // Twitter's OAuth 1.0a credentials need both the token and its secret, so both are
                // stored on the account.
                linkedAccount.setTwitterOAuthToken(twitterAuthToken.token);
                linkedAccount.setTwitterOAuthTokenSecret(twitterAuthToken.secret);

                onStartedLinkingAccountProgress();
                connectSubscription.set(userService.linkAccount(linkedAccount)
                        .observeOn(schedulers.forMainThread())
                        .lift(pauseWhileNotResumed())
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                onFinishedLinkingAccountProgress();
                            }

                            @Override
                            public void onError(Throwable e) {
                                onFinishedLinkingAccountProgress();
                                onLinkingAccountError(e);
                            }

                            @Override
                            public void onNext(Void aVoid) {
                                SocialAccountPresenter.this.onLinkedAccount();
                            }

                        }));
            }

            @Override
            public void failure(TwitterException exception) {
                // As with Facebook, a Twitter failure only gets the finished hook and never the
                // error hook.
                state = State.IDLE;

                logger.info("Failed signing in with twitter", exception);
                onFinishedLinkingAccountProgress();
            }
        });
    }

    public void onLinkInstagram(final LinkedAccount linkedAccount) {
        if (state != State.IDLE) {
            return;
        }
        // The state stays INSTAGRAM through both authorization and the server call. It is reset
        // only in onCompleted or onError, so no other flow can start until the whole chain ends.
        state = State.INSTAGRAM;

        connectSubscription.set(instagramAuthClient.authorize(getView())
                .flatMap(accessToken -> {
                    linkedAccount.setInstagramAccessToken(accessToken);
                    onStartedLinkingAccountProgress();
                    return userService.linkAccount(linkedAccount);
                })
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        state = State.IDLE;
                        onFinishedLinkingAccountProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        state = State.IDLE;
                        onFinishedLinkingAccountProgress();
                        onLinkingAccountError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        SocialAccountPresenter.this.onLinkedAccount();
                    }

                }));
    }

    /**
     * Implemented by subclasses. In every subscriber above, onFinishedLinkingAccountProgress runs
     * before the matching error hook.
     */
    public abstract void onStartedLinkingAccountProgress();

    public abstract void onFinishedLinkingAccountProgress();

    public abstract void onLinkedAccount();

    public abstract void onUnlinkedAccount();

    public abstract void onLinkingAccountError(Throwable e);

    public abstract void onUnlinkingAccountError(Throwable e);
}
