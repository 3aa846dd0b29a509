/*
 * Shows the registration form and forwards user actions to the injected RegistrationPresenter,
 * which answers through the public view methods here to set field errors, toggle progress, hide
 * fields, lock the form or dismiss. Views are bound in onCreateView. In onActivityCreated the
 * presenter is injected, text, focus and editor listeners are attached to the four text fields,
 * and only then does the presenter receive this view and the Registration from the arguments. The
 * Done key and the register button both lead to presenter.onRegister, and activity results reach
 * the presenter by request code.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenmelio.common.ui.SimpleTextWatcher;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.service.authentication.Registration;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.FormEditText;

import javax.inject.Inject;

/**
 * Fragment for registration of a user.
 */
public class RegistrationFragment extends NavigatingFragment {

    /**
     * Bundle key under which newInstance stores the Registration and onActivityCreated reads it
     * back.
     */
    private static final String REGISTRATION_ARG = "registration";

    /**
     * Injected in onActivityCreated, so it is still null while onCreateView runs.
     */
    @Inject RegistrationPresenter presenter;

    /**
     * Filled by ButterKnife.bind in onCreateView through RegistrationFragment_ViewBinding, which
     * sets them back to null on unbind.
     */
    @BindView(R.id.toolbar)         Toolbar toolbar;
    @BindView(R.id.progress)        ProgressBar progressBar;
    @BindView(R.id.email_tv)        FormEditText emailField;
    @BindView(R.id.name_tv)         FormEditText nameField;
    @BindView(R.id.username_tv)     FormEditText usernameField;
    @BindView(R.id.password_tv)     FormEditText passwordField;
    @BindView(R.id.receive_email_btn)   SwitchCompat receiveEmailField;
    @BindView(R.id.register_btn)    Button registerButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        // Binding assigns the @BindView fields and attaches the checked-change and click handlers,
        // and it throws if any listed id is missing from the layout.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come before the listener setup below, because a method reference such as
        // presenter::onEmailTextChanged reads presenter when it is created and throws if it is
        // null.
        StellerApp.component(getContext())
                .signIn(new FragmentModule(this))
                .inject(this);

        // The host must be an AppCompatActivity. The toolbar becomes its action bar, with a title
        // and an up arrow.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Each text field gets the same three hooks. Text and focus changes go to that field's
        // presenter callbacks, and editor actions go to onEditorAction.
        emailField.addTextChangedListener(new SimpleTextWatcher(presenter::onEmailTextChanged));
        emailField.setOnFocusChangeListener((v, hasFocus) -> presenter.onEmailFocusChanged(hasFocus));
        emailField.setOnEditorActionListener(this::onEditorAction);

        nameField.addTextChangedListener(new SimpleTextWatcher(presenter::onNameTextChanged));
        nameField.setOnFocusChangeListener((v, hasFocus) -> presenter.onNameFocusChanged(hasFocus));
        nameField.setOnEditorActionListener(this::onEditorAction);

        usernameField.addTextChangedListener(new SimpleTextWatcher(presenter::onUsernameTextChanged));
        usernameField.setOnFocusChangeListener((v, hasFocus) -> presenter.onUsernameFocusChanged(hasFocus));
        usernameField.setOnEditorActionListener(this::onEditorAction);

        passwordField.addTextChangedListener(new SimpleTextWatcher(presenter::onPasswordTextChanged));
        passwordField.setOnFocusChangeListener((v, hasFocus) -> presenter.onPasswordFocusChanged(hasFocus));
        passwordField.setOnEditorActionListener(this::onEditorAction);

