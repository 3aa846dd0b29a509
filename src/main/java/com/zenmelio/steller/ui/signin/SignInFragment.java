/*
 * Sign-in screen that takes a username and password and passes them to the injected AuthPresenter,
 * either from the sign-in button or from the keyboard's Done action. Dependencies are injected in
 * onAttach and views are bound in onCreateView. onActivityCreated then installs the toolbar and
 * registers the fragment as the presenter's view, and this order must be kept. The forgot-password
 * link asks the hosting SignInActivity to show password reset, and it fades while pressed.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.FormEditText;

import javax.inject.Inject;

public class SignInFragment extends AuthFragment {
    @Inject AuthPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.username_tv) FormEditText username;
    @BindView(R.id.password_tv) FormEditText password;
    @BindView(R.id.forgot_password_tv) TextView forgotPassword;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    /**
     * Returns the injected presenter, which is null until onAttach has run.
     */
    protected AuthPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting before any view exists ensures presenter is set by the time onCreateView and
        // onActivityCreated use it.
        StellerApp.component(context)
                .signIn(new FragmentModule(this))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signin, container, false);
        ButterKnife.bind(this, view);

        // Keyboard actions from the password field go through onEditorAction, so Done submits the
        // form.
        password.setOnEditorActionListener(this::onEditorAction);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast expects an AppCompatActivity host, and setSupportActionBar must run first so
        // getSupportActionBar returns this toolbar.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The fragment is handed to the presenter only after its views are bound and the toolbar
        // is installed.
        presenter.setView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard when the screen stops.
        Keyboard.hide(username);
    }

    @OnClick(R.id.sign_in_btn)
    public void onSignIn() {
        presenter.onSignIn(username.getText().toString(), password.getText().toString());
    }

    boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only Done submits, but true is returned for every action, so the password field never
        // applies its own default handling to any editor action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onSignIn(this.username.getText().toString(), this.password.getText().toString());
        }
        return true;
    }

    @OnClick(R.id.forgot_password_tv)
    public void onForgotPasswordInClick() {
        ((SignInActivity) getActivity()).showResetPassword();
    }

    @OnTouch(R.id.forgot_password_tv)
    public boolean onForgotPasswordInTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            forgotPassword.setAlpha(0.5f);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            forgotPassword.setAlpha(1f);
        }

        // Returning false leaves the touch unconsumed, so the click listener on the same link
        // still fires.
        return false;
    }

    /**
     * Only the two text fields are toggled; the buttons and the link stay enabled.
     */
    public void setFormEnabled(boolean enabled) {
        username.setEnabled(enabled);
        password.setEnabled(enabled);
    }
}
