/*
 * Runs the reset-password screen. The screen has one username field, a reset button and a progress
 * bar, and the injected ResetPasswordPresenter makes every decision. onAttach injects the
 * presenter, onCreateView inflates and binds the views, and onActivityCreated connects the text,
 * focus and editor-action listeners to the presenter and then hands it this fragment through
 * setView. The presenter calls back into the public methods below to lock the form, show
 * validation errors and show the sent dialog. Dismissing that dialog pops the back stack.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Context;
import android.content.DialogInterface;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.ui.SimpleTextWatcher;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.FormEditText;

import javax.inject.Inject;

public class ResetPasswordFragment extends NavigatingFragment {

    @Inject ResetPasswordPresenter presenter;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.username_tv) FormEditText username;
    @BindView(R.id.reset_password_btn) Button resetButton;
    @BindView(R.id.progress) ProgressBar progressBar;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must happen here, before onCreateView and onActivityCreated use presenter. The
        // component gets a module built around this fragment.
        StellerApp.component(context)
                .signIn(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();

        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // The @BindView fields stay null until this binding runs, so onActivityCreated depends on
        // it having happened first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Each keystroke passes the whole text to the presenter, which stores it as the username.
        // Validation waits until the field loses focus.
        username.addTextChangedListener(new SimpleTextWatcher(presenter::onUsernameTextChanged));
        username.setOnFocusChangeListener((v, hasFocus) -> presenter.onUsernameFocusChanged(hasFocus));
        username.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

        // Makes the layout's toolbar the action bar. The up arrow enabled below is handled by
        // SignInActivity.onSupportNavigateUp, which pops this screen off the back stack.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The presenter gets its view last, after the widgets are bound and the listeners are
        // attached.
        presenter.setView(this);
    }

    @OnClick(R.id.reset_password_btn)
    public void onResetPassword() {
        presenter.onResetPassword();
    }

    @Override
    public void onStop() {
        super.onStop();

        Keyboard.hide(username);
    }

    /**
     * The presenter disables the form while a reset request runs and re-enables it only in its
     * error path.
     */
    public void setFormEnabled(boolean enabled) {
        username.setEnabled(enabled);
        resetButton.setEnabled(enabled);
    }

    public void setProgressDialogVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the other views don't
        // shift when it toggles.
        progressBar.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * OK clears the error text. A status not listed here leaves the current error as it is.
     */
    public void showUsernameError(ValidationStatus status) {
        switch (status) {
            case OK:
                username.setError(null);
                break;
            case EMPTY:
                username.setError(getString(R.string.reset_password_username_empty_error));
                break;
            case INVALID_FORMAT:
                username.setError(getString(R.string.reset_password_username_invalid_error));
                break;
        }
    }

    /**
     * Unlike showUsernameError(OK), which sets the error to null, this calls
     * setErrorEnabled(false). The presenter uses it after a check that passes on focus loss.
     */
    public void hideUsernameError() {
        username.setErrorEnabled(false);
    }

    /**
     * The dialog can't be cancelled, so OK is the only way out. OK pops the fragment back stack
     * and returns to the screen that opened this one.
     */
    public void showSent() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.email_sent)
                .setMessage(R.string.reset_password_instructions)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getFragmentManager().popBackStack())
                .setCancelable(false)
                .show();
    }

    /**
     * Only IME_ACTION_DONE submits, but the method returns true for every action, so the listener
     * reports all editor actions as handled.
     */
    final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onResetPassword();
        }

        return true;
    }
}
