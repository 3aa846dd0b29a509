/*
 * Drives FindFriendsSocialFragment through the account-linking callbacks of
 * SocialAccountPresenter. onLink picks the linking routine for the account type. The progress and
 * success callbacks toggle the fragment's spinner and feed, and linking errors become dialogs.
 * Feed errors are routed through the main-thread scheduler and the pauseWhileNotResumed operator
 * before they touch the view. setView must run before any callback that uses view.
 */
package com.zenmelio.steller.ui.friends;

import com.zenmelio.common.data.api.error.InvalidLinkedAccountException;
import com.zenmelio.common.data.api.error.LinkedAccountTakenException;
import com.zenmelio.common.data.api.error.MissingPermissionException;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.ui.common.presenter.SocialAccountPresenter;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;

public class FindFriendsSocialPresenter extends SocialAccountPresenter {

    private static final Logger logger = LoggerFactory.getLogger(FindFriendsSocialPresenter.class);

    private FindFriendsSocialFragment view;

    @Inject
    public FindFriendsSocialPresenter(InstagramAuthClient instagramAuthClient) {
        super(instagramAuthClient);
    }

    @Override
    public FindFriendsSocialFragment getView() {
        return view;
    }

    @Override
    public void onLinkedAccount() {
        view.showUserFeedFragment();
    }

    @Override
    public void onUnlinkedAccount() {
    }

    @Override
    public void onStartedLinkingAccountProgress() {
        view.showProgressDialog();
    }

    @Override
    public void onFinishedLinkingAccountProgress() {
        view.hideProgressDialog();
    }

    @Override
    public void onLinkingAccountError(Throwable error) {
        // A taken account gets a specific message that includes the fragment's title. Any other
        // failure falls back to showGenericError.
        if (error instanceof LinkedAccountTakenException) {
            logger.warn("Linked account taken ", error);
            view.showError(view.getString(R.string.linked_account_mismatch_error), view.getString(R.string.linked_account_taken_error, view.getTitle()));
        } else {
            logger.warn("Failed connect account ", error);
            view.showGenericError();
        }
    }

    @Override
    public void onUnlinkingAccountError(Throwable error) {
        view.showGenericError();
    }

    public void setView(FindFriendsSocialFragment view) {
        this.view = view;
    }

    public void onUserFeedError(Throwable error) {
        // The error is wrapped in an Observable so it can be moved to the main thread and passed
        // through pauseWhileNotResumed before it touches the view. The resulting subscription is
        // handed to register.
        register(Observable.just(error)
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Throwable>() {
                    @Override
                    public void onNext(Throwable error) {
                        // Only an InvalidLinkedAccountException or a MissingPermissionException
                        // swaps the feed back for the connect panel; any other error has no effect
                        // here.
                        if (error instanceof InvalidLinkedAccountException ||
                                error instanceof MissingPermissionException) {
                            view.hideUserFeedFragment();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        logger.warn("Could not process feed error", error);
                    }
                }));
    }

    public void onLink(LinkedAccount.Type type) {
        LinkedAccount linkedAccount = new LinkedAccount(type);
        // A type other than these three reaches no branch, so nothing happens.
        if (type == LinkedAccount.Type.TWITTER) {
            onLinkTwitter(linkedAccount);
        } else if (type == LinkedAccount.Type.FACEBOOK) {
            onLinkFacebook(linkedAccount);
        } else if (type == LinkedAccount.Type.INSTAGRAM) {
            onLinkInstagram(linkedAccount);
        }
    }

    public void onActivityCreated() {
        // The feed is shown as soon as the activity is created; the connect panel appears only
        // after a qualifying feed error calls hideUserFeedFragment.
        view.showUserFeedFragment();
    }
}
