/*
 * Drives the reset-password screen. It keeps the last typed username, validates it as an e-mail or
 * username, and on submit asks AuthenticationService to reset the password, updating
 * ResetPasswordFragment as the request starts and ends. The fragment must call setView before any
 * other handler runs, because every handler writes to view. Results arrive on the Android main
 * thread, and the request is held in a SerialSubscription that the constructor registers with the
 * base presenter.
 */
package com.zenmelio.steller.ui.signin;

import com.zenmelio.common.utils.validators.UserValidator;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class ResetPasswordPresenter extends NavigatingPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ResetPasswordPresenter.class);

    private final AuthenticationService service;
    private final ConnectivityChecker connectivityChecker;

    /**
     * Setting a new request here unsubscribes the one it replaces.
     */
    private final SerialSubscription resetSubscription = new SerialSubscription();

    private ResetPasswordFragment view;

    /**
     * Null until the first text-change callback.
     */
    private String username;
    /**
     * Set on every keystroke and cleared on focus loss. Leaving the field validates only if the
     * text changed since the last check.
     */
    private boolean usernameChanged;

    @Inject
    public ResetPasswordPresenter(AuthenticationService service,
                                  ConnectivityChecker connectivityChecker) {
        this.service = service;
        this.connectivityChecker = connectivityChecker;

        register(resetSubscription);
    }

    public void onResetPassword() {
        if (!validateUsername()) {
            return;
        }

        // The form is locked and the bar shown before subscribing. On completion the form stays
        // disabled and the sent dialog closes the screen; only onError re-enables the form.
        view.setFormEnabled(false);
        view.setProgressDialogVisible(true);

        resetSubscription.set(service.resetPassword(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        view.showSent();
                        view.setProgressDialogVisible(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setFormEnabled(true);
                        view.setProgressDialogVisible(false);
                        logger.warn("Failed resetting password", e);
                        // Network failures get a specific message; any other error gets the
                        // generic one.
                        if (connectivityChecker.isNetworkError(e)) {
                            view.showError(R.string.network_error);
                        } else {
                            view.showGenericError();
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                }));
    }

    public void onUsernameTextChanged(CharSequence text) {
        username = text.toString();
        usernameChanged = true;
        // Typing clears any shown error at once, and validation waits until focus leaves.
        view.showUsernameError(ValidationStatus.OK);
    }

    public void onUsernameFocusChanged(boolean hasFocus) {
        // Example: type "a" and tab away, and the value is checked once. Tab back and away again
        // without typing, and usernameChanged is false, so there is no re-check.
        if (!hasFocus && usernameChanged) {
            usernameChanged = false;
            ValidationStatus status = UserValidator.validateEmailOrUsername(username);
            if (status == ValidationStatus.OK) {
                view.hideUsernameError();
            } else {
                view.showUsernameError(status);
            }
        }
    }

    /**
     * Submit checks again regardless of usernameChanged, so an unchanged invalid value still
     * blocks the request.
     */
    private boolean validateUsername() {
        ValidationStatus status = UserValidator.validateEmailOrUsername(username);
        if (status != ValidationStatus.OK) {
            view.showUsernameError(status);
            return false;
        }

        return true;
    }

    public void setView(ResetPasswordFragment view) {
        this.view = view;
    }
}
