/*
 * Runs the change-password screen. When the user component arrives, it reads the cached current
 * user to decide whether the old-password field is shown. It then tracks the new password as it is
 * typed, checks it with UserValidator when the field loses focus or on submit, and sends the
 * change through the user service. Results come back on the main thread, passed through
 * pauseWhileNotResumed. setView has to be called before any callback runs, because every path uses
 * view without a null check.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.common.data.api.error.InvalidPasswordException;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.utils.validators.UserValidator;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.authentication.AuthUser;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class ChangePasswordPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory
            .getLogger(ChangePasswordPresenter.class);

    /**
     * The fragment this presenter updates. It is null until setView, and every callback and
     * handler below uses it directly.
     */
    private ChangePasswordFragment view;

    /**
     * Set on each edit and cleared after a focus-loss check. Leaving the field twice without
     * typing in between therefore checks it only once.
     */
    private boolean passwordChanged;
    /**
     * Latest new-password text. It stays null until the first text change, so a submit before any
     * typing passes null to UserValidator.
     */
    private String password;

    /**
     * Assigned in onUserComponent. onChangePassword relies on it, so the user component has to
     * arrive before a submit.
     */
    private UserService userService;

    @Inject
    public ChangePasswordPresenter() {
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        userService = component.userService();

        // CACHED_ONLY reads only the cached user. A user whose isHasPassword is false gets the
        // old-password field hidden, because they have no old password to type.
        register(userService.self(FetchStrategy.CACHED_ONLY)
                .observeOn(schedulers.forMainThread())
                .lift(this.<AuthUser>pauseWhileNotResumed())
                .subscribe(new Subscriber<AuthUser>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, so the old-password field keeps the visibility
                        // the layout gave it.
                        logger.info("Error getting current user: {}", e);
                    }
                    @Override
                    public void onNext(AuthUser user) {
                        view.setOldPasswordHidden(!user.isHasPassword());
                    }
                }));
    }

    /**
     * Nothing to load here; the screen's work starts in onUserComponent and in the input handlers.
     */
    @Override
    protected void load() {
    }

    public void setView(ChangePasswordFragment view) {
        this.view = view;
    }

    /**
     * Checks only when focus leaves after an edit. Typing "ab" and tabbing away shows the
     * validator's status once; refocusing and leaving again without typing shows nothing new.
     */
    public void onPasswordFocusChanged(boolean hasFocus) {
        if (!hasFocus && passwordChanged) {
            passwordChanged = false;
            ValidationStatus status = UserValidator.validatePassword(password);
            view.showNewPasswordError(status);
        }
    }

    public void onPasswordTextChanged(CharSequence text) {
        password = text.toString();
        passwordChanged = true;
        // Clears any shown error while the user types, so errors appear only on blur or on submit.
        view.showNewPasswordError(ValidationStatus.OK);
    }

    /**
     * oldPassword comes from the view, and the new password is the one tracked from text changes.
     * An invalid new password stops here with its error shown, and no request is sent.
     */
    public void onChangePassword(String oldPassword) {
        if (validatePassword()) {

            // The form stays disabled with the progress bar shown until the request ends;
            // onCompleted and onError both restore it.
            view.setFormEnabled(false);
            view.showProgressBar();

            register(userService.changePassword(oldPassword, password)
                    .observeOn(schedulers.forMainThread())
                    .lift(this.<Void>pauseWhileNotResumed())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            logger.info("Password changed!");
                            view.hideProgressBar();
                            view.setFormEnabled(true);
                            // On success the screen removes itself by popping the fragment back
                            // stack.
                            view.getFragmentManager().popBackStack();
                        }
                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressBar();
                            view.setFormEnabled(true);
                            logger.info("Error changing password: {}", e);
                            // InvalidPasswordException means the old password was rejected. Every
                            // other failure shows the generic error.
                            if (e instanceof InvalidPasswordException) {
                                view.showOldPasswordInvalidError();
                            } else {
                                view.showGenericError();
                            }
                        }
                        @Override
                        public void onNext(Void aVoid) {
                        }
                    }));
        }
    }

    /**
     * Returns true only for ValidationStatus.OK; any other status is shown on the new-password
     * field and returns false.
     */
    private boolean validatePassword() {
        ValidationStatus status = UserValidator.validatePassword(password);
        if (status != ValidationStatus.OK) {
            view.showNewPasswordError(status);
            return false;
        }
        return true;
    }
}
