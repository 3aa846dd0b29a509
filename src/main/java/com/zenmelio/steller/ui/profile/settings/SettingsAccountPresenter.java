/*
 * Finds the user's linked account of one type and drives the settings switch for it. setView
 * supplies the fragment and the type. load shows the cached account list, then the API list, each
 * time picking the entry of that type. onLinkChanged starts the base class's link flow for the
 * type or unlinks the current account. The callbacks below show progress, reload after a change,
 * or report errors.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.data.api.error.LinkedAccountTakenException;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.ui.common.presenter.SocialAccountPresenter;
import com.zenmelio.steller.ui.signin.instagram.InstagramAuthClient;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.subscriptions.SerialSubscription;

/**
 * Loads the user's linked account of one type into the view and links or unlinks it.
 */
public class SettingsAccountPresenter extends SocialAccountPresenter {

    private static final Logger logger = LoggerFactory.getLogger(SettingsAccountPresenter.class);

    /**
     * Holds the current accounts load. Each set in load unsubscribes the previous one, so a reload
     * after linking replaces any load still running.
     */
    private final SerialSubscription accountSubscription = new SerialSubscription();

    private SettingsAccountFragment view;
    private LinkedAccount.Type type;
    /**
     * The linked account of this type, or null while none is linked.
     */
    private LinkedAccount account;

    @Inject
    public SettingsAccountPresenter(InstagramAuthClient instagramAuthClient) {
        super(instagramAuthClient);

        register(accountSubscription);
    }

    @Override
    public SettingsAccountFragment getView() {
        return view;
    }

    public void setView(SettingsAccountFragment view, LinkedAccount.Type type) {
        this.view = view;
        this.type = type;
    }

    /**
     * concatWith subscribes to the API source only after the cached one completes, so onNext can
     * run twice and the fresh list overwrites the cached one.
     */
    @Override
    protected void load() {
        // Cached accounts first, then the API result.
        accountSubscription.set(userService.linkedAccounts(FetchStrategy.CACHED_ONLY)
                .concatWith(userService.linkedAccounts(FetchStrategy.API_WITH_FALLBACK))
                .observeOn(schedulers.forMainThread())
                .lift(this.<List<LinkedAccount>>pauseWhileNotResumed())
                .subscribe(new Subscriber<List<LinkedAccount>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.info("Error getting linked accounts", e);
                        // An error from either source ends the subscription. If the API fails
                        // after cached data arrived, the cached account stays on screen.
                        view.showGenericError();
                    }

                    @Override
                    public void onNext(List<LinkedAccount> linkedAccounts) {
                        // Reset first, so a list without this type shows as not linked. If the
                        // type appears more than once, the last entry wins: for type TWITTER,
                        // [TWITTER, FACEBOOK, TWITTER] keeps the third.
                        account = null;
                        for (LinkedAccount linkedAccount : linkedAccounts) {
                            if (linkedAccount.getType() == type) {
                                account = linkedAccount;
                            }
                        }
                        view.showAccount(account);
                    }
                }));
    }

    public void onLinkChanged(boolean link) {
        // Switching off with no account loaded does nothing, which leaves the switch off and in
        // step with the null account.
        if (!link) {
            if (account != null) {
                onUnlink(account);
            }
            return;
        }
        // A new LinkedAccount carrying only the type goes to that type's flow. A type outside
        // these three starts nothing.
        LinkedAccount linkedAccount = new LinkedAccount(type);
        if (type == LinkedAccount.Type.TWITTER) {
            onLinkTwitter(linkedAccount);
        } else if (type == LinkedAccount.Type.FACEBOOK) {
            onLinkFacebook(linkedAccount);
        } else if (type == LinkedAccount.Type.INSTAGRAM) {
            onLinkInstagram(linkedAccount);
        }
    }

    @Override
    public void onStartedLinkingAccountProgress() {
        view.showProgressDialog();
    }

    /**
     * Also puts the switch back to the account last loaded, for flows that end without a change.
     */
    @Override
    public void onFinishedLinkingAccountProgress() {
        view.hideProgressDialog();
        view.showAccount(account);
    }

    @Override
    public void onLinkedAccount() {
        // Reloads instead of setting account directly, so the view shows what the cache and then
        // the API report.
        load();
    }

    @Override
    public void onUnlinkedAccount() {
        // Cleared before reloading, so a failed reload doesn't leave account pointing at the
        // removed entry, and a later switch-off won't unlink it again.
        account = null;
        load();
    }

    @Override
    public void onLinkingAccountError(Throwable error) {
        // A taken account gets its own dialog, which names the service through getTitle. Every
        // other failure shows the generic error.
        if (error instanceof LinkedAccountTakenException) {
            logger.warn("Linked account taken ", error);
            view.showError(view.getString(R.string.linked_account_mismatch_error),
                    view.getString(R.string.linked_account_taken_error, view.getTitle()));
        } else {
            logger.warn("Failed connect account ", error);
            view.showGenericError();
        }
    }

    @Override
    public void onUnlinkingAccountError(Throwable error) {
        logger.warn("Failed disconnect account ", error);
        view.showGenericError();
    }
}
