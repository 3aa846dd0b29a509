/*
 * Runs a sign-up form. It collects email, name, username, password and a newsletter choice from
 * the view's text, focus and checkbox events. Each field is checked locally when it loses focus.
 * Valid emails and usernames are then pushed into two subjects, which load turns into availability
 * lookups against the user service. onRegister re-checks every field, fills the Registration,
 * calls the authentication service and, on success, opens onboarding. onCreate must supply the
 * registration before onResume, and onUserComponent must set userService before any lookup runs,
 * because both are read without null checks.
 */
package com.zenmelio.steller.ui.signin;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.api.error.EmailTakenException;
import com.zenmelio.common.data.api.error.UsernameTakenException;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.common.utils.validators.UserValidator;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.authentication.Registration;
import com.zenmelio.steller.data.service.user.UserAvailability;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.SerialSubscription;

public class RegistrationPresenter extends UserScopedPresenter {

    /**
     * Request code sent to onboarding navigation; onActivityResult dismisses the view only when
     * this same code comes back.
     */
    private static final int ONBOARDING_REQUEST = 100;

    private final AuthenticationService authentication;
    private final IAnalytics analytics;

    /**
     * Set by onUserComponent and read inside the availability streams each time a value is pushed,
     * so it is null until then.
     */
    private UserService userService;
    private RegistrationFragment view;

    private String email;
    /**
     * Each "changed" flag is set by a text edit and cleared when the blur check runs, so losing
     * focus without editing neither re-validates nor re-queries.
     */
    private boolean emailChanged;
    /**
     * SerialSubscription.set unsubscribes whatever it held before, so calling load again replaces
     * the email stream instead of adding a second one.
     */
    private final SerialSubscription emailAvailability = new SerialSubscription();
    /**
     * A BehaviorSubject replays its latest value to a new subscriber, so an email pushed before
     * load subscribes is still looked up.
     */
    private final BehaviorSubject<String> emailChanges = BehaviorSubject.create();
    /**
     * Becomes true only when a lookup for the current text reports it unavailable, and is reset by
     * every edit; validateEmail returns false while it is set.
     */
    private boolean emailTaken;

    private String name;
    private boolean nameChanged;

    private String username;
    private boolean usernameChanged;
    private final SerialSubscription usernameAvailability = new SerialSubscription();
    private final BehaviorSubject<String> usernameChanges = BehaviorSubject.create();
    private boolean usernameTaken;

    private String password;
    private boolean passwordChanged;

    private boolean receiveEmail = true;

    /**
     * Supplied by onCreate and read by onResume, the validators and onRegister; none of them
     * checks it for null.
     */
    private Registration registration;

    @Inject
    public RegistrationPresenter(AuthenticationService authentication, IAnalytics analytics) {
        this.authentication = authentication;
        this.analytics = analytics;
    }

    /**
     * Also records the start of registration in analytics, once per call.
     */
    public void setView(RegistrationFragment view) {
        this.view = view;
        analytics.startRegistration();
    }