        // The view is set before onCreate so that the presenter can already call back into this
        // fragment while handling the Registration. getArguments() must hold the bundle built by
        // newInstance, or this line throws.
        presenter.setView(this);
        presenter.onCreate((Registration) getArguments().getParcelable(REGISTRATION_ARG));
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is forwarded; resultCode and data stay here.
        presenter.onActivityResult(requestCode);
    }

    public void setUsername(String username) {
        usernameField.setText(username);
    }

    /**
     * Empty and badly formatted emails share one message. A status with no case leaves the current
     * error untouched, and a null status throws.
     */
    public void showEmailError(ValidationStatus status) {
        switch (status) {
            case OK: emailField.setError(null); break;
            case EMPTY: emailField.setError(getString(R.string.invalid_email));   break;
            case INVALID_FORMAT: emailField.setError(getString(R.string.invalid_email)); break;
            case TAKEN: emailField.setError(getString(R.string.email_taken)); break;
        }
    }

    /**
     * Unlike showEmailError(OK), which clears the message with setError(null), this turns error
     * display off on the field.
     */
    public void hideEmailError() {
        emailField.setErrorEnabled(false);
    }

    public void showNameError(ValidationStatus status) {
        switch (status) {
            case OK: nameField.setError(null); break;
            case EMPTY: nameField.setError(getString(R.string.missing_full_name));    break;
        }
    }

    public void hideNameError() {
        nameField.setErrorEnabled(false);
    }

    /**
     * Only the username reacts to INVALID_LENGTH as well.
     */
    public void showUsernameError(ValidationStatus status) {
        switch (status) {
            case OK: usernameField.setError(null); break;
            case EMPTY: usernameField.setError(getString(R.string.missing_username)); break;
            case INVALID_FORMAT: usernameField.setError(getString(R.string.invalid_username_format)); break;
            case TAKEN: usernameField.setError(getString(R.string.username_taken)); break;
            case INVALID_LENGTH: usernameField.setError(getString(R.string.invalid_username_length)); break;
        }
    }

    public void hideUsernameError() {
        usernameField.setErrorEnabled(false);
    }

    /**
     * Ordinals 0, 1 and 3 are mapped. Ordinal 2, or any above 3, leaves the password error as it
     * was.
     */
    public void showPasswordError(ValidationStatus status) {
        // Selected by the position of the status in its enum.
        switch (status.ordinal()) {
            case 0: passwordField.setError(null); break;
            case 1: passwordField.setError(getString(R.string.missing_password)); break;
            case 3: passwordField.setError(getString(R.string.invalid_password_length)); break;
        }
    }

    public void hidePasswordError() {
        passwordField.setErrorEnabled(false);
    }

    @OnCheckedChanged(R.id.receive_email_btn)
    public void onReceiveEmailCheckedChanged(boolean checked) {
        presenter.onReceiveEmailCheckedChanged(checked);
    }

    /**
     * Shared by all four text fields. Only IME_ACTION_DONE submits and returns true to consume the
     * event; other actions return false so default handling still runs.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onRegister();
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.register_btn)
    public void onRegisterClick() {
        presenter.onRegister();
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the bar's space in the layout. The hide*Field methods use GONE, so hidden
     * fields give up their space.
     */
    public void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void hideNameField() {
        nameField.setVisibility(View.GONE);
    }

    public void hidePasswordField() {
        passwordField.setVisibility(View.GONE);
    }

    /**
     * The register button is not part of this toggle and keeps its own enabled state.
     */
    public void setFormEnabled(boolean enabled) {
        emailField.setEnabled(enabled);
        nameField.setEnabled(enabled);
        usernameField.setEnabled(enabled);
        passwordField.setEnabled(enabled);
        receiveEmailField.setEnabled(enabled);
    }

    /**
     * The host must be SignInActivity; any other host makes the cast throw ClassCastException.
     */
    public void dismiss(int resultCode) {
        ((SignInActivity) getActivity()).dismiss(resultCode);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keyboard.hide is handed emailField whichever field currently has focus.
        Keyboard.hide(emailField);
    }

    /**
     * Arguments set here are restored by the framework when the fragment is recreated, and
     * onActivityCreated relies on them being present.
     */
    public static RegistrationFragment newInstance(Registration registration) {

        // Supply the registration as an argument.
        Bundle args = new Bundle();
        args.putParcelable(REGISTRATION_ARG, registration);

        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