    public void onCreate(Registration registration) {
        this.registration = registration;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-password grant types hide the name and password fields; validateName and
        // validatePassword skip them for the same grant types.
        if (registration.getGrantType() != Registration.GrantType.PASSWORD) {
            view.hideNameField();
            view.hidePasswordField();
        }
        // A pre-filled username is treated as if the field had lost focus; this only checks it if
        // usernameChanged is already true, that is, if onUsernameTextChanged has run since the
        // last check.
        if (registration.getUsername() != null) {
            view.setUsername(registration.getUsername());
            onUsernameFocusChanged(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending both availability streams stops lookup replies from reaching the view after
        // destroy.
        emailAvailability.unsubscribe();
        usernameAvailability.unsubscribe();
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        userService = component.userService();
    }

    @Override
    protected void load() {
        // flatMap runs lookups concurrently, so replies can arrive out of order; each reply is
        // paired with the text it was asked about.
        emailAvailability.set(emailChanges
                .onBackpressureBuffer()
                .flatMap((text) -> userService.availability(text, null).map((availability) -> Pair.of(text, availability)))
                .observeOn(schedulers.forMainThread())
                .doOnNext((pair) -> {
                    if (pair.getFirst().equals(email)) {
                        // Any state other than AVAILABLE counts as taken.
                        if (pair.getSecond().getEmail() != UserAvailability.State.AVAILABLE) {
                            emailTaken = true;
                            view.showEmailError(ValidationStatus.TAKEN);
                        } else {
                            view.hideEmailError();
                        }
                    }
                })
                .subscribe(BackgroundObserver.<Pair<String, UserAvailability>>get()));
        // Same flow as the email stream, but only the username is passed to the lookup and only
        // its state is read.
        usernameAvailability.set(usernameChanges
                .onBackpressureBuffer()
                .flatMap((text) -> userService.availability(null, text).map((availability) -> Pair.of(text, availability)))
                .observeOn(schedulers.forMainThread())
                .doOnNext((pair) -> {
                    if (pair.getFirst().equals(username)) {
                        if (pair.getSecond().getUsername() != UserAvailability.State.AVAILABLE) {
                            usernameTaken = true;
                            view.showUsernameError(ValidationStatus.TAKEN);
                        } else {
                            view.hideUsernameError();
                        }
                    }
                })
                .subscribe(BackgroundObserver.<Pair<String, UserAvailability>>get()));
    }

    public void onActivityResult(int requestCode) {

        // Other request codes are ignored.
        if (requestCode == ONBOARDING_REQUEST) {
            view.dismiss(ONBOARDING_REQUEST);
        }
    }

    public void onEmailFocusChanged(boolean hasFocus) {
        // Validates only when focus leaves after an edit; a valid email goes to the availability
        // stream, an invalid one shows its status at once.
        if (!hasFocus && emailChanged) {
            emailChanged = false;
            ValidationStatus status = UserValidator.validateEmail(email);
            if (status == ValidationStatus.OK) {
                emailChanges.onNext(email);
            } else {
                view.showEmailError(status);
            }
        }
    }

    /**
     * Every edit marks the email for re-checking on blur and drops any earlier taken result, so
     * validateEmail stops failing on it until a new lookup says otherwise.
     */
    public void onEmailTextChanged(CharSequence text) {
        email = text.toString();
        emailChanged = true;
        emailTaken = false;
        view.showEmailError(ValidationStatus.OK);
    }

    public void onNameFocusChanged(boolean hasFocus) {
        // The name gets only a local check, with no availability lookup.
        if (!hasFocus && nameChanged) {
            nameChanged = false;
            ValidationStatus status = UserValidator.validateName(name);
            if (status == ValidationStatus.OK) {
                view.hideNameError();
            } else {
                view.showNameError(status);
            }
        }
    }

    public void onNameTextChanged(CharSequence text) {
        name = text.toString();
        nameChanged = true;
        view.showNameError(ValidationStatus.OK);
    }

    public void onUsernameFocusChanged(boolean hasFocus) {
        // Mirrors the email blur check, but feeds usernameChanges.
        if (!hasFocus && usernameChanged) {
            usernameChanged = false;
            ValidationStatus status = UserValidator.validateUsername(username);
            if (status == ValidationStatus.OK) {
                usernameChanges.onNext(username);
            } else {
                view.showUsernameError(status);
            }
        }
    }

    /**
     * Clears usernameTaken, just as email edits clear emailTaken.
     */
    public void onUsernameTextChanged(CharSequence text) {
        username = text.toString();
        usernameChanged = true;
        usernameTaken = false;
        view.showUsernameError(ValidationStatus.OK);
    }

    public void onPasswordFocusChanged(boolean hasFocus) {
        // The password gets only a local check, with no lookup.
        if (!hasFocus && passwordChanged) {
            passwordChanged = false;
            ValidationStatus status = UserValidator.validatePassword(password);
            if (status == ValidationStatus.OK) {
                view.hidePasswordError();
            } else {
                view.showPasswordError(status);
            }
        }
    }

    public void onPasswordTextChanged(CharSequence text) {
        password = text.toString();
        passwordChanged = true;
        view.showPasswordError(ValidationStatus.OK);
    }

    public void onReceiveEmailCheckedChanged(boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public void onRegister() {
        boolean isValid = true;
        // The validate call sits left of && so it always runs; with an invalid email, isValid is
        // false, yet validateName, validateUsername and validatePassword still run and show their
        // errors together.
        isValid = validateEmail() && isValid;
        isValid = validateName() && isValid;
        isValid = validateUsername() && isValid;
        isValid = validatePassword() && isValid;
        if (isValid) {
            registration.setEmail(email);
            registration.setDisplayName(name);
            registration.setUsername(username);
            registration.setPassword(password);
            registration.setNewsletter(receiveEmail);
            // The form is locked and progress shown while the request runs; onCompleted and
            // onError both undo this.
            view.setFormEnabled(false);
            view.showProgressBar();
            register(authentication.register(registration)
                    .map(Observables::<Void>toVoid)
                    .observeOn(schedulers.forMainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            view.hideProgressBar();
                            view.setFormEnabled(true);
                            // The grant type's enum name is reported as the account provider.
                            analytics.finishRegistrationWithAccountProvider(registration.getGrantType().name());
                            onNavigateToOnboarding();
                        }

                        @Override
                        public void onError(Throwable e) {

                            view.hideProgressBar();
                            view.setFormEnabled(true);

                            // Server-side conflicts become field errors; emailTaken and
                            // usernameTaken are not set here, so a later onRegister is not blocked
                            // by them.
                            if (e instanceof EmailTakenException) {
                                view.showEmailError(ValidationStatus.TAKEN);
                            } else if (e instanceof UsernameTakenException) {
                                view.showUsernameError(ValidationStatus.TAKEN);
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
     * Format is checked first; a taken email returns false without a new message because the
     * lookup callback already showed TAKEN when it set emailTaken.
     */
    private boolean validateEmail() {
        ValidationStatus status = UserValidator.validateEmail(email);
        if (status != ValidationStatus.OK) {
            view.showEmailError(status);
            return false;
        }
        return !emailTaken;
    }

    private boolean validateName() {
        // Name is not required for non-password grant types.
        if (registration.getGrantType() != Registration.GrantType.PASSWORD) {
            return true;
        }
        ValidationStatus status = UserValidator.validateName(name);
        if (status != ValidationStatus.OK) {
            view.showNameError(status);
            return false;
        }
        return true;
    }

    private boolean validateUsername() {
        // Same order as validateEmail: format, then the usernameTaken flag.
        ValidationStatus status = UserValidator.validateUsername(username);
        if (status != ValidationStatus.OK) {
            view.showUsernameError(status);
            return false;
        }
        return !usernameTaken;
    }

    private boolean validatePassword() {
        // Password is not required for non-password grant types.
        if (registration.getGrantType() != Registration.GrantType.PASSWORD) {
            return true;
        }
        ValidationStatus status = UserValidator.validatePassword(password);
        if (status != ValidationStatus.OK) {
            view.showPasswordError(status);
            return false;
        }
        return true;
    }

    private void onNavigateToOnboarding() {
        // The result for this request arrives through onActivityResult.
        activityNavigator.navigateToOnboarding(ONBOARDING_REQUEST);
    }
}
